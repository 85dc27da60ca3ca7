/*
 * Opens a tapped mail row in MailviewActivity. It resolves the row against the same list
 * MailAdapter shows for the current mailType and marks the mail read. It then passes the mail's
 * type, an id taken from the sub-message that matches that type, and a forward flag when the mail
 * has a sender id.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;

import com.evnomex.data.MailBox;
import com.evnomex.game.GameManager;
import com.evnomex.game.MailEntry;
import com.evnomex.proto.MessageType;
import com.evnomex_8849.hszg.R;

public class MailItemClickListener implements OnItemClickListener {

	final MailActivity mailActivity;

	public MailItemClickListener(MailActivity mailActivity) {
		this.mailActivity = mailActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MailBox datalist = null;
		// This mapping has to match MailAdapter.selectTab, or a tap opens a different mail than
		// the row shows; type 3 and any other value use getTimeInfo.
		if (mailActivity.mailType == 0)// 战报
		{
			datalist = GameManager.getInstance().getTitleInfo();
		} else if (1 == mailActivity.mailType)// 贸易
		{
			datalist = GameManager.getInstance().getDescInfo();
		} else if (2 == mailActivity.mailType)// 私信
		{
			datalist = GameManager.getInstance().getCostInfo();
		} else
			// 系统信息
			datalist = GameManager.getInstance().getTimeInfo();

		// Rows are shown last entry first, so position 0 in a list of 4 opens entry 3.
		MailEntry mailitem = datalist.getEntry(datalist.size() - 1 - position);

		// The tapped row's icon is updated directly and the state set to 1, so the adapter also
		// draws it as read on later redraws.
		if (mailitem.state == 0) {
			ImageView image = (ImageView) view.findViewById(R.id.mailImageicon);
			image.setBackgroundResource(R.drawable.mail_read);
			mailitem.state = 1;
		}

		Intent intent = new Intent();
		intent.putExtra("type", mailitem.content.getType().getNumber());

		// Set only when the sender id is non-zero, the same test MailAdapter uses to tell
		// forwarded battle reports apart.
		if (mailitem.content.getSenderId() != 0L)// 转发邮件
			intent.putExtra("isforward", true);

		// Each report kind carries its id in a different sub-message, so the id comes from
		// getExploreReport, getBattleProfile, getTransaction, getTroopsEscape or, for everything
		// else, getMailContent.
		if (mailitem.content.getType() == MessageType.EXPLORE_REPORT
				|| mailitem.content.getType() == MessageType.SEND_ENVOY_REPORT)
			intent.putExtra("id", mailitem.content.getExploreReport().getId());
		else if (mailitem.content.getType() == MessageType.BATTLE_REPORT
				|| mailitem.content.getType() == MessageType.ALLIANCE_BATTLE_REPORT
				|| mailitem.content.getType() == MessageType.SCENARIO_BATTLE_REPORT) {
			intent.putExtra("id", mailitem.content.getBattleProfile()
					.getUserId());
		}
		else if (mailitem.content.getType() == MessageType.TRANSACTION_REPORT)
		{
			intent.putExtra("id", mailitem.content.getTransaction().getId());
		}
		else if (mailitem.content.getType() == MessageType.TROOPS_ESCAPE_REPORT
				|| mailitem.content.getType() == MessageType.ALLIANCE_TROOPS_ESCAPE)
			intent.putExtra("id", mailitem.content.getTroopsEscape().getId());
		else
			intent.putExtra("id", mailitem.content.getMailContent().getId());

		intent.setClass(mailActivity, MailviewActivity.class);
		mailActivity.startActivityForResult(intent, 0);
	}
}
