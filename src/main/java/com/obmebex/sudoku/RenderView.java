/*
 * Draws a 9x9 Sudoku board and turns screen touches into cell selections. The constructor either
 * starts a new game from the stored tables of a chosen level or reloads a saved game and its input
 * state from private files. Each onDraw copies grid position and cell size from MainActivity, then
 * paints the box backgrounds, the conflict and highlight fills, the grid lines and the digits, in
 * that order. Given digits come from sudoku, while digits entered by the user come from
 * activity.actState, so both objects must be set before the first draw.
 */
package com.obmebex.sudoku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Random;

class RenderView extends View {

	/**
	 * Fixed colours and sizes. The two font constants are divisors of the view width, not sizes in
	 * pixels.
	 */
	private final int thinLineColor = Color.rgb(142, 139, 130);
	private final int boldLineColor = Color.rgb(247, 131, 46);
	private final int activeSquareColor = Color.rgb(46, 172, 75);
	private final int	userdigitsColor = Color.BLACK;
	private final int oddCellColor = Color.rgb(239, 248, 255);
	private final int evenCellColor = Color.rgb(255, 255, 225);
	private final int genDigitsColor = Color.BLACK;
	private final int repeatCellColor = Color.rgb(255, 80, 80);
	private final int sameCellColor = Color.rgb(255, 242, 0);
	private final float boldLineWidth = 3.0f;
	private final float k_bigFont = 14.0f;
	private final float k_smallFont = 32.2f;
	
	MainActivity activity;
	private Context context;
	private Canvas canvas;
	private float pixels_bigFont, pixels_smallFont;
	private float leftTopX, leftTopY;
	private float squarePixels;
	/**
	 * activeColSquare and activeStrSquare hold the column and row of the selected cell. They are
	 * only meaningful while activeSquare is true.
	 */
	public boolean activeSquare = false;
	public int activeColSquare, activeStrSquare;
	public SudokuTask sudoku;
	/**
	 * When isHighlight is true, every cell whose value equals highlightValue is filled yellow.
	 */
	public boolean isHighlight;
	public int highlightValue;
	
	public RenderView(Context context, AttributeSet attrs) { 
		super(context, attrs);
		
		this.context = context;
		// The context is cast directly, so this view can only be inflated inside MainActivity.
		activity = (MainActivity)context;
		
		// In the layout preview no files are read and no task is created. If messageLevel is set,
		// it wins over a resume request.
		if(!isInEditMode())
		{
			if(activity.messageLevel != null) {
				newTask();
			}
			else if(activity.messageFirst != null && activity.messageFirst.equals("resume")) {
				readActState();
				readSudoku();
				activity.level = activity.loadLevel();
				activity.time = activity.loadTime();
				activity.isCompleted  = false;
			}
		}
	}

