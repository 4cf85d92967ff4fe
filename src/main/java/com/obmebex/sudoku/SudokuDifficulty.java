/*
 * Counts candidate values over a Sudoku table held in task, which must be set through the
 * constructor or Ini before any query. For a non-given cell, getElemVariants starts from the
 * numbers of the non-given cells in its row, then keeps only those also found among the non-given
 * cells of its column and box. getTableVariants adds up the sizes of these lists over all 81
 * cells.
 */
package com.obmebex.sudoku;

import java.io.Serializable;
import java.util.ArrayList;

class SudokuDifficulty implements Serializable{
	
	private SudokuTable task;
	SudokuDifficulty() {
	}

	SudokuDifficulty(SudokuTable task) {
		this.task = task;
	}
	void Ini(SudokuTable task) {
		this.task = task;
	}
	
	
	
	ArrayList<Integer> getSquareVariants(int i, int j) {
		ArrayList<Integer> squareSet = new ArrayList<Integer>();
		int i0 = (i / 3) * 3;
		int j0 = (j / 3) * 3;
		// The parameters i and j are reused as loop counters once the box corner is computed.
		for (i = i0; i < i0 + 3; i++) {
			for (j = j0; j < j0 + 3; j++) {
				if (!task.getFlag(i,j)) {
					int elem = task.getNum(i,j);
					squareSet.add(elem);
				}
			}
		}
		return squareSet;
	}
	
	ArrayList<Integer> getRowVariants(int i) {
		ArrayList<Integer> rows = new ArrayList<Integer>();
		for (int j = 0; j < 9; j++) {				
			if (!task.getFlag(i,j)) {
				int elem = task.getNum(i,j);
				rows.add(elem);
			}
		}
		return rows;
	}
	
	ArrayList<Integer> getColsVariants(int j) {
		ArrayList<Integer> cols = new ArrayList<Integer>();
		for (int i = 0; i < 9; i++) {				
			if (!task.getFlag(i,j)) {
				int elem = task.getNum(i,j);
				cols.add(elem);
			}
		}
		return cols;
	}
	
	ArrayList<Integer> getElemVariants(int i, int j) {
		ArrayList<Integer> currentVariants = new ArrayList<Integer>();
		
		// Given cells keep an empty list. retainAll keeps repeated values from the row list, so
		// they count once for each time they appear.
		if (!task.getFlag(i,j)) {
			currentVariants = getRowVariants(i);					
			currentVariants.retainAll(getColsVariants(j));
			currentVariants.retainAll(getSquareVariants(i,j));			
		}
		return currentVariants;
	}		
	
	int getTableVariants() {
		int variants = 0;
		
		for(int i = 0; i < 9; i++) {
			for(int j = 0; j < 9; j++) {
				ArrayList<Integer> list = getElemVariants(i,j);			
				variants += list.size();
			}
		}
		return variants;
	}
}
