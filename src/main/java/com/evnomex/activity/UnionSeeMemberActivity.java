/*
 * Shows the player's union members, one card per entry in the army manager's armyList. A vice
 * leader or leader can expel, promote, demote or hand over leadership from a per-member info
 * dialog. onCreate registers for network messages, asks for the member list and shows a wait
 * dialog. handleMessage sends each reply to its own handler by request code. On success a handler
 * dismisses the wait dialog, updates shared GameManager state (army list, player rank, union
 * info), then clears and rebuilds the cards from armyList, so the card order follows that list.
 */
package com.evnomex.activity;

import android.app.Dialog;
import android.content.res.Configuration;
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
import com.evnomex.game.ArmyUnit;
import com.evnomex.game.AppState;
import com.evnomex.game.GameManager;
import com.evnomex.game.PlayerInfo;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionResult2;
import com.evnomex.proto.HeroInfo;
import com.evnomex.proto.HeroListReply;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.ResultCode;
import com.evnomex_8849.hszg.R;

import java.util.List;

public class UnionSeeMemberActivity extends BaseActivity implements MessageHandler {
	// member information dialog
	Dialog memberInfoDialog;
	// invite dialog
	Dialog inviteDialog;
	// invite name
	String inviteName;
	// player name input
	EditText inviteNameInput;
	/**
	 * Shared game state: the army list, player info and union info that the reply handlers change
	 * in place.
	 */
	GameManager gameManager = GameManager.getInstance();
	// Member card layout
	LinearLayout memberListLayout = null;
	private List<HeroInfo> heroInfoList = null;

	/**
	 * Decides which of the dialog's three action buttons work, from the viewer's unionRank and the
	 * target's position (1 member, 2 vice leader, 3 leader, as labelled in addMemberView). Every
	 * button carries selectIndex as its tag, and only buttons given the shared
	 * MemberOperateClickListener react. For example, a leader (rank 3) viewing a vice leader
	 * (position 2) gets transfer, demote and expel, while viewing a plain member gets promote and
	 * expel.
	 */
	private void setMemberButtons(View cl, int position, int selectIndex) {
		PlayerInfo mySelf = gameManager.getPlayerInfo();
		MemberOperateClickListener moc = new MemberOperateClickListener(this);

		Button button1 = (Button) cl.findViewById(R.id.btn_transferLeader);
		button1.setTag(Integer.valueOf(selectIndex));
		Button button2 = (Button) cl.findViewById(R.id.btn_changePosition);
		button2.setTag(Integer.valueOf(selectIndex));
		Button button3 = (Button) cl.findViewById(R.id.btn_dismiss);
		button3.setTag(Integer.valueOf(selectIndex));

		if (mySelf.unionRank == 1) {
			// ordinary member of the guild
			button1.setVisibility(View.INVISIBLE);
			button2.setVisibility(View.INVISIBLE);
			button3.setVisibility(View.INVISIBLE);
		} else if (mySelf.unionRank == 2) {
			// deputy head of the guild
			ArmyUnit unit = gameManager.getArmyManager().getArmyAt(selectIndex);
			// On one's own card every action is hidden; the unit comes from armyList at
			// selectIndex and is matched against playerId.
			if (unit.id == mySelf.playerId) {
				button1.setVisibility(View.INVISIBLE);
				button2.setVisibility(View.INVISIBLE);
				button3.setVisibility(View.INVISIBLE);
			} else if (position == 2 || position == 3) {
				// deputy head or head of the guild
				button1.setVisibility(View.INVISIBLE);
				button2.setVisibility(View.INVISIBLE);
				button3.setVisibility(View.INVISIBLE);
			} else if (position == 1) {
				// member of guild
				button1.setVisibility(View.INVISIBLE);
				button2.setVisibility(View.INVISIBLE);
				// A vice leader may only expel plain members; transfer and position change stay
				// hidden.
				button3.setOnClickListener(moc);
			}
		} else if (mySelf.unionRank == 3) {
			// head of the guild
			ArmyUnit unit = gameManager.getArmyManager().getArmyAt(selectIndex);
			if (unit.id == mySelf.playerId) {
				button1.setVisibility(View.INVISIBLE);
				button2.setVisibility(View.INVISIBLE);
				button3.setVisibility(View.INVISIBLE);
			} else if (position == 1) {
				// member of guild
				button1.setVisibility(View.INVISIBLE);
				button2.setOnClickListener(moc);
				// The same button promotes here and demotes in the vice-leader branch; only its
				// label and the target's position differ.
				button2.setText(R.string.promotion);
				button3.setOnClickListener(moc);
			} else if (position == 2) {
				// deputy head of the guild
				button1.setOnClickListener(moc);
				button2.setOnClickListener(moc);
				button2.setText(R.string.demotion);
				button3.setOnClickListener(moc);
			}
		}
	}

