/*
 * Shows the logo on black in a world 640 units wide, adds each frame's delta to a clock, and once
 * that clock passes two seconds sets a new PlayScreen on game.
 */
package com.RenviDor.Screens;

import com.RenviDor.Helper.AssetLoader;
import com.RenviDor.TD2.game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * First screen: shows the logo for about two seconds, then hands on to the shop.
 */
public class SplashScreen extends ScreenAdapter {
	private game game;
	private OrthographicCamera cam;
	private SpriteBatch batcher;
	private float gameWidth, gameHeight;
	private float time = 0;

	public SplashScreen(game game){
		this.game = game;
		float screenWidth = Gdx.graphics.getWidth();
		float screenHeight = Gdx.graphics.getHeight();
		gameWidth = 640;
		// Height keeps the screen's aspect at the fixed width: a 1280x720 screen gives 720 / (1280
		// / 640) = 360.
		gameHeight = screenHeight / (screenWidth / gameWidth);

		cam = new OrthographicCamera();
		cam.setToOrtho(false, gameWidth, gameHeight);
		batcher = new SpriteBatch();
		batcher.setProjectionMatrix(cam.combined);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batcher.begin();
		// Centres the logo: a region 512 wide sits at x = (640 - 512) / 2 = 64.
		batcher.draw(AssetLoader.logo, (gameWidth - AssetLoader.logo.getRegionWidth()) / 2, (gameHeight - AssetLoader.logo.getRegionHeight()) / 2);
		batcher.end();

		time += delta;
		if (time > 2f){
			game.setScreen(new PlayScreen(game));
		}
	}

}
