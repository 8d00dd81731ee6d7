/*
 * Runs one wave of type-3 enemies read from a map string. newWave counts the '3' characters and
 * resets the spawn clock. update then reads one map character each time nextGuyTime (0.7) of delta
 * has built up, and spawns an enemy past the right edge for each '3'. Spawned enemies travel left
 * in enemy1List until x reaches stopLocation, where update swaps each for a stationary copy in
 * enemyFinal that fires EnemyBullet shots on a timer. CollisionDetection applies the static Bullet
 * hits to both lists, and newWave must run before update because it creates enemyLine and
 * enemyBullet.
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

public class Enemy3 {
    private float gameWidth, gameHeight;
    private Texture enemyOneTexture, enemyOneFinal, enemyShot;
    private List<GameRenderer> enemy1List = new ArrayList<GameRenderer>();
    private List<GameRenderer> enemyFinal = new ArrayList<GameRenderer>();
    private int speed;
    /**
     * health is the starting health of every spawn and the value handed to each displayHealth
     * call; money is passed to AssetLoader.setScore once per kill.
     */
    private int health = 401, money = 40;
    /**
     * A moving enemy keeps moving while x is above 199 and is turned into a stationary shooter on
     * the first update where x is 199 or less.
     */
    private int stopLocation = 199;
    private Sprite en1;
    private int enemyNum;
    private float enemyShotClock = 0.5f, delta;
    private EnemyBullet enemyBullet;
    private int enemyBulletDamage = 25;
    private boolean allDead = false;
    /**
     * time accumulates delta, and a spawn happens when it passes timePrev + nextGuyTime. Starting
     * time at nextGuyTime with timePrev at 0 makes the first update with any positive delta spawn
     * at once.
     */
    float timePrev = 0, nextGuyTime = 0.7f, time;
    /**
     * Index of the last map character consumed; newEnemy increments it before reading, so index 0
     * is never read.
     */
    int guy = 0;
    private String[] enemyLine;
    private String enemyMap;
    int enNumMinus, length;

    public Enemy3(Texture enemyOneTexture, float gameWidth, float gameHeight, Texture enemyOneFinal, Texture enemyShot) {
        this.enemyOneTexture = enemyOneTexture;
        this.gameWidth = gameWidth;
        this.gameHeight = gameHeight;
        this.enemyOneFinal = enemyOneFinal;
        this.enemyShot = enemyShot;
        time = nextGuyTime;
    }

    /**
     * enemyMap needs at least one character, since the substring end is length-1. Example: "x3a3z"
     * gives enemyLine "x3a3", scans indexes 1 to 3 ('3', 'a', '3') and sets enemyNum and
     * enNumMinus to 2.
     */
    public void newWave(LevelManager level, String enemyMap) {
        enemyLine = new String[1];
        enemyBullet = new EnemyBullet(enemyShot);
        length = enemyMap.length();
        enemyNum = 0;
        for (int i = 0; i < 1; i++) {
            // Keeps every character of the map except the last. The counting loop below scans the
            // same characters from index 1, the first one that newEnemy reads.
            enemyLine[i] = enemyMap.substring(length * i / 1, (i + 1) * length / 1-1);
        }
        // Resetting the clock and read position lets one object run wave after wave.
        time = nextGuyTime;
        guy = 0;
        timePrev = 0;
        enemyNum = 0;
        enNumMinus = 0;
        for ( int j = 1; j < length/1 - 1; j++) {
            char Enemy = enemyLine[0].charAt(j);
            if (Character.toString(Enemy).matches("3")) {
                enemyNum++;
                // Counts the '3's still to spawn; a map with none leaves it at 0.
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
     * Maps the current wave to a leftward speed in tiers: waves up to 5 give 30, 21 to 40 give 36,
     * 181 to 200 give 54, and above 200 it rises by 1 per wave, so wave 230 gives 90.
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

        // The timer spaces reads 0.7 apart, and the enNumMinus check stops reading once every
        // counted '3' is out, which keeps guy at most length-2. With "x3a3z" the reads are '3'
        // (spawn), 'a' (nothing), '3' (spawn), then no more.
        if (time > timePrev + nextGuyTime && enNumMinus >= 1) {
            // The next gap is measured from this tick, so a large delta still yields only one
            // spawn per update.
            timePrev = time;
            newEnemy();
        }
        Iterator<GameRenderer> i = enemy1List.iterator();
        while (i.hasNext()) {
            GameRenderer enemy = i.next();
            if (enemy.getX() > stopLocation) {
                enemy.move();
            } else {
                // The replacement copies position and current health, so damage taken while moving
                // carries over; zero velocity holds it still and its fire timer starts at 0.5.
                Sprite newEnemy = new Sprite(enemyOneFinal);
                GameRenderer enemyRender = new GameRenderer(newEnemy, 1, 1, 0.0f);
                enemyRender.setPosition(enemy.getX(), enemy.getY());
                enemyRender.setVelocity(new Vector2(0, 0));
                enemyRender.setHealth(enemy.getHealth());
                enemyRender.setTime(0.5f);
                enemyFinal.add(enemyRender);
                // Removing through the iterator drops the mover without breaking the walk over
                // enemy1List.
                i.remove();
            }
        }
        updateEnemyFire();
    }

    private void newEnemy() {
        Gdx.app.log("update enemy 1", Integer.toString(guy));
        guy++;
        // Runs exactly once, for index guy; any character other than '3' uses up the tick without
        // spawning.
        for (int j = guy;  j < guy + 1; j++) {

            char Enemy = enemyLine[0].charAt(j);

            if (Character.toString(Enemy).matches("3")) {
                Sprite newEnemy = new Sprite(AssetLoader.enemyThreeTexture);
                GameRenderer enemyRender = new GameRenderer(newEnemy, 6, 1, 0.0f);
                // Starts 10 units past the right edge; y uses integer division, so a height of 136
                // gives 136/10+10 = 23.
                enemyRender.setPosition((int) gameWidth + 10, (int) gameHeight / 10 * 1 + 10);
                // Speed is read once at spawn, so a later wave change leaves enemies already
                // moving unchanged.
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
            // Uses the delta stored by update, which calls this only after setting it.
            enemy.setTime(enemy.getTime() + delta);

            if (enemy.canShoot(enemyShotClock)) {
                // Shots start 1 left of and 13 above the enemy's position with 25 damage;
                // resetting the timer to 0 starts the next wait.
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

        // Both lists go through the same Collide, which removes through whichever iterator it is
        // given.
        Collide(i);

        Iterator<GameRenderer> j = enemyFinal.iterator();

        Collide(j);
    }

    private void Collide(Iterator<GameRenderer> i) {
        while (i.hasNext()) {
            GameRenderer enemy = i.next();
            // Blast and direct hit are tested separately, so one enemy can take 1 blast damage and
            // the bullet's power in the same pass.
            if (Bullet.inBlastRadius(enemy.getBoundingBox()))
                enemy.hit(1);
            if (Bullet.hitsEnemy(enemy.getBoundingBox()))
                enemy.hit(Bullet.getPower());
            if (enemy.dead()) {
                // enemyNum drops once per kill, so getEnemyNum reports this wave's '3's not yet
                // killed, unspawned ones included.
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
        // Looks only at the lists, not enNumMinus, so it is true before a wave's first spawn and
        // whenever every spawned enemy is dead while map characters remain.
        return enemy1List.size() == 0 && enemyFinal.size() == 0;
    }

    public void endDead() {
        // Clears the flag that Collide sets when a kill leaves both lists empty.
        allDead = false;
    }

    public int getEnemyNum() {
        return enemyNum;
    }

    public void Dispose() {
        // Removing a list's elements from itself empties it; enemyNum and the spawn counters keep
        // their values.
        enemy1List.removeAll(enemy1List);
        enemyFinal.removeAll(enemyFinal);
    }

}
