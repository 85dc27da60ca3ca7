package com.evnomex.activity;

import android.content.DialogInterface;

import com.evnomex.data.MailBox;
import com.evnomex.game.ChatStorage;
import com.evnomex.game.GameManager;

/**
 * OK in the delete-all dialog: empties the box of the shown tab (0 battle, 1 trade, 2 player,
 * else system), saves it and redraws the list.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final MailActivity activity;

	public DeleteConfirmListener(MailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		GameManager game = GameManager.getInstance();
		int box = activity.mailType;
		MailBox mails;
		if (box == 0) {
			mails = game.getTitleInfo();
		} else if (box == 1) {
			mails = game.getDescInfo();
		} else if (box == 2) {
			mails = game.getCostInfo();
		} else {
			mails = game.getTimeInfo();
			box = 3;
		}
		mails.setValue(null);
		ChatStorage.write(ChatStorage.getMailKey(game.getPlayerInfo().playerId, box), mails.getValue());
		activity.mailAdapter.notifyDataSetChanged();
	}
}
