/*
 * Handles the forward button of the mail view. It reads the recipient from friendNameEdit, builds
 * a FORWARDING_MAIL request holding the viewed mail and that name, sends it and shows a wait
 * dialog.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.network.MessageSender;
import com.evnomex.proto.MailSendReq;
import com.evnomex.proto.ForwardMailRequestBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.RequestType;
import com.evnomex_8849.hszg.R;

public class MailForwardClickListener implements android.view.View.OnClickListener
{
	final MailviewActivity viewActivity;

	public MailForwardClickListener(MailviewActivity m2)
	{
		this.viewActivity = m2;
	}

	@Override
	public void onClick(View v)
	{
		String target = viewActivity.friendNameEdit.getText().toString().trim();
		// Empty or whitespace-only input returns silently, with no toast.
		if (target == null || target.length() < 1)
			return;

		ForwardMailRequestBuilder builder = MailSendReq.newBuilder();

		MessageBuilder headerBuilder = MessageBuilderFactory.newBuilder();
		headerBuilder.setRequestType(RequestType.FORWARDING_MAIL);
		builder.setHeader(headerBuilder);

		// With no mailInfo on the view, the request goes out with just the target.
		if (viewActivity.mailInfo != null)
			builder.setMail(viewActivity.mailInfo);

		builder.setTarget(target);

		MessageSender.sendPacket(builder.build());
		viewActivity.showNetWaitDialog(viewActivity.getString(R.string.dataRequesting));
	}
}
