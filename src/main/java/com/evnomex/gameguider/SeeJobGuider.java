/*
 * Shows one job's details as a step of a guided tour and lets the player claim its rewards.
 * onCreate takes the job id from the intent extras, looks up the job template in the config table
 * and the player's progress, then builds the name, type and progress views followed by rows of
 * requirements, resource rewards and item rewards. While the screen is open it listens for network
 * callbacks, which arrive in handleMessage. A successful reward response credits the resources,
 * marks the job finished, asks the server for a city sync and the knapsack, and shows a reward
 * dialog. The static instance exposes the running screen; closeGuide or the Back key unregister
 * the listener and clear it.
 */
package com.evnomex.gameguider;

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

import com.evnomex.activity.BaseActivity;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.AllianceConfigRow;
import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex.game.JobProgress;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.RewardItem;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.newfunction.ColorUtils;
import com.evnomex.newfunction.ReceiveRewardDialog;
import com.evnomex.proto.CitySyncInfo;
import com.evnomex.proto.CitySyncInfoBuilder;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.ResultCode;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

public class SeeJobGuider extends BaseActivity implements MessageHandler {
	private ConfigManager dataManager;
	private GameManager gameManager;
	private String jobIdExtra;
	private int jobId;

	private LinearLayout rewardsLayout;
	/**
	 * Number of resource cells per row in addRewardCounts; itemsPerRow plays the same part for
	 * addRewardItems.
	 */
	private int rewardsPerRow;
	private int itemsPerRow;
	private AllianceConfigRow jobTemplate;
	/**
	 * Set to true only by a successful reward response, and decides the result code sent back when
	 * Back is pressed.
	 */
	private boolean rewardReceived;
	GuideParam guideParam;
	Button closeButton;
	/**
	 * Assigned only by bindJobViews when the job state is 2, so in every other case it stays null.
	 */
	Button receiveButton;
	private JobProgress jobProgress;

	private GuideHandler handler;
	private UpdateThread updateThread;

	public static SeeJobGuider instance = null;

