/*
 * Requests the player prestige ranking (rank kind 0) and lists it. It also handles two
 * friendship-related replies and a reusable player info dialog. onCreate registers as a network
 * listener and sends the request, and handleMessage routes replies by what and arg1. A prestige
 * reply replaces prestigeList and refreshes the adapter, and the listener is removed on destroy
 * and on back.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ListView;

import com.evnomex.game.AppState;
import com.evnomex.game.ApplyEntry;
import com.evnomex.game.GameManager;
import com.evnomex.gameview.FriendInfoDialog;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.DissolveFriendshipFactory;
import com.evnomex.proto.ListResponse;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.PrestigeEntry;
import com.evnomex.proto.ScoreType;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;
import java.util.List;

public class SubPlyPrestigeActivity extends BaseActivity implements
		MessageHandler {

	private ListView listView;
	private SubPlyPrestigeAdapter adapter;
	ArrayList<PrestigeEntry> prestigeList;

	FriendInfoDialog dataDialog;
	ApplyEntry dialogInfo;

	/**
	 * Shows a wait dialog that handlePrestigeTable closes on any reply.
	 */
	protected void requestPrestigeData() {
		MessageSender.sendGetRankInfo(0,0);
		showNetWaitDialog(getString(R.string.gettingnetdata));
	}

	/**
	 * Only one dialog exists: the first call creates it and sets its callbacks, and later calls
	 * refresh its content and show it again.
	 */
	protected void showPrestigeDialog(ApplyEntry info, boolean lock) {
		if (null == dataDialog) {
			dataDialog = FriendInfoDialog.createAndShow(this, info, lock);
			dataDialog.setBlacklistCallback(new BlacklistCallbackListener(this));
			dataDialog.setMailCallback(new MailCallbackListener(this));
			dataDialog
					.setFriendCallback(new SubPlyPrestigeResultListener(this));
			dataDialog.setOnDismissListener(new DialogDismissListener(
					this));
		} else {
			dataDialog.updateView(info, lock);
			dataDialog.ensureShowing();
		}
	}

	/**
	 * arg1 14 marks the ranking request's own messages, while 54 and 55 are friendship replies
	 * handled whatever arg1 14's state.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 61441:
			if (msg.arg2 == 0) {
				break;
			}
			if (14 == msg.arg1) {
				return checkSendFailure();
			}
			break;

		case 61442:
			if (14 == msg.arg1) {
				ListResponse res = (ListResponse) msg.obj;
				return handlePrestigeTable(res, msg.arg2);
			}

			if (54 == msg.arg1) {
				return onStatusResponse((NetResponse) msg.obj, msg.arg2);
			}
			if (55 == msg.arg1) {
				return handleIdListResponse((DissolveFriendshipFactory) msg.obj,
						msg.arg2);
			}
			break;
		case 61446:
			if (14 == msg.arg1) {
				return checkNetTimeout();
			}
			break;
		}

		return false;
	}

	/**
	 * Returns true whether or not the response is valid.
	 */
	protected boolean onStatusResponse(NetResponse resp, int errCode) {
		if (null != resp && 0 == errCode) {
			resp.getInfo().getId();
		}
		return true;
	}

	/**
	 * Removes every returned id from the shared apply list only when errCode is 0.
	 */
	protected boolean handleIdListResponse(DissolveFriendshipFactory resp,
			int errCode) {
		if (null != resp && 0 == errCode) {
			List<Long> idList = resp.getIdsList();
			for (int i = 0; i < idList.size(); i++) {
				long id = idList.get(i);
				GameManager.getInstance().getApplyList().remove(id);
			}
		}
		return true;
	}

	/**
	 * Returns true only for a valid reply of the prestige type; other types keep the current list
	 * and return false.
	 */
	protected boolean handlePrestigeTable(ListResponse response, int errCode) {
		boolean result = false;

		dismissNetDialog();

		if (null != response && 0 == errCode) {
			if (response.getType() == ScoreType.PT_PLAYER_PRESTIGE) {
				prestigeList.clear();

				int size = response.getPrestigesCount();
				for (int i = 0; i < size; ++i) {
					PrestigeEntry info = response.getPrestiges(i);
					prestigeList.add(info);
				}

				PrestigeEntry ownerInfo = response.getOwnerPrestige();
				// The owner's entry is appended when their rank is beyond the listed count: with
				// 50 entries, rank 51 adds an extra row and rank 12 does not.
				if (ownerInfo.getRank() > size) {
					prestigeList.add(ownerInfo);
				}

				adapter.notifyDataSetChanged();

				result = true;
			}
		} else {
			showErrorByCode(errCode);
		}

		return result;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (!AppState.ready) {
			finish();
			return;
		}

		setContentView(R.layout.layout_subplyprestige);

		prestigeList = new ArrayList<PrestigeEntry>();
		dialogInfo = new ApplyEntry();

		listView = (ListView) findViewById(R.id.lv_content);
		listView.setOnItemClickListener(new SubPlyPrestigeItemClickListener(
				this));

		adapter = new SubPlyPrestigeAdapter(this,
				getLayoutInflater());
		listView.setAdapter(adapter);

		// Registered before sending so the reply reaches handleMessage.
		MessageSender.addListener(this);
		requestPrestigeData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		MessageSender.removeListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 当立按后退需结束当前界面
			setResult(RESULT_CANCELED, null);
			MessageSender.removeListener(this);
		}
		return super.onKeyDown(keyCode, event);
	}
}
