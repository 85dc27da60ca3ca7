/*
 * Union management screen: binds eight action buttons to listener objects, then listens for
 * network replies, and sends no request of its own in onCreate. handleMessage routes 2001 replies
 * to onDismissReply, which clears the player's union data and closes both this screen and
 * UnionActivity.activeInstance. It routes 2049 replies to onUnionInfoReply, which shows a reward
 * dialog and applies configured resources, and 2501 notifications to onDismissNotify.
 * showDismissDialog and dismissDialog share confirmDialog, which is built once and dropped on
 * dismiss.
 */
package com.evnomex.activity;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.evnomex_8849.hszg.R;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.AllianceConfigRow;
import com.evnomex.game.AppState;
import com.evnomex.game.GameManager;
import com.evnomex.game.PlayerInfo;
import com.evnomex.game.ResourceStore;
import com.evnomex.game.UnionCache;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.newfunction.ReceiveRewardDialog;
import com.evnomex.proto.ActionResult2;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.PositionChangeType;
import com.evnomex.proto.ResultCode;

/**
 * Union manage dialog
 */
public class UnionManageActivity extends BaseActivity implements MessageHandler {

	GameManager dataManager = GameManager.getInstance();
	
	private Button sendMailButton = null;//发送群邮件按钮
	private Button applyListButton = null;
	private Button modifyNoticeButton = null;
	private Button unUpgradeButton = null;
	private Button modifyIntroButton = null;
	private Button dismissButton = null;
	private Button autoSupplyButton = null;
	private Button dayGiveButton = null;
	/**
	 * Built lazily by showDismissDialog; null whenever no confirmation dialog exists.
	 */
	private Dialog confirmDialog;
		
	private void onDismissNotify(ActionResult2 notify,int resultCode)
	{
		//服务器返回数据合法性检测
		if (notify!=null && 0==resultCode && PositionChangeType.PC_DISMISS==notify.getChangeType())
		{
			MessageSender.removeListener(this);//取消监听器
			setResult(0,null);
			finish();
		}
	}
	
	//升级回复处理
	private boolean onUnionInfoReply(NetResponse reply)
	{
		// Returns true only for an OK reply. A null reply just closes the wait dialog and shows no
		// error.
		boolean ok = false;
		dismissNetDialog();
		
		//服务器返回数据合法性检测
		if (reply!=null && ResultCode.OK==reply.getResult())
		{
			// Module id 20021 serves both as the reward dialog's module and as the key into the
			// job table row whose resources are applied.
			showNewFunctionDialog(20021);
			ResourceStore march = GameManager.getInstance().getResourceStore();
			AllianceConfigRow row = ConfigManager.getInstance().getJobTable(false).get(20021);
			// With no table row for 20021, the resource store is left unchanged, but the reply
			// still counts as a success.
			if (row!=null)
			{
				march.update(row.resources);
			}
			ok = true;
		}
		else if (reply!=null)
		{
			showErrorByCode(reply.getResult().getNumber());
		}
		
		return ok;
	}
	
	//显示解散联盟对话框
	final void showDismissDialog()
	{
		// The first call builds and shows the dialog. Later calls only show it again, until
		// dismissDialog nulls the field and forces a rebuild.
		if (confirmDialog==null)
		{
			confirmDialog = new Dialog(UnionManageActivity.this,R.style.comdialog);//新建一个对话框实例
			//获得对话框的xml布局文件
			View v = getLayoutInflater().inflate(R.layout.unionmanage_dismissitem,null);
			Button btn = (Button)v.findViewById(R.id.btn_closeDialog);
			OnClickListener l = new UnionManageDismissCancelClickListener(this);
			btn.setOnClickListener(l);//关闭对话框按钮，点击事件
			btn = (Button)v.findViewById(R.id.btn_dmsConfirm);//确认+取消 按钮
			// Confirm goes through UnionManageLoadClickListener, while the close and cancel
			// buttons each get their own UnionManageDismissCancelClickListener.
			l = new UnionManageLoadClickListener(this);
			btn.setOnClickListener(l);
			btn = (Button)v.findViewById(R.id.btn_dmsCancel);
			l = new UnionManageDismissCancelClickListener(this);
			btn.setOnClickListener(l);
			confirmDialog.setContentView(v);//设置对话框内容
			confirmDialog.show();
		}
		else if (!confirmDialog.isShowing())confirmDialog.show();//如果对话框没有显示,就显示出来
	}
	
	//解散回复
	private boolean onDismissReply(NetResponse reply)
	{
		boolean ok = false;
		dismissNetDialog();
		
		//服务器返回数据合法性检测:
		if (reply!=null && ResultCode.OK==reply.getResult())
		{
			// Order on success: close the confirm dialog, drop the cached and player union data,
			// then unregister and finish this screen. UnionActivity is finished and unregistered
			// last, so neither screen reacts to later messages.
			dismissDialog();
			UnionCache.clear();//清除联盟缓存
			resetUnionData();//重置联盟数据
			setResult(0,null);//设置返回结果
			//移除消息监听器
			MessageSender.removeListener(this);
			finish();//关闭当前activity
			//关闭联盟界面并移除其监听器
			if (UnionActivity.activeInstance!=null)
			{
				UnionActivity.activeInstance.finish();
				MessageSender.removeListener((MessageHandler)UnionActivity.activeInstance);
			}
			ok = true;
		}
		else if (reply!=null)
		{
			showErrorByCode(reply.getResult().getNumber());
		}
		return ok;
	}
		
