/*
 * Compose screen for a new mail, a reply, a union-wide mail or feedback. onCreate reads mailtype
 * (default 5), id, name and title from the intent and finds the fields and buttons. applyMailType
 * then fixes the recipient for types 5, 4 and 13, and the screen registers for network replies.
 * Replies with arg1 20, 2032 or 92 are routed by what: 61441 with a nonzero arg2 goes to
 * checkSendFailure, 61442 to onSendResult and 61446 to checkNetTimeout.
 */
package com.evnomex.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evnomex.game.AppState;
import com.evnomex.gameview.PlayerSelectDialog;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.NetResponse;
import com.evnomex_8849.hszg.R;

public class MailreplyActivity extends BaseActivity implements MessageHandler {
	EditText toField;
	EditText contentField;
	EditText captionField;
	long mailId;
	int mailType;
	String mailName;
	private String mailTitle;
	private Button findFriendButton;
	private PlayerSelectDialog friendPicker;

	public MailreplyActivity() {
		mailId = 0;
		mailName = "";
		mailTitle = "";
		mailType = 0;
	}

	/**
	 * Runs after the views are found. Type 5 locks the recipient only when a name came in, adding
	 * Re: to a given title, while types 4 and 13 use a fixed recipient. In each locked case the
	 * find-friend button goes invisible (4 keeps its space). Other types change nothing.
	 */
	public void applyMailType() {
		if (5 == mailType) {

			if ((mailName != null) && (mailName.length() > 0)) {
				toField.setText(mailName);
				findFriendButton.setVisibility(4);
				toField.setFocusable(false);

				if ((mailTitle != null) && (mailTitle.length() > 0)) {
					captionField.setText("Re:" + mailTitle);
				}
			}
		} else if (4 == mailType) {

			findFriendButton.setVisibility(4);
			toField.setText(R.string.everyunionmember);
			toField.setFocusable(false);
		} else if (13 == mailType) {

			findFriendButton.setVisibility(4);
			toField.setText(R.string.gameManager);
			toField.setFocusable(false);

			TextView titleView = (TextView) findViewById(R.id.tv_title);
			titleView.setText(getString(R.string.feedback));
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		boolean hasHandled = false;

		switch (msg.what) {

		case 61441:
			if ((msg.arg2 != 0) && ((20 == msg.arg1) || (2032 == msg.arg1)
					|| (92 == msg.arg1))) {
				hasHandled = checkSendFailure();
			}
			break;

		case 61442:
			if ((20 == msg.arg1) || (2032 == msg.arg1) || (92 == msg.arg1)) {
				NetResponse result = (NetResponse) msg.obj;
				hasHandled = onSendResult(result, msg.arg2);
			}
			break;

		case 61446:
			if ((20 == msg.arg1) || (2032 == msg.arg1) || (92 == msg.arg1)) {
				hasHandled = checkNetTimeout();
			}
			break;
		}
		return hasHandled;
	}

	/**
	 * The net dialog is dismissed in both outcomes. Success unregisters, closes the screen and
	 * returns true; an error code shows its message and returns false, leaving the draft in place.
	 */
	protected boolean onSendResult(NetResponse result, int error) {
		dismissNetDialog();
		boolean hasShownError = false;
		if ((result != null) && (error == 0)) {
			MessageSender.removeListener(this);
			finish();
			hasShownError = true;
			return hasShownError;
		}
		showErrorByCode(error);
		return hasShownError;
	}

	/**
	 * The picker is created and given its callback once; later calls only show the same dialog
	 * again.
	 */
	protected void showFriendPicker() {
		if (this.friendPicker == null) {
			this.friendPicker = PlayerSelectDialog
					.createAndShow(this, 5);

			this.friendPicker.setResultCallback(new FriendPickedListener(this));
		} else {
			this.friendPicker.ensureShowing();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!AppState.ready) {
			finish();
			return;
		}

		setContentView(R.layout.layout_mailreply);
		mailType = getIntent().getIntExtra("mailtype", 5);
		mailId = getIntent().getIntExtra("id", 0);
		mailName = getIntent().getStringExtra("name");
		mailTitle = getIntent().getStringExtra("title");

		Button btnHelp = (Button) findViewById(R.id.btn_help);
		btnHelp.setOnClickListener(new HelpClickListener4(this, R.string.mailReplyHelp));

		Button btnClose = (Button) findViewById(R.id.btn_close);
		btnClose.setOnClickListener(new CloseClickListener3(this));

		this.toField = ((EditText) findViewById(R.id.edt_mailto));

		this.contentField = ((EditText) findViewById(R.id.edit_mailcontent));

		this.captionField = ((EditText) findViewById(R.id.edit_mailcaption));

		Button sendMailBtn = (Button) findViewById(R.id.btn_sendmail);
		sendMailBtn.setOnClickListener(new SendMailClickListener(this));

		this.findFriendButton = ((Button) findViewById(R.id.btn_findfriend));
		this.findFriendButton.setOnClickListener(new FindFriendClickListener(this));

		applyMailType();
		MessageSender.addListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key (4) sets result 0 and unregisters, leaving the close itself to the default back
		// handling in super.
		if (keyCode == 4) {
			setResult(0, null);
			MessageSender.removeListener(this);
		}
		return super.onKeyDown(keyCode, event);
	}
}
