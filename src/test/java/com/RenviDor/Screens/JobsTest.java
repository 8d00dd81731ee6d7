/*
 * Plays the game through its screens with taps in world units, keys and frame steps from
 * GameHarness, and checks what the player sees or gets: screen changes, text the font writes,
 * sounds, vibration, ad requests and saved progress. Each test starts from a new save, so money is
 * 100, the wave 1 and only gun 1 is bought.
 */
package com.RenviDor.Screens;

import static com.RenviDor.GameHarness.gunRow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.timeout;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.RenviDor.GameHarness;
import com.RenviDor.Helper.AssetLoader;
import com.RenviDor.Helper.LevelManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import org.junit.jupiter.api.Test;

/** One test a job of ../shared/JOBS.md, through game, SplashScreen, PlayScreen and GameScreen. */
class JobsTest extends GameHarness.Started {
	/**
	 * World points of the shop's buy and play buttons, and the x of the upgrade windows, whose
	 * rows are tapped at y 270, 210 and 90.
	 */
	static final float BUY_X = 249, BUY_Y = 37, PLAY_X = 600, PLAY_Y = 30, UPGRADE_X = 150;

	/** Holds a touch on the spot where infantry walk and park until an enemy dies. */
	void shootUntilAKill() {
		int left = h.game.getEnemiesLeft();
		h.touch(110, 70);
		// 1800 frames of 1/30 s cap the wait at 60 s; exactly one kill is then expected.
		for (int i = 0; i < 1800 && h.game.getEnemiesLeft() == left; i++)
			h.frames(1);
		h.release();
		assertEquals(left - 1, h.game.getEnemiesLeft());
	}

	@Test void j1StartLoadsAssetsShowsTheLogoThenTheShop() {
		assertNotNull(AssetLoader.gunCase);
		assertNotNull(AssetLoader.vibeOff);
		assertEquals(512, AssetLoader.logo.getRegionWidth());
		assertTrue(h.game.getScreen() instanceof SplashScreen);
		// At 1.5 s the splash is still up; by 2.5 s its two seconds have passed.
		h.seconds(1.5f);
		assertTrue(h.game.getScreen() instanceof SplashScreen);
		h.seconds(1);
		assertTrue(h.game.getScreen() instanceof PlayScreen);
	}

	@Test void j2TapOnARowSelectsThatGunAndABoughtGunBecomesTheGameGun() {
		h.toShop();
		AssetLoader.setGunBought(5);
		// Gun 3 is not bought, so tapping its row selects it for the panel while the game gun
		// stays the handgun; gun 5, being bought, becomes the game gun.
		h.tap(30, gunRow(3));
		assertEquals(3, AssetLoader.getGun());
		assertEquals(1, AssetLoader.getGameGun());
		assertTrue(h.wrote("Rifle", "Current Gun: Handgun"));
		h.tap(30, gunRow(5));
		assertEquals(5, AssetLoader.getGameGun());
		assertTrue(h.wrote("Machine gun", "Current Gun: Machine gun"));
	}

	@Test void j3BuyButtonBuysTheGunOnlyWithEnoughMoney() {
		h.toShop();
		h.tap(30, gunRow(2));
		assertTrue(h.wrote("Cost: 500"));
		// Gun 2 costs 500 and the new save holds 100, so nothing is bought or spent.
		h.tap(BUY_X, BUY_Y);
		assertFalse(AssetLoader.getGunBought(2));
		assertEquals(100, AssetLoader.getScore());

		AssetLoader.resetScore(1300);
		h.tap(BUY_X, BUY_Y);
		assertTrue(AssetLoader.getGunBought(2));
		assertEquals(800, AssetLoader.getScore());
		assertEquals(2, AssetLoader.getGameGun());

		h.tap(30, gunRow(6));
		// Gun 6 is not bought with 800 left; gun 4 then takes all 3000.
		h.tap(BUY_X, BUY_Y);
		assertFalse(AssetLoader.getGunBought(6));
		h.tap(30, gunRow(4));
		AssetLoader.resetScore(3000);
		h.tap(BUY_X, BUY_Y);
		assertTrue(AssetLoader.getGunBought(4));
		assertEquals(0, AssetLoader.getScore());
		assertEquals(4, AssetLoader.getGameGun());
	}

