/*
 * Runs one wave of a libGDX shooting game. The constructor picks a level file or a bonus round,
 * loads the chosen gun and its upgrades, and sets up a 640-unit-wide camera shared by the sprite
 * batch and the shape renderer. Each render call clears the frame, turns the touch into world
 * units, moves bullets and enemies unless paused, and draws the fort and HUD. It then draws the
 * health bars, the pause menu and the end-of-wave fade on top. Fort health and the world size are
 * static, so other classes read and change them through the static methods at the end, and when
 * the wave ends control goes back to PlayScreen.
 */
package com.RenviDor.Screens;

import com.RenviDor.Helper.AssetLoader;
import com.RenviDor.Helper.CollisionDetection;
import com.RenviDor.Helper.InputHandler;
import com.RenviDor.Helper.LevelManager;
import com.RenviDor.ObectManagers.Bullet;
import com.RenviDor.ObectManagers.EnemyBullet;
import com.RenviDor.ObectManagers.Guns;
import com.RenviDor.TD2.game;
import com.RenviDor.gameworld.GameRenderer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

@SuppressWarnings("unused")
public class GameScreen implements Screen {
	private game game;
	private Sprite shootBox, shootBoxDamage;
	private ShapeRenderer shapeRenderer;
	private Bullet bullet;
	private Guns guns;
	private boolean inside, outside;
	private int keyPress, numPlays, enemysLeft;
	int wave, gun, up1, up2, up3, up4;
	int desiredResolutioY, desiredResolutionX, screenResolutionX, screenResolutionY;
	GameRenderer gameRenderer;
	CollisionDetection collisionDetection;
	/**
	 * Static so getScreenWidth and getScreenHeight can serve other classes; it holds the world
	 * size set by the latest constructor.
	 */
	static Vector2 screen;
	Vector3 touchPos;
	InputHandler input;
	OrthographicCamera cam;
	private Sprite pMenu, pMenu_play, pMenu_menu;
	private boolean menuOn, playOn;
	private Sprite background,clouds;
	private Boolean pause ;
	/**
	 * Seconds left in the end-of-wave fade, counted down by endWave.
	 */
	private float delay = 2.0f;
	/**
	 * Static and shared with setFortHealth, so the constructor puts it back to 1000; otherwise a
	 * value left from an earlier wave would carry over.
	 */
	static int fortHealth = 1000;
	LevelManager levelManager;
	String wavers;
	private SpriteBatch batch;
	
