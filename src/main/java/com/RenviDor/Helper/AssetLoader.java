/*
 * Loads textures, atlas sprites, a font, sounds and music into public static fields, and wraps a
 * libGDX Preferences store that keeps the player's wave, money, gun purchases, upgrades and
 * settings between runs. load must be called before any other method, because it creates the prefs
 * object that each getter and setter reads. Level data comes from text files under levels, and
 * getLevelFile cuts one wave's section out of a shared sheet using letter markers. dispose frees
 * only the music track.
 */
package com.RenviDor.Helper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AssetLoader {
	private static Preferences prefs;
	public static TextureRegion logo, shtBox, en1;
	public static Texture background, background2, background3, clouds;
	public static Music music;
	public static Sound gunShot, enemyGunShot, explode, splat, missile;
	public static BitmapFont font;
	public static Texture logoTexture, enemyOneTexture, enemyOneFinal,
			enemyTwoTexture, enemyThreeTexture, enemyThreeFinal,
			enemyFourTexture, enemyFiveTexture, enemySixTexture,
			enemySevenTexture, enemyEightTexture, enemyFourFinal,
			enemyShot, rocketTexture, tankShot, bulletTexture, explosion,
			shooterBox, shooterBoxDamaged, enemyTextureSheet;
	public static TextureAtlas guiAtlas, TA, gunAtlas;
	public static Sprite playBtn, playBtnClick, buyBtn, buyBtnClick, gunBox,
			gun1, gun2, gun3, gun4, gun5, gun6, menu, menu_play, menu_menu,
			upgradeWindow, upgradeHighlighter, muteOn, muteOff, vibeOn, vibeOff,
			gunCase;
	public static TextureAtlas.AtlasRegion rocketTexture2;

	public static void load() {
		// Logo
		logoTexture = new Texture(Gdx.files.internal("logo.png"));
		// Linear filtering smooths the logo when it is scaled, instead of showing blocky pixels.
		logoTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Takes the 512 by 114 pixel area at the top-left corner of the image as the logo region.
		logo = new TextureRegion(logoTexture, 0, 0, 512, 114);
		// loadGUI has to run before loadWeapons, which takes the gun case sprite from guiAtlas; in
		// the other order guiAtlas would still be null.
		loadGUI();
		loadEnemies();
		loadWeapons();
		loadGameAssests();

		font = new BitmapFont();
		// Draws the default font 20 percent larger on both axes.
		font.getData().setScale(1.2f, 1.2f);

		// Preferences
		prefs = Gdx.app.getPreferences("Tower Defense");

		// Sounds
		gunShot = Gdx.audio.newSound(Gdx.files.internal("gun short.mp3"));
		enemyGunShot = Gdx.audio.newSound(Gdx.files
				.internal("enemy gun short.mp3"));
		explode = Gdx.audio.newSound(Gdx.files.internal("explosion.mp3"));
		splat = Gdx.audio.newSound(Gdx.files.internal("decapitation.mp3"));
		music = Gdx.audio.newMusic(Gdx.files.internal("music.mp3"));
		// Looping makes the track restart by itself when it ends, so callers only need to start it
		// once.
		music.setLooping(true);
		missile = Gdx.audio.newSound(Gdx.files.internal("missile launch.mp3"));
	}

	private static void loadWeapons() {
		gunAtlas = new TextureAtlas(Gdx.files.internal("gun_icon.txt"));
		// createSprite looks up a region by name in the atlas file and returns null when the name
		// is missing, so these names must match the pack file exactly.
		gun1 = gunAtlas.createSprite("handgun");

		gun2 = gunAtlas.createSprite("sub_machine");

		gun3 = gunAtlas.createSprite("rifle");

		gun4 = gunAtlas.createSprite("shotgun");

		gun5 = gunAtlas.createSprite("machine_gun");

		gun6 = gunAtlas.createSprite("RPG");

		gunBox = gunAtlas.createSprite("gun box select");

		// This sprite comes from the GUI atlas, not the gun atlas.
		gunCase = guiAtlas.createSprite("gun case");
	}

	private static void loadGUI() {
		guiAtlas = new TextureAtlas(Gdx.files.internal("gui_atlas.pack.txt"));
		playBtn = guiAtlas.createSprite("play_button1");

		playBtnClick = guiAtlas.createSprite("play_button_clicked1");

		buyBtn = guiAtlas.createSprite("buy button nay");

		buyBtnClick = guiAtlas.createSprite("buy button yay");

		menu = guiAtlas.createSprite("pause_menu");

		menu_play = guiAtlas.createSprite("pause_menu_play");

		menu_menu = guiAtlas.createSprite("pause_menu_menu");

		upgradeWindow = guiAtlas.createSprite("upgrade window");

		upgradeHighlighter = guiAtlas.createSprite("upgrade highlighter");

		muteOn = guiAtlas.createSprite("Mute_on");

		muteOff = guiAtlas.createSprite("Mute_off");

		vibeOn = guiAtlas.createSprite("vib_on");

		vibeOff = guiAtlas.createSprite("vib_off");
	}

	private static void loadGameAssests() {
		// Enemy shot
		enemyShot = new Texture(Gdx.files.internal("enemy_shot.png"));
		enemyShot.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// TankShot
		tankShot = new Texture(Gdx.files.internal("tankShot.png"));
		tankShot.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// RocketShot
		rocketTexture = new Texture(Gdx.files.internal("rocketSmall.png"));
		rocketTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Bullet
		bulletTexture = new Texture(Gdx.files.internal("bullet1.png"));
		bulletTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Explosion
		explosion = new Texture(Gdx.files.internal("explosion.png"));
		explosion.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Shooter Box
		shooterBox = new Texture(Gdx.files.internal("tower.png"));
		shooterBox.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Shooter Box Damage
		shooterBoxDamaged = new Texture(Gdx.files.internal("tower damage.png"));
		shooterBoxDamaged.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Background
		background = new Texture(Gdx.files.internal("background.png"));
		background.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}

	private static void loadEnemies() {
		enemyTextureSheet = new Texture(Gdx.files.internal("enemy sheet.png"));
		
		//Enemy One
		enemyOneTexture = new Texture(Gdx.files.internal("infantry.png"));
		enemyOneTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		enemyOneFinal = new Texture(Gdx.files.internal("infantry_stance.png"));
		enemyOneFinal.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		//Enemy 2
		enemyTwoTexture = new Texture(Gdx.files.internal("suicide_bomber.png"));
		enemyTwoTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Enemy Three
		enemyThreeTexture = new Texture(Gdx.files.internal("support.png"));
		enemyThreeTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		enemyThreeFinal = new Texture(Gdx.files.internal("support_stance.png"));
		enemyThreeFinal.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Enemy Four
		enemyFourTexture = new Texture(Gdx.files.internal("sniper.png"));
		enemyFourTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		enemyFourFinal = new Texture(Gdx.files.internal("sniper_stance.png"));
		enemyFourFinal.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Enemy Six
		enemySixTexture = new Texture(Gdx.files.internal("light_tank.png"));
		enemySixTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}

	/**
	 * Only the music is freed here; textures, atlases, sounds and the font stay allocated.
	 */
	public static void dispose() {
		// We must dispose of the music when finished using it
		music.dispose();
	}

	public static int getWave() {
		// A profile with nothing saved starts at wave 1.
		return prefs.getInteger("waveNum", 1);
	}

	public static void setWave(int wave) {
		prefs.putInteger("waveNum", wave);
		// flush writes the pending change to storage; without it the value would not survive a
		// restart.
		prefs.flush();
	}

	public static int getScore() {
		// A profile with nothing saved starts with 100 money.
		return prefs.getInteger("money", 100);
	}

	public static void setScore(int money) {
		// The result is zero when the stored play count leaves remainder 1 after division by 5, as
		// with 1, 6 or 11 plays; on those plays the amount is multiplied by five, so 20 becomes
		// 100. An unset count reads as 0 here, so no bonus applies until incrementGamePlays has
		// run.
		int gain = prefs.getInteger("plays", 0) % 5 - 1;
		if(gain == 0)
			money = money * 5;
		// Adds to the saved balance rather than replacing it; resetScore overwrites it instead.
		prefs.putInteger("money", getScore() + money);
		prefs.flush();
	}

	public static int getGun() {
		return prefs.getInteger("gun", 1);
	}

	public static void setGun(int gun) {
		prefs.putInteger("gun", gun);
		prefs.flush();
	}

	public static boolean getGunBought(int gunSelect) {
		// Gun 1 is marked bought on each query, so it always reports true; other guns read false
		// until setGunBought stores them.
		prefs.putBoolean("gunBought1", true);
		prefs.flush();
		return prefs.getBoolean("gunBought" + Integer.toString(gunSelect));
	}

	private static int up1, up2, up3, up4;

	/**
	 * Unlike the other setters this does not call flush, so the four values reach storage only
	 * when a later call flushes.
	 */
	public static void setGunUps(int gunSelect, int u1, int u2, int u3, int u4) {
		up1 = u1;
		up2 = u2;
		up3 = u3;
		up4 = u4;
		// Keys have the form gun<number>up<slot>, so gun 3's second upgrade is stored under
		// gun3up2.
		prefs.putInteger("gun" + Integer.toString(gunSelect) + "up1", up1);
		prefs.putInteger("gun" + Integer.toString(gunSelect) + "up2", up2);
		prefs.putInteger("gun" + Integer.toString(gunSelect) + "up3", up3);
		prefs.putInteger("gun" + Integer.toString(gunSelect) + "up4", up4);
	}

	public static void resetScore(int i) {

		prefs.putInteger("money", i);
		prefs.flush();

	}

	public static void setGunBought(int gunSelect) {
		prefs.putBoolean("gunBought" + Integer.toString(gunSelect), true);
		prefs.flush();
	}

	public static void resetGuns() {
		// Clears purchases of guns 2 to 6 only; gun 1 stays owned because getGunBought sets it
		// again on every call.
		for (int n = 2; n <= 6; n++) {
			prefs.putBoolean("gunBought" + Integer.toString(n), false);
			prefs.flush();
		}

	}

	public static int getGameGun() {
		return prefs.getInteger("Game Gun", 1);
	}

	public static void setGameGun(int gunSelect) {
		prefs.putInteger("Game Gun", gunSelect);
		prefs.flush();
	}

	public static int getUp1(int gG) {
		// Each upgrade level defaults to 1 for a gun with nothing saved.
		return prefs.getInteger("gun" + Integer.toString(gG) + "up1", 1);
	}

	public static int getUp2(int gG) {
		return prefs.getInteger("gun" + Integer.toString(gG) + "up2", 1);
	}

	public static int getUp3(int gG) {
		return prefs.getInteger("gun" + Integer.toString(gG) + "up3", 1);
	}

	public static int getUp4(int gG) {
		return prefs.getInteger("gun" + Integer.toString(gG) + "up4", 1);
	}

	public static String getLevelFile(int wave) {
		// Each wave's data sits between letter markers in this sheet: the wave-th 'b' marks the
		// start and the next wave's 'a' marks the end.
		FileHandle File = Gdx.files.internal("levels/levels sheet.txt");
		String f = File.readString();
		int fileLength = f.length();

		int parCount = 0, parCount2 = 0, start = 0, end = 0;
		// For wave 1 the start is two characters after the first 'b', and the end is three
		// characters before the second 'a'; the loop stops as soon as that end is found.
		for (int n = 0; n < fileLength; n++) {
			char C = f.charAt(n);
			if (Character.toString(C).matches("b")) {
				parCount++;
				if (parCount == wave)
					start = n + 2;
			}
			if (Character.toString(C).matches("a")) {
				parCount2++;
				if (parCount2 == wave + 1) {
					end = n - 3;
					break;
				}
			}

		}
		// If the sheet has fewer than wave + 1 'a' characters, end stays 0, and substring then
		// throws whenever start is above 0.
		return f.substring(start, end);
	}

	public static void setMute(boolean b) {
		prefs.putBoolean("Mute", b);
		prefs.flush();
	}

	public static boolean getMute() {
		return prefs.getBoolean("Mute", false);
	}

	//Vibrate
	public static boolean getVibe(){
		return prefs.getBoolean("Vibe", false);
	}
	
	public static void setVibe(boolean b){
		prefs.putBoolean("Vibe", b);
		prefs.flush();
	}
	
	// Music getter
	public static boolean playMusic() {
		// Reads the same Mute key as getMute.
		return prefs.getBoolean("Mute", false);
	}

	public static int getPlayNum() {
		return prefs.getInteger("plays", 1);
	}

	public static String getBonusRound() {
		// Returns the whole bonus file, with no cutting by markers.
		FileHandle File = Gdx.files.internal("levels/bonus.txt");
		String f = File.readString();
		return f;

	}

	
public static void incrementGamePlays(){
	// getInteger without a default gives 0 for a missing key, so the first call stores 1.
	prefs.putInteger("plays", prefs.getInteger("plays") + 1);
	prefs.flush();
}
}