	@Test void j4UpgradeWindowsShowTheirCostAndBuyingRaisesTheLevel() {
		h.toShop();
		AssetLoader.resetScore(1000);
		h.tap(UPGRADE_X, 270);
		// Upgrade 1 of gun 1 from level 1 costs 50 and raises 50 to 60; after buying, the window
		// moves on to 60 to 90 for 100.
		assertTrue(h.wrote("Cost: 50", "50 to 60"));
		h.tap(BUY_X, BUY_Y);
		assertEquals(2, AssetLoader.getUp1(1));
		assertEquals(950, AssetLoader.getScore());
		h.frames(1);
		assertTrue(h.wrote("60 to 90", "Cost: 100"));

		h.tap(UPGRADE_X, 90);
		assertTrue(h.wrote("Cost: 60", "1.5 to 1.3"));
		h.tap(BUY_X, BUY_Y);
		assertEquals(2, AssetLoader.getUp4(1));
		assertEquals(890, AssetLoader.getScore());
		assertTrue(h.wrote("1.3 to 1.1"));

		// At level 6 the second upgrade is at the top, so buying neither raises it nor spends.
		AssetLoader.setGunUps(1, 2, 6, 6, 2);
		h.tap(UPGRADE_X, 210);
		h.tap(BUY_X, BUY_Y);
		assertEquals(6, AssetLoader.getUp2(1));
		assertEquals(890, AssetLoader.getScore());
	}

	@Test void j5MuteAndVibrationFlipOncePerTapAndMutePausesTheMusic() {
		h.toShop();
		verify(AssetLoader.music).play();
		// A touch held over five frames flips mute only once.
		h.touch(550, 340);
		h.frames(5);
		h.release();
		h.frames(1);
		assertTrue(AssetLoader.getMute());
		verify(AssetLoader.music).pause();
		h.tap(550, 340);
		assertFalse(AssetLoader.getMute());
		verify(AssetLoader.music, times(2)).play();
		h.tap(582, 340);
		assertTrue(AssetLoader.getVibe());
		h.tap(582, 340);
		assertFalse(AssetLoader.getVibe());
	}

	@Test void j6TextPanelShowsGunMoneyWaveEnemiesAndTheBonus() {
		h.toShop();
		h.frames(1);
		assertTrue(h.wrote("Current Gun: Handgun", "Money: 100", "Wave: 1",
				"Enemies: " + LevelManager.getEnemySum(AssetLoader.getLevelFile(1)), "Next Bonus : 4 rounds"));
		for (int i = 0; i < 5; i++)
			AssetLoader.incrementGamePlays();
		h.game.setScreen(new PlayScreen(h.game));
		h.frames(1);
		assertTrue(h.wrote("Wave: BONUS!!", "Enemies: " + LevelManager.getEnemySum(AssetLoader.getBonusRound()),
				"Next Bonus : NOW!"));
		// past the last wave of the sheet every play is the bonus round
		AssetLoader.incrementGamePlays();
		AssetLoader.setWave(115);
		h.game.setScreen(new PlayScreen(h.game));
		h.frames(1);
		assertTrue(h.wrote("Wave: BONUS!!", "Next Bonus : NOW!"));
	}

	@Test void j7PlayStartsTheSavedWaveOrTheBonusRound() {
		h.toShop();
		h.tap(PLAY_X, PLAY_Y);
		assertTrue(h.game.getScreen() instanceof GameScreen);
		assertEquals(LevelManager.getEnemySum(AssetLoader.getLevelFile(1)), h.game.getEnemiesLeft());

		// Opening the first round counted one play; four more reach five, the count at which j6
		// shows the bonus.
		for (int i = 0; i < 4; i++)
			AssetLoader.incrementGamePlays();
		h.game.setScreen(new PlayScreen(h.game));
		h.tap(PLAY_X, PLAY_Y);
		int bonus = LevelManager.getEnemySum(AssetLoader.getBonusRound());
		assertEquals(bonus, h.game.getEnemiesLeft());

		AssetLoader.setWave(115);
		h.game.setScreen(new PlayScreen(h.game));
		h.tap(PLAY_X, PLAY_Y);
		assertEquals(bonus, h.game.getEnemiesLeft());
	}

	@Test void j8BackInTheShopAsksForAnAdAndExits() {
		h.toShop();
		// InputHandler turns Escape into Back; the shop then requests an ad and the app shuts
		// down, and the host's dispose is awaited for up to 2 s.
		h.key(Keys.ESCAPE);
		h.frames(1);
		verify(h.ads).showAds(1);
		verify(h.host, timeout(2000)).dispose();
	}

	@Test void j9EnemiesOfEveryKindComeAndHurtTheFort() {
		AssetLoader.setWave(20);
		AssetLoader.setVibe(true);
		h.toShop();
		h.tap(PLAY_X, PLAY_Y);
		String map = AssetLoader.getLevelFile(20);
		for (char kind : "12346".toCharArray())
			assertTrue(map.indexOf(kind) > 0);
		assertEquals(LevelManager.getEnemySum(map), h.game.getEnemiesLeft());
		h.seconds(30);
		// 30 s must cost the fort at least a bomber's 200 plus 25.
		assertTrue(GameScreen.fortHealth <= 1000 - 200 - 25, "fort health " + GameScreen.fortHealth);
		verify(Gdx.input, atLeastOnce()).vibrate(300);
		// Short 300 ms vibrations happen at least once and a 1000 ms one exactly once.
		verify(Gdx.input).vibrate(1000);
		assertTrue(h.game.getEnemiesLeft() < LevelManager.getEnemySum(map));
	}

