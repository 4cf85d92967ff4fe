/*
 * Counts or builds Sudoku solutions by depth-first backtracking over a private copy of a table.
 * The constructor lists the unmarked cells in row order, and the three fill methods walk that list
 * through the shared index ind. At each cell they mark a digit that no marked cell in its row,
 * column or box holds, recurse to the next cell, and unmark on return. fillCell stops at a second
 * solution, fillCell2 at the first full grid, and fillCell3 counts every grid that passes the full
 * check.
 */
package com.obmebex.sudoku;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

class SudokuSolutions implements Serializable {
	private SudokuTable table;
	private ArrayList<TableCell> arr_empty = new ArrayList<TableCell>();
	private int ind;
	private int last_ind;
	int numSolutions;
	int[] temp_arr = new int[9];

	SudokuSolutions(SudokuTable _table) {
		// The search marks and unmarks cells on this copy, leaving the caller's table as it was.
		table = SudokuTable.copy(_table);
		numSolutions = 0;
		ind = 0;
		// Index of the final unmarked cell, so 51 unmarked cells give 50; with none unmarked the
		// list is empty and the first fillCell call throws IndexOutOfBoundsException.
		last_ind = table.getNumUnflagged() - 1;
		fillArrEmptyCells();
	}

	class TableCell {
		int str;
		int col;

		TableCell(int _str, int _col) {
			str = _str;
			col = _col;
		}
	}

	void fillArrEmptyCells() {
		for (int i = 0; i < 9; i++)
			for (int j = 0; j < 9; j++)
				if (!table.getFlag(i, j)) {
					TableCell EmptyElem = new TableCell(i, j);
					arr_empty.add(EmptyElem);
				}
	}

	void fillCell() throws NotOwnSolution {
		ArrayList<Integer> list = getElemVariants(arr_empty.get(ind).str,
				arr_empty.get(ind).col);
		// No candidate means a dead end: nothing was marked here, so only ind is restored below.
		if (!list.isEmpty()) {
			// Every cell before the last tries each candidate with a deeper call; at the last cell
			// each candidate completes a fill.
			if (ind != last_ind) {
				/*** recursion */
				for (int i = 0; i < list.size(); i++) {
					/** fill cell */
					table.setNum(arr_empty.get(ind).str,
							arr_empty.get(ind).col, list.get(i));
					table.enlFlag(arr_empty.get(ind).str,
							arr_empty.get(ind).col);
					// Moves to the next cell; the callee's ind-- at its end moves it back before
					// the next candidate is tried.
					ind++;
					fillCell();
				}
			} else {
				/*** bottom recursion element */
				for (int i = 0; i < list.size(); i++) {
					table.setNum(arr_empty.get(ind).str,
							arr_empty.get(ind).col, list.get(i));
					table.enlFlag(arr_empty.get(ind).str,
							arr_empty.get(ind).col);
					/** *increment current solutions number */
					numSolutions++;
					/** check for NotOwnSolution */
					if (numSolutions > 1) {
						// A second full fill proves the solution is not unique; the throw unwinds
						// every level at once without unmarking.
						Log.d("Sudoku", "Fill: NotOwnSolution");
						throw new NotOwnSolution();
					}
				}
			}
			/*** deflag return flag */
			table.disFlag(arr_empty.get(ind).str, arr_empty.get(ind).col);
		}
		// The top call runs at ind 0 and leaves it there; every deeper call undoes its caller's
		// ind++.
		if (ind != 0)
			ind--;
	}

	/**
	 * Same walk as fillCell but with shuffled candidates, so repeated runs on one grid can return
	 * different full grids.
	 */
	void fillCell2() throws NotOwnSolution {
		ArrayList<Integer> list = getElemVariants2(arr_empty.get(ind).str,
				arr_empty.get(ind).col);
		if (!list.isEmpty()) {
			if (ind != last_ind) {
				/*** recursion */
				for (int i = 0; i < list.size(); i++) {
					/** fill cell */
					table.setNum(arr_empty.get(ind).str,
							arr_empty.get(ind).col, list.get(i));
					table.enlFlag(arr_empty.get(ind).str,
							arr_empty.get(ind).col);
					ind++;
					fillCell2();
				}
			} else {
				/*** bottom recursion element: first complete table stops the search */
				for (int i = 0; i < list.size(); i++) {
					table.setNum(arr_empty.get(ind).str,
							arr_empty.get(ind).col, list.get(i));
					table.enlFlag(arr_empty.get(ind).str,
							arr_empty.get(ind).col);
					/** *increment current solutions number */
					numSolutions++;
					Log.d("Sudoku", "Fill2: NotOwnSolution");
					// The first full fill ends the search with all cells marked, and
					// getRandomTable returns that grid.
					throw new NotOwnSolution();
				}
			}
			/*** deflag return flag */
			table.disFlag(arr_empty.get(ind).str, arr_empty.get(ind).col);
		}
		if (ind != 0)
			ind--;
	}

