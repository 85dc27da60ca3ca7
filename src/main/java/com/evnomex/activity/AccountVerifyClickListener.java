/*
 * Handles a tap on the verify button by reading the trimmed address from the input field and
 * asking the owning AccountManageClickListener to send either a verification mail or an SMS. It
 * then shows a toast through that listener's activity, choosing the message by whether sending was
 * accepted or the address was rejected.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.EditText;

import com.evnomex_8849.hszg.R;

class AccountVerifyClickListener implements View.OnClickListener {
    final int verifyType;
    final EditText input;
    final AccountManageClickListener outer;

    AccountVerifyClickListener(AccountManageClickListener outer, EditText input, int verifyType) {
        this.outer = outer;
        this.input = input;
        this.verifyType = verifyType;
    }

    @Override
    public void onClick(View view) {
        String address = input.getText().toString().trim();
        // A verifyType of 1 selects the mail path, and every other value falls through to the
        // phone path.
        if (1 == this.verifyType) {
            // 验证邮箱
            boolean result = outer.sendVerifyMail(address);
            if (result) {
                outer.activity.showToast(R.string.account_toast_mail_send);
            } else {
                outer.activity.showToast(R.string.account_mail_notvalid);
            }
        } else {
            // 验证手机
            boolean result = outer.sendVerifySms(address);
            if (result) {
                outer.activity.showToast(R.string.account_toast_phone_send);
            } else {
                outer.activity.showToast(R.string.account_phone_notvalid);
            }
        }
    }
}
