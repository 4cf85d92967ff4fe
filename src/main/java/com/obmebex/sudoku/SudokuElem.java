/*
 * Holds one cell's digit, where -1 means unset, and a boolean mark; setNum accepts only 1 to 9,
 * and getNum throws until a digit is set.
 */
package com.obmebex.sudoku;

import java.io.Serializable;

class SudokuElem implements Serializable {
	private int num = -1;
	private boolean flag = false;

	int getNum() {
		if (num == -1)
			throw new IllegalArgumentException("Not initialized element");
		return num;
	}

	void setNum(int _num) {
		if (_num < 1 || _num > 9)
			throw new IllegalArgumentException("Wrong value");
		num = _num;
	}

	void disFlag() {
		flag = false;
	}

	void enlFlag() {
		flag = true;
	}

	boolean getFlag() {
		return flag;
	}

	boolean isInitialized() {
		return (num != -1);
	}

}
