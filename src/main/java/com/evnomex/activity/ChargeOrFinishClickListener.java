/*
 * Handles the single button of a dialog whose meaning depends on a shared flag. When the flag is
 * set, it sends a finish-job request for the current city and shows a network tip; otherwise it
 * opens the charge screen. The dialog is dismissed first in both cases.
 */
package com.evnomex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evnomex.game.GameManager;
import com.evnomex.network.MessageSender;
import com.evnomex.platform.ChargeActivity;
import com.evnomex.proto.JobReq;
import com.evnomex.proto.JobReqBuilder;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex_8849.hszg.R;

class ChargeOrFinishClickListener implements View.OnClickListener
{
	final Dialog dialog;
	/**
	 * Only element 0 is read, at click time, so a change the caller makes to the array after
	 * construction takes effect.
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
		dialog.dismiss();
		
		if (finishFlags[0])
		{
			MessageBuilder header = MessageBuilderFactory.newBuilder();
			header.setRequestType(RequestType.FINISH_JOB);
			header.setTargetId(10324L);
	
			JobReqBuilder job = JobReq.newBuilder();
			job.setHeader(header);
			job.setJobId(10324);
			job.setQueueId(GameManager.getInstance().getCityData().id);
	
			MessageSender.sendPacket(job.build());
			
			c.showNetTipDialog(c.getString(R.string.dataRequesting));
		}
		else
		{
			Intent i = new Intent();
			i.setClass(c, ChargeActivity.class);
			
			c.startActivityForResult(i, 0);
		}
	}
}
