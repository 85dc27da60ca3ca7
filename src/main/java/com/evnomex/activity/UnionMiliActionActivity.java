/*
 * Shows the alliance's marches as one list: first its own attack and reinforce actions, then
 * actions against it, with each row giving the target, troop counts and a countdown.
 * populateActions copies both kinds from the SpeedupManager into lists, which keep their order,
 * and into maps keyed by action id, which serve lookups. It inflates one row per action, tags each
 * row with its id and starts a one-second timer named "unionmilitaryaction". updateRemainingTimes
 * later finds rows by that tag and redraws each countdown or end-state text. Network replies come
 * through handleMessage, whose handlers mark an action finished or cancelled by resetting its
 * start time, duration and state, so the next redraw shows the end state.
 */
package com.evnomex.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnomex.Game;
import com.evnomex.data.ConfigManager;
import com.evnomex.game.ActionRequest;
import com.evnomex.game.ActionType;
import com.evnomex.game.AppState;
import com.evnomex.game.SpeedupManager;
import com.evnomex.game.CountdownTask;
import com.evnomex.game.GameManager;
import com.evnomex.game.InventoryItem;
import com.evnomex.game.PlayerInfo;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.UnionBeAttackedAction;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.AckPacket;
import com.evnomex.proto.ActionResult2;
import com.evnomex.proto.ItemPacket;
import com.evnomex.proto.ListResultMessage;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.PacketFactoryBuilder;
import com.evnomex.proto.PacketFactory;
import com.evnomex.proto.PositionChangeType;
import com.evnomex.proto.RequestType;
import com.evnomex.battle.BattleScene;
import com.evnomex_8849.hszg.R;

import app.util.LongKeyMap;
import app.util.TimeFormatter;

import java.util.ArrayList;

/**
 * Acts as the RefreshListener given to its CountdownTask and as the MessageHandler registered with
 * MessageSender.
 */
public class UnionMiliActionActivity extends BaseActivity implements RefreshListener,MessageHandler{
	/**
	 * Own actions by id, refilled together with actionList in populateActions, so an id found here
	 * is one that has a row in the list.
	 */
	LongKeyMap<com.evnomex.game.ActionRequest> unitActions = new LongKeyMap<com.evnomex.game.ActionRequest>();
	/**
	 * Own actions in the order the SpeedupManager returns them; both row building and the per-tick
	 * redraw walk this list.
	 */
	private ArrayList<ActionRequest> actionList = new ArrayList<ActionRequest>();
	/**
	 * Actions against the alliance by id; the reply handlers check this map to tell incoming
	 * actions from own ones.
	 */
	private LongKeyMap<UnionBeAttackedAction> beingAttackedMap = new LongKeyMap<UnionBeAttackedAction>();
	private ArrayList<UnionBeAttackedAction> beingAttackedList = new ArrayList<UnionBeAttackedAction>();
	
	/**
	 * Receives the message with what 5 that requestRefresh posts.
	 */
	private UnionMiliActionHandler uiHandler = new UnionMiliActionHandler(this);
	/**
	 * handleVarResult acts only on a reply whose head id equals this value; it starts at 0.
	 */
	long pendingVarId = 0;
	/**
	 * Built once by showRecallDialog and then reused; onDestroy dismisses it.
	 */
	protected Dialog recallDialog;
	/**
	 * Set when the recall dialog is first built and not recomputed when that dialog is shown
	 * again.
	 */
	int goldBalance=0;
	int recallCost=0;
	LinearLayout actionListLayout = null;
	
	/**
	 * Finishes the screen only for a successful reply (code 0) whose change type is PC_DISMISS;
	 * any other reply is ignored here. Unregistering first means a finishing activity gets no
	 * further replies.
	 */
	private void handleDismissResponse(ActionResult2 result,int resultCode){
		if((result != null)&&(resultCode==0)){
			if( result.getChangeType() == PositionChangeType.PC_DISMISS )
			{
				MessageSender.removeListener(this);
				setResult(RESULT_CANCELED, null);
				finish();
			}		
		}		
	}
	
