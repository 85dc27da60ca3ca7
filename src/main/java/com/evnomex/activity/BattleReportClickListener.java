/*
 * Routes clicks from two screens, and whichever constructor was used decides the path in onClick.
 * Built with a BattleLookupActivity, it opens MainActivity on screen 102 for a personal report or
 * 104 for an alliance report. It passes the report id and report type number, then finishes the
 * lookup screen. Built with a MiliActionActivity, it acts on the tapped military action row
 * instead.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

import com.evnomex.game.AttackRequest;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.MessageType;
import com.evnomex_8849.hszg.R;

/**
 * 战斗战报点击事件触发
 * On the military action list (MiliActionActivity) the same listener serves the explore rows.
 */
class BattleReportClickListener implements View.OnClickListener {

	final BattleLookupActivity activity;

	final MiliActionActivity miliActivity;

	BattleReportClickListener(BattleLookupActivity activity) {
		super();

		this.activity = activity;
		this.miliActivity = null;
	}

	public BattleReportClickListener(MiliActionActivity activity)
	{
		this.activity = null;
		this.miliActivity = activity;
	}

	@Override
	public void onClick(View v) {
		if (miliActivity != null) {
			onMiliActionClick(v);
			return;
		}
		// Any other battleType does nothing.
		if (MessageType.BATTLE_REPORT == activity.battleType) {
			// 创建意图
			Intent intent = new Intent();
			// 把参数添加到意图中
			intent.putExtra("screenid", 102);
			intent.putExtra("arg1", activity.battleReport.getId());
			intent.putExtra("arg2", activity.battleReport.getReportType().getNumber());

			// 设置从哪个类跳转到哪个类
			intent.setClass(activity, MainActivity.class);

			// 开始切换
			activity.startActivityForResult(intent, 0);
			// 结束当前类
			activity.finish();
		}
		else if (MessageType.ALLIANCE_BATTLE_REPORT == activity.battleType) {
			// 创建意图
			Intent intent = new Intent();
			// 把参数添加到意图中
			intent.putExtra("screenid", 104);
			intent.putExtra("arg1", activity.battleReport.getId());
			intent.putExtra("arg2", activity.battleReport.getReportType().getNumber());

			// 设置从哪个类跳转到哪个类
			intent.setClass(activity, MainActivity.class);

			// 开始切换
			activity.startActivityForResult(intent, 0);
			// 结束当前类
			activity.finish();
		}
	}

	private void onMiliActionClick(View v)
	{
		// Row tags hold the action id plus one, so a tag of 5 looks up key 4; the tag must be a
		// Long.
		long id = ((Long)v.getTag()).longValue() - 1;
		AttackRequest rej = miliActivity.personalActionMap.get(id);
		if(rej != null)
		{
			// State 162 remembers the id and asks for recall confirmation. State 179 sends rej.id
			// with 42 and shows a waiting dialog. Other states and unknown ids are ignored.
			if(162 == rej.state)
			{
				miliActivity.pendingMiliId = id;
				miliActivity.showRecallDialog();
			}
			else if(179 == rej.state)
			{
				MessageSender.sendTypedRequest(rej.id, 42);
				miliActivity.showNetWaitDialog(miliActivity.getString(R.string.commitingdata));
			}
		}
	}
}
