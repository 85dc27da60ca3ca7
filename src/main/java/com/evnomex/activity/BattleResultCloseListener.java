/*
 * Closes the battle result screen with result code 0, then posts message 14 to the main activity
 * carrying the report's result type number.
 */
package com.evnomex.activity;

import android.view.View;

import common.ActivityHolder;

/**
 * 战斗结果关闭点击事件触发类
 */
class BattleResultCloseListener implements View.OnClickListener {

	final BattleNewResultActivity activity;

	BattleResultCloseListener(BattleNewResultActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(0, null);
		activity.finish();

		// The cast throws unless ActivityHolder.activity is a MainActivity.
		MainActivity main = (MainActivity)ActivityHolder.activity;
		main.postMessage(14, activity.battleReport.getResultType().getNumber(), 0, null, null);
	}

}
