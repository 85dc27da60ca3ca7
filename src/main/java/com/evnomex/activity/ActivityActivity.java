/*
 * Lists server-defined activities with their reward contents and lets the user claim rewards.
 * onCreate registers with MessageSender and sends a GET_ACTIVITIES request behind a wait dialog. A
 * reply with arg1 116 replaces the activity and record lists and rebuilds the left-hand list, the
 * detail text and the content rows for selectedIndex. A reply with arg1 117 is a claim result: on
 * success it shows a toast, sends GET_ACTIVITIES again and asks GameManager for a sync. Each
 * content row's button comes from the state number in the matching record.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnomex_8849.hszg.R;

import java.util.ArrayList;
import java.util.List;

import com.evnomex.game.AppState;
import com.evnomex.game.GameManager;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.newfunction.ColorUtils;
import com.evnomex.proto.ActivityContent;
import com.evnomex.proto.ActivityInfo;
import com.evnomex.proto.ActivityListResponse;
import com.evnomex.proto.ActivityRecord;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.PacketFactoryBuilder;
import com.evnomex.proto.PacketFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.ResultCode;
import app.util.TimeFormatter;

public class ActivityActivity extends BaseActivity implements MessageHandler {

	/**
	 * Replaced wholesale by each list reply; positions match the child order in activityContainer.
	 */
	private List<ActivityInfo> activities = new ArrayList<ActivityInfo>();
	private List<ActivityRecord> activityRecords = new ArrayList<ActivityRecord>();
	private LinearLayout activityContainer;
	private LinearLayout contentContainer;
	/**
	 * Index into activities and the left-hand rows; when it is out of range, the highlight, detail
	 * and content steps skip their work.
	 */
	int selectedIndex = 0;

	/**
	 * Linear scan that returns the state number of the first record matching both ids; with no
	 * match it returns 1, which showContentItems shows as not finished.
	 */
	public int findRecordNumber(int activityId, int contentId) {
		for (int i = 0; i < activityRecords.size(); i++) {
			ActivityRecord r = activityRecords.get(i);
			if (r.getActivityId() == activityId
					&& r.getContentId() == contentId) {
				return r.getState().getNumber();
			}
		}
		// state used when no record exists
		return 1;
	}

	public void buildActivityList() {
		// Clears the previous rows before the rebuild; on the first call the field is still null,
		// so nothing is removed.
		if (activityContainer != null) {
			activityContainer.removeAllViews();
		}
		activityContainer = (LinearLayout) findViewById(R.id.ll_activity);
		contentContainer = (LinearLayout) findViewById(R.id.ll_content);
		LayoutInflater inflater = getLayoutInflater();
		ActivityItemClickListener listener = new ActivityItemClickListener(this);
		for (int i = 0; i < activities.size(); i++) {
			ActivityInfo activity = activities.get(i);
			View view = inflater.inflate(R.layout.activity_item_left, null);
			((TextView) view.findViewById(R.id.tv_number))
					.setText(ColorUtils.formatNumber(i + 1));
			((TextView) view.findViewById(R.id.tv_name)).setText(activity
					.getName());
			// The tag is the zero-based position, while the shown number is i + 1, so the third
			// row is tagged 2 and shows formatNumber(3).
			view.setTag(i);
			view.setOnClickListener(listener);
			activityContainer.addView(view);
		}
		// All three steps read selectedIndex and must run after the rows are added.
		highlightSelectedActivity();
		showActivityDetail();
		showContentItems();
	}

	@Override
	public boolean handleMessage(Message msg) {
		boolean goon = false;
		switch (msg.what) {
		case 61441:
			if (msg.arg2 != 0) {
				if (116 == msg.arg1
						|| 117 == msg.arg1) {
					goon = checkSendFailure();
				}
			}
			break;
		case 61446: {
			if (116 == msg.arg1
					|| 117 == msg.arg1) {
				goon = checkNetTimeout();
			}
			break;
		}
		// The reply object is cast to a different type depending on arg1: a list reply for 116 and
		// a plain result for 117.
		case 61442:
			if (116 == msg.arg1) {
				goon = handleActivityListResponse((ActivityListResponse) msg.obj);
			}
			if (117 == msg.arg1) {
				goon = handleRewardResponse((NetResponse) msg.obj);
			}
			break;
		}
		return goon;
	}

	/**
	 * On failure it behaves like the list handler; on success the list is requested again so that
	 * claimed rows can be redrawn from fresh records.
	 */
	public boolean handleRewardResponse(NetResponse response) {
		dismissNetDialog();
		if (response == null
				|| response.getResultCode() != ResultCode.OK) {
			if (response != null) {
				showErrorByCode(response.getResultCode().getNumber());
			}
			return false;
		} 
		showToast(R.string.receiveSucceedLabel);
        // Builds the same request that onCreate sends, but without showing a wait dialog.
        PacketFactoryBuilder pb = PacketFactory.newBuilder();
        MessageBuilder mb = MessageBuilderFactory.newBuilder();
        mb.setType(RequestType.GET_ACTIVITIES);
        pb.setMessage(mb);
        MessageSender.sendPacket2(pb.build());
        GameManager.getInstance().sendSyncRequest();
		return true;
	}

	/**
	 * On OK it swaps both lists and rebuilds; selectedIndex is kept, so a shorter new list makes
	 * the detail and content steps skip.
	 */
	public boolean handleActivityListResponse(ActivityListResponse response) {
		dismissNetDialog();
		if (response == null
				|| response.getResultCode() != ResultCode.OK) {
			if (response != null) {
				showErrorByCode(response.getResultCode().getNumber());
			}
			return false;
		}
		activities = response.getActivities();
		activityRecords = response.getRecords();
		buildActivityList();
		return true;
	}

	public void highlightSelectedActivity() {
		// Every row is reset to the unfocused look first, so at most one row ends up highlighted.
		for (int i = 0; i < activityContainer.getChildCount(); i++) {
			View view = activityContainer.getChildAt(i);
			((LinearLayout) view.findViewById(R.id.ll_item))
					.setBackgroundResource(R.drawable.acty_item_nf);
			((TextView) view.findViewById(R.id.tv_name))
					.setTextColor(0xFFFFBF00);
		}
		if (selectedIndex < activityContainer.getChildCount()) {
			View view = activityContainer.getChildAt(selectedIndex);
			((LinearLayout) view.findViewById(R.id.ll_item))
					.setBackgroundResource(R.drawable.acty_item_f);
			((TextView) view.findViewById(R.id.tv_name)).setTextColor(0xFFFFFFFF);
		}
	}

	public void showActivityDetail() {
		if (selectedIndex < activities.size()) {
			ActivityInfo activity = activities.get(selectedIndex);
			((TextView) findViewById(R.id.tv_acty_name))
					.setText(activity.getName());
			((TextView) findViewById(R.id.tv_time))
					.setText(getString(R.string.acty_time)
							+ TimeFormatter.format(activity.getBeginTime(),
									"yyyy-MM-dd")
							+ " ~ "
							+ TimeFormatter.format(activity.getEndTime(),
									"yyyy-MM-dd"));
			((TextView) findViewById(R.id.tv_desc)).setText(activity.getDesc());
		}
	}

	public void showContentItems() {
		// Old content rows are cleared only when selectedIndex is in range; otherwise they stay as
		// they were.
		if (selectedIndex < activities.size()) {
			contentContainer.removeAllViews();
			LayoutInflater inflater = getLayoutInflater();
			ActivityFinishClickListener listener = new ActivityFinishClickListener(
					this);
			ActivityInfo activity = activities.get(selectedIndex);
			List<ActivityContent> contents = activity.getContents();
			for (int i = 0; i < contents.size(); i++) {
				ActivityContent content = contents.get(i);
				int contentId = content.getContentId();
				// A content limit of zero or less shows the no-limit text; otherwise acty_limit is
				// formatted with the limit, for example 5.
				View view = inflater.inflate(R.layout.activity_item_content,
						null);
				((TextView) view.findViewById(R.id.tv_note)).setText(content
						.getNote());
				((TextView) view.findViewById(R.id.tv_limit))
						.setText(content.getLimit() <= 0 ? getString(R.string.acty_no_limit) : String
								.format(getString(R.string.acty_limit),
										content.getLimit()));
				Button btn = (Button) view.findViewById(R.id.btn_get);
				int state = findRecordNumber(activity.getId(), contentId);
				// State 3 means already claimed and state 2 means claimable; any other state,
				// including the default 1, shows not finished.
				if (state == 3) {
					btn.setText(getString(R.string.acty_have_get));
					btn.setBackgroundResource(R.drawable.acty_btn_have_get);
					btn.setTextColor(0xffffffff);
				} else if (state == 2) {
					// The label depends on the activity's own limit, not the content's, and reads
					// exchange when that limit is 3.
					if(activity.getLimit() == 3) btn.setText(getString(R.string.exchange));
					else btn.setText(getString(R.string.acty_get));
					btn.setBackgroundResource(R.drawable.acty_btn_get);
					btn.setTextColor(0xffffbf00);
					// Only claimable rows get a listener; the Bundle tag carries both ids for
					// ActivityFinishClickListener.
					btn.setOnClickListener(listener);
					Bundle bundle = new Bundle();
					bundle.putInt("activityId", activity.getId());
					bundle.putInt("contentId", contentId);
					btn.setTag(bundle);
				} else {
					btn.setText(getString(R.string.acty_no_finish));
					btn.setBackgroundResource(R.drawable.acty_btn_have_get);
					btn.setTextColor(0xffffffff);
				}
				contentContainer.addView(view);
			}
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
		setContentView(R.layout.layout_activity);

		// OK, 设置按钮监听器
		Button btnClose = (Button) findViewById(R.id.btn_closeDialog);
		btnClose.setOnClickListener(new CloseClickListener3(this));

		// OK, 添加消息监听器
		MessageSender.addListener(this);
		// The listener is added before the request goes out, and the wait dialog is closed by
		// whichever reply handler runs.
		PacketFactoryBuilder pb = PacketFactory.newBuilder();
		MessageBuilder mb = MessageBuilderFactory.newBuilder();
		mb.setType(RequestType.GET_ACTIVITIES);
		pb.setMessage(mb);
		MessageSender.sendPacket2(pb.build());
		showNetWaitDialog(getString(R.string.dataRequesting));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Unregisters before finishing so later replies no longer reach this screen.
			MessageSender.removeListener(this);
			this.setResult(Activity.RESULT_CANCELED, null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
