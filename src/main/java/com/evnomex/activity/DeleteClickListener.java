package com.evnomex.activity;

import android.app.Activity;
import android.view.View;

import com.evnomex.data.MailBox;
import com.evnomex.data.WorldData;
import com.evnomex.game.ChatStorage;
import com.evnomex.game.FavoriteSpot;
import com.evnomex.game.GameManager;
import com.evnomex.network.MessageSender;

import java.util.ArrayList;

/**
 * A delete button. In the favourites (the button's view id is the place's index): removes the
 * place, saves the rest and redraws the list. In a mail: removes the mail from its box (the one
 * the mail screen shows it from) and closes the mail, RESULT_OK redrawing the mail list.
 */
class DeleteClickListener implements View.OnClickListener {

	final FavoriteActivity favorites;

	final MailviewActivity mail;

	DeleteClickListener(FavoriteActivity activity) {
		favorites = activity;
		mail = null;
	}

	DeleteClickListener(MailviewActivity activity) {
		favorites = null;
		mail = activity;
	}

	@Override
	public void onClick(View v) {
		if (mail != null) {
			GameManager gm = GameManager.getInstance();
			int type = mail.mailType;
			MailBox inbox = mail.isForward ? gm.getCostInfo() : (1 == type || 9 == type) ? gm.getTitleInfo()
					: (8 == type) ? gm.getDescInfo() : (5 == type) ? gm.getCostInfo() : gm.getTimeInfo();
			inbox.removeMail(mail.mailId);
			MessageSender.removeListener(mail);
			mail.setResult(Activity.RESULT_OK, null);
			mail.finish();
			return;
		}
		WorldData store = GameManager.getInstance().getWorldData();
		ArrayList<FavoriteSpot> kept = new ArrayList<FavoriteSpot>();
		for (int i = 0; i < store.size(); i++) {
			if (i != v.getId()) {
				kept.add(store.get(i));
			}
		}
		// The store saves on add, so the kept places are written anew over an emptied file.
		String key = ChatStorage.getKey(GameManager.getInstance().getPlayerInfo().playerId);
		ChatStorage.write(key, "");
		store.setKey(key);
		store.setValue(null);
		for (FavoriteSpot spot : kept) {
			store.add(spot);
		}
		favorites.refreshList();
	}
}
