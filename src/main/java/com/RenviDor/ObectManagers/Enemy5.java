/*
 * Creates a fixed group of enemies in the constructor, scattered past the right edge at random
 * heights and all moving left at 50. After that it moves, draws and damages them each frame. Only
 * direct Bullet hits do damage here, with no spawn timer, stop point or shooting.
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

public class Enemy5 {
    private Texture enemyOneTexture;
    private List<GameRenderer> enemy1List = new ArrayList<GameRenderer>();
    private int health = 200;
    private int enemyNum;

    public Enemy5(Texture enemyOneTexture, int enemyNum, float gameWidth, float gameHeight) {
        this.enemyOneTexture = enemyOneTexture;
        this.enemyNum = enemyNum;

        for (int i = 0; i < enemyNum; i++) {
            Sprite newEnemy = new Sprite(enemyOneTexture);
            GameRenderer enemyRender = new GameRenderer(newEnemy, 6, 1, 0.0f);
            // x lands 20 to 1009 units past the right edge, so arrivals are spread out. y stays
            // below gameHeight minus the sprite height, and that difference must be at least 1
            // because nextInt rejects a bound of zero or less.
            enemyRender.setPosition((int) gameWidth + randomX(), randomY(gameHeight - enemyRender.getSpriteHeight()));
            enemyRender.setVelocity(new Vector2(-50, 0));
            enemyRender.setHealth(health);
            enemy1List.add(enemyRender);
        }
    }

    private int randomX() {
        return new Random().nextInt(990) + 20;
    }

    private int randomY(float gameHeight) {
        Random random = new Random();
        return random.nextInt((int) gameHeight);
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
            GameRenderer enemy = i.next();
            // Death is checked only after a direct hit, so an enemy is dropped on the hit that
            // finishes it.
            if (Bullet.hitsEnemy(enemy.getBoundingBox())) {
                enemy.hit(Bullet.getPower());
                if (enemy.dead()) {
                    i.remove();
                }
            }
        }
    }

    public void drawHealth(ShapeRenderer shapeRenderer) {
        for (GameRenderer enemy : enemy1List) {
            // Passes the spawn health, 200, with every enemy.
            enemy.displayHealth(shapeRenderer, health);
        }
    }
}
