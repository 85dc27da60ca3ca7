/*
 * Shows players found by a blind seek and opens a detail dialog for any of them. onCreate
 * registers for network messages, requests 20 results with sendBlindSeek and shows a wait dialog.
 * A reply with arg1 56 is stored into the shared state info, and the list is rebuilt from its
 * entries. Each row's id is its entry index, and the detail dialog tags its add, chat and mail
 * buttons with that index. A reply with arg1 54 closes the dialog on success; the listener is
 * removed on Back and in onDestroy, which also clears the state info.
 */
package com.evnomex.activity;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.BannerRank;
import com.evnomex.game.AppState;
import com.evnomex.game.ApplyEntry;
import com.evnomex.game.GameManager;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.HeroInfo;
import com.evnomex.proto.HeroListReply;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.ResultCode;

import com.evnomex_8849.hszg.R;

import java.util.List;

public class SeekFriendsActivity extends BaseActivity implements
		MessageHandler {

	GameManager gameManager = GameManager.getInstance();
	private LinearLayout friendsList = null;

	private List<HeroInfo> friendResults = null;

	private int currentGroup = 1;

	Dialog friendDialog;

	/**
	 * True when the id is in the apply list's friendList.
	 */
	boolean hasFriend(long id) {
		return gameManager.getApplyList().friendList.contains(id);
	}

	public String formatInt(int num) {
		return Integer.toString(num);
	}

	public void bindViews() {

		Button button = (Button) findViewById(R.id.seekNextGroup);
		button.setOnClickListener(new RefreshFriendsClickListener(this));

	}

	/**
	 * Adds one row for an entry. The row and its button both take id, which refreshFriendList sets
	 * to the entry's index in entries, and they share one FriendItemClickListener, so a tap on
	 * either reaches the same handler.
	 */
	protected void addFriendItem(ApplyEntry hero, int id) {

		View view = getLayoutInflater().inflate(R.layout.friend_item, null);

		view.setId(id);

		TextView text = (TextView) view.findViewById(R.id.friendName);
		text.setText(hero.name);
		
		TextView VIPLabelText = (TextView) view.findViewById(R.id.VIPLabel);
		// Non-VIP players keep the label's space but hide it.
		if(!hero.vip){
			VIPLabelText.setVisibility(View.INVISIBLE);
		}

		text = (TextView) view.findViewById(R.id.friendLevel);
		text.setText(formatInt(hero.level));

		Button b = (Button) view.findViewById(R.id.btn_seeFriend);
		b.setId(id);
		View.OnClickListener listener = new FriendItemClickListener(this);
		b.setOnClickListener(listener);
		view.setOnClickListener(listener);
		
		friendsList.addView(view);

	}

	/**
	 * Accepts only arg1 54 or 56; send failures also need a nonzero arg2.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		boolean ret = false;

		switch (msg.what) {
		// send failed
		case 61441: {
			if (msg.arg2 != 0
					&& (54 == msg.arg1 || 56 == msg.arg1)) {
				ret = checkSendFailure();
			}
		}
			break;

		// response: 54 plain result, 56 friend list
		case 61442: {
			if (54 == msg.arg1) {

				ret = onSimpleResponse((NetResponse) (msg.obj));
			} else if (56 == msg.arg1) {

				ret = onFriendListResponse((HeroListReply) (msg.obj));
			}
		}
			break;

		// network timeout
		case 61446: {
			if (54 == msg.arg1 || 56 == msg.arg1) {
				ret = checkNetTimeout();
			}
		}
			break;

		}
		return ret;
	}

	/**
	 * On OK it closes the friend dialog, which also clears its reference; otherwise it shows the
	 * error code, or nothing when the response is null.
	 */
	public boolean onSimpleResponse(NetResponse nr) {

		boolean ret = false;
		dismissNetDialog();

		if (nr != null && ResultCode.OK == nr.getResult()) {

			ret = true;

			dismissFriendDialog();

		} else {

			// notify user
			if (nr != null)
				showErrorByCode(nr.getResult().getNumber());
		}
		return ret;
	}

	/**
	 * Stores the returned heroes through setRequests and then rebuilds the rows from entries, so
	 * the list shows whatever entries setRequests produces.
	 */
	public boolean onFriendListResponse(HeroListReply reply) {
		boolean ret = false;
		dismissNetDialog();

		if (reply != null && ResultCode.OK == reply.getResult()) {

			ret = true;

			List<HeroInfo> heroes = reply.getHeroesList();

			gameManager.getStateInfo().setRequests(heroes);
			refreshFriendList();

		} else {

			// notify user
			if (reply != null)
				showErrorByCode(reply.getResult().getNumber());
		}
		return ret;
	}

	/**
	 * Clears every row first, so a repeated reply replaces the list rather than appending to it.
	 */
	protected void refreshFriendList() {

		friendsList.removeAllViews();

		List<ApplyEntry> seekHeros = gameManager.getStateInfo().entries;
		int i = 0;

		for (i = 0; i < seekHeros.size(); i++) {
			addFriendItem(seekHeros.get(i), i);
		}
	}

	/**
	 * The content is built only when no dialog object exists; an existing one is shown again as it
	 * is. dismissFriendDialog nulls the reference, so the next call after it builds the dialog
	 * afresh for the given hero.
	 */
	public void showFriendDialog(ApplyEntry hero, int id) {

		if (null == friendDialog) {
			friendDialog = new Dialog(this, R.style.comdialog);

			View v = this.getLayoutInflater().inflate(R.layout.seekfriend, null);

			Button btn = (Button) v.findViewById(R.id.btn_closeDialog);
			btn.setOnClickListener(new CloseDialogClickListener(friendDialog));

			ImageView image = (ImageView) v.findViewById(R.id.friendImgicon);
			setHeroIcon(image, hero.iconId);
			TextView text = (TextView) v.findViewById(R.id.friendName);
			text.setText(hero.name);

			text = (TextView) v.findViewById(R.id.friendLevel);
			text.setText(formatInt(hero.level));

			btn = (Button) v.findViewById(R.id.btn_copy);
			btn.setVisibility(View.GONE);

			btn = (Button) v.findViewById(R.id.btn_setBlack);
			btn.setVisibility(View.GONE);

			TextView VIPLabelText = (TextView) v.findViewById(R.id.tv_VIPLabel);
			if (!hero.vip) {
				VIPLabelText.setVisibility(View.INVISIBLE);
			} else {
				VIPLabelText.setVisibility(View.VISIBLE);
			}
			
			text = (TextView) v.findViewById(R.id.tv_banneret);
			// When no banner rank matches bannerId, the label keeps its layout text.
			BannerRank bannelRank = ConfigManager.getInstance().getBannerRanks(false).get(hero.bannerId);
			if(bannelRank != null)
				text.setText(bannelRank.name);

			text = (TextView) v.findViewById(R.id.allianceName);
			text.setText(hero.allianceName);

			text = (TextView) v.findViewById(R.id.cityNumber);
			text.setText(formatInt(hero.cityCount));

			text = (TextView) v.findViewById(R.id.wildernessNumber);
			text.setText(formatInt(hero.wildernessCount));

			text = (TextView) v.findViewById(R.id.mountainNumber);
			text.setText(formatInt(hero.mountainCount));

			// The add, chat and mail buttons carry the entry index as an Integer tag for their
			// listeners.
			btn = (Button) v.findViewById(R.id.btn_addFriend);
			btn.setOnClickListener(new AddFriendClickListener(this));
			btn.setTag(Integer.valueOf(id));

			btn = (Button) v.findViewById(R.id.btn_chat);
			btn.setOnClickListener(new ChatListener(this));
			btn.setTag(Integer.valueOf(id));

			btn = (Button) v.findViewById(R.id.btn_writeMail);
			btn.setOnClickListener(new WriteMailListener(this));
			btn.setTag(Integer.valueOf(id));

			friendDialog.setCanceledOnTouchOutside(true);
			
			DialogDismissListener dialogDismissLisener = new DialogDismissListener(this);
			friendDialog.setOnDismissListener(dialogDismissLisener);
			
			friendDialog.setContentView(v);

			friendDialog.show();

		} else if (!friendDialog.isShowing())
			friendDialog.show();

	}

	public void dismissFriendDialog() {		
		if (null != friendDialog) {
			friendDialog.dismiss();
			friendDialog = null;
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
			this.finish();
			return;
		}

		setContentView(R.layout.layout_seekfriends);

		Button button = (Button) findViewById(R.id.btn_help);
		button.setOnClickListener(new HelpClickListener4(this, R.string.seekFriendsHelp));

		button = (Button) findViewById(R.id.btn_close);
		button.setOnClickListener(new CloseClickListener3(this));

		friendsList = (LinearLayout) findViewById(R.id.friendsList);

		bindViews();

		// The listener is registered before the request is sent, so the reply can be routed to
		// this screen.
		MessageSender.addListener(this);

		MessageSender.sendBlindSeek(20);
		
		showNetWaitDialog(getString(R.string.dataRequesting));

	}

	/**
	 * Unregisters the listener and calls clear on the shared state info that holds the seek
	 * results.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		MessageSender.removeListener(this);

		gameManager.getStateInfo().clear();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Removes the listener here as well as in onDestroy, then finishes with RESULT_CANCELED;
		// the key still goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MessageSender.removeListener(this);
			
			this.setResult(RESULT_CANCELED,null);
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
