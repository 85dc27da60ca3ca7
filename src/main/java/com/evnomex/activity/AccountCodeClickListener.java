/*
 * Click handler that reads the code field, trims it, and shows a prompt toast through the owner's
 * activity when the trimmed text is empty; non-empty input triggers nothing in this handler.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.EditText;

import com.evnomex_8849.hszg.R;

class AccountCodeClickListener implements View.OnClickListener
{
    final AccountManageClickListener owner;
    final EditText input;

    AccountCodeClickListener(AccountManageClickListener res, EditText b)
    {
        owner = res;
        input = b;
    }

    public void onClick(View v)
    {
        String text = input.getText().toString().trim();
        if (text.length() <= 0)
        {
            owner.activity.showToast(R.string.account_pls_inputcode);
        }
    }
}
