/*
 * Swaps cells of a wrapped table, building row, column, band and stack swaps from single-cell
 * swaps; the table must have every digit set when it is wrapped.
 */
package com.obmebex.sudoku;

import java.io.Serializable;

class SudokuOperations implements Serializable {
	private SudokuTable table;

	SudokuOperations(SudokuTable _table) {
		if (_table == null)
			throw new NullPointerException("NULL pointer");
		table = _table;
		if (!table.isInitialized())
			throw new IllegalArgumentException("Not initialized element");
	}

	void swapElems(int i0, int j0, int i1, int j1) {
		int tempnum;
		boolean tempflag;
		// Digit and mark move together, so a marked cell stays marked where it lands.
		tempnum = table.getNum(i0, j0);
		tempflag = table.getFlag(i0, j0);
		table.setNum(i0, j0, table.getNum(i1, j1));
		table.setFlag(i0, j0, table.getFlag(i1, j1));
		table.setNum(i1, j1, tempnum);
		table.setFlag(i1, j1, tempflag);
	}

	void swapRows(int i, int j) {
		for (int k = 0; k < 9; k++)
			swapElems(i, k, j, k);
	}

	void swapCols(int i, int j) {
		for (int k = 0; k < 9; k++)
			swapElems(k, i, k, j);
	}

	void swapBigRows(int m, int n) {
		if (m == n)
			return;
		// Band m spans rows 3m to 3m+2, so m=1, n=2 swaps rows 3-6, 4-7 and 5-8.
		int row0_m = m * 3;
		int row0_n = n * 3;
		for (int i = 0; i < 3; i++)
			swapRows(row0_m + i, row0_n + i);
	}

	void swapBigCols(int m, int n) {
		int col0_m = m * 3;
		int col0_n = n * 3;
		for (int i = 0; i < 3; i++)
			swapCols(col0_m + i, col0_n + i);
	}

}
