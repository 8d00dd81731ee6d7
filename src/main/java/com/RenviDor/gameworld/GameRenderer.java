/*
 * Wraps one sprite whose texture is a grid of animation frames, and keeps per-object game state
 * for it: health, damage, a timer, velocity and a rocket flag. The constructor cuts the sheet into
 * frames once. draw loops those frames with rotation theta, while drawExplosion plays them once
 * and copies the elapsed time into the timer that canShoot and getTime read. Both draws advance
 * the same stateTime by the frame delta, so one object shares its progress between them. Position,
 * size, bounding box and the health bar are all derived from the sprite and the grid size.
 */
package com.RenviDor.gameworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

// Generate general objects for the game
public class GameRenderer {
	private Sprite sprite; 
	private TextureRegion currentFrame;
	private  float stateTime;
	private  Animation<TextureRegion> animation;
	private int health, damage;
	private float time;	
	private int FRAMES_COL;
	private int FRAMES_ROWS;
	private  TextureRegion[] frames;
	private int framesPlayed;
	private Vector2 velocity;
	private boolean isRocket;
	private float  theta;// rotation angle
	
	// split the sprite sheet into animation frames
	public GameRenderer(Sprite sprite, int FRAMES_COL, int FRAMES_ROWS, float theta){
		
			this.sprite = sprite;
			this.FRAMES_COL = FRAMES_COL;
			this.FRAMES_ROWS = FRAMES_ROWS;
			this.theta = theta;
			
			Texture texture = sprite.getTexture();
		    // Cell width comes from the sprite width divided by the columns, and cell height from
		    // the texture height divided by the rows; a 256-wide sprite with 4 columns gives
		    // 64-pixel cells.
		    TextureRegion[][] temp  = TextureRegion.split(texture, (int)getSpriteWidth(), texture.getHeight() / FRAMES_ROWS);
		    frames= new TextureRegion[FRAMES_COL * FRAMES_ROWS];
		    int index = 0;
		    // Frames are flattened row by row, left to right, which sets the play order.
		    for (int i = 0; i < FRAMES_ROWS; i++) {
		        for (int j = 0; j < FRAMES_COL; j++) {
		            frames[index++] = temp[i][j];
		        }
		    }
		    // Each frame shows for 0.1 seconds, so a 4x2 sheet runs 0.8 seconds per cycle.
		    animation = new Animation(0.1f, frames);
		    stateTime = 0f;
	}
	
	// get spites width
	public float getSpriteWidth(){
		return sprite.getWidth() / FRAMES_COL; 
	}	
	public void render(float runTime){
		
	}
	
	//set position of sprite
	public void setPosition(int xPos, int yPos){
		sprite.setPosition(xPos, yPos);
	}
	
	public void setVelocity(Vector2 velocity){
		this.velocity = velocity;
	}
	
	public void move(){
		// Velocity is per second, scaled by the last frame's delta; setVelocity must be called
		// before move, or velocity is still null.
		float xMovement = velocity.x * Gdx.graphics.getDeltaTime();
		float yMovement = velocity.y * Gdx.graphics.getDeltaTime();
		sprite.setPosition(sprite.getX() + xMovement, sprite.getY() + yMovement);
	}
	public int getY(){
		return (int) sprite.getY();
	}
	// enemy draw
	public void draw(SpriteBatch batch){
	    stateTime += Gdx.graphics.getDeltaTime();  
	    currentFrame = animation.getKeyFrame(stateTime, true);
	    // Drawn at the size of one frame cell, scale 1, rotated by theta around the sprite origin.
	    batch.draw(currentFrame, sprite.getX(), sprite.getY(), sprite.getOriginX(), sprite.getOriginY() , getSpriteWidth(),getSpriteHeight(), 1, 1, theta);        
	}
	
	//explosion draw
	public void drawExplosion(SpriteBatch batch){
	    stateTime += Gdx.graphics.getDeltaTime();  
	    // Storing the elapsed time lets callers use getTime or canShoot to tell how far the
	    // explosion has played.
	    setTime(stateTime);
	    // Not looping, so after the last frame it stays on the final one.
	    currentFrame = animation.getKeyFrame(stateTime, false);
	    batch.draw(currentFrame, sprite.getX(), sprite.getY());        
	}
	
	public int getX(){
		return (int) sprite.getX();
	}
	
	public int getSpriteHeight(){
		return (int) (sprite.getHeight() / FRAMES_ROWS);
	}
	public void Health(){
	
	}
	
	public void setHealth(int health){
		this.health = health;
	}
	
	public int getHealth(){
		return health;
	}
	
	/**
	 * Builds a new rectangle on every call, sized to one frame cell rather than the whole sheet.
	 */
	public Rectangle getBoundingBox(){
		return new Rectangle(sprite.getX(), sprite.getY(), getSpriteWidth(), getSpriteHeight());
	}
	
	public void hit(int damage){
		health -= damage;
	}
	
	/**
	 * Health at or below zero counts as dead, so damage that overshoots still registers.
	 */
	public boolean dead(){
		if(health <= 0){
			return true;
		}
		else{		
			return false;
		}
	}
	
	public static void setBackground(){
		// Clears the colour buffer to one fixed colour before a frame is drawn.
		Gdx.gl.glClearColor( (float) 0.039215688, (float) 0.5882353, (float) 0.039215688, 1 );
			Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT );	
	}
	
	public void displayHealth(ShapeRenderer shapeRenderer, int originalHealth){
		    // red background	
			shapeRenderer.setColor( (float) 0.78431374, 0, 0, 1f );
			// A 5-pixel bar placed 2 pixels above the frame, spanning the full frame width.
			shapeRenderer.rect( sprite.getX(), sprite.getY() + getSpriteHeight() + 2, getSpriteWidth(), 5 );
			// true value
			shapeRenderer.setColor( 0, 0, 0, 1 );
			// Black width works out to width * health / originalHealth; with width 64,
			// originalHealth 100 and health 25 it is 64 - 0.75 * 64 = 16. It is drawn after the
			// red bar so it covers part of it.
			shapeRenderer.rect( sprite.getX(), sprite.getY() + getSpriteHeight() + 2, 
							getSpriteWidth() - (((float)originalHealth - health) / originalHealth) * getSpriteWidth(),5 );	
	}
	
	public boolean canShoot(float enemyShotClock){
		// True once the stored time reaches the given clock; time only changes through setTime or
		// drawExplosion.
		if(time >= enemyShotClock) return true;
		else return false;
	}
	
	//set the current time of a game object
	public void setTime(float time){
		this.time = time;
	}
	
	public void setDamage(int enemyBulletDamage){
		damage = enemyBulletDamage;
	}
	public int getDamage(){
		return damage;
	}
	public void setRadius(int radius){
		
	}
	public float getTime(){
		return time;
	}
	
	public void setFrames(int framesPlayed){
		this.framesPlayed = framesPlayed;
	}
	public void drawSuicide(SpriteBatch batch){
	    
	}
	
	public int getFrames(){
		return framesPlayed;
	}
	
	public void setRotation(float rotation){
		sprite.setRotation(rotation);
	}
	
	public void setRocket(boolean isRocket){
		this.isRocket = isRocket;
	}
	
	public boolean isRocket(){
		return isRocket;
	}

	}
