/*
 * Shows the player's military actions in one list: personal actions and attacks on the player
 * first, then, after an optional separator line, union actions and attacks on the union, each row
 * with a time field. refreshPersonalList clears the list and rebuilds it from the SpeedupManager,
 * and refreshUnionList appends the union rows after it; both fill paired lists and id-keyed maps
 * and schedule the "militaryaction" CountdownTask every 1000 ms. Network replies arrive through
 * handleMessage, whose handlers move actions into new numeric state codes with startTime set to
 * now and duration 0. updateRemainTimes and updateAllRemainTimes read those codes to choose
 * labels, counters and button visibility, finding each row by its Long id tag.
 */
package com.evnomex.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.LongKeyMap;
import app.util.TimeFormatter;

import com.evnomex.helper.AnalyticsHelper;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.ItemConfig;
import com.evnomex.config.data.MissionConfig;
import com.evnomex.data.table.StringTable;
import com.evnomex.game.ActionRequest;
import com.evnomex.game.ActionType;
import com.evnomex.game.AppState;
import com.evnomex.game.AttackRequest;
import com.evnomex.game.BeAttackedAction;
import com.evnomex.game.CountdownTask;
import com.evnomex.game.GameManager;
import com.evnomex.game.InventoryItem;
import com.evnomex.game.MiliActionTimes;
import com.evnomex.game.PlayerInfo;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.SpeedupManager;
import com.evnomex.game.TextUtil;
import com.evnomex.game.UnionBeAttackedAction;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.AckPacket;
import com.evnomex.proto.ActionResult;
import com.evnomex.proto.ActionResult2;
import com.evnomex.proto.Amount;
import com.evnomex.proto.CitySyncInfo;
import com.evnomex.proto.CitySyncInfoBuilder;
import com.evnomex.proto.ExploreReport;
import com.evnomex.proto.ItemPacket;
import com.evnomex.proto.ListResultMessage;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.PacketFactoryBuilder;
import com.evnomex.proto.PacketFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

