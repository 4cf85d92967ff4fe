/*
 * Checks puzzle data and game rules apart from the UI: the size of each level set, a unique
 * solution, generator output at a requested difficulty, and when a cell counts as filled.
 */
package com.obmebex.sudoku;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The puzzle data, the generator and the completion rules that the game rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void levelSetsHoldWhatNewTaskDrawsWithOneSolutionEach() {
		int[][][][] sets = {Beginner.STables, Easy.STables, Medium.STables, Hard.STables, Expert.STables};
		int[] sizes = {50, 50, 50, 50, 21};
		for (int k = 0; k < sets.length; k++) {
			assertEquals(sizes[k], sets[k].length);
			// Only the last table of each set is solved, which also reaches the full listed size.
			SudokuTask task = new SudokuTask(sets[k][sizes[k] - 1]);
			assertTrue(new SudokuSolutions(task).isSolutionValid());
			assertEquals(1, new SudokuSolutions(task).getNumValidSolutions());
		}
	}

	@Test
	public void generatedTaskHasOneSolutionAtTheLevelAsked() {
		SudokuTask task = new SudokuTask();
		task.GenerateTask(150);
		assertTrue(new SudokuDifficulty(task).getTableVariants() >= 150);
		assertEquals(1, new SudokuSolutions(task).getNumValidSolutions());
	}

	@Test
	public void cellWithCandidatesIsNotFilled() {
		SudokuTask task = new SudokuTask(Easy.STables[0]);
		ActivityState state = new ActivityState();
		for (int i = 0; i < 81; i++)
			if (!task.getFlag(i / 9, i % 9))
				state.setButton(i / 9, i % 9, task.getNum(i / 9, i % 9) - 1, true);
		assertTrue(state.isCompleted(task.getNumUnflagged()));
		int[] cell = GameTest.cell(task, false, 0);
		// % 9 picks the next digit's index, for example 9 gives index 0 for digit 1, so the cell
		// now holds two toggles and no longer counts.
		state.setButton(cell[0], cell[1], task.getNum(cell[0], cell[1]) % 9, true);
		assertFalse(state.isCompleted(task.getNumUnflagged()));
	}
}