	/**
	 * Scans only the direct children and compares each row's Long tag with actionId, returning
	 * null when no row matches. Every child must carry a Long tag, as the rows built here do, or
	 * the cast or unboxing throws.
	 */
	protected View findItemView(long actionId,LinearLayout parentLayout){
		View targetView = null;
		for(int i=0; i<parentLayout.getChildCount();i++)
		{
			View actionItem = parentLayout.getChildAt(i);
			long itemid   = (Long) actionItem.getTag();
			if(actionId == itemid){
				targetView = actionItem;
				break;
			}
		}
		return targetView;
	}
	
	/**
	 * The first call builds and shows the dialog; later calls only reshow it, so its cost and
	 * balance text stays as computed at the first build.
	 */
	public void showRecallDialog(){
		if( recallDialog == null )
		{

			recallDialog = new Dialog(this, R.style.comdialog);

			LayoutInflater inf = this.getLayoutInflater();
			View recallView = inf.inflate(R.layout.unionrecall, null);

			Button closeDialogButton = (Button) recallView.findViewById(R.id.btn_closeDialog);
			closeDialogButton.setOnClickListener(new CloseDialogClickListener(recallDialog));
			
			// The recall cost is the amount of entry 2 in the consume config.
			recallCost = ConfigManager.getInstance().getConsumeConfig(false).get(2).amount;
			
			TextView recallCostTip = (TextView)recallView.findViewById(R.id.RecallConsumeTips);
			// Each placeholder is swapped with String.replace, not formatted, and the middle value
			// sits inside a font tag so that Html.fromHtml colours only the number.
			String message1="%1$b<font color='#FFAE00'>%2$b</font>%3$b".replace("%1$b", getString(R.string.RecallConsumeTip1));
			message1 = message1.replace("%2$b", Integer.toString(recallCost));
			message1 = message1.replace("%3$b",getString(R.string.GoldLabel) );		
			recallCostTip.setText(Html.fromHtml(message1));

			
			ResourceCost resourceStock = new ResourceCost();
			// the alliance's gold (its stock, as the player's marches screen reads it) pays the recall
			GameManager.getInstance().getResourceStore().copyTo(resourceStock);
	        // The cast to int drops any fractional part of the stored gold.
	        goldBalance = (int) resourceStock.gold;
	        
	        TextView accountSurplusTip = (TextView)recallView.findViewById(R.id.AccountSurplusTips);
	        String message = "%1$b<font color='#FFAE00'>%2$b</font>%3$b".replace("%1$b", getString(R.string.AccountSurplusTip1));
	        message = message.replace("%2$b",Integer.toString(goldBalance));
	        message = message.replace("%3$b",getString(R.string.GoldLabel) );
	        accountSurplusTip.setText(Html.fromHtml(message)); 
	        
	        Button recallOkButton = (Button) recallView.findViewById(R.id.btn_recallOk);
	        recallOkButton.setOnClickListener(new MiliRecallClickListener(this));
	        
	        Button recallCancelButton = (Button) recallView.findViewById(R.id.btn_recallCancel);
	        recallCancelButton.setOnClickListener(new CloseDialogClickListener(recallDialog));
	      
			
			recallDialog.setOnDismissListener(new DialogDismissListener(this));

			recallDialog.setContentView(recallView); 
			recallDialog.show();
		}
		else if (!recallDialog.isShowing())
		{
			recallDialog.show();
		}		
	}
	
	/**
	 * Forces an action to its end by setting startTime to now and duration to 0, so on the next
	 * redraw elapsed time exceeds duration and the end text for state 178 (own) or 194 (incoming)
	 * is shown. Own actions are checked first, and an id found in neither map is ignored.
	 */
	protected void markActionFinished(long actionId){
		if( unitActions.containsKey(actionId) ){
			ActionRequest ari = unitActions.get(actionId);
			// nanoTime divided by 1,000,000 gives milliseconds on a monotonic clock, the same
			// scale the row builders and updateRemainingTimes use when subtracting startTime.
			ari.startTime = System.nanoTime()/1000000;
			ari.duration = 0;
			ari.state = 178;			
		}
		else if( beingAttackedMap.containsKey(actionId) ){
			UnionBeAttackedAction uba = beingAttackedMap.get(actionId);
			uba.startTime = System.nanoTime()/1000000;
			uba.duration = 0;
			uba.state = 194; 
		}		
	}
	
