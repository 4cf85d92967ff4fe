/*
 * Drives the game end to end under Robolectric, starting from the launcher activity. launch builds
 * that activity, click presses a view by its visible text, and start follows the resulting Intent
 * into a set-up MainActivity and draws it once before any tap. Each test then taps cells by pixel
 * position, presses digit toggles, and checks RenderView, ActivityState and dialog state. Timer
 * checks sleep for a real second and then idle the main looper, so that work posted in the
 * meantime runs.
 */
package com.obmebex.sudoku;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The player's jobs, each run from LevelScreen as the launcher intent starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * Uses the package's launch intent rather than naming LevelScreen, so every test starts from
	 * whatever activity the manifest marks as launcher; setup brings it through create to visible.
	 */
	static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> start = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(start, intent).setup().get();
	}

	/**
	 * findViewsWithText matches case-insensitively on text that contains the given string; the
	 * first match is pressed, and get(0) throws IndexOutOfBoundsException when nothing matches.
	 */
	static void click(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	/** Clicks text on the launcher's screen and starts the MainActivity that the click asks for. */
	static ActivityController<MainActivity> start(String text) throws Exception {
		Activity screen = launch();
		click(screen, text);
		// The screen must already be finishing, as LevelScreen.onLevel makes it, before the game
		// is built from the Intent it started.
		assertTrue(screen.isFinishing());
		ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class,
				shadowOf(screen).getNextStartedActivity()).setup();
		draw(game.get());
		return game;
	}

	/**
	 * Touches the centre of cell (str, col); for str 2, col 4 the point is 4.5 squares right of
	 * leftTopX and 2.5 squares below leftTopY. Only ACTION_DOWN is sent, and no up event follows.
	 */
	static void tap(MainActivity game, int str, int col) {
		game.sview.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				game.leftTopX + (col + 0.5f) * game.squarePixels, game.leftTopY + (str + 0.5f) * game.squarePixels, 0));
	}

	/**
	 * Renders the view into an off-screen bitmap of its own size; tests draw after input before
	 * they check toggle states or dialogs.
	 */
	static void draw(MainActivity game) {
		RenderView view = game.sview;
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	/** Enters the solution's digit into every empty cell, or a wrong one into the last if lastWrong. */
	static void fill(MainActivity game, boolean lastWrong) {
		SudokuTask sudoku = game.sview.sudoku;
		// Cells are visited in row-major order, with i giving row i / 9 and column i % 9; left
		// drops by one per empty cell, so it reaches 0 exactly at the last one.
		for (int i = 0, left = sudoku.getNumUnflagged(); i < 81; i++)
			if (!sudoku.getFlag(i / 9, i % 9)) {
				tap(game, i / 9, i % 9);
				int digit = sudoku.getNum(i / 9, i % 9);
				// Button index 0 enters digit 1, so the right button is digit - 1. digit % 9 is
				// the next digit up, wrapping: digit 4 gives index 4, which enters 5, and digit 9
				// gives index 0, which enters 1. The last entry is therefore always wrong.
				game.getButton(--left == 0 && lastWrong ? digit % 9 : digit - 1).performClick();
			}
		draw(game);
	}

	/** The n-th cell, counting from 0, that is a given (flag) or empty. */
	static int[] cell(SudokuTask sudoku, boolean flag, int n) {
		// n is counted down only on a match, so n = 0 returns the first matching cell in row-major
		// order, and null means there are fewer than n + 1 matches.
		for (int i = 0; i < 81; i++)
			if (sudoku.getFlag(i / 9, i % 9) == flag && n-- == 0)
				return new int[] {i / 9, i % 9};
		return null;
	}

	static String title(MainActivity game, int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	@Test
	public void mediumFromLauncherDealsPuzzleWithRunningTime() throws Exception {
		MainActivity game = start("Medium").get();
		assertEquals(3, game.level);
		SudokuTask sudoku = game.sview.sudoku;
		assertTrue(new SudokuSolutions(sudoku).isSolutionValid());
		assertEquals(1, new SudokuSolutions(sudoku).getNumValidSolutions());
		boolean fromSet = false;
		for (int[][] table : Medium.STables)
			fromSet |= new SudokuTask(table).getNumUnflagged() == sudoku.getNumUnflagged();
		assertTrue(fromSet);
		// The first idle runs posted work before the titles are read; the sleep then lets over a
		// second of real time pass before the next idle.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Medium", title(game, R.id.right_text));
		int time = game.time;
		Thread.sleep(1100);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(game.time > time);
	}

	@Test
	public void tapsSelectEmptyCellsAndHighlightGivens() throws Exception {
		MainActivity game = start("Beginner").get();
		RenderView view = game.sview;
		// The selection stays on the empty cell after the given is tapped; a tap on a given only
		// switches on highlighting of its digit, and a second tap on the same given switches it
		// off.
		int[] empty = cell(view.sudoku, false, 0), given = cell(view.sudoku, true, 0);
		tap(game, empty[0], empty[1]);
		tap(game, given[0], given[1]);
		assertEquals(empty[0], view.activeStrSquare);
		assertEquals(empty[1], view.activeColSquare);
		assertTrue(view.isHighlight);
		assertEquals(view.sudoku.getNum(given[0], given[1]), view.highlightValue);
		tap(game, given[0], given[1]);
		assertFalse(view.isHighlight);
	}

	@Test
	public void togglesEnterDigitsCandidatesAndClear() throws Exception {
		MainActivity game = start("Easy").get();
		ActivityState state = game.actState;
		int[] cell = cell(game.sview.sudoku, false, 0);
		int str = cell[0], col = cell[1];
		tap(game, str, col);
		// A first digit in an empty cell is entered as a big digit; a second digit makes two
		// candidates and turns multiple mode on.
		game.button5.performClick();
		assertEquals(5, game.sview.getCellValue(str, col));
		assertFalse(state.getMultipleMode(str, col));
		game.button7.performClick();
		assertEquals(2, state.getNumActiveButtons(str, col));
		assertTrue(state.getMultipleMode(str, col));
		// Long press keeps only its digit: from candidates to a big digit, then the same digit
		// switches between big digit and single candidate.
		game.button7.performLongClick();
		assertEquals(7, game.sview.getCellValue(str, col));
		assertFalse(state.getMultipleMode(str, col));
		game.button7.performLongClick();
		assertTrue(state.getMultipleMode(str, col));
		game.button7.performLongClick();
		assertFalse(state.getMultipleMode(str, col));
		game.button3.performLongClick();
		assertEquals(3, game.sview.getCellValue(str, col));
		assertFalse(state.getMultipleMode(str, col));
		draw(game);
		assertTrue(game.button3.isChecked());
		assertFalse(game.button7.isChecked());
		// buttonx clears every toggle of the selected cell.
		game.buttonx.performClick();
		assertEquals(0, state.getNumActiveButtons(str, col));
		// A long press on an empty cell starts a single candidate.
		game.button4.performLongClick();
		assertTrue(state.getMultipleMode(str, col));
	}

	@Test
	public void repeatedDigitMarksBothCells() throws Exception {
		MainActivity game = start("Hard").get();
		SudokuTask sudoku = game.sview.sudoku;
		int[] given = cell(sudoku, true, 0);
		// col walks the given's row to its first empty cell. Entering the given's digit there must
		// mark both cells as repeats, while the cell three rows down in the given's column,
		// wrapping at 9, is not marked.
		int col = 0;
		while (sudoku.getFlag(given[0], col))
			col++;
		tap(game, given[0], col);
		game.getButton(sudoku.getNum(given[0], given[1]) - 1).performClick();
		assertTrue(game.sview.isRepeatCell(given[0], col));
		assertTrue(game.sview.isRepeatCell(given[0], given[1]));
		assertFalse(game.sview.isRepeatCell((given[0] + 3) % 9, given[1]));
	}

	@Test
	public void solvedGridWinsStopsTimeAndStartsNewGame() throws Exception {
		// A correct fill shows the win dialog and stops the clock, and btn2win only closes the
		// dialog. The long press then turns the last big digit into a single candidate. One toggle
		// still counts as filled, so the redraw shows the win dialog again. Its btn1win finishes
		// the game and opens LevelScreen with new, which hides Resume.
		MainActivity game = start("Beginner").get();
		fill(game, false);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(game.isCompleted);
		shadowOf(Looper.getMainLooper()).idle();
		String time = title(game, R.id.left_text);
		Thread.sleep(1100);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(time, title(game, R.id.left_text));
		dialog.findViewById(R.id.btn2win).performClick();
		assertFalse(dialog.isShowing());

		int[] last = {game.sview.activeStrSquare, game.sview.activeColSquare};
		game.getButton(game.actState.getFirstActive(last[0], last[1])).performLongClick();
		draw(game);
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btn1win).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(game.isFinishing());
		Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals("new", next.getStringExtra("com.obmebex.sudoku.MESSAGEFIRST"));
		Activity screen = Robolectric.buildActivity(LevelScreen.class, next).setup().get();
		assertEquals(View.GONE, screen.findViewById(R.id.resume).getVisibility());
	}

	@Test
	public void wrongGridLoses() throws Exception {
		// Expert with a wrong last digit ends in the lose dialog, and isCompleted stays false.
		MainActivity game = start("Expert").get();
		fill(game, true);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog.findViewById(R.id.btnlose));
		assertFalse(game.isCompleted);
		dialog.findViewById(R.id.btnlose).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void leftGameResumesFromLauncher() throws Exception {
		// One cell gets a big 2 and another a single candidate 8 by long press, which is toggle
		// index 7. After pause, stop and destroy, a MainActivity built from the launcher's Resume
		// intent must restore givens, digits, toggles, the level title and the elapsed time as
		// SEG2HOR formats it.
		ActivityController<MainActivity> controller = start("Hard");
		MainActivity game = controller.get();
		SudokuTask sudoku = game.sview.sudoku;
		int[] cell = cell(sudoku, false, 0);
		tap(game, cell[0], cell[1]);
		game.button2.performClick();
		int[] other = cell(sudoku, false, 1);
		tap(game, other[0], other[1]);
		game.button8.performLongClick();
		Thread.sleep(1100);
		shadowOf(Looper.getMainLooper()).idle();
		controller.pause().stop().destroy();
		int time = game.time;
		assertTrue(time > 0);
		// The destroyed game's timer no longer ticks.
		Thread.sleep(1100);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(time, game.time);

		game = Robolectric.buildActivity(MainActivity.class, resume()).setup().get();
		for (int i = 0; i < 81; i++) {
			assertEquals(sudoku.getFlag(i / 9, i % 9), game.sview.sudoku.getFlag(i / 9, i % 9));
			assertEquals(sudoku.getNum(i / 9, i % 9), game.sview.sudoku.getNum(i / 9, i % 9));
		}
		assertEquals(2, game.sview.getCellValue(cell[0], cell[1]));
		assertTrue(game.actState.getButtonState(other[0], other[1], 7));
		assertTrue(game.actState.getMultipleMode(other[0], other[1]));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Hard", title(game, R.id.right_text));
		assertEquals(game.SEG2HOR(time), title(game, R.id.left_text));
	}

	/**
	 * Presses Resume on a fresh launcher screen and returns the Intent it started, without
	 * building the game.
	 */
	static Intent resume() throws Exception {
		Activity screen = launch();
		click(screen, "Resume");
		return shadowOf(screen).getNextStartedActivity();
	}
}
