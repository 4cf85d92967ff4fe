package com.obmebex.sudoku;

import android.util.Log;

import java.io.Serializable;
import java.util.Random;

class SudokuTask extends SudokuInit2 implements Serializable {
	private SudokuDifficulty Difficulty;

	SudokuTask() {
		super();
	}

	SudokuTask(int[][] table) {
		super(table);
	}

	/*** next index, wrapping around after 8 */
	int nextInd(int i) {
		return (i == 8) ? 0 : i + 1;
	}

	void DeleteCell(int i, int j) {
		disFlag(i, j);
	}

	/**
	 * Function delete one random cell of the table (disflags 1 cell)
	 * 
	 * @return true if succeed
	 */
	boolean DeleteCell() {
		// The loop below never ends when no cell is flagged.
		if (isEmpty())
			return false;
		else {
			int i, j;
			Random rand = new Random();
			do {
				i = rand.nextInt(9);
				j = rand.nextInt(9);
			} while (!getElem(i, j).getFlag());
			disFlag(i, j);
		}
		return true;
	}

	/**
	 * Repeats: random full grid, all cells shown, then hide random cells until the difficulty
	 * measure reaches _level or nothing is shown; rejected unless exactly one solution remains.
	 */
	void GenerateTask(int _level) {
		int numTables = 0;
		int level, i, j;
		boolean flag;
		Difficulty = new SudokuDifficulty(this);
		SudokuSolutions Solutions;
		do {
			GenerateSudokuTable();
			printAllTable();
			numTables++;
			Log.d("Sudoku","NUMTABLES: " + numTables);
			for (i = 0; i < 9; i++)
				for (j = 0; j < 9; j++)
					enlFlag(i, j);
			do {
				flag = DeleteCell();
				level = Difficulty.getTableVariants();
				if (level >= _level)
					flag = false;
			} while (flag);
			printTable();
			// Uniqueness is checked on a copy, and counting stops at two.
			Solutions = new SudokuSolutions(this);
		} while (Solutions.getNumValidSolutions() != 1);
	}

}
