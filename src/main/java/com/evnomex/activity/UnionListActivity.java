/*
 * Shows a paged list of unions fetched from the server. onCreate registers this activity with
 * MessageSender, sends an alliance-list request for page curPage and shows a wait dialog.
 * handleMessage routes the 2038 reply to onUnionListReply, which loads the entries into the item
 * manager of GameManager and then redraws the rows and page labels from that manager. The item
 * manager is cleared again in onDestroy, and the back key unregisters the listener before
 * finishing.
 */
package com.evnomex.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnomex_8849.hszg.R;

import com.evnomex.game.AppState;
import com.evnomex.game.GameManager;
import com.evnomex.game.ItemDef;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.AllianceListRequestBuilder;
import com.evnomex.proto.AllianceListRequestFactory;
import com.evnomex.proto.BuildingPacket;
import com.evnomex.proto.ExtraInfo;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.ResultCode;

import java.util.List;

/**
 * At union list dialog, you can see list of unions and details of eatch union
 * 联盟列表信息
 */
public class UnionListActivity extends BaseActivity implements MessageHandler {

	/**
	 * Instance from getInstance; the union rows are read back from its item manager rather than
	 * kept in this activity.
	 */
	GameManager dataManager = GameManager.getInstance();
	
	private LinearLayout unionListContainer = null;//union list container  联盟列表容器
	private Button prevPageButton = null;//上一页按钮
	private Button nextPageButton = null;//下一页按钮
	private TextView curPageText = null;//当前页数
	private TextView totalPageText = null;//总页数
	
	/**
	 * Zero-based page index from the server; refreshPageLabels adds 1 for display, so page 0 shows
	 * as "1".
	 */
	int curPage = 0;//当前页数
	/**
	 * Kept at least 1 by onUnionListReply, so the total label never reads 0.
	 */
	int totalPage = 1;//总页数
	
	//联盟列表回复
	private boolean onUnionListReply(BuildingPacket reply)
	{
		// Returns false on a null reply or a non-OK result. The network dialog is dismissed first
		// in every case, so an error never leaves the wait dialog up.
		boolean ok = true;
		dismissNetDialog();//销毁网络加载对话框
		
		//服务器返回数据合法性检测
		if (reply==null || ResultCode.OK!=reply.getResult())
		{
			if (reply!=null)showErrorByCode(reply.getResult().getNumber());//显示错误信息
			ok = false;
		}
		else
		{
			curPage = reply.getCurPage();//获取当前页
			totalPage = reply.getTotalPage();//获取总页数
			// Example: a reply with totalPage 0 is stored as 1, and the labels then read 1 and 1.
			if (totalPage<1)totalPage = 1;//总页数至少为1
			List<ExtraInfo>list = reply.getItemsList();//获取联盟信息列表
			// The entries must be loaded before refreshUnionList runs, because it reads itemList
			// back from the item manager.
			dataManager.getItemManager().load(list);//加载联盟信息
			refreshUnionList();
			refreshPageLabels();
		}
		return ok;
	}
	
	private void bindViews()
	{
		prevPageButton = (Button)findViewById(R.id.btn_prevPage);
		OnClickListener l = new UnionListPrevClickListener(this);
		prevPageButton.setOnClickListener(l);
		
		nextPageButton = (Button)findViewById(R.id.btn_nextPage);
		l = new UnionListNextClickListener(this);
		nextPageButton.setOnClickListener(l);
		
		curPageText = (TextView)findViewById(R.id.tv_curPage);//把View与Java文件联系起来
		totalPageText = (TextView)findViewById(R.id.tv_totalPage);
	}
	
	
	private void refreshPageLabels()
	{
		curPageText.setText(Integer.toString(curPage+1));//把当前页数转换为字符串
		totalPageText.setText(Integer.toString(totalPage));//把总页数转换为字符串
	}
	
	protected void refreshUnionList()
	{
		// Clearing first keeps rows from piling up when a later reply redraws the list.
		unionListContainer.removeAllViews();//删除容器里面的所有view
		List<ItemDef> unions = dataManager.getItemManager().itemList;
		
		// Each row is given its list index, which addUnionItem stores as view ids.
		for (int i=0;i<unions.size();i++)addUnionItem(unions.get(i),i);//向列表容器中添加列表项
	}
	
