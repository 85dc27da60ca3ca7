/*
 * Shows an account security screen built from two flags, one for a bound mail address and one for
 * a bound phone. onCreate loads the flags, paints a level label, status lines and action buttons
 * from them, then registers with MessageSender so network replies reach handleMessage. Only
 * replies whose arg1 is 122 are acted on, and they are routed to timeout, send-failure or
 * modify-response handling. loadSecurityState must run before refreshSecurityViews, because the
 * painting reads only the fields.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.evnomex_8849.hszg.R;

import com.evnomex.game.AppState;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.ResultCode;
import app.account.AccountSecurity;

public class AccountManageActivity extends BaseActivity implements MessageHandler {

	/**
	 * Together with phoneBound, this drives the level label, both status lines and both button
	 * labels; loadSecurityState overwrites both.
	 */
	boolean mailBound = false; // 是否已经绑定邮箱
	boolean phoneBound = true; // 是否已经绑定手机
	Dialog dialog;
	private String phoneNumber = "12345678901";

	/**
	 * Derives every visible security element from mailBound and phoneBound, and attaches fresh
	 * click listeners to the three buttons on each call.
	 */
	public void refreshSecurityViews() {
		// 安全等级
		TextView tvLevelText = (TextView) findViewById(R.id.tv_safeLevel);
		// Both bound gives the high level, exactly one bound gives middle, and neither gives low.
		if (mailBound && phoneBound) {
			tvLevelText.setText(R.string.account_level_high);
			tvLevelText.setTextColor(0xFF00B600);
		} else if (mailBound || phoneBound) {
			tvLevelText.setText(R.string.account_level_middle);
			tvLevelText.setTextColor(0xFFFFFFFF);
		} else {
			tvLevelText.setText(R.string.account_level_low);
			tvLevelText.setTextColor(0xFFCD0000);
		}
		// 邮箱状态
		TextView tvMailStatus = (TextView) findViewById(R.id.tv_bindMailStatus);
		if (mailBound) {
			tvMailStatus.setText(R.string.account_havebind_mail);
			tvMailStatus.setTextColor(0xFF00B600);
		} else {
			tvMailStatus.setText(R.string.account_nobind_mail);
			tvMailStatus.setTextColor(0xFFCD0000);
		}
		// 手机状态
		TextView tvPhoneStatus = (TextView) findViewById(R.id.tv_bindPhoneStatus);
		if (phoneBound) {
			// 隐藏号码后四位
			phoneNumber = phoneNumber.substring(0, phoneNumber.length() - 4);
			phoneNumber = phoneNumber + "****";
			tvPhoneStatus.setText(this.getString(R.string.account_havebind_phone)
					+ phoneNumber);
			tvPhoneStatus.setTextColor(0xFF00B600);
		} else {
			tvPhoneStatus.setText(R.string.account_nobind_phone);
			tvPhoneStatus.setTextColor(0xFFCD0000);
		}
		// 邮箱按钮
		Button btnMail = (Button) findViewById(R.id.btn_operate_mail);
		if (mailBound) {
			btnMail.setText(R.string.account_change);
		} else {
			btnMail.setText(R.string.account_apply);
		}
		// Tags 1 and 2 let the one shared AccountManageClickListener tell the mail button from the
		// phone button.
		btnMail.setTag(1);
		AccountManageClickListener bandlistener = new AccountManageClickListener(
				this);
		btnMail.setOnClickListener(bandlistener);

		Button btnPhone = (Button) findViewById(R.id.btn_operate_phone);
		// 手机按钮
		if (phoneBound) {
			btnPhone.setText(R.string.account_change);
		} else {
			btnPhone.setText(R.string.account_apply);
		}
		btnPhone.setTag(2);
		btnPhone.setOnClickListener(bandlistener);
		// 修改密码按钮
		Button btnChangePassword = (Button) findViewById(R.id.btn_changePassword);
		btnChangePassword.setOnClickListener(new ChangePasswordClickListener(this));
	}

	@Override
	public boolean handleMessage(Message msg) {
		boolean goon = false;
		// Any message not matched below leaves goon false, so the method reports it as unhandled.
		switch (msg.what) {
		case 61446:
			if (122 == msg.arg1) {
				goon = checkNetTimeout();
			}
			break;
		case 61441:
			// For 61441 a non-zero arg2 is required before the send-failure check runs.
			if (msg.arg2 != 0) {
				if (122 == msg.arg1) {
					goon = checkSendFailure();
				}
			}
			break;
		case 61442:
			if (122 == msg.arg1) {
				goon = handleModifyResponse((NetResponse) msg.obj);
			}
			break;
		}
		return goon;
	}

	/**
	 * Closes the wait dialog first in every case; a null response returns false silently, and a
	 * non-OK result shows the error for its numeric code.
	 */
	public boolean handleModifyResponse(NetResponse response) {
		dismissNetDialog();
		if (null == response || ResultCode.OK != response.getResultCode()) {
			if (null != response) {
				showErrorByCode(response.getResultCode().getNumber());
			}
			return false;
		}
		// The dialog field is only dismissed on success and only if it was ever set.
		if (null != dialog) {
			dialog.dismiss();
		}
		showToast(R.string.account_toast_modify_suc);
		return true;
	}

	public void loadSecurityState() {
		mailBound = AccountSecurity.isBound();
		phoneBound = AccountSecurity.isBound();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// screen orientation changed
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Leaves before any layout or listener setup when the app state is not ready, so nothing
		// below runs.
		if (!AppState.ready) {
			finish();
			return;
		}
		setContentView(R.layout.layout_accountmanage);
		// 帮助与关闭按钮
		Button btnHelp = (Button) findViewById(R.id.btn_help);
		btnHelp.setOnClickListener(new HelpClickListener4(this, R.string.accountHelp));

		Button btnClose = (Button) findViewById(R.id.btn_close);
		btnClose.setOnClickListener(new CloseClickListener3(this));

		// OK: 初始化页面显示信息
		loadSecurityState();
		// The flags were loaded on the previous line, so the views reflect the current bind state.
		refreshSecurityViews();
		// OK:添加消息监听器
		MessageSender.addListener(this);
	}

	/**
	 * 处理返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Unregisters before finishing so later replies no longer reach this screen; the key
			// event is still passed on to super.
			MessageSender.removeListener(this);
			this.setResult(Activity.RESULT_CANCELED, null);
			finish();

		}
		return super.onKeyDown(keyCode, event);
	}
}