	public GameScreen(game game){
		this.game = game;
float screenWidth = Gdx.graphics.getWidth();
        
        float screenHeight = Gdx.graphics.getHeight();
        
        
        //Calculate the actual ogl world unit (OWU) after the simulation of the scale.
        float gameWidth = 640;
        // Height keeps the screen's aspect at a fixed width of 640; a 1280x720 screen gives 720 /
        // (1280 / 640) = 360.
        float gameHeight = screenHeight / (screenWidth / gameWidth);
		keyPress = Keys.BACK;
		pause = false;outside = false;
		fortHealth = 1000;
		touchPos = new Vector3();
		screen = new Vector2();
		screen.set(gameWidth,gameHeight);
		 cam = new OrthographicCamera();
	        cam.setToOrtho(false, gameWidth, gameHeight);
	        shapeRenderer = new ShapeRenderer();
	        shapeRenderer.setProjectionMatrix(cam.combined);
	        
	        batch = new SpriteBatch();
	        batch.setProjectionMatrix(cam.combined);
		 input = new InputHandler();
		 wave = AssetLoader.getWave();
		 numPlays = AssetLoader.getPlayNum();
		 // The play count is read before incrementGamePlays at the end of the constructor, so a
		 // count of 0, 5, 10 and so on, or any wave above 114, gets the bonus round.
		 if(numPlays % 5 != 0 && wave <=114){
			 levelManager = new LevelManager(AssetLoader.getLevelFile(wave));
			wavers = AssetLoader.getLevelFile(wave);}
		 else {
			 levelManager = new LevelManager(AssetLoader.getBonusRound());
		 wavers =AssetLoader.getBonusRound();
		 }
		 game.setEnemies(levelManager, wavers);
		Gdx.app.log("GameScreen", Integer.toString(wave));

		Gdx.input.setInputProcessor(input);
		gun = AssetLoader.getGameGun();

		up1 = AssetLoader.getUp1(gun);
		up2 = AssetLoader.getUp2(gun);
		up3 = AssetLoader.getUp3(gun);
		up4 = AssetLoader.getUp4(gun);
		
		
		
		bullet = new Bullet(AssetLoader.bulletTexture, AssetLoader.rocketTexture,AssetLoader.explosion, gun);
		shootBox = new Sprite(AssetLoader.shooterBox);
		shootBox.setPosition(0, 0);
		shootBox.setSize(75, 225);
		shootBoxDamage = new Sprite(AssetLoader.shooterBoxDamaged);
		shootBoxDamage.setPosition(0, 0);
		shootBoxDamage.setSize(75, 225);
		pMenu = AssetLoader.menu;
		pMenu_play = AssetLoader.menu_play;
		pMenu_menu = AssetLoader.menu_menu;
		// Pause menu images are full height, 300 wide and centred: x = 640/2 - 150 = 170.
		pMenu.setSize(300,gameHeight);
		pMenu_play.setSize(300,gameHeight);
		pMenu_menu.setSize(300,gameHeight);
		pMenu.setPosition(gameWidth/2 - pMenu.getWidth()/2, 0);
		pMenu_play.setPosition(gameWidth/2 - pMenu.getWidth()/2, 0);
		pMenu_menu.setPosition(gameWidth/2 - pMenu.getWidth()/2, 0);
		
		new Random().nextInt(3);
		// the first background is always chosen
		switch(0){
		case 0 : background = new Sprite(AssetLoader.background); break;
		case 1 : background = new Sprite(AssetLoader.background2); break;
		case 2 : background = new Sprite(AssetLoader.background3); break;
		}
		 background.setSize(gameWidth, 200);
			background.setPosition(0, 0);
		
		 Gdx.app.log("GameScreen", "Attached");
		 Gdx.app.log("GameScreen",Integer.toString(wavers.length()));
		 AssetLoader.incrementGamePlays();
	}

	
	
	@Override
	public void render(float delta) {
		//clearGF
Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	
		
		// Counted before the updates, so endWave and the HUD both use this frame's starting value.
		enemysLeft = getEnemiesLeft();
		touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
		// Turns pixel coordinates, with y pointing down, into world units of the 640-wide camera;
		// the menu hit tests and aiming rely on this.
		cam.unproject(touchPos);
	
	
		
		
		getKeycode(delta);
		batch.begin();
		background.draw(batch);

		
		updateFort(delta);
	//game collide before enemies
		game.enemyCollide();
		Draw();
	
		batch.end();
		// Health and overlays are drawn after batch.end because the shape renderer and the sprite
		// batch must not be active at the same time.
		drawHealth();
		gamePause();
		// The pause menu may already have disposed this screen and gone back to the shop.
		if (game.getScreen() == this) endWave(delta);
	}
	private void gamePause() {
		if(pause){
			batch.begin();
			pMenu.draw(batch);
			if (Gdx.input.isTouched()) {
				// Bounds use integer division: play covers x 204..435 and y 216..284, and menu
				// covers the same x with y 132..202. A touch that starts outside both sets
				// outside, which blocks both buttons until the finger lifts.
				if (touchPos.x > 204
						&& touchPos.x < (1305/3)
						&& touchPos.y > (432/2)
						&& touchPos.y < 284 && !outside) {
					pMenu_play.draw(batch);
					playOn = true;
					menuOn = false;
				} else if (touchPos.x > 204
						&& touchPos.x < (1305/3)
						&& touchPos.y > (264/2)
						&& touchPos.y < (404/2) && !outside) {
					pMenu_menu.draw(batch);
					playOn = false;
					menuOn = true;
				} else {
					outside = true;
					playOn = false;
					menuOn = false;
				}

			} else {

				// Buttons act on release, and the last highlighted one decides whether to resume
				// or go back to the shop.
				if (playOn && !outside) {
					pause = false;
					playOn = false;
				} else if (menuOn && !outside) {
					// The batch is ended before dispose so it is not disposed mid-draw, and the
					// return skips the second end below.
					batch.end();
					dispose();
					game.setScreen(new PlayScreen(game));
					return;
				} else {
					outside = false;
				}

			}
			batch.end();
		}
		
	}

