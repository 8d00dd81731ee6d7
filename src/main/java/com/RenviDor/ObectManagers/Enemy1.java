/*
 * Spawns the type-1 enemies of a wave from a map string and runs them until they die. newWave
 * counts the '1' slots and has to run before update, since it builds the slot line and the
 * EnemyBullet that parked enemies fire. update releases one slot per 0.7 seconds, walks enemies
 * left, and moves each one that reaches x 100 or less into a second, stationary list that fires a
 * 25-damage bullet on a timer. CollisionDetection checks both lists against the static shots and
 * explosions of Bullet, and each kill adds 11 to the score through AssetLoader.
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

/** Enemy One.
*
*   When it gets close to the fort it parks and 
*   shoots low damage bullets at the fort
*   whilst remaining in a 'fixed' position.
*/
public class Enemy1 {
   /**
    * Enemies still walking in from the right edge.
    */
   private List<GameRenderer> enemy1List     = new ArrayList<GameRenderer>();
   /**
    * Parked enemies, which no longer move and are the only ones that shoot.
    */
   private List<GameRenderer> enemyFinal     = new ArrayList<GameRenderer>();
   private Texture enemyOneFinal;
   private Texture enemyOneTexture;
   private Texture enemyShot;
   private float gameWidth;
   private float gameHeight;
   private Sprite en1;
   private EnemyBullet enemyBullet;
   
   private int enemyNum;
   /**
    * Health given to every spawned enemy, also passed to displayHealth as the reference value in
    * drawHealth.
    */
   private int health = 201;
   private int money  = 11;
   private int speed ;
   private float delta;
   private int stopLocation = 100;
   /**
    * Interval handed to canShoot for each parked enemy's shot timer.
    */
   private float enemyShotClock = 1.25f;
   private int enemyBulletDamage = 25;
   
   private boolean allDead = false;
   
   private String enemyMap;
   private String[] enemyLine; int length;
   /**
    * newWave sets time to nextGuyTime against a timePrev of 0, so the first update of a wave
    * already passes the spawn check; guy is the last map slot read, enNumMinus the '1' slots not
    * yet spawned.
    */
   float time, timePrev = 0, nextGuyTime = 0.7f; int guy = 0, enNumMinus;
   
   public Enemy1(Texture enemyOneTexture, float screenWidth, float screenHeight,
         Texture enemyOneFinal, Texture enemyShot){
      this.enemyOneTexture = enemyOneTexture;
      this.gameWidth = screenWidth;
      this.gameHeight = screenHeight;
      this.enemyOneFinal = enemyOneFinal;
      this.enemyShot = enemyShot;
   }
   
   /**
    * Only one map line is used. The substring drops the last character, so "0101x" (length 5)
    * becomes "0101", and the count loop reads indexes 1 to 3, the slots that newEnemy reads.
    */
   public void newWave(LevelManager levelManager, String enemyMap){
      enemyLine = new String [1];
      this.enemyBullet = new EnemyBullet(enemyShot);
      length = enemyMap.length();
      for(int i = 0; i < 1; i++) 
         enemyLine[i] = enemyMap.substring( length * i / 1, ((i + 1) * length / 1) - 1); 
      
      time = nextGuyTime; guy = 0; timePrev = 0;
      enemyNum = 0; enNumMinus = 0;
      // Example: map "01120x" (length 6) gives the line "01120"; j runs 1 to 4 and sees
      // '1','1','2','0', so enemyNum and enNumMinus both end at 2.
      for(int j = 1; j < length/1 - 1; j++){
         char Enemy = enemyLine[0].charAt(j);
         if (Character.toString(Enemy).matches("1")){
            enemyNum++;
            enNumMinus = enemyNum;
         }
      }
   }
   
   private int randomThing(){
      int ran = new Random().nextInt(5) - 2;
      return ran;
   }
   
   private float getSpeed(){
      int wave = AssetLoader.getWave();
      // Raises the walking speed with the wave: wave 5 gives 30, wave 6 gives 32, wave 25 gives
      // 36, and past 200 it grows by one per wave, so wave 250 gives 110.
      return (wave > 200 ? wave - 200 + 60 : (
            (wave > 200 ? 60 : (
                  (wave > 180 ? 54 : (
                        (wave > 160 ? 52 : (
                              (wave > 140 ? 50 : (
                                    (wave > 120 ? 48 : (
                                          (wave > 100 ? 46 : (
                                                (wave > 80 ? 44 : (
                                                (wave > 60 ? 42 : (
                                                (wave > 40 ? 40 : (
                                                wave > 20 ? 36 : (
                                                wave > 10 ? 34 : (
                                                wave > 5 ? 32 : 30
                                          ))))))))))))))))))))));
   }
   
