/*
 * Lists players applying to join the union and lets the manager inspect and answer each one.
 * onCreate registers with MessageSender and calls sendGetApplicants. The 2035 reply is loaded into
 * the unit manager of GameManager and drawn as one row per ApplyEntry. showPlayerInfo builds a
 * dialog for one applicant whose accept and reject buttons carry the row position as a tag. The
 * 2002 reply removes handled applicants from the unit manager, raises the union's level by the
 * number removed and redraws. The unit manager is cleared in onDestroy.
 */
package com.evnomex.activity;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnomex_8849.hszg.R;

import java.util.List;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.BannerRank;
import com.evnomex.game.AppState;
import com.evnomex.game.ApplyEntry;
import com.evnomex.game.GameManager;
import com.evnomex.game.ItemDef;
import com.evnomex.game.UnitManager;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionResult2;
import com.evnomex.proto.HeroInfo;
import com.evnomex.proto.HeroListReply;
import com.evnomex.proto.PairListMessage;
import com.evnomex.proto.PositionChangeType;
import com.evnomex.proto.ResultCode;

/**
 * Apply for entering a union list
 * 加入联盟申请 列表
 */
public class UnionManageApplyListActivity extends BaseActivity implements MessageHandler {

	GameManager dataManager = GameManager.getInstance();
	
	private LinearLayout applyListContainer = null;//联盟申请 列表容器
	private List<HeroInfo> applyList = null;//联盟申请 列表
	
	/**
	 * Built lazily by showPlayerInfo and set back to null by dismissPlayerInfo.
	 */
	Dialog playerInfoDialog;//玩家信息
	
	private void onDismissNotify(ActionResult2 notify,int resultCode)
	{
		//服务器返回数据合法性检测
		if (notify!=null && 0==resultCode && PositionChangeType.PC_DISMISS==notify.getChangeType())
		{
			MessageSender.removeListener(this);
			setResult(0,null);//设置返回值
			finish();//关闭当前活动
		}
	}
	
	//同意回复
	private boolean onAgreeReply(PairListMessage reply)
	{
		boolean ok = false;
		dismissNetDialog();//取消网络等待对话框
		// The player dialog is closed before the result check, so it also goes away on error
		// replies.
		dismissPlayerInfo();//关闭玩家信息对话框
		
		//服务器返回数据合法性检测:
		if (reply!=null && ResultCode.OK==reply.getResult())
		{
			UnitManager unitMgr = dataManager.getUnitManager();//获取申请列表数据
			List<Long>otherIds = reply.getOtherIdsList();//获取回复中的两组玩家ID
			List<Long>ids = reply.getIdsList();
			// The otherIds entries are removed before preCount is taken, so they do not add to the
			// level increase.
			for (int i=0;i<otherIds.size();i++)unitMgr.remove(otherIds.get(i));
			
			int preCount = unitMgr.unitList.size();
			for (int i=0;i<ids.size();i++)unitMgr.remove(ids.get(i));
			int afterCount = unitMgr.unitList.size();
			// Example: with 5 applicants and ids naming 2 of them plus 1 already absent, preCount
			// is 5, afterCount is 3 and cnt is 2, so the union's level grows by 2.
			int cnt = preCount-afterCount;
			if (cnt>0)
			{
				ItemDef city = dataManager.getUnionInfo();
				city.level += cnt;
			}
			
			// refreshApplyList only appends, so the container has to be emptied first or the rows
			// would be duplicated.
			applyListContainer.removeAllViews();
			refreshApplyList();//刷新列表
			ok = true;
		}
		else if (reply!=null)
		{
			showErrorByCode(reply.getResult().getNumber());
		}
		return ok;
	}
	