	/**
	 * Rebuilds the whole list from the SpeedupManager. When neither kind has any actions it
	 * returns early, so the current rows stay and no timer is started.
	 */
	protected void populateActions(LinearLayout actionListView){
		final SpeedupManager bq = GameManager.getInstance().getSpeedupManager(); 
	
		if( bq.getOwnActionCount() <= 0 && bq.getAttackedActionCount()<=0 )
		{
			return;
		}
		
		if( actionListView.getChildCount() > 0 )
		{
			// Old rows are removed before the refill so that findItemView sees only rows for the
			// current ids.
			actionListView.removeAllViews();
		}
		
		if( bq.getOwnActionCount() > 0 ){ //队伍
			//显示列表
			actionList.clear();
			// List and map are cleared and refilled together, so the map always matches the list
			// the rows are built from.
			unitActions.clear();
			
			bq.getOwnActions(actionList);		
			for( int i = 0; i < actionList.size(); ++ i )
			{
				ActionRequest ai = actionList.get(i);
				unitActions.put(ai.id, ai);
			}	
			addOwnActions(actionListView);
		}
		
		if( bq.getAttackedActionCount() > 0 ){ //被攻击
			//显示列表
			beingAttackedList.clear();
			beingAttackedMap.clear();
			
			bq.getAttackedActions(beingAttackedList);
			for( int i = 0; i < beingAttackedList.size(); ++ i )
			{
				UnionBeAttackedAction uba = beingAttackedList.get(i);
				beingAttackedMap.put(uba.id, uba);
			}		
			// Incoming rows are added after own rows, below them in the same container.
			addIncomingActions(actionListView);
		}			
        
		//每秒更新下时间
		GameManager.getInstance().getTimerManager().schedule("unionmilitaryaction", new CountdownTask(this), 1000, 1000);		
	}
	
	/**
	 * Plain confirmation dialog whose positive button is labelled chargeTitle; both button
	 * listeners are given this activity.
	 */
	public void showMessageDialog(final String message){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.icon);
		builder.setTitle(R.string.tips);
		builder.setMessage(message);
		builder.setPositiveButton(R.string.chargeTitle, new ChargeConfirmListener(this));
		builder.setNegativeButton(R.string.cancel, new ChargeCancelListener(this));
		builder.show();		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK does anything: if the game's current screen is a BattleScene, that screen
		// is finished.
		switch (resultCode) {
		case RESULT_OK: 
			if( Game.getInstance().getCurrentScreen() instanceof BattleScene ) 
			{
				Game.getInstance().finishScreen();
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When AppState.ready is false the activity finishes at once, with no content view, rows,
		// timer or listener.
		if( !AppState.ready )  
		{
			this.finish();
		}else {

			this.setContentView(R.layout.layout_unionmiliaction);

			Button help = (Button) this.findViewById(R.id.btn_help);
			help.setOnClickListener(new HelpClickListener4(this, R.string.unionMiliActionHelp));

			Button closeButton = (Button) this.findViewById(R.id.btn_close);
			closeButton.setOnClickListener(new CloseClickListener3(this));	 
			actionListLayout = (LinearLayout)findViewById(R.id.ll_miliactionlist);
			// Rows and maps are filled before registering, so the first replies handled can
			// already find their action ids.
			populateActions(actionListLayout);
			
			MessageSender.addListener(this);		
		} 
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the timer stops redraws against views of a destroyed activity.
		GameManager.getInstance().getTimerManager().cancel("unionmilitaryaction");
		MessageSender.removeListener(this);
		if( this.recallDialog != null )
		{
			this.recallDialog.dismiss();
		}
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 61441:
			// For 61441, only a nonzero arg2 together with arg1 2028 goes to checkSendFailure.
			if( msg.arg2 != 0  && 2028 == msg.arg1 ){
				return checkSendFailure();
			}
			break;
		case 61442:
			if( 15 == msg.arg1 ){
				return handleBattleListResult((ItemPacket)msg.obj,msg.arg2);
			}else if( 2028 == msg.arg1 ){
				return handleVarResult((NetResponse)msg.obj,msg.arg2);
			}else if( 2043 == msg.arg1 ){
				return handleReinforceResult((ListResultMessage)msg.obj,msg.arg2);
			}else if(2613 == msg.arg1) {
				return handleBattleNotify((AckPacket)msg.obj,msg.arg2);				
			}else if(2501 == msg.arg1) {
				// This case does not return, so the dismiss reply also reaches handleGameMessage
				// and the method returns false.
				handleDismissResponse((ActionResult2)msg.obj,msg.arg2);
			}					
			// Any 61442 message whose arg1 matched none of the returning cases ends up here.
			handleGameMessage(msg);
			break;
		case 61446:
			if( 2028 == msg.arg1 ){
				// For 61446, only arg1 2028 is handled, through checkNetTimeout.
				return checkNetTimeout();
			}
			break;
		default:
			break;
		}
		return false;
	}
	
