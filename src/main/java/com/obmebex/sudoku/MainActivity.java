/*
 * Lays out and drives a Sudoku screen. onCreate measures the display, sizes the square board, the
 * nine number toggles and the clear button, then wires listeners that read the board's active cell
 * from the RenderView and edit that cell's toggle states in ActivityState. Each listener redraws
 * the board after changing state. A one-second Timer, started only when the custom title is
 * granted, posts to the UI thread to show elapsed time and the level name. On destroy the timer is
 * cancelled and the board, level and time are saved.
 */
package com.obmebex.sudoku;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {

	Activity activity;
	Button buttonx;
	RenderView sview;
	boolean adShowed = false;
	String messageLevel;
	String messageFirst;
	/**
	 * Per-cell toggle states and the single or multiple mode, addressed by the board's active row
	 * and column.
	 */
	ActivityState actState = new ActivityState();
	boolean checkTable = false;
	/**
	 * Divisor of the screen width that gives the board's top margin; at 1080 px wide it is about
	 * 23 px.
	 */
	static final float k_margin = 47;
	int timer = 0;
	Timer timerID;
	/**
	 * Side of one cell, the board size divided by 9.
	 */
	float squarePixels;
	/**
	 * Board offsets from the left and top; leftTopX differs from leftTopY only when height limits
	 * the board and it is centered.
	 */
	float leftTopX, leftTopY;

	/**
	 * Keys in the activity's private preferences; loadLevel reads LEVEL_PREF2 first and falls back
	 * to LEVEL_PREF.
	 */
	final String LEVEL_PREF = "level";
	final String LEVEL_PREF2 = "level2";
	final String TIME_PREF = "time";
	SharedPreferences sPref;
	int level = 0;
	/**
	 * Seconds shown in the title; each timer tick increments it until isCompleted is set, and
	 * saveTime stores it.
	 */
	int time = 0;
	boolean isCompleted = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		// Extras from the launching Intent; each is null when the sender did not set it.
		messageLevel = intent.getStringExtra("com.obmebex.sudoku.MESSAGELEVEL");
		messageFirst = intent.getStringExtra("com.obmebex.sudoku.MESSAGEFIRST");

		// Определяем высоту строки заголовка и статус бара 
		int statusbarheight = getStatusBarHeight();

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Ширина экрана
		int display_width = metrics.widthPixels;
		int actionBarHeight = (int) getResources().getDimension(R.dimen.title_size);
		int titleHeight = statusbarheight + actionBarHeight;
		// Высота экрана
		int display_height = metrics.heightPixels - titleHeight; // учитываем
																	// заголовок

		
		
		// Вычисляем кегли текста надписей на кнопках и размер кнопок
		float buttonTextSize = display_width / 14.5f;
		int buttonSize = display_width / 8;

		// Определяем доступное место для игрового поля

		// Ширина кнопок определена. К ней нужно добавить полоску слева/справа
		// от поля, полоску сверху под надписи, 
		// нижнюю полоску под разные значки
		// нижнюю полоску под рекламу
		int banner_h = dpToPx(50);
		// Button area is two button sizes tall, and the banner strip is a fixed 50 dp.
		int button_h = 2 * buttonSize;
		leftTopY = display_width / k_margin;
		// Example: width 1080, usable height 1700, density 3: 1700 - 270 - 150 - 22.98 - 6 gives
		// 1251.02 high, against 1080 - 45.96 = 1034.04 wide, so width is the limit.
		float table_h_max = display_height - button_h - banner_h - leftTopY - dpToPx(2);
		float table_w_max = display_width - 2 * leftTopY;

		float tableSize;
		int buttons_margin = 0;
		// Определяем кто оказался узким местом: ширина или доступная высота
		// окна
		if (table_h_max >= table_w_max) {
			// Узкое место -- ширина: поле на всю ширину, а лишнюю высоту
			// отдаем отступу над кнопками
			tableSize = display_width - 2 * leftTopY;
			// The cast binds before the division, so the surplus is truncated and then halved as
			// an int: 216.98 becomes 216, giving a 108 px margin above the buttons.
			buttons_margin = (int) (table_h_max - tableSize) / 2;
			leftTopX = leftTopY;
		} else {
			// Узкое место -- высота: поле по доступной высоте и по центру
			// по горизонтали
			tableSize = table_h_max;
			// Height-limited case: buttons_margin stays 0 and the leftover width is split evenly
			// on both sides.
			leftTopX = (display_width - tableSize) / 2f;
		}
		
		squarePixels = tableSize / 9;

		// Must come before setContentView, as the framework requires; its result also gates the
		// title layout and the timer below.
		boolean isTitleSet = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// Set the content view to our XML
		setContentView(R.layout.activity_main);
		button1 = (ToggleButton) findViewById(R.id.button1);
		button2 = (ToggleButton) findViewById(R.id.button2);
		button3 = (ToggleButton) findViewById(R.id.button3);
		button4 = (ToggleButton) findViewById(R.id.button4);
		button5 = (ToggleButton) findViewById(R.id.button5);
		button6 = (ToggleButton) findViewById(R.id.button6);
		button7 = (ToggleButton) findViewById(R.id.button7);
		button8 = (ToggleButton) findViewById(R.id.button8);
		button9 = (ToggleButton) findViewById(R.id.button9);
		buttonx = (Button) findViewById(R.id.buttonx);

		sview = (RenderView) findViewById(R.id.canvas);
		sview.setFirstEmptyActive();
		
		LinearLayout l2 = (LinearLayout) findViewById(R.id.LinearLayout2);
		LinearLayout.LayoutParams lParams2 = (LinearLayout.LayoutParams) l2.getLayoutParams();
		// Container height covers the top margin, the board and 2 px extra.
		lParams2.height = (int)(leftTopY + tableSize + 2);
		
		LinearLayout l3 = (LinearLayout) findViewById(R.id.LinearLayout3);
		LinearLayout.LayoutParams lParams3 = (LinearLayout.LayoutParams) l3.getLayoutParams();
		// Only the width-limited case leaves a nonzero margin here.
		lParams3.topMargin =  buttons_margin; 		

		// Indices 0 to 8 hold the number toggles in order, matching numButtonClicked and
		// getButton; index 9 is the clear button.
		buttons = new Button[10];
		buttons[0] = button1;
		buttons[1] = button2;
		buttons[2] = button3;
		buttons[3] = button4;
		buttons[4] = button5;
		buttons[5] = button6;
		buttons[6] = button7;
		buttons[7] = button8;
		buttons[8] = button9;
		buttons[9] = buttonx;

		Log.d("Sudoku", "OnCreate: Width=" + display_width);

		CompoundButton.OnCheckedChangeListener toggleCheckedChangeHandler = new toggleCheckedChangeListener();

		View.OnClickListener toggleClickHandler = new toggleClickListener();
		View.OnClickListener clearClickHandler = new clearClickListener();
		int i;

		for (i = 0; i < 10; i++){
			setButtonSize(buttons[i], buttonSize);
	        buttons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
		}
		View.OnLongClickListener toggleLongClickHandler = new toggleLongClickListener();

		// Only the nine toggles get these three listeners; the clear button gets just its click
		// handler below.
		for (i = 0; i < 9; i++) {
			((ToggleButton) buttons[i])
					.setOnCheckedChangeListener(toggleCheckedChangeHandler);
			((ToggleButton) buttons[i])
					.setOnLongClickListener(toggleLongClickHandler);
			((ToggleButton) buttons[i])
					.setOnClickListener(toggleClickHandler);
		}

		buttonx.setOnClickListener(clearClickHandler);
		
		if (isTitleSet) {
			// Sets the title bar layout that holds the left_text and right_text views updated by
			// updateTime.
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
					R.layout.titlebar);
		}
		
		// Первый поток. Таймер
        if (isTitleSet) {
	        // The first tick runs at once and then every 1000 ms on the Timer's own thread, so
	        // updateTime must hand view work to the UI thread.
	        timerID = new Timer(); 
	        timerID.scheduleAtFixedRate(new TimerTask() { 
	                public void run() { 
	                	updateTime(); 
	                } 
	        }, 0, 1000); 
        }
				
				
	}
	
	/**
	 * Called on the timer thread; all reading and incrementing of time happens in the Runnable on
	 * the UI thread, and once isCompleted is true the posted work does nothing, freezing the shown
	 * time.
	 */
	private void updateTime() { 
        Runnable timeRun = new Runnable() { 
            public void run() {
            	if (!isCompleted) {
                	Typeface font = Typeface.createFromAsset(getAssets(), "Fonts/karlson.otf");     
                	String levelString = getLevelString(level);
                	
					TextView textView_right = (TextView) findViewById(R.id.right_text);	
					DisplayMetrics metrics = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(metrics);
					// Ширина экрана
					int display_width = metrics.widthPixels;
					float textSize = display_width / 20.0f;
					TextView textView = (TextView) findViewById(R.id.left_text);
					// Level 0 shows only the time, padded on the right; any other level pads the
					// time on the left and shows the level name on the right.
					if (level == 0){
	                	textView.setPadding(0, 0, display_width/22, 0);
	        			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);	
	                	textView.setText(SEG2HOR(time));
	        			textView.setTypeface(font);				
					} else {
	                	textView.setPadding(display_width/22, 0, 0, 0);
	                	textView_right.setPadding(0, 0, display_width/22, 0);
	        			textView_right.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	        			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	        			textView.setText(SEG2HOR(time));
	        			textView.setTypeface(font);
	    				textView_right.setText(levelString);
	    				textView_right.setTypeface(font);			
					}
	        		// Incremented after display, so a fresh game first shows 00:00:00.
	        		time ++;  
            	}
            } 
        }; 
        runOnUiThread(timeRun); 
	}	
	

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onStop() {
		super.onStop();

	}

	/**
	 * Both dialog buttons share one buttonLevelListener, which tells them apart by view id.
	 */
	void winDialog() {
		// Создаем диалог
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_win);

		// Слушатель нажатий
		View.OnClickListener myClickListener = new buttonLevelListener(this, dialog);
		Button button1 = (Button) dialog.findViewById(R.id.btn1win);
		Button button2 = (Button) dialog.findViewById(R.id.btn2win);
		button1.setOnClickListener(myClickListener);
		button2.setOnClickListener(myClickListener);

		// Отображаем диалоговое окно
		dialog.show();
	}
	
	/**
	 * Same pattern with a single button, which only dismisses.
	 */
	void loseDialog(){
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_lose);
		Button button3 = (Button) dialog.findViewById(R.id.btnlose);
		View.OnClickListener myClickListener = new buttonLevelListener(this, dialog);
		button3.setOnClickListener(myClickListener);
		dialog.show();
		
	}
	//перевод из секунды в формат времени
	public String SEG2HOR(long  lnValue) { 
		// Splits seconds into hours, minutes and seconds, each padded to two digits, with a
		// leading space for non-negative values and a minus otherwise: 3725 gives " 01:02:05" and
		// -65 gives "-00:01:05". Zero returns "00:00:00" without the sign prefix, and hours are
		// not capped, so 360000 gives " 100:00:00".
		String lcStr = "00:00:00";
		long lnHor, lnMin, lnSec;
		String lcSign = lnValue>=0 ? " " : "-";

		lnValue *= (lnValue>=0 ? 1 : -1);
		if (lnValue>0) { 
			lnHor = lnValue / 3600;
			lnValue = lnValue % 3600;
			lnMin = lnValue / 60;
			lnSec = lnValue % 60;
			lcStr = lcSign+(lnHor<10?"0":"")+String.valueOf(lnHor)+":"+(lnMin<10?"0":"")+String.valueOf(lnMin)+":"+(lnSec<10?"0":"")+String.valueOf(lnSec);
		}
		return lcStr;
	}	
	
	/**
	 * btnlose and btn2win only dismiss; btn1win dismisses, finishes the given activity and opens
	 * LevelScreen with MESSAGEFIRST set to "new".
	 */
	public class buttonLevelListener implements View.OnClickListener {
		
		private Activity activity;
		private Dialog dialog;
		
		buttonLevelListener(Activity _activity, Dialog _dialog){
			activity = _activity;
			dialog = _dialog;
		}

		
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnlose:
				dialog.dismiss();
				break;
			case R.id.btn1win:
				// Переходим к экрану выбора уровня
				Intent intent = new Intent(v.getContext(), LevelScreen.class);
				intent.putExtra("com.obmebex.sudoku.MESSAGEFIRST", "new");
				dialog.dismiss();
				activity.finish();
				startActivity(intent);
				break;
			case R.id.btn2win:
				dialog.dismiss();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Levels 1 to 5 map to string resources; any other value, including 0, gives an empty string.
	 */
	String getLevelString(int level) {
		String levelString = "";
		if (level == 1)
			levelString = getString(R.string.level1);
		else if (level == 2)
			levelString = getString(R.string.level2);
		else if (level == 3)
			levelString = getString(R.string.level3);
		else if (level == 4)
			levelString = getString(R.string.level4);
		else if (level == 5)
			levelString = getString(R.string.level5);
		return levelString;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The timer thread would otherwise outlive the activity and keep posting to it.
		if (timerID != null)
			timerID.cancel();
		// Board state is written before the level and time preferences.
		saveTableToFile();
		saveLevel();
		saveTime();
	}

	void restoreTableFromFile() {
	}

	/**
	 * Persistence is done by the board view, cell states first and then the puzzle.
	 */
	void saveTableToFile() {
		sview.writeActState();
		sview.writeSudoku();
	}
	
	// Метод позволяющий получить высоту статус бара
	public int getStatusBarHeight() {
	      // Looks the platform dimension up by name; an identifier of 0 means it was not found,
	      // and 0 is returned.
	      int result = 0;
	      int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
	      if (resourceId > 0) {
	          result = getResources().getDimensionPixelSize(resourceId);
	      }
	      return result;
	}
	
	public int getTitleBarHeight() {
	      // Same lookup for the action bar height, returning 0 when the resource is absent.
	      int result = 0;
	      int resourceId = getResources().getIdentifier("action_bar_default_height", "dimen", "android");
	      if (resourceId > 0) {
	          result = getResources().getDimensionPixelSize(resourceId);
	      }
	      return result;
	}

	// Обработчик клика на Х
	public class clearClickListener implements View.OnClickListener {
		/**
		 * Does nothing without an active cell; otherwise clears all nine numbers of that cell and
		 * redraws.
		 */
		public void onClick(View v) {
			if (sview.activeSquare == true) {
				actState.clearButtonsStates(sview.activeStrSquare, sview.activeColSquare);
				sview.invalidate();
			}
		}
	}

	// Обработчик изменения состояния тумблера
	public class toggleCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
		/**
		 * Fires on every checked change, including setChecked calls from redrawButton, and records
		 * the number (0 to 8) for the active cell.
		 */
		public void onCheckedChanged(CompoundButton v, boolean isChecked) {
			
			
			if (sview.activeSquare == true) {
				actState.setButton(sview.activeStrSquare, sview.activeColSquare,
						numButtonClicked(v), isChecked);
				// Перерисовываем все
				sview.invalidate();
			}
		}
	}

	// Обработчик нажатий на тумблеры
	// Отрабатывается обычное нажатие
	public class toggleClickListener implements View.OnClickListener {
		/**
		 * Android toggles the button, firing onCheckedChanged, before calling onClick, so the
		 * active count already includes this tap: zero or one selects single mode, more selects
		 * multiple mode.
		 */
		public void onClick(View v) {

			if (sview.activeSquare == true) {
				checkTable = true;
				int numActive = actState.getNumActiveButtons(sview.activeStrSquare, sview.activeColSquare);
				// если активных тумблеров нет или один -- включаем одиночный
				// режим
				// если больше -- включаем множественный режим
				if (numActive == 0 || numActive == 1) {
					actState.disableMultipleMode(sview.activeStrSquare, sview.activeColSquare); // включаем одиночный режим
				} else if (numActive > 1) {
					actState.enableMultipleMode(sview.activeStrSquare, sview.activeColSquare); // включаем множественный
																		// режим
				}
				sview.invalidate();
			}
		}
	}
	
	

	// Обработчик долгих нажатий на тумблеры
	public class toggleLongClickListener implements View.OnLongClickListener {
		public boolean onLongClick(View v) {
			// очищаем все тумблеры
			// включаем тот на котором были
			// При этом одиночный режим включен и тумблер активен не меняется
			// вернем true чтобы чекнутое состояние кнопки не менялось
		 
			if (sview.activeSquare == true) {
				checkTable = true;
				int numClicked = numButtonClicked(v);
				// Mode is chosen from the count before the press: one active number equal to the
				// pressed one flips the mode, a different one or several force single mode, and
				// none enables multiple mode; afterwards only the pressed number is left on.
				int numPrevActive = actState.getNumActiveButtons(sview.activeStrSquare, sview.activeColSquare);

				Log.d("Sudoku", "onLongClick: numClicked=" + numClicked);
				Log.d("Sudoku", "onLongClick: numPrevActive=" + numPrevActive);
				// Включен режим одиночного ввода и есть активная кнопка --
				// переключаем
				if (numPrevActive == 1) {
					int prevNumClicked = actState.getFirstActive(sview.activeStrSquare, sview.activeColSquare);
					Log.d("Sudoku", "prevNumClicked: " + prevNumClicked);
					Log.d("Sudoku", "multipleMode[sview.activeXSquare][sview.activeYSquare]: "
							+ actState.getMultipleMode(sview.activeStrSquare, sview.activeColSquare));
					// Выключаем множественный режим если были клики по разным
					// кнопкам
					if (prevNumClicked != numClicked) {
						actState.disableMultipleMode(sview.activeStrSquare, sview.activeColSquare);
					} else {
						// Клики по одним и тем же кнопкам. Если был множ.
						// режим--перелючаем на оди ночный
						actState.changeMultipleMode(sview.activeStrSquare, sview.activeColSquare);
					}
				} else if (numPrevActive > 1) {
					// если нажатых кнопок было больше--включить одиночный режим
					actState.disableMultipleMode(sview.activeStrSquare, sview.activeColSquare);
				} else if (numPrevActive == 0) {
					// если не было нажатых кнопок--включить множественный режим
					actState.enableMultipleMode(sview.activeStrSquare, sview.activeColSquare);
				}
				// выключаем все тумблеры
				actState.clearButtonsStates(sview.activeStrSquare, sview.activeColSquare);
				// включаем тот на котором были
				// При этом одиночный режим включен и тумблер активен не меняется
				actState.setButton(sview.activeStrSquare, sview.activeColSquare, numClicked, true);
				sview.invalidate();
			}
			return true;
		}
	}

	// Возвращает номер нажатой кнопки
	int numButtonClicked(View v) {
		// Maps a toggle's view id to 0 to 8; the clear button or any other id also returns 0, the
		// same as button1.
		int numClicked = 0;

		switch (v.getId()) {
		case R.id.button1:
			numClicked = 0;
			break;
		case R.id.button2:
			numClicked = 1;
			break;
		case R.id.button3:
			numClicked = 2;
			break;
		case R.id.button4:
			numClicked = 3;
			break;
		case R.id.button5:
			numClicked = 4;
			break;
		case R.id.button6:
			numClicked = 5;
			break;
		case R.id.button7:
			numClicked = 6;
			break;
		case R.id.button8:
			numClicked = 7;
			break;
		case R.id.button9:
			numClicked = 8;
			break;
		default:
			break;
		}
		return numClicked;
	}

	/**
	 * Edits the existing layout params in place, so the new size takes effect at the next layout
	 * pass.
	 */
	void setButtonSize(Button button, int buttonSize) {
		LinearLayout.LayoutParams lParamsButton = (LinearLayout.LayoutParams) button
				.getLayoutParams();
		lParamsButton.height = buttonSize;
		lParamsButton.width = buttonSize;
		button.setTypeface(Typeface.SERIF);
	}
	
	/**
	 * Inverse of numButtonClicked; any value outside 0 to 8 falls back to button1.
	 */
	ToggleButton getButton(int num){
		ToggleButton button = button1;
		
		switch (num) {
		case 0:
			button = button1;
			break;
		case 1:
			button = button2;
			break;
		case 2:
			button = button3;
			break;
		case 3:
			button = button4;
			break;
		case 4:
			button = button5;
			break;
		case 5:
			button = button6;
			break;
		case 6:
			button = button7;
			break;
		case 7:
			button = button8;
			break;
		case 8:
			button = button9;
			break;
		default:
			break;
		}
		
		return button;
	}
	

	
	private void redrawButton(int num){
		// Syncs one toggle with the active cell's stored state; setChecked fires
		// toggleCheckedChangeListener, which writes the same value back.
		boolean buttonState = actState.getButtonState(sview.activeStrSquare,  sview.activeColSquare, num);
		getButton(num).setChecked(buttonState);
	}
	
	/**
	 * Brings all nine toggles in line with the active cell's stored states.
	 */
	public void redrawAllButtons(){
		for (int i=0; i<9; i++)
			redrawButton(i);
	}
	
	/**
	 * commit writes the preference synchronously before returning.
	 */
	void saveLevel() {
		sPref = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor ed = sPref.edit();
		ed.putInt(LEVEL_PREF2, level);
		ed.commit();
	}
	
	/**
	 * A missing or 0 LEVEL_PREF2 falls back to LEVEL_PREF plus 2, so an old stored 1 gives 3 and
	 * no stored value at all gives 2.
	 */
	int loadLevel(){
		sPref = getPreferences(MODE_PRIVATE);
		int _level = sPref.getInt(LEVEL_PREF2, 0);
		if (_level == 0){
			_level = sPref.getInt(LEVEL_PREF, 0) + 2;
		}
		
		return _level;		
	}
	
	void saveTime() {
		sPref = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor ed = sPref.edit();
		ed.putInt(TIME_PREF, time);
		ed.commit();
	}
	
	/**
	 * Returns 0 when no time has been saved.
	 */
	int loadTime(){
		sPref = getPreferences(MODE_PRIVATE);
		return sPref.getInt(TIME_PREF, 0);
	}

    /**
     * Scales by screen density and rounds: 50 dp at density 2.625 gives 131 px.
     */
    private int dpToPx(int dp) {
        float density = getApplicationContext().getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }



	/**
	 * Plain alert with one Ok button; its null listener still dismisses the dialog.
	 */
	void solvedDialog(String message){
		 AlertDialog.Builder ad;
		 ad = new AlertDialog.Builder(this);
		 ad.setMessage(message);
		 ad.setNegativeButton("Ok", null);
		 ad.show();  	
	}	

    /**
     * Number toggles assigned in onCreate, numbered 0 to 8 by numButtonClicked and getButton.
     */
    ToggleButton button1, button2, button3, button4, button5, button6, button7,
	button8, button9;
    Button[] buttons; 
}
