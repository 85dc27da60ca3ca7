/*
 * Returns the editor field's trimmed text to the caller with RESULT_OK once Enter is released.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

/** Enter in the editor's field: hands the text back ("editortext") and closes the editor. */
public class EditorKeyListener implements View.OnKeyListener {
	final EditorActivity activity;

	public EditorKeyListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only the key-up of Enter acts, so one press finishes the screen once; other keys return
		// false and reach the field as usual.
		if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_UP) {
			return false;
		}
		Intent result = new Intent();
		result.putExtra("editortext", activity.commandInput.getText().toString().trim());
		activity.setResult(Activity.RESULT_OK, result);
		activity.finish();
		return true;
	}
}
