/*
 * Holds a group of enemies that are all created up front beyond the right edge of the screen and
 * move left at 50 units per second. The update pass moves each one, draw and drawHealth render
 * whatever is still in the list, and CollisionDetection takes bullet power off each enemy it hits
 * and removes the ones that die.
 */
package com.RenviDor.ObectManagers;

import com.RenviDor.gameworld.GameRenderer;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class Enemy8 {
	//enemy texture passed in from the game screen
	private Texture enemyOneTexture;
	
	private List<GameRenderer> enemy1List = new ArrayList<GameRenderer>();

	private int health = 200;
	private int enemyNum;

	//create w all info needed
	public Enemy8(Texture enemyOneTexture, int enemyNum, float gameWidth, float gameHeight) {
		this.enemyOneTexture = enemyOneTexture;
		this.enemyNum = enemyNum;

		for (int i = 0; i < enemyNum; i++) {
			Sprite newEnemy = new Sprite(enemyOneTexture);
			GameRenderer enemyRender = new GameRenderer(newEnemy, 6, 1, 0);
			// Starting x is the screen width plus a random offset from 20 to 1009, so enemies
			// enter one after another, and y is chosen so the sprite stays on screen.
			enemyRender
					.setPosition(((int) gameWidth + randomX()), randomY(gameHeight - enemyRender.getSpriteHeight()));
			
			// for movement later in update
			enemyRender.setVelocity(new Vector2(-50, 0));
			// sets the new health
			enemyRender.setHealth(health);
			enemy1List.add(enemyRender);
		}
	}

	private int randomX() {
		Random random = new Random();
		// An offset of 0 to 989 plus 20 gives the range 20 to 1009.
		return random.nextInt(990) + 20;
	}

	private int randomY(float gameHeight) {
		Random random = new Random();
		// A height no larger than the sprite truncates to a bound of zero or less, and nextInt
		// throws on that.
		return random.nextInt((int) gameHeight + 0);
	}

	public void update(float delta) {
		Iterator<GameRenderer> i = enemy1List.iterator();
		while (i.hasNext()) {
			GameRenderer enemy = i.next();
			enemy.move();
			enemy.Health();

		}

	}

	public void draw(SpriteBatch batch) {
		for (GameRenderer enemy : enemy1List) {
			enemy.draw(batch);
		}
	}

	public void CollisionDetection() {
		Iterator<GameRenderer> i = enemy1List.iterator();
		while (i.hasNext()) {
			// see if enemy is hit with bullet
			GameRenderer enemy = i.next();
			// pass a parameter into bullet with enemy rec to see if true
			if (Bullet.hitsEnemy(enemy.getBoundingBox())) {
				enemy.hit(Bullet.getPower());
				// Only an enemy hit in this frame is checked for death and removed.
				if (enemy.dead())
					i.remove();
			}

		}
		
	}

	public void drawHealth(ShapeRenderer shapeRenderer) {
		for (GameRenderer enemy : enemy1List) {
			enemy.displayHealth(shapeRenderer, health);
		}
		
	}

}