   public void update(float delta){
      this.delta = delta;
      time += delta;
      // Releases at most one slot per 0.7 seconds and stops once every counted '1' has spawned.
      if (time > timePrev + nextGuyTime && enNumMinus >= 1){ timePrev = time; newEnemy(); }
      Iterator<GameRenderer> i = enemy1List.iterator();
      while(i.hasNext()){
         GameRenderer enemy = i.next();
         // An enemy keeps walking while x is above 100; at 100 or less it is swapped for its
         // parked version.
         if(enemy.getX() > stopLocation) enemy.move();
         else{
            // Parked enemies are replaced by a still, shooting version
            Sprite newEnemy = new Sprite(enemyOneFinal);
            GameRenderer enemyRender = new GameRenderer(newEnemy, 1, 1, 0);
            enemyRender.setPosition(enemy.getX(), enemy.getY());
            enemyRender.setVelocity(new Vector2(0f ,0f));
            enemyRender.setHealth(enemy.getHealth());
            // The parked enemy's shot timer starts at 0.5 rather than 0 and grows by delta in
            // updateEnemyFire.
            enemyRender.setTime(.5f);
            enemyFinal.add(enemyRender);
            // Removing through the iterator keeps the loop valid while the walker leaves the list.
            i.remove();
         }
      }
      updateEnemyFire();
    }
   
   private void newEnemy(){
      Gdx.app.log("update enemy 1", Integer.toString(guy));
      // guy is advanced before the read, so spawns use slots 1, 2, 3 and so on; a slot that is not
      // '1' uses up its 0.7-second turn without spawning.
      guy++;
      for(int j = guy; j < guy + 1; j++){                                     
         char Enemy = enemyLine[0].charAt(j);                 // Access character at position j
         if (Character.toString(Enemy).matches("1")){ 
            Sprite newEnemy = new Sprite(AssetLoader.enemyOneTexture);
            GameRenderer enemyRender = new GameRenderer(newEnemy, 6, 1, 0); // 6 frames and 1
            // Starts 10 past the right edge on a fixed lane; with a height of 480 the integer
            // division gives y = 48 + 10 = 58.
            enemyRender.setPosition((int)gameWidth + 10, ((int)gameHeight / 10 * 1) + 10);// frames for enemy running animation
            enemyRender.setVelocity(new Vector2(-1f* getSpeed() ,0f));
            enemyRender.setHealth(health);
            enemy1List.add(enemyRender);
            enNumMinus--;
            Gdx.app.log("update enemy 1", "go");
         }
      }
   }
   
   private void updateEnemyFire(){
      Iterator<GameRenderer> i = enemyFinal.iterator();
      while(i.hasNext()){
         GameRenderer enemy = i.next();
         // Adds the frame time, fires from just left of the enemy and 13 above its position, then
         // resets the timer to 0 after each shot.
         enemy.setTime(enemy.getTime() + delta);
         if(enemy.canShoot(enemyShotClock)){
            enemyBullet.fire(enemy.getX() - 1, enemy.getY() + 13, enemyBulletDamage);
            enemy.setTime(0f);
         }
      }
   }
   
   public void draw(SpriteBatch batch){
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

   /**
    * Bullet.hitsEnemy removes the first shot that overlaps, so one bullet damages one enemy, while
    * an explosion younger than 2 seconds takes 1 health on every check for as long as it overlaps.
    */
   private void Collide(Iterator<GameRenderer> i) {
      while (i.hasNext()) {
         GameRenderer enemy = i.next();
         if (Bullet.inBlastRadius(enemy.getBoundingBox())){		// An enemy within a blast radius 
            enemy.hit(1);                                       // takes a damage of one.
         }
         if (Bullet.hitsEnemy(enemy.getBoundingBox())){		// An enemy hit by a bullet takes 
            enemy.hit(Bullet.getPower());                       // the bullet power amount of damage.
         }
         if (enemy.dead()) {
            // enemyNum is the wave's '1' count minus kills, as getEnemyNum reports it.
            enemyNum --;                                        // one fewer enemy left
            i.remove();                                         // removes the current enemy 
            if(!AssetLoader.getMute()) AssetLoader.splat.play(3f);  // a little splatting noise played 
            AssetLoader.setScore(money);
            if(enemy1List.size() == 0 && enemyFinal.size() == 0) allDead = true;
         }
      }
   }
 
   
   public void drawHealth(ShapeRenderer shapeRenderer){
      for (GameRenderer enemy : enemy1List) {
         enemy.displayHealth(shapeRenderer, health);
      }
      for (GameRenderer enemy : enemyFinal) {
         enemy.displayHealth(shapeRenderer, health);
      }
   }
   
   public boolean allDead(){
      // Goes by the lists alone, so it returns true whenever both are empty, including while
      // unspawned slots remain.
      if(enemy1List.size() == 0 && enemyFinal.size() == 0){ return true; }else{ return false; }
   }
   
   public void endDead(){
      allDead = false;
   }
   
   public int getEnemyNum(){
      return enemyNum;
   }
   
   public void Dispose(){
      enemy1List.removeAll(enemy1List);
      enemyFinal.removeAll(enemyFinal);
   }

}