public class MiliActionActivity extends BaseActivity implements
		RefreshListener, MessageHandler {

	/**
	 * Personal recall dialog, built on the first showRecallDialog call and kept; later calls only
	 * show it again, so its cost and gold texts stay as they were when it was built.
	 */
	protected Dialog recallDialog;

	/**
	 * Explore result dialog, built on the first explore result; later calls only show this same
	 * dialog again and do not replace its text.
	 */
	Dialog taskResultDialog;

	/**
	 * Personal actions keyed by id, filled from personalActionList in refreshPersonalList; the
	 * reply handlers and the row updates look actions up here by the id a packet or row carries.
	 * An id that appears twice in the list keeps only the later entry here while both rows are
	 * drawn.
	 */
	LongKeyMap<AttackRequest> personalActionMap = new LongKeyMap<AttackRequest>();

	/**
	 * Personal actions in row order; updateRemainTimes walks this list and uses each id to find
	 * both the row and the map entry.
	 */
	private ArrayList<AttackRequest> personalActionList = new ArrayList<AttackRequest>();

	/**
	 * Attacks on the player keyed by id, rebuilt alongside beAttackedList; restartAction checks
	 * this map only when the id is not a personal action.
	 */
	private LongKeyMap<BeAttackedAction> beAttackedMap = new LongKeyMap<BeAttackedAction>();

	private ArrayList<BeAttackedAction> beAttackedList = new ArrayList<BeAttackedAction>();

	/**
	 * Receives the message that requestRefresh posts with what set to 5.
	 */
	private RefreshHandler handler = new RefreshHandler(this);

	/**
	 * Gold shown in the personal recall dialog, read from the "generateres" resource generator
	 * when the dialog is built.
	 */
	int surplusGold = 0;

	/**
	 * Gold cost of a personal recall, taken from entry 1 of the recall cost table.
	 */
	int recallCost = 0;

	/**
	 * Id that a GET_VAR reply must match before onGetVarReply cancels the action and sends the
	 * follow-up request; starts at 0.
	 */
	long pendingMiliId = 0;

	/**
	 * Own-side union actions keyed by id, rebuilt with unionActionList in refreshUnionList and
	 * used by the union reply handlers and updateAllRemainTimes.
	 */
	LongKeyMap<ActionRequest> unionActionMap = new LongKeyMap<ActionRequest>();

	private ArrayList<ActionRequest> unionActionList = new ArrayList<ActionRequest>();

	/**
	 * Attacks on the union keyed by id; restartUnionAction falls back to this map when the id is
	 * not an own union action.
	 */
	private LongKeyMap<UnionBeAttackedAction> unionBeAttackedMap = new LongKeyMap<UnionBeAttackedAction>();

	private ArrayList<UnionBeAttackedAction> unionBeAttackedList = new ArrayList<UnionBeAttackedAction>();

	protected Dialog unionRecallDialog = null;

	/**
	 * Id that a union GET_VAR reply must match before onUnionGetVarReply cancels the union action
	 * and sends the follow-up packet; starts at 0.
	 */
	long pendingUnionId = 0;

	/**
	 * Gold shown in the union recall dialog, copied from the game's resource store when that
	 * dialog is built.
	 */
	int unionSurplusGold = 0;

	/**
	 * Gold cost of a union recall, taken from entry 2 of the recall cost table.
	 */
	int unionRecallCost = 0;

	private ImageView separatorView = null;

	/**
	 * Rebuilds the whole list after a successful result; the personal refresh runs first because
	 * it removes every row, and the union refresh then appends its rows after it. A null result or
	 * a nonzero param leaves the list unchanged.
	 */
	private void refreshAfterResult(ActionResult2 result, int param) {
		if (result != null && param == 0) {
			refreshPersonalList();
			refreshUnionList();
		}
	}

	/**
	 * Builds the explore result text: a prefix with the explore label and target coordinates, then
	 * the mission text from the explore table, with its placeholder filled from the first resource
	 * value, else the summed amount entries, else the item's name. Returns null when the mission
	 * id has no entry in the explore table.
	 */
	private String buildExploreResultText(ExploreReport packet) {
		StringTable strTable = ConfigManager.getInstance().getStringTable(false);
		MissionConfig config = ConfigManager.getInstance().getExploreConfigTable(false)
				.get(packet.getMissionId());
		if (config != null) {
			// String.format later runs over this whole string, prefix included, not just the
			// mission text.
			String text = strTable.get("explore")
					+ TextUtil.getTypeName(0) + "(" + packet.getPosition().getX()
					+ "," + packet.getPosition().getY() + ")";
			text += config.text;
			Amount amount = packet.getAmount();
			// Only the first resource value fills the placeholder; any further resources are not
			// shown.
			if (packet.getResourcesCount() > 0) {// first
				text = String.format(text, packet.getResources(0).getValue());
			} else if (amount.getEntriesCount() > 0) {
				// Counts of all amount entries are added up, so entries with counts 3 and 5 put 8
				// into the text.
				int max = 0;
				for (int i = 0; i < amount.getEntriesCount(); i++) {
					max += amount.getEntries(i).getCount();

				}

				text = String.format(text, max);
			} else if (packet.getItem().getUid() != 0) {
				int specialItemId = (int) packet.getItem()
						.getItemId();
				ItemConfig config2 = ConfigManager.getInstance().getItemTable(false).getItem(specialItemId);
				if (config2 != null) {
					text = String.format(text, config2.name);
				}
			}
			return text;
		} else {
			return null;
		}
	}

	/**
	 * Finds the child of ll whose tag equals tag by a linear scan; children with no tag, such as
	 * the separator line refreshUnionList adds, are skipped. Returns null when no row matches.
	 */
	protected View findItemViewByTag(long tag, LinearLayout ll) {
		for (int i = 0; i < ll.getChildCount(); i++) {
			View view = ll.getChildAt(i);
			if (view.getTag() != null) {
				long value = ((Long) view.getTag()).longValue();
				if (tag == value) {
					return view;
				}
			}

		}
		return null;
	}

	public String intToString(int value) {
		return Integer.toString(value);
	}

	/**
	 * Rebuilds the personal part of the list from the SpeedupManager: removes every row, clears
	 * the personal lists and maps, refills each kind whose count is above zero, adds its rows and
	 * schedules the countdown timer.
	 */
	protected void refreshPersonalList() {
		LinearLayout ll = (LinearLayout) findViewById(R.id.ll_miliactionlist);

		// This removes the union rows and the separator too, so refreshUnionList has to run
		// afterwards to put them back, as onCreate and refreshAfterResult do.
		if (ll.getChildCount() > 0) {
			ll.removeAllViews();
		}

		// Clearing up front means a kind whose count is now zero drops its stale entries instead
		// of keeping the previous ones.
		personalActionList.clear();
		personalActionMap.clear();
		beAttackedList.clear();
		beAttackedMap.clear();

		SpeedupManager shopInfo = GameManager.getInstance().getSpeedupManager();
		// When both personal counts are zero the list stays empty and no timer is started here. If
		// only one count is zero, that list and its map stay empty.
		if (shopInfo.getActionCount() > 0 || shopInfo.getBeAttackedCount() > 0) {
			if (shopInfo.getActionCount() > 0) {
				personalActionList.clear();

				personalActionMap.clear();

				// The manager fills the list; the map is then built from it, so a lookup by id
				// reaches the same request object that the row was drawn from.
				shopInfo.getActions(personalActionList);

				for (int i = 0; i < personalActionList.size(); i++) {
					AttackRequest request = personalActionList.get(i);

					personalActionMap.put(request.id, request);

				}

				addPersonalItems(ll);
			}

			if (shopInfo.getBeAttackedCount() > 0) {
				beAttackedList.clear();
				beAttackedMap.clear();

				shopInfo.getBeAttackedActions(beAttackedList);

				for (int i = 0; i < beAttackedList.size(); i++) {
					BeAttackedAction beInfo = beAttackedList.get(i);

					beAttackedMap.put(beInfo.id, beInfo);
				}

				addBeAttackedItems(ll);
			}

			// Timer named "militaryaction" with a 1000 ms delay and a 1000 ms period;
			// refreshUnionList schedules under the same name.
			GameManager.getInstance().getTimerManager()
					.schedule("militaryaction", new CountdownTask(this), 1000, 1000);
		}

	}

	/**
	 * Moves an action into its finished state: an explore becomes 180, a mission 188, any other
	 * personal type 166, and an attack on the player 194. startTime is set to now and duration to
	 * 0, so the row update sees elapsed pass duration within a millisecond and shows the finished
	 * label. The personal map is checked first; an id found in neither map is ignored.
	 */
	protected void restartAction(long id) {
		if (personalActionMap.containsKey(id)) {
			AttackRequest request = personalActionMap.get(id);

			if (request.type == ActionType.MILIACTION_EXPLORE) {
				request.state = 180;
			} else if (request.type == ActionType.MILIACTION_MISSION) {
				request.state = 188;
			} else {
				request.state = 166;
			}

			// Times are milliseconds from System.nanoTime, so every startTime compared against
			// currentTime in this class has to be on that same base.
			request.startTime = System.nanoTime() / 1000000L;
			request.duration = 0;
		} else if (beAttackedMap.containsKey(id)) {
			BeAttackedAction action = beAttackedMap.get(id);

			action.state = 194;
			action.startTime = System.nanoTime() / 1000000L;
			action.duration = 0;
		}
	}

	/**
	 * Inflates one row per personal action and appends it to ll in list order. The row carries the
	 * action id as its tag and the select button carries id + 1, so for id 40 the row tag is 40
	 * and the button tag 41. An explore row's time depends on its state; every other type counts
	 * down from duration.
	 */
	protected void addPersonalItems(LinearLayout ll) {
		LayoutInflater inflater = getLayoutInflater();

		long currentTime = System.nanoTime() / 1000000L;

		long seconds = 0;
		for (int i = 0; i < personalActionList.size(); i++) {
			AttackRequest request = personalActionList.get(i);
			View itemView = inflater.inflate(R.layout.miliaction_item, null);

			Button selectButton = (Button) itemView
					.findViewById(R.id.btn_selectok);
			selectButton.setTag(Long.valueOf(request.id + 1));
			TextView actionTypeView = (TextView) itemView
					.findViewById(R.id.tv_actiontype);

			// The type picks the label and the button's click listener; a type outside these four
			// keeps the layout's defaults and gets no listener.
			if (ActionType.MILIACTION_DISPATCH == request.type) {
				actionTypeView.setText(getString(R.string.dispatch));
				selectButton
						.setOnClickListener(new DispatchClickListener(this));
			} else if (ActionType.MILIACTION_EXPLORE == request.type) {
				actionTypeView.setText(getString(R.string.explore));
				selectButton.setOnClickListener(new BattleReportClickListener(this));
			} else if (ActionType.MILIACTION_MISSION == request.type) {
				actionTypeView.setText(getString(R.string.mission));
				selectButton
						.setOnClickListener(new ItemActionClickListener(this));
			} else if (ActionType.MILIACTION_ATTACK == request.type) {
				actionTypeView.setText(getString(R.string.attack));
				selectButton
						.setOnClickListener(new ItemStatusClickListener(this));
			}

			TextView desc = (TextView) itemView.findViewById(R.id.tv_target);
			// A non-empty alias is shown instead of the target name; targetAlias must not be null
			// here.
			if (!request.targetAlias.equals("")) {
				desc.setText(request.targetAlias);
			} else {
				desc.setText(request.targetName);
			}

			// Coordinates are cast to int, dropping any fraction, so 12.7 shows as 12.
			String src = request.fromName + "(" + (int) request.fromPos.x + ","
					+ (int) request.fromPos.y + ")";

			String des = request.targetName + "(" + (int) request.targetPos.x + ","
					+ (int) request.targetPos.y + ")";

			String text = src + "-->" + des;

			TextView descView = (TextView) itemView
					.findViewById(R.id.tv_miliDesc);
			descView.setTextColor(getResources().getColor(R.color.Orange));

			descView.setText(text);

			// Troop ids 0, 1, 2 and 3 fill the four count fields; other ids are not shown, and a
			// repeated id overwrites the earlier count.
			for (int j = 0; j < request.troops.items.size(); j++) {
				InventoryItem item = request.troops.items.get(j);

				if (item.id == 0) {
					TextView footmanView = (TextView) itemView
							.findViewById(R.id.tv_footmannums);
					footmanView.setText(Integer.toString(item.amount));
				}

				else if (2 == item.id) {
					TextView fireView = (TextView) itemView
							.findViewById(R.id.tv_arrowmannums);
					fireView.setText(Integer.toString(item.amount));
				}

				else if (1 == item.id) {
					TextView cavalryView = (TextView) itemView
							.findViewById(R.id.tv_cavalrymannums);
					cavalryView.setText(Integer.toString(item.amount));
				}

				else if (3 == item.id) {
					TextView tankView = (TextView) itemView
							.findViewById(R.id.tv_tanknums);
					tankView.setText(Integer.toString(item.amount));
				}
			}

			//任务和行动
			if (request.type == ActionType.MILIACTION_EXPLORE) {
				TextView remainTimeDescView = (TextView) itemView
				.findViewById(R.id.tv_remaintimedesc);
			TextView remainTimeView = (TextView) itemView
					.findViewById(R.id.tv_remaintime);

			// State 162 counts down to arrival, 179 counts up the time already spent exploring
			// capped at exploreDuration, and 5 shows the full exploreDuration; 179 and 5 also
			// switch the label and the button text.
			if (162 == request.state) {
				long elapsed = currentTime - request.startTime;
				seconds = (request.duration - elapsed) / 1000;
				if (seconds <= 0) {
					seconds = 0;
				}
			} else if (179 == request.state) {
				// In state 179, duration holds time already spent exploring, so startTime 10,000,
				// duration 4,000 and currentTime 16,000 give 10,000 ms, shown as 10 seconds while
				// below exploreDuration.
				long actualTime = currentTime - request.startTime + request.duration;
				if (actualTime < MiliActionTimes.exploreDuration) {
					seconds = actualTime / 1000;
				} else {
					seconds = MiliActionTimes.exploreDuration / 1000;
				}

				remainTimeDescView.setText(getString(R.string.exploring));
				selectButton.setText(R.string.fuckover);
			} else if (5 == request.state) {
				seconds = MiliActionTimes.exploreDuration / 1000;
				remainTimeDescView.setText(getString(R.string.exploring));
				selectButton.setText(R.string.fuckover);
			}

			remainTimeView.setText(TimeFormatter.format(seconds));
			}
			else {
				TextView remainTimeView = (TextView) itemView
				.findViewById(R.id.tv_remaintime);
				// Remaining seconds are truncated by integer division and clamped at 0: duration
				// 90,000 ms with 30,500 ms elapsed gives 59,500 / 1000 = 59.
				long elapsed = currentTime - request.startTime;
				seconds = (request.duration - elapsed) / 1000;
				if (seconds <= 0) {
					seconds = 0;
				}
				remainTimeView.setText(TimeFormatter.format(seconds));
			}

			// This Long id tag is what findItemViewById and findItemViewByTag match against.
			itemView.setTag(Long.valueOf(request.id));

			ll.addView(itemView);
		}
	}

	/**
	 * Shows an explore result in a dialog built only on the first call; dismissing it runs
	 * DialogDismissListener, and later calls just reshow the same dialog.
	 */
	public void showExploreResultDialog(ExploreReport packet) {
		if (taskResultDialog == null) {
			taskResultDialog = new Dialog(MiliActionActivity.this,
					R.style.comdialog);
			LayoutInflater inflater = getLayoutInflater();

			View view = inflater.inflate(R.layout.endtask_result, null);

			// Text is null when the mission has no explore config, and a TextView given null shows
			// an empty description.
			String text = buildExploreResultText(packet);

			TextView descView = (TextView) view
					.findViewById(R.id.tv_taskResultDes);

			descView.setText(text);

			Button closeButton = (Button) view.findViewById(R.id.btn_confirm);
			closeButton
					.setOnClickListener(new CloseDialogClickListener(taskResultDialog));

			taskResultDialog.setOnDismissListener(new DialogDismissListener(
					this));

			taskResultDialog.setContentView(view);

			taskResultDialog.show();
		} else {
			if (taskResultDialog.isShowing() == false) {
				taskResultDialog.show();
			}
		}
	}

	/**
	 * Builds a fresh alert on every call, with a charge button handled by ChargeConfirmListener
	 * and a cancel button handled by DialogCancelListener.
	 */
	public void showAlert(String text) {
		final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

		alertDialog.setIcon(R.drawable.icon);
		alertDialog.setTitle(R.string.tips);
		alertDialog.setMessage(text);
		alertDialog
				.setPositiveButton(R.string.chargeTitle,
						new ChargeConfirmListener(this));

		alertDialog.setNegativeButton(R.string.cancel,
				new DialogCancelListener(this));

		alertDialog.show();
	}

	/**
	 * Routes network messages: what selects the kind of event, arg1 the request code, arg2 the
	 * result code, and obj carries the reply packet. What 61442 goes to the handler for its arg1
	 * code; what 61441 with a nonzero arg2, and what 61446, go to checkNetTimeout for codes 42,
	 * 43, 33 and 2028 only. Anything unmatched returns false, as does code 2501 after its refresh.
	 */
	@Override
	public boolean handleMessage(Message msg) {

		switch (msg.what) {
		case 61441:
			if (msg.arg2 != 0) {
				if (42 == msg.arg1
						|| 43 == msg.arg1
						|| 33 == msg.arg1
						|| 2028 == msg.arg1) {
					return checkNetTimeout();
				}
			}
			break;
		case 61442:
			if (42 == msg.arg1
					|| 43 == msg.arg1) {
				return onExploreEnded((ExploreReport) msg.obj, msg.arg2);
			} else if (15 == msg.arg1) {
				// Code 15 feeds the same batch to both the personal and the union handler, and
				// each acts only on its own report type (1 or 9); the union handler's result is
				// returned.
				onActionBatch((ItemPacket) msg.obj, msg.arg2);
				return onUnionActionBatch((ItemPacket) msg.obj, msg.arg2);
			} else if (74 == msg.arg1) {
				// Code 74 is also the request code onGetVarReply sends its follow-up packet with.
				return onActionCancelResult((ActionResult) msg.obj, msg.arg2);
			} else if (33 == msg.arg1) {
				return onGetVarReply((NetResponse) msg.obj, msg.arg2);
			} else if (817 == msg.arg1) {
				return onActionReport((AckPacket) msg.obj, msg.arg2);
			} else if (15 == msg.arg1) {
				return onUnionActionBatch((ItemPacket) msg.obj, msg.arg2);
			} else if (2028 == msg.arg1) {
				return onUnionGetVarReply((NetResponse) msg.obj, msg.arg2);
			} else if (2043 == msg.arg1) {
				return onUnionReinforceReply((ListResultMessage) msg.obj,
						msg.arg2);
			} else if (2613 == msg.arg1) {
				return onUnionActionReport((AckPacket) msg.obj, msg.arg2);
			} else if (2501 == msg.arg1) {
				refreshAfterResult((ActionResult2)msg.obj, msg.arg2);

			}

			break;
		case 61446:
			if (42 == msg.arg1
					|| 43 == msg.arg1
					|| 33 == msg.arg1
					|| 2028 == msg.arg1) {
				return checkNetTimeout();
			}

			break;
		}
		return false;
	}

	/**
	 * On a successful cancel reply, finishes the targeted personal action through restartAction
	 * when it is an explore, mission or dispatch; attacks and unknown ids are left as they are.
	 * Always returns true and shows no error on failure.
	 */
	protected boolean onActionCancelResult(ActionResult result, int param) {
		if (result != null && param == 0) {

			long taskId = result.getTarget().getId();

			AttackRequest action = personalActionMap.get(taskId);
			if (action != null) {
				if (action.type == ActionType.MILIACTION_EXPLORE
						|| action.type == ActionType.MILIACTION_MISSION
						|| action.type == ActionType.MILIACTION_DISPATCH) {
					restartAction(taskId);
				}
			}
		}

		return true;
	}

	/**
	 * Dismisses the network dialog on every reply; on success an own union reinforce with the
	 * reply's id is moved to state 178 by restartUnionAction, and any other type is left alone.
	 */
	protected boolean onUnionReinforceReply(ListResultMessage result, int param) {
		dismissNetDialog();

		if (result != null && param == 0) {
			long id = result.getTarget().getId();

			ActionRequest action = unionActionMap.get(id);

			if (action != null) {
				if (ActionType.MILIACTION_UNION_REINFORCE == action.type) {
					restartUnionAction(id);
				}
			}
		}
		return true;
	}

	/**
	 * Dismisses the network dialog, then, if the reply's id matches pendingMiliId, marks that
	 * action cancelled (state 189) and sends a CitySyncInfo request for that id asking for
	 * resources, army, buildings, generals, city info and tech. A reply for another id does
	 * nothing; a null reply or nonzero param shows the error for param.
	 */
	protected boolean onGetVarReply(NetResponse response, int param) {
		this.dismissNetDialog();

		if (response != null && param == 0) {
			long id = response.getTarget().getId();

			if (id == pendingMiliId) {
				// Cancelling locally first means the row shows the cancelled label on its next
				// update, before the server answers.
				cancelAction(pendingMiliId);
				long playerID = GameManager.getInstance().getPlayerInfo().playerId;
				final CitySyncInfoBuilder builder = CitySyncInfo.newBuilder();

				MessageBuilder subBuilder = MessageBuilderFactory.newBuilder();

				subBuilder.setType(RequestType.GET_VAR_DAT_FOR_MILITARY);

				subBuilder.setId(pendingMiliId);

				builder.setPlayerId(playerID);

				builder.setVarRequest(subBuilder);

				builder.setNeedResource(true);

				builder.setNeedArmy(true);

				builder.setNeedBuilding(true);

				builder.setNeedGeneral(true);

				builder.setNeedCityInfo(true);

				builder.setNeedTech(true);

				// The 74 sent here is the arg1 code that handleMessage routes to
				// onActionCancelResult.
				MessageSender.sendPacket(builder.build(), 74);
			}

		} else {
			showErrorByCode(param);
		}
		return true;
	}

	/**
	 * Dismisses the network dialog, then on success finishes a mission or explore with the
	 * report's task id and, for an explore only, shows the result dialog. Returns true on success
	 * even when the id is not a known action, and false after showing the error code otherwise.
	 */
	protected boolean onExploreEnded(ExploreReport packet, int result) {
		dismissNetDialog();

		boolean ret = false;
		if (packet != null && result == 0) {
			long id = packet.getTaskId();

			Log.e("milidebug", "end explore/envoy task ID ----->" + id);


			AttackRequest action = personalActionMap.get(id);

			if (action != null) {
				if (action.type == ActionType.MILIACTION_MISSION
						|| action.type == ActionType.MILIACTION_EXPLORE) {
					restartAction(packet.getTaskId());
				}

				if (action.type == ActionType.MILIACTION_EXPLORE) {
					showExploreResultDialog(packet);
				}
			}

			ret = true;
		} else {
			showErrorByCode(result);
		}
		return ret;
	}

	/**
	 * Handles a single report: only report type 1 is used, and any personal action or attack on
	 * the player with that id is finished through restartAction, whatever its type. Other report
	 * types and failures are ignored, and the method always returns true.
	 */
	protected boolean onActionReport(AckPacket packet, int param) {
		if (packet != null && param == 0) {
			switch (packet.getType().getNumber()) {
			case 1:
				long itemId = packet.getData().getId();
				if (personalActionMap.containsKey(itemId)
						|| beAttackedMap.containsKey(itemId)) {
					restartAction(itemId);
					
					Log.e("milidebug", "mili action report ...");
				}
				break;
			}
		}
		return true;
	}

	/**
	 * Handles a batch: for each report of type 1, a personal attack or an attack on the player
	 * with that id is finished through restartAction, while explores, missions and dispatches are
	 * skipped. A batch with an attack id, an explore id and an attack-on-player id therefore
	 * changes the first and third.
	 */
	protected boolean onActionBatch(ItemPacket packet, int param) {
		if (packet != null && param == 0) {

			for (int i = 0; i < packet.getReportsCount(); i++) {
				AckPacket ack = packet.getReports(i);

				switch (ack.getType().getNumber()) {
				case 1:

					long taskId = ack.getData().getId();

					if (personalActionMap.containsKey(taskId)) {
						AttackRequest action = personalActionMap
								.get(taskId);
						if (action.type == ActionType.MILIACTION_ATTACK) {
							restartAction(taskId);
						}
					} else if (beAttackedMap.containsKey(taskId)) {
						restartAction(taskId);
					}

					break;
				}
			}
		}
		return true;
	}

	/**
	 * Maps a terrain code to its display name for codes 2, 3, 4, 5, 6 and 9; any other code
	 * returns null, which string concatenation in addBeAttackedItems renders as the text null.
	 */
	protected String getTerrainName(int type) {
		String name = null;
		if (4 == type) {
			name = getString(R.string.t_farmland);
		} else if (2 == type) {
			name = getString(R.string.t_forest);
		} else if (5 == type) {
			name = getString(R.string.t_ironmine);
		} else if (3 == type) {
			name = getString(R.string.t_mineral);
		} else if (6 == type) {
			name = getString(R.string.t_mountainfort);
		} else if (9 == type) {
			name = getString(R.string.t_lakes);
		}
		return name;
	}

	/**
	 * Updates every personal row from its action's type, state and time elapsed since startTime,
	 * and advances some timed states in place: a mission goes 162 to 187 to 5 and an explore 162
	 * to 179 to 5 here. The finished states 166, 180, 188 and 194 and the cancelled state 189 come
	 * from restartAction and cancelAction. Each row must already exist with the action's id as its
	 * tag, as the add methods make it.
	 */
	protected void updateRemainTimes() {
		long currentTime = System.nanoTime() / 1000000L;

		for (int i = 0; i < personalActionList.size(); i++) {

			long id = personalActionList.get(i).id;
			View itemView = findItemViewById(id);

			TextView remainTimeView = (TextView) itemView
					.findViewById(R.id.tv_remaintime);

			AttackRequest action = personalActionMap
					.get(id);

			// Only the time view is null-checked; itemView itself must have been found.
			if (remainTimeView != null) {
				long elapsed = currentTime - action.startTime;
				long seconds = 0;
				if (action.type == ActionType.MILIACTION_ATTACK) {

					// For attacks the fixed labels apply only once elapsed passes duration;
					// restartAction and cancelAction set duration to 0, so they show on the first
					// update at least 1 ms later.
					if (elapsed > action.duration
							&& 166 == action.state) {

						Log.e("milidebug", "attack 1 !");

						TextView remaintimeView = (TextView) itemView
								.findViewById(R.id.tv_remaintime);
						remaintimeView.setVisibility(View.INVISIBLE);

						TextView remaintimeDescView = (TextView) itemView
								.findViewById(R.id.tv_remaintimedesc);
						remaintimeDescView.setText(getString(R.string.attackover));

						remaintimeDescView.setTextColor(getResources().getColor(R.color.Orange));

						RelativeLayout rl = (RelativeLayout) itemView
								.findViewById(R.id.rl_selectok);

						Button selectButton = (Button) rl.getChildAt(0);

						selectButton.setVisibility(View.VISIBLE);

						selectButton.setText(getString(R.string.lookup));

					} else if (elapsed > action.duration
							&& 162 == action.state) {



						Log.e("milidebug", "attack 2 !");

						TextView remaintimeView = (TextView) itemView
								.findViewById(R.id.tv_remaintime);
						remaintimeView.setVisibility(View.INVISIBLE);

						TextView remaintimeDescView = (TextView) itemView
								.findViewById(R.id.tv_remaintimedesc);
						remaintimeDescView
								.setText(getString(R.string.WarWillStart));

						remaintimeDescView.setTextColor(getResources().getColor(
								R.color.Orange));

						RelativeLayout rl = (RelativeLayout) itemView
								.findViewById(R.id.rl_selectok);
						Button selectButton = (Button) rl.getChildAt(0);

						selectButton.setVisibility(View.INVISIBLE);
					} else if (elapsed > action.duration
							&& 189 == action.state) {

						Log.e("milidebug", "attack 3 !");

						TextView remaintimeView = (TextView) itemView
								.findViewById(R.id.tv_remaintime);
						remaintimeView.setVisibility(View.INVISIBLE);

						TextView remaintimeDescView = (TextView) itemView
								.findViewById(R.id.tv_remaintimedesc);
						remaintimeDescView
								.setText(getString(R.string.TaskBeCanceled));

						remaintimeDescView.setTextColor(getResources().getColor(
								R.color.Orange));

						RelativeLayout rl = (RelativeLayout) itemView
								.findViewById(R.id.rl_selectok);
						Button selectButton = (Button) rl.getChildAt(0);

						selectButton.setVisibility(View.INVISIBLE);

					} else {
						seconds = (action.duration - elapsed) / 1000;
						if (seconds <= 0) {
							seconds = 0;
						}

						remainTimeView.setText(TimeFormatter.format(seconds));
					
						Log.e("milidebug", "time...!" + seconds);
					}


				} else if (action.type == ActionType.MILIACTION_MISSION) {
					// Integer division truncates toward zero, so the switch to 187 happens once
					// fewer than 1000 ms remain: duration 5,000 and elapsed 4,200 give 800 / 1000
					// = 0.
					if (162 == action.state) {
						seconds = (action.duration - elapsed) / 1000;
						if (seconds <= 0) {
							seconds = 0;
							// Restarting the clock with envoyDuration makes state 187 count down
							// the envoy time from now.
							action.state = 187;
							action.startTime = System.nanoTime() / 1000000L;
							action.duration = MiliActionTimes.envoyDuration;
							Log.e("milidebug", "envoy max time ----->" + 0L);
						}

						String text = TimeFormatter.format(seconds);

						remainTimeView.setText(text);

						Log.e("milidebug", "envoy marching time ----->" + text);
					} else if (187 == action.state) {

						TextView remaintimeDesc = (TextView) itemView
								.findViewById(R.id.tv_remaintimedesc);

						remaintimeDesc.setText(getString(R.string.envoying));

						TextView remaintimeView = (TextView) itemView
								.findViewById(R.id.tv_remaintime);

						// Here remaining is compared in milliseconds, so state 5 is set only after
						// the full envoy time; 5 then shows a fixed label until restartAction
						// moves the mission to 188.
						long remaining = action.duration - elapsed;
						if (remaining < 0) {
							remaining = 0;
							action.state = 5;
						}

						String text = TimeFormatter.format(remaining / 1000);

						remaintimeView.setText(text);

						RelativeLayout rl = (RelativeLayout) itemView
								.findViewById(R.id.rl_selectok);
						Button selectButton = (Button) rl.getChildAt(0);

						selectButton.setText(getString(R.string.fuckover));

						Log.e("milidebug", "envoy envoying time ----->" + text);
					} else if (5 == action.state) {
						TextView remaintimeDescView = (TextView) itemView
								.findViewById(R.id.tv_remaintimedesc);
						remaintimeDescView
								.setText(getString(R.string.EnvoyWillOver));

						remaintimeDescView.setTextColor(getResources().getColor(
								R.color.Orange));

						TextView remaintimeView = (TextView) itemView
								.findViewById(R.id.tv_remaintime);
						remaintimeView.setVisibility(View.INVISIBLE);

						RelativeLayout rl = (RelativeLayout) itemView
								.findViewById(R.id.rl_selectok);
						Button selectButton = (Button) rl.getChildAt(0);

						selectButton.setVisibility(View.INVISIBLE);

					} else if (188 == action.state) {
						remainTimeView.setVisibility(View.INVISIBLE);

						TextView remaintimeDescView = (TextView) itemView
								.findViewById(R.id.tv_remaintimedesc);
						remaintimeDescView.setText(getString(R.string.envoyover));

						remaintimeDescView.setTextColor(getResources().getColor(
								R.color.Orange));

						RelativeLayout rl = (RelativeLayout) itemView
								.findViewById(R.id.rl_selectok);
						Button selectButton = (Button) rl.getChildAt(0);

						selectButton.setVisibility(View.INVISIBLE);
					} else if (189 == action.state) {
						TextView remaintimeView = (TextView) itemView
								.findViewById(R.id.tv_remaintime);
						remaintimeView.setVisibility(View.INVISIBLE);

						TextView remaintimeDescView = (TextView) itemView
								.findViewById(R.id.tv_remaintimedesc);
						remaintimeDescView
								.setText(getString(R.string.TaskBeCanceled));

						remaintimeDescView.setTextColor(getResources().getColor(
								R.color.Orange));

						RelativeLayout rl = (RelativeLayout) itemView
								.findViewById(R.id.rl_selectok);
						Button selectButton = (Button) rl.getChildAt(0);

						selectButton.setVisibility(View.INVISIBLE);

					}

				} else if (action.type == ActionType.MILIACTION_DISPATCH) {

					// Dispatch uses the same elapsed-past-duration checks as attack, but its
					// finished state 166 hides the button instead of showing a lookup button.
					if (elapsed > action.duration
							&& 166 == action.state) {

						TextView remaintimeView = (TextView) itemView
								.findViewById(R.id.tv_remaintime);
						remaintimeView.setVisibility(View.INVISIBLE);

						TextView remaintimeDescView = (TextView) itemView
								.findViewById(R.id.tv_remaintimedesc);
						remaintimeDescView.setText(getString(R.string.dispatchover));

						remaintimeDescView.setTextColor(getResources().getColor(
								R.color.Orange));

						RelativeLayout rl = (RelativeLayout) itemView
								.findViewById(R.id.rl_selectok);
						Button selectButton = (Button) rl.getChildAt(0);

						selectButton.setVisibility(View.INVISIBLE);

					} else if (elapsed > action.duration
							&& 162 == action.state) {

						TextView remaintimeView = (TextView) itemView
								.findViewById(R.id.tv_remaintime);
						remaintimeView.setVisibility(View.INVISIBLE);

						TextView remaintimeDescView = (TextView) itemView
								.findViewById(R.id.tv_remaintimedesc);
						remaintimeDescView.setText(getString(R.string.CorpsWillArrive));

						remaintimeDescView.setTextColor(getResources().getColor(
								R.color.Orange));

						RelativeLayout rl = (RelativeLayout) itemView
								.findViewById(R.id.rl_selectok);
						Button selectButton = (Button) rl.getChildAt(0);

						selectButton.setVisibility(View.INVISIBLE);
					} else if (elapsed > action.duration
							&& 189 == action.state) {

						TextView remaintimeView = (TextView) itemView
								.findViewById(R.id.tv_remaintime);
						remaintimeView.setVisibility(View.INVISIBLE);

						TextView remaintimeDescView = (TextView) itemView
								.findViewById(R.id.tv_remaintimedesc);
						remaintimeDescView
								.setText(getString(R.string.TaskBeCanceled));

						remaintimeDescView.setTextColor(getResources().getColor(
								R.color.Orange));

						RelativeLayout rl = (RelativeLayout) itemView
								.findViewById(R.id.rl_selectok);
						Button selectButton = (Button) rl.getChildAt(0);

						selectButton.setVisibility(View.INVISIBLE);

					} else {
						seconds = (action.duration - elapsed) / 1000;
						if (seconds <= 0) {
							seconds = 0;
						}

						remainTimeView.setText(TimeFormatter.format(seconds));
					}
				} else if (action.type == ActionType.MILIACTION_EXPLORE) {
					// When arrival time runs out the explore moves to 179 with duration 0, so the
					// count-up in 179 starts from zero at this moment.
					if (162 == action.state) {
						seconds = (action.duration - elapsed) / 1000;
						if (seconds <= 0) {
							seconds = 0;
							action.state = 179;
							action.startTime = System.nanoTime() / 1000000L;
							action.duration = 0;
						}

						remainTimeView.setText(TimeFormatter.format(seconds));
					} else if (179 == action.state) {

						TextView remaintimeDesc = (TextView) itemView
								.findViewById(R.id.tv_remaintimedesc);

						remaintimeDesc.setText(getString(R.string.exploring));

						TextView remaintimeView = (TextView) itemView
								.findViewById(R.id.tv_remaintime);

						// Adds the time already spent exploring; with exploreDuration 60,000 and
						// 61,200 ms spent, 60 seconds are shown and the state becomes 5.
						long actualElapsed = elapsed + action.duration;
						if (actualElapsed < MiliActionTimes.exploreDuration) {
							seconds = actualElapsed / 1000;
						} else {
							seconds = MiliActionTimes.exploreDuration / 1000;
							action.state = 5;
						}

						String text = TimeFormatter.format(seconds);

						remaintimeView.setText(text);

						RelativeLayout rl = (RelativeLayout) itemView
								.findViewById(R.id.rl_selectok);
						Button selectButton = (Button) rl.getChildAt(0);

						selectButton.setText(getString(R.string.fuckover));
					}  else if (5 == action.state) {
						TextView remaintimeDescView = (TextView) itemView
								.findViewById(R.id.tv_remaintimedesc);
						remaintimeDescView
								.setText(getString(R.string.ExploreWillOver));

						remaintimeDescView.setTextColor(getResources().getColor(
								R.color.Orange));

						TextView remaintimeView = (TextView) itemView
								.findViewById(R.id.tv_remaintime);
						remaintimeView.setVisibility(View.INVISIBLE);

						RelativeLayout rl = (RelativeLayout) itemView
								.findViewById(R.id.rl_selectok);
						Button selectButton = (Button) rl.getChildAt(0);

						selectButton.setVisibility(View.INVISIBLE);

					} else if (180 == action.state) {
						remainTimeView.setVisibility(View.INVISIBLE);

						TextView remaintimeDescView = (TextView) itemView
								.findViewById(R.id.tv_remaintimedesc);
						remaintimeDescView.setText(getString(R.string.exploreover));

						remaintimeDescView.setTextColor(getResources().getColor(
								R.color.Orange));

						RelativeLayout rl = (RelativeLayout) itemView
								.findViewById(R.id.rl_selectok);

						// State 180 hides the whole button container, not only the button.
						rl.setVisibility(View.INVISIBLE);
					} else if (189 == action.state) {
						TextView remaintimeView = (TextView) itemView
								.findViewById(R.id.tv_remaintime);
						remaintimeView.setVisibility(View.INVISIBLE);

						TextView remaintimeDescView = (TextView) itemView
								.findViewById(R.id.tv_remaintimedesc);
						remaintimeDescView
								.setText(getString(R.string.TaskBeCanceled));

						remaintimeDescView.setTextColor(getResources().getColor(
								R.color.Orange));

						RelativeLayout rl = (RelativeLayout) itemView
								.findViewById(R.id.rl_selectok);
						Button selectButton = (Button) rl.getChildAt(0);

						selectButton.setVisibility(View.INVISIBLE);

					}
				}
			}
		}

		// Attacks on the player: state 194, set by restartAction, shows the finished label with a
		// visible lookup button; state 192 past its duration shows the war-will-start label;
		// anything else counts down.
		for (int i = 0; i < beAttackedList.size(); i++) {
			long id = beAttackedList.get(i).id;
			View itemView = findItemViewById(id);

			TextView remainTimeView = (TextView) itemView
					.findViewById(R.id.tv_remaintime);

			BeAttackedAction action = beAttackedMap
					.get(id);

			if (remainTimeView != null) {
				long elapsed = currentTime - action.startTime;

				if (elapsed > action.duration
						&& 194 == action.state) {
					TextView remaintimeView = (TextView) itemView
							.findViewById(R.id.tv_remaintime);
					remaintimeView.setVisibility(View.INVISIBLE);

					TextView remaintimeDescView = (TextView) itemView
							.findViewById(R.id.tv_remaintimedesc);
					remaintimeDescView.setText(getString(R.string.attackover));

					remaintimeDescView.setTextColor(getResources().getColor(
							R.color.Orange));

					RelativeLayout rl = (RelativeLayout) itemView
							.findViewById(R.id.rl_selectok);

					Button selectButton = (Button) rl.getChildAt(0);

					selectButton.setText(getString(R.string.lookup));

					selectButton.setVisibility(View.VISIBLE);

				} else if (elapsed > action.duration
						&& 192 == action.state) {
					TextView remaintimeView = (TextView) itemView
							.findViewById(R.id.tv_remaintime);
					remaintimeView.setVisibility(View.INVISIBLE);

					TextView remaintimedesc = (TextView) itemView
							.findViewById(R.id.tv_remaintimedesc);
					remaintimedesc.setText(getString(R.string.WarWillStart));

					remaintimedesc.setTextColor(getResources().getColor(
							R.color.Orange));
					RelativeLayout rl = (RelativeLayout) itemView
							.findViewById(R.id.rl_selectok);
					Button selectButton = (Button) rl.getChildAt(0);
					selectButton.setVisibility(View.INVISIBLE);

				} else {
					long seconds = (action.duration - elapsed) / 1000;

					if (seconds <= 0) {
						seconds = 0;
					}

					remainTimeView.setText(TimeFormatter.format(seconds));

				}
			}
		}
	}

	/**
	 * Marks a personal action cancelled with state 189, startTime now and duration 0; the next
	 * updateRemainTimes shows the cancelled label for every personal type. Unknown ids are
	 * ignored.
	 */
	protected void cancelAction(long id) {
		AttackRequest action = personalActionMap.get(id);

		if (action != null) {
			action.state = 189;
			action.startTime = System.nanoTime() / 1000000L;
			action.duration = 0;
		}
	}

	/**
	 * Appends one row per attack on the player, after the personal action rows. The button gets
	 * tag id + 1 and a listener but starts hidden; updateRemainTimes makes it visible once the
	 * attack reaches state 194.
	 */
	protected void addBeAttackedItems(LinearLayout ll) {
		LayoutInflater inflater = getLayoutInflater();

		long currentTime = System.nanoTime() / 1000000L;

		for (int i = 0; i < beAttackedList.size(); i++) {
			BeAttackedAction action = beAttackedList.get(i);

			View itemView = inflater.inflate(R.layout.miliaction_item, null);

			TextView actionTypeView = (TextView) itemView
					.findViewById(R.id.tv_actiontype);

			String type = String.format(getString(R.string.beattackTitle),
					action.attackerName);

			actionTypeView.setText(type);

			// 不显示查询按钮
			Button selectButton = (Button) itemView
					.findViewById(R.id.btn_selectok);
			selectButton.setTag(Long.valueOf(action.id + 1));
			selectButton.setOnClickListener(new ItemDetailClickListener(this));
			selectButton.setVisibility(View.INVISIBLE);

			TextView targetView = (TextView) itemView
					.findViewById(R.id.tv_target);

			targetView.setText("");

			TextView descView = (TextView) itemView
					.findViewById(R.id.tv_miliDesc);

			String src = action.fromName;

			String srcT = "("
					+ (int) action.fromPos.x
					+ ","
					+ (int) action.fromPos.y + ")";

			String des = "";

			// Target state 7 or 8 shows the target leader's name; any other value is used as a
			// terrain code for getTerrainName.
			if (action.target.state == 7 || action.target.state == 8) {
				des = action.target.leaderName;
			} else {
				int txType = action.target.state;
				des = getTerrainName(txType);
			}

			String desT = "("
					+ (int) action.target.storage.x + ","
					+ (int) action.target.storage.y + ")";

			String text = src + srcT + "-->" + des + desT;

			descView.setTextColor(getResources().getColor(R.color.Orange));

			descView.setText(text);

			for (int j = 0; j < action.troops.items.size(); j++) {
				InventoryItem item = action.troops.items.get(j);

				if (item.id == 0) {
					TextView footmanView = (TextView) itemView
							.findViewById(R.id.tv_footmannums);
					footmanView.setText(Integer.toString(item.amount));
				}

				else if (2 == item.id) {
					TextView fireView = (TextView) itemView
							.findViewById(R.id.tv_arrowmannums);
					fireView.setText(Integer.toString(item.amount));
				}

				else if (1 == item.id) {
					TextView cavalryView = (TextView) itemView
							.findViewById(R.id.tv_cavalrymannums);
					cavalryView.setText(Integer.toString(item.amount));
				}

				else if (3 == item.id) {
					TextView tankView = (TextView) itemView
							.findViewById(R.id.tv_tanknums);
					tankView.setText(Integer.toString(item.amount));
				}
			}

			TextView remainTimeView = (TextView) itemView
					.findViewById(R.id.tv_remaintime);

			// Same truncating countdown as the personal rows, clamped at 0.
			long elapsed = currentTime - action.startTime;

			long seconds = (action.duration - elapsed) / 1000;
			if (seconds <= 0) {
				seconds = 0;
			}

			remainTimeView.setText(TimeFormatter.format(seconds));

			itemView.setTag(Long.valueOf(action.id));

			ll.addView(itemView);
		}
	}

	/**
	 * Union counterpart of onGetVarReply: a reply whose id matches pendingUnionId marks that union
	 * action cancelled (state 190) and sends an AL_GET_VAR_DAT request for that id, with no
	 * request code. On failure the error shown is the reply's own error code when a reply is
	 * present, else param.
	 */
	protected boolean onUnionGetVarReply(NetResponse response, int param) {
		this.dismissNetDialog();

		if (response != null && param == 0) {
			long id = response.getTarget().getId();

			if (id == pendingUnionId) {
				cancelUnionAction(pendingUnionId);
				final PacketFactoryBuilder builder = PacketFactory.newBuilder();

				MessageBuilder subBuilder = MessageBuilderFactory.newBuilder();
				subBuilder.setType(RequestType.AL_GET_VAR_DAT);

				subBuilder.setId(pendingUnionId);

				builder.setVarRequest(subBuilder);

				MessageSender.sendPacket(builder.build());
			}

		}
		else {
			showErrorByCode(response != null ? response.getErrorCode().getNumber() : param);
		}

		return true;
	}

	/**
	 * Handles a single union report: only type 9 is used, and any own union action or attack on
	 * the union with that id is finished through restartUnionAction. Always returns true.
	 */
	protected boolean onUnionActionReport(AckPacket packet, int param) {
		if (packet != null && param == 0) {
			switch (packet.getType().getNumber()) {
			case 9:
				long id = packet.getData().getId();
				if (unionActionMap.containsKey(id)
						|| unionBeAttackedMap.containsKey(id)) {
					restartUnionAction(id);
				}
				break;
			}
		}
		return true;
	}

	/**
	 * Handles a batch of union reports: for each report of type 9, an own union attack or an
	 * attack on the union is finished, while own reinforcements are skipped and are finished only
	 * by onUnionReinforceReply.
	 */
	protected boolean onUnionActionBatch(ItemPacket packet, int param) {
		if (packet != null && param == 0) {

			for (int i = 0; i < packet.getReportsCount(); i++) {
				AckPacket ack = packet.getReports(i);

				switch (ack.getType().getNumber()) {
				case 9:
					long id = ack.getData().getId();
					if (unionActionMap.containsKey(id)) {
						ActionRequest action = unionActionMap
								.get(id);

						if (action.type == ActionType.MILIACTION_UNION_ATTACK) {
							restartUnionAction(id);
						}
					} else if (unionBeAttackedMap.containsKey(id)) {
						restartUnionAction(id);
					}

					break;
				}
			}

		}
		return true;
	}

	/**
	 * Finds a row of the list by its Long tag, scanning children in order. Each child reached is
	 * cast to a Long tag without a null check, so every child before the match must carry one.
	 * Returns null when nothing matches.
	 */
	protected View findItemViewById(long id) {
		LinearLayout ll = (LinearLayout) findViewById(R.id.ll_miliactionlist);

		for (int i = 0; i < ll.getChildCount(); i++) {

			View view = ll.getChildAt(i);

			long value = ((Long) view.getTag()).longValue();

			if (id == value) {
				return view;
			}
		}

		return null;
	}

	/**
	 * Shows the personal recall dialog, building it on the first call: the cost comes from entry 1
	 * of the recall cost table and the player's gold from the "generateres" ResourceGenerator,
	 * both rendered as HTML with the number in orange. Confirming runs CancelTaskClickListener;
	 * the close and cancel buttons only dismiss.
	 */
	public void showRecallDialog() {
		if (recallDialog == null) {
			recallDialog = new Dialog(this, R.style.comdialog);

			LayoutInflater inflater = getLayoutInflater();
			View view = inflater.inflate(R.layout.unionrecall, null);
			Button btn = (Button) view.findViewById(R.id.btn_closeDialog);

			btn.setOnClickListener(new CloseDialogClickListener(recallDialog));

			// consume gold set

			recallCost = ConfigManager.getInstance().getRecallCostTable(false)
					.get(1).gold;

			TextView tv = (TextView) view.findViewById(R.id.RecallConsumeTips);

			// The %1$b-style tokens are swapped in with String.replace, not String.format: a cost
			// of 50 becomes <font color='#FFAE00'>50</font> between the tip text and the gold
			// label.
			String text = "%1$b<font color='#FFAE00'>%2$b</font>%3$b"
					.replace("%1$b", getString(R.string.RecallConsumeTip1))
					.replace("%2$b", intToString(recallCost))
					.replace("%3$b", getString(R.string.GoldLabel));

			tv.setText(Html.fromHtml(text));

			// player account gold set

			ResourceGenerator factor = (ResourceGenerator) GameManager
					.getInstance().getTimerManager().get("generateres");

			ResourceCost gold = new ResourceCost();

			factor.fillResources(gold);

			// Gold is cast to int, dropping any fraction.
			surplusGold = (int)gold.gold;

			tv = (TextView) view.findViewById(R.id.AccountSurplusTips);
			text = "%1$b<font color='#FFAE00'>%2$b</font>%3$b"
					.replace("%1$b",
							getString(R.string.PlayerAccountSurplusTip1))
					.replace("%2$b", intToString(surplusGold))
					.replace("%3$b", getString(R.string.GoldLabel));

			tv.setText(Html.fromHtml(text));

			btn = (Button) view.findViewById(R.id.btn_recallOk);
			btn.setOnClickListener(new CancelTaskClickListener(this));

			btn = (Button) view.findViewById(R.id.btn_recallCancel);
			btn.setOnClickListener(new CloseDialogClickListener(recallDialog));

			recallDialog.setOnDismissListener(new DialogDismissListener(this));

			recallDialog.setContentView(view);

			recallDialog.show();

		} else {
			if (recallDialog.isShowing() == false) {
				recallDialog.show();
			}
		}

	}

	/**
	 * Appends one row per own union action using the union row layout. Attack and reinforce rows
	 * both use ArmyItemClickListener, and their button is hidden exactly when the player's
	 * unionRank is 1. The button tag is id + 1 and the row tag is id.
	 */
	protected void addUnionItems(LinearLayout ll) {
		LayoutInflater inflater = getLayoutInflater();

		long currentTime = System.nanoTime() / 1000000L;

		for (int i = 0; i < unionActionList.size(); i++) {
			ActionRequest action = unionActionList.get(i);

			View itemView = inflater.inflate(R.layout.unionmiliaction_item,
					null);

			Button selectButton = (Button) itemView
					.findViewById(R.id.btn_selectok);
			selectButton.setTag(Long.valueOf(action.id + 1));
			TextView actionTypeView = (TextView) itemView
					.findViewById(R.id.tv_actiontype);

			PlayerInfo player = GameManager.getInstance().getPlayerInfo();
			if (ActionType.MILIACTION_UNION_ATTACK == action.type) {
				actionTypeView.setText(getString(R.string.attack));

				selectButton.setOnClickListener(new ArmyItemClickListener(this));

				// 会员
				if (player.unionRank != 3 && player.unionRank != 2
						&& player.unionRank == 1) {
					selectButton.setVisibility(View.INVISIBLE);
				}

			} else if (ActionType.MILIACTION_UNION_REINFORCE == action.type) {
				actionTypeView.setText(getString(R.string.reinforce));
				selectButton.setOnClickListener(new ArmyItemClickListener(this));

				// 会员
				if (player.unionRank != 3 && player.unionRank != 2
						&& player.unionRank == 1) {
					selectButton.setVisibility(View.INVISIBLE);
				}

			}

			TextView targetView = (TextView) itemView
					.findViewById(R.id.tv_target);

			// The city name is looked up by targetId, so the id has to be present in the city
			// table.
			int cell = (int) action.targetId;

			String cause = ConfigManager.getInstance().getCityConfigs(false)
					.get(cell).name;

			targetView.setText(cause);

			for (int j = 0; j < action.troops.items.size(); j++) {
				InventoryItem item = action.troops.items.get(j);

				if (item.id == 0) {
					TextView footmanView = (TextView) itemView
							.findViewById(R.id.tv_footmannums);
					footmanView.setText(Integer.toString(item.amount));
				}

				else if (2 == item.id) {
					TextView fireView = (TextView) itemView
							.findViewById(R.id.tv_arrowmannums);
					fireView.setText(Integer.toString(item.amount));
				}

				else if (1 == item.id) {
					TextView cavalryView = (TextView) itemView
							.findViewById(R.id.tv_cavalrymannums);
					cavalryView.setText(Integer.toString(item.amount));
				}

				else if (3 == item.id) {
					TextView tankView = (TextView) itemView
							.findViewById(R.id.tv_tanknums);
					tankView.setText(Integer.toString(item.amount));
				}
			}

			TextView remainTimeView = (TextView) itemView
					.findViewById(R.id.tv_remaintime);

			long elapsed = currentTime - action.startTime;

			long seconds = (action.duration - elapsed) / 1000;
			if (seconds <= 0) {
				seconds = 0;
			}

			remainTimeView.setText(TimeFormatter.format(seconds));

			itemView.setTag(Long.valueOf(action.id));

			ll.addView(itemView);
		}
	}

	/**
	 * Appends the union part of the list after the personal rows. It removes no views, so it must
	 * follow refreshPersonalList; called on its own it would leave a second set of union rows. A
	 * separator line goes in only when both personal and union counts are above zero.
	 */
	protected void refreshUnionList() {

		LinearLayout ll = (LinearLayout) findViewById(R.id.ll_miliactionlist);

		SpeedupManager unionInfo = GameManager.getInstance()
				.getSpeedupManager();

		unionActionList.clear();
		unionActionMap.clear();
		unionBeAttackedList.clear();
		unionBeAttackedMap.clear();

		// When both union counts are zero, no union rows, separator or timer are added here, and
		// the union lists and maps are left empty.
		if (unionInfo.getOwnActionCount() > 0 || unionInfo.getAttackedActionCount() > 0) {
			// shopInfo and unionInfo come from the same getSpeedupManager call; this check reads
			// the personal counts on that manager.
			SpeedupManager shopInfo = GameManager.getInstance().getSpeedupManager();

			if (shopInfo.getActionCount() > 0 || shopInfo.getBeAttackedCount() > 0) {
				ImageView lineView = new ImageView(this);
				lineView.setImageResource(R.drawable.line);
				ll.addView(lineView);
				// Full width, 10 px high, with 5 px above and below.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, 10);
				params.setMargins(0, 5, 0, 5);
				lineView.setLayoutParams(params);
			}

			if (unionInfo.getOwnActionCount() > 0) {
				unionActionList.clear();

				unionActionMap.clear();

				// The map is built from the same objects the list holds, so state changes made
				// through the map are what the row updates read.
				unionInfo.getOwnActions(unionActionList);

				for (int i = 0; i < unionActionList.size(); i++) {
					ActionRequest request = unionActionList.get(i);

					unionActionMap.put(request.id, request);

				}

				addUnionItems(ll);
			}

			if (unionInfo.getAttackedActionCount() > 0) {
				unionBeAttackedList.clear();
				unionBeAttackedMap.clear();

				unionInfo.getAttackedActions(unionBeAttackedList);

				for (int i = 0; i < unionBeAttackedList.size(); i++) {
					UnionBeAttackedAction beInfo = unionBeAttackedList.get(i);

					unionBeAttackedMap.put(beInfo.id, beInfo);
				}

				addUnionBeAttackedItems(ll);
			}

			// Same timer name, delay and period as in refreshPersonalList.
			GameManager.getInstance().getTimerManager()
					.schedule("militaryaction", new CountdownTask(this), 1000, 1000);
		}
	}

	/**
	 * Finishes a union action: an own union action becomes state 178 and an attack on the union
	 * 194, each with startTime now and duration 0, so updateAllRemainTimes shows it finished
	 * within a millisecond. The own-action map is checked first; unknown ids are ignored.
	 */
	protected void restartUnionAction(long id) {
		if (unionActionMap.containsKey(id)) {
			ActionRequest action = unionActionMap.get(id);

			action.startTime = System.nanoTime() / 1000000L;
			action.duration = 0;
			action.state = 178;
		} else if (unionBeAttackedMap.containsKey(id)) {
			UnionBeAttackedAction action = unionBeAttackedMap.get(id);

			action.startTime = System.nanoTime() / 1000000L;
			action.duration = 0;
			action.state = 194;
		}
	}

	/**
	 * Appends one row per attack on the union. The target line is the battleSiteDesc string
	 * formatted with the target name, and the button is tagged id + 1, given
	 * ArmyDetailClickListener and hidden until updateAllRemainTimes shows it in state 194.
	 */
	protected void addUnionBeAttackedItems(LinearLayout ll) {
		LayoutInflater inflater = getLayoutInflater();

		long currentTime = System.nanoTime() / 1000000L;

		for (int i = 0; i < unionBeAttackedList.size(); i++) {
			UnionBeAttackedAction action = unionBeAttackedList.get(i);

			View itemView = inflater.inflate(R.layout.unionmiliaction_item,
					null);

			TextView actionTypeView = (TextView) itemView
					.findViewById(R.id.tv_actiontype);

			String type = String.format(getString(R.string.beattackTitle),
					action.attackerName);

			actionTypeView.setText(type);

			// 不显示查询按钮
			Button selectButton = (Button) itemView
					.findViewById(R.id.btn_selectok);
			selectButton.setTag(Long.valueOf(action.id + 1));
			selectButton.setOnClickListener(new ArmyDetailClickListener(this));
			selectButton.setVisibility(View.INVISIBLE);

			TextView targetView = (TextView) itemView
					.findViewById(R.id.tv_target);

			String text = String
					.format(getString(R.string.battleSiteDesc), action.targetName);

			targetView.setText(text);

			for (int j = 0; j < action.troops.items.size(); j++) {
				InventoryItem item = action.troops.items.get(j);

				if (item.id == 0) {
					TextView footmanView = (TextView) itemView
							.findViewById(R.id.tv_footmannums);
					footmanView.setText(Integer.toString(item.amount));
				}

				else if (2 == item.id) {
					TextView fireView = (TextView) itemView
							.findViewById(R.id.tv_arrowmannums);
					fireView.setText(Integer.toString(item.amount));
				}

				else if (1 == item.id) {
					TextView cavalryView = (TextView) itemView
							.findViewById(R.id.tv_cavalrymannums);
					cavalryView.setText(Integer.toString(item.amount));
				}

				else if (3 == item.id) {
					TextView tankView = (TextView) itemView
							.findViewById(R.id.tv_tanknums);
					tankView.setText(Integer.toString(item.amount));
				}
			}

			TextView remainTimeView = (TextView) itemView
					.findViewById(R.id.tv_remaintime);

			long elapsed = currentTime - action.startTime;

			long seconds = (action.duration - elapsed) / 1000;
			if (seconds <= 0) {
				seconds = 0;
			}

			remainTimeView.setText(TimeFormatter.format(seconds));

			itemView.setTag(Long.valueOf(action.id));

			ll.addView(itemView);
		}
	}

	/**
	 * Called as a RefreshListener; it touches no views and only posts a message with what set to 5
	 * to handler.
	 */
	@Override
	public void requestRefresh() {
		Message m = handler.obtainMessage();
		m.what = 5;
		handler.sendMessage(m);
	}

	/**
	 * Marks an own union action cancelled with state 190, startTime now and duration 0; unknown
	 * ids are ignored, and attacks on the union are not in this map.
	 */
	protected void cancelUnionAction(long id) {
		ActionRequest action = unionActionMap.get(id);
		if (action != null) {
			action.startTime = System.nanoTime() / 1000000L;
			action.duration = 0;
			action.state = 190;
		}
	}

	/**
	 * Shows the union recall dialog, built on the first call like the personal one but with cost
	 * entry 2, gold copied from the game's resource store, the AccountSurplusTip1 wording, and
	 * RecallClickListener on the confirm button.
	 */
	public void showUnionRecallDialog() {

		if (unionRecallDialog == null) {

			unionRecallDialog = new Dialog(MiliActionActivity.this,
					R.style.comdialog);

			LayoutInflater inflater = getLayoutInflater();
			View view = inflater.inflate(R.layout.unionrecall, null);
			Button btn = (Button) view.findViewById(R.id.btn_closeDialog);

			btn.setOnClickListener(new CloseDialogClickListener(unionRecallDialog));

			unionRecallCost = ConfigManager.getInstance().getRecallCostTable(false)
					.get(2).gold;

			TextView tv = (TextView) view.findViewById(R.id.RecallConsumeTips);

			String text = "%1$b<font color='#FFAE00'>%2$b</font>%3$b"
					.replace("%1$b", getString(R.string.RecallConsumeTip1))
					.replace("%2$b", Integer.toString(unionRecallCost))
					.replace("%3$b", getString(R.string.GoldLabel));

			tv.setText(Html.fromHtml(text));

			// player account gold set

			ResourceCost resFactor = new ResourceCost();

			GameManager.getInstance().getResourceStore().copyTo(resFactor);

			unionSurplusGold = (int)resFactor.gold;

			tv = (TextView) view.findViewById(R.id.AccountSurplusTips);
			text = "%1$b<font color='#FFAE00'>%2$b</font>%3$b"
					.replace("%1$b", getString(R.string.AccountSurplusTip1))
					.replace("%2$b", Integer.toString(unionSurplusGold))
					.replace("%3$b", getString(R.string.GoldLabel));

			tv.setText(Html.fromHtml(text));

			btn = (Button) view.findViewById(R.id.btn_recallOk);
			btn.setOnClickListener(new RecallClickListener(this));

			btn = (Button) view.findViewById(R.id.btn_recallCancel);
			btn.setOnClickListener(new CloseDialogClickListener(unionRecallDialog));

			unionRecallDialog
					.setOnDismissListener(new DialogDismissListener(this));

			unionRecallDialog.setContentView(view);

			unionRecallDialog.show();
		} else {
			if (unionRecallDialog.isShowing() == false) {
				unionRecallDialog.show();
			}
		}
	}

	/**
	 * Updates every union row through findItemViewByTag, which skips the untagged separator. Own
	 * attacks show the finished label with a lookup button in state 178, the war-will-start label
	 * in 191 and the cancelled label in 190, each only once elapsed passes duration;
	 * reinforcements use the same states with their own labels and no lookup button. Otherwise the
	 * row counts down.
	 */
	protected void updateAllRemainTimes() {
		LinearLayout ll = (LinearLayout) findViewById(R.id.ll_miliactionlist);

		long currentTime = System.nanoTime() / 1000000L;

		for (int i = 0; i < unionActionList.size(); i++) {

			long id = unionActionList.get(i).id;
			View itemView = findItemViewByTag(id, ll);

			TextView remainTimeView = (TextView) itemView
					.findViewById(R.id.tv_remaintime);

			ActionRequest action = unionActionMap.get(id);

			if (remainTimeView != null) {
				long elapsed = currentTime - action.startTime;

				if (action.type == ActionType.MILIACTION_UNION_ATTACK) {
					if (elapsed > action.duration
							&& 178 == action.state) {
						// 行军完成，可以查询
						TextView remaintimeView = (TextView) itemView
								.findViewById(R.id.tv_remaintime);
						remaintimeView.setVisibility(View.INVISIBLE);

						TextView remaintimeDescView = (TextView) itemView
								.findViewById(R.id.tv_remaintimedesc);
						remaintimeDescView
								.setText(getString(R.string.attackover));

						remaintimeDescView.setTextColor(getResources().getColor(
								R.color.Orange));

						RelativeLayout rl = (RelativeLayout) itemView
								.findViewById(R.id.rl_selectok);
						Button selectButton = (Button) rl.getChildAt(0);

						selectButton.setText(getString(R.string.lookup));

						selectButton.setVisibility(View.VISIBLE);
					} else if (elapsed > action.duration
							&& 191 == action.state) {


						TextView remaintimeView = (TextView) itemView
								.findViewById(R.id.tv_remaintime);
						remaintimeView.setVisibility(View.INVISIBLE);

						TextView remaintimedesc = (TextView) itemView
								.findViewById(R.id.tv_remaintimedesc);
						remaintimedesc.setText(getString(R.string.WarWillStart));
						remaintimedesc.setTextColor(getResources().getColor(
								R.color.Orange));

						RelativeLayout rl = (RelativeLayout) itemView
								.findViewById(R.id.rl_selectok);
						Button selectButton = (Button) rl.getChildAt(0);

						selectButton.setVisibility(View.INVISIBLE);
					} else if (elapsed > action.duration
							&& 190 == action.state) {

						TextView remaintimeView = (TextView) itemView
								.findViewById(R.id.tv_remaintime);
						remaintimeView.setVisibility(View.INVISIBLE);

						TextView remaintimeDescView = (TextView) itemView
								.findViewById(R.id.tv_remaintimedesc);
						remaintimeDescView
								.setText(getString(R.string.TaskBeCanceled));

						remaintimeDescView.setTextColor(getResources().getColor(
								R.color.Orange));

						RelativeLayout rl = (RelativeLayout) itemView
								.findViewById(R.id.rl_selectok);
						Button selectButton = (Button) rl.getChildAt(0);

						selectButton.setVisibility(View.INVISIBLE);
					} else {
						long seconds = (action.duration - elapsed) / 1000;
						if (seconds <= 0) {
							seconds = 0;
						}

						remainTimeView.setText(TimeFormatter.format(seconds));
					}

				} else if (action.type == ActionType.MILIACTION_UNION_REINFORCE) {
					if (elapsed > action.duration
							&& 178 == action.state) {
						// 行军完成

						TextView remaintimeView = (TextView) itemView
								.findViewById(R.id.tv_remaintime);
						remaintimeView.setVisibility(View.INVISIBLE);

						TextView remaintimeDescView = (TextView) itemView
								.findViewById(R.id.tv_remaintimedesc);
						remaintimeDescView
								.setText(getString(R.string.actionover));
						remaintimeDescView.setTextColor(getResources().getColor(
								R.color.Orange));

						RelativeLayout rl = (RelativeLayout) itemView
								.findViewById(R.id.rl_selectok);
						Button selectButton = (Button) rl.getChildAt(0);

						selectButton.setVisibility(View.INVISIBLE);

					} else if (elapsed > action.duration
							&& 191 == action.state) {

						TextView remaintimeView = (TextView) itemView
								.findViewById(R.id.tv_remaintime);
						remaintimeView.setVisibility(View.INVISIBLE);

						TextView remaintimedesc = (TextView) itemView
								.findViewById(R.id.tv_remaintimedesc);
						remaintimedesc
								.setText(getString(R.string.CorpsWillArrive));
						remaintimedesc.setTextColor(getResources().getColor(
								R.color.Orange));

						RelativeLayout rl = (RelativeLayout) itemView
								.findViewById(R.id.rl_selectok);
						Button selectButton = (Button) rl.getChildAt(0);
						selectButton.setVisibility(View.INVISIBLE);

					} else if (elapsed > action.duration
							&& 190 == action.state) {

						TextView remaintimeView = (TextView) itemView
								.findViewById(R.id.tv_remaintime);
						remaintimeView.setVisibility(View.INVISIBLE);

						TextView remaintimeDescView = (TextView) itemView
								.findViewById(R.id.tv_remaintimedesc);
						remaintimeDescView
								.setText(getString(R.string.TaskBeCanceled));

						remaintimeDescView.setTextColor(getResources().getColor(
								R.color.Orange));

						RelativeLayout rl = (RelativeLayout) itemView
								.findViewById(R.id.rl_selectok);
						Button selectButton = (Button) rl.getChildAt(0);

						selectButton.setVisibility(View.INVISIBLE);

					} else {
						long seconds = (action.duration - elapsed) / 1000;
						if (seconds <= 0) {
							seconds = 0;
						}

						remainTimeView.setText(TimeFormatter.format(seconds));
					}
				}
			}
		}

		// Attacks on the union follow the same 194 and 192 rules as attacks on the player in
		// updateRemainTimes.
		for (int i = 0; i < unionBeAttackedList.size(); i++) {
			long id = unionBeAttackedList.get(i).id;
			View itemView = findItemViewByTag(id, ll);

			TextView remainTimeView = (TextView) itemView
					.findViewById(R.id.tv_remaintime);

			UnionBeAttackedAction action = unionBeAttackedMap.get(id);

			if (remainTimeView != null) {
				long elapsed = currentTime - action.startTime;

				if (elapsed > action.duration
						&& 194 == action.state) {
					TextView remaintimeView = (TextView) itemView
							.findViewById(R.id.tv_remaintime);
					remaintimeView.setVisibility(View.INVISIBLE);

					TextView remaintimeDescView = (TextView) itemView
							.findViewById(R.id.tv_remaintimedesc);
					remaintimeDescView.setText(getString(R.string.attackover));

					remaintimeDescView.setTextColor(getResources().getColor(
							R.color.Orange));

					RelativeLayout rl = (RelativeLayout) itemView
							.findViewById(R.id.rl_selectok);

					Button selectButton = (Button) rl.getChildAt(0);

					selectButton.setText(getString(R.string.lookup));

					selectButton.setVisibility(View.VISIBLE);

				} else if (elapsed > action.duration
						&& 192 == action.state) {

					TextView remaintimeView = (TextView) itemView
							.findViewById(R.id.tv_remaintime);
					remaintimeView.setVisibility(View.INVISIBLE);

					TextView remaintimedesc = (TextView) itemView
							.findViewById(R.id.tv_remaintimedesc);
					remaintimedesc.setText(getString(R.string.WarWillStart));

					remaintimedesc.setTextColor(getResources().getColor(
							R.color.Orange));
					RelativeLayout rl = (RelativeLayout) itemView
							.findViewById(R.id.rl_selectok);
					Button selectButton = (Button) rl.getChildAt(0);
					selectButton.setVisibility(View.INVISIBLE);

				} else {
					long seconds = (action.duration - elapsed) / 1000;

					if (seconds <= 0) {
						seconds = 0;
					}

					remainTimeView.setText(TimeFormatter.format(seconds));

				}
			}
		}
	}

	/**
	 * Every result code falls to the default branch, so results are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		default:
			return;
		}
	}

	/**
	 * Builds the screen only when AppState.ready is true, otherwise finishes at once. Personal
	 * rows are built and updated before union rows because refreshPersonalList clears the list,
	 * and the message listener is added only after both lists and their maps are filled.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (AppState.ready == true) {
			setContentView(R.layout.layout_miliaction);

			Button button = (Button) findViewById(R.id.btn_help);

			button.setOnClickListener(new HelpClickListener4(this));

			button = (Button) findViewById(R.id.btn_close);
			button.setOnClickListener(new CloseClickListener3(this));

			// The screen's own select button closes it, like the close button.
			button = (Button) findViewById(R.id.btn_selectok);

			button.setOnClickListener(new CloseClickListener3(this));

			refreshPersonalList();

			updateRemainTimes();

			refreshUnionList();

			updateAllRemainTimes();

			// From here on handleMessage receives network replies until the listener is removed.
			MessageSender.addListener(this);

			AnalyticsHelper.getInstance().logPage(AnalyticsHelper.MILI_ACTION_PAGE);
		} else {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Marks the result cancelled before the activity closes.
			this.setResult(RESULT_CANCELED, null);

			// The timer is cancelled only on the back key, the listener here and in onDestroy; both
			// were added by onCreate and the refresh methods.
			GameManager.getInstance().getTimerManager().cancel("militaryaction");
			
			MessageSender.removeListener(this);
		}

		// The key is still passed on, so the default back handling runs after the cleanup above.
		return super.onKeyDown(keyCode, event);
	}
}
