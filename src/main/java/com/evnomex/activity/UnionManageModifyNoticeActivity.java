/*
 * Edits the union notice in the same layout as the intro editor; initViews switches it to notice
 * titles and prefills the input with the union's tip. The confirm button gets a
 * NoticeSubmitClickListener. When the 2033 reply is OK, inputText is stored as the union's tip,
 * RESULT_OK is returned and the screen finishes. Send failures and timeouts are taken over only
 * for 2033, and a 2501 notification with PC_DISMISS closes the screen.
 */
package com.evnomex.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evnomex_8849.hszg.R;

import com.evnomex.game.AppState;
import com.evnomex.game.GameManager;
import com.evnomex.game.ItemDef;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionResult2;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.PositionChangeType;
import com.evnomex.proto.ResultCode;

/**
 * Modify union notice
 * 联盟公告修改
 */
public class UnionManageModifyNoticeActivity extends BaseActivity implements MessageHandler {

	private GameManager dataManager = GameManager.getInstance();
	private Button confirmButton = null;//确认修改button
	EditText inputEdit = null;//获取 联盟公告 信息
	/**
	 * Becomes the union's tip when an OK 2033 reply arrives.
	 */
	String inputText = null;
	
	private void onDismissNotify(ActionResult2 notify,int resultCode)
	{
		//服务器返回数据合法性检测
		if (notify!=null && 0==resultCode && PositionChangeType.PC_DISMISS==notify.getChangeType())
		{
			MessageSender.removeListener(this);//移除监听器
			setResult(0,null);
			finish();//关闭当前activity
		}
	}

	//修改联盟公告回复
	private boolean onModifyNoticeReply(NetResponse reply)
	{
		boolean ok = false;
		dismissNetDialog();
		
		//服务器返回数据合法性检测:
		if (reply!=null && ResultCode.OK==reply.getResult())
		{
			// The tip is updated locally only after the server accepts the change.
			dataManager.getUnionInfo().tip = inputText;
			setResult(RESULT_OK, null);//设置返回结果为RESULT_OK
			MessageSender.removeListener(this);
			finish();//关闭当前activity
			ok = true;
		}
		else if (reply!=null)
		{
			showErrorByCode(reply.getResult().getNumber());
		}
		return ok;
	}

	public void initViews()
	{
		TextView t = (TextView) findViewById(R.id.tv_title);
		t.setText(R.string.mngUnionNotice);//联盟公告修改：联盟公告

		t = (TextView) findViewById(R.id.tv_describe1);//联盟公告描述1
		t.setText(R.string.noticeDescTop);
		t = (TextView) findViewById(R.id.tv_describe2);//联盟公告描述2
		t.setText(R.string.noticeDescBottom);
		
		inputEdit = (EditText)findViewById(R.id.et_input);//输入公告信息

		ItemDef city = dataManager.getUnionInfo();
		// A null tip leaves the input as the layout defines it.
		if (city.tip!=null)inputEdit.setText(city.tip);
		
		confirmButton = (Button)findViewById(R.id.btn_confirmModify);//点击确认按钮，提交修改
		OnClickListener l = new NoticeSubmitClickListener(this);
		confirmButton.setOnClickListener(l);
	}
	
	
	//处理网络通信消息:服务器返回消息，作出响应
	@Override
	public boolean handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 61441://网络发送失败
				if (msg.arg2!=0 && 2033==msg.arg1)return checkSendFailure();
				break;
			case 61442://服务器返回消息
				// The 2033 reply is consumed with true. Any other message, including a 2501
				// notification, is also passed to handleGameMessage.
				if (2033==msg.arg1)
				{
					onModifyNoticeReply((NetResponse)msg.obj);
					return true;
				}
				else if (2501==msg.arg1)onDismissNotify((ActionResult2)msg.obj,msg.arg2);//解散通知
				handleGameMessage(msg);
				break;
			case 61446://网络超时
				if (2033==msg.arg1)return checkNetTimeout();
				break;			
		}
		return false;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An app state that is not ready finishes the screen before the layout is set.
		if (!AppState.ready)finish();
		else 
		{
			setContentView(R.layout.layout_unionmanagemodify);//设置显示layout
			Button btn = (Button)findViewById(R.id.btn_help);//联盟公告帮助按钮
			OnClickListener l = new HelpClickListener4(this, R.string.unionModifyNoticeHelp);
			btn.setOnClickListener(l);
			
			btn = (Button)findViewById(R.id.btn_close);//联盟公告关闭按钮
			l = new CloseClickListener3(this);
			btn.setOnClickListener(l);
			initViews();

			MessageSender.addListener(this);//为消息设置监听器
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode==KeyEvent.KEYCODE_BACK)
		{
			MessageSender.removeListener(this);//移除监听器
			// Result 0 separates a back-out from the RESULT_OK set after a saved notice; the key
			// still goes to super.
			setResult(0,null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
