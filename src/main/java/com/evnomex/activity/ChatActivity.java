/*
 * Chat screen with three channels (personal, world and alliance), each drawn as rows in its own
 * LinearLayout. The rows are built from three message lists held by GameManager: desc feeds
 * alliance, nameData feeds world and extra feeds personal. Only the layout of currentChannel sits
 * inside the ScrollView; switchChannel swaps it and posts a delayed what-13 message to
 * refreshHandler. Network results reach handleMessage while the activity is registered with
 * MessageSender, and new messages are appended to the matching layout. A message for a hidden
 * channel lights that channel's tab. onDestroy writes the three lists back under per-player keys
 * from ChatStorage.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.util.TimeFormatter;
import com.evnomex.game.ChatMessageList;
import com.evnomex.timer.TimerManager;
import com.evnomex.game.ApplyEntry;
import com.evnomex.game.AppState;
import com.evnomex.game.ChatState;
import com.evnomex.game.ChatStorage;
import com.evnomex.game.CountdownTask;
import com.evnomex.game.GameManager;
import com.evnomex.game.PlayerInfo;
import com.evnomex.game.RefreshListener;
import com.evnomex.gameview.FriendInfoDialog;
import com.evnomex.gameview.GmButton;
import com.evnomex.gameview.GmTextView;
import com.evnomex.gameview.PlayerSelectDialog;
import com.evnomex.network.MessageSender;
import com.evnomex.network.MessageHandler;
import com.evnomex.proto.ChatMessage;
import com.evnomex.proto.ChatType;
import com.evnomex.proto.DissolveFriendshipFactory;
import com.evnomex.proto.NetResponse;
import com.evnomex_8849.hszg.R;

import java.util.List;

public class ChatActivity extends BaseActivity implements RefreshListener, MessageHandler
{
	/**
	 * Tab buttons whose backgrounds updateTabs swaps between focused, unfocused and highlighted
	 * drawables.
	 */
	private Button worldButton;
	private Button allianceButton;
	private Button directButton;
	private Button clearButton;
	GmButton playerSelectButton;
	/**
	 * The three channel layouts are inflated separately in onCreate and stay detached until
	 * switchChannel places one in chatScrollView, so hidden channels keep their rows.
	 */
	private LinearLayout worldChatLayout;
	//世界聊天和联盟聊天的界面布局
	private LinearLayout allianceChatLayout;
	private LinearLayout playerChatLayout;
	private ScrollView chatScrollView;

	private FriendInfoDialog playerSelectDialog;
	private PlayerSelectDialog emotePanel;
	/**
	 * 当前聊天频道
	 * 0：个人
	 * 1：世界
	 * 2：联盟
	 */
	int currentChannel = 0;
	EditText inputEdit;// 输入栏
	private PlayerClickListener playerClickListener = new PlayerClickListener(this);
	private RefreshHandler refreshHandler = new RefreshHandler(this);
	TimerManager taskTimer = GameManager.getInstance().getTimerManager();
	
	//发言条数
	int maxSendCount = 5;
	/**
	 * sendCount starts full at maxSendCount; onSendSuccess drops it to 0 and requestRefresh raises
	 * it again.
	 */
	int sendCount = maxSendCount;
	/**
	 * Both new-message flags are set in onChatReceived and read only by updateTabs to pick the
	 * highlighted drawable.
	 */
	boolean hasAllianceNewMessage = false;// 当前有无新的联盟消息
	boolean hasPlayerNewMessage = false;// 当前有无新的个人消息
	/**
	 * Rows are appended without clearing the layouts, so a second call would show each stored
	 * message twice; refreshChannel is the clearing variant for a single channel.
	 */
	protected void loadChatHistory() 
	{
		// 载入聊天记录
		ChatMessageList desc = GameManager.getInstance().getDescData();
		ChatMessageList extra = GameManager.getInstance().getExtraData();
		ChatMessageList nameData = GameManager.getInstance().getNameData();
		int size = desc.size();
		int i = 0;
		for(i = 0; i < size; ++i){
			ChatMessage msg = desc.get(i);
			addAllianceMessage(msg);
		}
		size = nameData.size();
		for(i = 0; i < size; ++i){
			ChatMessage msg = nameData.get(i);
			addWorldMessage(msg);
		}
		size = extra.size();
		for(i = 0; i < size; ++i){
			ChatMessage msg = extra.get(i);
			addPlayerMessage(msg);
		}
	}
	
	/**
	 * The chosen tab gets its focused drawable. The others get their unfocused drawable, or the
	 * highlighted one when their new-message flag is set; the world tab has no highlighted form.
	 * For example, channel 1 with hasAllianceNewMessage set gives chat_world_f and
	 * chat_alliance_light. Only channel 0 shows the player-select button, and any value outside 0
	 * to 2 changes nothing.
	 */
	protected void updateTabs(int channel)
	{
		if(2 == channel){
			allianceButton.setBackgroundResource(R.drawable.chat_alliance_f);
			worldButton.setBackgroundResource(R.drawable.chat_world_nf);
			if(hasPlayerNewMessage){
				directButton.setBackgroundResource(R.drawable.chat_personal_light);
			}else{
				directButton.setBackgroundResource(R.drawable.chat_personal_nf);
			}
			playerSelectButton.setVisibility(View.INVISIBLE);
		}else if(channel == 0){
			directButton.setBackgroundResource(R.drawable.chat_personal_f);
			worldButton.setBackgroundResource(R.drawable.chat_world_nf);
			if(hasAllianceNewMessage){
				allianceButton.setBackgroundResource(R.drawable.chat_alliance_light);
			}else{
				allianceButton.setBackgroundResource(R.drawable.chat_alliance_nf);
			}
			playerSelectButton.setVisibility(View.VISIBLE);
		}else if(1 == channel){
			worldButton.setBackgroundResource(R.drawable.chat_world_f);
			if(hasAllianceNewMessage){
				allianceButton.setBackgroundResource(R.drawable.chat_alliance_light);
			}else{
				allianceButton.setBackgroundResource(R.drawable.chat_alliance_nf);
			}
			if(hasPlayerNewMessage){
				directButton.setBackgroundResource(R.drawable.chat_personal_light);
			}else{
				directButton.setBackgroundResource(R.drawable.chat_personal_nf);
			}
			playerSelectButton.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Each call posts its own pooled message with what 13, so several calls within the delay queue
	 * several refreshes.
	 */
	public void scheduleRefresh(long timmer_period)
	{
		Message msg = Message.obtain();
		msg.what = 13;
		refreshHandler.sendMessageDelayed(msg, timmer_period);
	}

	/**
	 * The dialog is built once and its three callbacks are attached only then; later calls reuse
	 * it, only updating its content and showing it again.
	 */
	protected void showPlayerSelectDialog(ApplyEntry info,boolean isEnabled)
	{
		if(null == playerSelectDialog){
			playerSelectDialog = FriendInfoDialog.createAndShow(this, info,isEnabled);
			playerSelectDialog.setBlacklistCallback(new BlacklistCallbackListener(this));
			playerSelectDialog.setMailCallback(new MailCallbackListener(this));
			playerSelectDialog.setFriendCallback(new ChatActivityResultListener(this));
		}else{
			playerSelectDialog.updateView(info,isEnabled);
			playerSelectDialog.ensureShowing();
		}
	}

	/**
	 * Builds one row from chat_item and stores sender and recipient ids and names in the name
	 * view's intent for playerClickListener. Own messages colour both name and text 0xff610000,
	 * while other senders' names get 0xff00eaff.
	 */
	protected void addWorldMessage(ChatMessage msg)
	{
		if(msg != null){
			PlayerInfo pinfo = GameManager.getInstance().getPlayerInfo();
			View item = getLayoutInflater().inflate(R.layout.chat_item, null);
			TextView time = (TextView)item.findViewById(R.id.tv_chattime);
			time.setText(TimeFormatter.format(msg.getTime(), "yyyy-MM-dd HH:mm:ss"));

			TextView contentView = (TextView)item.findViewById(R.id.tv_chatcontent);
			contentView.setText(msg.getContent());

			GmTextView player = (GmTextView)item.findViewById(R.id.gtv_player);
			Intent i = player.getGmIntent();
			i.putExtra("fromid", msg.getFromId());
			i.putExtra("fromname", msg.getFromName());
			i.putExtra("toid", msg.getToId());
			i.putExtra("toname", msg.getToName());
			
			// A sender id of 0 leaves the name plain, with no underline and no click listener.
			if(msg.getFromId()!=0){
				player.setText(msg.getFromName());
				player.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
				player.setOnClickListener(playerClickListener);
			}else{
				player.setText(msg.getFromName());//不允许点击玩家名字
			}
			
			//自己的名字和发言单独区分颜色
			if (msg.getFromId() == pinfo.playerId)
			{
				player.setTextColor(0xff610000);
				contentView.setTextColor(0xff610000);
			}else{
				player.setTextColor(0xff00eaff);
			}
			
			// The first row of an empty layout hides its divider, so separators appear only
			// between rows.
			if(worldChatLayout.getChildCount()<=0){
				ImageView line = (ImageView)item.findViewById(R.id.iv_line);
				line.setVisibility(View.INVISIBLE);
			}
			
			worldChatLayout.addView(item);
			
		}
	}

	/**
	 * Only what 61442 is handled: arg1 picks the decoder, obj is cast to the type that branch
	 * expects and arg2 is passed on as reason. Any other what or arg1 returns false, and so does
	 * the ignore-list branch, while the other three branches return true.
	 */
	@Override
	public boolean handleMessage(Message msg)
	{
		boolean blocked = false;
		switch(msg.what)
		{
			case 61442:
				 if (805 == msg.arg1)
				{
					ChatMessage ms = (ChatMessage)msg.obj;
					blocked = onChatReceived(ms, msg.arg2);
				} else if (12 == msg.arg1)
				{
					NetResponse resp = (NetResponse)msg.obj;
					blocked = onSendSuccess(resp, msg.arg2);
				} else if(54 == msg.arg1){
					NetResponse resp = (NetResponse)msg.obj;
					blocked =  onSendAck(resp, msg.arg2);
				}else if (55 == msg.arg1)
				{
					DissolveFriendshipFactory f = (DissolveFriendshipFactory)msg.obj;
					blocked = onIgnoreListReceived(f, msg.arg2);
				}
				break;
			default:
				break;

		}

		return blocked;
	}

	protected boolean onSendAck(NetResponse resp, int reason)
	{

		return true;
	}

	/**
	 * Only reason 0 is processed. diff is taken before the row is added: it is the measured height
	 * of that channel's layout minus the scroll offset and viewport height. For example, height
	 * 1200, scrollY 800 and viewport 400 give diff 0, so a refresh is posted after 1000 ms, while
	 * scrollY 500 gives 300 and no refresh. A type outside the three keeps diff at 0 and also
	 * posts a refresh.
	 */
	protected boolean onChatReceived(ChatMessage msg, int reason)
	{
		// A blacklisted player's lines are dropped, as SocketResponseListener.onChatMessage drops them.
		if(msg != null && reason == 0 && !GameManager.getInstance().getBlacklistStore().isBlacklisted(msg.getFromId())){
			
			int diff = 0;
			if(msg.getType()==ChatType.CHT_ALLIANCE){
				diff = allianceChatLayout.getMeasuredHeight()-chatScrollView.getScrollY()-chatScrollView.getHeight();
				Log.e("ChatDebug", "scrollHeight is "+diff);
				addAllianceMessage(msg);
				// A message for a channel that is not shown raises its flag and redraws the tabs
				// at once.
				if(this.currentChannel!=2){
					this.hasAllianceNewMessage = true;
					updateTabs(this.currentChannel);
				}
			}else if(msg.getType()==ChatType.CHT_PLAYER){
				diff = playerChatLayout.getMeasuredHeight()-chatScrollView.getScrollY()-chatScrollView.getHeight();
				Log.e("ChatDebug", "scrollHeight is "+diff);
				addPlayerMessage(msg);
				// Receiving a personal message here also clears the global unread flag that
				// onCreate clears.
				ChatState.unread = false;
				if(this.currentChannel!=0){
					this.hasPlayerNewMessage = true;
					updateTabs(this.currentChannel);
				}
			}else if(msg.getType()==ChatType.CHT_WORLD){
				diff = worldChatLayout.getMeasuredHeight()-chatScrollView.getScrollY()-chatScrollView.getHeight();
				Log.e("ChatDebug", "scrollHeight is "+diff);
				addWorldMessage(msg);
			}
			if(diff<=0){
				//不滚动条,刷新一下
				scheduleRefresh(1*1000);
			}
		}

		return true;
	}

	/**
	 * Each id in the reply is removed from the apply list in order; the method returns false
	 * whether or not the reply was used.
	 */
	protected boolean onIgnoreListReceived(DissolveFriendshipFactory f, int reason)
	{
		if(f != null && reason == 0)
		{
			List<Long> ignoreids = f.getIgnoreIds();
			int i = 0;
			int size = ignoreids.size();
			for(i = 0; i < size; i++)
			{
				long id = ignoreids.get(i);
				GameManager.getInstance().getApplyList().remove(id);
			}
		}
		return false;
	}

	//弹出对话框提示是否清除当前频道的聊天记录

	public void showClearChatDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.icon);
		builder.setTitle(R.string.tips);
		String str;
		if (currentChannel == 1){
			str = this.getString(R.string.isClearWorldChat);
		}else if(currentChannel == 2){
			str = this.getString(R.string.isClearAllianceChat);
		}else{
			str = this.getString(R.string.isClearPlayerChat);
		}
		builder.setMessage(str);
		builder.setPositiveButton(R.string.ok, new ClearChatConfirmListener(this));
		builder.setNegativeButton(R.string.cancel, new DialogCancelListener(this));
		builder.show();
	}

	/**
	 * Tabs are not redrawn here, so callers also call updateTabs, as onCreate does. A value
	 * outside 0 to 2 leaves the scroll view empty and posts no refresh.
	 */
	protected void switchChannel(int channel)
	{
		this.currentChannel = channel;
		
		// A ScrollView accepts a single direct child, so the old layout must be removed before the
		// new one is added.
		chatScrollView.removeAllViews();
		
		if(2 == channel){
			chatScrollView.addView(allianceChatLayout);
			scheduleRefresh(1*1000);
		}else if (channel == 0){
			chatScrollView.addView(playerChatLayout);
			scheduleRefresh(1*1000);
		}else if (1 == channel){
			chatScrollView.addView(worldChatLayout);
			scheduleRefresh(1*1000);
		}
		
	}
	
	/**
	 * Unlike world rows, personal rows are always clickable. Messages the player sent show the
	 * chatsendto string followed by the recipient name in place of the player's own name.
	 */
	protected void addPlayerMessage(ChatMessage msg)
	{
		if(msg != null){
			PlayerInfo pinfo = GameManager.getInstance().getPlayerInfo();
			View item = getLayoutInflater().inflate(R.layout.chat_item, null);
			TextView time = (TextView)item.findViewById(R.id.tv_chattime);
			time.setText(TimeFormatter.format(msg.getTime(), "yyyy-MM-dd HH:mm:ss"));

			TextView contentView = (TextView)item.findViewById(R.id.tv_chatcontent);
			contentView.setText(msg.getContent());

			GmTextView player = (GmTextView)item.findViewById(R.id.gtv_player);
			Intent i = player.getGmIntent();
			i.putExtra("fromid", msg.getFromId());
			i.putExtra("fromname", msg.getFromName());
			i.putExtra("toid", msg.getToId());
			i.putExtra("toname", msg.getToName());
			player.setText(msg.getFromName());
			player.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			player.setOnClickListener(playerClickListener);
			if(msg.getFromId() == pinfo.playerId){
				player.setTextColor(0xff610000);
				contentView.setTextColor(0xff610000);
				// This replaces the sender name set a few lines earlier for outgoing messages.
				player.setText(this.getString(R.string.chatsendto)+msg.getToName());
				player.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			}else{
				player.setTextColor(0xff00eaff);
			}
			
			if(playerChatLayout.getChildCount()<=0){
				ImageView line = (ImageView)item.findViewById(R.id.iv_line);
				line.setVisibility(View.INVISIBLE);
			}
			
			playerChatLayout.addView(item);
			
		}
	}

	/**
	 * Only a non-null response with reason 0 clears the input and the allowance; the method
	 * returns true in every case.
	 */
	protected boolean onSendSuccess(NetResponse resp, int reason)
	{
		if(resp != null && reason == 0)
		{
			inputEdit.setText("");
			// A successful send drops the allowance to 0. requestRefresh then adds one per call
			// up to maxSendCount, so five calls are needed to get back to 5.
			sendCount = 0;
		}

		return true;
	}

	/**
	 * Rebuilds only the current channel's layout from its stored list. Clearing first makes the
	 * divider rule treat the first rebuilt row as the top row again. Any value other than 1 or 2
	 * rebuilds the personal channel.
	 */
	protected void refreshChannel()
	{
		int size = 0;
		int i = 0;
		if(currentChannel == 1){
			ChatMessageList nameData = GameManager.getInstance().getNameData();
			worldChatLayout.removeAllViews();
			size = nameData.size();
			for(i = 0; i < size; ++i){
				ChatMessage msg = nameData.get(i);
				addWorldMessage(msg);
			}
		}else if(currentChannel == 2){
			ChatMessageList desc = GameManager.getInstance().getDescData();
			allianceChatLayout.removeAllViews();
			size = desc.size();
			for (i = 0; i < size; ++i)
			{
				ChatMessage msg = desc.get(i);
				addAllianceMessage(msg);
			}
			
		}else{
			ChatMessageList extra = GameManager.getInstance().getExtraData();
			playerChatLayout.removeAllViews();
			size = extra.size();
			for (i = 0; i < size; ++i)
			{
				ChatMessage msg = extra.get(i);
				addPlayerMessage(msg);
			}
		}
	}

	/**
	 * Alliance rows follow the personal-row rules except that other senders' names use 0xffffae00
	 * and the player's own name is not replaced.
	 */
	protected void addAllianceMessage(ChatMessage msg)
	{
		if(msg != null){
			PlayerInfo pinfo = GameManager.getInstance().getPlayerInfo();
			View item = getLayoutInflater().inflate(R.layout.chat_item, null);
			TextView time = (TextView)item.findViewById(R.id.tv_chattime);
			time.setText(TimeFormatter.format(msg.getTime(), "yyyy-MM-dd HH:mm:ss"));
			TextView contentView = (TextView)item.findViewById(R.id.tv_chatcontent);
			contentView.setText(msg.getContent());

			GmTextView player = (GmTextView)item.findViewById(R.id.gtv_player);
			Intent i = player.getGmIntent();
			i.putExtra("fromid", msg.getFromId());
			i.putExtra("fromname", msg.getFromName());
			i.putExtra("toid", msg.getToId());
			i.putExtra("toname", msg.getToName());
			player.setText(msg.getFromName());
			player.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			player.setOnClickListener(playerClickListener);
			if(msg.getFromId() == pinfo.playerId){
				player.setTextColor(0xff610000);
				contentView.setTextColor(0xff610000);
			}else{
				player.setTextColor(0xffffae00);
			}
			
			if(allianceChatLayout.getChildCount()<=0){
				ImageView line = (ImageView)item.findViewById(R.id.iv_line);
				line.setVisibility(View.INVISIBLE);
			}
			
			allianceChatLayout.addView(item);
			
		}
	}
	
	/**
	 * diff is positive only when the content is taller than the viewport, and scroll is the
	 * distance still hidden below it. For example, height 1500, viewport 400 and scrollY 600 give
	 * diff 1100 and scroll 500, so scrollBy moves to 1100, the last position. A layout 300 tall
	 * gives diff -100 and no scroll.
	 */
	protected void scrollToBottom()
	{
		int diff = 0;
		int scroll = 0;
		if(2 == currentChannel){
			diff = allianceChatLayout.getMeasuredHeight() - chatScrollView.getHeight();
			scroll = allianceChatLayout.getMeasuredHeight()-chatScrollView.getScrollY()-chatScrollView.getHeight();
			if(diff>0&&scroll>0){
				chatScrollView.scrollBy(0, scroll);
			}
		}else if(currentChannel == 0){
			diff = playerChatLayout.getMeasuredHeight() - chatScrollView.getHeight();
			scroll = playerChatLayout.getMeasuredHeight()-chatScrollView.getScrollY()-chatScrollView.getHeight();
			if(diff>0&&scroll>0){
				chatScrollView.scrollBy(0, scroll);
			}
		}else if(1 == currentChannel){
			diff = worldChatLayout.getMeasuredHeight() - chatScrollView.getHeight();
			scroll = worldChatLayout.getMeasuredHeight()-chatScrollView.getScrollY()-chatScrollView.getHeight();
			if(diff>0&&scroll>0){
				chatScrollView.scrollBy(0, scroll);
			}
		}
	}

	/**
	 * The cap keeps sendCount at or below maxSendCount however often this is called.
	 */
	@Override
	public void requestRefresh() {
		if(sendCount<maxSendCount){
			sendCount++;
		}
	}

	/**
	 * The panel is created once, with argument 3 and its result callback; later calls only show it
	 * again.
	 */
	protected void showEmotePanel()
	{
		if(null == emotePanel){
			emotePanel = PlayerSelectDialog.createAndShow(this, 3);
			emotePanel.setResultCallback(new EmoteResultListener(this));
		}else{
			emotePanel.ensureShowing();
		}
	}

	@Override
	protected void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		switch(resultCode)
		{
			case Activity.RESULT_OK:
			{
				
			}break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the app is not ready the activity finishes before setContentView, so no views,
		// listeners or timer are set up.
		if (!AppState.ready) {
			finish();
			return;
		}
		setContentView(R.layout.layout_chat);

		// The personal channel is chosen only when a positive playerid and a non-empty playername
		// were both passed; they are copied into the select button's intent. A missing id defaults
		// to 0, which selects the world channel.
		long extraid = this.getIntent().getLongExtra("playerid", 0);
		String extraname = this.getIntent().getStringExtra("playername");

		Button help = (Button) this.findViewById(R.id.btn_help);
		help.setOnClickListener(new HelpClickListener4(this, R.string.chatHelp));

		Button close = (Button) this.findViewById(R.id.btn_close);// 关闭按钮
		close.setOnClickListener(new CloseClickListener3(this));

		ChatState.unread = false;

		Button sendBtn = (Button) this.findViewById(R.id.btn_sendcontent);// 发送按钮
		sendBtn.setOnClickListener(new ChatSendClickListener(this));

		worldButton = (Button) this.findViewById(R.id.btn_world);// 世界聊天按钮
		worldButton.setOnClickListener(new ChatWorldClickListener(this));

		allianceButton = (Button) this.findViewById(R.id.btn_alliance);// 联盟聊天按钮
		allianceButton.setOnClickListener(new ChatAllianceClickListener(this));

		directButton = (Button) this.findViewById(R.id.btn_direct);// 私聊按钮
		directButton.setOnClickListener(new ChatModeResetListener(this));
		
		playerSelectButton = (GmButton)this.findViewById(R.id.btn_selectplayer);
		playerSelectButton.setOnClickListener(new ChatSelectPlayerClickListener(this));

		chatScrollView = (ScrollView) this.findViewById(R.id.sv_chatcontent);
		inputEdit = (EditText) this.findViewById(R.id.edt_send);
		LayoutInflater inflater = this.getLayoutInflater();
		
		// Three inflations of the same layout give three independent containers.
		worldChatLayout = (LinearLayout) inflater.inflate(R.layout.chat_linearlayout, null);
		allianceChatLayout = (LinearLayout) inflater.inflate(R.layout.chat_linearlayout, null);
		playerChatLayout = (LinearLayout) inflater.inflate(R.layout.chat_linearlayout, null);

		//传入了玩家时默认显示个人频道；否则显示世界频道
		if (extraid > 0 && extraname != null && extraname.length() > 0) 
		{
			this.currentChannel = 0;
			Intent i = playerSelectButton.getGmIntent();
			playerSelectButton.setText(extraname);
			i.putExtra("playerid", extraid);
			i.putExtra("playername", extraname);
		} else 
		{
			this.currentChannel = 1;
		}

		clearButton = (Button) this.findViewById(R.id.btn_clearChatInfo);
		clearButton.setOnClickListener(new ChatClearClickListener(this));

		// This order matters: the layouts must exist before history is loaded, and updateTabs and
		// switchChannel need the buttons and chatScrollView found above.
		loadChatHistory();
		updateTabs(currentChannel);
		switchChannel(currentChannel);

		// Both the listener and the talktimer task are released in onDestroy and in onKeyDown on
		// the back key, and the same timer name must be used there.
		MessageSender.addListener(this);
		CountdownTask taskt = new CountdownTask(this);
		taskTimer.schedule("talktimer", taskt, 1000, 1000);
		
	}

	/**
	 * Each list is saved to its own key: desc to the alliance key, extra to the player key and
	 * nameData to the world key, all derived from the current player id.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		MessageSender.removeListener(this);
		taskTimer.cancel("talktimer");

		PlayerInfo pinfo = GameManager.getInstance().getPlayerInfo();
		ChatMessageList desc = GameManager.getInstance().getDescData();
		ChatMessageList extra = GameManager.getInstance().getExtraData();
		ChatMessageList name = GameManager.getInstance().getNameData();
		
		String descFile = ChatStorage.getAllianceKey(pinfo.playerId);
		String nameFile = ChatStorage.getWorldKey(pinfo.playerId);
		String extraFile = ChatStorage.getPlayerKey(pinfo.playerId);
		
		desc.save(descFile);
		extra.save(extraFile);
		name.save(nameFile);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch(keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
			{
				// After the listener and timer are released, super.onKeyDown still runs, so the
				// back key keeps its normal handling.
				this.setResult(Activity.RESULT_CANCELED, null);
				
				MessageSender.removeListener(this);
				taskTimer.cancel("talktimer");
			}break;
		}
		return super.onKeyDown(keyCode, event);
	}
}
