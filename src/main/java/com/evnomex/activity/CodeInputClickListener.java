/*
 * Checks the verification code typed into the bound field and, when nothing is left after
 * trimming, shows a prompt toast through the owning listener's activity.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.EditText;

import com.evnomex_8849.hszg.R;

class CodeInputClickListener implements View.OnClickListener {

	final EditText input;
	final AccountManageClickListener owner; 
	CodeInputClickListener(AccountManageClickListener owner, EditText etCodeInput)
	{
		this.owner = owner;
		input = etCodeInput;
	}
	@Override
	public void onClick(View v) {
		String verificationCode = input.getText().toString().trim();
		// Input made only of whitespace trims to length zero and gets the same prompt.
		if(verificationCode.length()<=0)
		{
			owner.activity.showToast(R.string.account_pls_inputcode);
		}
	}

}
