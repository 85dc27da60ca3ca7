/*
 * Shows one of two alert tips picked by the "alertType" extra, with a lookup button wired to
 * BattleTipHelpListener and a close button.
 */
package com.evnomex.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.evnomex_8849.hszg.R;

public class BattleTipActivity extends BaseActivity {
	int alertType = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!com.evnomex.game.AppState.ready) {
			finish();
			return;
		}
		setContentView(R.layout.layout_battlelookup);
		Bundle b = getIntent().getExtras();
		// getExtras() must be non-null. A missing key reads as 0, which gives the player tip, and
		// values other than 0 or 1 keep the layout's own text.
		alertType = b.getInt("alertType");
		TextView t = (TextView)findViewById(R.id.tv_battleDes);
		switch( alertType )
		{
		case 0:
			t.setText(getString(R.string.PlayerRedAlertTips));
			break;
		case 1: //军团
			t.setText(getString(R.string.UnionRedAlertTips));
			break;
		}
		
		Button button = (Button) findViewById(R.id.btn_btllookup);
		button.setOnClickListener(new BattleTipHelpListener(this));

		button = (Button) findViewById(R.id.btn_btllookupclose);
		button.setOnClickListener(new CloseClickListener3(this));
	}

	@Override
    protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets RESULT_CANCELED and finishes before the key reaches super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_CANCELED, null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
