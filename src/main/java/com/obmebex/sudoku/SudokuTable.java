/*
 * Holds a 9x9 grid of cells and counts the marked ones. enlFlag and disFlag change that count only
 * when a mark actually flips, so setFlag, copy and setTable keep it right. The solver treats
 * marked cells as fixed, and the print helpers log each row with x for unmarked cells.
 */
package com.obmebex.sudoku;

import android.util.Log;

import java.io.Serializable;

class SudokuTable implements Serializable {
	public static final int GRID = 9;
	public static final int SIDE = (int) (Math.sqrt(GRID));
	public static final int NUMCELLS = GRID * GRID; /** 81 */
	private SudokuElem[][] elem = new SudokuElem[GRID][GRID];
	/**
	 * Number of marked cells, 0 to 81; isEmpty, isFull and getNumUnflagged read it.
	 */
	private int numFlagged;

	SudokuTable() {
		numFlagged = 0;
		for (SudokuElem[] row : elem)
			for (int i = 0; i < row.length; i++)
				row[i] = new SudokuElem();
	}

	SudokuElem getElem(int i, int j) {
		if ((i < 0 || i > 9) || (j < 0 || j > 9))
			throw new IndexOutOfBoundsException("Wrong index");
		return elem[i][j];
	}

	void setNum(int i, int j, int _num) {
		if ((i < 0 || i > 9) || (j < 0 || j > 9))
			throw new IndexOutOfBoundsException("Wrong index");
		elem[i][j].setNum(_num);
	}

	int getNum(int i, int j) {
		return getElem(i, j).getNum();
	}

	boolean getFlag(int i, int j) {
		return getElem(i, j).getFlag();
	}

	void enlFlag(int i, int j) {
		SudokuElem elem = getElem(i, j);
		// Guarding on the current mark keeps repeated calls from counting a cell twice.
		if (!elem.getFlag()) {
			elem.enlFlag();
			numFlagged++;
		}
	}

	void disFlag(int i, int j) {
		SudokuElem elem = getElem(i, j);
		if (elem.getFlag()) {
			getElem(i, j).disFlag();
			numFlagged--;
		}
	}

	void setFlag(int i, int j, boolean _flag) {
		boolean currentFlag = getFlag(i, j);
		if (currentFlag == _flag)
			return;
		else {
			if (_flag)
				enlFlag(i, j);
			else
				disFlag(i, j);
		}
	}

	boolean isInitialized() {
		for (int i = 0; i < GRID; i++)
			for (int j = 0; j < GRID; j++)
				if (!getElem(i, j).isInitialized())
					return false;
		return true;
	}

	boolean isEmpty() {
		return numFlagged == 0;
	}

	boolean isFull() {
		return numFlagged == NUMCELLS;
	}

	void printTable() {
		for (int i = 0; i < GRID; i++)
			Log.d("Sudoku",i + " table string: " + getTblString(i));
	}
	
	void printAllTable() {
		for (int i = 0; i < GRID; i++)
			Log.d("Sudoku",i + " table string: " + getAllTblString(i));
		Log.d("Sudoku","");
	}

	/**
	 * 
	 * @return string which represent sudoku table row
	 */
	String getTblString(int num) {
		String tblString = "";
		for (int j = 0; j < GRID; j++)
			if (getFlag(num, j))
				tblString = tblString + getNum(num, j) + "|";
			else
				tblString = tblString + "x|";
		return tblString;
	}

	/**
	 * 
	 * @return string which represent sudoku table row
	 */
	String getAllTblString(int num) {
		// Shows every digit, marked cells as |d| and unmarked as xdx, so each cell must hold a
		// digit or getNum throws.
		String tblString = "";
		for (int j = 0; j < GRID; j++)
			if (getFlag(num, j))
				tblString = tblString + "|" + getNum(num, j) + "|";
			else
				tblString = tblString + "x" + getNum(num, j) + "x";
		return tblString;
	}

	/**
	 * 
	 * @param _table
	 * @return absolutely copied SudokuTable
	 */
	static SudokuTable copy(SudokuTable _table) {
		// The new table starts unmarked, so setFlag raises numFlagged only for the source's marked
		// cells.
		SudokuTable table = new SudokuTable();
		for (int i = 0; i < GRID; i++)
			for (int j = 0; j < GRID; j++) {
				table.setNum(i, j, _table.getNum(i, j));
				table.setFlag(i, j, _table.getFlag(i, j));
			}
		return table;
	}

	void setTable(SudokuTable _table) {
		for (int i = 0; i < GRID; i++)
			for (int j = 0; j < GRID; j++) {
				// Digits are copied even for unmarked cells, so the source needs every digit set.
				setNum(i, j, _table.getNum(i, j));
				setFlag(i, j, _table.getFlag(i, j));
			}
	}

	int getNumUnflagged() {
		// For example, 30 marked cells leave 51 to fill.
		return NUMCELLS - numFlagged;
	}

}
