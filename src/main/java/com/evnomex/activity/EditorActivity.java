/*
 * Shows a single text input for entering a command, switched to digits only when the launch
 * intent's numeral flag is true. Key presses go to EditorKeyListener, and the soft keyboard is
 * toggled each time the screen starts.
 */
package com.evnomex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.evnomex.game.AppState;
import com.evnomex_8849.hszg.R;

public class EditorActivity extends BaseActivity {
	EditText commandInput;
	String commandText;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(!AppState.ready){
			finish();
			return;
		}

		setContentView(R.layout.layout_editor);
		Intent data = getIntent();
		boolean needNum = data.getBooleanExtra("numeral", false);
		commandInput = (EditText) findViewById(R.id.edit_cominput);
		
		if(needNum){
			commandInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
		
		commandInput.setOnKeyListener(new EditorKeyListener(this));
	}

	@Override
	protected void onStart() {
		super.onStart();

		// toggleSoftInput flips the keyboard's current state, so it opens the keyboard only if the
		// keyboard is hidden at start.
		InputMethodManager manger = (InputMethodManager) EditorActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        manger.toggleSoftInput(0, 
                  InputMethodManager.HIDE_NOT_ALWAYS);
	}

}
