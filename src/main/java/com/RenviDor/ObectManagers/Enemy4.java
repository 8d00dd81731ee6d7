/*
 * Runs one wave of type-4 enemies from a map string, spawning one past the right edge for each '4'
 * that update reads at 0.7 intervals of accumulated delta. Each enemy moves left in enemy1List
 * until x reaches 500. It is then replaced by a stationary copy in enemyFinal, which fires a
 * 300-damage EnemyBullet shot when its timer allows. CollisionDetection applies Bullet hits and
 * blast damage to both lists and scores 11 per kill. Call newWave before update, since newWave
 * builds enemyLine and enemyBullet.
 */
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

public class Enemy4 {
    private float gameWidth, gameHeight;
    private Texture enemyOneTexture, enemyOneFinal, enemyShot;
    private List<GameRenderer> enemy1List = new ArrayList<>();
    private List<GameRenderer> enemyFinal = new ArrayList<>();
    private int speed;
    private int health = 100, money = 11;
    /**
     * Movers are converted at the first update where x is 500 or less.
     */
    private int stopLocation = 500;
    private Sprite en1;
    private int enemyNum;
    /**
     * Fire timers are checked against 2 here, while a converted enemy's timer starts at 0.5.
     */
    private float enemyShotClock = 2f, delta;
    private EnemyBullet enemyBullet;
    private int enemyBulletDamage = 300;
    private boolean allDead = false;
    float timePrev = 0, nextGuyTime = 0.7f, time;
    /**
     * Index of the last map character read; newEnemy increments it first, so index 0 is never
     * read.
     */
    int guy = 0;
    private String[] enemyLine;
    private String enemyMap;
    /**
     * enNumMinus holds the '4's not yet spawned and gates every read in update.
     */
    int enNumMinus, length;

    public Enemy4(Texture enemyOneTexture, float gameWidth, float gameHeight, Texture enemyOneFinal, Texture enemyShot) {
        this.enemyOneTexture = enemyOneTexture;
        this.gameWidth = gameWidth;
        this.gameHeight = gameHeight;
        this.enemyOneFinal = enemyOneFinal;
        this.enemyShot = enemyShot;
        time = nextGuyTime;
    }

    /**
     * enemyMap must be non-empty, as the substring end is length-1. A '4' in the first or last
     * position is never counted: "44" leaves enemyLine "4" and counts nothing, while "a4b4c"
     * counts 2.
     */
    public void newWave(LevelManager level, String enemyMap) {
        enemyLine = new String[1];
        enemyBullet = new EnemyBullet(enemyShot);
        length = enemyMap.length();
        enemyNum = 0;
        for (int i = 0; i < 1; i++) {
            // Keeps all but the last character of the map. The counting loop scans the same
            // characters from index 1, the first one that newEnemy reads.
            enemyLine[i] = enemyMap.substring(length * i / 1, (i + 1) * length / 1-1);
        }
        // Restarting the clock and read position lets the object be reused for the next wave.
        time = nextGuyTime;
        guy = 0;
        timePrev = 0;
        enemyNum = 0;
        enNumMinus = 0;
        for ( int j = 1; j < length/1 - 1; j++) {
            char Enemy = enemyLine[0].charAt(j);
            if (Character.toString(Enemy).matches("4")) {
                enemyNum++;
                // Counts the '4's still to spawn; a map with none leaves it at 0.
                enNumMinus = enemyNum;
            }
        }
    }

    private int randomThing() {
        Random random = new Random();
        int ran = random.nextInt(5) - 2;

        return ran;
    }

    /**
     * Tiers by wave: up to 5 gives 30, 11 to 20 gives 34, 101 to 120 gives 46, and above 200 it is
     * 60 plus the excess, so wave 215 gives 75.
     */
    private float getSpeed() {
        int wave = AssetLoader.getWave();
        if (wave > 200)
            return 60 + (wave - 200);
        else if (wave > 200)
            return 60f;
        else if (wave > 180)
            return 54f;
        else if (wave > 160)
            return 52f;
        else if (wave > 140)
            return 50f;
        else if (wave > 120)
            return 48f;
        else if (wave > 100)
            return 46f;
        else if (wave > 80)
            return 44f;
        else if (wave > 60)
            return 42f;
        else if (wave > 40)
            return 40f;
        else if (wave > 20)
            return 36f;
        else if (wave > 10)
            return 34f;
        else if (wave > 5)
            return 32f;
        else
            return 30f;
    }

