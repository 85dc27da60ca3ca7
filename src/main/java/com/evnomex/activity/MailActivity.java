/*
 * Mail box screen. Four tab buttons share one click listener and differ only by Integer tag
 * (battle report 0, trade 1, player 2, system 3), and mailType, starting at 3, picks the text of
 * the delete-all dialog. onCreate clears the unread flag, wires a MailAdapter to the list,
 * registers for network replies and asks the server for this player's mail. Later replies with
 * what 61442 and a listed arg1 code make refreshMailList redraw the adapter, and the back key
 * unregisters.
 */
package com.evnomex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ListView;

import com.evnomex.game.AppState;
import com.evnomex.game.ChatState;
import com.evnomex.game.GameManager;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

public class MailActivity extends BaseActivity implements MessageHandler {
	/**
	 * Static flag; this class only sets it to false, in onCreate and in refreshMailList.
	 */
	public static boolean isOpen = false;
	private ListView mailListView;
	MailAdapter mailAdapter;
	/**
	 * Selected tab, 0 to 3 as in the button tags; 3 (system) is the start.
	 */
	int mailType;
	Button systemButton;
	Button tradeButton;
	Button playerButton;
	Button battleReportButton;

	public MailActivity() {
		this.mailType = 3;
	}

	/**
	 * Must run after setContentView, since every button is found by id in the layout.
	 */
	public void setupButtons() {
		MailTabClickListener mailTabListener = new MailTabClickListener(this);

		this.battleReportButton = ((Button) findViewById(R.id.btn_battleReport));
		this.battleReportButton
				.setTag(Integer.valueOf(0));
		this.battleReportButton.setOnClickListener(mailTabListener);

		this.tradeButton = ((Button) findViewById(R.id.btn_trade));
		this.tradeButton.setTag(Integer.valueOf(1));
		this.tradeButton.setOnClickListener(mailTabListener);

		this.playerButton = ((Button) findViewById(R.id.btn_player));
		this.playerButton.setTag(Integer.valueOf(2));
		this.playerButton.setOnClickListener(mailTabListener);

		this.systemButton = ((Button) findViewById(R.id.btn_system));
		this.systemButton.setTag(Integer.valueOf(3));
		this.systemButton.setOnClickListener(mailTabListener);

		// System tab starts highlighted, to match the starting mailType of 3.
		this.systemButton.setBackgroundResource(R.drawable.mail_system_f);

		Button createMail = (Button) findViewById(R.id.createMail);
		createMail.setText(R.string.createMail);
		createMail.setOnClickListener(new CreateMailClickListener(this));

		Button deleteallMail = (Button) findViewById(R.id.deleteallMail);
		deleteallMail.setText(R.string.deleteallMail);
		deleteallMail.setOnClickListener(new DeleteAllClickListener(this));
	}

	@Override
	public boolean handleMessage(Message msg) {
		boolean hasHandled = false;

		switch (msg.what) {
		case 61442:
			// Any of these arg1 codes redraws the list; other replies return false.
			if ((15 == msg.arg1) || (813 == msg.arg1) || (2610 == msg.arg1)
					|| (817 == msg.arg1) || (2613 == msg.arg1)
					|| (42 == msg.arg1) || (43 == msg.arg1)
					|| (815 == msg.arg1) || (2505 == msg.arg1)
					|| (819 == msg.arg1) || (804 == msg.arg1)
					|| (807 == msg.arg1) || (823 == msg.arg1)) {
				hasHandled = refreshMailList();
			}
			break;
		}
		return hasHandled;
	}

	public void showDeleteDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setIcon(R.drawable.icon);
		dialog.setTitle(R.string.tips);
		String dialogText = "";

		// Tabs 0 to 2 get their own wording; 3 or any other value falls back to the system text.
		if (this.mailType == 0) {
			dialogText = getString(R.string.deleteMailBattle);
		} else if (1 == this.mailType) {
			dialogText = getString(R.string.deleteMailTrade);
		} else if (2 == this.mailType) {
			dialogText = getString(R.string.deleteMailPlayer);
		} else {
			dialogText = getString(R.string.deleteMailSystem);
		}
		dialog.setMessage(dialogText);

		dialog.setPositiveButton(R.string.ok, new DeleteConfirmListener(this));
		dialog.setNegativeButton(R.string.cancel, new DialogCancelListener(this));

		dialog.show();
	}

	/**
	 * Clears the new-mail flag and light, as the box shows the mail, and redraws. Always reports the message as handled.
	 */
	protected boolean refreshMailList() {
		ChatState.hasUnread = false;
		isOpen = false;
		this.mailAdapter.notifyDataSetChanged();
		return true;
	}

	/**
	 * Any RESULT_OK (-1) return redraws the list, whatever the request code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case -1:
			this.mailAdapter.notifyDataSetChanged();
			break;
		default:
			break;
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
		setContentView(R.layout.layout_mail);
		Button btnHelp = (Button) findViewById(R.id.btn_help);
		btnHelp.setOnClickListener(new HelpClickListener4(this, R.string.mailHelp));

		Button btnClose = (Button) findViewById(R.id.btn_close);
		btnClose.setOnClickListener(new CloseClickListener3(this));

		this.mailListView = ((ListView) findViewById(R.id.lv_maillist));

		this.mailAdapter = new MailAdapter(this, getLayoutInflater());
		this.mailListView.setAdapter(this.mailAdapter);

		this.mailListView.setOnItemClickListener(new MailItemClickListener(this));

		// Cleared before the request goes out, so the unread flag is already off while the list is
		// shown.
		ChatState.hasUnread = false;
		setupButtons();

		MessageSender.addListener(this);
		isOpen = false;
		// The mail that waited on the server comes as the list reply (15), which redraws the boxes.
		MessageSender.sendGetMailList(GameManager.getInstance().getPlayerInfo().playerId);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key (4) unregisters before finishing with result 0; the event still goes on to
		// super.
		if (keyCode == 4) {
			MessageSender.removeListener(this);
			setResult(0, null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
