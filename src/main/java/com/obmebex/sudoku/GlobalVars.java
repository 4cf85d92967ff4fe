/*
 * Keeps one static 9 by 9 digit grid that other classes read through GlobalVars.INI_TABLE; nothing
 * in this class changes it.
 */
package com.obmebex.sudoku;

/**
 * Start grid: a complete valid Sudoku that SudokuInit shuffles and SudokuInit2 refills.
 */
class GlobalVars {
	static final int[][] INI_TABLE = {
		{1, 2, 3, 4, 5, 6, 7, 8, 9},
		{4, 5, 6, 7, 8, 9, 1, 2, 3},
		{7, 8, 9, 1, 2, 3, 4, 5, 6},
		{2, 3, 4, 5, 6, 7, 8, 9, 1},
		{5, 6, 7, 8, 9, 1, 2, 3, 4},
		{8, 9, 1, 2, 3, 4, 5, 6, 7},
		{3, 4, 5, 6, 7, 8, 9, 1, 2},
		{6, 7, 8, 9, 1, 2, 3, 4, 5},
		{9, 1, 2, 3, 4, 5, 6, 7, 8}};
}
