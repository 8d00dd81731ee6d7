package com.RenviDor.ObectManagers;

import com.RenviDor.Helper.AssetLoader;
import com.RenviDor.Screens.GameScreen;
import com.RenviDor.gameworld.GameRenderer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * All state except the two shot textures is static, so every Bullet shares one shot list, one
 * explosion list and one gun setting. Constructing a new Bullet re-reads the upgrades for all of
 * them.
 */
public class Bullet {
   
   private static Guns guns;
   private static int gun;
   private static float speed;
   private static Texture explosionTexture;
   private static float timeBetween;
   /** Time since the last shot; starts high so the gun can be fired
    *  as soon as the game begins. */
   private static float timeSinceLast = 30f;
   private static float accuracy;
   private static List<GameRenderer> shots = new ArrayList<GameRenderer>();
   private static List<GameRenderer> explosions = new ArrayList<GameRenderer>();
   private Texture bulletTexture;
   private Texture rocketTexture;
   
   
   public Bullet(Texture bulletTexture, Texture rocketTexture, Texture explosionTexture2, int gun) {
      this.bulletTexture = bulletTexture;
      this.rocketTexture = rocketTexture; 
      Bullet.explosionTexture = explosionTexture2;
      Bullet.gun = gun;
      
      /** Initialize settings of the bullet. */
      guns = new Guns();
      timeBetween    = guns.getup4(gun, AssetLoader.getUp4(gun));
      // This is the spread in degrees. An upgrade value of 90 gives 360*(100-90)/100 = 36, so
      // shots stray up to 18 degrees either way. A value of 100 gives no spread.
      accuracy       = 360*(100 - guns.getup3(gun, AssetLoader.getUp3(gun)))/100;
      // Used as the length of the velocity vector, so every shot of a gun travels at the same
      // speed in any direction.
      speed          = guns.getup2(gun, AssetLoader.getUp2(gun)) * 10 ;
   }
   
   /** Checks wether or not the gun is ready to fire and returns true
    * if it is. */
   public boolean canShoot(){
      // Strictly greater, so a shot needs time beyond the full interval. The starting value of 30
      // lets the first shot go at once unless the interval is above 30.
      return timeSinceLast > timeBetween;
   }
   
   /** Shoots a bullet from the point of origin (Xo,Yo) towards the 
    *  point (Xj,Yj) with the upgraded speed and accuracy of the
    *  current gun, creating a gameRenderer with the shot position. */
   public void Shoot( float Xj, float Yj, float screenWidth, float screenHeight) {
      float shotRadius;
      // Every shot starts at x 37, three units below the vertical middle of the screen.
      float Xo = 37f;
      float Yo = screenHeight / 2 - 3;
      shotRadius = speed; 
      /* Finds the angle of the point of origin from the desired shot position. */
      double theta = Math.toDegrees( Math.atan2( Yj - Yo, Xj - Xo ) ) + randomAccuracy();
      double Xp, Yp;
      GameRenderer gameShot;
      /* Using that angle determines shot position around a constant speed shotRadius. */
      Xp = shotRadius * Math.cos( Math.toRadians( theta ) );
      Yp = shotRadius * Math.sin( Math.toRadians( theta ) );
      // Only gun 6 fires rockets; only rockets leave an explosion when they hit.
      if(gun == 6){
         Sprite newShot = new Sprite(rocketTexture);
         gameShot = new GameRenderer(newShot, 1, 1, (float) theta);
         gameShot.setRocket(true);
         if(!AssetLoader.getMute()) AssetLoader.missile.play(2f);  
      }else{
         Sprite newShot = new Sprite(bulletTexture);
         gameShot = new GameRenderer(newShot, 1, 1, (float) theta);
         gameShot.setRocket(false);
         if(!AssetLoader.getMute()) AssetLoader.gunShot.play(2f);  
      }
      gameShot.setPosition((int)Xo, (int)Yo);
      gameShot.setVelocity(new Vector2((float)Xp, (float)Yp));
      shots.add(gameShot);
      /* Sets the value of time since last shot to 0.*/
      timeSinceLast = 0;
   }
   