	/**
	 * Generates ten tables in a loop, with 195 passed to GenerateTask, and appends each in text
	 * form to the app-private file "expert2". Because it uses MODE_APPEND, running it again adds
	 * ten more tables to the file instead of replacing them.
	 */
	void CreateSTables() {

		int ntables = 0;
		String stotal = "";
		String filename, stable;
		filename = "expert2";
		SudokuGenFile sudokuGenFile;
		do {
			sudoku = new SudokuTask();
			sudoku.GenerateTask(195);
			sudokuGenFile = new SudokuGenFile(sudoku);
			stable = sudokuGenFile.tableToString();
			ntables++;
			Log.d("Table", "ntables: " + ntables);
			try {
				FileOutputStream outputStream =  context.openFileOutput(filename, Context.MODE_APPEND);
				outputStream.write(stable.getBytes());
				outputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} while (ntables != 10);
		Log.d("Table", "stotal: " + stotal);
	}

	class SudokuGenFile {
		SudokuTable table;
		SudokuGenFile(SudokuTable table){
			this.table = table;
		}

		// Each cell is written as "0x" + number + flag digit (1 = given, 0 = empty)
		String tableToString() {
			// Rows are joined by "},\n". The last row closes both braces and adds a trailing comma
			// and a blank line, so several outputs appended together form a list of tables. For
			// example, given 5 becomes 0x51 and empty 3 becomes 0x30.
			String stable = "{";

			for (int i = 0; i < 9; i++) {
				stable += "{";
				for (int j = 0; j < 9; j++) {
					int num = table.getNum(i, j);
					boolean flag = table.getFlag(i, j);
					if (flag)
						stable += "0x" + num + "1";
					else
						stable += "0x" + num + "0";
					if (j != 8)
						stable += ", ";
				}
				if (i != 8)
					stable += "},\n";
				else
					stable += "}},\n\n";
			}
			return stable;
		}
	}

	
	int[][] getExpertSTable(int num) {
		int[][] s_table = new int[9][9];
		
		for(int i = 0; i < 9; i++) {
			for(int j = 0; j < 9; j++) {
				s_table[i][j] = 0;
			}
		}
		
		
		return s_table;
	}
	
	/**
	 * messageLevel must be one of the five names. The random index must stay below the number of
	 * tables in each set: 50 for the first four levels and 21 for expert.
	 */
	void newTask() {
		Random rand = new Random();

		
		if(activity.messageLevel.equals("beginner")) {
			// The random index must stay below the length of each STables array. Reaching a level
			// name outside the five names leaves sudoku as it was.
			int level = rand.nextInt(50);
			sudoku = new SudokuTask(Beginner.STables[level]);
			activity.level = 1;
		}
		else if(activity.messageLevel.equals("easy")) {
			int level = rand.nextInt(50);
			sudoku = new SudokuTask(Easy.STables[level]);
			activity.level = 2;
		}
		else if(activity.messageLevel.equals("medium")) {
			int level = rand.nextInt(50);
			sudoku = new SudokuTask(Medium.STables[level]);
			activity.level = 3;
		}
		else if(activity.messageLevel.equals("hard")) {
			int level = rand.nextInt(50);
			sudoku = new SudokuTask(Hard.STables[level]);
			activity.level = 4;
		}
		else if(activity.messageLevel.equals("expert")) {
			int level = rand.nextInt(21);
			sudoku = new SudokuTask(Expert.STables[level]);
			activity.level = 5;
		}

		// The chosen table goes through the four random swap calls of SudokuTask before play, so
		// the same stored table can appear in a different arrangement.
		sudoku.randSwapBigRows();
		sudoku.randSwapBigCols();
		sudoku.randSwapSmallRows();
		sudoku.randSwapSmallCols();
		activity.isCompleted = false;

		sudoku.printAllTable();
		
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if(!isInEditMode())
		{
			Log.d("Sudoku", "onDraw");
			this.canvas = canvas;

			// For example, a width of 1080 px gives 1080/14 ≈ 77.1 px for single digits and
			// 1080/32.2 ≈ 33.5 px for candidate digits.
			pixels_bigFont = this.getWidth() / k_bigFont;
			pixels_smallFont = this.getWidth() / k_smallFont;
			Log.d("Sudoku", "getWidth: " + this.getWidth());
	
			leftTopX = activity.leftTopX;
			leftTopY = activity.leftTopY;
			squarePixels = activity.squarePixels;
			
			// Background fills come first so that the red and yellow overlays, then the lines and
			// digits, are painted over them. A cell in conflict is shown red even when it matches
			// the highlight value.
			fillEvenArea();
			fillOddArea();
			
			for(int i = 0; i < 9; i++) {
				for(int j = 0; j < 9; j++) {
					if(isRepeatCell(i, j))
						fillRepeatArea(i, j);
					else if(isHighlight  && getCellValue(i, j) == highlightValue) {
						fillSameArea(i, j);
					}
						
				}
			}

			drawGrid();
			insertAllDigits();
			
			// User input, the button redraw and the completion check only run while a cell is
			// selected. The checkTable flag is cleared before checking, so a win or lose dialog is
			// not shown again on the next redraw.
			if(activeSquare == true) {
				drawActiveSquare();
				activity.redrawAllButtons();
				if(activity.checkTable) {
					activity.checkTable = false;
					checkTable();
				}
			}
		}
	}


	/**
	 * Returns the given digit, or the user's digit when exactly one candidate button is on.
	 * Otherwise it returns 0, which means no value. getFirstActive is treated as a zero-based
	 * index, hence the +1.
	 */
	int getCellValue(int i, int j) {
		if(sudoku.getFlag(i, j) == true)
			return sudoku.getNum(i, j);
		else if(activity.actState.getNumActiveButtons(i, j) == 1)
			return (activity.actState.getFirstActive(i, j) + 1);
		return 0;
	}

	boolean isRepeatCell(int i, int j) {
		int currentCell  = getCellValue(i, j);
		if(currentCell  != 0) {
			for (int k = 0; k < 9; k++)
					if(k != j && currentCell  == getCellValue(i, k)) return true;
			for (int k = 0; k < 9; k++)
				if(k != i && currentCell  == getCellValue(k, j)) return true;
			// i0 and j0 are the top-left cell of the 3x3 box. For example, cell (4,7) gives i0=3
			// and j0=6. The box loop skips cells that share the row or the column, because the
			// loops above already compared those.
			int i0 = (i / 3) * 3;
			int j0 = (j / 3) * 3;
			for (int k = i0; k < i0 + 3; k++)
				for (int l = j0; l < j0 + 3; l++)
					if (k != i && l != j && currentCell == getCellValue(k, l))
						return true;
		}

		return false;
	}

	void checkTable() {
		// Validity is checked only once the count of filled cells matches the number of non-given
		// cells. A full but wrong board opens the lose dialog, and isCompleted is not set in that
		// case.
		if(activity.actState.isCompleted(sudoku.getNumUnflagged())) {
			if(activity.actState.isUserSolutionValid(sudoku)) {
				activity.winDialog();
				activity.isCompleted  = true;
	        }
	        else {
	        	activity.loseDialog();
	        }
		}
	}

	int getLeaderboard(){
		// Maps levels 1 to 5 to string resources. Any other level returns 0.
		if(activity.level == 1) return R.string.leaderboard_1;
		else if (activity.level == 2) return R.string.leaderboard_2;
		else if (activity.level == 3) return R.string.leaderboard_3;
		else if (activity.level == 4) return R.string.leaderboard_4;
		else if (activity.level == 5)  return R.string.leaderboard_5;
		return 0;
	}
	int getAchievement(){
		if(activity.level == 1) return R.string.achievement_1;
		else if (activity.level == 2) return R.string.achievement_2;
		else if (activity.level == 3) return R.string.achievement_3;
		else if (activity.level == 4) return R.string.achievement_4;
		else if (activity.level == 5) return R.string.achievement_5;
		return 0;
	}

	void drawGrid()
	{
		Log.d("Sudoku", "drawGrid");
		Paint paint = new Paint();
		
		// Ten lines are drawn in each direction, from 0 to 9. Every third one (0, 3, 6 and 9) is
		// bold and marks a box edge.
		for(int i = 0; i <= 9; i++)
		{		
			if(i % 3 != 0) {
				float thinLineWidth = 1.0f;
				paint.setStrokeWidth(thinLineWidth);
				paint.setColor(thinLineColor);
			}
			else {
				paint.setStrokeWidth(boldLineWidth);
				paint.setColor(boldLineColor);
			}
			canvas.drawLine(leftTopX, leftTopY + squarePixels * i, leftTopX + squarePixels * 9,
					leftTopY + squarePixels * i, paint);
			canvas.drawLine(leftTopX + squarePixels * i, leftTopY, leftTopX + squarePixels * i,
					leftTopY + squarePixels * 9, paint);
		}
	}
	
	/**
	 * Bold typeface for given digits. setIniPaintDigits2 uses the normal typeface for user digits
	 * and candidates. Both centre the text on the x coordinate.
	 */
	Paint setIniPaintDigits() {
		Paint paint1 = new Paint();
		paint1.setTextAlign(Paint.Align.CENTER);
		paint1.setAntiAlias(true);
		paint1.setSubpixelText(true);
		paint1.setTypeface(Typeface.DEFAULT_BOLD);
		return paint1;
	}

	Paint setIniPaintDigits2() {
		Paint paint2 = new Paint();
		paint2.setTextAlign(Paint.Align.CENTER);
		paint2.setAntiAlias(true);
		paint2.setSubpixelText(true);
		paint2.setTypeface(Typeface.DEFAULT);
		return paint2;
	}


	Paint setSingleGenPaintDigits() {
		Paint paint = setIniPaintDigits();
		paint.setTextSize(pixels_bigFont);
		paint.setColor(genDigitsColor);
		return paint;
	}

	Paint setSingleInpPaintDigits() {
		Paint paint = setIniPaintDigits2();
		paint.setTextSize(pixels_bigFont);
		paint.setColor(userdigitsColor);
		return paint;
	}

	Paint setMultiplePaintDigits() {
		Paint paint = setIniPaintDigits2();
		paint.setTextSize(pixels_smallFont);
		paint.setColor(Color.BLACK);
		return paint;
	}

	Rect getTextBound(Paint paint) {
		 Rect r = new Rect();
		// The bounds of the string resource R.string.one measure the height of a digit. r.top is
		// negative, giving the height above the baseline.
		String text = context.getString(R.string.one);
		paint.getTextBounds(text, 0, text.length(), r);
		return r;
	}



	void insertAllDigits()
	{
		Log.d("Sudoku", "insertAllDigits");
		for(int i = 0; i < 9; i++) {
			for(int j = 0; j < 9; j++) {
				if(sudoku.getFlag(i, j) == true) {
					
					Paint paint = setSingleGenPaintDigits();
					int inp_num = sudoku.getNum(i, j);
					// The baseline sits at 0.75 of the cell height, and the x coordinate is the
					// cell centre because the text is centred.
					canvas.drawText(Integer.toString(inp_num), leftTopX + squarePixels * (j + 0.5f),
								leftTopY + squarePixels * (i + 0.75f), paint);
				} 
				else {
					if(activeSquare == true) {
						int numActive = activity.actState.getNumActiveButtons(i, j);

						if(numActive != 0) {
							// Candidates are shown when more than one button is on, or when
							// multiple mode is set even with a single button.
							if(numActive != 1 || activity.actState.getMultipleMode(i, j)) {
								// Small candidate digits laid out in a 3x3 grid inside the cell
								for(int k = 0; k < 9; k++) {
									if(activity.actState.getButtonState(i, j, k)) {
										Paint paint = setMultiplePaintDigits();
										Rect r = getTextBound(paint);
										// The gap is the cell height minus three digit heights,
										// split into four. With squarePixels=100 and r.top=-20,
										// the gap is (100-60)/4=10, so the baselines of candidate
										// rows 1, 2 and 3 fall at 30, 60 and 90 px below the cell
										// top.
										float betweenDigitsY = (squarePixels + r.top * 3) / 4;
										int ynum = k / 3 + 1;
										canvas.drawText(Integer.toString(k + 1),
												leftTopX + squarePixels * (j + 0.25f * (k % 3 + 1)),
												leftTopY + squarePixels * i + betweenDigitsY * ynum - r.top * ynum, paint);
									}
								}
							}
							else {
								Paint paint = setSingleInpPaintDigits();
								int inp_num = activity.actState.getFirstActive(i, j) + 1;
								canvas.drawText(Integer.toString(inp_num),
										leftTopX + squarePixels * (j + 0.5f),
										leftTopY + squarePixels * (i + 0.75f), paint);
							}
						}
					}
				}
			}
		}
	}	


	/**
	 * Maps an x coordinate to a fractional column index. The caller rounds it down to an int, so a
	 * touch left of the grid gives a negative index.
	 */
	float getSquareCol(float X) {
		return (X - leftTopX) / squarePixels;
	}
	
	float getSquareStr(float Y) {
		return (Y - leftTopY) / squarePixels;
	}

	
	@Override
    public boolean onTouchEvent(MotionEvent event) {
 
		boolean returnValue = false;
 
        int eventaction = event.getAction();
        int touchedColSquare, touchedStrSquare;
 
        switch (eventaction) {
 
        case MotionEvent.ACTION_DOWN:
 
        	// Math.floor is used instead of a plain int cast, because the cast rounds toward zero.
        	// With the cast, a touch at -0.5 cells would map to column 0 instead of -1 and fall
        	// inside the grid.
        	touchedColSquare = (int) Math.floor(getSquareCol(event.getX()));
    		touchedStrSquare = (int) Math.floor(getSquareStr(event.getY()));
    		// Only ACTION_DOWN is handled. The event is consumed only when the touch selects an
    		// editable cell.
    		if(setActiveSquare(touchedStrSquare, touchedColSquare)) {
    			returnValue = true;
    		}
    		
            break;
        }
        return returnValue;
    }
	
	void drawActiveSquare() {
		Paint paint = new Paint();
		float startX = leftTopX + activeColSquare * squarePixels;
		float startY = leftTopY + activeStrSquare * squarePixels;

		paint.setColor(activeSquareColor);
		paint.setStrokeWidth(3.0f);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(startX, startY, startX + squarePixels, startY + squarePixels, paint);
	}


	
	void insertDigitSingleMode() {}
	
	void insertDigitMultipleMode() {}
	


	/**
	 * The nine boxes form a checkerboard. The four boxes where the box row plus box column is odd
	 * get evenCellColor, and the five where it is even get oddCellColor.
	 */
	void fillEvenArea() {
		Paint paint = new Paint();
		paint.setColor(evenCellColor);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(getBigSquareX1(1), getBigSquareY1(0), getBigSquareX2(1), getBigSquareY2(0), paint);
		canvas.drawRect(getBigSquareX1(0), getBigSquareY1(1), getBigSquareX2(0), getBigSquareY2(1), paint);
		canvas.drawRect(getBigSquareX1(2), getBigSquareY1(1), getBigSquareX2(2), getBigSquareY2(1), paint);
		canvas.drawRect(getBigSquareX1(1), getBigSquareY1(2), getBigSquareX2(1), getBigSquareY2(2), paint);
	}

	void fillOddArea() {
		Paint paint = new Paint();
		paint.setColor(oddCellColor);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(getBigSquareX1(0), getBigSquareY1(0), getBigSquareX2(0), getBigSquareY2(0), paint);
		canvas.drawRect(getBigSquareX1(2), getBigSquareY1(0), getBigSquareX2(2), getBigSquareY2(0), paint);
		canvas.drawRect(getBigSquareX1(1), getBigSquareY1(1), getBigSquareX2(1), getBigSquareY2(1), paint);
		canvas.drawRect(getBigSquareX1(0), getBigSquareY1(2), getBigSquareX2(0), getBigSquareY2(2), paint);
		canvas.drawRect(getBigSquareX1(2), getBigSquareY1(2), getBigSquareX2(2), getBigSquareY2(2), paint);
	}
	
	void fillRepeatArea(int i, int j) {
		Paint paint = new Paint();		
		paint.setColor(repeatCellColor);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(getSmallSquareX1(j), getSmallSquareY1(i),
				getSmallSquareX2(j), getSmallSquareY2(i), paint);
	}

	void fillSameArea(int i, int j) {
		Paint paint = new Paint();
		paint.setColor(sameCellColor);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(getSmallSquareX1(j), getSmallSquareY1(i),
				getSmallSquareX2(j), getSmallSquareY2(i), paint);
	}
	
	/**
	 * Box index 0 to 2 maps to pixels. For example, j=2 spans leftTopX+6·squarePixels to
	 * leftTopX+9·squarePixels.
	 */
	float getBigSquareX1(int j) {
		return leftTopX + j * 3 * squarePixels;
	}
	
	float getBigSquareY1(int i) {
		return leftTopY + i * 3 * squarePixels;
	}

	float getBigSquareX2(int j) {
		return leftTopX + (j + 1) * 3 * squarePixels;
	}
	
	float getBigSquareY2(int i) {
		return leftTopY + (i + 1) * 3 * squarePixels;
	}

	float getSmallSquareX1(int j) {
		return leftTopX + j * squarePixels;
	}
	
	float getSmallSquareY1(int i) {
		return leftTopY + i * squarePixels;
	}

	float getSmallSquareX2(int j) {
		return leftTopX + (j + 1) * squarePixels;
	}
	
	float getSmallSquareY2(int i) {
		return leftTopY + (i + 1) * squarePixels;
	}

	/**
	 * Scans row by row and selects the first non-given cell. It returns false when every cell is
	 * given.
	 */
	boolean setFirstEmptyActive() {
		for(int i = 0; i < 9; i++) {
			for(int j = 0; j < 9; j++) {
				if(sudoku.getFlag(i, j) == false) {
					activeStrSquare = i;
					activeColSquare = j;
					activeSquare = true;
					return true;
				}
			}
		}
		return false;
	}

	boolean setActiveSquare(int str, int col) {
		// Off-grid indices from touches left of or above the grid are rejected here.
		if (col >= 9 | str < 0 | col < 0 | str >= 9)
			return false;

		// Tapping a cell whose value equals the current highlight value turns the highlight on or
		// off. A different value switches the highlight to that value. Empty cells leave the
		// highlight unchanged.
		int cellValueOld = highlightValue;
		int cellValueNew = getCellValue(str, col);
		if(cellValueNew != 0) {
			if (cellValueNew == cellValueOld)
				isHighlight  = !isHighlight;
			else {
				isHighlight  = true;
				highlightValue = cellValueNew;
			}
			invalidate();
		}

		// Given cells can change the highlight but never become the active cell.
		if(sudoku.getFlag(str, col) == false) {
			activeSquare = true;
			activeStrSquare = str;
			activeColSquare = col;
			activity.redrawAllButtons();
			invalidate();
			
			return true;
		}
		return false;	
	}
	
	void writeActState() {
		writeActFile("actstate.pz", activity.actState);
	}

	boolean readActState() {
		return readActFile("actstate.pz");
	}

	void writeSudoku() {
		writeSudokuFile("table.pz", sudoku);
	}

	boolean readSudoku() {
		// sudoku is replaced before reading, so if the file is missing or unreadable it is left as
		// a new empty task and false is returned.
		sudoku = new SudokuTask();
		return readSudokuFile("table.pz");
	}

	void writeActFile(String objFile, ActivityState obj)
    {
		try
		{
			File file1 = new File(activity.getFilesDir(), objFile);
			// Any old file is removed before the new object stream is written. IO errors are only
			// printed, and the caller is not told.
			if(file1.exists()) file1.delete();
			file1.createNewFile();
            ObjectOutputStream objOS = new ObjectOutputStream(new FileOutputStream(file1.getAbsolutePath()));
            objOS.writeObject(obj);
            objOS.close();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
	}

	void writeSudokuFile(String objFile, SudokuTask obj)
	{
		try
		{
			File file1 = new File(activity.getFilesDir(), objFile);
			if(file1.exists()) file1.delete();
			file1.createNewFile();
			ObjectOutputStream objOS = new ObjectOutputStream(new FileOutputStream(file1.getAbsolutePath()));
			objOS.writeObject(obj);
			objOS.close();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	boolean readActFile(String objFile)
	{
		boolean returnValue = false;
		try
		{
			File file1 = new File(activity.getFilesDir(), objFile);
			if (file1.exists() == true) {
				ObjectInputStream objIS = new ObjectInputStream(new FileInputStream(file1.getAbsolutePath()));
				try {

					// actState is replaced only after a successful read and cast. The method
					// returns true only in that case.
					activity.actState = (ActivityState)objIS.readObject();
					returnValue = true;
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} finally {
					objIS.close();
				}
			}

		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		return returnValue;
	}

	boolean readSudokuFile(String objFile)
	{
		boolean returnValue = false;
		try
		{
			File file1 = new File(activity.getFilesDir(), objFile);
			if (file1.exists() == true) {
				ObjectInputStream objIS = new ObjectInputStream(new FileInputStream(file1.getAbsolutePath()));
				try {
					sudoku = (SudokuTask) objIS.readObject();
					returnValue = true;
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} finally {
					objIS.close();
				}
			}

		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		return returnValue;
	}


		
	

}
