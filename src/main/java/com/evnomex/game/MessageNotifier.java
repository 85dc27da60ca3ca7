package com.evnomex.game;

import com.evnomex.helper.AnalyticsHelper;
import com.evnomex.proto.AckPacket;

/**
 * Tells the player about a mail that came while the game is not in use: a notice with the
 * mail's title in the notification bar.
 */
public class MessageNotifier {
	/** The id of the mail notice in the notification bar. */
	public static final int MAIL_NOTICE = 2;

	public static void showNotice(AckPacket mail) {
		String title = mail.getMail().getTitle();
		if (AppState.active || ChatState.context == null || title == null || title.length() == 0) {
			return;
		}
		AnalyticsHelper.getInstance().notify(ChatState.context, MAIL_NOTICE, title);
	}
}