	public SeeJobGuider() {
		this.dataManager = ConfigManager.getInstance();
		this.gameManager = GameManager.getInstance();
		this.jobIdExtra = "jobId";
		this.jobId = 0;
		this.rewardsPerRow = 4;
		this.itemsPerRow = 3;
		this.rewardReceived = false;
		this.guideParam = null;
		this.closeButton = null;
		this.receiveButton = null;
		this.handler = new GuideHandler(this);
		this.updateThread = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		guideParam = (GuideParam) getIntent().getSerializableExtra(
				"StartGuideParam");
		setContentView(R.layout.layout_seejob);
		// The static instance is set before the views are built and cleared by closeGuide or on Back.
		instance = this;

		this.jobId = getIntent().getExtras().getInt(this.jobIdExtra);
		this.jobTemplate = this.dataManager.getJobTable(false).get(
				this.jobId);

		// Progress is read once here, so the progress texts show the values from when the screen
		// opened.
		this.jobProgress = this.gameManager.getSpeedInfo().getJobProgress(
				this.jobId);

		this.rewardsLayout = ((LinearLayout) findViewById(R.id.rewardsView));

		// Rows go into rewardsLayout in call order: requirements, then resource counts, then
		// reward items.
		bindJobViews();
		addRequirementViews(this.rewardsLayout);
		addRewardCounts(this.rewardsLayout);
		addRewardItems(this.rewardsLayout);

		// Registration makes network callbacks reach handleMessage; closeGuide and the Back key
		// remove it again.
		MessageSender.addListener(this);

		this.closeButton = ((Button) findViewById(R.id.btn_close));

		this.updateThread = new UpdateThread(this);
		this.updateThread.start();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Counts the resource fields that are non-zero, negative ones included, so the result runs
	 * from 0 to 7; with wood 100, gold 5 and all else 0 it returns 2.
	 */
	public int countRewardTypes(ResourceCost cost) {
		int count = 0;
		if (cost.wood != 0.0F)
			count++;
		if (cost.stone != 0.0F)
			count++;
		if (cost.iron != 0.0F)
			count++;
		if (cost.grain != 0.0F)
			count++;
		if (cost.copper != 0.0F)
			count++;
		if (cost.gold != 0.0F)
			count++;
		if (cost.population != 0.0F)
			count++;
		return count;
	}

	public String formatCount(int count) {
		return Integer.toString(count);
	}

	public void bindJobViews() {
		((TextView) findViewById(R.id.jobNameText))
				.setText(this.jobTemplate.name);
		((TextView) findViewById(R.id.jobDescText))
				.setText(this.jobTemplate.description);
		((TextView) findViewById(R.id.jobAimDesc))
				.setText(this.jobTemplate.aimDescription);

		TextView jobTypeView = (TextView) findViewById(R.id.jobTypeName);
		// Types 1, 2 and 3 map to labels; any other type leaves the text the layout already had.
		switch (this.jobTemplate.type) {
		case 1:
			jobTypeView.setText(getString(R.string.LevelJobLabel));
			break;
		case 2:
			jobTypeView.setText(getString(R.string.DailyJobLabel));
			break;
		case 3:
			jobTypeView.setText(getString(R.string.HiddenJobLabel));
		}

		((TextView) findViewById(R.id.jobCurProgress))
				.setText(formatCount(this.jobProgress.current));
		((TextView) findViewById(R.id.jobTotalProgress))
				.setText(formatCount(this.jobProgress.total));

		Button button = (Button) findViewById(R.id.btn_receiveRewards);
		button.setOnClickListener(new GuideActionListener(this));

		// Status 2: the job is done and its rewards can be received
		if (this.jobProgress.state != 2) {
			// 8 is View.GONE, so the hidden button also takes no space.
			button.setVisibility(8);
		}

		if (this.jobProgress.state == 2)
			this.receiveButton = button;
	}

	/**
	 * Packs the arguments into a message from GuideHandler's pool and queues it, so the handler
	 * processes it later instead of during this call.
	 */
	public void postMessage(int what, int arg1, int arg2, Object data) {
		Message messge = this.handler.obtainMessage();
		messge.what = what;
		messge.arg1 = arg1;
		messge.arg2 = arg2;
		messge.obj = data;
		this.handler.sendMessage(messge);
	}

	/**
	 * Builds at most one row with up to three labels, each added only when its value is above 0;
	 * if all three are 0, nothing is added.
	 */
	public void addRequirementViews(LinearLayout rewardsView) {
		LinearLayout row = null;

		if (this.jobTemplate.reputation > 0) {
			if (row == null) {
				row = new LinearLayout(this);
			}
			TextView tv = new TextView(this);
			tv.setText(new StringBuilder()
					.append(getString(R.string.jobReputation)).append("  ")
					.append(this.jobTemplate.reputation).toString());
			tv.setTextSize(16.0F);
			tv.setTextColor(getResources().getColor(R.color.White));
			row.addView(tv);
			// -2 is WRAP_CONTENT; the first label gets a left margin of 10, the ones after it 30.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2,
					-2);
			params.setMargins(10, 0, 0, 0);
			tv.setLayoutParams(params);
		}

		if (this.jobTemplate.attrSpots > 0) {
			if (row == null) {
				row = new LinearLayout(this);
			}
			TextView tv = new TextView(this);
			tv.setText(new StringBuilder()
					.append(getString(R.string.jobAttrSpots)).append("  ")
					.append(this.jobTemplate.attrSpots).toString());
			tv.setTextSize(16.0F);
			tv.setTextColor(getResources().getColor(R.color.White));
			row.addView(tv);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2,
					-2);
			// This margin is 30 even when the attr label comes first because reputation is 0.
			params.setMargins(30, 0, 0, 0);
			tv.setLayoutParams(params);
		}

