package com.evnomex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evnomex.game.GameData;
import com.evnomex.network.MessageSender;
import com.evnomex.platform.ChargeActivity;
import com.evnomex.proto.FinishJobRequest;
import com.evnomex.proto.FinishJobRequestBuilder;
import com.evnomex.proto.RequestHeader;
import com.evnomex.proto.RequestHeaderBuilder;
import com.evnomex.proto.RequestType;
import com.evnomex_8849.hszg.R;

class ChargeOrFinishClickListener implements View.OnClickListener
{
	final Dialog dialog;
	/**
	 * Only element 0 is read: true sends a finish-job request, false opens the charge screen.
	 */
	final boolean[] finishFlags;
	final MainActivity c;
	
	ChargeOrFinishClickListener(MainActivity c, Dialog d, boolean[] f)
	{
		this.c = c;
		this.dialog = d;
		this.finishFlags = f;
	}
	
	@Override
	public void onClick(View v)
	{
		// The dialog is dismissed first, on both paths.
		dialog.dismiss();
		
		if (finishFlags[0])
		{
			RequestHeaderBuilder header = RequestHeader.newBuilder();
			header.setRequestType(RequestType.FINISH_JOB);
			// The same value, 10324, is used as the header target and as the job id.
			header.setTargetId(10324L);
	
			FinishJobRequestBuilder job = FinishJobRequest.newBuilder();
			job.setHeader(header);
			job.setJobId(10324);
			job.setQueueId(GameData.getInstance().getFriendInfo().queueId);
	
			MessageSender.sendPacket(job.build());
			
			c.showNetWaitDialog(c.getString(R.string.dataRequesting));
		}
		else
		{
			Intent i = new Intent();
			i.setClass(c, ChargeActivity.class);
			
			c.startActivityForResult(i, 0);
		}
	}
}
