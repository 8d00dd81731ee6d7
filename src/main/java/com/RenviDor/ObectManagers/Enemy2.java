/*
 * Spawns the type-2 enemies of a wave from a map string: newWave counts the '2' slots, and update
 * releases one slot per 0.7 seconds and walks them left. An enemy that reaches x 20 or less is
 * replaced by an explosion and raises the fatal-hit flag, which getFatalHit turns into 200 damage
 * to the fort while fatalHitTime counts down a 1.5-second timer. An enemy killed by the player's
 * shots also becomes an explosion and adds 20 to the score. Explosions sit in a second list that
 * is drawn but never hit-tested.
 */
package com.RenviDor.ObectManagers;

import com.RenviDor.Helper.AssetLoader;
import com.RenviDor.Helper.LevelManager;
import com.RenviDor.Screens.GameScreen;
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

public class Enemy2 {
   private List<GameRenderer> enemy1List     = new ArrayList<GameRenderer>();
   /**
    * Explosions left by enemies; within this class only Dispose empties it.
    */
   private List<GameRenderer> enemyFinal     = new ArrayList<GameRenderer>();
   /**
    * Texture of the explosion built in defineExplosion.
    */
   private Texture enemyOneFinal;
   private Texture enemyOneTexture;
   private Texture enemyShot;
   private EnemyBullet enemyBullet;
   
   private int enemyNum;
   private int health = 300;
   private int money  = 20;
   private int stopLocation = 20;
   private float delta;
   /**
    * Damage passed to the fort by getFatalHit rather than fired as a bullet.
    */
   private int enemyBulletDamage = 200;
   private boolean hit;
   
   private boolean allDead = false;
   
   private String enemyMap;
   private String[] enemyLine; int length;
   float time, hitTime = 0, timePrev = 0, nextGuyTime = .7f; int guy = 0, enNumMinus;
   private float gameWidth; private float gameHeight;
   
   public Enemy2(Texture enemyOneTexture, float screenWidth, float screenHeight,
         Texture enemyOneFinal, Texture enemyShot){
      this.enemyOneTexture = enemyOneTexture;
      this.gameWidth = screenWidth;
      this.gameHeight = screenHeight;
      this.enemyShot = enemyShot;
      this.enemyOneFinal = enemyOneFinal;
   }
   
   public void newWave(LevelManager levelManager, String enemyMap){
      enemyLine = new String [1];
      length = enemyMap.length();
      // The second assignment wins, so a wave starts at time 0 and the first spawn waits until
      // more than 0.7 seconds have passed.
      time = nextGuyTime; time = 0; guy = 0;
      enemyNum = 0; enNumMinus = 0; timePrev = 0;
      for(int i = 0; i < 1; i++) enemyLine[i] = enemyMap.substring( length * i / 1, ( ( i + 1 ) * length / 1) - 1 ); 
      // Example: map "02202x" gives the line "02202"; j runs 1 to 4 and sees '2','2','0','2', so
      // enemyNum and enNumMinus both end at 3.
      for(int j = 1; j < length/1 - 1; j++){
         char Enemy = enemyLine[0].charAt(j);
         if (Character.toString(Enemy).matches("2")){
            enemyNum++;
            enNumMinus = enemyNum;
         }
      }
   }
   public void Dispose(){
      enemy1List.removeAll(enemy1List);
      enemyFinal.removeAll(enemyFinal);
   }
   
   private int randomX(){
      /* Random x position between 20 and 1009. */
      return new Random().nextInt(990) + 20;
   }
   
   private int randomY(float gameHeight){
      Random random = new Random();
      return random.nextInt((int) gameHeight);
   }
   
   public void update(float delta){
      this.delta = delta;
      time += delta;
      if (time > timePrev + nextGuyTime && enNumMinus >= 1){ timePrev = time; newEnemy(); }
      Iterator<GameRenderer> i = enemy1List.iterator();
      while(i.hasNext()){
         GameRenderer enemy = i.next();
         // Walks while x is above 20; at 20 or less the enemy explodes instead of parking.
         if(enemy.getX() > stopLocation) enemy.move();
         else{
            // Reaching the fort the enemy explodes and damages it
            defineExplosion(enemy);
            // hitTime restarts at 1.5 for fatalHitTime to count down from.
            setFatalHit(true);hitTime = 1.5f;
            i.remove();
         }
      }
    }
   
