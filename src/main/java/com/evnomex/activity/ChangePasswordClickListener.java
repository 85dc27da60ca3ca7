/*
 * Opens a password change dialog when its view is clicked, and checks the three passwords typed
 * into it. The dialog is kept in the activity's shared dialog field. Its close, confirm and
 * dismiss listeners each receive this listener, which gives them the activity and
 * validatePasswords. The checks run in a fixed order, stop at the first failure and show exactly
 * one toast for it.
 */
package com.evnomex.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evnomex_8849.hszg.R;

public class ChangePasswordClickListener implements View.OnClickListener {
	/**
	 * Owning activity; it holds the shared dialog field and shows every validation toast.
	 */
	final AccountManageActivity activity;
	
	public ChangePasswordClickListener(final AccountManageActivity pParent) {
		activity = pParent;
	}
	
	private void showChangePasswordDialog() {
		// Replaces whatever dialog the activity field held. Storing it on the activity rather than
		// in a local lets code that holds this listener reach the open dialog.
		activity.dialog = new Dialog(activity, R.style.comdialog2);
		View changeView = activity.getLayoutInflater().inflate(R.layout.dialog_change_password, null);
		
		Button closeButton = (Button) changeView.findViewById(R.id.btn_closeDialog);
		closeButton.setOnClickListener(new CloseDialogClickListener(this));
		
		final EditText oldPasswordEdit = (EditText) changeView.findViewById(R.id.et_oldPassword);
		final EditText newPasswordEdit = (EditText) changeView.findViewById(R.id.et_newPassword);
		final EditText againPasswordEdit = (EditText) changeView.findViewById(R.id.et_againNewPassword);
		Button ensureButton = (Button) changeView.findViewById(R.id.btn_ensure);
		// The confirm listener receives the three fields, not their text, so it reads whatever is
		// typed at click time.
		ensureButton.setOnClickListener(new ModifyPasswordClickListener(this, 
																		oldPasswordEdit,
																		newPasswordEdit,
																		againPasswordEdit));
		
		activity.dialog.setOnDismissListener(new DialogDismissListener(this));
		// A touch outside the dialog does not close it, so typed passwords stay until a dialog
		// control is used.
		activity.dialog.setCanceledOnTouchOutside(false);
		// The content must be set before show, so the dialog opens with the inflated layout.
		activity.dialog.setContentView(changeView);
		activity.dialog.show();
	}
	
	/**
	 * Returns true only when every check passes. For example, old "abc123" with new and confirm
	 * "xyz789" passes, while old "abc" stops at the length toast. The confirm entry gets no
	 * six-character check of its own, because it must equal the new password, which has one.
	 */
	final boolean validatePasswords(final String oldpassword,
							  	 	final String newpassword, 
							  	 	final String againPassword) {
		boolean result = false;
		int oldLength = oldpassword.length();
		if(0 >= oldLength) {
			activity.showToast(R.string.account_toast_input_oldpassword);
			return result;
		}
		
		// Lengths 1 to 5 are rejected; zero was already handled above.
		if(0 < oldLength && 6 > oldLength) {
			activity.showToast(R.string.account_toast_length);
			return result;
		}
		
		int newLength = newpassword.length();
		if(0 >= newLength) {
			activity.showToast(R.string.account_toast_input_newpassword);
			return result;
		}
		
		if(0 < newLength && 6 > newLength) {
			activity.showToast(R.string.account_toast_length);
			return result;
		}
		
		int againLength = againPassword.length();
		if(0 >= againLength) {
			activity.showToast(R.string.account_toast_input_againnewpassword);
			return result;
		}
		
		if(!newpassword.equals(againPassword)) {
			activity.showToast(R.string.account_toast_not_equal);
			return result;
		}
		
		// Reached only when new and confirm match, so this rejects keeping the old password.
		if(oldpassword.equals(newpassword)) {
			activity.showToast(R.string.account_toast_equal);
			return result;
		}
		
		result = true;
		return result;
	}
	
	@Override
	public void onClick(View v) {
		showChangePasswordDialog();
	}

}
