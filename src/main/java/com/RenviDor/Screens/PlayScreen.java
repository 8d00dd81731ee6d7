/*
 * Runs the between-rounds menu of a libGDX game. The player picks one of six guns from a column,
 * buys locked guns or four kinds of upgrades with the stored score, toggles mute and vibrate,
 * reads wave and money details, and taps play to open a GameScreen. The constructor reads saved
 * state from AssetLoader, builds a LevelManager for the coming round, and lays out every sprite in
 * a 640-wide camera space. Each render frame opens one SpriteBatch and calls the widget methods in
 * a fixed order. Each method polls the touch itself and reads or writes shared fields such as
 * gunSelect, gameGun, cost and upHighlighted.
 */
package com.RenviDor.Screens;

import com.RenviDor.Helper.AssetLoader;
import com.RenviDor.Helper.InputHandler;
import com.RenviDor.Helper.LevelManager;
import com.RenviDor.ObectManagers.Guns;
import com.RenviDor.TD2.game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public class PlayScreen implements Screen{
	
	/**
	 * Set to gameWidth by gameHeight once, at construction; its combined matrix is the batch
	 * projection, and it is also used to unproject every touch.
	 */
	private OrthographicCamera cam;
	/**
	 * Each pressed (Chk) or on/off pair shares one size and position, so whichever matches the
	 * current state is drawn over the same spot.
	 */
	private Sprite play, playChk, buyBtn, buyBtnChk, muteOn, muteOff, vibeOn, vibeOff;
	private Sprite gun1, gun2, gun3, gun4, gun5, gun6, gunBox, gunCase;

	private SpriteBatch batcher;
	private int gameWidth;
	private float gameHeight;
	private Vector2 screen;
	/**
	 * playOn is armed while a press stays inside the play button. Once the finger leaves, outside
	 * is set and keeps the button disarmed until the touch ends, so the button fires only on
	 * release.
	 */
	boolean playOn = false;
	boolean outside = false;
	
	boolean PlayChecked = false;
	
	private Guns guns;
	
	int margin = 3;
	int gunBoxSize = 55;
	
	/**
	 * Same press-and-release pair as playOn and outside, used for the buy button.
	 */
	private boolean buyOn = false;
	private boolean buyoutside = false;
	
	/**
	 * Field initialisers run before the constructor body, so wave and numPlays are already read
	 * when it picks the level file; they are not refreshed afterwards.
	 */
	int wave = AssetLoader.getWave();
	int numPlays = AssetLoader.getPlayNum();
	
	/**
	 * gunSelect is the row shown in gunBox (1 to 6) and may be a locked gun; gameGun is the gun
	 * the round uses, and it is the one whose upgrades are shown and sold.
	 */
	int gunSelect;
	boolean mute;
	/**
	 * touchOn stays true while any touch is held, so mute and vibrate flip only on the first frame
	 * of a press.
	 */
	private boolean touchOn, vibe;
	
	/**
	 * cost is what the buy button currently charges: the list price from gunCost while the
	 * selected gun is locked, otherwise the next-level price of the highlighted upgrade.
	 */
	int keyPress, cost, gameGun;
	private game game;
	/**
	 * Indexed 1 to 6 to match the gun rows; slot 0 is left empty.
	 */
	private String[] gunNames;
	private int[] gunCost;
	
	private Sprite upgradeWindow1, upgradeWindow2, upgradeWindow3, upgradeWindow4;
	private Sprite upgradeHighlighter;
	/**
	 * up1 to up4 cache gameGun's upgrade levels. upHighlighted is 1 to 4 for the touched window,
	 * and any other value lets no upgrade be bought.
	 */
	private int up1, up2, up3, up4, upHighlighted;
	
	/**
	 * One vector is reused by every hit test, and each method overwrites it before reading it.
	 */
	Vector3 touchPos;
	InputHandler input;
	static LevelManager levelManager;
	private Sprite backG;
	
	
	public PlayScreen(game game){
		
		
		
		// Every fifth play, and any wave past 114, loads the bonus round instead of the wave's
		// level file; drawText applies the same test to its labels.
		if (numPlays % 5 == 0 || wave > 114){
			new LevelManager(AssetLoader.getBonusRound());
		} else {
			new LevelManager(AssetLoader.getLevelFile(wave));
		}
		
		mute = AssetLoader.getMute();
		vibe = AssetLoader.getVibe();
		
		keyPress = Keys.BACK;
		this.game = game;
		
		float screenWidth = Gdx.graphics.getWidth();
		float screenHeight = Gdx.graphics.getHeight();
		gameWidth = 640;
		// Width is fixed at 640 units and height follows the aspect ratio: a 1280 by 720 display
		// gives 720 / (1280 / 640) = 360.
		gameHeight = screenHeight / (screenWidth / gameWidth);
		
		guns = new Guns();
		
		touchPos = new Vector3();
		input = new InputHandler();
		Gdx.input.setInputProcessor(input);
		
		screen = new Vector2();
		screen.set(gameWidth, gameHeight);

		cam = new OrthographicCamera();
		cam.setToOrtho(false, gameWidth, gameHeight);
		
		// play and the gun sprites below are AssetLoader's own Sprite objects, not copies, so the
		// sizes and positions set here are written onto them.
		play = AssetLoader.playBtn;
		playChk = new Sprite(AssetLoader.playBtnClick);
		
		// Scales play to 20% of the width (128 units), keeping its aspect. playChk gets the same
		// scale and the corner x of 640 - 128 = 512, so the pressed image covers the button.
		float desiredWidth = gameWidth * 0.2f;
		float scale = desiredWidth / play.getWidth();
		
		play.setSize(play.getWidth() * scale, play.getHeight() * scale);
		play.setPosition(gameWidth - play.getWidth(), 0);
		playChk.setSize(playChk.getWidth() * scale, playChk.getHeight() * scale);
		playChk.setPosition(gameWidth - play.getWidth(), 0);
		
		buyBtn = new Sprite(AssetLoader.buyBtn);
		buyBtnChk = new Sprite(AssetLoader.buyBtnClick);
		// Placed below the lowest upgrade window (y 67), so tapping buy never changes the
		// highlighted upgrade.
		buyBtn.setSize(40,40);
		buyBtn.setPosition(229, 17);
		buyBtnChk.setSize(40,40);
		buyBtnChk.setPosition(229, 17);
		
		muteOn = new Sprite(AssetLoader.muteOn);
		muteOff = new Sprite(AssetLoader.muteOff);
		muteOn.setSize(30, 30);
		// Top-right, 35 units under the top edge; the vibrate icon sits 32 units to its right.
		muteOn.setPosition(gameWidth - 105, gameHeight - 35);
		muteOff.setSize(30, 30);
		muteOff.setPosition(gameWidth - 105, gameHeight - 35);

		vibeOn = new Sprite(AssetLoader.vibeOn);
		vibeOff = new Sprite(AssetLoader.vibeOff);
		vibeOn.setSize(30, 30);
		vibeOn.setPosition(gameWidth - 73, gameHeight - 35);
		vibeOff.setSize(30, 30);
		vibeOff.setPosition(gameWidth - 73, gameHeight - 35);

		gunNames = new String[7];
		gunNames[1] = "Handgun";
		gunNames[2] = "SMG";
		gunNames[3] = "Rifle";
		gunNames[4] = "Shotgun";
		gunNames[5] = "Machine gun";
		gunNames[6] = "RPG";

		gunCost = new int[7];
		gunCost[1] = 0;
		gunCost[2] = 500;
		gunCost[3] = 1200;
		gunCost[4] = 3000;
		gunCost[5] = 5000;
		gunCost[6] = 10000;
		
		gameGun = AssetLoader.getGameGun();
		gunSelect = gameGun;
		
		gun1 = AssetLoader.gun1;
		gun2 = AssetLoader.gun2;
		gun3 = AssetLoader.gun3;
		gun4 = AssetLoader.gun4;
		gun5 = AssetLoader.gun5;
		gun6 = AssetLoader.gun6;
		gunBox = AssetLoader.gunBox;
		gunCase = AssetLoader.gunCase;
		
		gun1.setSize(gunBoxSize, gunBoxSize);
		gun2.setSize(gunBoxSize, gunBoxSize);
		gun3.setSize(gunBoxSize, gunBoxSize);
		gun4.setSize(gunBoxSize, gunBoxSize);
		gun5.setSize(gunBoxSize, gunBoxSize);
		gun6.setSize(gunBoxSize, gunBoxSize);
		gunBox.setSize(gunBoxSize, gunBoxSize);
		
		// Six 55-unit rows plus five 3-unit gaps give 345 units of height; the width 640 / 3 is
		// integer division, so 213.
		gunCase.setSize(gameWidth / 3, gun1.getHeight() * 6 + margin * 5);
		
		// Row i has its bottom at gameHeight - 58 * i, so at height 360 row 1 sits at 302 and row
		// 6 at 12; drawGuns hit-tests with the same formula.
		gun1.setPosition(3, gameHeight - (gun1.getHeight() + margin) * (1));
		gun2.setPosition(3, gameHeight - (gun1.getHeight() + margin) * (2));
		gun3.setPosition(3, gameHeight - (gun1.getHeight() + margin) * (3));
		gun4.setPosition(3, gameHeight - (gun1.getHeight() + margin) * (4));
		gun5.setPosition(3, gameHeight - (gun1.getHeight() + margin) * (5));
		gun6.setPosition(3, gameHeight - (gun1.getHeight() + margin) * (6));
		gunBox.setPosition(3, gameHeight - (gun1.getHeight() + margin) * (gunSelect));
		// Starts just right of the gun column (3 + 55 + 3 = 61) and is bottom-aligned with row 6.
		gunCase.setPosition(gun1.getX() + gun1.getWidth() + margin, gun6.getY());
		
		upgradeWindow1 = new Sprite(AssetLoader.upgradeWindow);
		upgradeWindow1.setSize(gunCase.getWidth() - 10, 58);
		// The four windows use fixed y values 59 apart (244, 185, 126, 67), each 58 tall, whatever
		// gameHeight is. setUpgradeWindow relies on window 1 being the top one and window 4 the
		// bottom one.
		upgradeWindow1.setPosition(gunCase.getX() + 5, 244);
		
		upgradeWindow2 = new Sprite(AssetLoader.upgradeWindow);
		upgradeWindow2.setSize(gunCase.getWidth() - 10, 58);
		upgradeWindow2.setPosition(gunCase.getX() + 5, 185);
		
		upgradeWindow3 = new Sprite(AssetLoader.upgradeWindow);
		upgradeWindow3.setSize(gunCase.getWidth() - 10, 58);
		upgradeWindow3.setPosition(gunCase.getX() + 5, 126);
		
		upgradeWindow4 = new Sprite(AssetLoader.upgradeWindow);
		upgradeWindow4.setSize(gunCase.getWidth() - 10, 58);
		upgradeWindow4.setPosition(gunCase.getX() + 5, 67);
		
		upgradeHighlighter = new Sprite(AssetLoader.upgradeHighlighter);
		upgradeHighlighter.setSize(gunCase.getWidth() - 10, 58);
		// Parked off screen until an upgrade window is touched.
		upgradeHighlighter.setPosition(-1000, -1000);
		
		batcher = new SpriteBatch();
		batcher.setProjectionMatrix(cam.combined);
		
		up1 = AssetLoader.getUp1(gameGun);
		up2 = AssetLoader.getUp2(gameGun);
		up3 = AssetLoader.getUp3(gameGun);
		up4 = AssetLoader.getUp4(gameGun);
		
		backG = new Sprite(AssetLoader.background);
		backG.setSize(gameWidth, 200);
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(81f/255f, 179f/255f, 1f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batcher.begin();
		backG.draw(batcher);
		
		
		// Later calls paint over earlier ones. playButton runs first, so after a screen switch the
		// rest of this frame still draws into this batch.
		playButton();
		drawGuns();
		drawGunCase();
		getGunStats();
		drawText();
		drawOptions();
		
		batcher.end();
		// playButton may have moved on to a GameScreen; this screen's batch is let go once drawn.
		if (game.getScreen() != this) dispose();
		
		// The InputHandler's last keycode is compared with Keys.BACK; on a match, game.setAdds()
		// runs and the app exits.
		if (input.getKeycode() == keyPress){
			game.setAdds();
			Gdx.app.exit();
		}
	}

	private void drawOptions() {
		
		mute();
		
	}

	/**
	 * Hit tests use the on-sprites' bounds, which the off-sprites share, and each toggle is saved
	 * to AssetLoader at once.
	 */
	private void mute() {
		if (Gdx.input.isTouched()){
			touchPos.set(input.getScreenX(), input.getScreenY(), 0);
			cam.unproject(touchPos);

			if (touchPos.x > muteOn.getX() && touchPos.x < muteOn.getX() + muteOn.getWidth() && touchPos.y > muteOn.getY() && touchPos.y < muteOn.getY() + muteOn.getHeight() ) {
				if (!touchOn) {
					mute = !mute;
					AssetLoader.setMute(mute);
				}
			}
			
			if (touchPos.x > vibeOn.getX() && touchPos.x < vibeOn.getX() + vibeOn.getWidth() && touchPos.y > vibeOn.getY() && touchPos.y < vibeOn.getY() + vibeOn.getHeight() ) {
				if (!touchOn) {
					vibe = !vibe;
					AssetLoader.setVibe(vibe);
				}
			}
			
			// Set whether or not an icon was hit, so a held finger dragged onto an icon toggles
			// nothing.
			touchOn = true;
		} else {
			touchOn = false;
		}
		
			// Runs every frame, so the music is paused or resumed to match mute on each render,
			// not only when mute changes.
			if (mute) {
				muteOn.draw(batcher);
				game.pauseMusic();
			} else {
				muteOff.draw(batcher);
				game.playMusic();
			}
			
			if (vibe) {
				vibeOn.draw(batcher);
			} else {
				vibeOff.draw(batcher);
			}
		
	}

	private void drawGunCase() {
		gunCase.draw(batcher);
		upgradeWindow1.draw(batcher);
		upgradeWindow2.draw(batcher);
		upgradeWindow3.draw(batcher);
		upgradeWindow4.draw(batcher);

		
		// A touch moves the highlight even while the gun is locked; in that case the else branch
		// below parks the highlighter off screen again.
		if (Gdx.input.isTouched()){
		touchPos.set(input.getScreenX(), input.getScreenY(), 0);
		cam.unproject(touchPos);
		setUpgradeWindow();
		
		}
		
		// Upgrades are offered only for an owned selected gun and are applied to gameGun. The
		// levels are re-read after buyUpgrades, so a purchase made this frame shows at once.
		if (AssetLoader.getGunBought(gunSelect)){
			buyUpgrades();
			up1 = AssetLoader.getUp1(gameGun);
			up2 = AssetLoader.getUp2(gameGun);
			up3 = AssetLoader.getUp3(gameGun);
			up4 = AssetLoader.getUp4(gameGun);
			printUpgradeOptions();
		} else {
			upgradeHighlighter.setPosition(-1000, -1000);
		}
		
		upgradeHighlighter.draw(batcher);	
	}
	
	/**
	 * Each window shows the stat at the stored level and at the next level, both looked up in Guns
	 * by gameGun and level.
	 */
	private void printUpgradeOptions() {
		
		
		AssetLoader.font.draw(batcher, "Power: ", upgradeWindow1.getX() + 8, upgradeWindow1.getY() +50);
		AssetLoader.font.draw(batcher, guns.getup1(gameGun, AssetLoader.getUp1(gameGun)) + " to " + guns.getup1(gameGun, AssetLoader.getUp1(gameGun)+1), upgradeWindow1.getX() + 8, upgradeWindow1.getY() +25);

		AssetLoader.font.draw(batcher, "Speed: ", upgradeWindow2.getX() + 8, upgradeWindow2.getY() +50);
		AssetLoader.font.draw(batcher, guns.getup2(gameGun, AssetLoader.getUp2(gameGun)) + " to " + guns.getup2(gameGun, AssetLoader.getUp2(gameGun)+1), upgradeWindow2.getX() + 8, upgradeWindow2.getY() +25);
		
		AssetLoader.font.draw(batcher, "Accuracy: ", upgradeWindow3.getX() + 8, upgradeWindow3.getY() +50);
		AssetLoader.font.draw(batcher, guns.getup3(gameGun, AssetLoader.getUp3(gameGun)) + " to " + guns.getup3(gameGun, AssetLoader.getUp3(gameGun)+1), upgradeWindow3.getX() + 8, upgradeWindow3.getY() +25);
		
		AssetLoader.font.draw(batcher, "Reload: ", upgradeWindow4.getX() + 8, upgradeWindow4.getY() +50);
		AssetLoader.font.draw(batcher, guns.getup4(gameGun, AssetLoader.getUp4(gameGun)) + " to " + guns.getup4(gameGun, AssetLoader.getUp4(gameGun)+1), upgradeWindow4.getX() + 8, upgradeWindow4.getY() +25);
		
	}



	/**
	 * Only cases 1 to 4 sell, and only while that level is below 6, so 6 is the top level. On a
	 * sale the score drops by cost, the raised level is saved with the other three, and cost moves
	 * to the next price. Example: up1 = 2, cost 300 and a score of 1000 leave 700 and up1 = 3.
	 */
	private void buyUpgrades() {
		switch (upHighlighted) {
		case 1:
		{
			if (up1 < 6){
				if (buyButton(cost)){
					// Cleared so the same release cannot buy again on the next frame.
					buyOn = false;
					if (cost <= AssetLoader.getScore()){
						AssetLoader.resetScore(AssetLoader.getScore() - cost);
						AssetLoader.setGunUps(gameGun, up1 + 1, up2, up3, up4);
						cost = guns.getup1Cost(gameGun, AssetLoader.getUp1(gameGun));
					}
				}
			}
		} break;
		
		case 2:
		{
			if (up2 < 6){
				if (buyButton(cost)){
					buyOn = false;
					if (cost <= AssetLoader.getScore()){
						AssetLoader.resetScore(AssetLoader.getScore() - cost);
						AssetLoader.setGunUps(gameGun, up1, up2 + 1, up3, up4);
						cost = guns.getup2Cost(gameGun, AssetLoader.getUp2(gameGun));
					}
				}
			}
		} break;
		
		case 3:
		{
			if (up3 < 6){
				if (buyButton(cost)){
					buyOn = false;
					if (cost <= AssetLoader.getScore()){
						AssetLoader.resetScore(AssetLoader.getScore() - cost);
						AssetLoader.setGunUps(gameGun, up1, up2, up3 + 1, up4);
						cost = guns.getup3Cost(gameGun, AssetLoader.getUp3(gameGun));
					}
				}
			}
		} break;
		
		case 4:
		{
			if (up4 < 6){
				if (buyButton(cost)){
					buyOn = false;
					if (cost <= AssetLoader.getScore()){
						AssetLoader.resetScore(AssetLoader.getScore() - cost);
						AssetLoader.setGunUps(gameGun, up1, up2, up3, up4 + 1);
						cost = guns.getup4Cost(gameGun, AssetLoader.getUp4(gameGun));
					}
				}
			}
		} break;
			
		default:	
			break;
		}
		
	}

	/**
	 * The outer test spans all four windows, from window 4's bottom to window 1's top. Window 1 is
	 * taken first, and the inner tests replace it with 2, 3 or 4. A touch at y 200 lies in window
	 * 2 (185 to 243), so upHighlighted becomes 2; a touch in the one-unit gap between windows
	 * keeps window 1.
	 */
	private void setUpgradeWindow() {
		
			if (touchPos.x > upgradeWindow1.getX() && touchPos.x < upgradeWindow1.getX() + upgradeWindow1.getWidth() && 
				touchPos.y > upgradeWindow4.getY() && touchPos.y < upgradeWindow1.getY() + upgradeWindow1.getHeight()){
				upgradeHighlighter.setPosition(upgradeWindow1.getX(), upgradeWindow1.getY());
				upHighlighted = 1;
				cost = guns.getup1Cost(gameGun, AssetLoader.getUp1(gameGun));
				
				if (touchPos.x > upgradeWindow2.getX() && touchPos.x < upgradeWindow2.getX() + upgradeWindow2.getWidth() &&
					touchPos.y > upgradeWindow2.getY() && touchPos.y < upgradeWindow2.getY()+ upgradeWindow2.getHeight()){
					upgradeHighlighter.setPosition(upgradeWindow2.getX(), upgradeWindow2.getY());
					cost = guns.getup2Cost(gameGun, AssetLoader.getUp2(gameGun));
					upHighlighted = 2;
				} else if (touchPos.x > upgradeWindow3.getX() && touchPos.x < upgradeWindow3.getX() + upgradeWindow3.getWidth() && 
						   touchPos.y > upgradeWindow3.getY() && touchPos.y < upgradeWindow3.getY() + upgradeWindow3.getHeight()){
					upgradeHighlighter.setPosition(upgradeWindow3.getX(), upgradeWindow3.getY());
					cost = guns.getup3Cost(gameGun, AssetLoader.getUp3(gameGun));
					upHighlighted = 3;
				} else if (touchPos.x > upgradeWindow4.getX() && touchPos.x < upgradeWindow4.getX() + upgradeWindow4.getWidth() && 
						   touchPos.y > upgradeWindow4.getY() && touchPos.y < upgradeWindow4.getY() + upgradeWindow4.getHeight()){
					upgradeHighlighter.setPosition(upgradeWindow4.getX(), upgradeWindow4.getY());
					cost = guns.getup4Cost(gameGun, AssetLoader.getUp4(gameGun));
					upHighlighted = 4;
				}
			}
		
	}

	/**
	 * For a locked gun, cost becomes its list price and the buy button is offered. A completed buy
	 * marks the gun owned, takes the money, makes it the round's gun and points cost at its first
	 * upgrade.
	 */
	private void getGunStats() {
		AssetLoader.font.draw(batcher, gunNames[gunSelect], 68, gameHeight - 29);
		
		if (!AssetLoader.getGunBought(gunSelect)){
			cost = gunCost[gunSelect];
			if (buyButton(cost)){
				buyOn = false;
			
				AssetLoader.setGunBought(gunSelect);
				AssetLoader.resetScore(AssetLoader.getScore()- cost);
				AssetLoader.setGameGun(gunSelect);
				gameGun = gunSelect;
				
				cost = guns.getup1Cost(gameGun, AssetLoader.getUp1(gameGun));
			}
		}
		
		
		
	}

	/**
	 * Draws the button and price on every call, so it appears only while a caller offers a
	 * purchase. It returns true on the frame after a press that stayed on the button ends, and
	 * only if the score is at least Cost. Sliding off sets buyoutside, which blocks re-arming
	 * until the finger lifts.
	 */
	private boolean buyButton(int Cost) {
		
		buyBtn.draw(batcher);
		AssetLoader.font.draw(batcher, "Cost: " + Integer.toString(Cost), 68, 40);
		
		if (Gdx.input.isTouched()){
			touchPos.set(input.getScreenX(), input.getScreenY(), 0);
			cam.unproject(touchPos);
		
			if (touchPos.x > buyBtn.getX() && touchPos.x < buyBtn.getX() + buyBtn.getWidth() && 
					touchPos.y > buyBtn.getY() && touchPos.y < buyBtn.getY() + buyBtn.getHeight()){

				if (!buyoutside){
					buyBtnChk.draw(batcher);
					buyOn = true;
				}
			} else {
				buyOn = false;
				buyoutside = true;
			}
		} else if (buyOn) {
			if (AssetLoader.getScore() >= Cost) {
				return true;
			}
		} else {
			buyoutside = false;
		}
		
		return false;
	}

	private void drawGuns() {
		
		gun1.draw(batcher);
		gun2.draw(batcher);
		gun3.draw(batcher);
		gun4.draw(batcher);
		gun5.draw(batcher);
		gun6.draw(batcher);
		
		if (Gdx.input.isTouched()){
			touchPos.set(input.getScreenX(), input.getScreenY(), 0);
			cam.unproject(touchPos);
			
			// Only touches in the gun column, left of x 58, select a gun.
			if (touchPos.x < gun1.getX() + gun1.getWidth()){
			
				// Only the row under the finger matches: its bottom edge is below the touch and the
				// row above's is not. With a height of 360, y 250 gives i = 2 (360 - 116 = 244). A
				// touch above gun1 still selects 1.
				for (int i = 6; i >= 1; i--){
					if (touchPos.y > gameHeight - (gun1.getHeight() + margin) * i
							&& touchPos.y <= gameHeight - (gun1.getHeight() + margin) * (i - 1)){
						gunSelect = i;
						AssetLoader.setGun(gunSelect);
						Gdx.app.log("location", Float.toString(touchPos.y) + " " + Integer.toString(AssetLoader.getGun()));
						
						// Selecting a locked gun only moves the box; gameGun changes only for an
						// owned gun. upHighlighted = 6 matches no upgrade case, so nothing can be
						// bought until a window is touched again.
						if (AssetLoader.getGunBought(gunSelect)){
							gameGun = gunSelect;
							AssetLoader.setGameGun(gameGun);
							cost = guns.getup1Cost(gameGun, AssetLoader.getUp1(gameGun));
							upHighlighted = 6;
							
							up1 = AssetLoader.getUp1(gameGun);
							up2 = AssetLoader.getUp2(gameGun);
							up3 = AssetLoader.getUp3(gameGun);
							up4 = AssetLoader.getUp4(gameGun);
						}
					}
				}
			}
		}
			
		
		// Repositioned every frame so the box follows gunSelect.
		gunBox.setPosition(3, gameHeight - (gun1.getHeight() + margin) * gunSelect);
		gunBox.draw(batcher);
	}

	/**
	 * Text starts 300 units left of the right edge, with rows 25 apart. tillBonus counts the plays
	 * left in the cycle: numPlays 7 gives 5 - 2 = 3. The wave number is read live from
	 * AssetLoader, while the enemy count uses the wave read at construction.
	 */
	private void drawText() {
		int tillBonus = 5 - numPlays % 5;
		AssetLoader.font.draw(batcher, "Current Gun: " + gunNames[gameGun] , screen.x - 300, screen.y - 50);
		AssetLoader.font.draw(batcher, "Money: " + AssetLoader.getScore() , screen.x - 300, screen.y - 75);
		if (numPlays % 5 == 0 || wave > 114){
			AssetLoader.font.draw(batcher, "Wave: BONUS!!", screen.x - 300, screen.y - 100);
			AssetLoader.font.draw(batcher, "Enemies: " + Integer.toString(LevelManager.getEnemySum(AssetLoader.getBonusRound())), screen.x - 300, screen.y - 125);
			AssetLoader.font.draw(batcher, "Next Bonus : NOW!", screen.x - 300, screen.y - 150);
		} else {
			AssetLoader.font.draw(batcher, "Wave: " + AssetLoader.getWave(), screen.x - 300, screen.y - 100);
			AssetLoader.font.draw(batcher, "Enemies: " + LevelManager.getEnemySum(AssetLoader.getLevelFile(wave)), screen.x - 300, screen.y - 125);
			AssetLoader.font.draw(batcher, "Next Bonus : " + tillBonus + " rounds", screen.x - 300, screen.y - 150);
		}
	}

	private void playButton() {
		play.draw(batcher);
		
		if (Gdx.input.isTouched()) {
			touchPos.set(input.getScreenX(), input.getScreenY(), 0);
			cam.unproject(touchPos);
				
			// Same rectangle as play's placement: the bottom-right corner, play's width wide and
			// play's height tall.
			if (touchPos.x > gameWidth - play.getWidth() && touchPos.x < gameWidth && touchPos.y > 0 && touchPos.y < play.getHeight()){

				if(!outside) {
					playChk.draw(batcher);
					playOn = true;
				}
				} else {
					playOn = false;
					outside = true;
				}
		} else if (playOn) {
			// A new GameScreen is built each time this fires; render then notices the screen has
			// changed.
			game.setScreen(new GameScreen(game));
		} else {
			outside = false;
		}
		
		
		
	}

	@Override
	public void resize(int width, int height){
		
	}

	@Override
	public void show() {
		
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		// Only the batch is released; Sprite has no dispose method, and the textures come from
		// AssetLoader.
		batcher.dispose();
	}
	
	
	

}