	//向列表中容器添加列表项
	protected void addUnionItem(ItemDef union,int pos)
	{
		//把layout装载成view,添加到列表
		LayoutInflater inflater = getLayoutInflater();//获取LayoutInflater
		View v = inflater.inflate(R.layout.unionlist_item,null);
		// The row and its see button both take the index into itemList as their view id, so the
		// index identifies which entry they belong to.
		v.setId(pos);//列表项ID 等于 列表项位置
		Button btn = (Button)v.findViewById(R.id.btn_seeUnion);
		OnClickListener l = new UnionListSeeClickListener(this);
		btn.setOnClickListener(l);
		btn.setId(pos);//查看联盟
		TextView t = (TextView)v.findViewById(R.id.tv_unionName);
		t.setText(union.name);//联盟名字
		t = (TextView)v.findViewById(R.id.tv_unionLevel);
		t.setText(Integer.toString(union.type));//联盟等级
		t = (TextView)v.findViewById(R.id.tv_unionMemberCurNum);
		t.setText(Integer.toString(union.level));//当前人数
		// Shown fields are type as the level, level as the current members and posY as the
		// maximum. When level reaches posY, for example 30 of 30, the count, the slash and the
		// maximum all turn opaque red (ARGB 0xffff0000).
		if (union.level>=union.posY)t.setTextColor(0xffff0000);//当前成员人数大于等于联盟最大人数 显示红色
		t = (TextView)v.findViewById(R.id.tv_slash);
		if (union.level>=union.posY)t.setTextColor(0xffff0000);
		t = (TextView)v.findViewById(R.id.tv_unionMemberMaxNum);
		t.setText(Integer.toString(union.posY));//联盟最大成员数
		if (union.level>=union.posY)t.setTextColor(0xffff0000);
		
		unionListContainer.addView(v);//添加列表
	}
	
	//处理网络通信消息
	@Override
	public boolean handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 61441://网络发送失败
				// A send failure is taken over only when arg2 is nonzero and the request code is
				// this screen's 2038.
				if (msg.arg2!=0 && 2038==msg.arg1)return checkSendFailure();
				break;
			case 61442://服务器返回消息
				// The 2038 reply is consumed here with true. Any other reply goes to
				// handleGameMessage, and the method then returns false.
				if (2038==msg.arg1)
				{
					onUnionListReply((BuildingPacket)msg.obj);
					return true;
				}
				else handleGameMessage(msg);
				break;
			case 61446://网络超时
				if (2038==msg.arg1)return checkNetTimeout();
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
		// Without AppState.ready the activity finishes before any view binding, listener
		// registration or request.
		if (!AppState.ready)finish();
		else 
		{
			setContentView(R.layout.layout_unionlist);
			Button btn = (Button)findViewById(R.id.btn_help);
			OnClickListener l = new HelpClickListener4(this, R.string.unionListHelp);
			btn.setOnClickListener(l);
			
			btn = (Button)findViewById(R.id.btn_close);//关闭按钮
			l = new CloseClickListener3(this);
			btn.setOnClickListener(l);
			
			unionListContainer = (LinearLayout)findViewById(R.id.ll_unionItem);//把Layout与Java文件联系起来
			bindViews();
			
			// Registering before sendPacket means this activity is already listening when the
			// reply arrives.
			MessageSender.addListener(this);//添加监听器
			AllianceListRequestBuilder packet = AllianceListRequestFactory.newBuilder();//请求构造器
			// curPage is still 0 here, so the first request asks for the first page.
			packet.setPage(curPage);
			MessageBuilder header = MessageBuilderFactory.newBuilder();
			header.setRequestType(RequestType.AL_GET_ALLIANCE_LIST);
			packet.setHeader(header);	
			MessageSender.sendPacket(packet.build());//发送请求
			
			showNetWaitDialog(getString(R.string.dataRequesting));//网络等待
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Drops the entries loaded by onUnionListReply so they do not stay in the manager after
		// the screen closes.
		dataManager.getItemManager().clear();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode==KeyEvent.KEYCODE_BACK)
		{
			// Unregistering before finish stops further messages from reaching a closing activity.
			// The key is still passed to super afterward.
			MessageSender.removeListener(this);
			setResult(0,null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
