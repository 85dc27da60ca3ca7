/*
 * Shows the player's stored goods as a fixed grid of 10 rows by 7 square cells, sized from the
 * screen width. onCreate draws blank cells, registers for network messages and asks the server for
 * the knapsack. The matching reply reaches handleResponse through handleMessage, which flattens
 * the four lists of the GoodsManager into one item list, sorts it by sortKey and redraws the grid.
 * Stackable counts above stackLimit spill into the following cells. Results from child screens
 * either refetch from the server or rebuild from local data, and the back key reports RESULT_OK
 * only when the screen was opened with the GOTO_KNAPSACK target.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnomex.game.AppState;
import com.evnomex.game.Building;
import com.evnomex.game.GameManager;
import com.evnomex.game.GoodsBean;
import com.evnomex.game.GoodsManager;
import com.evnomex.game.IntentKeys;
import com.evnomex.game.PlayerProfile;
import com.evnomex.game.TreasureSlotEntry;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.newfunction.ColorUtils;
import com.evnomex.proto.DefaultsReply;
import com.evnomex.proto.ResultCode;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;
import java.util.List;

public class TreasureActivity extends BaseActivity implements MessageHandler {
    /**
     * refreshGrid draws exactly rowCount × columnCount = 70 cells, so items or overflow stacks
     * past the 70th cell are not shown.
     */
    private int rowCount = 10;
    private int columnCount = 7;
    /**
     * Placeholder sizes in pixels; onCreate replaces both with computeCellSize() before any grid
     * is built.
     */
    private int cellWidth = 90;
    private int cellHeight = 90;
    /**
     * Read by handleResponse and set in onCreate and reload, so a server reply rebuilds from this
     * reference rather than asking GameManager again.
     */
    private GoodsManager treasureInfo;
    private List<TreasureItem> items;// 道具列表
    /**
     * Share of the screen width that one grid row takes, split evenly across columnCount cells.
     */
    private double widthRatio = 0.9;
    private GameManager gameContext = GameManager.getInstance();
    private int stackLimit; // 格子中叠放道具的最大值
    {
        gameContext.getGoodsManager();
        // Set before any method runs; refreshGrid divides by it, so it must stay non-zero.
        stackLimit = 999;
    }
    /**
     * Cell edge is widthRatio × screen width / columnCount, truncated: a 720-pixel-wide screen
     * gives 0.9 × 720 / 7 = 92.57, so 92-pixel cells. onCreate assigns the result to both width
     * and height, which keeps the cells square.
     */
    private int computeCellSize() {
        Display display = getWindowManager().getDefaultDisplay();
        int screenHeight = display.getHeight();
        @SuppressWarnings("deprecation")
        int screenWidth = display.getWidth();
        int cellSize = (int)(widthRatio * screenWidth / columnCount);
        return cellSize;
    }

    /**
     * Returns null once index passes the end of the list, which is how refreshGrid knows the
     * remaining cells stay empty; index must not be negative.
     */
    public TreasureItem getItem(int index) {
        if (index < items.size())
            return items.get(index);
        else
            return null;
    }

    /**
     * Linear search for the first loaded item with this id, or null if there is none; loadItems
     * must have run first, because items is null until then.
     */
    public TreasureItem findItemById(long id) {
        for (int i = 0; i < items.size(); ++i) {
            if (items.get(i).id == id)
                return items.get(i);
        }
        return null;
    }

    /**
     * Clears the grid container and fills it with rowCount rows of plain grid images that have no
     * tags or click listeners, so the screen shows an empty grid while a knapsack request is
     * pending.
     */
    public void buildEmptyGrid() {
        LinearLayout parentLayout = (LinearLayout) findViewById(R.id.ll_building2);
        parentLayout.removeAllViews();
        android.widget.LinearLayout.LayoutParams buildParams = new android.widget.LinearLayout.LayoutParams(
                cellWidth, cellHeight);
        for (int row = 0; row < rowCount; ++row) {
            LinearLayout rowLayout = new LinearLayout(this);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (int col = 0; col < columnCount; col++) {
                ImageView mapCell = new ImageView(this);
                mapCell.setLayoutParams(buildParams);
                mapCell.setImageResource(R.drawable.grid);
                rowLayout.addView(mapCell);
            }
            parentLayout.addView(rowLayout);
        }
    }

    /**
     * Replaces items with a fresh list built from the manager's four lists in a fixed order:
     * buildings, players, goods, then slots. Each source copies a different subset of fields, so
     * any field a source does not set keeps TreasureItem's default. sortItems keeps this order
     * among equal sort keys.
     */
    public void loadItems(GoodsManager info) {
        items = new ArrayList<TreasureItem>();
                {
                    ArrayList<Building> usableItems = info.buildings;
                    for (int i = 0; i < usableItems.size(); i++) {
                        Building building = usableItems.get(i);
                        TreasureItem item = new TreasureItem(this);
                        item.id = building.id;
                        item.kind = building.kind;
                        item.value = building.value;
                        item.count = building.count;
                        item.sortKey = building.sortKey;
                        item.quality = building.quality;
                        item.iconName = building.iconName;
                        item.stackable = building.stackable;
                        items.add(item);
                    }
                }

                {
                    ArrayList<PlayerProfile> usableItems = info.players;

                    for (int i = 0; i < usableItems.size(); i++) {
                        PlayerProfile building = usableItems.get(i);
                        TreasureItem item = new TreasureItem(this);
                        // Player entries take lastUpdate as their id, the same value
                        // TreasureChestActivity passes to removeItem after a sale. They are always
                        // kind 6, so refreshGrid never gives them the "+value" label.
                        item.id = building.lastUpdate;
                        item.kind = 6;
                        item.value = building.vip;
                        item.sortKey = building.createTime;
                        item.iconName = building.avatar;
                        item.stackable = building.online;
                        item.count = building.rank;
                        items.add(item);
                    }
                }

                {
                    ArrayList<GoodsBean> usableItems = info.goods;
                    for (int i = 0; i < usableItems.size(); i++) {
                        GoodsBean building = usableItems.get(i);
                        TreasureItem item = new TreasureItem(this);
                        item.id = building.id;
                        item.kind = building.kind;
                        item.value = building.value;
                        item.sortKey = building.sortKey;
                        item.quality = building.quality;
                        item.iconName = building.iconName;
                        item.stackable = building.stackable;
                        // Only goods copy effectIcon, which refreshGrid loads as the overlay image
                        // for kinds 1 to 5.
                        item.effectIcon = building.effectIcon;
                        items.add(item);
                    }
                }

                {
                    ArrayList<TreasureSlotEntry> usableItems = info.slots;
                    for (int i = 0; i < usableItems.size(); i++) {
                        TreasureSlotEntry building = usableItems.get(i);
                        TreasureItem item = new TreasureItem(this);
                        item.id = building.id;
                        item.count = building.count;
                        item.kind = building.kind;
                        item.value = building.value;
                        item.sortKey = building.sortKey;
                        item.quality = building.quality;
                        item.iconName = building.iconName;
                        item.stackable = building.stackable;
                        items.add(item);
                    }
                }
    }

    /**
     * Insertion sort into ascending sortKey, done in place. The strict > comparison stops at equal
     * keys, so ties keep their loadItems order: keys [5, 2, 5, 1] become [1, 2, 5, 5], with the
     * first 5 still ahead of the second.
     */
    public void sortItems(List<TreasureItem> items) {
        for (int x = 1; x < items.size(); x++) {
            TreasureItem cur = items.get(x);
            long tmp = cur.sortKey;
            int y = x - 1;
            // Shifts larger keys one place to the right until cur's slot is found; y ends at -1
            // when cur is the smallest key so far.
            while (y >= 0 && items.get(y).sortKey > tmp) {
                items.set(y + 1, items.get(y));
                y--;
            }
            items.set(y + 1, cur);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = false;
        switch (msg.what) {
        case 61446:
            if (17 == msg.arg1) {
                handled = checkNetTimeout();
            }
            break;
        case 61441:
            if (msg.arg2 != 0) {
                if (17 == msg.arg1) {
                    handled = checkSendFailure();
                }
            }
            break;
        case 61442:
            if (17 == msg.arg1) {
                DefaultsReply i = (DefaultsReply) msg.obj;
                handleResponse(i);
                handled = true;
            }
            break;
        default:
            break;
        }
        return handled;
    }

    /**
     * Always closes the wait dialog first. On OK it rebuilds items from treasureInfo, sorts them
     * and redraws the full grid. Any other result shows an error for that result's number, and a
     * null reply only closes the dialog and returns false.
     */
    public boolean handleResponse(DefaultsReply response) {
        dismissNetDialog();
        if (response != null && ResultCode.OK == response.getResult()) {
            loadItems(treasureInfo);
            sortItems(items);
            refreshGrid();
            return true;
        } else if (response != null) {
            int code = response.getResult().getNumber();
            showErrorByCode(code);
        }
        return false;
    }
    
    public String formatNumber(int num) {
        return Integer.toString(num);
    }
    /**
     * Same text as the key TreasureChestActivity reads the chest id from.
     */
    String treasureIdKey = "treasureId";
    /**
     * Holds the "gotoKnapsack" extra read in onCreate; onKeyDown compares it with GOTO_KNAPSACK to
     * choose the result code.
     */
    String gotoTarget;
    /**
     * Redraws all 70 cells from items in sorted order. itemId points at the next item to show, and
     * count holds how much of the current stackable item is still to be spread: an item with count
     * 2500 fills three cells labelled 999, 999 and 502 before itemId moves on. Each filled cell is
     * tagged with the item id and gets a click listener, and cells after the last item stay plain
     * grid squares.
     */
    public void refreshGrid() {
        LinearLayout parentLayout = (LinearLayout) findViewById(R.id.ll_building2);
        parentLayout.removeAllViews();
        TextView treasureLabel;

        android.widget.LinearLayout.LayoutParams buildParams = new android.widget.LinearLayout.LayoutParams(
                cellWidth, cellHeight);
        android.widget.RelativeLayout.LayoutParams cellParams = new android.widget.RelativeLayout.LayoutParams(
                cellWidth, cellHeight);

        View mapCell = null;

        int itemId = 0;
        // items still to be spread over the following cells
        int count = 0;
 

        for (int row = 0; row < rowCount; ++row) {
            LinearLayout rowLayout = new LinearLayout(this);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            // col advances at the end of the loop body, once per cell drawn, whether or not an
            // item filled that cell.
            for (int col = 0; col < columnCount;) {
                // A fresh cell view is inflated for every position, because each one is added to
                // its row.
                mapCell = getLayoutInflater().inflate(R.layout.treasure_sub, null);
                View grid = mapCell.findViewById(R.id.gridImg);
                grid.setLayoutParams(cellParams);
                grid.setBackgroundResource(R.drawable.grid);
                View treasureImg = mapCell.findViewById(R.id.treasureImage);
                treasureLabel = (TextView) mapCell.findViewById(R.id.treasureLevel);
                treasureImg.setLayoutParams(buildParams);
                LinearLayout.LayoutParams params1;
                // count 0 means a new item starts in this cell; otherwise the cell continues the
                // overflow of the item at itemId.
                if (0 == count) {
                    TreasureItem item = getItem(itemId);
                    if ( item != null) { 
                        mapCell.setTag(Long.valueOf(item.id));
                        mapCell.setOnClickListener(new ItemClickListener(this));
                        int itemCount = item.value;
                        int kind = item.kind;
                        String iconName = item.iconName;
                        
                        // An icon name that cannot be resolved falls back to the default market
                        // picture instead of failing the whole redraw.
                        try {
                            treasureImg.setBackgroundResource(ColorUtils.getDrawableId(iconName));
                        } catch (Exception e) {
                            treasureImg.setBackgroundResource(R.drawable.market_default);
                            e.printStackTrace();
                        }
                        // Kinds 1 to 5 show their value as "+N" at the top with an effect overlay;
                        // if the item is also stackable, the stack count set below replaces this
                        // text.
                        if(
                                kind == 1
                                || kind == 3
                                || kind == 2
                                || kind == 5
                                || kind == 4){
                            treasureLabel.setText("+"+formatNumber(itemCount));
                          params1 = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.gravity = Gravity.TOP;
                            params1.rightMargin = this.getResources().getDimensionPixelSize(
                                    R.dimen.margin_size);
                            treasureLabel.setLayoutParams(params1);
                            ImageView ArrowIcon = (ImageView) mapCell
                                    .findViewById(R.id.iv_qualityLevelEffect);
                            ArrowIcon.setLayoutParams(cellParams);
                            ArrowIcon.setBackgroundResource(ColorUtils.getDrawableId(item.effectIcon));
                        }
                        if(item.stackable){
                        int stackCount = item.count;
                        // Integer division is non-zero only when the count reaches stackLimit. For
                        // 2500, 2500 / 999 = 2, so the cell shows 999 and count keeps 1501 for the
                        // next cells; a count of exactly 999 leaves count at 0 and moves to the
                        // next item at once.
                        if (stackCount / stackLimit != 0) {
                            treasureLabel.setText(formatNumber(stackLimit));
                            
                            count = stackCount - stackLimit;
                            if (0 == count){
                                ++itemId;
                            }
                        } else {
                            // Below the limit the whole count fits in this one cell; a count of 0
                            // still takes a cell labelled 0.
                            treasureLabel.setText(formatNumber(stackCount % stackLimit));
                            itemId++;
                            count =0;
                        }
                        }
                        else
                            ++itemId;
                    }
                } else {
                    // Continuation cell: count is non-zero only while itemId still points at the
                    // item whose overflow is pending, so the item is never null here.
                    TreasureItem item = getItem(itemId);
                    mapCell.setTag(Long.valueOf(item.id));
                    mapCell.setOnClickListener(new ItemClickListener(this));
                    String iconName = item.iconName;
                    try {
                        treasureImg.setBackgroundResource(ColorUtils.getDrawableId(iconName));
                    } catch (Exception e) {
                        treasureImg.setBackgroundResource(R.drawable.market_default);
                        e.printStackTrace();
                    }
                    // Same split as a first cell: 1501 shows 999 and leaves 502, then 502 shows
                    // 502, advances itemId and resets count.
                    if ((int)(count / stackLimit) != 0) {
                        treasureLabel.setText(formatNumber(stackLimit));
                        count -= stackLimit;
                        if (0 == count)
                            ++itemId;
                    } else {
                        treasureLabel.setText(formatNumber(count % stackLimit));
                        ++itemId;
                        count = 0;
                    }
                }
                rowLayout.addView(mapCell);
                ++col;
            }
            parentLayout.addView(rowLayout);
        }
        // The buy button gets its listener only once the grid is filled from a reply or a reload,
        // not after buildEmptyGrid.
        Button treasureBuy = (Button) findViewById(R.id.treasureBuy);
        treasureBuy.setOnClickListener(new BuyClickListener(this));
    }

    /**
     * Rebuilds from the GoodsManager that GameManager currently holds, with no network round trip;
     * onActivityResult uses it when a child screen returns RESULT_OK without data.
     */
    public void reload() {
        treasureInfo = gameContext.getGoodsManager();
        loadItems(treasureInfo);
        sortItems(items);
        refreshGrid();

    }
    private String selectedItemId = null;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
        case RESULT_OK: {
            if (data != null) {
                selectedItemId = data
                        .getStringExtra(IntentKeys.EXTRA_TYPE);

                if (IntentKeys.RESULT_REFRESH.equals(selectedItemId)
                        || IntentKeys.RESULT_DONE.equals(selectedItemId)) {
                    buildEmptyGrid();
                    MessageSender.sendGetKnapsack(
                            gameContext.getPlayerInfo().playerId);
                    showNetWaitDialog(getString(R.string.dataRequesting));
                }
            } else {
                reload();
            }
        }
            break;
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen opened before AppState.ready is set closes at once, before any layout or
        // listener is set up.
        if (!AppState.ready) {
            finish();
            return;
        }
        setContentView(R.layout.layout_treasure);
        Button helpButton = (Button) findViewById(R.id.btn_help);
        helpButton.setOnClickListener(new HelpClickListener4(this, R.string.treasureHelp));
        Button closeButton = (Button) findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new CloseClickListener3(this));

        gotoTarget = getIntent().getStringExtra("gotoKnapsack");
        // Must come before buildEmptyGrid, which reads cellWidth and cellHeight.
        cellWidth = cellHeight = computeCellSize();
        treasureInfo = gameContext.getGoodsManager();
        // Registers before the request goes out, so the reply reaches handleMessage.
        MessageSender.addListener(this);
        buildEmptyGrid();
        MessageSender.sendGetKnapsack(gameContext.getPlayerInfo().playerId);
        this.showNetWaitDialog(this.getString(R.string.dataRequesting));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//when back button is clicked
        // Back removes the listener and sets the result before finish, and super.onKeyDown still
        // runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MessageSender.removeListener(this);
            if (IntentKeys.GOTO_KNAPSACK.equals(gotoTarget)) {
                setResult(RESULT_OK, null);
            } else {
                setResult(RESULT_CANCELED, null);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
