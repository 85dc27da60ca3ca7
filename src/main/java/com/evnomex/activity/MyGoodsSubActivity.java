/*
 * Lists the goods the player has on sale and applies a used item to local game state once the
 * server confirms it. requestMyGoods sends a SHOW_MERCHANDISE request that starts one past
 * serverCursor. handleMessage routes replies by msg.arg1 to onGoodsListLoaded, which replaces
 * goodsItems and stores the new cursor and hasMore flag, or to onItemUsed. onItemUsed acts on the
 * row at selectedPosition, so that index must point at the used item before the reply arrives.
 * Both handlers rewrite the trade counter, shown as tradeCount over 6 for VIP players and over 5
 * otherwise.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.evnomex.game.AppState;
import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex.game.GoodsManager;
import com.evnomex.game.PlayerInfo;
import com.evnomex.game.ResourceCost;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.Goods;
import com.evnomex.proto.GoodsItemBuilder;
import com.evnomex.proto.GoodsListReq;
import com.evnomex.proto.GoodsListReqBuilder;
import com.evnomex.proto.GoodsListResp;
import com.evnomex.proto.ItemCategory;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.ResourceEntry;
import com.evnomex.proto.ResourceType;
import com.evnomex.proto.TreasureInfo;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

/**
 * Shows the player's goods that are on sale and pages through them with a server cursor. When the
 * server confirms a used item, the item is applied to local state. The screen registers for
 * network messages in onCreate and onResume and stops listening on pause, stop, the back key and
 * destroy.
 */
public class MyGoodsSubActivity extends BaseActivity implements MessageHandler
{
	private ListView goodsListView; // 道具列表

	GoodsCancelListener netHandler; //网络处理类
	
	/**
	 * Not read or written anywhere in this class; paging position is kept in serverCursor instead.
	 */
	private int pageOffset; // 分页偏移量	

	/**
	 * Overwritten by every successful list reply; once a reply says false, requestMyGoods stops
	 * sending anything.
	 */
	private boolean hasMore_s = true; // 是否有更多数据
	/**
	 * -1 means no list reply has arrived yet. Otherwise it holds the cursor from the last reply,
	 * and the next request starts at that cursor plus one.
	 */
	private int serverCursor = -1;

	/**
	 * Holds only the rows from the latest reply whose seller is the player; it is cleared and
	 * refilled on each list reply.
	 */
	ArrayList<Goods> goodsItems = new ArrayList<Goods>(); // 摆摊中的货物

	private GoodsListAdapter goodsAdapter = null; // 货物列表适配器

	/**
	 * Index into goodsItems of the row that onItemUsed applies and then removes.
	 */
	int selectedPosition = 0;
	
	TextView tradeNumText = null;
	/**
	 * Shown in tv_tradenum as the count over the cap, and lowered by one for each confirmed use.
	 */
	private int tradeCount = 0;	// 正在交易数量

