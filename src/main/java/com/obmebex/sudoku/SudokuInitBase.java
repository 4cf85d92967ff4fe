/*
 * Adds a helper returning a random int from 0 to num-1 and the generation hook that subclasses
 * implement.
 */
package com.obmebex.sudoku;

import java.io.Serializable;
import java.util.Random;

abstract class SudokuInitBase extends SudokuTable implements Serializable {

	int getRand(int num) {
		Random rand = new Random();
		return rand.nextInt(num);
	}

	abstract void GenerateSudokuTable();

}