	void fillCell3() {
		ArrayList<Integer> list = getElemVariants(arr_empty.get(ind).str,
				arr_empty.get(ind).col);
		if (!list.isEmpty()) {
			if (ind != last_ind) {
				/*** recursion */
				for (int i = 0; i < list.size(); i++) {
					/** fill cell */
					table.setNum(arr_empty.get(ind).str,
							arr_empty.get(ind).col, list.get(i));
					table.enlFlag(arr_empty.get(ind).str,
							arr_empty.get(ind).col);
					ind++;
					fillCell3();
				}
			} else {
				/*** bottom recursion element */
				for (int i = 0; i < list.size(); i++) {
					table.setNum(arr_empty.get(ind).str,
							arr_empty.get(ind).col, list.get(i));
					table.enlFlag(arr_empty.get(ind).str,
							arr_empty.get(ind).col);
					// Candidates already avoid marked conflicts, so this full check re-verifies
					// the grid before counting; this search never throws and counts every
					// solution.
					if (isSolutionValid())
						numSolutions++;
				}
			}
			/*** deflag return flag */
			table.disFlag(arr_empty.get(ind).str, arr_empty.get(ind).col);
		}
		if (ind != 0)
			ind--;
	}

	int getNumValidSolutions() {
		Log.d("Sudoku", "getNumValidSolutions");
		// Yields 0 when no fill exists, 1 for a unique one, and 2 as soon as a second is found,
		// since the throw stops the count there.
		try {
			fillCell();
		} catch (NotOwnSolution e) {
			return numSolutions;
		}
		Log.d("Sudoku", "numSolutions=" + numSolutions);
		return numSolutions;
	}

	int getNumValidSolutions2() {
		Log.d("Sudoku", "getNumValidSolutions");
		numSolutions = 0;
		fillCell3();
		table.printTable();
		Log.d("Sudoku", "numSolutions=" + numSolutions);
		return numSolutions;
	}

	SudokuTable getRandomTable() {
		Log.d("Sudoku", "getNumValidSolutions");
		try {
			fillCell2();
		} catch (NotOwnSolution e) {
			// The throw is the usual exit and leaves the copy fully marked; a normal end returns
			// it with only its original marks.
			return table;
		}
		return table;
	}

	/**
	 * 
	 * @return true if solution is valid
	 */
	boolean isSolutionValid() {
		if (isSquareValid() && isHorizLineValid() && isVertLineValid())
			return true;
		else
			return false;
	}

