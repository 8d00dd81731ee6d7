/*
 * Drives Guns, Bullet, EnemyBullet and the enemy managers one at a time, outside game's render
 * loop. Each test first builds a GameScreen, which sets the play area and counts a play; Manager
 * reaches one enemy manager only through reflection, and boxes reads the position and size of what
 * is drawn on a mocked SpriteBatch, so spawns, parking and shots can be counted.
 */
package com.RenviDor.ObectManagers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;

import com.RenviDor.GameHarness;
import com.RenviDor.Helper.AssetLoader;
import com.RenviDor.Screens.GameScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;
import org.mockito.invocation.Invocation;

/** The rules of Guns, Bullet, EnemyBullet and the five enemy managers that game joins. */
class ObjectRulesTest extends GameHarness.Started {
	static final float DT = GameHarness.DELTA;

	@BeforeEach void startRound() {
		// a round sets the screen size that shots are kept within; two plays leave kills unbonused
		new GameScreen(h.game);
		AssetLoader.incrementGamePlays();
	}

	/** The manager of one enemy digit, built as game builds it, called through its public methods. */
	static class Manager {
		final Object enemy;

		Manager(char digit) {
			switch (digit) {
			// Each manager gets its textures, the 640 x 360 world size and its final or shot
			// image; any digit other than 1 to 4 builds the Enemy6 manager.
			case '1': enemy = new Enemy1(AssetLoader.enemyOneTexture, 640, 360, AssetLoader.enemyOneFinal, AssetLoader.enemyShot); break;
			case '2': enemy = new Enemy2(AssetLoader.enemyTwoTexture, 640, 360, AssetLoader.explosion, null); break;
			case '3': enemy = new Enemy3(AssetLoader.enemyThreeTexture, 640, 360, AssetLoader.enemyThreeFinal, AssetLoader.enemyShot); break;
			case '4': enemy = new Enemy4(AssetLoader.enemyFourTexture, 640, 360, AssetLoader.enemyFourFinal, AssetLoader.enemyShot); break;
			default: enemy = new Enemy6(AssetLoader.enemySixTexture, 640, 360, AssetLoader.enemySixTexture, AssetLoader.tankShot);
			}
		}

		/**
		 * Takes the first public method whose name and argument count match, so overloads of equal
		 * count are not told apart; an exception inside the method fails with that cause, and no
		 * match fails with the name.
		 */
		Object call(String name, Object... args) {
			try {
				for (Method m : enemy.getClass().getMethods())
					if (m.getName().equals(name) && m.getParameterCount() == args.length)
						return m.invoke(enemy, args);
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e.getCause());
			}
			throw new AssertionError(name);
		}

		void frame() {
			call("update", DT);
			call("CollisionDetection");
		}

		int left() {
			return (Integer) call("getEnemyNum");
		}

