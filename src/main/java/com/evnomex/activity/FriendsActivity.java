/*
 * Lists the player's friends from the GameManager apply list and offers invite and detail dialogs.
 * onCreate registers with MessageSender, requests the friend list and shows a wait dialog. Replies
 * reach handleMessage by arg1: 67 goes to onRemoveResponse, which rebuilds the rows; 54 goes to
 * onInviteResponse, which closes the invite dialog and asks for the list again; 55 goes to
 * onFriendListResponse, which drops the returned ids from the apply list and rebuilds. Each row
 * and its see button carry the row index as view id, and the detail dialog's buttons carry it as a
 * tag. Dialogs are kept while set and become null only through the dismiss helpers.
 */
package com.evnomex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.BannerRank;
import com.evnomex.data.config.ConfigEntry;
import com.evnomex.data.config.ConfigList;
import com.evnomex.game.AppState;
import com.evnomex.game.ApplyEntry;
import com.evnomex.game.GameManager;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.DissolveFriendshipFactory;
import com.evnomex.proto.HeroInfo;
import com.evnomex.proto.HeroListReply;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.ResultCode;
import com.evnomex_8849.hszg.R;

import java.util.List;

public class FriendsActivity extends BaseActivity implements MessageHandler {

	/**
	 * clearFriendList checks this for null, but addFriendItem and onRemoveResponse use it
	 * directly.
	 */
	private LinearLayout friendsList = null;
	/**
	 * Both views are found in initButtons, which onCreate runs before any reply can call
	 * populateFriendList.
	 */
	private LinearLayout friendCountLayout;
	private TextView noFriendsView;
	/**
	 * Filled only when created; until dismissSeeFriendDialog sets it to null, later calls show it
	 * again with the friend it was built for.
	 */
	Dialog seeFriendDialog;
	private Dialog inviteDialog;
	EditText inviteNameInput;
	String selectedName;
	GameManager gameData = GameManager.getInstance();

	private int defaultWidth = 150;
	private int defaultHeight = 150;
	private List<HeroInfo> friends = null;

	/**
	 * handled stays false on every path, so handleMessage reports invite replies as unhandled
	 * whatever the result.
	 */
	private boolean onInviteResponse(NetResponse resp) {
		boolean handled = false;
		dismissNetDialog();
		if (resp != null && ResultCode.OK == resp.getCode()) {
			dismissInviteDialog();
			// After a successful invite the list is requested again.
			MessageSender.sendGetFriends();
		} else if (resp != null) {
			int errorCode = resp.getCode().getNumber();
			showErrorByCode(errorCode);
		}
		return handled;
	}

	/**
	 * Every friend id in the reply is removed from the apply list before the rows are rebuilt.
	 * handleMessage ignores this return value and falls through to false.
	 */
	private boolean onFriendListResponse(DissolveFriendshipFactory resp) {
		boolean handled = false;
		dismissNetDialog();
		if (resp != null && ResultCode.OK == resp.getCode()) {
			dismissSeeFriendDialog();
			List<Long> ids = resp.getFriendIds();
			for (int i=0; i<ids.size(); i++) {
				long hero = ids.get(i);
				// Each friend id in the reply is no longer a friend. The rows are drawn from applyEntries.
				gameData.getApplyList().remove((long)hero);
			}
			
			refreshFriendList();
			
			handled = true;
		} else if (resp != null) {
			int errorCode = resp.getCode().getNumber();
			showErrorByCode(errorCode);
		}
		return handled;
	}
	
	/**
	 * A linear scan with case-sensitive equals that stops at the first match; an empty apply list
	 * gives false.
	 */
	boolean isFriendName(String name) {
		boolean found = false;
		
		List<ApplyEntry> applyEntries = gameData.getApplyList().applyEntries;
		for (int i=0; i<applyEntries.size(); i++) {
			ApplyEntry cur = applyEntries.get(i);
			if (cur.name.equals(name)) {
				found = true;
				break;
			}
		}
		
		return found;
	}
	
	public String toText(int value) {
		return Integer.toString(value);
	}
	
