/*
 * Runs a screen that lists the player's own military actions and the incoming attacks on the
 * player, each row with a live countdown. On creation it fetches both kinds of entries from the
 * game's speedup manager into id-keyed maps and parallel lists. It then inflates one row per
 * entry, tagged with the entry id, and schedules a one-second timer task. updateRemainTimes finds
 * each row by tag and redraws it from the entry's state code, and for missions and explores it
 * also advances that state. Server replies reach handleMessage, which routes them by message id to
 * handlers that mark entries finished or cancelled through restartAction and cancelAction, so the
 * next redraw shows the change.
 */
package com.evnomex.gameguider;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnomex.activity.BaseActivity;
import com.evnomex.game.ActionType;
import com.evnomex.game.AttackRequest;
import com.evnomex.game.BeAttackedAction;
import com.evnomex.game.CountdownTask;
import com.evnomex.game.GameManager;
import com.evnomex.game.InventoryItem;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.SpeedupManager;
import com.evnomex.game.MiliActionTimes;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionResult;
import com.evnomex.proto.AckPacket;
import com.evnomex.proto.CitySyncInfo;
import com.evnomex.proto.CitySyncInfoBuilder;
import com.evnomex.proto.ExploreReport;
import com.evnomex.proto.ItemPacket;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.RequestType;
import com.evnomex_8849.hszg.R;

import app.util.LongKeyMap;
import app.util.TimeFormatter;

import java.util.ArrayList;

/**
 * Serves as a RefreshListener, whose requestRefresh only posts to the handler, and as a
 * MessageHandler that is registered with MessageSender from onCreate until the guider is closed or
 * backed out of.
 */
public class MiliActionGuider extends BaseActivity implements RefreshListener,MessageHandler {
	/**
	 * Set in onCreate and cleared by closeGuider or the back key. closeGuider calls finish through
	 * this field, so the field must still be set when closeGuider runs.
	 */
	public static MiliActionGuider instance = null;
	/**
	 * Own actions by id, rebuilt together with actionList in refreshActionList. The map serves id
	 * lookups from server replies and from the timer, and the list keeps the order in which rows
	 * were added.
	 */
	private LongKeyMap<AttackRequest> actionMap = new LongKeyMap<AttackRequest>();	
	private ArrayList<AttackRequest> actionList = new ArrayList<AttackRequest>();	
	/**
	 * Incoming attacks by id, rebuilt together with beAttackedList. It is kept separate from
	 * actionMap, and restartAction checks actionMap first.
	 */
	private LongKeyMap<BeAttackedAction> beAttackedMap = new LongKeyMap<BeAttackedAction>();
	private ArrayList<BeAttackedAction> beAttackedList = new ArrayList<BeAttackedAction>();	
	private int actionState = 0;
	private int actionMode = 0;
	/**
	 * Only a reply whose action id equals this value makes onGetVarResult cancel the action and
	 * send the resync request.
	 */
	private long currentActionId = 0;
	GuideParam startParam = null;
	Button closeButton = null;
	protected Dialog dialog;
	/**
	 * Receives the messages built by postMessage and requestRefresh.
	 */
	private ActionHandler handler = new ActionHandler(this);
	private RefreshThread refreshThread = null;
	
	/**
	 * Terrain types 2 to 6 and 9 are mapped to names. Any other type returns null, which string
	 * concatenation renders as "null".
	 */
	protected String getTerrainName(int terrainType) {
		String name = null;
		if(4 == terrainType)
			name = getString(R.string.t_farmland);
		else if(2 == terrainType)
			name = getString(R.string.t_forest);
		else if(5 == terrainType)
			name = getString(R.string.t_ironmine);
		else if(3 == terrainType)
			name = getString(R.string.t_mineral);
		else if(6 == terrainType)
			name = getString(R.string.t_mountainfort);
		else if(9 == terrainType)
			name = getString(R.string.t_lakes);
		
		return name;
	}
	/**
	 * Rebuilds the list from scratch: it removes the rows, clears the maps and lists, refills them
	 * and inflates new rows, so entries that are gone lose their rows. When both counts are zero,
	 * nothing is touched, and any existing rows and any scheduled task stay as they were.
	 */
	protected void refreshActionList() {
		
		SpeedupManager speedupManager = GameManager.getInstance().getSpeedupManager();	
		if(speedupManager.getActionCount() > 0||speedupManager.getBeAttackedCount() > 0) {
			LinearLayout ll = (LinearLayout)findViewById(R.id.ll_miliactionlist);		
			if(ll.getChildCount() > 0) {
				ll.removeAllViews();
			}
			if(speedupManager.getActionCount() > 0) {
				// Clearing the list and the map before refilling keeps both holding exactly the
				// entries whose rows are about to be inflated.
				actionList.clear();
				actionMap.clear();
				speedupManager.getActions(actionList);
				for(int i = 0;i < actionList.size();i++) {
					AttackRequest action = actionList.get(i);
					actionMap.put(action.id, action);
				}
				
				addActionViews(ll);
			}
			if(speedupManager.getBeAttackedCount() > 0) {
				beAttackedList.clear();
				beAttackedMap.clear();
				speedupManager.getBeAttackedActions(beAttackedList);
				for(int i = 0;i < beAttackedList.size();i++) {
					BeAttackedAction action = beAttackedList.get(i);
					beAttackedMap.put(action.id, action);
				}
				
				addBeAttackedViews(ll);
			}
			
			// refresh the remaining times once a second
			GameManager.getInstance().getTimerManager().schedule("militaryaction", new CountdownTask(this), 1000L, 1000L);
		}	
	}
	
