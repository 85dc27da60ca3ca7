/*
 * Lists incoming friend requests and lets the player accept or reject them one at a time, all at
 * once, or from a detail dialog. onCreate registers this activity as a network listener and calls
 * MessageSender.sendGetFans. handleMessage routes replies by what and arg1: the list reply stores
 * entries in the game's shared queue list and builds one row per entry, and the accept or reject
 * reply removes the returned ids and rebuilds the rows. Rows and dialog buttons carry an entry's
 * position in that shared list as their tag, and onDestroy clears it. On back, the result code
 * tells the caller whether any request was handled.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionResult3;
import com.evnomex.proto.HeroInfo;
import com.evnomex.proto.HeroListReply;
import com.evnomex.proto.ResultCode;
import com.evnomex_8849.hszg.R;

import java.util.List;

public class RequestFriendsActivity extends BaseActivity implements com.evnomex.network.MessageHandler {
	GameManager gameData = GameManager.getInstance(); // 游戏数据管理器
	
	private LinearLayout friendsList = null;
	Dialog detailDialog;
	/**
	 * Set once a reply removes at least one id from its ids list; the back key turns it into
	 * RESULT_OK for the caller.
	 */
	boolean requestChanged = false;

	private List<HeroInfo> requests = null; // 请求列表
	private int pageIndex = 1; // 当前页索引

	public String formatNumber(int number) {
		return Integer.toString(number);
	}
	
	public void bindButtons(){
		Button reject = (Button) this.findViewById(R.id.allRequestRefuse);
		reject.setOnClickListener(new RequestFriendsRejectAllListener(this));
		Button accept = (Button) this.findViewById(R.id.allRequestPass);
		accept.setOnClickListener(new RequestFriendsAcceptAllListener(this));		
	}
	
	protected void addRequestView(ApplyEntry friend, int index){
		LayoutInflater inflater = this.getLayoutInflater();
		View itemView = inflater.inflate(R.layout.requestfriend_item, null);
		// The row's view id and both buttons' tags are its position in the queue list's entries,
		// so a listener given the view can read that position back. Rebuilding after a removal
		// renumbers them.
		itemView.setId(index);
		TextView friendname = (TextView) itemView.findViewById(R.id.friendName);
		friendname.setText(friend.name);

		TextView level = (TextView) itemView.findViewById(R.id.friendLevel);
		level.setText(formatNumber(friend.level));

		Button pass = (Button) itemView.findViewById(R.id.btn_passRequest);
		pass.setOnClickListener(new RequestFriendsAcceptListener(this));
		pass.setTag(index);
		Button refuse = (Button) itemView.findViewById(R.id.btn_refuseRequest);
		refuse.setOnClickListener(new RequestFriendsRejectListener(this));
		refuse.setTag(index);
		
		itemView.setOnClickListener(new RequestItemClickListener(this));
		friendsList.addView(itemView);		
	}
	@Override
	public boolean handleMessage(Message msg){
		// Routes by what, then by arg1, and handles only requests 57 and 58. 61441 with nonzero
		// arg2 goes to the send-failure check, 61442 carries the decoded reply in obj, and 61446
		// goes to the timeout check. Anything else returns false.
		switch(msg.what){
		case 61441:
			if (msg.arg2 != 0 && (57 == msg.arg1 || 58 == msg.arg1)){
				return checkSendFailure();
			}
			break;
			
		case 61442:
			if (57 == msg.arg1){
				onFriendListReply((HeroListReply)msg.obj);
				return true;
			}
			else if(58 == msg.arg1){
				onRequestReply((ActionResult3)msg.obj);
				return true;
			}
			break;
		case 61446:
			if (57 == msg.arg1 || 58 == msg.arg1){
				return checkNetTimeout();
			}
			break;
		}
		return false;
	}
	
	public boolean onFriendListReply(HeroListReply reply){
		// The wait dialog is dismissed before the code is checked, so it closes on failure too; a
		// null reply returns false with no message shown.
		dismissNetDialog();
		if (reply != null && ResultCode.OK == reply.getCode()){
			List<HeroInfo> friends = reply.getHeroesList();
			// Stored in the shared queue list first, because populateRequests reads its entries
			// rather than the reply.
			gameData.getQueueList().setRequests(friends);
			populateRequests();
			return true;
		}
		else if (reply != null){
			showErrorByCode(reply.getCode().getNumber());
		}
		
		return false;
	}
	public boolean onRequestReply(ActionResult3 reply){
		boolean ret = false;
		dismissNetDialog();
		if (reply != null && ResultCode.OK == reply.getCode()){
			// Both lists are removed from the queue list, but only entries in ids count toward
			// requestChanged. Example: values [5] and ids [7, 9] remove three requests and set ans
			// to 2, so the flag becomes true; values [5] with empty ids removes one and leaves the
			// flag as it was.
			List<Long> result = reply.getValues();
			List<Long> ids = reply.getIds();
			int ans = 0;
			for (int i = 0; i < result.size(); i++){
				long id = result.get(i);
				gameData.getQueueList().removeRequest(id);
			}
			for (int i = 0; i < ids.size(); i++){
				long id = ids.get(i);
				gameData.getQueueList().removeRequest(id);
				++ans;
			}
			if(ans > 0){
				requestChanged = true;
			}
			// Clears every row before repopulating, so positions and tags match the shrunken
			// entries list.
			reloadRequests();
			ret = true;
		}
		else if (reply != null){
			showErrorByCode(reply.getCode().getNumber());
		}
		
		        
		return ret;
	}
	protected void clearRequestViews() {
		if(friendsList != null){
			friendsList.removeAllViews();
		}
	}
	
	public void showRequestDialog(ApplyEntry friend, int index){
		// The dialog is built once with this entry's details. While the field is non-null a later
		// call only re-shows it, so dismissDialog must null it before another entry's details can
		// appear.
		if(detailDialog == null){
			detailDialog = new Dialog(this, R.style.comdialog);	
			LayoutInflater inflater = this.getLayoutInflater();	 
			View layout = inflater.inflate(R.layout.requestfriend, null);
			Button closebtn = (Button)layout.findViewById(R.id.btn_closeDialog);
			closebtn.setOnClickListener(new CloseDialogClickListener(detailDialog));
			
			ImageView img = (ImageView)layout.findViewById(R.id.friendImgicon);
			setHeroIcon(img, friend.iconId);
			TextView friendname = (TextView) layout.findViewById(R.id.friendName);
			friendname.setText(friend.name);
			
			TextView level = (TextView) layout.findViewById(R.id.friendLevel);
			level.setText(formatNumber(friend.level));
			
			TextView vip = (TextView) layout.findViewById(R.id.tv_VIPLabel);
			
			if(!friend.vip){
				vip.setVisibility(View.INVISIBLE);
			}
		
			TextView banner = (TextView) layout.findViewById(R.id.tv_banneret);
			// An unknown bannerId yields null and leaves the banner text as the layout set it.
			BannerRank rank = ConfigManager.getInstance().getBannerRanks(false).get(friend.bannerId);
			if(rank != null){
				banner.setText(rank.name);
			}
			TextView aliance = (TextView) layout.findViewById(R.id.allianceName);
			aliance.setText(friend.allianceName);
			TextView cityNumber = (TextView) layout.findViewById(R.id.cityNumber);
			cityNumber.setText(formatNumber(friend.cityCount));
			TextView wildernessNumber = (TextView) layout.findViewById(R.id.wildernessNumber);
			wildernessNumber.setText(formatNumber(friend.wildernessCount));
			TextView mountainNumber = (TextView) layout.findViewById(R.id.mountainNumber);
			mountainNumber.setText(formatNumber(friend.mountainCount));
			
			Button pass = (Button) layout.findViewById(R.id.btn_Pass);
			pass.setOnClickListener(new RequestFriendsAcceptRefreshListener(this));
			pass.setTag(index);
			Button refuse = (Button) layout.findViewById(R.id.btn_Refuse);
			refuse.setOnClickListener(new RequestFriendsRejectRefreshListener(this));
			refuse.setTag(index);
			
			detailDialog.setCanceledOnTouchOutside(true);
			// Every dismissal, including a touch outside, goes through DialogDismissListener with
			// this activity.
			DialogDismissListener d = new DialogDismissListener(this);
			detailDialog.setOnDismissListener(d);
			detailDialog.setContentView(layout);
			detailDialog.show();
		}
		else{
			if(!detailDialog.isShowing()){				
				detailDialog.show();			
			}
		}
	}
	protected void reloadRequests() {
		clearRequestViews();
		populateRequests();
	}
	
	protected void populateRequests(){
		List<ApplyEntry> list = gameData.getQueueList().entries;
		// Positions start at 0 and follow the entries order; an empty list leaves friendsList with
		// no rows.
		for (int i=0; i<list.size();i++) {
			ApplyEntry friend = list.get(i);
			addRequestView(friend, i);
		}	
	}

	public void dismissDialog(){		
		if(detailDialog !=  null){
			detailDialog.dismiss();
			detailDialog = null;
		}
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) { 
		super.onConfigurationChanged(newConfig);
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {		
	 	super.onCreate(savedInstanceState);
	 	if(!AppState.ready)
		{
			finish();
			return;			
		}
	 	
	 	setContentView(R.layout.layout_requestfriends);
		
		Button help = (Button)findViewById(R.id.btn_help);
		help.setOnClickListener(new HelpClickListener4(this, R.string.requestFriendsHelp));
	 	Button closebtn = (Button)findViewById(R.id.btn_close);
		closebtn.setOnClickListener(new CloseClickListener3(this));
		
	 	friendsList = (LinearLayout)findViewById(R.id.friendsList);

	 	bindButtons();

		// Registered before the request goes out so the reply reaches handleMessage; the wait
		// dialog stays up until a reply handler dismisses it.
		MessageSender.addListener(this);
		MessageSender.sendGetFans();
		showNetWaitDialog(getString(R.string.dataRequesting));
	}

	
	@Override 
	protected void onDestroy()  { 		
		super.onDestroy(); 		
		// Empties the shared queue list so its requests do not outlive this screen.
		this.gameData.getQueueList().clear();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
        if (keyCode == KeyEvent.KEYCODE_BACK) 
        { 
        	// Back unregisters the listener and sets the result before finishing; the event is
        	// still passed to the base class afterwards.
        	MessageSender.removeListener(this);        	
        	if(requestChanged){
	    		setResult(Activity.RESULT_OK, null );
        	}
        	else{
        		setResult(Activity.RESULT_CANCELED, null );
        	}
            finish(); 
        }          
        return super.onKeyDown(keyCode, event); 
    }
}
