/*
 * Saves a new alliance introduction. The edit box text is trimmed and stored in the activity's
 * inputText. If that text is empty, a toast asks for content; otherwise the text is sent with
 * sendModifyIntro and a wait dialog is shown.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

public class UnionIntroSaveClickListener implements View.OnClickListener
{
	final UnionManageModifyIntroActivity activity;

	public UnionIntroSaveClickListener(UnionManageModifyIntroActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.inputText = activity.inputEdit.getText().toString().trim();

		if(activity.inputText.length() <= 0)
		{
			Toast.makeText(activity, activity.getString(R.string.plsInputUnionIntroContent), Toast.LENGTH_SHORT).show();
		}
		else
		{
			MessageSender.sendModifyIntro(activity.inputText);
			activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
		}
	}
}