	/**
	 * An action result with reason 0 triggers a fresh member-list request, so the cards are
	 * reloaded through code 2022 and handleMemberListReply. Null results and non-zero reasons are
	 * ignored here.
	 */
	private void handleActionResult(ActionResult2 rslt, int reason) {
		if (rslt == null) {
			return;
		}
		if (reason != 0) {
			return;
		}

		MessageSender.sendGetMemberInfo();
		showNetWaitDialog(getString(R.string.dataRequesting));
	}

	/**
	 * The wait dialog is dismissed first in every case. The invite dialog closes only on OK; any
	 * other code shows an error and leaves it open, and a null response just returns false with no
	 * message.
	 */
	private boolean handleInviteResponse(NetResponse response) {
		boolean handled = true;

		dismissNetDialog();
		if (response != null && ResultCode.OK == response.getCode()) {
			dismissInviteDialog();
		} else {
			// unknown error
			if (response != null) showErrorByCode(response.getCode().getNumber());
			handled = false;
		}

		return handled;
	}

	/**
	 * Loads the returned heroes into the army manager, then rebuilds the cards. removeAllViews
	 * must come first because populateMemberList only appends.
	 */
	private boolean handleMemberListReply(HeroListReply reply) {
		boolean handled = true;

		dismissNetDialog();
		if (reply != null && ResultCode.OK == reply.getCode()) {
			List<HeroInfo> heroes = reply.getHeroesList();
			gameManager.getArmyManager().load(heroes);

			// empty member layout
			memberListLayout.removeAllViews();
			// then populate member data
			populateMemberList();
		} else {
			// unknown error
			if (reply != null) showErrorByCode(reply.getCode().getNumber());
			handled = false;
		}

		return handled;
	}

	private boolean handleSetPopulaceResponse(NetResponse response) {
		boolean handled = true;
		dismissNetDialog();

		if (response != null && ResultCode.OK == response.getCode()) {
			dismissMemberInfoDialog();
			// Only the local copy changes: the target's position drops to 1 (member). If its id is
			// not in the army manager, the list is still redrawn unchanged.
			long memberId = response.getTarget().getTargetId();
			ArmyUnit unit = gameManager.getArmyManager().getById(memberId);
			if (unit != null) {
				unit.position = 1;
			}
			// empty member layout
			memberListLayout.removeAllViews();
			populateMemberList();
		} else {
			// unknown error
			if (response != null) showErrorByCode(response.getCode().getNumber());
			handled = false;
		}

		return handled;
	}

	private boolean handleSetViceLeaderResponse(NetResponse response) {
		boolean handled = true;
		dismissNetDialog();

		if (response != null && ResultCode.OK == response.getCode()) {
			dismissMemberInfoDialog();
			long memberId = response.getTarget().getTargetId();
			ArmyUnit unit = gameManager.getArmyManager().getById(memberId);
			if (unit != null) {
				// Same flow as handleSetPopulaceResponse, except the target's position becomes 2.
				unit.position = 2;
			}
			// empty member layout
			memberListLayout.removeAllViews();
			populateMemberList();
		} else {
			// unknown error
			if (response != null) showErrorByCode(response.getCode().getNumber());
			handled = false;
		}

		return handled;
	}

	private boolean handleExpelResponse(NetResponse response) {
		boolean handled = true;
		dismissNetDialog();

		if (response != null && ResultCode.OK == response.getCode()) {
			dismissMemberInfoDialog();
			long memberId = response.getTarget().getTargetId();
			// Removes the expelled member by id and decrements the union info's level field by one
			// before redrawing.
			gameManager.getArmyManager().remove(memberId);
			
			gameManager.getUnionInfo().level--;
			// empty member layout
			memberListLayout.removeAllViews();
			populateMemberList();
		} else {
			// unknown error
			if (response != null) showErrorByCode(response.getCode().getNumber());
			handled = false;
		}

		return handled;
	}