	private void endWave(float dt) {

		//if the enemies are dead or fort is destroyed do the deley setting screen back to play screen
		if(enemysLeft == 0 || fortDestroyed()){
			// The wave counter goes up only when the enemies were cleared, so a destroyed fort
			// replays the same wave.
			if(delay < 0){
				if(enemysLeft == 0){
					wave++;
				AssetLoader.setWave(wave);
				}
				game.setAdds();
				game.setScreen(new PlayScreen(game));		
				dispose();				
			}else{
				Gdx.gl.glEnable(GL20.GL_BLEND);
		        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA); 
                shapeRenderer.begin(ShapeType.Filled);
                
              
            // Alpha grows as delay shrinks: 2.0 gives 0.25, 1.0 gives 0.5 and 0.5 gives 1.
            shapeRenderer.setColor(new Color(0, 0, 0, 1/(delay * 2) ));
            
                shapeRenderer.rect(0,0,1920,1080);
                shapeRenderer.end();
                delay -= dt;
			}
			
		}
		
	}
	private void drawHealth() {
		Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA); 
		shapeRenderer.begin(ShapeType.Filled);
		game.drawEnemyHealth(shapeRenderer);
		if(pause){
		shapeRenderer.setColor(new Color(0, 0, 0, .5f));
		shapeRenderer.rect(0, 0, 1920, 1080);}
            
		
		shapeRenderer.setColor(new Color(0, 0, 0, 1));
		// Two black 100-wide backings, health on top and reload below, so the coloured bars over
		// them show how full each is.
		shapeRenderer.rect(28, 345, 10*10, 10);
		shapeRenderer.setColor(new Color(0, 0, 0, 1));
		shapeRenderer.rect(28, 333, 10*10, 10);
		
		shapeRenderer.setColor(new Color(1, 216/255f, 0, 1));
		// Width is reload() times 100, so a value of 1 fills the backing.
		shapeRenderer.rect(28, 333, bullet.reload()*10*10, 10);
	// Health of 1000 gives a full 100-wide bar; below 300 the bar changes colour, and below zero
	// nothing is drawn.
	if(fortHealth >= 300){
		shapeRenderer.setColor(new Color(0, 100/255f, 0, 1));
		shapeRenderer.rect(28, 345, (float)fortHealth/10, 10);}
	else if(fortHealth >= 0){
		shapeRenderer.setColor(new Color(255, 0, 0, 1));
		shapeRenderer.rect(28, 345, (float)fortHealth/10, 10);
	
	}
	
		
		shapeRenderer.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);
	}
	
	private void getKeycode(float dt) {
		// The back key toggles pause, and resetting the keycode to 0 makes one press toggle once
		// rather than every frame. Simulation and firing run only on frames without that press and
		// outside pause.
		if(input.getKeycode() != keyPress){
			if(!pause){
			Update(dt);
			canfire();}
		}else if(!pause){
			pause = true;
			input.setKeycode(0);
		}else{
			pause = false;
			input.setKeycode(0);
		}
	}
	private void canfire() {
		//gun 4 fires a spread of extra bullets around the aimed shot
		if(bullet.canShoot() && Gdx.input.isTouched() && AssetLoader.getGameGun() == 4){
				bullet.Shoot(touchPos.x, touchPos.y, screen.x, screen.y);
				float x = touchPos.x;
				float y = touchPos.y;
				// Xo, Yo is the shot origin at the fort's edge, the middle of the screen height
				// less 3; 75/2 is integer division and gives 37.
				float Xo = 75/2;
				float Yo = screen.y/2 - 3;
				x = x - Xo;
				y = y - Yo;
				for(int i = 1; i<=5;i++){
					// Spread angles fall at -3.5, 0, 3.5, 7 and 10.5 degrees from the aimed
					// direction, and each target lies one world unit from the origin along its
					// angle.
					double theta = Math.toDegrees(Math.atan2(y, x))-7+(3.5*i);
					double Xp = Math.cos(Math.toRadians(theta));
					double Yp = Math.sin(Math.toRadians(theta));
					bullet.Shoot((float)(Xp)+Xo , (float)(Yp)+Yo, screen.x, screen.y);
				}

		}else if(bullet.canShoot() && Gdx.input.isTouched()){
			bullet.Shoot(touchPos.x, touchPos.y, screen.x, screen.y);
			// The gun sound plays only on the single-shot path and only when sound is not muted.
			if(!AssetLoader.getMute())
			AssetLoader.gunShot.play();

		}
	}
	private int getEnemiesLeft() {
		
		return game.getEnemiesLeft();
		
	}
	private void Draw() {
			EnemyBullet.draw(batch);
			game.drawEnemies(batch);		
			bullet.draw(batch);
			
			AssetLoader.font.draw(batch, "Money: "+Integer.toString(AssetLoader.getScore()),30 , 20);
			AssetLoader.font.draw(batch, "Enemies: "+Integer.toString(enemysLeft),screen.x-150 , 20);
			AssetLoader.font.draw(batch, "Wave: "+Integer.toString(wave),screen.x/2-40 , 20);
		
	}
	
	private void Update(float delta) {
		bullet.update(delta);

		EnemyBullet.update(delta);
	
		
		game.updateEnemies(delta);
		
	}

	private void updateFort(float dt) {

		// A hit from an enemy bullet or a bomber shows the damaged fort for that frame. After
		// that, the damaged fort shows only while enemy2FatalTime stays positive.
		if(EnemyBullet.getFatalHit()){
			shootBoxDamage.draw(batch);
			if(AssetLoader.getVibe()) Gdx.input.vibrate(300);
			EnemyBullet.setFatalHit(false);
		} else if (game.enemy2fatal()){
			shootBoxDamage.draw(batch);
			if(AssetLoader.getVibe()) Gdx.input.vibrate(1000);
			game.enemy2SetFatal();
		}else if (game.enemy2FatalTime(dt) > 0 ){
			shootBoxDamage.draw(batch);
		}else{
		shootBox.draw(batch);}
		
		
	}

	/**
	 * Also true at exactly zero, so a fort with zero health ends the wave.
	 */
	private boolean fortDestroyed() {
		if(fortHealth <= 0) return true;
		return false;
	}
	

	@Override
	public void resize(int width, int height) {
		Gdx.app.log("GameScreen", "resizing");
	}

	@Override
	public void show() {


		Gdx.app.log("GameScreen", "show called");
	}

	@Override
	public void hide() {
		Gdx.app.log("GameScreen", "hide called");
	}

	@Override
	public void pause() {
		Gdx.app.log("GameScreen", "pause called");
	}

	@Override
	public void resume() {
		Gdx.app.log("GameScreen", "resume called");
		
	}

	@Override
	public void dispose() {
// Releases enemies, bullets, both renderers and the shared enemy bullet and asset state when this
// screen hands off to PlayScreen.
game.enemyDispose();
bullet.dispose();
batch.dispose();
shapeRenderer.dispose();
EnemyBullet.dispose();
AssetLoader.dispose();
	}
	public static float getScreenWidth(){
		return screen.x;
	}public static float getScreenHeight(){
		return screen.y;
	}
	/**
	 * Subtracts damage with no lower bound, so health can go negative, which fortDestroyed treats
	 * as destroyed.
	 */
	public static void setFortHealth(int enemyBulletDamage){
		fortHealth -= enemyBulletDamage;
	}
}
