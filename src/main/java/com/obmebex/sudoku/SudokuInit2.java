/*
 * Builds a scratch table holding the fixed grid's digits with no marks, lets SudokuSolutions fill
 * every cell with randomly ordered candidates, and copies the first complete grid found into this
 * table.
 */
package com.obmebex.sudoku;

import java.io.Serializable;

class SudokuInit2 extends SudokuInit implements Serializable {

	SudokuInit2() {
		super();
	}

	SudokuInit2(int[][] table) {
		super(table);
	}

	private void IniTable(SudokuTable s_table) {
		for (int i = 0; i < 9; i++)
			for (int j = 0; j < 9; j++)
				s_table.setNum(i, j, GlobalVars.INI_TABLE[i][j]);
	}

	@Override
	void GenerateSudokuTable() {
		SudokuTable s_table = new SudokuTable();
		IniTable(s_table);
		SudokuSolutions solutions = new SudokuSolutions(s_table);
		setTable(solutions.getRandomTable());
	}

}