	/**
	 * Builds the invite dialog once and keeps it in inviteDialog; a later call while it is hidden
	 * reshows the same instance. dismissInviteDialog nulls the field, so after a successful invite
	 * the next call builds a fresh one.
	 */
	final void showInviteDialog() {
		if (inviteDialog == null) {
			inviteDialog = new Dialog(this, R.style.comdialog);
			LayoutInflater inflater = getLayoutInflater();
			View dv = inflater.inflate(R.layout.invitefriend, null);
			Button closeButton = (Button) dv.findViewById(R.id.btn_closeDialog);
			closeButton.setOnClickListener(new InviteCloseListener(this));

			inviteNameInput = (EditText) dv.findViewById(R.id.inviteFriendName);

			Button inviteButton = (Button) dv.findViewById(R.id.btn_Invitation);
			inviteButton.setOnClickListener(new InvitePlayerClickListener(this));

			inviteDialog.setOnDismissListener(new DialogDismissListener(this));
			inviteDialog.setContentView(dv);
			inviteDialog.show();
		} else if (!inviteDialog.isShowing()) {
			inviteDialog.show();
		}
	}

	final void dismissInviteDialog() {
		if (inviteDialog != null) {
			inviteDialog.dismiss();
			inviteDialog = null;
		}
	}

	/**
	 * After a successful handover, three pieces of local state change together. The target becomes
	 * position 3 and its name is written into the union info's description, the viewer's unionRank
	 * drops to 1, and the viewer's own card drops to position 1. With unionRank now 1, any member
	 * dialog opened afterwards hides all action buttons.
	 */
	private boolean handleTransferLeaderResponse(NetResponse response) {
		boolean handled = true;

		dismissNetDialog();
		if (response != null && ResultCode.OK == response.getCode()) {
			dismissMemberInfoDialog();
			long memberId = response.getTarget().getTargetId();
			
			// set the other one to leader
			ArmyUnit newLeader = gameManager.getArmyManager()
					.getById(memberId);
			if (newLeader != null) {
				newLeader.position = 3;
				gameManager.getUnionInfo().description = newLeader.name;
			}
			PlayerInfo mySelf = gameManager.getPlayerInfo();
			mySelf.unionRank = 1;

			// set myself to populace
			ArmyUnit oldLeader = gameManager.getArmyManager().getById(
					mySelf.playerId);
			if (oldLeader != null) {
				oldLeader.position = 1;
			}
			// empty member layout
			memberListLayout.removeAllViews();
			populateMemberList();
		} else {
			// unknown error
			if (response != null) showErrorByCode(response.getCode().getNumber());
			handled = false;
		}

		return handled;
	}

	public void initButtons() {
		// invite friend information
		Button button = (Button) findViewById(R.id.btn_inviteFriend);
		button.setOnClickListener(new InviteFriendClickListener(this));

		// The level, authority and contribution buttons share one MemberFilterClickListener
		// instance.
		MemberFilterClickListener mfc = new MemberFilterClickListener(this);
		button = (Button) findViewById(R.id.btn_level);
		button.setOnClickListener(mfc);
		button = (Button) findViewById(R.id.btn_authority);
		button.setOnClickListener(mfc);
		button = (Button) findViewById(R.id.btn_contirbValue);
		button.setOnClickListener(mfc);
	}