   private void newEnemy(){
      Gdx.app.log("update enemy 2", Integer.toString(guy));
      guy++;
      // guy is advanced before the read, so spawns use slots 1, 2, 3 and so on; a slot that is not
      // '2' spends its turn without spawning.
      for(int j = guy; j < guy+1; j++){                                     
         char Enemy = enemyLine[0].charAt(j);                 // Access character at position j
         if (Character.toString(Enemy).matches("2")){
            Sprite newEnemy = new Sprite(AssetLoader.enemyTwoTexture);
            GameRenderer enemyRender = new GameRenderer(newEnemy, 5, 1, 0); // 5 frames and 1
            // Same entry point as type 1: 10 past the right edge, at one tenth of the height plus
            // 10.
            enemyRender.setPosition((int) gameWidth + 10, ((int) gameHeight / 10 * 1) + 10);// frames for enemy running animation
            enemyRender.setVelocity(new Vector2(-1f* getSpeed() ,0f));
            enemyRender.setHealth(health);
            enemy1List.add(enemyRender);
            enNumMinus--;
         }
      }
   }  
   
   private void defineExplosion(GameRenderer enemy){
      Sprite newEnemy = new Sprite(enemyOneFinal);
      GameRenderer enemyRender = new GameRenderer(newEnemy, 5, 5, 0);
      // Placed one sprite width left of the enemy, motionless, with animation time and frame reset
      // so the blast plays from its start; it keeps the enemy's health.
      enemyRender.setPosition((int)(enemy.getX() - enemy.getSpriteWidth()), enemy.getY());
      enemyRender.setVelocity(new Vector2(0 ,0));
      enemyRender.setHealth(enemy.getHealth());
      enemyRender.setTime(0f);
      enemyRender.setFrames(0);
      enemyFinal.add(enemyRender);
      // Every explosion counts as one enemy gone, whether from a kill or a fort hit, so
      // getEnemyNum drops either way.
      enemyNum--;
      if(!AssetLoader.getMute()) AssetLoader.explode.play(3f);                 // explosion noise played 
   }
   
   public void draw(SpriteBatch batch){
      for (GameRenderer enemy : enemy1List) enemy.draw(batch);
      for (GameRenderer enemy : enemyFinal) enemy.drawExplosion(batch);
   }
   
    
   /**
    * Only walking enemies are hit-tested; explosions cannot be shot.
    */
   public void CollisionDetection() {
      Iterator<GameRenderer> i = enemy1List.iterator();
      Collide(i);
   }

   /**
    * Bullet.hitsEnemy removes the first overlapping shot, so one bullet damages one enemy, while
    * an explosion younger than 2 seconds takes 1 health on every check while it overlaps.
    */
   private void Collide(Iterator<GameRenderer> i) {
      while (i.hasNext()) {
         GameRenderer enemy = i.next();
         if (Bullet.inBlastRadius(enemy.getBoundingBox())){	// An enemy within a blast radius 
            enemy.hit(1);                                 // takes a damage of one.
         }
         if (Bullet.hitsEnemy(enemy.getBoundingBox())){		// An enemy hit by a bullet takes 
            enemy.hit(Bullet.getPower());                 // the bullet power amount of damage.
         }
         if (enemy.dead()) {
            // Removed through the iterator before defineExplosion reads its last position, which
            // keeps the loop valid.
            i.remove();                                   // removes the current enemy 
            defineExplosion(enemy);
            if(!AssetLoader.getMute()) AssetLoader.splat.play(3f);  
            AssetLoader.setScore(money);
            if(enemy1List.size() == 0 && enemyFinal.size() == 0) allDead = true;
         }
      }
   }
 
   public void drawHealth(ShapeRenderer shapeRenderer){
      for (GameRenderer enemy : enemy1List) {
         enemy.displayHealth(shapeRenderer, health);
      }
   }
   
   public boolean allDead(){
      // Since explosions are cleared only by Dispose, this stays false after any explosion until
      // Dispose runs.
      if(enemy1List.size() == 0 && enemyFinal.size() == 0){ return true; }else{ return false; }
   }
   
   public void endDead(){
      allDead = false;
   }
   
   public boolean getFatalHit(){
      // Each call made while the flag is set applies the 200 damage again, until
      // setFatalHit(false) clears it.
      if(hit) GameScreen.setFortHealth(enemyBulletDamage);
      return hit;
   }
   
   public void setFatalHit(boolean Hit){
      hit = Hit;
   }
   
   public float fatalHitTime(float delta){
      this.delta = delta;
      // Counts down from the 1.5 set when an enemy reaches the fort and can go below zero, since
      // only that arrival resets it.
      hitTime -= delta;
      return hitTime;
   }
   
   public int getEnemyNum(){
      return enemyNum;
   }
   
   private float getSpeed(){
      int wave = AssetLoader.getWave();
      // Same wave table as type 1: wave 5 gives 30, wave 25 gives 36, wave 250 gives 110.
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
}
