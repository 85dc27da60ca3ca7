/*
 * Validates and sends the mail composed on the reply screen. For mail types 5 and 4, the caption
 * and content are run through the sensitive-word filter, then checked for emptiness. Type 5 also
 * needs a recipient name unless mailId is positive. One request is built and sent with a per-type
 * request type and code for types 5, 4 and 13; any other type passes the checks and sends nothing.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.game.GameManager;
import com.evnomex.game.PlayerInfo;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.MailContent;
import com.evnomex.proto.MailContentBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.RequestType;
import com.evnomex.util.SensitiveWordFilter;
import com.evnomex_8849.hszg.R;

public class SendMailClickListener implements android.view.View.OnClickListener
{
	final MailreplyActivity replyActivity;

	public SendMailClickListener(MailreplyActivity mailReplyActivity)
	{
		this.replyActivity = mailReplyActivity;
	}

	@Override
	public void onClick(View view)
	{
		String mailcap = replyActivity.captionField.getText().toString();
		String content = replyActivity.contentField.getText().toString();
		// Stored on the activity so that both the recipient check and the type 5 request read the
		// same name.
		replyActivity.mailName = replyActivity.toField.getText().toString(); // 接收人名字

		// Filtering runs before the empty checks, so a caption the filter returns as an empty
		// string is rejected.
		if (5 == replyActivity.mailType || 4 == replyActivity.mailType)
		{
			SensitiveWordFilter filter = SensitiveWordFilter.getInstance();
			mailcap = filter.filter(mailcap);
			content = filter.filter(content);
		}

		// Checks run in order, caption then content then recipient, so only the first failing one
		// shows a toast.
		if (mailcap == null || (mailcap != null && mailcap.length() <= 0))
		{
			Toast.makeText(replyActivity,replyActivity.getString(R.string.mailcapnulltips),
					Toast.LENGTH_LONG).show();
		} else if (content == null || (content != null && content.length() <= 0))
		{
			Toast.makeText(replyActivity,replyActivity.getString(R.string.mailcontnulltips),
					Toast.LENGTH_LONG).show();
		} else if (5 == replyActivity.mailType && replyActivity.mailId <= 0L
				&& replyActivity.mailName.length() <= 0)
		{
			Toast.makeText(replyActivity,replyActivity.getString(R.string.mailrecvertips),
					Toast.LENGTH_LONG).show();
		} else
		{
			PlayerInfo info = GameManager.getInstance().getPlayerInfo();
			MailContentBuilder msg = MailContent.newBuilder();
			MessageBuilder builder = MessageBuilderFactory.newBuilder();
			builder.setRequestType(RequestType.SEND_MESSAGE);
			msg.setHeader(builder);

			// The sender is always the current player's id from GameManager.
			msg.setPlayerId(info.playerId); // 发送邮件玩家id
			msg.setTitle(mailcap); // 邮件标题
			msg.setContent(content); // 邮件内容
			// Only type 5 sets a receiver name; types 4 and 13 send without one.
			if (5 == replyActivity.mailType) // 私信
			{
				msg.setReceiverName(replyActivity.mailName);
				builder.setRequestType(RequestType.SEND_MESSAGE);
				MessageSender.sendPacket(msg.build(), 20); // 发送私信
				replyActivity.showNetWaitDialog(replyActivity
						.getString(R.string.commitingdata));
			} else if (4 == replyActivity.mailType) // 联盟信件
			{
				builder.setRequestType(RequestType.AL_DELIVER);
				MessageSender.sendPacket(msg.build(), 2032); // 发送联盟内部邮件
				replyActivity.showNetWaitDialog(replyActivity
						.getString(R.string.commitingdata));
			} else if (13 == replyActivity.mailType) // 反馈
			{
				builder.setRequestType(RequestType.SEND_FEEDBACK);
				MessageSender.sendPacket(msg.build(), 92);
				replyActivity.showNetWaitDialog(replyActivity
						.getString(R.string.commitingdata));
			}

		}
	}
}