   /** Finds a random number between minus half the accuracy range and 
    * positive half the accuracy range. Then returns that number so it
    * can be added to the angle to shift the shot.*/
   private float randomAccuracy(){
      Random random = new Random();
      // Uniform in [-accuracy/2, accuracy/2). An accuracy of 36 gives an offset from -18 up to
      // just under 18.
      return random.nextFloat() * accuracy - accuracy / 2;
   }
   

   /**  Moves all the shots, removes those that left the screen and 
   *  advances the reload timer.    */
   public void update(float delta) {
      Iterator<GameRenderer> i = shots.iterator();
      while (i.hasNext()) {
        GameRenderer shot = i.next();
        // Moves the shot before the bounds check, so a shot that leaves the screen is dropped in
        // the same update.
        shot.move();
        /* Check if position is out of bounds and deletes it if it is. */
        if (shot.getY() > GameScreen.getScreenHeight() || shot.getY() < 0 ||
            shot.getX() > GameScreen.getScreenWidth() || shot.getX() < 0) {
          i.remove();
        }
    }
    timeSinceLast += delta;
   }
   
   /** Draws all the shots and explosions. */
  public void draw(SpriteBatch batch) {
     for (GameRenderer shot : shots) {
        shot.draw(batch);
     }
     for(GameRenderer explode: explosions){
        explode.drawExplosion(batch);
     }  
  }
   
  /** Checks if an enemy bounding box that was passed to it is overlapping with 
   *  with any of the bullets, if it is destroy the bullet and report back
   *  true value.    */
  public static boolean  hitsEnemy(Rectangle enemyBoundingBox) {
     boolean hit = false;
     Iterator<GameRenderer> i = shots.iterator();
     while (i.hasNext()) {
       GameRenderer shot = i.next();
       if (Intersector.overlaps(shot.getBoundingBox(), enemyBoundingBox)) {
          if(shot.isRocket()){
             Sprite explosion = new Sprite(explosionTexture);
             GameRenderer explode = new GameRenderer(explosion, 5, 5, 0f);
             explode.setPosition(
                   (int)(shot.getX() - shot.getSpriteWidth()) + 20, 
                   shot.getY() - 20);
             explode.setVelocity(new Vector2(0, 0));
             // The explosion takes the rocket's health value.
             explode.setHealth(shot.getHealth());
             // The time starts at 1, and inBlastRadius counts an explosion only while its time is
             // below 2.
             explode.setTime(1);
             explode.setFrames(0);
             explode.setRadius(50);
             explosions.add(explode);
             if(!AssetLoader.getMute()) AssetLoader.explode.play(3f);  
          }
          i.remove();
          hit = true;
          break;
       }
     }
     return hit;    
  }
  
  /** Returns how much damage the currently upgraded gun does. */
  public static int getPower() {
      // Reads the static gun settings, so it fails until a Bullet has been constructed.
      return guns.getup1(gun, AssetLoader.getUp1(gun));
  }
  
  /** Removes all the shots and explosions on the screen. */
  public void dispose() {
     // Sets each shot's health to 0 before dropping it.
     Iterator<GameRenderer> i = shots.iterator();
      while (i.hasNext()) {
        GameRenderer shot = i.next();
        shot.setHealth(0);
        i.remove();
      }
      explosions.clear();
  }
  
  /** Returns true if the boundingBox passed to is colliding with an explosion. */
  public static boolean inBlastRadius(Rectangle boundingBox) {
     boolean blasted = false;
     // Returns on the first explosion that overlaps and is still younger than 2, so one blast is
     // enough.
     for(GameRenderer explode: explosions){
        if(Intersector.overlaps(explode.getBoundingBox(), boundingBox)
              && explode.getTime() < 2f){
           Gdx.app.log("stateTime", Float.toString(explode.getTime()));
           return blasted = true;
        }
     }
     return blasted;
  }
  
  /** 
   * This function calculates how far the gun has reloaded.
   * @return  the reload progress of the gun, from 0 to 1.
   */
  public float reload(){
     // Gives progress as a fraction. For example, 0.3 s since the last shot with a 1.2 s interval
     // gives 0.25.
     if(timeSinceLast < timeBetween){
        return timeSinceLast / timeBetween;  
     }else{
        return 1f;
     }
  }
}