	/**
	 * checking validation of each 3x3 square
	 * 
	 * @return true if all squares is OK
	 */
	boolean isSquareValid() {
		int i, j, k, l, i0, j0;
		int check;
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 3; col++) {
				i0 = row * 3;
				j0 = col * 3;
				// k runs 0 to 8 through the box's rows and then its columns; every cell must hold
				// a digit or getNum throws.
				for (i = i0, k = 0; i < i0 + 3; i++)
					for (j = j0; j < j0 + 3; j++)
						temp_arr[k++] = table.getNum(i, j);
				check = 0;
				for (l = 0; l < temp_arr.length; l++) {
					// Digit d sets bit d in check, and a bit already set is a repeat: a second 5
					// finds bit 5 (32) already set.
					if (((1 << temp_arr[l]) & check) != 0)
						return false;
					check |= 1 << temp_arr[l];
				}
			}
		}
		return true;
	}

	/**
	 * 
	 * @return true if all horizontal lines is OK
	 */
	boolean isHorizLineValid() {
		int i, j, l;
		int check;
		for (i = 0; i < 9; i++) {
			for (j = 0; j < 9; j++)
				temp_arr[j] = table.getNum(i, j);
			check = 0;
			for (l = 0; l < temp_arr.length; l++) {
				if (((1 << temp_arr[l]) & check) != 0)
					return false;
				check |= 1 << temp_arr[l];
			}
		}
		return true;
	}

	/**
	 * 
	 * @return true if all vertical lines is OK
	 */
	boolean isVertLineValid() {
		int i, j, l;
		int check;
		for (j = 0; j < 9; j++) {
			for (i = 0; i < 9; i++)
				temp_arr[i] = table.getNum(i, j);
			check = 0;
			for (l = 0; l < temp_arr.length; l++) {
				if (((1 << temp_arr[l]) & check) != 0)
					return false;
				check |= 1 << temp_arr[l];
			}
		}
		return true;
	}

	ArrayList<Integer> getElemVariants(int row, int col) {
		ArrayList<Integer> list = new ArrayList<Integer>();
		// Bit d is set when a marked cell in the row, column or box holds digit d; bit 0 stays
		// clear, so 1022 means all nine digits are taken.
		int hash = 0;
		int i, j, i0, j0;
		for (i = 0; i < 9; i++) {
			if (table.getFlag(row, i))
				hash |= 1 << table.getNum(row, i);
			if (table.getFlag(i, col))
				hash |= 1 << table.getNum(i, col);
		}
		if (hash == 1022) /** bits 1..9 all set: no variants left */
			return list;
		// The box origin rounds down to a multiple of 3, so cell (4,7) gives rows 3-5 and columns
		// 6-8.
		i0 = (row / 3) * 3;
		j0 = (col / 3) * 3;
		for (i = i0; i < i0 + 3; i++)
			for (j = j0; j < j0 + 3; j++)
				if (table.getFlag(i, j))
					hash |= 1 << table.getNum(i, j);
		if (hash == 1022)
			return list;
		for (i = 1; i <= 9; i++)
			if (((1 << i) & hash) == 0)
				list.add(i);
		return list;
	}

	/**
	 * 
	 * @param row
	 * @param col
	 * @return variants of current element in random order
	 */
	ArrayList<Integer> getElemVariants2(int row, int col) {
		ArrayList<Integer> list = new ArrayList<Integer>();
		int hash = 0;
		int i, j, i0, j0;
		for (i = 0; i < 9; i++) {
			if (table.getFlag(row, i))
				hash |= 1 << table.getNum(row, i);
			if (table.getFlag(i, col))
				hash |= 1 << table.getNum(i, col);
		}
		if (hash == 1022) /** bits 1..9 all set: no variants left */
			return list;
		i0 = (row / 3) * 3;
		j0 = (col / 3) * 3;
		for (i = i0; i < i0 + 3; i++)
			for (j = j0; j < j0 + 3; j++)
				if (table.getFlag(i, j))
					hash |= 1 << table.getNum(i, j);
		if (hash == 1022)
			return list;
		ArrayList<Integer> list2 = new ArrayList<Integer>();
		for (i = 1; i <= 9; i++)
			if (((1 << i) & hash) == 0)
				list2.add(i);
		// Draws the free digits without replacement to get a random order; list2 holds at least
		// one digit here because hash 1022 already returned.
		Random rand = new Random();
		int r;
		do {
			r = rand.nextInt(list2.size());
			list.add(list2.get(r));
			list2.remove(r);
		} while (!list2.isEmpty());
		return list;
	}

	/**
	 * Tells whether another marked cell in the row, column or box holds this cell's digit; the box
	 * scan skips cells the row and column loops already covered.
	 */
	boolean isRepeatCell(int i, int j) {
		int k, l;
		int i0, j0;
		for (k = 0; k < i; k++)
			if (table.getFlag(k, j) && (table.getNum(k, j) == table.getNum(i, j)))
				return true;
		for (k = i + 1; k < 9; k++)
			if (table.getFlag(k, j) && (table.getNum(k, j) == table.getNum(i, j)))
				return true;
		for (k = 0; k < j; k++)
			if (table.getFlag(i, k) && (table.getNum(i, k) == table.getNum(i, j)))
				return true;
		for (k = j + 1; k < 9; k++)
			if (table.getFlag(i, k) && (table.getNum(i, k) == table.getNum(i, j)))
				return true;
		i0 = (i / 3) * 3;
		j0 = (j / 3) * 3;
		for (k = i0; k < i0 + 3; k++)
			for (l = j0; l < j0 + 3; l++)
				if (k != i && l != j)
					if (table.getFlag(k, l) && (table.getNum(k, l) == table.getNum(i, j)))
						return true;
		return false;
	}
}
