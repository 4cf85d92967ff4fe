/*
 * Turns a button press on the level picker into an Intent for MainActivity and then finishes, so
 * Back from the game does not return to this screen.
 */
package com.obmebex.sudoku;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Start screen: one button per level and a resume button; a pick starts MainActivity and closes
 * this screen.
 */
public class LevelScreen extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_screen);
		// The win dialog sends "new": that game is over, so there is nothing to resume.
		if ("new".equals(getIntent().getStringExtra("com.obmebex.sudoku.MESSAGEFIRST")))
			findViewById(R.id.resume).setVisibility(View.GONE);
	}

	/**
	 * Set as android:onClick of every button. A level button's tag is the level name that
	 * RenderView.newTask reads; resume asks RenderView to restore the saved game.
	 */
	public void onLevel(View v) {
		Intent intent = new Intent(this, MainActivity.class);
		// Resume is recognised by id, not tag, and its intent carries only MESSAGEFIRST and never
		// a level; a level intent carries only MESSAGELEVEL.
		if (v.getId() == R.id.resume)
			intent.putExtra("com.obmebex.sudoku.MESSAGEFIRST", "resume");
		else
			intent.putExtra("com.obmebex.sudoku.MESSAGELEVEL", (String) v.getTag());
		startActivity(intent);
		finish();
	}
}
