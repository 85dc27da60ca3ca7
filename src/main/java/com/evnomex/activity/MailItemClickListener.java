package com.evnomex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;

import com.evnomex.data.MailList;
import com.evnomex.game.GameData;
import com.evnomex.game.MailItem;
import com.evnomex.proto.MailType;
import com.evnomex_8849.hszg.R;

/**
 * Opens the tapped mail in MailviewActivity and marks it read, both on the item and on the row
 * icon.
 */
public class MailItemClickListener implements OnItemClickListener {

	final MailActivity mailActivity;

	public MailItemClickListener(MailActivity mailActivity) {
		this.mailActivity = mailActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MailList datalist = null;
		// This type-to-list mapping must match MailAdapter.selectTab, or a tap resolves to an
		// entry from another list.
		if (mailActivity.mailType == 0)// 战报
		{
			datalist = GameData.getInstance().getTitleInfo();
		} else if (1 == mailActivity.mailType)// 贸易
		{
			datalist = GameData.getInstance().getDescInfo();
		} else if (2 == mailActivity.mailType)// 私信
		{
			datalist = GameData.getInstance().getCostInfo();
		} else
			// 系统信息
			datalist = GameData.getInstance().getTimeInfo();

		// Rows are shown newest first, so the position is reversed; with 5 entries, position 1
		// reads entry 3.
		MailItem mailitem = datalist.getEntry(datalist.size() - 1 - position);

		// The icon is flipped here so the row changes at once; the adapter repaints it from read
		// on the next getView.
		if (mailitem.read == 0) {
			ImageView image = (ImageView) view.findViewById(R.id.mailImageicon);
			image.setBackgroundResource(R.drawable.mail_read);
			mailitem.read = 1;
		}

		Intent intent = new Intent();
		intent.putExtra("type", mailitem.content.getType().getNumber());

		if (mailitem.content.getSenderId() != 0L)// 转发邮件
			intent.putExtra("isforward", true);

		// The "id" extra comes from the sub-message that matches the type; battle types send the
		// profile's user id.
		if (mailitem.content.getType() == MailType.EXPLORE_REPORT
				|| mailitem.content.getType() == MailType.SEND_ENVOY_REPORT)
			intent.putExtra("id", mailitem.content.getExploreReport().getId());
		else if (mailitem.content.getType() == MailType.BATTLE_REPORT
				|| mailitem.content.getType() == MailType.ALLIANCE_BATTLE_REPORT
				|| mailitem.content.getType() == MailType.SCENARIO_BATTLE_REPORT) {
			intent.putExtra("id", mailitem.content.getBattleProfile()
					.getUserId());
		}
		else if (mailitem.content.getType() == MailType.TRANSACTION_REPORT)
		{
			intent.putExtra("id", mailitem.content.getTransaction().getId());
		}
		else if (mailitem.content.getType() == MailType.TROOPS_ESCAPE_REPORT
				|| mailitem.content.getType() == MailType.ALLIANCE_TROOPS_ESCAPE)
			intent.putExtra("id", mailitem.content.getTroopsEscape().getId());
		else
			intent.putExtra("id", mailitem.content.getMailContent().getId());

		intent.setClass(mailActivity, MailviewActivity.class);
		mailActivity.startActivityForResult(intent, 0);
	}
}