    public void update(float delta) {
        this.delta = delta;
        time += delta;

        // The enNumMinus check ends reading after the last counted '4', so guy never passes
        // length-2 and charAt stays in range.
        if (time > timePrev + nextGuyTime && enNumMinus >= 1) {
            // Taking the new gap from this tick limits spawning to one enemy per update, however
            // large delta is.
            timePrev = time;
            newEnemy();
        }
        Iterator<GameRenderer> i = enemy1List.iterator();
        while (i.hasNext()) {
            GameRenderer enemy = i.next();
            if (enemy.getX() > stopLocation) {
                enemy.move();
            } else {
                // The stationary copy keeps the mover's position and current health, with zero
                // velocity so it stays put.
                Sprite newEnemy = new Sprite(enemyOneFinal);
                GameRenderer enemyRender = new GameRenderer(newEnemy, 1, 1, 0.0f);
                enemyRender.setPosition(enemy.getX(), enemy.getY());
                enemyRender.setVelocity(new Vector2(0, 0));
                enemyRender.setHealth(enemy.getHealth());
                enemyRender.setTime(0.5f);
                enemyFinal.add(enemyRender);
                // The iterator's remove drops the mover safely mid-loop.
                i.remove();
            }
        }
        updateEnemyFire();
    }

    private void newEnemy() {
        Gdx.app.log("update enemy 1", Integer.toString(guy));
        guy++;
        // Executes once, at index guy; a non-'4' character consumes the tick and spawns nothing.
        for (int j = guy;  j < guy + 1; j++) {

            char Enemy = enemyLine[0].charAt(j);

            if (Character.toString(Enemy).matches("4")) {
                Sprite newEnemy = new Sprite(AssetLoader.enemyFourTexture);
                GameRenderer enemyRender = new GameRenderer(newEnemy, 6, 1, 0.0f);
                // x is 10 past the right edge and y is height/10+10 in integer maths, so a height
                // of 250 gives 35.
                enemyRender.setPosition((int) gameWidth + 10, (int) gameHeight / 10 * 1 + 10);
                // The wave speed is sampled once at spawn time.
                enemyRender.setVelocity(new Vector2(-1 * getSpeed(), 0));
                enemyRender.setHealth(health);
                enemy1List.add(enemyRender);

                enNumMinus--;
                Gdx.app.log("update enemy 1", "go");
            }
        }
    }

    private void updateEnemyFire() {
        Iterator<GameRenderer> i = enemyFinal.iterator();
        while (i.hasNext()) {
            GameRenderer enemy = i.next();
            // delta was stored by update before this call, so each timer grows by this frame's
            // step.
            enemy.setTime(enemy.getTime() + delta);

            if (enemy.canShoot(enemyShotClock)) {
                // Each shot starts 1 left of and 13 above the enemy and carries 300 damage;
                // resetting the timer to 0 begins the next wait.
                enemyBullet.fire(enemy.getX() - 1, enemy.getY() + 13, enemyBulletDamage);
                enemy.setTime(0f);
            }
        }
    }

    public void draw(SpriteBatch batch) {
        for (GameRenderer enemy : enemy1List) {
            enemy.draw(batch);
        }
        for (GameRenderer enemy : enemyFinal) {
            enemy.draw(batch);
        }
    }

    public void CollisionDetection() {
        Iterator<GameRenderer> i = enemy1List.iterator();

        Collide(i);

        Iterator<GameRenderer> j = enemyFinal.iterator();

        Collide(j);
    }

    private void Collide(Iterator<GameRenderer> i) {
        while (i.hasNext()) {
            GameRenderer enemy = i.next();
            // Blast damage of 1 and the bullet's full power are separate checks and can both land
            // in one pass.
            if (Bullet.inBlastRadius(enemy.getBoundingBox()))
                enemy.hit(1);
            if (Bullet.hitsEnemy(enemy.getBoundingBox()))
                enemy.hit(Bullet.getPower());
            if (enemy.dead()) {
                // Each kill lowers enemyNum, so getEnemyNum counts the wave's '4's not yet killed,
                // including unspawned ones.
                enemyNum--;
                i.remove();
                if (!AssetLoader.getMute())
                    AssetLoader.splat.play(3.0f);
                AssetLoader.setScore(money);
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

    public boolean allDead() {
        // Ignores enNumMinus, so this is true before the first spawn and between spawns if every
        // spawned enemy has died.
        return enemy1List.size() == 0 && enemyFinal.size() == 0;
    }

    public void endDead() {
        allDead = false;
    }

    public int getEnemyNum() {
        return enemyNum;
    }

    public void Dispose() {
        // Empties both lists; counters and timers are left unchanged.
        enemy1List.removeAll(enemy1List);
        enemyFinal.removeAll(enemyFinal);
    }

}