	/**
	 * Dismisses the network dialog for every reply. On success it looks up the reply's head id
	 * among own actions and marks it finished only if it is a reinforce action; an unknown id or
	 * another type changes nothing. It returns true in every case.
	 */
	protected boolean handleReinforceResult(ListResultMessage reinforceResult,int resultCode){
		dismissNetDialog();
		if( resultCode != 0 || reinforceResult == null ){			
			return true;			
		}
		long actionId = reinforceResult.getHead().getId();
		ActionRequest ari = unitActions.get(actionId);
		if(ari != null&&ActionType.MILIACTION_UNION_REINFORCE == ari.type){
			markActionFinished(actionId);
			return true;	
		}		
		return true;
	}
	
	/**
	 * On a successful reply about pendingVarId it marks that action cancelled and then sends an
	 * AL_GET_VAR_DAT request with the same id. A failed reply shows the error for its result
	 * number. A null reply only closes the dialog. It always returns true.
	 */
	protected boolean handleVarResult(NetResponse varResult,int resultCode){
		dismissNetDialog();
		if( varResult != null && resultCode == 0 ){
			if( varResult.getHead().getId() == pendingVarId )
			{
				markActionCancelled(pendingVarId);
				// Request the action's updated data
				PacketFactoryBuilder packetBuilder = PacketFactory.newBuilder();
				MessageBuilder msgBuilder = MessageBuilderFactory.newBuilder();
				msgBuilder.setType(RequestType.AL_GET_VAR_DAT);
				msgBuilder.setId(pendingVarId);
				packetBuilder.setRequest(msgBuilder);
				MessageSender.sendPacket(packetBuilder.build());
			}
		}
		else if( varResult != null )
		{
			showErrorByCode(varResult.getResult().getNumber());
		}
		return true;
	}
	
	/**
	 * Reacts only to cmd 9, the battle end notice: any action id known in either map is marked
	 * finished. handleBattleListResult, unlike this, finishes own actions only if they are
	 * attacks.
	 */
	protected boolean handleBattleNotify(AckPacket ack,int resultCode){
		if( resultCode != 0 || ack == null ){			
			return true;
		}
		
		int cmd = ack.getCmd().getNumber();
		switch( cmd )
		{
		case 9:
			long actionId = ack.getBattleEndNotify().getActionId();
			if( unitActions.containsKey(actionId) ||  beingAttackedMap.containsKey(actionId)){
				markActionFinished(actionId);
			}
			break;			
		default:
			break;
		}
		return true;
	}
	
	/**
	 * Walks every ack in the packet. For cmd 9, an own action is marked finished only if its type
	 * is attack, while an incoming action is finished for any type. Other commands are skipped. A
	 * bad code or null packet is ignored but still counts as handled.
	 */
	protected boolean handleBattleListResult(ItemPacket itemPackage,int resultCode){
		if( resultCode != 0 || itemPackage == null ){
			return true;
		}
		for(int index=0;index<itemPackage.getAckCount();index++)
		{
			AckPacket ack = itemPackage.getAck(index);
			int cmd = ack.getCmd().getNumber();
			switch( cmd )
			{
			case 9:
				long actionId = ack.getBattleEndNotify().getActionId();
				if( unitActions.containsKey(actionId) ){
					ActionRequest ari = unitActions.get(actionId);
					if(ari.type == ActionType.MILIACTION_UNION_ATTACK ){
						markActionFinished(actionId);
					}	
				}
				else if(beingAttackedMap.containsKey(actionId)){
					markActionFinished(actionId);
				}
				break;			
			default:
				break;
			}			
		}
		return true;
	}
	