	final void dismissDialog()
	{
		// Does nothing when no dialog exists, so onDestroy can call it unconditionally.
		if (confirmDialog!=null)
		{
			confirmDialog.dismiss();
			confirmDialog = null;
		}
	}
	
	//重置联盟数据
	private void resetUnionData()
	{
		// Resets the player's alliance fields to the no-union values: null alliance and name, and 0
		// for state, rank, contribution and id.
		PlayerInfo player = dataManager.getPlayerInfo();

		player.unionInfo = null;
		player.state = 0;
		player.unionName = null;
		player.unionRank = 0;
		player.contribution = 0;
		player.unionId = 0;
	}
	
	public void bindButtons()
	{
		sendMailButton = (Button)findViewById(R.id.btn_sendMail);
		OnClickListener l = new UnionManageSendMailClickListener(this);
		sendMailButton.setOnClickListener(l);
		
		applyListButton = (Button)findViewById(R.id.btn_applyList);
		l = new UnionManageApplyListClickListener(this);
		applyListButton.setOnClickListener(l);
		
		modifyNoticeButton = (Button)findViewById(R.id.btn_modifyNotice);
		l = new UnionManageModifyNoticeClickListener(this);
		modifyNoticeButton.setOnClickListener(l);

		unUpgradeButton = (Button)findViewById(R.id.btn_unUpgrade);
		l = new UnionManageUnUpgradeClickListener(this);
		unUpgradeButton.setOnClickListener(l);
		
		modifyIntroButton = (Button)findViewById(R.id.btn_modifyIntro);
		l = new UnionManageModifyIntroClickListener(this);
		modifyIntroButton.setOnClickListener(l);
		
		dismissButton = (Button)findViewById(R.id.btn_dismissUn);
		l = new UnionManageDismissClickListener(this);
		dismissButton.setOnClickListener(l);
		
		autoSupplyButton = (Button)findViewById(R.id.btn_autoSupply);
		l = new UnionManageAutoSupplyClickListener(this);
		autoSupplyButton.setOnClickListener(l);
		
		dayGiveButton = (Button)findViewById(R.id.btn_dayGive);
		l = new UnionManageRefreshClickListener(this);
		dayGiveButton.setOnClickListener(l);
	}
	
	public void showNewFunctionDialog(int module)
	{	
		// The dismiss listener is attached after show, before any dismissal can run it.
		Dialog dialog = new ReceiveRewardDialog(this,R.style.comdialog,module);//开启对话框
		dialog.show();
			
		dialog.setOnDismissListener(new UnionManageRewardDismissListener(this));
	}

	//处理网络通信消息:服务器返回消息，作出响应
	@Override
	public boolean handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 61441://网络发送失败
				// Send failures with a nonzero arg2 are taken over only for the 2001 and 2049
				// requests.
				if (msg.arg2!=0 && (2001==msg.arg1 || 2049==msg.arg1))return checkSendFailure();
				break;
			case 61442://服务器返回消息
				// Only 2001 returns true. The 2501 and 2049 messages are handled and then also
				// passed to handleGameMessage, and the method returns false for them.
				if (2001==msg.arg1)
				{
					onDismissReply((NetResponse)msg.obj);//解散回复
					return true;
				}
				else if (2501==msg.arg1)onDismissNotify((ActionResult2)msg.obj,msg.arg2);//解散通知
				else if (2049==msg.arg1)onUnionInfoReply((NetResponse)msg.obj);//升级回复
				handleGameMessage(msg);//其他消息交给基类处理
				break;
			case 61446://网络超时
				if (2001==msg.arg1 || 2049==msg.arg1)return checkNetTimeout();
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
		// Finishes before setContentView when the app state is not ready, so no buttons are bound
		// and no listener is added.
		if (!AppState.ready)finish();
		else 
		{
			setContentView(R.layout.layout_unionmanage);//设置显示layout
			Button btn = (Button)findViewById(R.id.btn_help);//联盟管理帮助按钮
			OnClickListener l = new HelpClickListener4(this, R.string.unionManageHelp);
			btn.setOnClickListener(l);
			
			btn = (Button)findViewById(R.id.btn_close);//联盟管理关闭按钮
			l = new CloseClickListener3(this);
			btn.setOnClickListener(l);
			
			bindButtons();

			// Registration comes last, after every button is wired.
			MessageSender.addListener(this);//为消息设置监听器
		}
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Closing confirmDialog here keeps its window from outliving the activity.
		dismissDialog();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode==KeyEvent.KEYCODE_BACK)
		{
			// Back unregisters and returns result 0 before finishing; the key event still reaches
			// super.
			MessageSender.removeListener(this);
			setResult(0,null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