	//联盟申请列表回复
	private boolean onApplyListReply(HeroListReply reply)
	{
		boolean ok = false;
		dismissNetDialog();//销毁加载联盟数据网络等待对话框
		
		//服务器返回数据合法性检测
		if (reply!=null && ResultCode.OK==reply.getCode())
		{
			List<HeroInfo> list = reply.getHeroesList();//获取联盟申请
			dataManager.getUnitManager().load(list);//加载申请信息
			applyListContainer.removeAllViews();
			refreshApplyList();//刷新列表
			ok = true;
		}
		else if (reply!=null)
		{
			showErrorByCode(reply.getCode().getNumber());
		}
		return ok;
	}
	
	private void bindButtons()
	{
		Button btn = (Button)findViewById(R.id.btn_agreeAll);
		OnClickListener l = new UnionApplyAcceptAllClickListener(this);
		btn.setOnClickListener(l);//同意所有申请按钮
		
		btn = (Button)findViewById(R.id.btn_refuseAll);
		l = new UnionApplyRejectAllClickListener(this);
		btn.setOnClickListener(l);//拒绝所有申请按钮
	}
	
	
	protected void refreshApplyList()
	{
		// Rows are built from the unit manager's unitList, not from the reply, so anything removed
		// there disappears on the next redraw.
		List<ApplyEntry> applies = dataManager.getUnitManager().unitList;
		for (int i=0;i<applies.size();i++)addApplyItem(applies.get(i),i);
	}
	
	//添加一条联盟申请
	protected void addApplyItem(ApplyEntry apply,int pos)
	{
		LayoutInflater inflater = getLayoutInflater();
		View v = inflater.inflate(R.layout.unionmanage_applyitem,null);//获取申请项
		
		// The row and its see button take the list position as their view id, matching the index
		// into unitList.
		v.setId(pos);
		Button btn = (Button)v.findViewById(R.id.btn_seePlayer);//查看申请玩家信息
		OnClickListener l = new ApplySeePlayerClickListener(this);
		btn.setOnClickListener(l);
		btn.setId(pos);
		TextView t = (TextView)v.findViewById(R.id.tv_playerName);//玩家名字
		t.setText(apply.name);
		t = (TextView)v.findViewById(R.id.tv_VIPLabel);//贵族标志
		// INVISIBLE hides the label but keeps its space in the row layout.
		if (!apply.vip)t.setVisibility(View.INVISIBLE);
		t = (TextView)v.findViewById(R.id.tv_playerLevel);//玩家等级
		t.setText(Integer.toString(apply.level));
		
		applyListContainer.addView(v);
	}
	
