package com.evnomex.platform;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Stand-in for the sign-in channel's payment screen (billing). No payment service is here: every
 * recharge answers unpaid (RESULT_CANCELED) and the screen closes.
 */
public class ChargeActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Toast.makeText(this, "Recharge is not available.", Toast.LENGTH_LONG).show();
		setResult(RESULT_CANCELED);
		finish();
	}
}