	/**
	 * Inflates one card and appends it to memberListLayout. The card and its see-member button
	 * both take index as their view id; from populateMemberList that is the unit's position in
	 * armyList. For offline members the name, level, position and contribution text, and the VIP
	 * label when shown, get one dimmed color. A position outside 1 to 3 keeps the layout's default
	 * text.
	 */
	protected void addMemberView(ArmyUnit unit, int index) {
		// inflate from XML
		LayoutInflater inflater = getLayoutInflater();
		View cl = inflater.inflate(R.layout.unionmember_item, null);
		cl.setId(index);

		// member index
		TextView tv = (TextView) cl.findViewById(R.id.text_itemIndex);
		tv.setText(Integer.toString(index + 1)); // index from 0~n-1, we see it from 1~n

		// member name
		tv = (TextView) cl.findViewById(R.id.text_memberName);
		tv.setText(unit.name);
		if (!unit.online) {
			tv.setTextColor(0xff868686);
		}

		// VIP
		tv = (TextView) cl.findViewById(R.id.text_VIPLabel);
		if (unit.vip) {
			if (!unit.online) {
				// change color
				tv.setTextColor(0xff868686);
			}
		} else {
			tv.setVisibility(TextView.INVISIBLE);
		}

		// member level
		tv = (TextView) cl.findViewById(R.id.text_memberLevel);
		tv.setText(getString(R.string.levelText) + Integer.toString(unit.level));
		if (!unit.online) {
			// change color
			tv.setTextColor(0xff868686);
		}

		// member position
		tv = (TextView) cl.findViewById(R.id.text_memberPosition);
		int position = unit.position;
		if (position == 3) {
			tv.setText(getString(R.string.ptLeader));
		} else if (position == 2) {
			tv.setText(getString(R.string.ptViceLeader));
		} else if (position == 1) {
			tv.setText(getString(R.string.ptPopulace));
		}
		if (!unit.online) {
			// change color
			tv.setTextColor(0xff868686);
		}

		// contribution value
		tv = (TextView) cl.findViewById(R.id.text_memberContributionValue);
		tv.setText(Integer.toString(unit.contribution));
		if (!unit.online) {
			// change color
			tv.setTextColor(0xff868686);
		}

		// see member button
		Button button = (Button) cl.findViewById(R.id.btn_seeMember);
		button.setId(index);
		button.setOnClickListener(new SeeMemberClickListener(this));

		memberListLayout.addView(cl);
	}

	/**
	 * Dispatches on msg.what, then on msg.arg1, the request code: 2022 member list, 2004 transfer,
	 * 2005 vice leader, 2006 back to member, 2013 expel, 2024 invite. For those codes, 61441 (only
	 * when arg2 is non-zero) returns checkSendFailure and 61446 returns checkNetTimeout. Under
	 * 61442 each handled reply returns true whatever its handler reports; 2501 and any other code
	 * go on to handleGameMessage, and the method returns false.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 61441:
			if (msg.arg2 != 0) {
				switch (msg.arg1) {
				case 2022:
				case 2004:
				case 2005:
				case 2006:
				case 2013:
				case 2024:
					return checkSendFailure();
				}
			}
			break;

		case 61446:
			switch (msg.arg1) {
			case 2022:
			case 2004:
			case 2005:
			case 2006:
			case 2013:
			case 2024:
				return checkNetTimeout();
			}
			break;

		case 61442:
			switch (msg.arg1) {
			case 2013:
				handleExpelResponse((NetResponse) msg.obj);
				return true;

			case 2024:
				handleInviteResponse((NetResponse) msg.obj);
				return true;

			case 2005:
				handleSetViceLeaderResponse((NetResponse) msg.obj);
				return true;

			case 2006:
				handleSetPopulaceResponse((NetResponse) msg.obj);
				return true;

			case 2004:
				handleTransferLeaderResponse((NetResponse) msg.obj);
				return true;

			case 2022:
				handleMemberListReply((HeroListReply) msg.obj);
				return true;

			case 2501:
				handleActionResult((ActionResult2) msg.obj, msg.arg2);
				break;
			}

			// default handling
			handleGameMessage(msg);
			break;
		}
		return false;
	}

	/**
	 * Appends one card per armyList entry in list order, indexes starting at 0. It never clears
	 * the layout, so every caller removes the existing views first.
	 */
	protected void populateMemberList() {
		List<ArmyUnit> members = gameManager.getArmyManager().armyList;
		int size = members.size();

		for (int i = 0; i < size; i++) {
			ArmyUnit am = members.get(i);
			addMemberView(am, i);
		}
	}

