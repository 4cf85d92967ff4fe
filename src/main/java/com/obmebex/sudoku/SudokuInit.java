/*
 * Fills the table from a fixed start grid or from packed ints, then shuffles it by swapping bands,
 * stacks, and rows or columns within one band or stack; each such swap keeps a valid grid valid.
 */
package com.obmebex.sudoku;

import java.io.Serializable;

class SudokuInit extends SudokuInitBase implements Serializable {
	private SudokuOperations Operations;

	SudokuInit() {
		IniTable();
		// Built last because its constructor rejects a table with any unset cell.
		Operations = new SudokuOperations(this);
	}

	SudokuInit(int[][] table) {
		IniTable(table);
		Operations = new SudokuOperations(this);
	}

	private void IniTable() {
		for (int i = 0; i < 9; i++)
			for (int j = 0; j < 9; j++)
				setNum(i, j, GlobalVars.INI_TABLE[i][j]);
	}

	private void IniTable(int[][] table) {
		for (int i = 0; i < 9; i++)
			for (int j = 0; j < 9; j++) {
				// The digit sits in bits 4 and up and the mark in bit 0, so 0x31 gives digit 3,
				// marked.
				setNum(i, j, table[i][j] >> 4);
				if ((table[i][j] & 1) == 1)
					setFlag(i, j, true);
				else
					setFlag(i, j, false);
			}
	}

	void randSwapBigRows() {
		for (int i = 0; i < 2; i++) {
			int randInt = getRand(3 - i) + i;
			Operations.swapBigRows(i, randInt);
		}
	}

	void randSwapBigCols() {
		for (int i = 0; i < 2; i++) {
			int randInt = getRand(3 - i) + i;
			Operations.swapBigCols(i, randInt);
		}
	}

	void randSwapSmallRows() {
		for (int j = 0; j < 3; j++)
			for (int i = j * 3; i < (j + 1) * 3 - 1; i++) {
				// Draws from i to the end of the stack, as in a Fisher-Yates shuffle; for j=0, i=1
				// gives getRand(2)+1, so 1 or 2.
				int randInt = getRand((j + 1) * 3 - i) + i;
				Operations.swapCols(i, randInt);
			}
	}

	void randSwapSmallCols() {
		for (int j = 0; j < 3; j++)
			for (int i = j * 3; i < (j + 1) * 3 - 1; i++) {
				int randInt = getRand((j + 1) * 3 - i) + i;
				Operations.swapRows(i, randInt);
			}
	}

	@Override
	void GenerateSudokuTable() {
		randSwapBigRows();
		randSwapBigCols();
		randSwapSmallRows();
		randSwapSmallCols();
	}

}
