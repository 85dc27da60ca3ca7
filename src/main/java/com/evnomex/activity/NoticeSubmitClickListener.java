/*
 * Submits the edited union notice: the trimmed text is kept in activity.inputText, then either an
 * empty-text toast is shown or the text is sent and a waiting dialog is raised until the reply.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

public class NoticeSubmitClickListener implements View.OnClickListener{
	final UnionManageModifyNoticeActivity activity;
	public NoticeSubmitClickListener(UnionManageModifyNoticeActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.inputText = activity.inputEdit.getText().toString().trim();
		// Input made only of whitespace trims to nothing and is rejected here.
		if(activity.inputText.length()<=0)
		{
			Toast.makeText(activity, activity.getString(R.string.plsInputUnionNoticeContent), Toast.LENGTH_SHORT).show();
		}
		else
		{
			MessageSender.sendModifyPoster(activity.inputText);
			activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
		}
	}
}
