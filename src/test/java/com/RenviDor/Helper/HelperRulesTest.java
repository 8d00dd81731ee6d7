/*
 * Calls AssetLoader and LevelManager directly on a started game with fresh saved progress, so the
 * starting values asserted here, such as the score, bought guns and upgrade levels, are those of a
 * new save.
 */
package com.RenviDor.Helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;

import com.RenviDor.GameHarness;
import com.RenviDor.ObectManagers.EnemyBullet;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import org.junit.jupiter.api.Test;

/** The rules of AssetLoader and LevelManager that the jobs rest on. */
class HelperRulesTest extends GameHarness.Started {
	@Test void levelSheetWavesLieBetweenTheMarkersAndSpawnEveryCountedEnemy() {
		assertEquals("01000010000100000", AssetLoader.getLevelFile(1));
		assertEquals("0100001000010000100000", AssetLoader.getLevelFile(2));
		for (int wave = 1; wave <= 115; wave++) {
			// Waves 1 to 114 read the level sheet, and wave 115 stands for the bonus round map.
			String map = wave <= 114 ? AssetLoader.getLevelFile(wave) : AssetLoader.getBonusRound();
			assertTrue(map.matches("0[012346]*0"), "wave " + wave + ": " + map);
			h.game.setEnemies(null, map);
			// Each 0.71 s update passes one 0.7 s slot, so after one update per slot every digit
			// of the map has been read and its enemies spawned.
			for (int slot = 0; slot < map.length(); slot++)
				h.game.updateEnemies(0.71f);
			SpriteBatch batch = mock(SpriteBatch.class);
			h.game.drawEnemies(batch);
			// Each spawned enemy makes one draw call on the batch, so the call count must equal
			// the map's enemy sum.
			assertEquals(LevelManager.getEnemySum(map), mockingDetails(batch).getInvocations().size(), "wave " + wave);
			assertEquals(LevelManager.getEnemySum(map), h.game.getEnemiesLeft());
			// Clearing enemies and enemy shots keeps one wave's spawns out of the next wave's
			// check.
			h.game.enemyDispose();
			EnemyBullet.dispose();
		}
	}

	@Test void levelManagerCountsEachDigitAndTheSumSkipsTheRest() {
		LevelManager level = new LevelManager("0112096x8");
		assertEquals(2, level.getEnemyNum(1));
		assertEquals(1, level.getEnemyNum(2));
		assertEquals(1, level.getEnemyNum(6));
		assertEquals(1, level.getEnemyNum(8));
		assertEquals(0, level.getEnemyNum(3));
		// getEnemySum counts 1, 1, 2, 6 and 8 for 5, skipping 0, 9 and x.
		assertEquals(5, LevelManager.getEnemySum("0112096x8"));
	}

	@Test void scoreAddsAndPaysFiveTimesWhenPlaysAreOnePastAMultipleOfFive() {
		AssetLoader.setScore(20);
		// From a new save's 100 with 0 plays, 20 adds 20; at 1 play it adds 5 x 20 for 220; at 2
		// plays a plain 20 again gives 240; resetScore sets rather than adds.
		assertEquals(120, AssetLoader.getScore());
		AssetLoader.incrementGamePlays();
		AssetLoader.setScore(20);
		assertEquals(220, AssetLoader.getScore());
		AssetLoader.incrementGamePlays();
		AssetLoader.setScore(20);
		assertEquals(240, AssetLoader.getScore());
		AssetLoader.resetScore(7);
		assertEquals(7, AssetLoader.getScore());
	}

	@Test void gunOneIsAlwaysBoughtOthersOnceBoughtAndUpgradesDefaultToOne() {
		assertTrue(AssetLoader.getGunBought(1));
		assertFalse(AssetLoader.getGunBought(2));
		AssetLoader.setGunBought(2);
		assertTrue(AssetLoader.getGunBought(2));
		// Gun 1 stays bought even after resetGuns.
		AssetLoader.resetGuns();
		assertFalse(AssetLoader.getGunBought(2));
		assertTrue(AssetLoader.getGunBought(1));

		assertEquals(1, AssetLoader.getUp1(4));
		assertEquals(1, AssetLoader.getUp4(4));
		AssetLoader.setGunUps(4, 2, 3, 4, 5);
		assertEquals(2, AssetLoader.getUp1(4));
		assertEquals(3, AssetLoader.getUp2(4));
		assertEquals(4, AssetLoader.getUp3(4));
		assertEquals(5, AssetLoader.getUp4(4));
	}
}
