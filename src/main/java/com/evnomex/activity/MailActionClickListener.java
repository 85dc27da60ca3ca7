/*
 * Handles the action button of the mail view, choosing what to do from the view's mailType. Types
 * 1 and 9 reopen MainActivity on the report's battle profile. Types 5 and 16 open the reply or
 * friend-request screens. Type 11 sends a request to join the union given by targetName and waits
 * for the server. Any other type does nothing.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evnomex.data.MailBox;
import com.evnomex.game.GameManager;
import com.evnomex.game.MailEntry;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.PlayerProfile;
import com.evnomex.proto.OwnerType;
import com.evnomex.proto.TextNumberMessage;
import com.evnomex.proto.JoinUnionRequestBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.RequestType;
import com.evnomex_8849.hszg.R;

public class MailActionClickListener implements android.view.View.OnClickListener
{
	final MailviewActivity viewActivity;

	public MailActionClickListener(MailviewActivity m)
	{
		this.viewActivity = m;
	}

	@Override
	public void onClick(View v)
	{
		if (viewActivity.mailType == 1 || viewActivity.mailType == 9) 
		{
			MailBox list = GameManager.getInstance().getTitleInfo();
			
			// Forwarded mails are looked up in the getCostInfo list instead of getTitleInfo.
			if (viewActivity.isForward)
				list = GameManager.getInstance().getCostInfo();

			// The mail is looked up by its report id, as the mail view does; a missing entry ends the
			// click silently.
			MailEntry mailItem = list
					.getMail(viewActivity.mailId);
			if (mailItem == null)
				return;

			PlayerProfile newProfile = mailItem.content.getBattleProfile();
			Intent intent = new Intent();

			intent.putExtra("arg1", newProfile.getUserId());
			intent.putExtra("arg2", newProfile.getRelation().getNumber());
			intent.putExtra("isforward", viewActivity.isForward);
			// Screen 102 is requested for player-owned profiles and 104 for every other faction;
			// arg2 carries the relation number.
			if (newProfile.getFaction() == OwnerType.FC_PLAYER)
				intent.putExtra("screenid", 102);
			else
				intent.putExtra("screenid", 104);
			intent.setClass(viewActivity, MainActivity.class);
			viewActivity.startActivityForResult(intent, 0);
		} else if (5 == viewActivity.mailType)// 私信
		{
			Intent intent = new Intent();
			intent.setClass(viewActivity, MailreplyActivity.class);
			// The sender and title go in a bundle along with mailtype 5, so the reply screen
			// receives them with the intent.
			Bundle bundle = new Bundle();
			bundle.putInt("mailtype", 5); // 回复
			bundle.putString("name", viewActivity.senderName); // 发件人姓名
			bundle.putString("title", viewActivity.mailTitle); // 邮件标题
			intent.putExtras(bundle);
			viewActivity.startActivityForResult(intent, 0);
		}
		else if(11 == viewActivity.mailType)// 申请加入联盟
		{
			JoinUnionRequestBuilder builder = TextNumberMessage
					.newBuilder();
			// The union id comes from targetName; the header carries only the request type.
			builder.setUnionId(viewActivity.targetName);
			MessageBuilder headerbuilder = MessageBuilderFactory
					.newBuilder();
			headerbuilder.setRequestType(RequestType.AL_APPLY_TO_JOIN);
			builder.setHeader(headerbuilder);
			
			MessageSender.sendPacket(builder.build());
			viewActivity.showNetWaitDialog(viewActivity
					.getString(R.string.dataRequesting));
		}
		else if(16 == viewActivity.mailType) //请求好友
		{
			Intent intent = new Intent();
			intent.setClass(viewActivity, RequestFriendsActivity.class);

			viewActivity.startActivityForResult(intent, 0);
		}
	}
}
