package com.RenviDor.ObectManagers;

import com.RenviDor.Helper.AssetLoader;
import com.RenviDor.Helper.LevelManager;
import com.RenviDor.gameworld.GameRenderer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Wave of type '6' enemies. Moving ones stay in enemy1List until they reach stopLocation. A
 * stopped copy then lives in enemyFinal and fires.
 */
public class Enemy6 {
	
	/**enemy group that walks in, stops at a fixed location and then shoots at the fort*/
	
	private List<GameRenderer> enemy1List = new ArrayList<GameRenderer>();
	private List<GameRenderer> enemyFinal = new ArrayList<GameRenderer>();
	/**
	 * health is each enemy's starting health and also the full value given to displayHealth.
	 */
	private int health = 1000;
	private int money = 100;
	private int stopLocation = 100;
	private float enemyShotClock = 2f;
	private int enemyBulletDamage = 400;
	private boolean allDead = false;
	
	private Texture enemyOneTexture, enemyOneFinal, enemyShot;
	private float gameWidth, gameHeight, delta;
	float time;
	private int speed;
	
	private EnemyBullet enemyBullet;
	
	/**enNumMinus is used to count down the enemies of the map that still have to be created
	 * enemyNum counts the enemies of the wave that are not dead yet*/
	private int enemyNum;
	/**
	 * Decremented only when a '6' is actually spawned, so spawning stops once every '6' in the map
	 * has been used.
	 */
	int enNumMinus;
	
	/**note the length of the list corresponds to the number of possible enemies*/
	int length;
	
	/**these are timers that are used to determine the timing between the interval of enemies*/
	float timePrev = 0, nextGuyTime = .7f;
	int guy = 0;
	private String[] enemyLine;
	private String enemyMap;
	

	/**this is the constructer for the class that is passed with the next set of textures it needs*/
	public Enemy6(Texture enemyOneTexture, float gameWidth, float gameHeight, Texture enemyOneFinal, Texture enemyShot) {

		this.enemyOneTexture = enemyOneTexture;
		this.gameWidth = gameWidth;
		this.gameHeight = gameHeight;
		this.enemyOneFinal = enemyOneFinal;
		this.enemyShot = enemyShot;
		time = nextGuyTime;
	}
	
	/**this is a new wave function which goes through each note and determines if an enemy should be created
	 * at the given time on the screen*/
	public void newWave(LevelManager levelManager, String enemyMap) {
		enemyLine = new String[1];
		enemyBullet = new EnemyBullet(enemyShot);
		length = enemyMap.length();
		enemyNum = 0;
		/**this is just breaking up the single line string into manageable size*/
		for (int i = 0; i < 1; i++)
			enemyLine[i] = enemyMap.substring(i * length / 1, (i + 1) * length / 1 - 1);

		// time starts at nextGuyTime while timePrev is 0, so the first update with a positive
		// delta already reads a map character.
		time = nextGuyTime;
		guy = 0;
		timePrev = 0;
		enemyNum = 0;
		enNumMinus = 0;
		// enemyLine[0] holds the map minus its last character, so the count runs to length - 1. It
		// starts at index 1, the first character that newEnemy reads.
		// With map "0606" it holds "060" and counts one enemy.
		for (int j = 1; j < length/1 - 1;  j++)
		{
			char Enemy = enemyLine[0].charAt(j);
			if (Character.toString(Enemy).matches("6"))
			{
				enemyNum++;
				enNumMinus = enemyNum;
			}
		}
	}
	
	private int randomThing() {
		Random random = new Random();
		int ran = -2 + random.nextInt(5);
		return ran;}
	
	private float getSpeed()
	{
		float speed;
		int wave = AssetLoader.getWave();
		// Above wave 200, speed grows by one per wave, so wave 215 gives 75.
		if (wave > 200) speed = 60 + (wave - 200);
		else if (wave > 200) speed = 60;
		else if (wave > 180) speed = 54;
		else if (wave > 160) speed = 52;
		else if (wave > 140) speed = 50;
		else if (wave > 120) speed = 48;
		else if (wave > 100) speed = 46;
		else if (wave > 80) speed = 44;
		else if (wave > 60) speed = 42;
		else if (wave > 40) speed = 40;
		else if (wave > 20) speed = 36;
		else if (wave > 10) speed = 34;
		else if (wave > 5) speed = 32;
		else  speed = 30;
		return speed;
	}

