package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evnomex.data.MailList;
import com.evnomex.game.GameData;
import com.evnomex.game.MailItem;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.BattleProfile;
import com.evnomex.proto.FactionType;
import com.evnomex.proto.JoinAllianceRequest;
import com.evnomex.proto.JoinAllianceRequestBuilder;
import com.evnomex.proto.RequestHeader;
import com.evnomex.proto.RequestHeaderBuilder;
import com.evnomex.proto.RequestType;
import com.evnomex_8849.hszg.R;

/**
 * The mail view's action button; the effect depends on mailType: 1 or 9, 5, 11 or 16. Any other
 * type does nothing.
 */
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
			MailList list = GameData.getInstance().getTitleInfo();
			
			// Forwarded reports are looked up in getCostInfo instead of getTitleInfo.
			if (viewActivity.isForward)
				list = GameData.getInstance().getCostInfo();

			// mailId is used here as a direct index with no reversal, and a missing entry ends the
			// click silently.
			MailItem mailItem = list
					.getEntry(viewActivity.mailId);
			if (mailItem == null)
				return;

			BattleProfile newProfile = mailItem.content.getBattleProfile();
			Intent intent = new Intent();

			// arg1 and arg2 carry the profile's user id and relation number; a player faction gets
			// screen 102, any other faction 104.
			intent.putExtra("arg1", newProfile.getUserId());
			intent.putExtra("arg2", newProfile.getRelation().getNumber());
			intent.putExtra("isforward", viewActivity.isForward);
			if (newProfile.getFaction() == FactionType.FC_PLAYER)
				intent.putExtra("screenid", 102);
			else
				intent.putExtra("screenid", 104);
			intent.setClass(viewActivity, MainActivity.class);
			viewActivity.startActivityForResult(intent, 0);
		} else if (5 == viewActivity.mailType)// 私信
		{
			Intent intent = new Intent();
			intent.setClass(viewActivity, MailreplyActivity.class);
			Bundle bundle = new Bundle();
			// Type 5 makes SendMailClickListener treat the reply as private, which needs the name
			// passed here.
			bundle.putInt("mailtype", 5); // 回复
			bundle.putString("name", viewActivity.senderName); // 发件人姓名
			bundle.putString("title", viewActivity.mailTitle); // 邮件标题
			intent.putExtras(bundle);
			viewActivity.startActivityForResult(intent, 0);
		}
		else if(11 == viewActivity.mailType)// 申请加入联盟
		{
			JoinAllianceRequestBuilder builder = JoinAllianceRequest
					.newBuilder();
			// targetName is sent as the union id.
			builder.setUnionId(viewActivity.targetName);
			RequestHeaderBuilder headerbuilder = RequestHeader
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