	/**
	 * For what 61442, handleMessage reads arg1 as the message id, arg2 as the return code and obj
	 * as the reply object.
	 */
	public void postMessage(int what,int arg1,int arg2,Object obj) {
		Message msg = handler.obtainMessage();
		msg.what = what;
		msg.arg1 = arg1;
		msg.arg2 = arg2;
		msg.obj = obj;
		handler.sendMessage(msg);
	}
	// puts the action into its finished state
	protected void restartAction(long id) {
		// Own actions are checked first, so an id present in both maps only updates the own
		// action. Setting duration to 0 with a fresh start time makes elapsed > duration true from
		// the next millisecond, and that test is what the attack and dispatch branches of
		// updateRemainTimes rely on.
		if(actionMap.containsKey(id)) {
			AttackRequest action = actionMap.get(id);
			if(action.type == ActionType.MILIACTION_EXPLORE)
				action.state = 180;
			else if(action.type == ActionType.MILIACTION_MISSION)
				action.state = 188;
			else
				action.state = 166;
			
			// Milliseconds from the monotonic nanoTime clock. Every time reading in this class
			// uses this base, and the base has an arbitrary origin, so these values only compare
			// with each other.
			action.startTime = System.nanoTime()/1000000L;
			action.duration = 0;
			
		}else if(beAttackedMap.containsKey(id)) {
			BeAttackedAction action = beAttackedMap.get(id);
			// 194 is the finished code for incoming attacks. updateRemainTimes then shows the
			// attack-over text and makes the lookup button visible.
			action.state = 194;
			action.startTime = System.nanoTime()/1000000L;
			action.duration = 0;
		}
		
	}
	/**
	 * Inflates one row per actionList entry, in list order, and appends it to parentLayout. The
	 * row itself is tagged with the action id for findActionView, while its button carries id + 1
	 * as its tag.
	 */
	protected void addActionViews(LinearLayout parentLayout) {
		LayoutInflater inflater =  (LayoutInflater)getLayoutInflater();
		View itemView = null;
		
		// Read once, so every row in this pass measures against the same instant.
		long now = System.nanoTime()/1000000L;
		long remainTime = 0;
		for(int i = 0;i < actionList.size();i++)
		{
			AttackRequest action = actionList.get(i);
			itemView = (View)inflater.inflate(R.layout.miliaction_item,null);
			Button button = (Button)itemView.findViewById(R.id.btn_selectok);
			button.setTag(action.id+1L);
			
			TextView actionType = (TextView)itemView.findViewById(R.id.tv_actiontype);

			if(ActionType.MILIACTION_DISPATCH == action.type) {			
				actionType.setText(getString(R.string.dispatch));
			}else if(ActionType.MILIACTION_EXPLORE == action.type) {			
				actionType.setText(getString(R.string.explore));
			}else if(ActionType.MILIACTION_MISSION == action.type) {			
				actionType.setText(getString(R.string.mission));
			}else if(ActionType.MILIACTION_ATTACK == action.type) {			
				actionType.setText(getString(R.string.attack));
			}	
			TextView target = (TextView)itemView.findViewById(R.id.tv_target);
			if(!action.targetName.equals("")) 
				target.setText(action.targetName);
			else
				target.setText(action.targetName);
				
			// Coordinates are cast to int, which drops the fraction: a position of (12.7, 3.2)
			// shows as (12,3).
			String fromstr = action.fromName+"("+(int)action.fromPos.x+","+(int)action.fromPos.y+")";
			
			String tostr = action.targetName+"("+(int)action.targetPos.x+","+(int)action.targetPos.y+")";
												 	
			String miliDesc = fromstr+"-->"+tostr;
			TextView miliDescText = (TextView)itemView.findViewById(R.id.tv_miliDesc);
			miliDescText.setTextColor(getResources().getColor(R.color.Orange));
			miliDescText.setText(miliDesc);
			
			// Unit ids other than 0 to 3 are skipped. A counter for a unit type the action does
			// not carry keeps whatever text the layout gives it.
			for(int j = 0;j < action.troops.getItemCount();j++)
			{
				InventoryItem item = action.troops.getItemAt(j);
				
				// unit types: 0 footman, 2 archer, 1 cavalry, 3 siege machine
				if(item.id == 0)
					((TextView)itemView.findViewById(R.id.tv_footmannums)).setText(Integer.toString(item.amount));
				else if(2 == item.id)
					((TextView)itemView.findViewById(R.id.tv_arrowmannums)).setText(Integer.toString(item.amount));
				else if(1 == item.id)
					((TextView)itemView.findViewById(R.id.tv_cavalrymannums)).setText(Integer.toString(item.amount));
				else if(3 == item.id)
					((TextView)itemView.findViewById(R.id.tv_tanknums)).setText(Integer.toString(item.amount));
			}
			
			// Explore rows show three states: 162 counts down the travel time, 179 counts up the
			// time spent exploring, and 5 shows the full explore time.
			if(action.type == ActionType.MILIACTION_EXPLORE) {
				TextView remainTimeDesc = (TextView)itemView.findViewById(R.id.tv_remaintimedesc);
				TextView remainTimeText = (TextView)itemView.findViewById(R.id.tv_remaintime);
				if(162 == action.state) {
					long elapseTime = now - action.startTime;
					// Integer division truncates. With a duration of 90000 and 30500 ms elapsed,
					// the row shows 59 s. Once overdue, the negative result is clamped to 0.
					remainTime = (action.duration - elapseTime)/1000;
					if(remainTime <= 0)
						remainTime = 0;
				}else if(179 == action.state) {
					// exploring: the time counts up to the explore time
					remainTime = (now - action.startTime+action.duration)/1000;
					if(remainTime >= MiliActionTimes.exploreDuration/1000)
					{
						remainTime = MiliActionTimes.exploreDuration/1000;
					}
					remainTimeDesc.setText(getString(R.string.exploring));
					button.setText(R.string.fuckover);
				}else if(5 == action.state) {
					remainTime = MiliActionTimes.exploreDuration/1000;
					remainTimeDesc.setText(getString(R.string.exploring));
					button.setText(R.string.fuckover);
				}
				remainTimeText.setText(TimeFormatter.format(remainTime));
			}else {
				// Every non-explore type gets a plain countdown here, whatever its state;
				// updateRemainTimes applies the state-specific texts.
				TextView remainTimeText = (TextView)itemView.findViewById(R.id.tv_remaintime);
				long elapseTime = now - action.startTime;
				remainTime = (action.duration - elapseTime)/1000;
				if(remainTime <= 0)
					remainTime = 0;
				remainTimeText.setText(TimeFormatter.format(remainTime));
			}
			
			itemView.setTag(action.id);
			parentLayout.addView(itemView);
		}
		
	}
	/**
	 * Returns true for a reply that was handled and false for an unknown what value or message id.
	 * onMissionResult can also return false when the reply reports an error.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.what)
		{
			// server response, arg1 is the message id
			case 61442:
			{
				// Ids 42 and 43 both carry explore reports. Id 15 is a batch of reports, 74 a
				// recall result, 33 the reply handled by onGetVarResult, and 817 a single report.
				if(42 == msg.arg1 || 43 == msg.arg1)
					return onMissionResult((ExploreReport)msg.obj,msg.arg2);
				if(15 == msg.arg1)
					return onActionList((ItemPacket)msg.obj,msg.arg2);
				if(74 == msg.arg1)
					return onRecallResult((ActionResult)msg.obj,msg.arg2);
				if(33 == msg.arg1)
					return onGetVarResult((NetResponse)msg.obj,msg.arg2);
				if(817 == msg.arg1)
					return onActionReport((AckPacket)msg.obj,msg.arg2);
				break;
			}
			// network timeout
			case 61446:
			{
				return checkNetTimeout();
			}
			default:
				break;
		}
		return false;
	}
	/**
	 * On success, finishes the named action only if it is an explore, mission or dispatch; attacks
	 * and ids missing from actionMap stay unchanged. Error codes are dropped without a message,
	 * and the reply always counts as handled.
	 */
	protected boolean onRecallResult(ActionResult result,int retCode)
	{
		if(null != result&&0 == retCode) {
			long resultId = result.getResult().getActionId();
			AttackRequest action = actionMap.get(resultId);
			
			if(action != null&&
					(action.type == ActionType.MILIACTION_EXPLORE || 
					action.type == ActionType.MILIACTION_MISSION||action.type == ActionType.MILIACTION_DISPATCH)) {
				restartAction(resultId);
			}
		}
		return true;
	}
	/**
	 * The network dialog is dismissed whatever the outcome. A successful reply for currentActionId
	 * marks that action cancelled (state 189) and then requests a resync of resources, army,
	 * buildings, heroes, city and tasks, carrying the same action id.
	 */
	protected boolean onGetVarResult(NetResponse result,int retCode)
	{
		dismissNetDialog();
		if(null != result&&0 == retCode && result.getAction().getActionId() == currentActionId) {
			cancelAction(currentActionId);
			long playerId = GameManager.getInstance().getPlayerInfo().playerId;
			
			CitySyncInfoBuilder builder = CitySyncInfo.newBuilder();
			MessageBuilder msg = MessageBuilderFactory.newBuilder();	
			
			msg.setType(RequestType.GET_VAR_DAT_FOR_MILITARY);	
			msg.setActionId(currentActionId);
			builder.setPlayerId(playerId);
			builder.setMessage(msg);
			builder.setSyncResource(true);
			builder.setSyncArmy(true);
			builder.setSyncBuilding(true);
			builder.setSyncHero(true);
			builder.setSyncCity(true);
			builder.setSyncTask(true);
			// Sent under id 74, the same number that handleMessage routes to onRecallResult.
			MessageSender.sendPacket(builder.build(),74);
		}
		return true;
	}
	/**
	 * Only mission and explore actions are finished here. A non-zero code, or a null report, is
	 * passed to showErrorByCode, and the reply then counts as not handled.
	 */
	protected boolean onMissionResult(ExploreReport report,int retCode) {
		dismissNetDialog();
		if(null != report&&0 == retCode) {
			long resultId = report.getActionId();
			AttackRequest action = actionMap.get(resultId);
			if(action != null&&
					(action.type == ActionType.MILIACTION_MISSION || 
					action.type == ActionType.MILIACTION_EXPLORE)) {
				
				restartAction(report.getActionId());
			}
			return true;
		} else
			showErrorByCode(retCode);
		return false;
	}
	/**
	 * Acts on a single report only when its type number is 1 and its id belongs to an own action
	 * or an incoming attack, of any type. Everything else is ignored, and true is always returned.
	 */
	protected boolean onActionReport(AckPacket packet,int retCode)
	{
		if(null != packet&&0 == retCode) {
			switch(packet.getType().getNumber())
			{
				case 1:
				{
					long resultId = packet.getAction().getActionId();
					// The nested test breaks out only when the id is in neither map.
					if(!actionMap.containsKey(resultId))
					{
						if(!beAttackedMap.containsKey(resultId))
							break;
					}

					restartAction(resultId);
					Log.e("jdoe", "mili action report ...");
					break;			
				}
				default:
					break;
			}
			
		}
		return true;
	}
	/**
	 * Walks the batch in order. For type 1, an own action is finished only when it is an attack,
	 * an incoming attack is always finished, and other own types are skipped.
	 */
	protected boolean onActionList(ItemPacket packet,int retCode)
	{
		if(null != packet&&0 == retCode) {
			for(int i=0;i<packet.getPacketCount();i++) {
				AckPacket resultPacket = packet.getPacket(i);
				switch(resultPacket.getType().getNumber())
				{
				case 1:{					
					long resultId = resultPacket.getAction().getActionId();	
					if ( actionMap.containsKey(resultId))
					{
						AttackRequest action = actionMap.get(resultId);
						if (action.type == ActionType.MILIACTION_ATTACK)
							restartAction(resultId);
					}else  if ( beAttackedMap.containsKey(resultId)) {
						restartAction(resultId);
					}
						
					break;
				}
					
				default:	break;
				}
			}
		}
		return true;
	}
	/**
	 * Only id 30 is known: it yields the close button's screen position and size, and every other
	 * id returns null. closeButton is assigned in onCreate, so this must not run before that.
	 */
	public ViewRect getViewRect(int viewId)
	{
		ViewRect rect = null;
		int pos[] = new int[2];
		switch(viewId)
		{
			// the close button
			case 30:
				rect = new ViewRect();
				// getLocationOnScreen fills pos with the button's top-left x and y in screen
				// pixels.
				closeButton.getLocationOnScreen(pos);
				rect.width = closeButton.getWidth();
				rect.height = closeButton.getHeight();
				rect.x = pos[0];
				rect.y = pos[1];
				break;
			default:
				break;
		}
		return rect;
	}
	/**
	 * Redraws every own action and then every incoming attack from its state and elapsed time,
	 * finding each row by id. Missions and explores are also moved forward here: 162 to 187 or
	 * 179, then to 5. Those transitions happen only while this method keeps being called.
	 */
	protected void updateRemainTimes() {
		long now = System.nanoTime()/1000000L;
		for(int i=0;i<actionList.size();i++) {
			// Rows are found by id, so they must come from the latest refreshActionList.
			long index = actionList.get(i).id;
			View itemView = findActionView(index);
			TextView remainTime = (TextView)itemView.findViewById(R.id.tv_remaintime);
			AttackRequest action = actionMap.get(index);
			if(remainTime != null) {
				long elaspTime = now - action.startTime;
				// Attacks only change what is shown, never their state. Once elapsed exceeds
				// duration, 166 shows the finished text, 162 the war-will-start text and 189 the
				// cancelled text; otherwise the countdown continues.
				if(action.type == ActionType.MILIACTION_ATTACK)
				{					
					if(elaspTime > action.duration&&166 == action.state)
					{				
						Log.e("jdoe", "attack 1 !");
						((TextView)itemView.findViewById(R.id.tv_remaintime)).setVisibility(4);	
						TextView desc = (TextView)itemView.findViewById(R.id.tv_remaintimedesc);
						desc.setText(getString(R.string.attackover));
						desc.setTextColor(getResources().getColor(R.color.Orange));
						
						RelativeLayout layout = (RelativeLayout)itemView.findViewById(R.id.rl_selectok);
						// The button is taken as child 0 of rl_selectok, so the item layout must
						// keep it at that index.
						Button button = (Button)layout.getChildAt(0);
						button.setVisibility(View.VISIBLE);	
						button.setText(getString(R.string.lookup));
							
					}else if(elaspTime > action.duration&&162 == action.state)
					{
						Log.e("jdoe", "attack 2 !");
						((TextView)itemView.findViewById(R.id.tv_remaintime)).setVisibility(4);	
						TextView desc = (TextView)itemView.findViewById(R.id.tv_remaintimedesc);
						desc.setText(getString(R.string.WarWillStart));	
						desc.setTextColor(getResources().getColor(R.color.Orange));
						RelativeLayout layout = ((RelativeLayout)itemView.findViewById(R.id.rl_selectok));
						View view = layout.getChildAt(0);
						view.setVisibility(4);
					}else if(elaspTime > action.duration&&189 == action.state)
					{
						Log.e("jdoe", "attack 3 !");
						((TextView)itemView.findViewById(R.id.tv_remaintime)).setVisibility(4);	
						TextView desc = (TextView)itemView.findViewById(R.id.tv_remaintimedesc);
						desc.setText(getString(R.string.TaskBeCanceled));	
						desc.setTextColor(getResources().getColor(R.color.Orange));
						RelativeLayout layout = ((RelativeLayout)itemView.findViewById(R.id.rl_selectok));
						View view = layout.getChildAt(0);
						view.setVisibility(4);
					}else
					{
						long remainedSeconds = (action.duration - elaspTime) / 1000;
						if(remainedSeconds <= 0)
							remainedSeconds =0;
						remainTime.setText(TimeFormatter.format(remainedSeconds));
						Log.e("jdoe", "time...!"+remainedSeconds);
					}
				}else if(action.type == ActionType.MILIACTION_MISSION) {
					// Mission states are tested without an elapsed check. When travel ends, the
					// action becomes 187 and its clock restarts with exploreDuration. For example,
					// with exploreDuration at 600000, this tick shows 600 s and the following
					// ticks count down.
					if(162 == action.state) {
						long remainedSeconds = (action.duration - elaspTime)/1000;
						if(remainedSeconds <= 0) {
							// arrived, start envoying
							remainedSeconds = MiliActionTimes.exploreDuration/1000;
							action.state = 187;
							action.startTime = System.nanoTime()/1000000L;
							action.duration = MiliActionTimes.exploreDuration;
						}
						remainTime.setText(TimeFormatter.format(remainedSeconds));
			
					}else if(187  == action.state) {
						
						TextView placeTv = (TextView)itemView.findViewById(R.id.tv_remaintimedesc);
						placeTv.setText(getString(R.string.envoying));
						
						TextView remainTimeText = (TextView)itemView.findViewById(R.id.tv_remaintime);
						// Once past the end, the state becomes 5 and this tick shows 0; the next
						// tick takes the state 5 branch.
						long diff = (action.duration - (elaspTime));
						if( diff < 0)
						{
							diff = 0;
							action.state = 5;
						}
						remainTimeText.setText(TimeFormatter.format(diff/1000));	
						RelativeLayout layout = ((RelativeLayout)itemView.findViewById(R.id.rl_selectok));
						Button button = (Button)layout.getChildAt(0);
						button.setText(getString(R.string.fuckover));
					}else if(5  == action.state) {
						
						TextView placeTv = (TextView)itemView.findViewById(R.id.tv_remaintimedesc);
						placeTv.setText(getString(R.string.EnvoyWillOver));
						placeTv.setTextColor(getResources().getColor(R.color.Orange));
						TextView remainTimeText = (TextView)itemView.findViewById(R.id.tv_remaintime);
						remainTimeText.setVisibility(4);
						RelativeLayout layout = ((RelativeLayout)itemView.findViewById(R.id.rl_selectok));
						View view = layout.getChildAt(0);
						view.setVisibility(4);
					}else  if(188 == action.state) {
						remainTime.setVisibility(4);
						TextView remainTimeText = (TextView)itemView.findViewById(R.id.tv_remaintimedesc);
						remainTimeText.setText(getString(R.string.envoyover));
						remainTimeText.setTextColor(getResources().getColor(R.color.Orange));
						RelativeLayout layout = ((RelativeLayout)itemView.findViewById(R.id.rl_selectok));
						View view = layout.getChildAt(0);
						view.setVisibility(4);
					}else  if(189 == action.state) {
						TextView placeTv = (TextView)itemView.findViewById(R.id.tv_remaintime);
						placeTv.setVisibility(4);
						TextView remainTimeText = (TextView)itemView.findViewById(R.id.tv_remaintimedesc);
						remainTimeText.setText(getString(R.string.TaskBeCanceled));
						remainTimeText.setTextColor(getResources().getColor(R.color.Orange));
						RelativeLayout layout = ((RelativeLayout)itemView.findViewById(R.id.rl_selectok));
						View view = layout.getChildAt(0);
						view.setVisibility(4);							
					}					
					
				}else if(action.type == ActionType.MILIACTION_DISPATCH) {					
					// Dispatch mirrors the attack branch: display only, with the finished,
					// arriving and cancelled texts shown once elapsed exceeds duration.
					if(elaspTime > action.duration&&action.state == 166)
					{
						TextView placeTv = (TextView)itemView.findViewById(R.id.tv_remaintime);
						placeTv.setVisibility(4);
						TextView remainTimeText = (TextView)itemView.findViewById(R.id.tv_remaintimedesc);
						remainTimeText.setText(getString(R.string.dispatchover));
						remainTimeText.setTextColor(getResources().getColor(R.color.Orange));
						RelativeLayout layout = ((RelativeLayout)itemView.findViewById(R.id.rl_selectok));
						View view = layout.getChildAt(0);
						view.setVisibility(4);		
					}else if(elaspTime > action.duration&&action.state == 162)
					{
						TextView placeTv = (TextView)itemView.findViewById(R.id.tv_remaintime);
						placeTv.setVisibility(4);
						TextView remainTimeText = (TextView)itemView.findViewById(R.id.tv_remaintimedesc);
						remainTimeText.setText(getString(R.string.CorpsWillArrive));
						remainTimeText.setTextColor(getResources().getColor(R.color.Orange));
						RelativeLayout layout = ((RelativeLayout)itemView.findViewById(R.id.rl_selectok));
						View view = layout.getChildAt(0);
						view.setVisibility(4);		
					}else if(elaspTime > action.duration&&action.state == 189)
					{
						TextView placeTv = (TextView)itemView.findViewById(R.id.tv_remaintime);
						placeTv.setVisibility(4);
						TextView remainTimeText = (TextView)itemView.findViewById(R.id.tv_remaintimedesc);
						remainTimeText.setText(getString(R.string.TaskBeCanceled));
						remainTimeText.setTextColor(getResources().getColor(R.color.Orange));
						RelativeLayout layout = ((RelativeLayout)itemView.findViewById(R.id.rl_selectok));
						View view = layout.getChildAt(0);
						view.setVisibility(4);		
					}else
					{
						long remainedSeconds = (action.duration - elaspTime) / 1000;
						if(remainedSeconds <= 0)
							remainedSeconds =0;
						remainTime.setText(TimeFormatter.format(remainedSeconds));
					}
					
				}else if(action.type == ActionType.MILIACTION_EXPLORE){	
					
					// On arrival the state becomes 179 with duration 0, so the exploring count
					// starts from 0 s.
					if(162 == action.state) {				
						long remainedSeconds = (action.duration - elaspTime)/1000;
						if(remainedSeconds <= 0) {
							// arrived, start exploring
							remainedSeconds = 0;
							action.state = 179;
							action.startTime = System.nanoTime()/1000000L;
							action.duration = 0;
						}
						remainTime.setText(TimeFormatter.format(remainedSeconds));
			
					}else if(179  == action.state) {
						
						TextView placeTv = (TextView)itemView.findViewById(R.id.tv_remaintimedesc);
						placeTv.setText(getString(R.string.exploring));
						
						TextView remainTimeText = (TextView)itemView.findViewById(R.id.tv_remaintime);
						// Counts up. With exploreDuration at 600000 and 250400 ms elapsed, the row
						// shows 250 s; at or past exploreDuration the value caps and the state
						// moves to 5.
						long diff = (elaspTime + action.duration);
						if( diff >= MiliActionTimes.exploreDuration)
						{
							diff = MiliActionTimes.exploreDuration;
							action.state = 5;
						}
						remainTimeText.setText(TimeFormatter.format(diff/1000));	
						RelativeLayout layout = ((RelativeLayout)itemView.findViewById(R.id.rl_selectok));
						Button button = (Button)layout.getChildAt(0);
						button.setText(getString(R.string.fuckover));
					}else if(5  == action.state) {
						
						TextView placeTv = (TextView)itemView.findViewById(R.id.tv_remaintimedesc);
						placeTv.setText(getString(R.string.ExploreWillOver));
						placeTv.setTextColor(getResources().getColor(R.color.Orange));
						TextView remainTimeText = (TextView)itemView.findViewById(R.id.tv_remaintime);
						remainTimeText.setVisibility(4);
						RelativeLayout layout = ((RelativeLayout)itemView.findViewById(R.id.rl_selectok));
						View view = layout.getChildAt(0);
						view.setVisibility(4);
					}else  if(180 == action.state) {
						remainTime.setVisibility(4);
						TextView remainTimeText = (TextView)itemView.findViewById(R.id.tv_remaintimedesc);
						remainTimeText.setText(getString(R.string.exploreover));
						remainTimeText.setTextColor(getResources().getColor(R.color.Orange));
						RelativeLayout layout = ((RelativeLayout)itemView.findViewById(R.id.rl_selectok));
						// For a finished explore the whole button container is hidden, not just
						// its first child.
						layout.setVisibility(4);
					}else  if(189 == action.state) {
						TextView placeTv = (TextView)itemView.findViewById(R.id.tv_remaintime);
						placeTv.setVisibility(4);
						TextView remainTimeText = (TextView)itemView.findViewById(R.id.tv_remaintimedesc);
						remainTimeText.setText(getString(R.string.TaskBeCanceled));
						remainTimeText.setTextColor(getResources().getColor(R.color.Orange));
						RelativeLayout layout = ((RelativeLayout)itemView.findViewById(R.id.rl_selectok));
						View view = layout.getChildAt(0);
						view.setVisibility(4);							
					}
				}
			}			
		}
		// For incoming attacks, 194 past its end shows attack-over and a visible lookup button (0
		// is View.VISIBLE). 192 past its end shows war-will-start and hides the button. Any other
		// case keeps counting down.
		for(int i=0;i<beAttackedList.size();i++) {
			long index = beAttackedList.get(i).id;
			View itemView = findActionView(index);
			TextView remainTime = (TextView)itemView.findViewById(R.id.tv_remaintime);
			BeAttackedAction action = beAttackedMap.get(index);
			if(remainTime != null) {
				long elaspTime = now - action.startTime;
				
				if(elaspTime > action.duration&&194 == action.state)
				{					
					((TextView)itemView.findViewById(R.id.tv_remaintime)).setVisibility(4);	
					TextView desc = (TextView)itemView.findViewById(R.id.tv_remaintimedesc);
					desc.setText(getString(R.string.attackover));
					desc.setTextColor(getResources().getColor(R.color.Orange));
					
					RelativeLayout layout = ((RelativeLayout)itemView.findViewById(R.id.rl_selectok));
					Button button = (Button)layout.getChildAt(0);
					button.setText(getString(R.string.lookup));
					button.setVisibility(0);
				}else if(elaspTime > action.duration&&192 == action.state)
				{
					((TextView)itemView.findViewById(R.id.tv_remaintime)).setVisibility(4);	
					TextView desc = (TextView)itemView.findViewById(R.id.tv_remaintimedesc);
					desc.setText(getString(R.string.WarWillStart));	
					desc.setTextColor(getResources().getColor(R.color.Orange));
					RelativeLayout layout = ((RelativeLayout)itemView.findViewById(R.id.rl_selectok));
					View view = layout.getChildAt(0);
					view.setVisibility(4);
				}else
				{
					long remainedSeconds = (action.duration - elaspTime) / 1000;
					if(remainedSeconds <= 0)
						remainedSeconds =0;
					remainTime.setText(TimeFormatter.format(remainedSeconds));
				}
			}
		}
	}
	/**
	 * Marks an own action cancelled with duration 0, so the next tick shows the cancelled text.
	 * Unknown ids and incoming attacks are left alone.
	 */
	protected void cancelAction(long resultId) {
		AttackRequest action = actionMap.get(resultId);
		if(action != null) {
						
			action.state = 189;
			action.startTime = System.nanoTime()/1000000L;
			action.duration = 0;
			
		}
	}
	/**
	 * Builds one row per incoming attack in the same item layout used for own actions. The button
	 * starts invisible, and only the 194 branch of updateRemainTimes shows it again.
	 */
	protected void addBeAttackedViews(LinearLayout parentLayout) {
		
		LayoutInflater inflater =  (LayoutInflater)getLayoutInflater();
		View itemView = null;
		
		long now = System.nanoTime()/1000000L;
		for(int i = 0;i < beAttackedList.size();i++)
		{
			BeAttackedAction action = beAttackedList.get(i);
			itemView = (View)inflater.inflate(R.layout.miliaction_item,null);
			TextView type = (TextView)itemView.findViewById(R.id.tv_actiontype);
			// The title is the beattackTitle format string with the attacker's name filled in.
			type.setText(String.format(getString(R.string.beattackTitle),action.attackerName));
			
			Button button = (Button)itemView.findViewById(R.id.btn_selectok);
			button.setTag(action.id+1L);
			button.setVisibility(4);
			TextView t = (TextView)itemView.findViewById(R.id.tv_target);
			t.setText("");
			
			TextView miliDescText = (TextView)itemView.findViewById(R.id.tv_miliDesc);
			String from = action.fromName;
			String fromstr = "("+(int)action.fromPos.x+","+(int)action.fromPos.y+")";
			
			String tostr = "";
			// target.state is read here as a tile type. For a type that getTerrainName does not
			// map, the target text starts with null.
			int type1 = action.target.state;
			// cities show their name, other terrain its type
			if(7 == type1||
					8 == type1) {
				tostr = action.target.leaderName;				
			}else {
				tostr = getTerrainName(type1);
			}
			// Target coordinates come from target.storage, truncated to int like the source
			// position.
			tostr += "("+(int)action.target.storage.x+","+(int)action.target.storage.y+")";
												
			String str = from+fromstr+"-->"+tostr;
			miliDescText.setTextColor(getResources().getColor(R.color.Orange));
			miliDescText.setText(str);
			
			for(int j = 0;j < action.troops.getItemCount();j++)
			{
				InventoryItem item = action.troops.getItemAt(j);
				
				if(item.id == 0)
					((TextView)itemView.findViewById(R.id.tv_footmannums)).setText(Integer.toString(item.amount));
				else if(2 == item.id)
					((TextView)itemView.findViewById(R.id.tv_arrowmannums)).setText(Integer.toString(item.amount));
				else if(1 == item.id)
					((TextView)itemView.findViewById(R.id.tv_cavalrymannums)).setText(Integer.toString(item.amount));
				else if(3 == item.id)
					((TextView)itemView.findViewById(R.id.tv_tanknums)).setText(Integer.toString(item.amount));
			}
			TextView remainTime = (TextView)itemView.findViewById(R.id.tv_remaintime);
			long elapseTime = now - action.startTime;
			long remainedSeconds = (action.duration - elapseTime)/1000;
			if(remainedSeconds <= 0)
				remainedSeconds = 0;
			String timeString = TimeFormatter.format(remainedSeconds);
			remainTime.setText(timeString);

			itemView.setTag(action.id);
			parentLayout.addView(itemView);
		}
		
	}
	/**
	 * Searches the list's direct children in order and returns the first row whose Long tag equals
	 * the id, or null when none matches. Every child must carry a Long tag, because a null tag
	 * would fail to unbox.
	 */
	protected View findActionView(long entityId) {
		LinearLayout parentLayout = (LinearLayout)findViewById(R.id.ll_miliactionlist);
		
		for(int i = 0;i < parentLayout.getChildCount();i++)
		{
			View itemView = parentLayout.getChildAt(i);
			if(entityId == (Long)itemView.getTag())
				return itemView;
		}
		return null;
		
	}
	/**
	 * Stops the per-second task and the network replies first, then tells GuiderManager this
	 * guider is closed. Finally it finishes the activity through the static instance and clears
	 * that instance.
	 */
	public void closeGuider() {
		GameManager.getInstance().getTimerManager().cancel("militaryaction");
		MessageSender.removeListener(this);
		GuiderManager.getInstance().closeGuider("MiliActionGuider");
		MiliActionGuider.instance.finish();
		MiliActionGuider.instance = null;
	}
	/**
	 * Does no UI work itself; it only posts what 5 to the handler.
	 */
	@Override
	public void requestRefresh() {
		Message msg = handler.obtainMessage();
		msg.what = 5;
		handler.sendMessage(msg);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(resultCode)
		{
			default:
				return;
		}	
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		// Null when the intent carries no StartGuideParam extra.
		startParam = (GuideParam)getIntent().getSerializableExtra("StartGuideParam");
		setContentView(R.layout.layout_miliaction);
		MiliActionGuider.instance = this;		
		closeButton = (Button)findViewById(R.id.btn_close);
		refreshActionList();
		MessageSender.addListener(this);
		refreshThread = new RefreshThread(this);
		refreshThread.start();	
		
	}	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key stops the timer and replies and clears instance. The superclass call
		// then handles the key.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			// 0 is Activity.RESULT_CANCELED. Unlike closeGuider, this path neither notifies
			// GuiderManager nor calls finish itself.
			setResult(0,null);
			GameManager.getInstance().getTimerManager().cancel("militaryaction");
			MessageSender.removeListener(this);
			MiliActionGuider.instance = null;
		}
		return super.onKeyDown(keyCode, event);
	}
}