	/**
	 * 请求货物列表
	 * 
	 * @return void
	 */
	protected void requestMyGoods()
	{
		// When the last reply said there is nothing more, no packet is sent and no wait dialog is
		// shown.
		if (hasMore_s)
		{
			// 请求货物列表
			PlayerInfo pi = GameManager.getInstance().getPlayerInfo();

			GoodsListReqBuilder b = GoodsListReq.newBuilder();
			MessageBuilder mb = MessageBuilderFactory.newBuilder();
			mb.setRequestType(RequestType.SHOW_MERCHANDISE);
			b.setHeader(mb);
			// All four include flags are set, so the reply can carry resources, equipment,
			// treasures and treasure chests, which are the four categories onItemUsed applies.
			b.setIncludeRes(true);
			b.setIncludeEquipment(true);
			b.setIncludeTreasure(true);
			b.setIncludeTreasureChest(true);
			b.setRoleId(pi.playerId); //刻意用角色ID做关键字
			// With no page loaded the start index is 0. After a reply with cursor 19 the next
			// request starts at 20.
			if (-1 == this.serverCursor)
			{
				b.setStartIndex(0);
			}
			else
			{
				b.setStartIndex(this.serverCursor+1);				
			}
			
			MessageSender.sendPacket(b.build());
			// The dialog is closed at the start of onGoodsListLoaded and onItemUsed.
			showNetWaitDialog(getString(R.string.gettingnetdata));
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.evnomex.network.MessageHandler#handleMessage(android.os.Message)
	 */
	@Override
	public boolean handleMessage(Message msg)
	{
		// Messages that match no case return false, so they go on to other listeners.
		boolean isHandled = false;
		switch (msg.what)
		{
			// 请求失败
			case 61441:
				// A send failure is handled only when arg2 is non-zero and the request was 62
				// (goods list) or 69 (item use).
				if ((0 != msg.arg2)
						&& ((62 == msg.arg1) || (69 == msg.arg1)))
				{
					isHandled = checkSendFailure();
				}
				break;
			case 61442:
				// arg1 picks the reply type: 62 carries a GoodsListResp and 69 a NetResponse. arg2
				// is the result code.
				if (62 == msg.arg1)
				{
					isHandled = onGoodsListLoaded((GoodsListResp) msg.obj,
							msg.arg2);
				}
				else if (69 == msg.arg1)
				{
					isHandled = onItemUsed((NetResponse) msg.obj, msg.arg2);
				}
				break;
			case 61446:
				// Timeouts are handled only for the same two requests, 62 and 69.
				if ((62 == msg.arg1) || (69 == msg.arg1))
				{
					isHandled = checkNetTimeout();
				}
				break;
		}

		return isHandled;
	}
	
	/**
	 * 响应货物使用成功
	 * @param resp
	 * @param result
	 * @return
	 */
	protected boolean onItemUsed(NetResponse resp, int result)
	{
		boolean isHandled = false; //是否已经处理,若true则不再传递网络消息		
		dismissNetDialog(); //关闭等待窗口
				
		// A null reply or a non-zero result shows the error for that code and returns false, and
		// the list is left as it is.
		if ((null != resp) && (0 == result)) 
		{
			Goods goods = (Goods)goodsItems.get(selectedPosition);
			if (null != goods)
			{
				GoodsManager goodsMgr = GameManager.getInstance().getGoodsManager();
				//自己使用自己货仓中的资源是需要客户端处理
				if (ItemCategory.TM_RES == goods.getCategory())
				{
					CityData city = GameManager.getInstance().getCityData();
					// Only a resource stored at the current city's own id is added on the client.
					// A resource from another city changes no local totals, but its row is still
					// removed below.
					if (goods.getCitySeed() == city.id)  //使用的是自己加成货仓资源，需要客户端处理
					{
						ResourceGenerator gen = (ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres");
						ResourceCost resCast;
						
						resCast = new ResourceCost();
						// Only the first resource entry is read. A type other than the four
						// checked below sets no field of resCast before it is added.
						ResourceEntry entry = goods.getResource(0);
						if (entry.getType() == ResourceType.FOOD)
						{
							resCast.grain = entry.getAmount();
						}
						else if (entry.getType() == ResourceType.IRON)
						{
							resCast.iron = entry.getAmount();
						}
						else if (entry.getType() == ResourceType.STONE)
						{
							resCast.stone = entry.getAmount();
						}
						else if (entry.getType() == ResourceType.WOOD)
						{
							resCast.wood = entry.getAmount();
						}

						gen.add(resCast);
					}						
				}
				else if (ItemCategory.TM_EQUIPMENT == goods.getCategory())
				{
					goodsMgr.addEquipment(goods.getEquipment());
				}
				else if (ItemCategory.TM_TRESURE_CHEST == goods.getCategory())
				{
					goodsMgr.addTreasureChest(goods.getTreasureChest());
				}
				else if (ItemCategory.TM_TRESURE == goods.getCategory())
				{
					TreasureInfo ti = goods.getTreasure();

					// The treasure is rebuilt with the goods' count instead of the TreasureInfo's
					// own count. For example, a listing of 3 adds a treasure with count 3, keeping
					// id, type, level and exp.
					GoodsItemBuilder gb = TreasureInfo.newBuilder();
					gb.setTreasureId(ti.getTreasureId());
					gb.setType(ti.getType());
					gb.setCount(goods.getCount());
					gb.setLevel(ti.getLevel());
					gb.setExp(ti.getExp());

					goodsMgr.addTreasure(gb.build());
				}
				
				// The row is removed before notifyDataSetChanged so the adapter redraws without
				// the used item.
				goodsItems.remove(selectedPosition);
				this.goodsAdapter.notifyDataSetChanged();
				// The check keeps the counter from going below zero. For example, 4 becomes 3 and
				// shows "3/6" for a VIP player or "3/5" otherwise.
				if(tradeCount > 0)
				{
					tradeCount--;
					String text;
					if(GameManager.getInstance().getPlayerInfo().vip)
					{
						text =  tradeCount+"/" + 6;
					}
					else
					{
						text =  tradeCount+"/" + 5;
					}
					tradeNumText.setText(text);
				}
			}
			
			isHandled = true;
		}
		else
		{
			showErrorByCode(result);
			isHandled = false;
		}
		
		return isHandled;
	}

	/**
	 * 响应货物列表读取成功
	 * 
	 * @param resp
	 * @param result
	 * @return
	 */
	protected boolean onGoodsListLoaded(GoodsListResp resp, int result)
	{
		boolean isHandled = false; // 是否已经处理,若true则不再传递网络消息

		dismissNetDialog();
		if ((null != resp) && (0 == result))
		{
			// Clearing first makes each page replace the previous one, so the list never holds
			// rows from two pages.
			this.goodsItems.clear();
			this.serverCursor = resp.getCursor();
			this.hasMore_s = resp.getHasMore();

			// 装载货物信息
			PlayerInfo pi = GameManager.getInstance().getPlayerInfo();
			Goods goods = null;
			for (int i = 0; i < resp.getGoodsCount(); i++)
			{
				// 只显示正在摆卖中
				goods = resp.getGoods(i);

				// Entries sold by someone else are skipped.
				if(goods.getSellerId() == pi.playerId) goodsItems.add(goods);
			}
			// tradeCount takes the full entry count of the reply, including any entries the seller
			// filter above skipped.
			tradeCount = resp.getGoodsCount();
			String text;
			if(pi.vip)
			{
				text =  tradeCount+"/" + 6;
			}
			else
			{
				text =  tradeCount+"/" + 5;
			}
			tradeNumText.setText(text);
			// 数据更新，重新刷列表
			if (null != this.goodsAdapter)
			{
				this.goodsAdapter.notifyDataSetChanged();
				// The method returns false even on success, so the list reply keeps going to other
				// listeners.
				isHandled = false;
			}
		}

		return isHandled;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onActivityResult(int, int,
	 * android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (resultCode)
		{
			case 0:
				break;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{		
		super.onCreate(savedInstanceState);

		// 启动失败
		if (!AppState.ready)
		{
			finish();
			return;
		}
		setContentView(R.layout.layout_submygoods);
		goodsListView = (ListView) findViewById(R.id.lv_marketcontent);
		tradeNumText = (TextView) findViewById(R.id.tv_tradenum);
		
		// 创建适配器
		goodsAdapter = new GoodsListAdapter(this, this.getLayoutInflater());
		goodsListView.setAdapter(goodsAdapter);

		this.netHandler = new GoodsCancelListener(this);
		
		// The counter starts at "0/6" or "0/5" and keeps that value until the first list reply.
		String text;
		if(GameManager.getInstance().getPlayerInfo().vip)
		{
			text =  0 + "/" + 6;
		}
		else
		{
			text =  0 + "/" + 5;
		}
		tradeNumText.setText(text);

		// 接收网络消息
		MessageSender.addListener(this);
		// 请求信息
		requestMyGoods();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		// onPause and onStop also remove this listener. The removal here covers a destroy that
		// follows a resume.
		MessageSender.removeListener(this); //取消监听网络消息
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Result code 0 is Activity.RESULT_CANCELED.
			setResult(0, null);
			MessageSender.removeListener(this);
		}

		// 默认处理按键,第一个参数是按键值,第二个是按键事件
		return super.onKeyDown(keyCode, event);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause()
	{
		super.onPause();
		
		// While paused, the screen receives no network replies. Any list or use reply that arrives
		// then is not applied to goodsItems.
		MessageSender.removeListener(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume()
	{
		super.onResume();

		// Removing before adding keeps a resume from registering this activity a second time on
		// top of the listener added in onCreate.
		MessageSender.removeListener(this);
		MessageSender.addListener(this); //接收网络消息
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onStop()
	 */
	@Override
	protected void onStop()
	{
		super.onStop();

		MessageSender.removeListener(this);
	}
}
