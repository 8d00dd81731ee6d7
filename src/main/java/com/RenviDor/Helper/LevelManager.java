/*
 * Counts enemy codes in a level string, where each digit 1 to 8 stands for one enemy of that type
 * and other characters are ignored. The constructor tallies each type, and getEnemySum returns the
 * total.
 */
package com.RenviDor.Helper;

public class LevelManager {

	/**
	 * Static, so building a new LevelManager replaces the counts that every instance sees; index 0
	 * is never filled.
	 */
	private static int enemies[];

	public LevelManager(String f) {
		int fileLength = f.length();
		enemies = new int[9];
		for (int i = 0; i < fileLength; i++) {
			char Enemy = f.charAt(i);
			// Example: "1123" gives enemies[1] = 2, enemies[2] = 1 and enemies[3] = 1.
			if (Character.toString(Enemy).matches("1"))
				enemies[1]++;
			if (Character.toString(Enemy).matches("2"))
				enemies[2]++;
			if (Character.toString(Enemy).matches("3"))
				enemies[3]++;
			if (Character.toString(Enemy).matches("4"))
				enemies[4]++;
			if (Character.toString(Enemy).matches("5"))
				enemies[5]++;
			if (Character.toString(Enemy).matches("6"))
				enemies[6]++;
			if (Character.toString(Enemy).matches("7"))
				enemies[7]++;
			if (Character.toString(Enemy).matches("8"))
				enemies[8]++;

		}

	}

	public int getEnemyNum(int num) {
		// Valid for 0 to 8; other values throw ArrayIndexOutOfBoundsException.
		return enemies[num];
	}

	public static int getEnemySum(String f) {
		int fileLength = f.length();
		int sum = 0;
		for (int i = 0; i < fileLength; i++) {
			char Enemy = f.charAt(i);
			if (Character.toString(Enemy).matches("1"))
				sum++;
			if (Character.toString(Enemy).matches("2"))
				sum++;
			if (Character.toString(Enemy).matches("3"))
				sum++;
			if (Character.toString(Enemy).matches("4"))
				sum++;
			if (Character.toString(Enemy).matches("5"))
				sum++;
			if (Character.toString(Enemy).matches("6"))
				sum++;
			if (Character.toString(Enemy).matches("7"))
				sum++;
			if (Character.toString(Enemy).matches("8"))
				sum++;

		}
		return sum;
	}

}
