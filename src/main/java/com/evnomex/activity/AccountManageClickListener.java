/*
 * Opens the dialogs for binding a mail address or phone number to the account, or for changing one
 * that is already bound. onClick reads an Integer tag from the pressed view and checks the
 * activity's mailBound or phoneBound flag: a bound contact gets the change dialog, an unbound one
 * gets the first-bind dialog. Tag 1 means mail and every other value means phone. Each dialog sets
 * its texts and hint by type, then passes this listener, its input fields and the type to separate
 * listeners for requesting and confirming a code. The validity checks and send methods are
 * package-visible.
 */
package com.evnomex.activity;

import android.app.Dialog;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evnomex_8849.hszg.R;

import java.util.regex.Pattern;

public class AccountManageClickListener implements View.OnClickListener {
    final AccountManageActivity activity;
    
    public AccountManageClickListener(AccountManageActivity activity) {
        this.activity  = activity;
    }

    /**
     * Builds the change dialog for a contact that is already bound. Type 1 shows the mail texts.
     * Any other type shows the phone texts and also sets the first field to numeric input, so the
     * phone hint and the number keypad are always set together.
     */
    private void showChangeBindDialog(final int type) {
        final Dialog dialog = new Dialog(activity,R.style.comdialog2);  
        // The layout is inflated with no parent and only gets attached when setContentView
        // receives it below.
        View contentView = activity.getLayoutInflater().inflate(R.layout.dialog_change_bind, null);
        
        ((Button)contentView.findViewById(R.id.btn_closeDialog)).setOnClickListener(
                new CloseDialogClickListener(dialog));
        
        TextView firstStep = ((TextView)contentView.findViewById(R.id.tv_changeFirstStep));
        TextView secondDesc = ((TextView)contentView.findViewById(R.id.tv_changeSecondDesc));
        TextView thirdDesc = ((TextView)contentView.findViewById(R.id.tv_changeThirdDesc));
        
        final EditText whichInput = ((EditText)contentView.findViewById(R.id.et_changeWhich));
        final EditText codeInput = ((EditText)contentView.findViewById(R.id.et_changeCode));
        
        if (1 == type) { //邮箱绑定予以提示
            firstStep.setText(R.string.account_changebind_firstinputmail);
            secondDesc.setText(R.string.account_changebind_mail_desc1);
            thirdDesc.setText(R.string.account_changebind_mail_desc2);
            whichInput.setHint(R.string.account_bind_hintmail);
        } else { //手机绑定予以提示
            firstStep.setText(R.string.account_changebind_firstinputphone);
            secondDesc.setText(R.string.account_changebind_phone_desc1);
            thirdDesc.setText(R.string.account_changebind_phone_desc2);
            whichInput.setHint(R.string.account_bind_hintphone);
            // Only the phone branch changes the input type; the mail branch keeps the layout's own
            // setting.
            whichInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        
        ((Button)contentView.findViewById(R.id.btn_changeGetCode)).setOnClickListener(
                new AccountVerifyClickListener(this, whichInput, type));
        
        ((Button)contentView.findViewById(R.id.btn_ensureChange)).setOnClickListener(
                new CodeInputClickListener(this, codeInput));
        
        // Touches outside the dialog don't dismiss it; the close button above has its own listener
        // for that.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentView);
        dialog.show();
    }

    boolean isValidEmail(String email) {
        Pattern emailPattern = Pattern.compile("^\\w+([-.]\\w+)*@\\w+([-]\\w+)*\\.(\\w+([-]\\w+)*\\.)*[a-z]{2,3}$");
        return emailPattern.matcher(email).matches();
    }

    /**
     * Only the length is checked: any 11-character string passes, for example "12345678901", and a
     * 10-digit one fails.
     */
    boolean isValidPhoneNumber(String phoneNumber) {
        return phoneNumber.length() == 11;
    }
    
    /**
     * Builds the first-bind dialog for a contact that is not yet bound. It follows
     * showChangeBindDialog step for step, but has two description lines instead of three and uses
     * a different pair of code-request and confirm listeners.
     */
    private void showBindDialog(int type) {
        final Dialog dialog = new Dialog(activity,R.style.comdialog2);  
        
        View contentView = activity.getLayoutInflater().inflate(R.layout.dialog_bind_account, null);
        
        ((Button)contentView.findViewById(R.id.btn_closeDialog)).setOnClickListener(
                new CloseDialogClickListener(dialog));
        
        TextView desc1 = ((TextView)contentView.findViewById(R.id.tv_bindDesc1));
        TextView desc2 = ((TextView)contentView.findViewById(R.id.tv_bindDesc2));
        
      final  EditText whichInput = ((EditText)contentView.findViewById(R.id.et_which));
      final  EditText codeInput = ((EditText)contentView.findViewById(R.id.et_code));
        
        if (1 == type) { //邮箱绑定予以提示
            desc1.setText(R.string.account_bindmail_desc1);
            desc2.setText(R.string.account_bindmail_desc2);
            whichInput.setHint(R.string.account_bind_hintmail);
        } else { //手机绑定予以提示
            desc1.setText(R.string.account_bindphone_desc1);
            desc2.setText(R.string.account_bindphone_desc2);
            whichInput.setHint(R.string.account_bind_hintphone);
            whichInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        
        ((Button)contentView.findViewById(R.id.btn_getCode)).setOnClickListener(
                new AccountVerifyClickListener2(this, whichInput, type));
        
        ((Button)contentView.findViewById(R.id.btn_ensureBind)).setOnClickListener(
                new AccountCodeClickListener(this, codeInput));
        
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentView);
        dialog.show();
    } 
    
    /**
     * Asks for a verification code by mail: false (nothing asked) when the address is not valid.
     * The network has no request for it (GET_VERIFICATION_CODE_MAIL, 118), so only the check is made.
     */
    boolean sendVerifyMail(String address) {
        return isValidEmail(address);
    }

    /** The same for a phone number (GET_VERIFICATION_CODE_PHONE, 119). */
    boolean sendVerifySms(String number) {
        return isValidPhoneNumber(number);
    }
    
    @Override
	public void onClick(View v) {
        // The tag must be a non-null Integer, because the comparison below unboxes it.
        Integer type = (Integer)v.getTag();
        // Type 1 is mail; every other value is handled as phone, here and inside both dialogs.
        if (1 == type) {
            if (activity.mailBound) { //邮箱已绑定 则要修改绑定
                showChangeBindDialog(type);
            } else {
                showBindDialog(type);
            }
        } else {
            if (activity.phoneBound) { //手机已绑定 则要修改绑定
                showChangeBindDialog(type);
            } else {
                showBindDialog(type);
            }
        }
	}
}
