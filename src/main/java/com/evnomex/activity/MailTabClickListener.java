/*
 * Switches the mail tab. It reads the tab type from the tapped view's Integer tag, stores it in
 * mailActivity.mailType, shows only that tab's button as focused, and tells the adapter to switch
 * lists. Tapping the tab that is already active does nothing.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex_8849.hszg.R;

public class MailTabClickListener implements android.view.View.OnClickListener
{
	final MailActivity mailActivity;

	public MailTabClickListener(MailActivity mailActivity)
	{
		this.mailActivity = mailActivity;
	}

	@Override
	public void onClick(View view)
	{
		// Each tab button must carry an Integer tag, or this cast fails.
		int type = ((Integer) view.getTag()).intValue();
		if (type == mailActivity.mailType)
			return;

		mailActivity.mailType = type;

		// All four buttons are reset to unfocused first, so exactly one is focused after the
		// branch below.
		mailActivity.battleReportButton
				.setBackgroundResource(R.drawable.mail_battle_uf);
		mailActivity.tradeButton
				.setBackgroundResource(R.drawable.mail_trade_uf);
		mailActivity.playerButton
				.setBackgroundResource(R.drawable.mail_player_uf);
		mailActivity.systemButton
				.setBackgroundResource(R.drawable.mail_system_uf);

		if (mailActivity.mailType == 0)// 战报
			mailActivity.battleReportButton
					.setBackgroundResource(R.drawable.mail_battle_f);
		else if (1 == mailActivity.mailType)// 贸易
			mailActivity.tradeButton
					.setBackgroundResource(R.drawable.mail_trade_f);
		else if (2 == mailActivity.mailType)// 私信
			mailActivity.playerButton
					.setBackgroundResource(R.drawable.mail_player_f);
		else
			// 系统信息
			mailActivity.systemButton
					.setBackgroundResource(R.drawable.mail_system_f);
		mailActivity.mailAdapter.selectTab(mailActivity.mailType);
	}
};
