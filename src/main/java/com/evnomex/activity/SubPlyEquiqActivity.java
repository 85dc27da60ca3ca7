/*
 * Requests the equipment strengthening ranking (rank kind 4) and lists it. onCreate registers as a
 * network listener and sends the request. The reply with arg1 14 replaces equipList, appends the
 * owner's entry when it ranks below the list, and refreshes the adapter. The listener is removed
 * on destroy and on back.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ListView;

import com.evnomex.game.AppState;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.EquipEntry;
import com.evnomex.proto.ListResponse;
import com.evnomex.proto.ScoreType;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

public class SubPlyEquiqActivity extends BaseActivity implements
		MessageHandler {

	private ListView listView;
	private SubPlyEquipAdapter adapter;
	ArrayList<EquipEntry> equipList;

	/**
	 * Shows a wait dialog that handleEquipTable dismisses on any reply.
	 */
	protected void requestEquipData() {
		MessageSender.sendGetRankInfo(4,
				0);
		showNetWaitDialog(getString(R.string.gettingnetdata));
	}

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
				return handleEquipTable(res, msg.arg2);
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
	 * Returns false for a reply of another type and leaves the list unchanged; an error code is
	 * shown to the user.
	 */
	protected boolean handleEquipTable(ListResponse response, int errCode) {
		boolean result = false;

		dismissNetDialog();

		if (null != response && 0 == errCode) {
			if (response.getType() == ScoreType.PT_EQUIP_STRENGTHEN_SHOW) {
				equipList.clear();

				int size = response.getEquipsCount();
				for (int i = 0; i < size; ++i) {
					EquipEntry info = response.getEquips(i);
					equipList.add(info);
				}

				EquipEntry ownerInfo = response.getOwnerEquip();
				// With 20 listed entries and owner rank 20 nothing is added, because the owner is
				// already in the list; rank 21 or higher is appended.
				if (ownerInfo.getRank() > size) {
					equipList.add(ownerInfo);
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

		setContentView(R.layout.layout_subplyequip);

		equipList = new ArrayList<EquipEntry>();

		listView = (ListView) findViewById(R.id.lv_content);
		listView.setOnItemClickListener(new SubPlyEquipItemClickListener(this));

		adapter = new SubPlyEquipAdapter(this, getLayoutInflater());
		listView.setAdapter(adapter);

		// Registered before the request so the reply is delivered here.
		MessageSender.addListener(this);
		requestEquipData();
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