	//处理网络通信消息
	@Override
	public boolean handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 61441://网络发送失败
				if (msg.arg2!=0 && (2035==msg.arg1 || 2002==msg.arg1))return checkSendFailure();
				break;
			case 61442://服务器返回消息
				// Both the 2035 and 2002 replies are consumed with true. The 2501 message and any
				// other reply go on to handleGameMessage and return false.
				if (2035==msg.arg1)
				{
					onApplyListReply((HeroListReply)msg.obj);//联盟申请列表回复
					return true;
				}
				else if (2002==msg.arg1)
				{
					onAgreeReply((PairListMessage)msg.obj);//同意回复
					return true;
				}
				else if (2501==msg.arg1)onDismissNotify((ActionResult2)msg.obj,msg.arg2);//解散通知
				handleGameMessage(msg);//其他消息交给基类处理
				break;
			case 61446://网络超时
				if (2035==msg.arg1 || 2002==msg.arg1)return checkNetTimeout();
				break;			
		}
		return false;
	}
	
	//关闭玩家信息对话框
	public void dismissPlayerInfo()
	{
		if (playerInfoDialog!=null)
		{
			playerInfoDialog.dismiss();
			playerInfoDialog = null;		
		}
	}
	
	//显示申请者的信息
	public void showPlayerInfo(ApplyEntry player,int pos)
	{
		// An existing dialog is only shown again; its contents are not rebuilt from the given
		// player and pos.
		if (playerInfoDialog==null)
		{
			playerInfoDialog = new Dialog(this,R.style.comdialog);//新建一个对话框
			//获得对话框的xml布局文件
			LayoutInflater inflater = getLayoutInflater();
			View v = inflater.inflate(R.layout.unionmanage_playerinfo,null);
			Button btn = (Button)v.findViewById(R.id.btn_closeDialog);//关闭对话框按钮，点击事件
			OnClickListener l = new PlayerInfoCloseClickListener(this);
			btn.setOnClickListener(l);
			ImageView iv = (ImageView)v.findViewById(R.id.iv_playerImgicon);//玩家头像
			setHeroIcon(iv,player.iconId);
			
			TextView t = (TextView)v.findViewById(R.id.tv_playerName);//玩家姓名
			t.setText(player.name);
			t = (TextView)v.findViewById(R.id.tv_playerLevel);//玩家等级
			t.setText(Integer.toString(player.level));
			t = (TextView)v.findViewById(R.id.tv_vipLabel);//vip
			if (!player.vip)t.setVisibility(View.INVISIBLE);
			t = (TextView)v.findViewById(R.id.tv_banneret);//爵位
			// With no banner rank for bannerId, the text is left as the layout defines it.
			BannerRank banner = ConfigManager.getInstance().getBannerRanks(false).get(player.bannerId);
			if (banner!=null)t.setText(banner.name);
			t = (TextView)v.findViewById(R.id.tv_allianceName);//联盟名字
			t.setText(player.allianceName);
			t = (TextView)v.findViewById(R.id.tv_cityNumber);//城市信息
			t.setText(Integer.toString(player.cityCount));
			t = (TextView)v.findViewById(R.id.tv_wildernessNumber);//荒野信息
			t.setText(Integer.toString(player.wildernessCount));
			t = (TextView)v.findViewById(R.id.tv_mountainNumber);//山林信息
			t.setText(Integer.toString(player.mountainCount));
			btn = (Button)v.findViewById(R.id.btn_agree);//同意申请按钮
			l = new UnionApplyAcceptOneClickListener(this);
			btn.setOnClickListener(l);
			// The tag carries the applicant's position for the accept listener, and the reject
			// button gets the same tag.
			btn.setTag(pos);
			
			btn = (Button)v.findViewById(R.id.btn_refuse);//拒绝申请按钮
			l = new UnionApplyRejectOneClickListener(this);
			btn.setOnClickListener(l);
			btn.setTag(pos);
			// Touching outside cancels the dialog, and cancelling also dismisses it, so the
			// DialogDismissListener runs on that path too.
			playerInfoDialog.setCanceledOnTouchOutside(true);//点击对话框外部时关闭对话框
			playerInfoDialog.setOnDismissListener(new DialogDismissListener(this));
			//将布局加载到Dialog中，并显示Dialog
			playerInfoDialog.setContentView(v);
			playerInfoDialog.show();

		}
		else if (!playerInfoDialog.isShowing())playerInfoDialog.show();//如果对话框隐藏，显示出来
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!AppState.ready)finish();
		else 
		{
			setContentView(R.layout.layout_unionmanageapplylist);
			Button btn = (Button)findViewById(R.id.btn_help);
			OnClickListener l = new HelpClickListener4(this, R.string.unionApplyListHelp);
			btn.setOnClickListener(l);
			
			btn = (Button)findViewById(R.id.btn_close);
			l = new CloseClickListener3(this);
			btn.setOnClickListener(l);
			applyListContainer = (LinearLayout)findViewById(R.id.ll_applyItem);//联盟申请列表
			bindButtons();

			MessageSender.addListener(this);
			// The listener is added before the request, so the applicant reply reaches
			// handleMessage.
			MessageSender.sendGetApplicants();//获取申请人信息
			showNetWaitDialog(getString(R.string.dataRequesting));
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Closes the player dialog and drops the loaded applicants from the unit manager.
		dismissPlayerInfo();
		dataManager.getUnitManager().clear();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode==KeyEvent.KEYCODE_BACK)
		{
			// Back unregisters, returns result 0 and finishes; the key still reaches super.
			MessageSender.removeListener(this);
			setResult(0,null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
