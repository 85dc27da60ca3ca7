/*
 * Edits the union introduction. initViews fills the modify layout with intro titles and prefills
 * the input with the union's current extra text, and the confirm button gets a
 * UnionIntroSaveClickListener. When the 2034 reply is OK, onModifyIntroReply copies inputText into
 * the union's extra field, returns RESULT_OK and finishes. A 2501 dismissal notification also
 * closes the screen.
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
 * For modify union intro
 * 修改联盟介绍
 */
public class UnionManageModifyIntroActivity extends BaseActivity implements MessageHandler {

	private GameManager dataManager = GameManager.getInstance();
	private Button confirmButton = null;//确认按钮
	EditText inputEdit = null;
	/**
	 * Read by onModifyIntroReply: whatever it holds when the OK reply arrives becomes the union's
	 * extra text.
	 */
	String inputText = null;
	
	private void onDismissNotify(ActionResult2 notify,int resultCode)
	{
		//服务器返回数据合法性检测
		if (notify!=null && 0==resultCode && PositionChangeType.PC_DISMISS==notify.getChangeType())
		{
			MessageSender.removeListener(this);
			setResult(0,null);
			finish();
		}
	}

	//修改联盟介绍回复
	private boolean onModifyIntroReply(NetResponse reply)
	{
		// The local intro changes only after the server returns OK. Errors leave both the intro
		// and the screen as they are.
		boolean ok = false;
		dismissNetDialog();//取消加载数据对话框
		
		//服务器返回数据合法性检测:
		if (reply!=null && ResultCode.OK==reply.getResult())
		{
			dataManager.getUnionInfo().extra = inputText;//保存联盟介绍
			// RESULT_OK tells the caller the intro changed, while the back key and dismissal paths
			// return 0.
			setResult(RESULT_OK, null);
			MessageSender.removeListener(this);
			finish();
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
		t.setText(R.string.mngUnionIntro);//标题：联盟介绍

		t = (TextView) findViewById(R.id.tv_describe1);
		t.setText(R.string.introDescTop);//联盟介绍描述1
		t = (TextView) findViewById(R.id.tv_describe2);
		t.setText(R.string.introDescBottom);//联盟介绍描述2
		
		inputEdit = (EditText)findViewById(R.id.et_input);//联盟介绍输入框

		ItemDef city = dataManager.getUnionInfo();
		// A null extra leaves the input as the layout defines it.
		if (city.extra!=null)inputEdit.setText(city.extra);//获取现有联盟介绍并显示
		confirmButton = (Button)findViewById(R.id.btn_confirmModify);//确认修改
		OnClickListener l = new UnionIntroSaveClickListener(this);
		confirmButton.setOnClickListener(l);
	}
	
	
	//处理网络通信消息
	@Override
	public boolean handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 61441://网络发送失败
				if (msg.arg2!=0 && 2034==msg.arg1)return checkSendFailure();
				break;
			case 61442://服务器返回消息
				// Only the 2034 reply returns true. Other messages, including 2501, also go on to
				// handleGameMessage.
				if (2034==msg.arg1)
				{
					onModifyIntroReply((NetResponse)msg.obj);
					return true;
				}
				else if (2501==msg.arg1)onDismissNotify((ActionResult2)msg.obj,msg.arg2);//处理解散通知
				handleGameMessage(msg);
				break;
			case 61446://网络超时
				if (2034==msg.arg1)return checkNetTimeout();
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
		// An app state that is not ready closes the screen before any view is bound or any
		// listener is added.
		if (!AppState.ready)finish();
		else 
		{
			setContentView(R.layout.layout_unionmanagemodify);
			Button btn = (Button)findViewById(R.id.btn_help);
			OnClickListener l = new HelpClickListener4(this, R.string.unionModifyIntroHelp);
			btn.setOnClickListener(l);
			
			btn = (Button)findViewById(R.id.btn_close);
			l = new CloseClickListener3(this);
			btn.setOnClickListener(l);
			
			initViews();
	
			// Registered after initViews, so the input and button exist before any reply is
			// handled.
			MessageSender.addListener(this);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode==KeyEvent.KEYCODE_BACK)
		{
			MessageSender.removeListener(this);
			setResult(0,null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