	/**creates, moves and stops the enemies and lets the stopped ones fire*/
	public void update(float delta) {
		
		this.delta = delta;
		time = time + delta;
		
		/**the fist thing to happen is check for a call to newEnemy so if these are true then enemy is called 
		 * anouther to create*/
		if (time > timePrev + nextGuyTime && enNumMinus >= 1) {
			timePrev = time;
			// Runs before the move loop, so a fresh enemy moves in the same frame it is added.
			newEnemy();}
		
		Iterator<GameRenderer> i = enemy1List.iterator();
		while (i.hasNext()) {
			GameRenderer enemy = i.next();
			
			/**enemies keep moving until they reach the stop location*/
			if (enemy.getX() > stopLocation)
				enemy.move();
			
			/**once stopped the enemy is replaced by a sprite with the final enemy texture 
			 * at the same position and with the same health*/
			else {
				// enemyFinal is a separate list, so adding to it here does not disturb this
				// iterator. Only i.remove() changes enemy1List during the loop.
				Sprite newEnemy = new Sprite(enemyOneFinal);
				GameRenderer enemyRender = new GameRenderer(newEnemy, 1, 1, 0);
				enemyRender.setPosition(enemy.getX(), enemy.getY());
				enemyRender.setVelocity(new Vector2(0, 0));
				enemyRender.setHealth(enemy.getHealth());
				enemyRender.setTime(0.5f);
				enemyFinal.add(enemyRender);
				i.remove();
			}
		}
		// Called after the stop check, so an enemy stopped this frame already gets this frame's
		// delta on its timer.
		updateEnemyFire();
	}

	/**this is the thing that actually creates the enemy with the given texture*/
	private void newEnemy() {
		Gdx.app.log("update enemy 1", Integer.toString(guy));
		// guy is advanced before the read, so the characters read are indices 1, 2, 3 and onward.
		guy++;
		for (int j = guy; j < guy+1;  j++)
		{
			char Enemy = enemyLine[0].charAt(j);
			if (Character.toString(Enemy).matches("6"))
			{
				Sprite newEnemy = new Sprite(AssetLoader.enemySixTexture);
				GameRenderer enemyRender = new GameRenderer(newEnemy, 1, 1, 0);
				// Starts 10 units past the right edge. y is a tenth of the height plus 10, so a
				// height of 200 gives 30.
				enemyRender.setPosition(((int) gameWidth + 10) , (((int) gameHeight / 10) * 1 + 10));
				
			// The negative x velocity walks the enemy left toward the fort.
			enemyRender.setVelocity(new Vector2(-1 * getSpeed(), 0));

			enemyRender.setHealth(health);
			enemy1List.add(enemyRender);
			enNumMinus--;
			
			Gdx.app.log("update enemy 1", "go");
			}
		}

	}
	
	/**this is the thing responcible for making the things shoot*/
	private void updateEnemyFire() {
		Iterator<GameRenderer> i = enemyFinal.iterator();
		while (i.hasNext()) {
			GameRenderer enemy = i.next(); 
			// Each stopped enemy keeps its own timer, which is set back to 0 after each shot.
			enemy.setTime(enemy.getTime() + delta);
			
			/**if this enemy has been around long enough ... or long enough after it last shot 
			 * it depinds on what the prev value was is will fire*/
			if (enemy.canShoot(enemyShotClock)) {
				/**fire shot using the enemy bullet thing and position of enemy with a small offset
				 * it also passes in the damage that this gun can blast off*/
				enemyBullet.fire(enemy.getX()-1, enemy.getY()+13, enemyBulletDamage);
				/**reset the clock and a repeat*/
				enemy.setTime(0);
				}}
	}
	
	/**nice quick draw function iterating throught these sprites*/
	public void draw(SpriteBatch batch) {
		for (GameRenderer enemy : enemy1List) {
			enemy.draw(batch);
		}
		for (GameRenderer enemy : enemyFinal) {
			enemy.draw(batch);
		}
	}
	
	/**checks both the moving and the stopped enemies*/
	public void CollisionDetection() {
		Iterator<GameRenderer> i = enemy1List.iterator();
		Collide(i);
		Iterator<GameRenderer> j = enemyFinal.iterator();
		Collide(j);
	}
	
	private void Collide(Iterator<GameRenderer> i)
	{
		while (i.hasNext()) {
			GameRenderer enemy = i.next();
			
			/**enemies within the blast radius take slight damage*/
			if (Bullet.inBlastRadius(enemy.getBoundingBox()))
				enemy.hit(1);

			if (Bullet.hitsEnemy(enemy.getBoundingBox())) {
				enemy.hit(Bullet.getPower());
			}
					
			if (enemy.dead()) {
				// enemyNum counts kills down from the total set in newWave, whichever list the
				// enemy was in.
				enemyNum--;
				i.remove();
				if (!AssetLoader.getMute())
					AssetLoader.splat.play(3f);
				AssetLoader.setScore(money);
				// Checked after the removal, so the last kill from either list sets allDead.
				if (enemy1List.size() == 0 && enemyFinal.size() == 0)
					allDead = true;
				}
		}
		
	}

	public void drawHealth(ShapeRenderer shapeRenderer) {
		for (GameRenderer enemy : enemy1List) {
			enemy.displayHealth(shapeRenderer, health);
		}
		for (GameRenderer enemy : enemyFinal) {
			enemy.displayHealth(shapeRenderer, health);
		}
		
	}

	/**all dead when neither list has an enemy left*/
	public boolean allDead() {
		
		if (enemy1List.size() == 0 && enemyFinal.size() == 0) return true;
		else return false;
	}

	public void endDead() {
		allDead = false;	
	}
	
	public int getEnemyNum() {
		
		return enemyNum;}

	public void Dispose() {
		// removeAll called with the list itself empties it.
		enemy1List.removeAll(enemy1List);
		enemyFinal.removeAll(enemyFinal);
		
	}



	
	


}
