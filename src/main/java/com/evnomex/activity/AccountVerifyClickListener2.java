/*
 * Click handler that trims the text of one field and checks it as an email address or a phone
 * number, depending on the mode fixed at construction. It then shows the matching confirmation
 * toast or invalid-input toast through the owner's activity; the checks themselves are the owner's
 * methods.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.EditText;

import com.evnomex_8849.hszg.R;

class AccountVerifyClickListener2 implements View.OnClickListener
{
    final AccountManageClickListener owner;
    final EditText input;
    final int mode;

    AccountVerifyClickListener2(AccountManageClickListener res, EditText b, int mode)
    {
        owner = res;
        input = b;
        this.mode = mode;
    }

    public void onClick(View v)
    {
        String text = input.getText().toString().trim();
        // Only mode 1 selects the email check; every other value, including 0 or a negative, falls
        // through to the phone-number check.
        if (1 == mode)
        {
            // 邮箱处理
            if (owner.isValidEmail(text))
            {
                owner.activity.showToast(R.string.account_toast_mail_send);
            }
            else
            {
                owner.activity.showToast(R.string.account_mail_notvalid);
            }
        }
        else
        {
            // 手机处理
            if (owner.isValidPhoneNumber(text))
            {
                owner.activity.showToast(R.string.account_toast_phone_send);
            }
            else
            {
                owner.activity.showToast(R.string.account_phone_notvalid);
            }
        }
    }
}