	/**
	 * Builds the content from unit only when no dialog is held; if one exists but is hidden, it is
	 * reshown as it was built. Each success handler calls dismissMemberInfoDialog, which nulls the
	 * field so the next open rebuilds for the chosen member.
	 */
	public void showMemberInfoDialog(ArmyUnit unit, int selectIndex) {
		if (memberInfoDialog == null) {
			memberInfoDialog = new Dialog(this, R.style.comdialog);
			LayoutInflater inflater = getLayoutInflater();
			View dv = inflater.inflate(R.layout.unionmemberinfo_item, null);
			Button closeButton = (Button) dv.findViewById(R.id.btn_closeDialog);
			closeButton.setOnClickListener(new MemberInfoCloseListener(this));

			// set image
			int view = R.id.iv_playerImgicon;
			ImageView roleIconView = (ImageView) dv.findViewById(view);
			setHeroIcon(roleIconView, unit.portrait);

			// set name
			view = R.id.tv_playerName;
			TextView tv = (TextView) dv.findViewById(view);
			tv.setText(unit.name);

			// set level
			view = R.id.tv_playerLevel;
			tv = (TextView) dv.findViewById(view);
			tv.setText(Integer.toString(unit.level));

			// set VIP label
			TextView vipLabel = (TextView) dv.findViewById(R.id.tv_VIPLabel);
			if (!unit.vip) {
				vipLabel.setVisibility(View.INVISIBLE);
			}

			// set banneret
			view = R.id.tv_banneret;
			tv = (TextView) dv.findViewById(view);
			ConfigManager cm = ConfigManager.getInstance();
			// The banner rank is looked up in config by bannerId; with no entry, the layout's
			// default text stays.
			BannerRank rank = cm.getBannerRanks(false).get(unit.bannerId);
			if (rank != null) {
				tv.setText(rank.name);
			}

			// set alliance name
			view = R.id.tv_allianceName;
			tv = (TextView) dv.findViewById(view);
			tv.setText(unit.allianceName);

			// set own the number of city
			view = R.id.tv_cityNumber;
			tv = (TextView) dv.findViewById(view);
			tv.setText(Integer.toString(unit.cityCount));

			// set own the number of wilderness
			view = R.id.tv_wildernessNumber;
			tv = (TextView) dv.findViewById(view);
			tv.setText(Integer.toString(unit.wildernessCount));

			// set own the number of mountain
			view = R.id.tv_mountainNumber;
			tv = (TextView) dv.findViewById(view);
			tv.setText(Integer.toString(unit.mountainCount));

			// set contribution value
			view = R.id.tv_contriValue;
			tv = (TextView) dv.findViewById(view);
			tv.setText(Integer.toString(unit.contribution));

			// set buttons
			setMemberButtons(dv, unit.position, selectIndex);

			memberInfoDialog.setCanceledOnTouchOutside(true);
			memberInfoDialog.setOnDismissListener(new DialogDismissListener(this));
			memberInfoDialog.setContentView(dv);
			memberInfoDialog.show();
		} else if (!memberInfoDialog.isShowing()) {
			memberInfoDialog.show();
		}
	}

	public void dismissMemberInfoDialog() {
		if (memberInfoDialog != null) {
			memberInfoDialog.dismiss();
			memberInfoDialog = null;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Closes at once when the app state is not ready, before any layout or listener is set up.
		if (!AppState.ready) {
			finish();
			return;
		}

		this.setContentView(R.layout.layout_unionseemember);

		Button button = (Button) findViewById(R.id.btn_help);
		button.setOnClickListener(new HelpClickListener4(this, R.string.unionSeeMemberHelp));

		button = (Button) findViewById(R.id.btn_close);
		button.setOnClickListener(new CloseClickListener3(this));

		// Member card layout
		memberListLayout = (LinearLayout) findViewById(R.id.unionMemberList);

		// init. buttons
		initButtons();

		// The listener is registered before the request goes out so the reply reaches
		// handleMessage; handleMemberListReply closes the wait dialog shown next.
		MessageSender.addListener(this);
		MessageSender.sendGetMemberInfo();

		showNetWaitDialog(getString(R.string.dataRequesting));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters and dismisses both dialogs so none stays attached to the finished activity.
		MessageSender.removeListener(this);
		dismissInviteDialog();
		dismissMemberInfoDialog();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back unregisters here, returns result code 0 with no data and finishes; onDestroy
			// removes the listener again.
			MessageSender.removeListener(this);

			// close this activity
			setResult(0, null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
