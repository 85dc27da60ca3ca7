/*
 * Shows a paged market of goods from the server and handles buying from it. Each tab button sets
 * currentTab, which decides the fields of the list request that refreshGoodsList sends. Replies
 * come back through handleMessage and are routed by request code. List replies are merged into
 * goodsList only when they still match the selected tab. Purchase replies clear the list, reload
 * page 0, apply the bought goods to local game state and send a follow-up request. An "isalliance"
 * intent extra limits the screen to the four resource tabs and reads copper from the game resource
 * store instead of the resource timer.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.ItemConfig;
import com.evnomex.data.config.ItemTable;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.game.AppState;
import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex.game.GoodsManager;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.ResourceStore;
import com.evnomex.gameview.GoodsSelectDialog;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.newfunction.ColorUtils;
import com.evnomex.proto.ActionResult2;
import com.evnomex.proto.CitySyncInfo;
import com.evnomex.proto.CitySyncInfoBuilder;
import com.evnomex.proto.Goods;
import com.evnomex.proto.GoodsItemBuilder;
import com.evnomex.proto.GoodsListReq;
import com.evnomex.proto.GoodsListReqBuilder;
import com.evnomex.proto.GoodsListResp;
import com.evnomex.proto.ItemCategory;
import com.evnomex.proto.ItemType;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.PacketFactoryBuilder;
import com.evnomex.proto.PacketFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.ResourceEntry;
import com.evnomex.proto.ResourceType;
import com.evnomex.proto.TreasureInfo;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

public class BuySubActivity extends com.evnomex.activity.BaseActivity
  implements MessageHandler
{
  private ListView marketList;
  // page index of the last loaded goods page; -1 before the first load
  private int selectedIndex = -1, currentPage = 0;
  /**
   * Copied from each merged reply's hasMore flag; while false, refreshGoodsList sends nothing
   * until clearGoods sets it back to true.
   */
  private boolean canLoadMore = true;
  private Button woodTab, ironTab, stoneTab, grainTab, knifeTab;
  private Button bookTab, corseletTab, horseTab, jadeTab, boxTab;
  private Button keyTab, strengthenStoneTab, treasureTab;
  /**
   * The selected tab. Its id alone picks the request fields and decides which list replies are
   * accepted; it stays null until the first selectTab call.
   */
  Button currentTab, detailButton;
  BuySubClickListener pageListener;
  BuySubItemAdapter adapter;
  /**
   * Chosen from the "isalliance" intent extra. It changes which tabs exist, where copper is read
   * from, and whether unhandled messages reach handleGameMessage.
   */
  boolean isAlliance = false;
  /**
   * Holds all pages merged so far for the current tab, with ids kept unique by addGoods; it is
   * emptied on every tab change and after every successful purchase.
   */
  ArrayList<Goods> goodsList = new ArrayList<Goods>();
  private LinearLayout detailLayout;
  /**
   * Read by both purchase replies to update local state; when it is null they still reload the
   * list but skip the local update.
   */
  Goods selectedGoods = null;
  /**
   * Set to 1 through 9 for the item tabs only; resource tabs leave the previous value. It is
   * matched against ItemConfig.type and passed to GoodsSelectDialog.
   */
  private int tabType = 0;
  /**
   * goodsId of the item currently named on the detail button; it is sent as the request's itemId
   * only while detailLayout is visible.
   */
  int detailId = 0;
  private GoodsSelectDialog detailDialog;

  @Override
  public void onCreate(android.os.Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Leaves before any view or listener is set up when the game state is not ready.
    if (!AppState.ready) {
      finish();
      return;
    }
    setContentView(R.layout.layout_subbuy);
    isAlliance = getIntent().getBooleanExtra("isalliance", false);
    TabClickListener tabListener = new TabClickListener(this);
    if (isAlliance)
    {
      // the alliance shop only offers the resource tabs
      LinearLayout tabLayout = (LinearLayout) findViewById(R.id.ll_salestab);
      // Removing a child shifts later children down by one, so k-- makes the loop test the same
      // index again. For children [grain, knife, iron], knife is removed at k=1, iron moves to
      // index 1, and k-- followed by k++ tests index 1 again.
      for (int k = 0; k < tabLayout.getChildCount(); k++)
      {
        View child = tabLayout.getChildAt(k);
        if (child.getId() != R.id.btn_tabgrain
            && child.getId() != R.id.btn_tabiron
            && child.getId() != R.id.btn_tabstone
            && child.getId() != R.id.btn_tabwood)
        {
          tabLayout.removeViewAt(k);
          k--;
        }
      }

      findViewById(R.id.iv_leftarrow).setVisibility(View.INVISIBLE);
      findViewById(R.id.iv_rightarrow).setVisibility(View.INVISIBLE);
    }
    else
    {
      // In alliance mode these item-tab fields stay null. selectTab and refreshGoodsList only
      // touch them when currentTab or the clicked tab has the matching id, which cannot happen
      // once those buttons are removed.
      horseTab = (Button) findViewById(R.id.btn_tabhorse);
      horseTab.setOnClickListener(tabListener);
      knifeTab = (Button) findViewById(R.id.btn_tabknife);
      knifeTab.setOnClickListener(tabListener);
      corseletTab = (Button) findViewById(R.id.btn_tabcorselet);
      corseletTab.setOnClickListener(tabListener);
      bookTab = (Button) findViewById(R.id.btn_tabbook);
      bookTab.setOnClickListener(tabListener);
      jadeTab = (Button) findViewById(R.id.btn_tabjade);
      jadeTab.setOnClickListener(tabListener);
      boxTab = (Button) findViewById(R.id.btn_tabbox);
      boxTab.setOnClickListener(tabListener);
      keyTab = (Button) findViewById(R.id.btn_tabkey);
      keyTab.setOnClickListener(tabListener);
      strengthenStoneTab = (Button) findViewById(R.id.btn_tabstrengthenstone);
      strengthenStoneTab.setOnClickListener(tabListener);
      treasureTab = (Button) findViewById(R.id.btn_tabtreasure);
      treasureTab.setOnClickListener(tabListener);
    }
    TextView coppernumTV = (TextView) findViewById(R.id.tv_coppernum);
    // Same two copper sources as refreshCopperNum. Outside alliance mode the timer stored under
    // "generateres" is cast to ResourceGenerator, so a different timer type under that key would
    // throw here.
    if (isAlliance)
    {
      ResourceCost marchRes = new ResourceCost();
      GameManager.getInstance().getResourceStore()
          .copyTo(marchRes);
      coppernumTV.setText(Integer.toString((int) marchRes.copper));
    }
    else
    {
      ResourceGenerator resGen = (ResourceGenerator)
          GameManager.getInstance().getTimerManager()
              .get("generateres");

      ResourceCost temp = new ResourceCost();
      resGen.fillResources(temp);
      coppernumTV.setText(Integer.toString((int) temp.copper));
    }
    // Looked up after the branch because both modes keep these tabs. This must happen before
    // selectTab(grainTab), which calls grainTab.setBackgroundResource.
    grainTab = (Button) findViewById(R.id.btn_tabgrain);
    grainTab.setOnClickListener(tabListener);
    ironTab = (Button) findViewById(R.id.btn_tabiron);
    ironTab.setOnClickListener(tabListener);
    stoneTab = (Button) findViewById(R.id.btn_tabstone);
    stoneTab.setOnClickListener(tabListener);
    woodTab = (Button) findViewById(R.id.btn_tabwood);
    woodTab.setOnClickListener(tabListener);
    detailButton = (Button) findViewById(R.id.btn_detail);
    DetailClickListener detailListener = new DetailClickListener(this);
    detailButton.setOnClickListener(detailListener);
    // Must be found before selectTab, which sets its visibility; refreshGoodsList reads that
    // visibility to decide whether to send itemId.
    detailLayout = (LinearLayout) findViewById(R.id.ll_detail);
    // The listener must be registered before selectTab below, because selectTab sends the first
    // goods request. onResume adds it again after a pause or stop.
    MessageSender.addListener(this);
    marketList = (ListView) findViewById(R.id.lv_marketcontent);
    // Created before selectTab because clearGoods calls adapter.notifyDataSetChanged without a
    // null check.
    adapter = new BuySubItemAdapter(this, getLayoutInflater());
    // currentTab is still null here, so no old background is restored; this clears the list and
    // sends the request for grain page 0.
    selectTab(grainTab);
    marketList.setAdapter(adapter);
    marketList.setOnScrollListener(new com.evnomex.activity.ScrollListener(this));
    pageListener = new BuySubClickListener(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    switch (resultCode)
    {
      default:
        break;
    }
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // Unregisters so a destroyed activity no longer receives replies.
    MessageSender.removeListener(this);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Cancels the result and unregisters before the default back handling, so no reply is handled
    // during finishing.
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      setResult(RESULT_CANCELED, null);
      MessageSender.removeListener(this);
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // Removing first avoids a second registration when onResume follows onCreate, which already
    // added this listener.
    MessageSender.removeListener(this);
    MessageSender.addListener(this);
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    // Paused or stopped screens stop receiving replies; onResume registers again.
    MessageSender.removeListener(this);
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    MessageSender.removeListener(this);
  }

  @Override
  public boolean handleMessage(Message msg)
  {
    // what picks the event kind, arg1 the request code, arg2 the status and obj the reply.
    // Handlers treat status 0 as success. For codes 62, 61 and 2031, a nonzero status under 61441
    // goes to checkSendFailure, and any status under 61446 goes to checkNetTimeout.
    switch (msg.what)
    {
      case 61441:
        if (msg.arg2 != 0)
        {
          switch (msg.arg1)
          {
            case 62:
            case 61:
            case 2031:
              return checkSendFailure();
          }
        }

        break;
      case 61442:
        switch (msg.arg1)
        {
          case 62:
            return onGoodsListReply((GoodsListResp) msg.obj, msg.arg2);
          case 61:
            return onShopBuyReply((NetResponse) msg.obj, msg.arg2);
          case 2031:
            return onAllianceBuyReply((NetResponse) msg.obj, msg.arg2);
          case 2501:
            onCommonReply((ActionResult2) msg.obj, msg.arg2);
            break;
          case 2043:
            refreshCopperNum();
            break;
          case 82:
            refreshCopperNum();
            break;
        }
        // Only messages not returned above reach this, and only in alliance mode.
        if (isAlliance)
          handleGameMessage(msg);
        break;
      case 61446:
        switch (msg.arg1)
        {
          case 62:
          case 61:
          case 2031:
            return checkNetTimeout();
        }

        break;
    }
    return false;
  }

  /**
   * A successful reply under code 2501 closes the screen with a cancelled result, but only in
   * alliance mode; otherwise nothing happens.
   */
  private void onCommonReply(ActionResult2 reply, int status)
  {
    if (reply != null)
      if (status == 0)
      {
        if (isAlliance)
        {
          MessageSender.removeListener(this);
          setResult(RESULT_CANCELED, null);
          finish();
        }
      }
  }

  /**
   * Linear scan by id, so a page that overlaps earlier ones adds no duplicate rows. The duplicate
   * is logged and dropped, and the first copy is kept.
   */
  private void addGoods(Goods data)
  {
    for (int k = 0; k < goodsList.size(); k++)
    {
      Goods temp = goodsList.get(k);
      if (temp.getId() == data.getId())
      {
        Log.e("zeno", "this good is exist");
        return;
      }
    }
    goodsList.add(data);
  }

  /**
   * The dialog is dismissed on every path. The flags are tested in order: equipment, props,
   * resource, treasure; the first true flag picks the merger. A successful reply with no flag set,
   * a null reply, or a nonzero status returns false, and the last two also show the status as an
   * error.
   */
  protected boolean onGoodsListReply(GoodsListResp reply, int status)
  {
    dismissNetDialog();
    if (reply != null && status == 0)
    {
      if (reply.getIsEquipment())
      {
        return onEquipmentListReply(reply, status);
      }
      if (reply.getIsProps())
      {
        return onBoxListReply(reply, status);
      }
      if (reply.getIsResource())
      {
        return onResourceListReply(reply, status);
      }
      if (reply.getIsTreasure())
      {
        return onTreasureListReply(reply, status);
      }
    }
    else
    {
      showErrorByCode(status);
    }
    return false;
  }

  /**
   * Does nothing without a tab or once canLoadMore is false. The page requested is selectedIndex +
   * 1. After page 2 has been merged it asks for page 3; after clearGoods (-1) it asks for page 0.
   */
  protected void refreshGoodsList()
  {
    if (currentTab != null && canLoadMore)
    {
      GoodsListReqBuilder data = GoodsListReq.newBuilder();
      MessageBuilder msg = MessageBuilderFactory.newBuilder();
      msg.setType(RequestType.SHOW_MERCHANDISE);
      data.setHeader(msg);
      if (selectedIndex == -1)
      {
        data.setPage(0);
      }
      else
      {
        data.setPage(selectedIndex + 1);
      }
      // Each tab sets exactly one of the four category flags plus a resource or item type.
      // onGoodsListReply routes the reply by those same flags.
      if (currentTab.getId() == R.id.btn_tabgrain)
      {
        data.setIsResource(true);
        data.setIsEquipment(false);
        data.setIsProps(false);
        data.setIsTreasure(false);
        data.setResourceType(ResourceType.FOOD);
      }
      else if (currentTab.getId() == R.id.btn_tabiron)
      {
        data.setIsResource(true);
        data.setIsEquipment(false);
        data.setIsProps(false);
        data.setIsTreasure(false);
        data.setResourceType(ResourceType.IRON);
      }
      else if (currentTab.getId() == R.id.btn_tabstone)
      {
        data.setIsResource(true);
        data.setIsEquipment(false);
        data.setIsProps(false);
        data.setIsTreasure(false);
        data.setResourceType(ResourceType.STONE);
      }
      else if (currentTab.getId() == R.id.btn_tabwood)
      {
        data.setIsResource(true);
        data.setIsEquipment(false);
        data.setIsProps(false);
        data.setIsTreasure(false);
        data.setResourceType(ResourceType.WOOD);
      }
      else if (currentTab.getId() == R.id.btn_tabbook)
      {
        data.setIsResource(false);
        data.setIsEquipment(true);
        data.setIsProps(false);
        data.setIsTreasure(false);
        data.setItemType(ItemType.WAR_ART_BOOK);
      }
      else if (currentTab.getId() == R.id.btn_tabcorselet)
      {
        data.setIsResource(false);
        data.setIsEquipment(true);
        data.setIsProps(false);
        data.setIsTreasure(false);
        data.setItemType(ItemType.ARMOR);
      }
      else if (currentTab.getId() == R.id.btn_tabhorse)
      {
        data.setIsResource(false);
        data.setIsEquipment(true);
        data.setIsProps(false);
        data.setIsTreasure(false);
        data.setItemType(ItemType.WAR_HORSE);
      }
      else if (currentTab.getId() == R.id.btn_tabknife)
      {
        data.setIsResource(false);
        data.setIsEquipment(true);
        data.setIsProps(false);
        data.setIsTreasure(false);
        data.setItemType(ItemType.WEAPON);
      }
      else if (currentTab.getId() == R.id.btn_tabjade)
      {
        data.setIsResource(false);
        data.setIsEquipment(true);
        data.setIsProps(false);
        data.setIsTreasure(false);
        data.setItemType(ItemType.JADE_DISK);
      }
      else if (currentTab.getId() == R.id.btn_tabbox)
      {
        data.setIsResource(false);
        data.setIsEquipment(false);
        data.setIsProps(true);
        data.setIsTreasure(false);
        data.setItemType(ItemType.TREASURE_CHEST);
      }
      else if (currentTab.getId() == R.id.btn_tabkey)
      {
        data.setIsResource(false);
        data.setIsEquipment(false);
        data.setIsProps(true);
        data.setIsTreasure(false);
        data.setItemType(ItemType.KEY);
      }
      else if (currentTab.getId() == R.id.btn_tabstrengthenstone)
      {
        data.setIsResource(false);
        data.setIsEquipment(false);
        data.setIsProps(true);
        data.setIsTreasure(false);
        data.setItemType(ItemType.INTENSIFY_STONE);
      }
      else if (currentTab.getId() == R.id.btn_tabtreasure)
      {
        data.setIsResource(false);
        data.setIsEquipment(false);
        data.setIsProps(false);
        data.setIsTreasure(true);
        data.setItemType(ItemType.FOR_NOBLE_RANKING);
      }
      // Only item tabs make detailLayout visible, so resource requests never carry an itemId
      // filter.
      if (detailLayout.getVisibility() == View.VISIBLE)
      {
        data.setItemId(detailId);
      }
      // The wait dialog opened after sending is closed at the start of onGoodsListReply.
      MessageSender.sendPacket(data.build());
      showNetWaitDialog(getString(R.string.gettingnetdata));
    }
  }

  /**
   * The reply is merged only when its resource type matches the selected tab, so a late reply for
   * a tab the user already left is dropped. For example, after switching from grain to iron, a
   * FOOD reply changes neither selectedIndex nor goodsList. It returns true whether or not
   * anything was merged.
   */
  protected boolean onResourceListReply(GoodsListResp reply, int status)
  {
    boolean consumed = false;
    if (currentTab.getId() == R.id.btn_tabgrain
        && reply.getResourceType() == ResourceType.FOOD)
    {
      selectedIndex = reply.getPage();
      canLoadMore = reply.getHasMore();
      consumed = true;
    }
    else if (currentTab.getId() == R.id.btn_tabiron
        && reply.getResourceType() == ResourceType.IRON)
    {
      selectedIndex = reply.getPage();
      canLoadMore = reply.getHasMore();
      consumed = true;
    }
    else if (currentTab.getId() == R.id.btn_tabstone
        && reply.getResourceType() == ResourceType.STONE)
    {
      selectedIndex = reply.getPage();
      canLoadMore = reply.getHasMore();
      consumed = true;
    }
    else if (currentTab.getId() == R.id.btn_tabwood
        && reply.getResourceType() == ResourceType.WOOD)
    {
      selectedIndex = reply.getPage();
      canLoadMore = reply.getHasMore();
      consumed = true;
    }
    if (consumed)
    {
      for (int k = 0; k < reply.getGoodsCount(); k++)
      {
        addGoods(reply.getGoods(k));
      }
      if (adapter != null)
        adapter.notifyDataSetChanged();
    }
    return true;
  }

  /**
   * Same rule for the five equipment tabs; a reply whose item type matches none of them changes
   * nothing.
   */
  protected boolean onEquipmentListReply(GoodsListResp reply, int status)
  {
    boolean consumed = false;
    if (currentTab.getId() == R.id.btn_tabbook
        && reply.getItemType() == ItemType.WAR_ART_BOOK)
    {
      selectedIndex = reply.getPage();
      canLoadMore = reply.getHasMore();
      consumed = true;
    }
    else if (currentTab.getId() == R.id.btn_tabhorse
        && reply.getItemType() == ItemType.WAR_HORSE)
    {
      selectedIndex = reply.getPage();
      canLoadMore = reply.getHasMore();
      consumed = true;
    }
    else if (currentTab.getId() == R.id.btn_tabjade
        && reply.getItemType() == ItemType.JADE_DISK)
    {
      selectedIndex = reply.getPage();
      canLoadMore = reply.getHasMore();
      consumed = true;
    }
    else if (currentTab.getId() == R.id.btn_tabcorselet
        && reply.getItemType() == ItemType.ARMOR)
    {
      selectedIndex = reply.getPage();
      canLoadMore = reply.getHasMore();
      consumed = true;
    }
    else if (currentTab.getId() == R.id.btn_tabknife
        && reply.getItemType() == ItemType.WEAPON)
    {
      selectedIndex = reply.getPage();
      canLoadMore = reply.getHasMore();
      consumed = true;
    }
    if (consumed)
    {
      for (int k = 0; k < reply.getGoodsCount(); k++)
      {
        addGoods(reply.getGoods(k));
      }
      if (adapter != null)
        adapter.notifyDataSetChanged();
    }
    return true;
  }

  /**
   * Null-guarded list redraw available to callers outside this class.
   */
  public void notifyGoodsChanged()
  {
    if (adapter != null)
      adapter.notifyDataSetChanged();
  }

  /**
   * Follows the same page, hasMore and merge steps as the resource and equipment replies.
   */
  protected boolean onBoxListReply(GoodsListResp reply, int status)
  {
    boolean consumed = false;
    // A props reply is merged only if its item type matches the selected box, key or
    // strengthen-stone tab.
    if ((currentTab.getId() == R.id.btn_tabbox
        && reply.getItemType() == ItemType.TREASURE_CHEST)
        || (currentTab.getId() == R.id.btn_tabkey
        && reply.getItemType() == ItemType.KEY)
        || (currentTab.getId() == R.id.btn_tabstrengthenstone
        && reply.getItemType() == ItemType.INTENSIFY_STONE))
    {
      selectedIndex = reply.getPage();
      canLoadMore = reply.getHasMore();
      consumed = true;
    }
    if (consumed)
    {
      for (int k = 0; k < reply.getGoodsCount(); k++)
      {
        addGoods(reply.getGoods(k));
      }
      if (adapter != null)
        adapter.notifyDataSetChanged();
    }
    return true;
  }

  /**
   * Only the selected tab is checked, not an item type, so any treasure reply is merged while the
   * treasure tab is selected.
   */
  protected boolean onTreasureListReply(GoodsListResp reply, int status)
  {
    boolean consumed = false;
    if (currentTab.getId() == R.id.btn_tabtreasure)
    {
      selectedIndex = reply.getPage();
      canLoadMore = reply.getHasMore();
      consumed = true;
    }
    if (consumed)
    {
      for (int k = 0; k < reply.getGoodsCount(); k++)
      {
        addGoods(reply.getGoods(k));
      }
      if (adapter != null)
        adapter.notifyDataSetChanged();
    }
    return true;
  }

  /**
   * Resetting selectedIndex to -1 and canLoadMore to true makes the next refreshGoodsList ask for
   * page 0, even after an earlier page reported no more. The adapter must already exist.
   */
  protected void clearGoods()
  {
    goodsList.clear();
    adapter.notifyDataSetChanged();
    selectedIndex = -1;
    canLoadMore = true;
    currentPage = 0;
  }

  /**
   * Choosing the tab that is already selected does nothing. Otherwise the old tab gets its plain
   * background and the new one its drawable ending in "f". Resource tabs hide the detail row and
   * item tabs show it and set tabType. The list is then cleared and the first page requested. An
   * id matching no branch leaves currentTab unchanged but still clears and reloads.
   */
  protected void selectTab(Button tab)
  {
    if (currentTab == tab)
      return;
    // Restores the plain background of the tab being left.
    if (currentTab != null)
    {
      if (currentTab.getId() == R.id.btn_tabgrain)
      {
        currentTab.setBackgroundResource(R.drawable.tab_grain);
      }
      else if (currentTab.getId() == R.id.btn_tabiron)
      {
        currentTab.setBackgroundResource(R.drawable.tab_iron);
      }

      else if (currentTab.getId() == R.id.btn_tabstone)
      {
        currentTab.setBackgroundResource(R.drawable.tab_stone);
      }
      else if (currentTab.getId() == R.id.btn_tabwood)
      {
        currentTab.setBackgroundResource(R.drawable.tab_wood);
      }
      else if (currentTab.getId() == R.id.btn_tabknife)
      {
        currentTab.setBackgroundResource(R.drawable.tab_knife);
      }
      else if (currentTab.getId() == R.id.btn_tabbook)
      {
        currentTab.setBackgroundResource(R.drawable.tab_book);
      }
      else if (currentTab.getId() == R.id.btn_tabcorselet)
      {
        currentTab.setBackgroundResource(R.drawable.tab_corselet);
      }
      else if (currentTab.getId() == R.id.btn_tabhorse)
      {
        currentTab.setBackgroundResource(R.drawable.tab_horse);
      }
      else if (currentTab.getId() == R.id.btn_tabjade)
      {
        currentTab.setBackgroundResource(R.drawable.tab_jade);
      }
      else if (currentTab.getId() == R.id.btn_tabbox)
      {
        currentTab.setBackgroundResource(R.drawable.tab_box);
      }
      else if (currentTab.getId() == R.id.btn_tabkey)
      {
        currentTab.setBackgroundResource(R.drawable.tab_key);
      }
      else if (currentTab.getId() == R.id.btn_tabstrengthenstone)
      {
        currentTab.setBackgroundResource(R.drawable.tab_strenthenstone);
      }
      else if (currentTab.getId() == R.id.btn_tabtreasure)
      {
        currentTab.setBackgroundResource(R.drawable.tab_treasure);
      }
    }
    if (tab.getId() == R.id.btn_tabgrain)
    {
      grainTab.setBackgroundResource(R.drawable.tab_grainf);
      currentTab = tab;
      detailLayout.setVisibility(View.GONE);
    }
    else if (tab.getId() == R.id.btn_tabiron)
    {
      ironTab.setBackgroundResource(R.drawable.tab_ironf);
      currentTab = tab;
      detailLayout.setVisibility(View.GONE);
    }
    else if (tab.getId() == R.id.btn_tabstone)
    {
      stoneTab.setBackgroundResource(R.drawable.tab_stonef);
      currentTab = tab;
      detailLayout.setVisibility(View.GONE);
    }
    else if (tab.getId() == R.id.btn_tabwood)
    {
      woodTab.setBackgroundResource(R.drawable.tab_woodf);
      currentTab = tab;
      detailLayout.setVisibility(View.GONE);
    }

    else if (tab.getId() == R.id.btn_tabknife)
    {
      this.knifeTab.setBackgroundResource(R.drawable.tab_knifef);
      currentTab = tab;
      detailLayout.setVisibility(View.VISIBLE);
      tabType = 1;
    }
    else if (tab.getId() == R.id.btn_tabbook)
    {
      bookTab.setBackgroundResource(R.drawable.tab_bookf);
      currentTab = tab;
      detailLayout.setVisibility(View.VISIBLE);
      tabType = 2;
    }
    else if (tab.getId() == R.id.btn_tabcorselet)
    {
      corseletTab.setBackgroundResource(R.drawable.tab_corseletf);
      currentTab = tab;
      detailLayout.setVisibility(View.VISIBLE);
      tabType = 3;
    }
    else if (tab.getId() == R.id.btn_tabhorse)
    {
      horseTab.setBackgroundResource(R.drawable.tab_horsef);
      currentTab = tab;
      detailLayout.setVisibility(View.VISIBLE);
      tabType = 4;
    }
    else if (tab.getId() == R.id.btn_tabjade)
    {
      jadeTab.setBackgroundResource(R.drawable.tab_jadef);
      currentTab = tab;
      detailLayout.setVisibility(View.VISIBLE);
      tabType = 5;
    }
    else if (tab.getId() == R.id.btn_tabbox)
    {
      boxTab.setBackgroundResource(R.drawable.tab_boxf);
      currentTab = tab;
      detailLayout.setVisibility(View.VISIBLE);
      tabType = 6;
    }
    else if (tab.getId() == R.id.btn_tabkey)
    {
      keyTab.setBackgroundResource(R.drawable.tab_keyf);
      currentTab = tab;
      detailLayout.setVisibility(View.VISIBLE);
      tabType = 7;
    }
    else if (tab.getId() == R.id.btn_tabstrengthenstone)
    {
      strengthenStoneTab.setBackgroundResource(R.drawable.tab_strenthenstonef);
      currentTab = tab;
      detailLayout.setVisibility(View.VISIBLE);
      tabType = 8;
    }
    else if (tab.getId() == R.id.btn_tabtreasure)
    {
      treasureTab.setBackgroundResource(R.drawable.tab_treasuref);
      currentTab = tab;
      detailLayout.setVisibility(View.VISIBLE);
      tabType = 9;
    }
    clearGoods();
    adapter.notifyDataSetChanged();
    // Takes the first config in table order whose type equals tabType. Its goodsId becomes
    // detailId, its name becomes the button text, and its quality sets the color through a second
    // lookup by id. If no config matches, detailId and the button keep their previous values.
    if (detailLayout.getVisibility() == View.VISIBLE)
    {
      // preselect the first configured item of this tab's type
      ItemTable table = ConfigManager.getInstance().getItemTable(
          false);
      for (int k = 0; k < table.size(); k++)
      {
        ItemConfig item = table.get(k);
        if (item.type == tabType)
        {
          detailId = item.goodsId;
          detailButton.setText(item.name);
          ItemConfig item2 = ConfigManager.getInstance().getItemTable(false)
              .getItem(detailId);
          if (item2 != null)
            detailButton.setTextColor(ColorUtils
                .getQualityColor(item2.quality));
          break;
        }
      }
    }
    // Runs after detailId is chosen, so an item tab's first request already carries the
    // preselected itemId.
    refreshGoodsList();
  }

  /**
   * On success the list reloads from page 0 and, for a resource purchase, the amount is added
   * straight into the ResourceStore before the AL_GET_VAR_DAT request is sent. Other categories
   * get no local update here. It returns false and shows the error otherwise.
   */
  private boolean onAllianceBuyReply(final NetResponse reply, final int status)
  {
    dismissNetDialog();
    boolean consumed = false;
    if (reply != null && status == 0)
    {
      // clearGoods resets canLoadMore first, so this reload is sent even if the old list had
      // reached its last page.
      clearGoods();
      adapter.notifyDataSetChanged();
      refreshGoodsList();
      if (selectedGoods != null
          && ItemCategory.TM_RES == selectedGoods.getCategory())
      {
        ResourceStore totalRes = GameManager.getInstance()
            .getResourceStore();
        ResourceCost resToAdd = new ResourceCost();
        // Only the first resource entry is applied, and only one of the four fields gets set. For
        // example, an IRON entry of 500 sets resToAdd.iron to 500 and leaves the other fields at
        // their defaults before the add.
        ResourceEntry shopRes = selectedGoods.getResource(0);
        if (shopRes.getType() == ResourceType.FOOD)
        {
          resToAdd.grain = shopRes.getAmount();
        }
        else if (shopRes.getType() == ResourceType.IRON)
        {
          resToAdd.iron = shopRes.getAmount();
        }
        else if (shopRes.getType() == ResourceType.STONE)
        {
          resToAdd.stone = shopRes.getAmount();
        }
        else if (shopRes.getType() == ResourceType.WOOD)
        {
          resToAdd.wood = shopRes.getAmount();
        }
        totalRes.add(resToAdd);
      }
      MessageBuilder compremsg = MessageBuilderFactory.newBuilder();
      compremsg.setType(RequestType.AL_GET_VAR_DAT);
      PacketFactoryBuilder compacket = PacketFactory.newBuilder();
      compacket.setHeader(compremsg);
      MessageSender.sendPacket(compacket.build());
      consumed = true;
    }
    else
    {
      showErrorByCode(status);
    }
    return consumed;
  }

  /**
   * Same reload as the alliance purchase. The bought goods are then applied by category: resources
   * go to the "generateres" timer, while equipment, chests and treasures go to the GoodsManager.
   * Afterwards a sync request is sent. A category matching none of these is skipped, but the sync
   * still goes out.
   */
  private boolean onShopBuyReply(final NetResponse reply, final int status)
  {
    dismissNetDialog();
    boolean consumed = false;
    if (reply != null && status == 0)
    {
      clearGoods();
      adapter.notifyDataSetChanged();
      refreshGoodsList();
      if (selectedGoods != null)
      {
        GoodsManager data = GameManager.getInstance()
            .getGoodsManager();
        if (ItemCategory.TM_RES == selectedGoods.getCategory())
        {
          ResourceGenerator adder = (ResourceGenerator) GameManager
              .getInstance().getTimerManager().get("generateres");
          ResourceCost rescost = new ResourceCost();
          ResourceEntry res = selectedGoods.getResource(0);
          if (res.getType() == ResourceType.FOOD)
          {
            rescost.grain = res.getAmount();
          }
          else if (res.getType() == ResourceType.IRON)
          {
            rescost.iron = res.getAmount();
          }
          else if (res.getType() == ResourceType.STONE)
          {
            rescost.stone = res.getAmount();
          }
          else if (res.getType() == ResourceType.WOOD)
          {
            rescost.wood = res.getAmount();
          }
          adder.add(rescost);
        }
        else if (ItemCategory.TM_EQUIPMENT == selectedGoods.getCategory())
        {
          data.addEquipment(selectedGoods.getEquipment());
        }
        else if (ItemCategory.TM_TRESURE_CHEST == selectedGoods.getCategory())
        {
          data.addTreasureChest(selectedGoods.getTreasureChest());
        }
        else if (ItemCategory.TM_TRESURE == selectedGoods.getCategory())
        {
          // The treasure is rebuilt rather than added as is. The count comes from the goods entry,
          // while id, type, level and exp come from its treasure info.
          TreasureInfo tempInfo = selectedGoods.getTreasure();
          GoodsItemBuilder addInfo = TreasureInfo
              .newBuilder();
          addInfo.setId(tempInfo.getId());
          addInfo.setType(tempInfo.getType());
          addInfo.setCount(selectedGoods.getCount());
          addInfo.setLevel(tempInfo.getLevel());
          addInfo.setExp(tempInfo.getExp());
          data.addTreasure(addInfo.build());
        }
      }
      // The sync is seeded with the city id and asks for items, treasures, equipment, resources
      // and chests. Its reply comes back under code 82, which handleMessage answers with
      // refreshCopperNum.
      CityData info = GameManager.getInstance()
          .getCityData();
      CitySyncInfoBuilder sync = CitySyncInfo
          .newBuilder();
      MessageBuilder marchmsg = MessageBuilderFactory.newBuilder();
      marchmsg.setType(RequestType.SYNC_STH);
      sync.setSeed(info.id);
      sync.setHeader(marchmsg);
      sync.setSyncItems(true);
      sync.setSyncTreasures(true);
      sync.setSyncEquipment(true);
      sync.setSyncResource(true);
      sync.setSyncChests(true);
      MessageSender
          .sendPacket(sync.build(), 82);

      consumed = true;
    }
    else
    {
      showErrorByCode(status);
    }
    return consumed;
  }

  /**
   * Reads copper from the same two sources as onCreate and casts it to int before showing it.
   */
  private void refreshCopperNum()
  {
    TextView coppernumTV = (TextView) findViewById(R.id.tv_coppernum);
    if (isAlliance)
    {
      ResourceCost marchRes = new ResourceCost();
      GameManager.getInstance().getResourceStore()
          .copyTo(marchRes);
      coppernumTV.setText(Integer.toString((int) marchRes.copper));
    }
    else
    {
      ResourceGenerator resGen = (ResourceGenerator)
          GameManager.getInstance().getTimerManager()
              .get("generateres");

      ResourceCost temp = new ResourceCost();
      resGen.fillResources(temp);
      coppernumTV.setText(Integer.toString((int) temp.copper));
    }
  }

  /**
   * Each call creates and shows a new dialog filtered by the current tabType, replacing the stored
   * reference. The result callback is built around this activity.
   */
  protected void showDetailDialog()
  {
    detailDialog = null;
    detailDialog = GoodsSelectDialog.createAndShow(this, tabType);
    detailDialog.setResultCallback(new DetailDismissListener(
        this));
  }
}
