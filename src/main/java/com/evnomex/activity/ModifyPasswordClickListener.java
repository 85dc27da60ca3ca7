/*
 * Handles the confirm tap of a change-password form. It reads the old, new and confirm fields and
 * lets the owning ChangePasswordClickListener validate them. If they pass, it sends a
 * MODIFY_PASSWORD request holding hashed forms of both passwords, then shows a wait dialog on the
 * dialog's activity.
 */
package com.evnomex.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.evnomex.network.MessageSender;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.PasswordReq;
import com.evnomex.proto.PasswordReqBuilder;
import com.evnomex.proto.RequestType;
import com.evnomex.util.HashUtil;
import com.evnomex_8849.hszg.R;

class ModifyPasswordClickListener implements View.OnClickListener{
    final ChangePasswordClickListener dialog;
    final EditText oldPasswordInput;
    final EditText newPasswordInput;
    final EditText confirmPasswordInput; 
    ModifyPasswordClickListener(ChangePasswordClickListener d, EditText o, EditText n, EditText c){
        dialog = d;
        oldPasswordInput = o;
        newPasswordInput = n;
        confirmPasswordInput = c;
    }
	public void onClick(View v) {
		String oldPassword = oldPasswordInput.getText().toString();
		String newPassword = newPasswordInput.getText().toString();
		String confirmPassword = confirmPasswordInput.getText().toString();

        // Validation, and any message to the user, is left to the dialog; a false result ends the
        // click and nothing is sent.
        if(!dialog.validatePasswords(oldPassword, newPassword, confirmPassword)){
            return;
        }
        Log.e("dev","is legality");
        PasswordReqBuilder request = PasswordReq.newBuilder();
        MessageBuilder msg = MessageBuilderFactory.newBuilder();
        msg.setRequestType(RequestType.MODIFY_PASSWORD);
        request.setHead(msg);
        
        // The request carries only the HashUtil.hash results, never the typed text, so whoever
        // reads it must compare hashes made the same way.
        String oldPwdMd5 = HashUtil.hash(oldPassword);
        String newPwdMd5 = HashUtil.hash(newPassword);
        request.setOldPassword(oldPwdMd5);
        request.setNewPassword(newPwdMd5);
        MessageSender.sendPacket(request.build());
        // The wait dialog opens only after sendPacket has been called, and it uses the activity
        // that the dialog holds.
        dialog.activity.showNetWaitDialog(dialog.activity.getString(R.string.dataRequesting));
	}
}
