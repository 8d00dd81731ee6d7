/*
 * Sets up the libGDX application. On create it loads assets, derives a 640-unit-wide game size
 * from the screen, prepares gun upgrades and the enemy managers, then shows the splash screen. The
 * enemy methods below pass one call on to each of the five managers that are built (one, two,
 * three, four and six), so screens drive every enemy through this object. Music and ads keep a
 * flag and a counter here, and ads are forwarded to the request handler given at construction.
 * create must run before any enemy method, because the managers are built there.
 */
package com.RenviDor.TD2;

import com.RenviDor.Helper.AssetLoader;
import com.RenviDor.Helper.IActivityRequestHandler;
import com.RenviDor.Helper.LevelManager;
import com.RenviDor.ObectManagers.Enemy1;
import com.RenviDor.ObectManagers.Enemy2;
import com.RenviDor.ObectManagers.Enemy3;
import com.RenviDor.ObectManagers.Enemy4;
import com.RenviDor.ObectManagers.Enemy5;
import com.RenviDor.ObectManagers.Enemy6;
import com.RenviDor.ObectManagers.Enemy7;
import com.RenviDor.ObectManagers.Enemy8;
import com.RenviDor.Screens.SplashScreen;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class game extends Game implements ApplicationListener {
	
	
	// the request handler for android tasks
		private IActivityRequestHandler myRequestHandler;	
		
		 float gameWidth;
		 float gameHeight;
		 /**
		  * Tracks whether music was started here, so playMusic and pauseMusic only call the music
		  * object when the state really changes.
		  */
		 boolean musicPlaying;
		 /**
		  * Counts setAdds calls; the running total is what the handler receives.
		  */
		 int adCount = 0;
	// the 8 different possible enemy managers
		private Enemy1 enemyOne;
		private Enemy2 enemyTwo;
		private Enemy3 enemyThree;
		private Enemy4 enemyFour;
		private Enemy5 enemyFive;
		private Enemy6 enemySix;
		private Enemy7 enemySeven;
		private Enemy8 enemyEight;
	
		// constructor
		public game(IActivityRequestHandler handler){
			myRequestHandler = handler;
		}
		
		// intialise a new SplashScreen object for displaying first
		 public void create() {
			 		Gdx.input.setCatchBackKey(true);
			 		AssetLoader.load();
			 		 float screenWidth = Gdx.graphics.getWidth();
			 		 float screenHeight = Gdx.graphics.getHeight();
			 		 
			 		
			 		 gameWidth = 640;
			 		 // Height keeps the screen's aspect ratio at a width of 640; for a 1280x720
			 		 // screen, 720 / (1280 / 640) = 360.
			 		 gameHeight = screenHeight / (screenWidth / gameWidth);

			 		// For each gun upgrade level from 1 to 7, the third value is set to 6 while
			 		// the others are written back as they are. defineEnemies runs on every pass
			 		// and each run replaces the previous managers, so the ones from the last pass
			 		// are kept.
			 		for(int i = 1; i <= 7; i++){
			 		AssetLoader.setGunUps(i,AssetLoader.getUp1(i), AssetLoader.getUp2(i), 6, AssetLoader.getUp4(i));
			 		defineEnemies();
			 		}
			 		// initialise variable
			 		musicPlaying = false;
			 		
			 		// The splash screen gets this object so it can reach the music, ad and enemy
			 		// methods.
			 		setScreen(new SplashScreen(this));
		}
		
		/**
		 * Builds each manager from its texture, the game size, a final-state texture and a shot
		 * texture; enemy two gets the explosion and no shot texture, and enemy six reuses its own
		 * texture as its final one.
		 */
		private void defineEnemies(){
			
			enemyOne = new Enemy1(AssetLoader.enemyOneTexture, gameWidth, gameHeight, AssetLoader.enemyOneFinal, AssetLoader.enemyShot);
			enemyTwo = new Enemy2(AssetLoader.enemyTwoTexture, gameWidth, gameHeight, AssetLoader.explosion, null);
			enemyThree = new Enemy3(AssetLoader.enemyThreeTexture, gameWidth, gameHeight, AssetLoader.enemyThreeFinal, AssetLoader.enemyShot);
			enemyFour = new Enemy4(AssetLoader.enemyFourTexture, gameWidth, gameHeight, AssetLoader.enemyFourFinal, AssetLoader.enemyShot);
			enemySix = new Enemy6(AssetLoader.enemySixTexture, gameWidth, gameHeight, AssetLoader.enemySixTexture, AssetLoader.tankShot);

	
		}
		public void playMusic() {
			if(!musicPlaying){
			AssetLoader.music.play();
			musicPlaying = true;
			}
		}

		public void dispose(){
			super.dispose();
			AssetLoader.dispose();
		}
		
		public void setAdds(){
			  adCount++;
			  // The first call sends 1, the second sends 2, and so on.
			  myRequestHandler.showAds(adCount);
		}
		
		public void pauseMusic(){
			if(musicPlaying){
				AssetLoader.music.pause();
				musicPlaying = false;
			}
			
		}
		public void drawEnemyHealth(ShapeRenderer shapeRenderer){
			 // draw health for all enemies
			 enemyOne.drawHealth(shapeRenderer); 
			 enemyTwo.drawHealth(shapeRenderer); 
			 enemyThree.drawHealth(shapeRenderer); 
			 enemyFour.drawHealth(shapeRenderer); 
			 enemySix.drawHealth(shapeRenderer); 
		
		}
		
		/**
		 * Sum of the remaining counts of the five managers.
		 */
		public int getEnemiesLeft(){
			 // get number of enemies left
			  	return enemyOne.getEnemyNum() + enemyTwo.getEnemyNum() +enemyThree.getEnemyNum() + enemyFour.getEnemyNum() + enemySix.getEnemyNum();

		}
		
		public void enemyCollide(){
			// collision detection for each enemy
			enemyOne.CollisionDetection();
			enemyTwo.CollisionDetection();
			enemyThree.CollisionDetection();
			enemyFour.CollisionDetection();
			enemySix.CollisionDetection();
		}
		
		public void drawEnemies(SpriteBatch batch){
			// draw enemies
					enemyOne.draw(batch);
					enemyTwo.draw(batch);
					enemyThree.draw(batch);
					enemyFour.draw(batch);
					enemySix.draw(batch);
		}
		
		public void updateEnemies(float delta){
			// update the enemies
					enemyOne.update(delta);
					enemyTwo.update(delta);
					enemyThree.update(delta);
					enemyFour.update(delta);
					enemySix.update(delta);
		
		}
		
		// if the second enemies fatal hit has occured
		public boolean enemy2fatal(){
			return enemyTwo.getFatalHit();
		}
		
		// clear the fatal hit for the second enemy
		public void enemy2SetFatal(){
			enemyTwo.setFatalHit(false);
		}
		
		// access the fatal time of enemy two
		public float enemy2FatalTime(float delta){
			return enemyTwo.fatalHitTime(delta);
		}
		
		// deallocate all enemies
		public void enemyDispose(){
			enemyOne.Dispose();
			enemyTwo.Dispose();
			enemyThree.Dispose();
			enemyFour.Dispose();
			enemySix.Dispose();
			
		}
		
		// tell all of the enemies which wave to follow
		public void setEnemies(LevelManager levelManager, String wavers){
			// Every manager receives the same level manager and wave string.
			enemyOne.newWave(levelManager, wavers);
			enemyTwo.newWave(levelManager, wavers);
			enemyThree.newWave(levelManager, wavers);
			enemyFour.newWave(levelManager, wavers);
			enemySix.newWave(levelManager, wavers);
		}

}