	@Test void j10TouchesFireTheGameGunAndKillsPay() {
		AssetLoader.setGunBought(6);
		AssetLoader.setGameGun(6);
		h.toShop();
		h.tap(PLAY_X, PLAY_Y);
		shootUntilAKill();
		// With the rocket gun only missile and explosion sounds play.
		verify(AssetLoader.missile, atLeastOnce()).play(2f);
		verify(AssetLoader.explode, atLeastOnce()).play(3f);
		verify(AssetLoader.gunShot, never()).play(2f);
		// the first play count is one past a multiple of five: kills pay five times
		assertEquals(100 + 11 * 5, AssetLoader.getScore());

		AssetLoader.setGunBought(4);
		AssetLoader.setGameGun(4);
		h.game.setScreen(new GameScreen(h.game));
		h.seconds(3);
		h.tap(300, 200);
		verify(AssetLoader.gunShot, times(6)).play(2f);
	}

	@Test void j11BackPausesAndThePauseMenuResumesOrGoesToTheShop() {
		h.toShop();
		h.tap(PLAY_X, PLAY_Y);
		h.seconds(2);
		h.key(Keys.BACK);
		// While paused a tap at y 100 fires nothing; a second Back resumes, and the same tap then
		// fires once.
		h.frames(3);
		h.tap(300, 100);
		verify(AssetLoader.gunShot, never()).play(anyFloat());
		h.key(Keys.BACK);
		h.frames(1);
		h.tap(300, 100);
		verify(AssetLoader.gunShot).play(2f);

		h.seconds(2);
		h.key(Keys.BACK);
		h.frames(1);
		// The pause menu item at y 250 resumes as well.
		h.tap(300, 250);
		h.tap(300, 100);
		verify(AssetLoader.gunShot, times(2)).play(2f);

		h.key(Keys.BACK);
		h.frames(1);
		// The item at y 170 leaves for the shop.
		h.tap(300, 170);
		assertTrue(h.game.getScreen() instanceof PlayScreen);
	}

	@Test void j12AWonRoundRaisesTheWaveALostOneKeepsIt() {
		AssetLoader.setGunBought(3);
		AssetLoader.setGunUps(3, 6, 1, 6, 6);
		AssetLoader.setGameGun(3);
		h.toShop();
		h.tap(PLAY_X, PLAY_Y);
		for (int i = 0; i < 3; i++)
			shootUntilAKill();
		h.seconds(1);
		assertTrue(h.game.getScreen() instanceof GameScreen);
		// The won round stays about a second more and is gone by 2.2 s, saving wave 2 and
		// requesting an ad.
		h.seconds(1.2f);
		assertTrue(h.game.getScreen() instanceof PlayScreen);
		assertEquals(2, AssetLoader.getWave());
		verify(h.ads).showAds(1);

		h.tap(PLAY_X, PLAY_Y);
		// This round ends in the shop within 2.2 s without raising the wave, and the second ad
		// request carries 2.
		GameScreen.setFortHealth(1000);
		h.seconds(2.2f);
		assertTrue(h.game.getScreen() instanceof PlayScreen);
		assertEquals(2, AssetLoader.getWave());
		verify(h.ads).showAds(2);
	}

	@Test void j13ProgressSurvivesARestart() {
		h.toShop();
		AssetLoader.resetScore(600);
		h.tap(30, gunRow(2));
		h.tap(BUY_X, BUY_Y);
		h.tap(UPGRADE_X, 270);
		h.tap(BUY_X, BUY_Y);
		h.tap(550, 340);
		h.tap(582, 340);
		AssetLoader.setWave(7);
		for (int i = 0; i < 3; i++)
			AssetLoader.incrementGamePlays();
		h.exit();

		// A new harness on the same directory reloads the preferences, so every change above must
		// have been saved.
		h = new GameHarness(dir);
		assertTrue(AssetLoader.getGunBought(2));
		assertEquals(2, AssetLoader.getGameGun());
		assertEquals(2, AssetLoader.getUp1(2));
		// The 600 paid 500 for gun 2 and 100 for its first upgrade, leaving 0.
		assertEquals(0, AssetLoader.getScore());
		assertTrue(AssetLoader.getMute());
		assertTrue(AssetLoader.getVibe());
		assertEquals(7, AssetLoader.getWave());
		assertEquals(3, AssetLoader.getPlayNum());
	}
}
