package com.RenviDor.ObectManagers;

import com.RenviDor.Helper.AssetLoader;
import com.RenviDor.Screens.GameScreen;
import com.RenviDor.gameworld.GameRenderer;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EnemyBullet {
	 
	 
	 /**handles the shots that enemies fire toward the fort*/
	
	
	static GameScreen gameScreen;
	private Texture enemyShot;
	/**
	 * Static, so shots from every EnemyBullet instance share one list and outlive a new wave until
	 * dispose is called.
	 */
	private static List<GameRenderer> shots = new ArrayList<GameRenderer>();
	
	/**set when a shot reaches the fort*/
	private static boolean fatalHit = false;
	
	private static int enemyBulletDamage;
	
	public EnemyBullet(Texture enemyShot) {
		this.enemyShot = enemyShot;	}
	
	public static void update(float delta) {
		Iterator<GameRenderer> i = shots.iterator();
		while (i.hasNext()) {
			GameRenderer shot = i.next();
			shot.move();
			/**a different fatel hit occurs when the bullets hit the castle*/
			if (shot.getX() < 20) {

				// Any shot left of x = 20 counts as reaching the fort and is removed; the fort takes
				// that shot's damage.
				enemyBulletDamage = shot.getDamage();
				setFatalHit(true);
				i.remove();
			}
		}

	}

	public static void setFatalHit(boolean fatal) {
		fatalHit = fatal;
	}

	public static void draw(SpriteBatch batch) {
		for (GameRenderer shot : shots) {
			shot.draw(batch);
		}
	}

	public static void dispose() {
		Iterator<GameRenderer> i = shots.iterator();
		while (i.hasNext()) {
			GameRenderer shot = i.next();
			shot.setHealth(0);
			i.remove();
		}
	}

	/**fires a shot from the given x and y position carrying the given damage*/
	public void fire(int x, int y, int enemyBulletDamage) {
		
		Sprite newShot = new Sprite(enemyShot);
		GameRenderer gameShot = new GameRenderer(newShot, 1, 1, 0);
		gameShot.setPosition(x, y);
		gameShot.setVelocity(new Vector2(-75, 0));
		gameShot.setDamage(enemyBulletDamage);
		shots.add(gameShot);
		
		/**plays the shot sound unless the game is muted*/
		if (!AssetLoader.getMute())
			AssetLoader.gunShot.play(.3f);

	}

	public static boolean getFatalHit() {
		// fatalHit stays true until setFatalHit(false) is called, and each call while it is true
		// applies the damage again.
		if (fatalHit) GameScreen.setFortHealth(enemyBulletDamage);
		return fatalHit;
		
	}

	
}