	public void initButtons() {
		
		Button inviteBtn = (Button) findViewById(R.id.inviteFriend); //invite friend dialog
		inviteBtn.setOnClickListener(new InviteFriendClickListener(this));

		Button casualSeeBtn = (Button) findViewById(R.id.casualSee); //casually see friends
		casualSeeBtn.setOnClickListener(new CasualSeeClickListener(this));
		Button requestsBtn = (Button) findViewById(R.id.friendRequests);
		requestsBtn.setOnClickListener(new FriendRequestsClickListener(this));
		
		noFriendsView = (TextView) findViewById(R.id.tv_noFriends);
		friendCountLayout = (LinearLayout) findViewById(R.id.ll_friendCountDesc);
	}
	
	/**
	 * Inflates one row for the entry at position index. Online names are green; offline name and
	 * level labels all get the same packed color int.
	 */
	protected void addFriendItem(ApplyEntry entry, int index) {
		LayoutInflater inflater = getLayoutInflater();
		View item = inflater.inflate(R.layout.friend_item, null);
		item.setId(index);

		TextView nameLabel = (TextView) item.findViewById(R.id.friendName);
		if (entry.online) {
			nameLabel.setTextColor(Color.GREEN);
		} else {
			nameLabel.setTextColor(-9474193);
		}
		nameLabel.setText(entry.name);
		
		TextView vipLabel = (TextView) item.findViewById(R.id.VIPLabel);
		// Non-VIP rows hide the label with INVISIBLE, so it keeps its space; offline VIPs get a
		// separate color.
		if (entry.vip) {
			if (!entry.online) {
				vipLabel.setTextColor(-7960954);
			}
		} else {
			vipLabel.setVisibility(View.INVISIBLE);
		}
		TextView levelDescLabel = (TextView) item
				.findViewById(R.id.friendLevelLabel);
		
		if (!entry.online) {
			levelDescLabel.setTextColor(-9474193);
		}
		
		TextView levelValueLabel = (TextView) item
				.findViewById(R.id.friendLevel);
		levelValueLabel.setText(toText(entry.level));
		
		if (!entry.online) {
			levelValueLabel.setTextColor(-9474193);
		}

		Button seeFriendButton = (Button) item.findViewById(R.id.btn_seeFriend);
		// Replaces the layout id with the row index, so the row and this button share the same id.
		seeFriendButton.setId(index);
		FriendItemClickListener seeFriendClickListener = new FriendItemClickListener(
				this);
		seeFriendButton.setOnClickListener(seeFriendClickListener);
		
		// One listener serves both the button and the whole row.
		item.setOnClickListener(seeFriendClickListener);

		friendsList.addView(item);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 61441: //send state
			// A nonzero send state for any of the three friend requests goes to checkSendFailure.
			if (msg.arg2 != 0) {
				if (67 == msg.arg1
						|| 54 == msg.arg1
						|| 55 == msg.arg1) {
					return checkSendFailure();
				}
			}
			break;
		case 61442: //response received
			if (67 == msg.arg1) {
				HeroListReply removedEntry = (HeroListReply) msg.obj;
				onRemoveResponse(removedEntry);
				// Removal replies always count as handled, even when onRemoveResponse shows an
				// error.
				return true;
			} else if (54 == msg.arg1) {
				NetResponse addInfo = (NetResponse) msg.obj;
				return onInviteResponse(addInfo);
			} else if (55 == msg.arg1) {
				DissolveFriendshipFactory friendList = (DissolveFriendshipFactory) msg.obj;
				onFriendListResponse(friendList);
			}
			break;
		case 61446: //timeout
			if (67 == msg.arg1
					|| 54 == msg.arg1
					|| 55 == msg.arg1) {
				return checkNetTimeout();
			}
			break;
		default:
			break;
		}
		return false;
	}

	/**
	 * On success the rows are rebuilt from the apply list; an error code is shown through
	 * showErrorByCode. A null reply only closes the wait dialog and returns false.
	 */
	public boolean onRemoveResponse(HeroListReply pkg) {
		dismissNetDialog();
		boolean returnValue = false;
		if (pkg != null && ResultCode.OK == pkg.getCode()) {
			friendsList.removeAllViews();
			populateFriendList();
			
			returnValue = true;
		} else if (pkg != null) {
			int errorCode = pkg.getCode().getNumber();
			showErrorByCode(errorCode);
			returnValue = false;
		}
		
		return returnValue;
	}

	protected void clearFriendList() {
		if (friendsList != null) {
			friendsList.removeAllViews();
		}
	}
	
	/**
	 * Fills the two count labels. The limit shown beside the count is the VIP limit for VIP
	 * players and the normal limit for everyone else. With 5 friends and a non-VIP limit of 30,
	 * the hint is formatted with 5 and 30.
	 */
	protected void updateFriendCount(int number) {
		TextView countLabel = (TextView)findViewById(R.id.tv_friendCount);
		TextView vipCountLabel = (TextView)findViewById(R.id.tv_vipFriendCount);
		
		String hint = getString(R.string.friendCountDesc);
		
		ConfigList playerConfig = ConfigManager.getInstance().getPlayerConfig(false);
		//friend limit for normal players
		ConfigEntry limitConfig = playerConfig.get(11);
		int limit = 0;
		// This catch takes both a value that does not parse and a missing entry, whose .value
		// access throws inside the try; either way the limit stays 0.
		try {
			limit = Integer.parseInt(limitConfig.value);
		} catch (Exception e) {
		}
		
		//friend limit for VIP players
		limitConfig = playerConfig.get(12);
		int vipLimit = 0;
		try {
			vipLimit = Integer.parseInt(limitConfig.value);
		} catch (Exception e) {
		}
		String content;
		
		if (gameData.getPlayerInfo().vip) {
			content = String.format(hint, number, vipLimit);
		} else {
			content = String.format(hint, number, limit);
		}
		countLabel.setText(content);
		
		String vipHint = getString(R.string.vipFriendCountDesc);
		// The second label always shows the VIP limit, whatever the player's own status.
		content = String.format(vipHint, vipLimit);
		vipCountLabel.setText(content);
	}
	
	/**
	 * Builds the detail dialog for one friend on first use. The row index goes as a boxed Integer
	 * tag on the delete, chat and mail buttons.
	 */
	public void showFriendDetail(ApplyEntry friend, int index) {
		if (seeFriendDialog == null) {
			seeFriendDialog = new Dialog(this, R.style.comdialog);

			LayoutInflater inflater = getLayoutInflater();
			View dialogView = inflater.inflate(R.layout.seefriend, null);
			Button closeButton = (Button) dialogView.findViewById(R.id.btn_closeDialog);
			closeButton
					.setOnClickListener(new CloseDialogClickListener(seeFriendDialog));

			ImageView image = (ImageView)dialogView.findViewById(R.id.friendImgicon);
			setHeroIcon(image, friend.iconId);

			TextView text = (TextView) dialogView.findViewById(R.id.friendName);
			text.setText(friend.name);
			
			text = (TextView) dialogView.findViewById(R.id.friendLevel);
			text.setText(toText(friend.level));
			
			TextView vipText = (TextView) dialogView.findViewById(R.id.tv_VIPLabel);
			
			if (!friend.vip) {
				vipText.setVisibility(View.INVISIBLE);
			}
			
			text = (TextView) dialogView.findViewById(R.id.tv_banneret);
			// Banner ranks are looked up by bannerId; with no match the label keeps its layout
			// text.
			BannerRank banner = ConfigManager.getInstance().getBannerRanks(false).get(friend.bannerId);
			
			if (banner != null) {
				text.setText(banner.name);
			}

			text = (TextView) dialogView.findViewById(R.id.allianceName);
			text.setText(friend.allianceName);

			text = (TextView) dialogView.findViewById(R.id.cityNumber);
			text.setText(toText(friend.cityCount));

			text = (TextView) dialogView.findViewById(R.id.wildernessNumber);
			text.setText(toText(friend.wildernessCount));

			text = (TextView) dialogView.findViewById(R.id.mountainNumber);
			text.setText(toText(friend.mountainCount));

			Button deleteFriendBtn = (Button) dialogView.findViewById(R.id.btn_delete);
			deleteFriendBtn.setOnClickListener(new DeleteFriendClickListener(
					this));
			deleteFriendBtn.setTag(index);

			Button chatBtn = (Button) dialogView.findViewById(R.id.btn_chat);
			chatBtn.setOnClickListener(new ChatListener(this));
			chatBtn.setTag(index);

			Button writeMailBtn = (Button) dialogView.findViewById(R.id.btn_writeMail);
			writeMailBtn.setOnClickListener(new WriteMailListener(this));
			writeMailBtn.setTag(index);

			// Touching outside closes the dialog, which then reaches DialogDismissListener.
			seeFriendDialog.setCanceledOnTouchOutside(true);
			seeFriendDialog
					.setOnDismissListener(new DialogDismissListener(this));
			seeFriendDialog.setContentView(dialogView);
			seeFriendDialog.show();
		} else if (!seeFriendDialog.isShowing()) {
			seeFriendDialog.show();
		}
	}

	protected void refreshFriendList() {
		clearFriendList();
		populateFriendList();
	}
	
	/**
	 * Does not clear the container itself, so callers remove old views first. An empty list shows
	 * the no-friends text, hides the count and adds no rows.
	 */
	protected void populateFriendList() {
		List<ApplyEntry> applyEntries = gameData.getApplyList().applyEntries;
		if (applyEntries.size() > 0) {
			noFriendsView.setVisibility(View.GONE);
			friendCountLayout.setVisibility(View.VISIBLE);
			updateFriendCount(applyEntries.size());
			
		} else {
			noFriendsView.setVisibility(View.VISIBLE);
			friendCountLayout.setVisibility(View.GONE);
		}
		
		for (int i = 0; i < applyEntries.size(); i++) {
			ApplyEntry item = applyEntries.get(i);
			addFriendItem(item, i);
		}
	}
	
	/**
	 * Setting the field to null makes the next showFriendDetail build a new dialog for the friend
	 * it is given.
	 */
	public void dismissSeeFriendDialog() {
		if (seeFriendDialog != null) {
			seeFriendDialog.dismiss();
			seeFriendDialog = null;
		}
	}

	public void dismissInviteDialog() {
		if (inviteDialog != null) {
			inviteDialog.dismiss();
			inviteDialog = null;
		}
	}

	public void showInviteDialog() {
		
		// Same reuse rule as the detail dialog; dismissInviteDialog, called after a successful
		// invite, discards it along with the typed name.
		if (inviteDialog == null) {
			inviteDialog = new Dialog(this, R.style.comdialog);

			LayoutInflater inflater = getLayoutInflater();
			View dialogView = inflater.inflate(R.layout.invitefriend, null);
			Button closeButton = (Button) dialogView.findViewById(R.id.btn_closeDialog);
			closeButton
					.setOnClickListener(new CloseDialogClickListener(inviteDialog));

			inviteNameInput = (EditText) dialogView.findViewById(R.id.inviteFriendName);
			
			Button inviteButton = (Button) dialogView.findViewById(R.id.btn_Invitation);
			inviteButton.setOnClickListener(new InviteClickListener(this));

			inviteDialog.setCanceledOnTouchOutside(true);
			inviteDialog.setContentView(dialogView);
			inviteDialog.show();
		} else if (!inviteDialog.isShowing()) {
			inviteDialog.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 with RESULT_OK asks for the list again; every other result is
		// ignored.
		switch (requestCode) {
		case 1:
			switch (resultCode) {
			case RESULT_OK:
				MessageSender.sendGetFriends();
				showNetWaitDialog(getString(R.string.dataRequesting));

				return;
			default:
				return;
			}
		default:
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!AppState.ready) {
			finish();
			return;
		}

		setContentView(R.layout.layout_friends);

		Button btn = (Button) findViewById(R.id.btn_help);
		btn.setOnClickListener(new HelpClickListener4(this, R.string.friendsHelp));
		btn = (Button) findViewById(R.id.btn_close);
		btn.setOnClickListener(new CloseClickListener3(this));
		
		friendsList = (LinearLayout) findViewById(R.id.friendsList);
		initButtons();
		
		// Registers before sending the request, so its reply arrives at handleMessage.
		MessageSender.addListener(this);
		
		MessageSender.sendGetFriends();
		showNetWaitDialog(getString(R.string.dataRequesting));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MessageSender.removeListener(this);
			setResult(RESULT_CANCELED, null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