		if (this.jobTemplate.skillSpots > 0) {
			if (row == null) {
				row = new LinearLayout(this);
			}
			TextView tv = new TextView(this);
			tv.setText(new StringBuilder()
					.append(getString(R.string.jobSkillSpots)).append("  ")
					.append(this.jobTemplate.skillSpots).toString());
			tv.setTextSize(16.0F);
			tv.setTextColor(getResources().getColor(R.color.White));
			row.addView(tv);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2,
					-2);
			params.setMargins(30, 0, 0, 0);
			tv.setLayoutParams(params);
		}

		if (row != null)
			rewardsView.addView(row);
	}

	@Override
	public boolean handleMessage(Message msg) {
		boolean result = false;

		// Only messages whose arg1 is 66 are handled. 61441 is checked only when arg2 is non-zero,
		// and the method returns true only when a branch claimed the message.
		switch (msg.what) {
		case 61441:
			if (msg.arg2 != 0) {
				if (66 == msg.arg1) {
					result = checkSendFailure();
				}
			}
			break;
		case 61442:
			if (66 == msg.arg1) {
				onGenerateResult((NetResponse) msg.obj);
				result = true;
			}
			break;
		case 61446:
			if (66 == msg.arg1) {
				result = checkNetTimeout();
			}
			break;
		}

		return result;
	}

	public boolean onGenerateResult(NetResponse res) {
		boolean result;

		// The guide step is finished before the result is checked, so it advances on success and
		// on failure alike.
		GuiderManager.getInstance().getGuider("SeeJobGuider").finishStep();

		if ((res != null)
				&& (ResultCode.OK == res.getResultCode())) {
			ResourceGenerator gen = (ResourceGenerator) GameManager
					.getInstance().getTimerManager().get("generateres");
			// The reward's resource amounts go to the "generateres" timer, which adds them to the
			// player's stock.
			gen.add(ResourceCost.forReward(this.jobTemplate.rewardId));

			this.gameManager.getSpeedInfo().finishJob(this.jobId);

			this.rewardReceived = true;

			// Ask the server to sync the city state after the rewards
			CityData city = GameManager.getInstance().getCityData();
			CitySyncInfoBuilder citySyncInfoBuilder = CitySyncInfo
					.newBuilder();
			MessageBuilder msgBuilder = MessageBuilderFactory
					.newBuilder();

			msgBuilder
					.setRequestType(RequestType.SYNC_STH);

			citySyncInfoBuilder
					.setSeed(city.id);
			citySyncInfoBuilder.setMessageBuilder(msgBuilder);
			citySyncInfoBuilder
					.setSyncCity(true);
			citySyncInfoBuilder
					.setSyncSoldiers(true);
			citySyncInfoBuilder
					.setSyncBuildings(true);
			citySyncInfoBuilder
					.setSyncResources(true);
			citySyncInfoBuilder
					.setSyncTasks(true);

			// The sync request goes out with packet code 82; the knapsack request follows right
			// after it.
			MessageSender.sendPacket(citySyncInfoBuilder
					.build(), 82);

			MessageSender.sendGetKnapsack(this.gameManager.getPlayerInfo().playerId);

			Dialog dlg = new ReceiveRewardDialog(this,
					R.style.comdialog, this.jobId);
			dlg.show();
			// The dismiss listener is attached after show, and the dialog gets the job id to look
			// up what it displays.
			dlg.setOnDismissListener(new DismissListener(this));

			result = true;
		} else {
			// With a null response no error is shown and false is returned.
			if (res != null)
				showErrorByCode(res.getResultCode().getNumber());

			result = false;
		}

		return result;
	}

	public int getJobId() {
		return this.jobTemplate.id;
	}

	/**
	 * Gives the on-screen rectangle of the close button for id 32 or the receive button for id 34,
	 * and null for any other id; x and y come from getLocationOnScreen, so a button at (120, 600)
	 * yields x 120, y 600.
	 */
	public ViewRect getButtonBounds(int btnId) {
		ViewRect bounds = null;
		int[] temp = new int[2];

		switch (btnId) {
		case 32:
			bounds = new ViewRect();
			this.closeButton.getLocationOnScreen(temp);
			bounds.width = this.closeButton.getWidth();
			bounds.height = this.closeButton.getHeight();
			bounds.x = temp[0];
			bounds.y = temp[1];

			break;
		case 34:
			bounds = new ViewRect();
			this.receiveButton.getLocationOnScreen(temp);
			bounds.width = this.receiveButton.getWidth();
			bounds.height = this.receiveButton.getHeight();
			bounds.x = temp[0];
			bounds.y = temp[1];
		}

		return bounds;
	}

	public void addRewardCounts(LinearLayout rewardsView) {
		ResourceCost cost = ResourceCost.forReward(this.jobTemplate.rewardId);

		int types = countRewardTypes(cost);

		// Ceiling division: 5 types with 4 per row gives 1 full row plus a remainder, so 2 rows.
		int rows = types / this.rewardsPerRow;
		if (types % this.rewardsPerRow != 0) {
			rows++;
		}

		for (int i = 0; i < rows; i++) {
			LinearLayout row = new LinearLayout(this);
			// 0 is horizontal orientation and 80 is Gravity.BOTTOM.
			row.setOrientation(0);
			row.setGravity(80);

			for (int j = 0; j < this.rewardsPerRow; j++) {
				// Each cell takes the first non-zero field in the fixed order wood to population
				// and zeroes it, so the next cell shows the next field; once every field is zero,
				// the rest of the row stays empty.
				if (countRewardTypes(cost) != 0) {
					View view = getLayoutInflater().inflate(
							R.layout.rewards_item, null);
					ImageView image = (ImageView) view
							.findViewById(R.id.rewardsImg);
					TextView text = (TextView) view
							.findViewById(R.id.rewardsCount);
					if (cost.wood != 0.0F) {
						image.setImageResource(R.drawable.res_wood1);
						// The cast drops any fraction, so 12.7 is shown as 12.
						text.setText(formatCount((int) cost.wood));
						cost.wood = 0.0F;
					} else if (cost.stone != 0.0F) {
						image.setImageResource(R.drawable.res_stone1);
						text.setText(formatCount((int) cost.stone));
						cost.stone = 0.0F;
					} else if (cost.iron != 0.0F) {
						image.setImageResource(R.drawable.res_iron1);
						text.setText(formatCount((int) cost.iron));
						cost.iron = 0.0F;
					} else if (cost.grain != 0.0F) {
						image.setImageResource(R.drawable.res_grain1);
						text.setText(formatCount((int) cost.grain));
						cost.grain = 0.0F;
					} else if (cost.copper != 0.0F) {
						image.setImageResource(R.drawable.res_coppercash1);
						text.setText(formatCount((int) cost.copper));
						cost.copper = 0.0F;
					} else if (cost.gold != 0.0F) {
						image.setImageResource(R.drawable.res_gold1);
						text.setText(formatCount((int) cost.gold));
						cost.gold = 0.0F;
					} else if (cost.population != 0.0F) {
						image.setImageResource(R.drawable.res_person1);
						text.setText(formatCount((int) cost.population));
						cost.population = 0.0F;
					}
					row.addView(view);
				}
			}
			rewardsView.addView(row);
		}
	}

	/**
	 * Finishes the screen through the static reference and then clears it.
	 */
	public void closeGuide() {
		MessageSender.removeListener(this);

		GuiderManager.getInstance().closeGuider("SeeJobGuider");
		instance.finish();
		instance = null;
	}

	public void addRewardItems(LinearLayout rewardsView) {
		ArrayList<RewardItem> rewards = this.jobTemplate.rewards;

		// Ceiling division again; the inner loop's second bound stops the last row early, so 7
		// items with 3 per row make rows of 3, 3 and 1.
		int rows = rewards.size() / this.itemsPerRow;
		if (rewards.size() % this.itemsPerRow != 0) {
			rows++;
		}

		for (int i = 0; i < rows; i++) {
			LinearLayout row = new LinearLayout(this);
			row.setOrientation(0);
			row.setGravity(80);

			for (int j = 0; (j < this.itemsPerRow)
					&& (this.itemsPerRow * i + j < rewards.size()); j++) {
				View view = getLayoutInflater().inflate(R.layout.rewards_item,
						null);
				ImageView image = (ImageView) view.findViewById(R.id.rewardsImg);
				TextView text = (TextView) view.findViewById(R.id.rewardsCount);
				RewardItem ri = rewards
						.get(this.itemsPerRow * i + j);
				// If the quality background fails, the error is logged and the cell is still shown
				// with its count.
				try {
					image.setBackgroundResource(ColorUtils
							.getQualityBackground(ri.quality));
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Shown as "X" plus the count, for example "X5".
				text.setText("X" + formatCount(ri.count));
				row.addView(view);
			}
			rewardsView.addView(row);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key code 4 is Back; the result is -1 (RESULT_OK) after rewards were received and 0
		// (RESULT_CANCELED) otherwise.
		if (keyCode == 4) {
			MessageSender.removeListener(this);
			if (this.rewardReceived)
				setResult(-1, null);
			else {
				setResult(0, null);
			}

			finish();
			// The static reference is cleared only when it still points to this screen.
			if (instance == this)
				instance = null;
		}

		// The superclass still sees the Back key after finish has been called.
		return super.onKeyDown(keyCode, event);
	}
}