	/**
	 * Uses the same reset as markActionFinished but sets state 190, so the next redraw shows
	 * TaskBeCanceled. An id not in unitActions, including an incoming action, is ignored.
	 */
	protected void markActionCancelled(long actionId){
		ActionRequest ari = unitActions.get(actionId);
		if( ari != null )
		{
			ari.startTime = System.nanoTime()/1000000;
			ari.duration = 0;
			ari.state = 190;
		}
	}
	
	/**
	 * Builds one row per own action, taking every countdown from a single time snapshot.
	 */
	protected void addOwnActions(LinearLayout actionListView){
		LayoutInflater inf = getLayoutInflater();
		
		long currentTime = System.nanoTime()/1000000;		
		for(int r=0; r<actionList.size(); r++){
			ActionRequest ari = actionList.get(r);
			View actionItem = inf.inflate(R.layout.unionmiliaction_item,null);
			Button selectButton = (Button)actionItem.findViewById(R.id.btn_selectok);
			// The button's tag is the id plus one, while the row itself is tagged with the plain
			// id.
			selectButton.setTag(ari.id+1);
			TextView titleTextView = (TextView)actionItem.findViewById(R.id.tv_actiontype);
			
		    PlayerInfo cPlayer = GameManager.getInstance().getPlayerInfo();
			if( ActionType.MILIACTION_UNION_ATTACK == ari.type ){
				titleTextView.setText(getString(R.string.attack));
				selectButton.setOnClickListener(new MiliActionTagClickListener(this));
				// This condition is true only when unionRank is 1, so only that rank hides the
				// button.
				if(cPlayer.unionRank != 3 && cPlayer.unionRank != 2 && cPlayer.unionRank == 1){
					selectButton.setVisibility(View.INVISIBLE);
				}				
			}else if( ActionType.MILIACTION_UNION_REINFORCE == ari.type ){
				titleTextView.setText(getString(R.string.reinforce));
				selectButton.setOnClickListener(new MiliActionTagClickListener(this));
				if(cPlayer.unionRank != 3 && cPlayer.unionRank != 2 && cPlayer.unionRank == 1){
					selectButton.setVisibility(View.INVISIBLE);
				}
			}
			TextView desTextView = (TextView)actionItem.findViewById(R.id.tv_target);
			// The city attacked or reinforced: the attack and reinforce screens and the syncs all fill targetId.
			int spotId    = (int) ari.targetId;
			// The city name comes from the city configs fetched with get(spotId); the cast to int
			// keeps only the low 32 bits of targetId.
			desTextView.setText(ConfigManager.getInstance().getCityConfigs(false).get(spotId).name);
			
			// Troop ids 0 to 3 each fill one count field; any other id is skipped, and an unfilled
			// field keeps its text from the layout.
			for( int k = 0; k < ari.troops.getItemCount(); ++ k )
			{
				InventoryItem item = ari.troops.getItemAt(k);
				if(item.id == 0){//footman
					TextView foortmantextView = (TextView)actionItem.findViewById(R.id.tv_footmannums);
					foortmantextView.setText(Integer.toString(item.amount));
				}else if( 2 == item.id ){//archer
					TextView infantrytextView = (TextView)actionItem.findViewById(R.id.tv_arrowmannums);
					infantrytextView.setText(Integer.toString(item.amount));		
				}else if( 1 == item.id ){//Cavalry
					TextView cavalrytextView = (TextView)actionItem.findViewById(R.id.tv_cavalrymannums);
					cavalrytextView.setText(Integer.toString(item.amount));
				}
				else if( 3 == item.id ){//Tank
					TextView cavalrytextView = (TextView)actionItem.findViewById(R.id.tv_tanknums);
					cavalrytextView.setText(Integer.toString(item.amount));
				}
			}
			
			TextView ntextView = (TextView)actionItem.findViewById(R.id.tv_remaintime);
			long totalUsedTime =  (currentTime - ari.startTime) ;
			// Example: an action started 30,000 ms ago with duration 90,000 ms gives (90,000 −
			// 30,000) / 1000 = 60 s. Integer division truncates, so 59,999 ms left shows 59, and
			// an overdue action is clamped to 0.
			long remainingTime = (ari.duration - totalUsedTime)/1000;
			if(remainingTime<=0){
				remainingTime = 0;
			}
			String remaining = TimeFormatter.format(remainingTime);
			ntextView.setText(remaining);
			
			// This tag is what findItemView matches to map an action id back to its row.
			actionItem.setTag(Long.valueOf(ari.id));
			actionListView.addView(actionItem);
		}
	}
	
