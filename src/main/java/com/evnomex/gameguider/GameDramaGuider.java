/*
 * Shows the story screen of the guide: onCreate keeps the start parameter, sets the layout and
 * queues message 100 on its handler, and close() tells GuiderManager this guide is closed, then
 * finishes through the static instance.
 */
package com.evnomex.gameguider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.evnomex_8849.hszg.R;

public class GameDramaGuider extends Activity {
	public static GameDramaGuider instance = null;
	GuideParam startParam = null;
	private GameDramaHandler handler = new GameDramaHandler(this);

	public void close() {
		GuiderManager.getInstance().closeGuider("GameDramaGuider");
		instance.finish();
		instance = null;
	}

	public void sendMessage(int what, int arg1, int arg2, Object obj) {
		Message msg = handler.obtainMessage();
		msg.what = what;
		msg.arg1 = arg1;
		msg.arg2 = arg2;
		msg.obj = obj;
		handler.sendMessage(msg);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent i = getIntent();
		startParam = (GuideParam) i
				.getSerializableExtra("StartGuideParam");
		instance = this;
		setContentView(R.layout.layout_gamedrama);
		// Posted after setContentView, so whatever the handler does with message 100 runs once the
		// layout exists.
		sendMessage(100, 0, 0, null);

	}

}