		/** x, y, width and height of each enemy drawn walking or parked. */
		List<float[]> drawn() {
			SpriteBatch batch = mock(SpriteBatch.class);
			call("draw", batch);
			return boxes(batch);
		}
	}

	/**
	 * SpriteBatch's ten-argument draw takes a region, x, y, origin x and y, width, height, two
	 * scales and a rotation, so arguments 1, 2, 5 and 6 form the box; other draw calls are
	 * skipped.
	 */
	static List<float[]> boxes(SpriteBatch batch) {
		List<float[]> boxes = new ArrayList<>();
		for (Invocation i : mockingDetails(batch).getInvocations())
			if (i.getArguments().length == 10)
				boxes.add(new float[] {i.getArgument(1), i.getArgument(2), i.getArgument(5), i.getArgument(6)});
		return boxes;
	}

	static int enemyShots() {
		SpriteBatch batch = mock(SpriteBatch.class);
		EnemyBullet.draw(batch);
		return boxes(batch).size();
	}

	/** Fires a strong fast rifle at the middle of the first enemy drawn until one dies. */
	static void kill(Manager m) {
		// Top levels on gun 3, the rifle, make each shot strong and fast to reload; the loop stops
		// at the first kill or after 300 frames, about 10 s.
		AssetLoader.setGunUps(3, 6, 6, 6, 6);
		Bullet rifle = new Bullet(AssetLoader.bulletTexture, AssetLoader.rocketTexture, AssetLoader.explosion, 3);
		int left = m.left();
		for (int i = 0; i < 300 && m.left() == left; i++) {
			float[] box = m.drawn().get(0);
			if (rifle.canShoot())
				rifle.Shoot(box[0] + box[2] / 2, box[1] + box[3] / 2, 640, 360);
			rifle.update(DT);
			m.frame();
		}
		rifle.dispose();
	}

	@Test void gunTablesGiveTheLevelsStatsAndTheNextLevelsPrice() {
		Guns guns = new Guns();
		// Arguments are gun then level: gun 1's upgrade 1 at level 2 costs 100, the price j4 shows
		// for its second purchase.
		assertEquals(335, guns.getup1(3, 4));
		assertEquals(80f, guns.getup2(2, 6));
		assertEquals(98.5f, guns.getup3(1, 3));
		assertEquals(0.1f, guns.getup4(2, 6));
		assertEquals(2.5f, guns.getup4(3, 1));
		assertEquals(100, guns.getup1Cost(1, 2));
		assertEquals(1000, guns.getup2Cost(6, 1));
		assertEquals(400, guns.getup3Cost(1, 4));
		assertEquals(1300, guns.getup4Cost(2, 5));
		// past the top level no price is found and the last one stays
		assertEquals(1300, guns.getup1Cost(1, 6));
	}

	@Test void bulletReloadsOnItsGunsClockAndAHitRemovesTheShot() {
		Bullet handgun = new Bullet(AssetLoader.bulletTexture, AssetLoader.rocketTexture, AssetLoader.explosion, 1);
		// Disposing first leaves only this test's shot for the static hit checks.
		handgun.dispose();
		handgun.Shoot(600, 177, 640, 360);
		assertFalse(handgun.canShoot());
		handgun.update(0.75f);
		// reload is the share of the reload time passed: 0.75 s of the handgun's 1.5 s gives 0.5.
		assertEquals(0.5f, handgun.reload(), 0.001f);
		assertFalse(handgun.canShoot());
		// 0.75 + 0.8 = 1.55 s passes 1.5 s, so it may fire again and reload stays at 1.
		handgun.update(0.8f);
		assertTrue(handgun.canShoot());
		assertEquals(1f, handgun.reload());

		Rectangle onTheShot = new Rectangle(40, 170, 20, 20);
		assertTrue(Bullet.hitsEnemy(onTheShot));
		assertFalse(Bullet.hitsEnemy(onTheShot));
	}

	@Test void rocketsLeaveAnExplosionThatHurtsOnlyNearbyAndOnlyForAWhile() {
		Bullet rpg = new Bullet(AssetLoader.bulletTexture, AssetLoader.rocketTexture, AssetLoader.explosion, 6);
		rpg.dispose();
		rpg.Shoot(600, 177, 640, 360);
		Rectangle near = new Rectangle(60, 180, 10, 10);
		assertFalse(Bullet.inBlastRadius(near));
		assertTrue(Bullet.hitsEnemy(new Rectangle(40, 170, 20, 20)));
		assertEquals(250, Bullet.getPower());
		assertTrue(Bullet.inBlastRadius(near));
		// The explosion's timer runs in draw: about 63 draws of 1/30 s cover 2.1 s, after which
		// even the near box is outside the blast.
		assertFalse(Bullet.inBlastRadius(new Rectangle(600, 300, 10, 10)));
		SpriteBatch batch = mock(SpriteBatch.class);
		for (float t = 0; t < 2.1f; t += DT)
			rpg.draw(batch);
		assertFalse(Bullet.inBlastRadius(near));
	}

	static int fortHealth() throws ReflectiveOperationException {
		Field health = GameScreen.class.getDeclaredField("fortHealth");
		health.setAccessible(true);
		return health.getInt(null);
	}

	@Test void enemyShotPastTheFortWallHitsTheFort() throws Exception {
		EnemyBullet.dispose();
		EnemyBullet.setFatalHit(false);
		// The last argument is the damage: health drops by exactly 40 once the shot crosses, by
		// the third update but not after the first.
		new EnemyBullet(AssetLoader.enemyShot).fire(25, 50, 40);
		EnemyBullet.update(DT);
		assertFalse(EnemyBullet.getFatalHit());
		EnemyBullet.update(DT);
		EnemyBullet.update(DT);
		int health = fortHealth();
		assertTrue(EnemyBullet.getFatalHit());
		assertEquals(health - 40, fortHealth());
		assertEquals(0, enemyShots());
		EnemyBullet.setFatalHit(false);
	}

	/**
	 * Per digit: the x the lead enemy parks at, its firing clock in seconds and what one kill
	 * pays.
	 */
	@ParameterizedTest
	@CsvSource({"1, 100, 1.25, 11", "3, 199, 0.5, 40", "4, 500, 2, 11", "6, 100, 2, 100"})
	void shootersSpawnOneSlotEachStepParkFireOnTheirClockAndPayWhenKilled(char digit, int stop, float clock, int money) {
		Manager m = new Manager(digit);
		EnemyBullet.dispose();
		m.call("newWave", null, "0" + digit + "0" + digit + "00");
		assertEquals(2, m.left());

		int first = -1, second = -1;
		for (int f = 1; second < 0; f++) {
			m.frame();
			int n = m.drawn().size();
			if (n == 1 && first < 0) first = f;
			if (n == 2) second = f;
		}
		assertTrue(first <= 0.75f / DT, "first spawn at frame " + first);
		// two slots apart: 1.4 s, each slot read on the first frame past its 0.7 s
		assertEquals(1.4f, (second - first) * DT, 0.1f);

		float[] lead;
		do {
			m.frame();
			lead = m.drawn().get(0);
		} while (lead[0] > stop);
		// The loop exits on the first frame at or left of stop, and the lead must then be less
		// than 2 units left of it.
		assertTrue(lead[0] > stop - 2);
		int shots = enemyShots();
		// Four clocks of frames, e.g. a 1.25 s clock gives round(5 / (1/30)) = 150 frames, over
		// which the lead must not move.
		for (int f = 0; f < Math.round(4 * clock / DT); f++)
			m.frame();
		assertEquals(lead[0], m.drawn().get(0)[0]);
		// both parked enemies fire three or four times in four of their clocks
		assertEquals(7, enemyShots() - shots, 1);

		int score = AssetLoader.getScore();
		kill(m);
		assertEquals(1, m.left());
		// With this round's play count the kill pays its plain amount.
		assertEquals(score + money, AssetLoader.getScore());
		EnemyBullet.dispose();
	}

	@Test void suicideBomberBlowsUpAtTheFortAndPaysWhenKilled() throws Exception {
		Manager m = new Manager('2');
		Enemy2 bomber = (Enemy2) m.enemy;
		m.call("newWave", null, "020200");
		assertEquals(2, m.left());
		while (m.left() == 2)
			m.frame();
		// The enemy still drawn is beyond x = 20.
		assertTrue(m.drawn().get(0)[0] > 20);
		int health = fortHealth();
		assertTrue(bomber.getFatalHit());
		// A bomber that reaches the fort takes 200 off its health and leaves fatalHit set with
		// time left on it.
		assertEquals(health - 200, fortHealth());
		assertTrue(bomber.fatalHitTime(DT) > 0);
		bomber.setFatalHit(false);

		int score = AssetLoader.getScore();
		kill(m);
		assertEquals(0, m.left());
		assertEquals(score + 20, AssetLoader.getScore());
	}

	@ParameterizedTest
	@ValueSource(chars = {'1', '2', '3', '4', '6'})
	void aMarkerInTheFirstSlotIsNotCountedSinceSpawningReadsFromIndexOne(char digit) {
		Manager m = new Manager(digit);
		// A digit in slot 0 is neither counted nor spawned: six 0.8 s updates read all five slots,
		// yet only one enemy appears.
		m.call("newWave", null, digit + "0" + digit + "00");
		assertEquals(1, m.left());
		for (int i = 0; i < 6; i++)
			m.call("update", 0.8f);
		assertEquals(1, m.drawn().size());
	}

	@ParameterizedTest
	@ValueSource(chars = {'1', '2', '3', '4', '6'})
	void aRoundLeftEarlyDoesNotCarryItsSpawnsIntoTheNextMap(char digit) {
		Manager m = new Manager(digit);
		m.call("newWave", null, "0" + digit + "0" + digit + "0" + digit + "00");
		m.call("update", 0.8f);
		m.call("Dispose");
		// The new map holds none of this manager's digit, so any enemy left or drawn could only
		// come from the old map's slots.
		m.call("newWave", null, digit == '1' ? "0300" : "0100");
		for (int i = 0; i < 6; i++)
			m.call("update", 0.8f);
		assertEquals(0, m.left());
		assertTrue(m.drawn().isEmpty());
	}
}