	/**
	 * Builds incoming rows with the same layout: the title is formatted with the attacker's name
	 * and the target text with the target's name. The button starts hidden; updateRemainingTimes
	 * shows it with lookup text once the attack has finished.
	 */
	protected void addIncomingActions(LinearLayout actionListView){
		LayoutInflater inf = getLayoutInflater();
		
		long currentTime = System.nanoTime()/1000000;
		for(int i=0; i<beingAttackedList.size(); i++){
			UnionBeAttackedAction ari = beingAttackedList.get(i);
			View actionItem = inf.inflate(R.layout.unionmiliaction_item, null);
			TextView titleTextView = (TextView)actionItem.findViewById(R.id.tv_actiontype);
			titleTextView.setText(String.format(getString(R.string.beattackTitle),ari.attackerName));
			Button selectButton = (Button)actionItem.findViewById(R.id.btn_selectok);
			selectButton.setTag(ari.id+1);
			selectButton.setOnClickListener(new MiliActionItemClickListener(this));			
			selectButton.setVisibility(View.INVISIBLE);
			
			TextView desTextView = (TextView)actionItem.findViewById(R.id.tv_target);
			String battleSide = String.format(getString(R.string.battleSiteDesc), ari.targetName);
			desTextView.setText(battleSide);
			
			for( int k = 0; k < ari.troops.getItemCount(); ++ k )
			{
				InventoryItem item = ari.troops.getItemAt(k);
				//foot
				if(item.id == 0){
					TextView foortmantextView = (TextView)actionItem.findViewById(R.id.tv_footmannums);
					foortmantextView.setText(Integer.toString(item.amount));
				//bow
				}else if( 2 == item.id ){
					TextView infantrytextView = (TextView)actionItem.findViewById(R.id.tv_arrowmannums);
					infantrytextView.setText(Integer.toString(item.amount));		
				//cavalry
				}else if( 1 == item.id ){
					TextView cavalrytextView = (TextView)actionItem.findViewById(R.id.tv_cavalrymannums);
					cavalrytextView.setText(Integer.toString(item.amount));
				}
				else if( 3 == item.id ){//Tank
					TextView cavalrytextView = (TextView)actionItem.findViewById(R.id.tv_tanknums);
					cavalrytextView.setText(Integer.toString(item.amount));
				}
			}
			
			//Remaining time
			TextView ntextView = (TextView)actionItem.findViewById(R.id.tv_remaintime);
			
			long totalUsedTime =  (currentTime - ari.startTime);
			long remainingTime = (ari.duration - totalUsedTime)/1000;
			if(remainingTime<=0){
				remainingTime = 0;
			}
			String remaining = TimeFormatter.format(remainingTime);
			ntextView.setText(remaining);
			
			actionItem.setTag(Long.valueOf(ari.id));
			actionListView.addView(actionItem);			
		}
	}
	
