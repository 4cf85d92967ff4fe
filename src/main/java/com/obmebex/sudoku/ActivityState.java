/*
 * Stores the player's entries for a 9 by 9 grid as per-cell digit toggles plus a per-cell
 * candidate flag, and checks them against a puzzle. A cell with exactly one toggle on counts as
 * filled. isCompleted counts such cells, and isUserSolutionValid writes each non-given cell's
 * lowest toggle, plus one, into a copy of the puzzle and lets SudokuSolutions judge the grid. The
 * multiple mode flag is kept apart from the toggles and changes only through its own three
 * setters.
 */
package com.obmebex.sudoku;

import java.io.Serializable;

/**
 * What the player has entered in each cell (str, col): nine toggles, num 0..8 standing for the
 * digits 1..9, and the multiple mode flag that shows them as small candidates.
 */
class ActivityState implements Serializable {
	private boolean[][][] buttonStates = new boolean[9][9][9];
	private boolean[][] multipleMode = new boolean[9][9];

	void setButton(int str, int col, int num, boolean state) {
		buttonStates[str][col][num] = state;
	}

	boolean getButtonState(int str, int col, int num) {
		return buttonStates[str][col][num];
	}

	void clearButtonsStates(int str, int col) {
		for (int num = 0; num < 9; num++)
			buttonStates[str][col][num] = false;
	}

	int getNumActiveButtons(int str, int col) {
		int numActive = 0;
		for (int num = 0; num < 9; num++)
			if (buttonStates[str][col][num])
				numActive++;
		return numActive;
	}

	/**
	 * Lowest num that is on; 0 when none is.
	 */
	int getFirstActive(int str, int col) {
		for (int num = 0; num < 9; num++)
			if (buttonStates[str][col][num])
				return num;
		// An empty cell therefore reads as digit 1 in isUserSolutionValid; only isCompleted tells
		// empty cells apart.
		return 0;
	}

	boolean getMultipleMode(int str, int col) {
		return multipleMode[str][col];
	}

	void enableMultipleMode(int str, int col) {
		multipleMode[str][col] = true;
	}

	void disableMultipleMode(int str, int col) {
		multipleMode[str][col] = false;
	}

	void changeMultipleMode(int str, int col) {
		multipleMode[str][col] = !multipleMode[str][col];
	}

	/**
	 * True when numUnflagged cells, the ones the player fills, hold exactly one digit each.
	 */
	boolean isCompleted(int numUnflagged) {
		int numFilled = 0;
		for (int str = 0; str < 9; str++)
			for (int col = 0; col < 9; col++)
				if (getNumActiveButtons(str, col) == 1)
					numFilled++;
		return numFilled == numUnflagged;
	}

	/**
	 * The givens with the player's digit in every other cell must form a valid grid.
	 */
	boolean isUserSolutionValid(SudokuTask sudoku) {
		SudokuTable table = SudokuTable.copy(sudoku);
		for (int str = 0; str < 9; str++)
			for (int col = 0; col < 9; col++)
				if (!table.getFlag(str, col))
					table.setNum(str, col, getFirstActive(str, col) + 1);
		return new SudokuSolutions(table).isSolutionValid();
	}
}