	/**
	 * Called on each tick to redraw every row. End-state text replaces the countdown only when
	 * elapsed time strictly exceeds duration and the state is one of those listed. Otherwise the
	 * clamped countdown is redrawn. A countdown hidden by an end state is never shown again.
	 */
	protected void updateRemainingTimes(LinearLayout actionListView){
		long currentTime = System.nanoTime()/1000000;
		long totalUsedTime = 0;
		
		for(int i=0; i<actionList.size(); i++){
			long  actionId = actionList.get(i).id;
			// findItemView returns null when no row has this id, and the next line uses that
			// result directly, so every id in actionList must have a row, as populateActions
			// provides.
			View  actionItem = findItemView(actionId,actionListView);
			TextView ntextView = (TextView)actionItem.findViewById(R.id.tv_remaintime);			
			ActionRequest ari = unitActions.get(actionId);
			if(ntextView!=null){
				totalUsedTime =  (currentTime - ari.startTime);
				if(ari.type == ActionType.MILIACTION_UNION_ATTACK){
					// State 178 is what markActionFinished sets: the attack row shows attackover,
					// and its button is relabelled lookup and made visible.
					if(totalUsedTime > ari.duration && 178 == ari.state){	
						((TextView)actionItem.findViewById(R.id.tv_remaintime)).setVisibility(View.INVISIBLE);
						TextView tipTextView = (TextView)actionItem.findViewById(R.id.tv_remaintimedesc);
						tipTextView.setText(getString(R.string.attackover));
						tipTextView.setTextColor(getResources().getColor(R.color.Orange));
						RelativeLayout actionLayout = (RelativeLayout)actionItem.findViewById(R.id.rl_selectok);
						Button actionBtn = (Button)actionLayout.getChildAt(0);
						actionBtn.setText(getString(R.string.lookup));
						actionBtn.setVisibility(View.VISIBLE);
					}else if(totalUsedTime > ari.duration && 191 == ari.state){	
						((TextView)actionItem.findViewById(R.id.tv_remaintime)).setVisibility(View.INVISIBLE);
						TextView tipTextView = (TextView)actionItem.findViewById(R.id.tv_remaintimedesc);
						tipTextView.setText(getString(R.string.WarWillStart));
						tipTextView.setTextColor(getResources().getColor(R.color.Orange));
						RelativeLayout actionLayout = (RelativeLayout)actionItem.findViewById(R.id.rl_selectok);
						Button actionBtn = (Button)actionLayout.getChildAt(0);
						actionBtn.setVisibility(View.INVISIBLE);
					}else if(totalUsedTime > ari.duration && 190 == ari.state){	
						((TextView)actionItem.findViewById(R.id.tv_remaintime)).setVisibility(View.INVISIBLE);
						TextView tipTextView = (TextView)actionItem.findViewById(R.id.tv_remaintimedesc);
						tipTextView.setText(getString(R.string.TaskBeCanceled));
						tipTextView.setTextColor(getResources().getColor(R.color.Orange));
						RelativeLayout actionLayout = (RelativeLayout)actionItem.findViewById(R.id.rl_selectok);
						Button actionBtn = (Button)actionLayout.getChildAt(0);
						actionBtn.setVisibility(View.INVISIBLE);
					}
					else{
						// Any other state, or an action still inside its duration, gets the
						// countdown clamped at 0.
						long remainingTime = (ari.duration - totalUsedTime)/1000;
						if(remainingTime<=0){
							remainingTime = 0;
						}
						String remaining = TimeFormatter.format(remainingTime);
						ntextView.setText(remaining);
					}
				}else if(ari.type == ActionType.MILIACTION_UNION_REINFORCE){
					// Reinforce rows follow the attack branches, except that the finished text is
					// actionover and the button stays hidden.
					if(totalUsedTime > ari.duration && 178 == ari.state){	
						((TextView)actionItem.findViewById(R.id.tv_remaintime)).setVisibility(View.INVISIBLE);
						TextView tipTextView = (TextView)actionItem.findViewById(R.id.tv_remaintimedesc);
						tipTextView.setText(getString(R.string.actionover));
						tipTextView.setTextColor(getResources().getColor(R.color.Orange));
						RelativeLayout actionLayout = (RelativeLayout)actionItem.findViewById(R.id.rl_selectok);
						Button actionBtn = (Button)actionLayout.getChildAt(0);
						actionBtn.setVisibility(View.INVISIBLE);
					}else if(totalUsedTime > ari.duration && 191 == ari.state){	
						((TextView)actionItem.findViewById(R.id.tv_remaintime)).setVisibility(View.INVISIBLE);
						TextView tipTextView = (TextView)actionItem.findViewById(R.id.tv_remaintimedesc);
						tipTextView.setText(getString(R.string.CorpsWillArrive));
						tipTextView.setTextColor(getResources().getColor(R.color.Orange));
						RelativeLayout actionLayout = (RelativeLayout)actionItem.findViewById(R.id.rl_selectok);
						Button actionBtn = (Button)actionLayout.getChildAt(0);
						actionBtn.setVisibility(View.INVISIBLE);
					}else if(totalUsedTime > ari.duration && 190 == ari.state){	
						((TextView)actionItem.findViewById(R.id.tv_remaintime)).setVisibility(View.INVISIBLE);
						TextView tipTextView = (TextView)actionItem.findViewById(R.id.tv_remaintimedesc);
						tipTextView.setText(getString(R.string.TaskBeCanceled));
						tipTextView.setTextColor(getResources().getColor(R.color.Orange));
						RelativeLayout actionLayout = (RelativeLayout)actionItem.findViewById(R.id.rl_selectok);
						Button actionBtn = (Button)actionLayout.getChildAt(0);
						actionBtn.setVisibility(View.INVISIBLE);
					}
					else{
						long remainingTime = (ari.duration - totalUsedTime)/1000;
						if(remainingTime<=0){
							remainingTime = 0;
						}
						String remaining = TimeFormatter.format(remainingTime);
						ntextView.setText(remaining);
					}
				}
			}
		}
		
		// For incoming rows, state 194 from markActionFinished shows attackover with a visible
		// lookup button, and 192 shows WarWillStart with the button hidden.
		for(int i = 0; i<beingAttackedList.size(); i++) {
			long actionId = beingAttackedList.get(i).id;
			View  actionItem = findItemView(actionId,actionListView);
			TextView ntextView = (TextView)actionItem.findViewById(R.id.tv_remaintime);
			UnionBeAttackedAction  ari = beingAttackedMap.get(actionId);
			if(ntextView!=null){
				totalUsedTime =  (currentTime - ari.startTime);
				if(totalUsedTime > ari.duration && 194 == ari.state){	
					((TextView)actionItem.findViewById(R.id.tv_remaintime)).setVisibility(View.INVISIBLE);
					TextView tipTextView = (TextView)actionItem.findViewById(R.id.tv_remaintimedesc);
					tipTextView.setText(getString(R.string.attackover));
					tipTextView.setTextColor(getResources().getColor(R.color.Orange));
					RelativeLayout actionLayout = (RelativeLayout)actionItem.findViewById(R.id.rl_selectok);
					Button actionBtn = (Button)actionLayout.getChildAt(0);
					actionBtn.setText(getString(R.string.lookup));
					actionBtn.setVisibility(View.VISIBLE);					
				}else if(totalUsedTime > ari.duration && 192 == ari.state ){	
					((TextView)actionItem.findViewById(R.id.tv_remaintime)).setVisibility(View.INVISIBLE);
					TextView tipTextView = (TextView)actionItem.findViewById(R.id.tv_remaintimedesc);
					tipTextView.setText(getString(R.string.WarWillStart));
					tipTextView.setTextColor(getResources().getColor(R.color.Orange));
					RelativeLayout actionLayout = (RelativeLayout)actionItem.findViewById(R.id.rl_selectok);
					Button actionBtn = (Button)actionLayout.getChildAt(0);
					actionBtn.setVisibility(View.INVISIBLE);
				} else{
					long remainingTime = (ari.duration - totalUsedTime)/1000;
					if(remainingTime<=0){
						remainingTime = 0;
					}
					String remaining = TimeFormatter.format(remainingTime);
					ntextView.setText(remaining);
				}
			}
		}	
		
	}

	@Override
	public void requestRefresh() {
		// Hands the redraw to uiHandler as a message with what 5 instead of touching views on the
		// caller's thread.
		Message msg = uiHandler.obtainMessage();
		msg.what = 5;
		uiHandler.sendMessage(msg);
	}
	
	/**
	 * Back cancels the countdown timer and unregisters before the default handling closes the
	 * screen. onDestroy does both as well.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			setResult(RESULT_CANCELED, null);
			GameManager.getInstance().getTimerManager().cancel("unionmilitaryaction");
			MessageSender.removeListener(this);
			// As in onActivityResult, a BattleScene that is the current screen is finished too.
			if( Game.getInstance().getCurrentScreen() instanceof BattleScene ) 
			{
				Game.getInstance().finishScreen();
			}
		}
		// super still handles the key, so Back goes on to its default handling, closing the
		// activity.
		return super.onKeyDown(keyCode, event);
	}	

}
