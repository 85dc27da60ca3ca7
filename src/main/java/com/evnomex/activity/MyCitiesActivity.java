/*
 * Shows the player's cities, wild places and mountain forts in three tabs that share one list
 * container, ll_mycitieslist, and keeps that data in step with server replies and child screens.
 * onCreate registers the activity with MessageSender and requests kingdom data. handleMessage
 * routes each reply by request code to onCitiesLoaded, onWildPlaceResult, onLeaveResult or
 * onWithdrawResult. onCitiesLoaded splits the reply into cities, wild places and mountain forts;
 * refreshCityList, showWildPlaces and showMountainForts each set currentTab and rebuild the list
 * for one tab. selectedIndex, selectedPlace, targetPosition and dataManager carry the row or place
 * being acted on into the result handlers and onActivityResult, which patch the in-memory lists
 * and rows after a transport or troop withdrawal.
 */
package com.evnomex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.table.StringTable;
import com.evnomex.game.AppState;
import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex.game.Inventory;
import com.evnomex.game.InventoryItem;
import com.evnomex.game.PlayerInfo;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.TreeNode;
import com.evnomex.game.UnionInfo;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.Amount;
import com.evnomex.proto.BuildInfo;
import com.evnomex.proto.BuildItem;
import com.evnomex.proto.BuildItemBuilder;
import com.evnomex.proto.BuildingType;
import com.evnomex.proto.ChatPacket;
import com.evnomex.proto.CityInfo;
import com.evnomex.proto.CityInfoResp;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.ResTileInfo;
import com.evnomex.proto.ResourceEntry;
import com.evnomex.proto.ResourceEntry2;
import com.evnomex.proto.ResourceType;
import com.evnomex.proto.ResultCode;
import com.evnomex.proto.TerrainType;
import com.evnomex.proto.Troop;
import com.evnomex_8849.hszg.R;

import engine.math.CityMarker;

import java.util.ArrayList;

/**
 * Implements MessageHandler so MessageSender can deliver replies to handleMessage. Registration
 * happens in onCreate, and removal happens on the back key or after a successful leave reply.
 */
public class MyCitiesActivity extends BaseActivity implements MessageHandler {
	/**
	 * Filled by onCitiesLoaded from the reply's city entries. Row i of the cities tab is built
	 * from element i, so an index into this list is also a row index in that tab.
	 */
	ArrayList<CityData> cities = new ArrayList<CityData>();
	/**
	 * Receives every tile in the reply whose terrain is not MOUNTAIN_FORT. showWildPlaces renders
	 * it in the same order.
	 */
	ArrayList<UnionInfo> wildPlaces = new ArrayList<UnionInfo>();
	/**
	 * Receives the tiles whose terrain is MOUNTAIN_FORT, rendered in order by showMountainForts.
	 */
	ArrayList<UnionInfo> mountainForts = new ArrayList<UnionInfo>();
	// 1城市集合  2.村地集合
	int currentTab = 1;

	/**
	 * Read by applyTroopsToCity, applyTroopsToMountainFort and updateTransportResult to pick both
	 * the data element and the on-screen row. It must therefore refer to the tab currently
	 * displayed.
	 */
	int selectedIndex = 0;
	/**
	 * Place whose troop amounts onWithdrawResult zeroes after a successful withdrawal, so it has
	 * to be set before that reply arrives.
	 */
	UnionInfo selectedPlace = null;
	/**
	 * Built by the first showAbandonDialog call and reused by later calls.
	 */
	protected Dialog abandonDialog = null;
	// 待放弃的数据
	protected BuildItemBuilder dataManager = BuildItem.newBuilder();
	/**
	 * Coordinates of the place being abandoned. onWildPlaceResult removes the list entries at
	 * exactly these coordinates once the server answers OK.
	 */
	protected CityMarker targetPosition = new CityMarker();
	/**
	 * Count label under the list. Each list builder writes "owned/limit" into it, so onCreate must
	 * look it up before any builder runs.
	 */
	private TextView ownCountView = null;

	/**
	 * Maps a place's state code to its localized land name: 2 forest, 3 mineral, 4 farmland, 5
	 * iron mine, 6 mountain fort. Any other value returns null.
	 */
	protected String getLandTypeName(int landType) {
		String ret = null;
		if (4 == landType)
			ret = getString(R.string.t_farmland);
		else if (2 == landType)
			ret = getString(R.string.t_forest);
		else if (5 == landType)
			ret = getString(R.string.t_ironmine);
		else if (3 == landType)
			ret = getString(R.string.t_mineral);
		else if (6 == landType)
			ret = getString(R.string.t_mountainfort);

		return ret;
	}

	/**
	 * Gives the tab that matches currentTab its focused background and the other two their
	 * unfocused one. Called by each list builder after it sets currentTab, and once from onCreate
	 * with the default value 1.
	 */
	protected void updateTabButtons() {
		Button citiesButton = (Button) this.findViewById(R.id.btn_mycities);
		if (currentTab == 1)
			citiesButton.setBackgroundResource(R.drawable.city_city_f);
		else
			citiesButton.setBackgroundResource(R.drawable.city_city_nf);

		Button wildsButton = (Button) this.findViewById(R.id.btn_mywilds);
		if (currentTab == 2)
			wildsButton.setBackgroundResource(R.drawable.city_wild_f);
		else
			wildsButton.setBackgroundResource(R.drawable.city_wild_nf);

		Button mountainButton = (Button) this
				.findViewById(R.id.btn_mymountainfort);
		if (currentTab == 3)
			mountainButton.setBackgroundResource(R.drawable.city_mountain_f);
		else
			mountainButton.setBackgroundResource(R.drawable.city_mountain_nf);
	}

	/**
	 * Removes wild places whose storage x and y equal pos exactly, compared with ==.
	 */
	protected void removeWildPlace(CityMarker pos) {
		for (int i = 0; i < wildPlaces.size(); i++) {
			UnionInfo city = wildPlaces.get(i);
			if (city.storage.x == pos.x && city.storage.y == pos.y) {
				wildPlaces.remove(i);
			}
		}
	}

	/**
	 * Moves troops between the wild place at selectedIndex and building 0 of the main city, then
	 * redraws that place's row. With requestId 5, troops are added to the place and removed from
	 * the main city. Any other value, such as the 4 that onActivityResult passes, moves them the
	 * other way. Each item that is added is a new InventoryItem filled by copyFrom from the input
	 * item.
	 */
	protected void applyTroopsToCity(Inventory troops, int requestId) {
		UnionInfo city = wildPlaces.get(selectedIndex);
		CityData main = GameManager.getInstance().getCityData();
		CityData curCity = null;

		// 村地减少军队，主城武将增加
		if (requestId == 5) {
			for (int i = 0; i < troops.getItemCount(); i++) {
				InventoryItem updateItem = troops.getItemAt(i);
				InventoryItem blank = new InventoryItem();
				blank.copyFrom(updateItem);
				city.rewards.addItem(blank);
			}
		} else {
			for (int i = 0; i < troops.getItemCount(); i++) {
				InventoryItem updateItem = troops.getItemAt(i);
				city.rewards.removeItem(updateItem);
			}
		}
		// 主城武将增加
		for (int i = 0; i < cities.size(); i++) {
			CityData btCity = cities.get(i);
			if (btCity.id == main.id) {
				curCity = btCity;
			}
		}
		// Building 0 is used as the troop store, as in refreshCityList. onCitiesLoaded adds only
		// barrack nodes to a city.
		TreeNode aNode = curCity.getBuilding(0);
		if (requestId == 5) {
			for (int i = 0; i < troops.getItemCount(); i++) {
				InventoryItem updateItem = troops.getItemAt(i);
				aNode.data.removeItem(updateItem);
			}
		} else {
			for (int i = 0; i < troops.getItemCount(); i++) {
				InventoryItem updateItem = troops.getItemAt(i);
				InventoryItem blank = new InventoryItem();
				blank.copyFrom(updateItem);
				aNode.data.addItem(blank);
			}
		}
		LinearLayout cityList = (LinearLayout) this
				.findViewById(R.id.ll_mycitieslist);
		// Takes the row at selectedIndex as this place's row, which holds while the wild-places
		// tab built by showWildPlaces is on screen.
		View row = cityList.getChildAt(selectedIndex);
		boolean bHasData = false;

		// Only troop types present in rewards get their text rewritten; a type missing from the
		// inventory keeps its previous text. If every amount is zero, for example after all 40
		// footmen are moved out, bHasData stays false.
		for (int j = 0; j < city.rewards.getItemCount(); j++) {
			InventoryItem item = city.rewards.getItemAt(j);
			if (item.amount > 0)
				bHasData = true;
			if (2 == item.id) {
				TextView troopName = (TextView) row
						.findViewById(R.id.tv_arrowman);
				troopName.setText(Integer.toString(item.amount));
				continue;
			}
			if (item.id == 0) {
				TextView troopName = (TextView) row
						.findViewById(R.id.tv_footman);
				troopName.setText(Integer.toString(item.amount));
				continue;
			}
			if (1 == item.id) {
				TextView troopName = (TextView) row
						.findViewById(R.id.tv_cavalryman);
				troopName.setText(Integer.toString(item.amount));
				continue;
			}
			if (3 == item.id) {
				TextView troopName = (TextView) row.findViewById(R.id.tv_tank);
				troopName.setText(Integer.toString(item.amount));
				continue;
			}
		}
		// INVISIBLE keeps the recall button's space, unlike the GONE used when rows are first
		// built.
		if (bHasData == false) {
			Button recallButton = (Button) row.findViewById(R.id.btn_recall);
			recallButton.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Performs the same transfer and row redraw as applyTroopsToCity, but takes the place from
	 * mountainForts at selectedIndex. It therefore expects the mountain-forts tab to be showing.
	 */
	protected void applyTroopsToMountainFort(Inventory troops, int requestId) {
		UnionInfo city = mountainForts.get(selectedIndex);
		CityData main = GameManager.getInstance().getCityData();
		CityData curCity = null;

		// 村地减少军队，主城武将增加
		if (requestId == 5) {
			for (int i = 0; i < troops.getItemCount(); i++) {
				InventoryItem updateItem = troops.getItemAt(i);
				InventoryItem blank = new InventoryItem();
				blank.copyFrom(updateItem);
				city.rewards.addItem(blank);
			}
		} else {
			for (int i = 0; i < troops.getItemCount(); i++) {
				InventoryItem updateItem = troops.getItemAt(i);
				city.rewards.removeItem(updateItem);
			}

		}
		// 主城武将增加
		for (int i = 0; i < cities.size(); i++) {
			CityData btCity = cities.get(i);
			if (btCity.id == main.id) {
				curCity = btCity;
			}
		}
		// Uses the same troop store in the main city as applyTroopsToCity.
		TreeNode aNode = curCity.getBuilding(0);
		if (requestId == 5) {
			for (int i = 0; i < troops.getItemCount(); i++) {
				InventoryItem updateItem = troops.getItemAt(i);
				aNode.data.removeItem(updateItem);
			}
		} else {
			for (int i = 0; i < troops.getItemCount(); i++) {
				InventoryItem updateItem = troops.getItemAt(i);
				InventoryItem blank = new InventoryItem();
				blank.copyFrom(updateItem);
				aNode.data.addItem(blank);
			}
		}

		LinearLayout cityList = (LinearLayout) this
				.findViewById(R.id.ll_mycitieslist);
		View row = cityList.getChildAt(selectedIndex);
		boolean bHasData = false;

		// The redraw follows the same rules as in applyTroopsToCity: absent types keep their text,
		// and the recall button is hidden once all amounts are zero.
		for (int j = 0; j < city.rewards.getItemCount(); j++) {
			InventoryItem item = city.rewards.getItemAt(j);

			if (item.amount > 0)
				bHasData = true;
			if (2 == item.id) {
				TextView troopName = (TextView) row
						.findViewById(R.id.tv_arrowman);
				troopName.setText(Integer.toString(item.amount));
				continue;
			}
			if (item.id == 0) {
				TextView troopName = (TextView) row
						.findViewById(R.id.tv_footman);
				troopName.setText(Integer.toString(item.amount));
				continue;
			}
			if (1 == item.id) {
				TextView troopName = (TextView) row
						.findViewById(R.id.tv_cavalryman);
				troopName.setText(Integer.toString(item.amount));
				continue;
			}
			if (3 == item.id) {
				TextView troopName = (TextView) row.findViewById(R.id.tv_tank);
				troopName.setText(Integer.toString(item.amount));
				continue;
			}
		}
		if (bHasData == false) {
			Button recallButton = (Button) row.findViewById(R.id.btn_recall);
			recallButton.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * @param city
	 *            待执行放弃操作城池
	 * */
	public void showAbandonDialog(UnionInfo city) {
		// Only the first call builds the dialog. Once abandonDialog is set, a later call only
		// shows it again if it is hidden, and does not rebuild the text or rewrite targetPosition
		// and dataManager for the new city.
		if (abandonDialog == null) {
			abandonDialog = new Dialog(this, R.style.comdialog);
			LayoutInflater inflater = getLayoutInflater();
			View layout = inflater.inflate(R.layout.playerabandon, null);
			StringTable strings = ConfigManager.getInstance().getStringTable(
					false);

			// The state passes through getLandTypeName. An unmapped state gives null, which string
			// concatenation turns into the text "null".
			String strLandType = getLandTypeName(city.state);

			// Example: state 4, storage (12.0, 34.0) and level 3 give the farmland name, then
			// "(12,34) ", the "level" string and 3. The int casts drop any fraction of the
			// coordinates.
			String text = strLandType + "("
					+ (int) city.storage.x + "," + (int) city.storage.y + ") "
					+ strings.get("level") + city.level;
			String tip = strings.get("playerAbandonTip");

			// The %1$b placeholder is replaced by plain text substitution rather than
			// String.format. The result is then rendered as HTML, so markup in the tip string
			// takes effect.
			tip = tip.replace("%1$b", text);

			TextView results = (TextView) layout
					.findViewById(R.id.wildplaceAbandonTip);
			results.setText(Html.fromHtml(tip));

			Button closeButton = (Button) layout
					.findViewById(R.id.btn_closeDialog);
			// abandonDialog was assigned above, so the close and cancel listeners receive the new
			// dialog object.
			closeButton.setOnClickListener(new CloseDialogClickListener(abandonDialog));

			// Records the target in two places: targetPosition for onWildPlaceResult, and the
			// builder, which holds the coordinates as int.
			targetPosition.x = city.storage.x;
			targetPosition.y = city.storage.y;

			dataManager.setX((int) city.storage.x);
			dataManager.setY((int) city.storage.y);

			Button btnOk = (Button) layout.findViewById(R.id.btn_abandonOK);
			// Confirming is handed to CityGiveUpListener, which is given this activity.
			btnOk.setOnClickListener(new CityGiveUpListener(this));

			Button btnCancel = (Button) layout
					.findViewById(R.id.btn_abandonCancel);
			btnCancel.setOnClickListener(new CloseDialogClickListener(abandonDialog));

			abandonDialog.setOnDismissListener(new DialogDismissListener(this));

			abandonDialog.setContentView(layout);
			abandonDialog.show();
		} else {
			if (!abandonDialog.isShowing())
				abandonDialog.show();
		}
	}

	/**
	 * Moves a transported ResourceCost from the main city to the selected city, then redraws both
	 * rows. For example, moving 500 wood from a main city holding 1200 to a city holding 300
	 * leaves 700 and 800. If the selected city is the main city, the subtract and add cancel out.
	 */
	protected void updateTransportResult(ResourceCost res) {
		CityData main = GameManager.getInstance().getCityData();
		CityData city = cities.get(selectedIndex);
		CityData curCity = null;
		int cityIndex = 0;
		// The selected city comes from cities at selectedIndex, so this method assumes the cities
		// tab is the one showing.
		city.stock.add(res);
		// cityIndex records where the main city sits in cities, so its row can be redrawn after
		// the selected row.
		for (int i = 0; i < cities.size(); i++) {
			CityData btCity = cities.get(i);
			if (btCity.id == main.id) {
				btCity.stock.subtract(res);
				curCity = btCity;
				cityIndex = i;
			}
		}
		// Rows are fetched by list index. This matches the data only for the cities tab, which
		// refreshCityList builds one row per city in list order.
		LinearLayout cityList = (LinearLayout) this
				.findViewById(R.id.ll_mycitieslist);
		View row = cityList.getChildAt(selectedIndex);
		TextView txtRes = (TextView) row.findViewById(R.id.tv_wood);
		// Stock values are cast to int for display, dropping fractions: 812.7 shows as 812.
		txtRes.setText(Integer.toString((int) city.stock.wood));

		txtRes = (TextView) row.findViewById(R.id.tv_iron);
		txtRes.setText(Integer.toString((int) city.stock.iron));

		txtRes = (TextView) row.findViewById(R.id.tv_population);
		txtRes.setText(Integer.toString((int) city.stock.population));

		txtRes = (TextView) row.findViewById(R.id.tv_stone);
		txtRes.setText(Integer.toString((int) city.stock.stone));

		txtRes = (TextView) row.findViewById(R.id.tv_grain);
		txtRes.setText(Integer.toString((int) city.stock.grain));

		txtRes = (TextView) row.findViewById(R.id.tv_copper);
		txtRes.setText(Integer.toString((int) city.stock.copper));

		row = cityList.getChildAt(cityIndex);
		txtRes = (TextView) row.findViewById(R.id.tv_wood);
		txtRes.setText(Integer.toString((int) curCity.stock.wood));

		txtRes = (TextView) row.findViewById(R.id.tv_iron);
		txtRes.setText(Integer.toString((int) curCity.stock.iron));

		txtRes = (TextView) row.findViewById(R.id.tv_population);
		txtRes.setText(Integer.toString((int) curCity.stock.population));

		txtRes = (TextView) row.findViewById(R.id.tv_stone);
		txtRes.setText(Integer.toString((int) curCity.stock.stone));

		txtRes = (TextView) row.findViewById(R.id.tv_grain);
		txtRes.setText(Integer.toString((int) curCity.stock.grain));

		txtRes = (TextView) row.findViewById(R.id.tv_copper);
		txtRes.setText(Integer.toString((int) curCity.stock.copper));
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		// send failure
		case 61441:
			boolean bShow = false;
			// For send failures, a zero arg2 skips the check entirely and the method returns
			// false.
			if (msg.arg2 != 0) {
				switch (msg.arg1) {
				default:
					break;
				case 5:
					bShow = true;
					break;
				case 84:
					bShow = true;
					break;
				case 44:
					bShow = true;
					break;
				case 52:
					bShow = true;
					break;
				}
				if (bShow) {
					return checkSendFailure();
				}
			}
			break;
		// network timeout
		case 61446:
			// Reuses the bShow declared in the first case, since all cases of one switch share a
			// scope. The timeout path does not look at arg2.
			bShow = false;
			switch (msg.arg1) {
			default:
				break;
			case 5:
				bShow = true;
				break;
			case 84:
				bShow = true;
				break;
			case 44:
				bShow = true;
				break;
			case 52:
				bShow = true;
				break;
			}
			if (bShow) {
				return checkNetTimeout();
			}
			break;
		// server response
		case 61442: {
			// arg2 is passed to each result handler as requestId. onCitiesLoaded accepts only 0,
			// while the other handlers pass it to showErrorByCode on failure.
			switch (msg.arg1) {
			default:
				break;
			case 5:
				return onCitiesLoaded((CityInfoResp) msg.obj, msg.arg2);
			case 84:
				return onWildPlaceResult((NetResponse) msg.obj, msg.arg2);
			case 44:
				return onLeaveResult((ChatPacket) msg.obj, msg.arg2);
			case 52:
				return onWithdrawResult((NetResponse) msg.obj, msg.arg2);
			}
		}
			break;
		}
		return false;
	}

	/**
	 * Handles the reply to an abandon request. On OK it removes the entry at targetPosition from
	 * the list of the showing tab (wild places on tab 2, mountain forts on tab 3), rebuilds that
	 * tab and asks GameManager to sync; on tab 1 only the sync is sent. A null or non-OK reply
	 * returns false and shows the error for requestId.
	 */
	public boolean onWildPlaceResult(NetResponse responses, int requestId) {
		dismissNetDialog();
		boolean ret = false;

		if (responses != null && ResultCode.OK == responses.getResultCode()) {
			ret = true;
			switch (currentTab) {
			default:
				break;
			case 2:
				// 移除待放弃的村地信息
				removeWildPlace(targetPosition);
				showWildPlaces();
				break;
			case 3:
				// 移除待放弃的要塞信息
				for (int i = 0; i < mountainForts.size(); i++) {
					UnionInfo fort = mountainForts.get(i);
					if (fort.storage.x == targetPosition.x
							&& fort.storage.y == targetPosition.y) {
						mountainForts.remove(i);
					}
				}
				showMountainForts();
				break;
			}
			/**
			 * 主动同步
			 */
			GameManager.getInstance().sendSyncRequest();
		} else {
			ret = false;
			showErrorByCode(requestId);
		}
		return ret;
	}
	/**
	 * 玩家放弃城池返回
	 */
	protected boolean onLeaveResult(ChatPacket response, int requestId) {
		boolean ret = false;
		dismissNetDialog();
		// On OK the listener is removed before finish, so later replies no longer reach this
		// activity. The caller receives RESULT_CANCELED with no data.
		if (response != null && ResultCode.OK == response.getResultCode()) {
			ret = true;
			MessageSender.removeListener(this);
			setResult(RESULT_CANCELED, null);

			finish();
		} else {
			showErrorByCode(requestId);
		}
		return ret;
	}
	
	/**
	 * Rebuilds all three lists from a CityInfoResp and then shows the cities tab. It needs a
	 * non-null reply with requestId 0; otherwise nothing changes and it returns false. Resource,
	 * capacity and income entries are matched by type, so a type absent from the reply keeps the
	 * value of a new CityData.
	 */
	protected boolean onCitiesLoaded(CityInfoResp resps, int requestId) {
		boolean ret = false;
		dismissNetDialog();
		if (resps != null && requestId == 0) {
			ret = true;
			cities.clear();
			CityData city;
			for (int idx = 0; idx < resps.getCityCount(); idx++) {
				city = new CityData();
				CityInfo data = resps.getCity(idx);
				BuildItem posData = data.getPosition();
				city.storage.set(posData.getX(), posData.getY());
				city.level = data.getLevel();
				city.timestamp = data.getTimestamp();
				// Both type and status are set from the same enum number. refreshCityList tests
				// status against 7 to find the main city.
				city.type = data.getType().getNumber();
				city.id = data.getSeed();
				city.name = data.getName();
				city.status = data.getType().getNumber();

				int count = data.getResourceCount();
				for (int idxRes = 0; idxRes < count; idxRes++) {
					ResourceEntry one = data.getResource(idxRes);
					// GOLD is stored in stock but is not shown in any row here.
					if (ResourceType.COPPER == one.getType())
					{
						city.stock.copper = one.getValue();
					}
					else if (ResourceType.FOOD == one.getType()) 
					{
						city.stock.grain = one.getValue();
					}
					else if (ResourceType.GOLD == one.getType()) 
					{
						city.stock.gold = one.getValue();
					}
					else if (ResourceType.IRON == one.getType()) 
					{
						city.stock.iron = one.getValue();
					}
					else if (ResourceType.POPULATION == one.getType()) 
					{
						city.stock.population = one.getValue();
					}
					else if (ResourceType.STONE == one.getType())
					{
						city.stock.stone = one.getValue();
					}
					else if (ResourceType.WOOD == one.getType()) 
					{
						city.stock.wood = one.getValue();
					}
				}

				count = data.getCapacityCount();
				for (int idxRep = 0; idxRep < count; idxRep++) {
					ResourceEntry2 one = data.getCapacity(idxRep);
					// Capacity values are multiplied by 1000 and stored as float, so a reply value
					// of 2.5 becomes 2500.0f. Capacity has no GOLD branch.
					if (ResourceType.COPPER == one.getType())
						city.capacity.copper = ((float) (one.getValue() * 1000.0));
					else if (ResourceType.FOOD == one.getType())
						city.capacity.food = ((float) (one.getValue() * 1000.0));
					else if (ResourceType.IRON == one.getType())
						city.capacity.iron = ((float) (one.getValue() * 1000.0));
					else if (ResourceType.POPULATION == one.getType())
						city.capacity.population = ((float) (one.getValue() * 1000.0));
					else if (ResourceType.STONE == one.getType())
						city.capacity.stone = ((float) (one.getValue() * 1000.0));
					else if (ResourceType.WOOD == one.getType())
						city.capacity.wood = ((float) (one.getValue() * 1000.0));
				}

				count = data.getIncomeCount();
				for (int idxInc = 0; idxInc < count; idxInc++) {
					ResourceEntry one = data.getIncome(idxInc);
					if (ResourceType.COPPER == one.getType())
						city.income.copper = one.getValue();
					else if (ResourceType.FOOD == one.getType())
						city.income.grain = one.getValue();
					else if (ResourceType.GOLD == one.getType())
						city.income.gold = one.getValue();
					else if (ResourceType.IRON == one.getType())
						city.income.iron = one.getValue();
					else if (ResourceType.POPULATION == one.getType())
						city.income.population = one.getValue();
					else if (ResourceType.STONE == one.getType())
						city.income.stone = one.getValue();
					else if (ResourceType.WOOD == one.getType())
						city.income.wood = one.getValue();
				}

				// Add building
				count = data.getBuildingCount();
				for (int idy = 0; idy < count; idy++) 
				{
					BuildInfo info=data.getBuilding(idy);
					// Skips buildings whose position has a non-zero cityId. Of the rest, only
					// BARRACK entries become tree nodes.
					if (info.getPos().getCityId() != 0)
						continue;
					if (BuildingType.BARRACK == info.getType()) 
					{
						TreeNode node=new TreeNode();
						node.id=info.getId();
						node.x=info.getPos().getX();
						// width and height hold the building's type and status numbers, not sizes.
						node.width=info.getType().getNumber();
						node.height=info.getStatus().getNumber();
						node.y=info.getY();
						Amount amount=info.getAmount();
						// The node's inventory is replaced only when at least one troop exists.
						// Each troop type number becomes the item id that the rows map to text
						// fields: 0 footman, 1 cavalryman, 2 arrowman, 3 tank.
						if (null != amount && amount.getTroopCount() > 0)
						{
							node.data.clear();
							node.data.startTime = amount.getStartTime();
							node.data.type = 242;
							for (int i = 0; i < amount.getTroopCount(); i++) 
							{
								Troop troop=amount.getTroop(i);
								InventoryItem item=new InventoryItem();
								item.id = troop.getType().getNumber();
								item.amount=troop.getCount();
								node.data.addItem(item);
							}
						}
						city.addBuilding(node);
					} 
				}

				cities.add(city);
			}

			// Both place lists are cleared, so a repeated load replaces their entries instead of
			// appending to them.
			wildPlaces.clear();
			mountainForts.clear();
			// parse off mountain forts. Non mountain forts are considered as
			// wild places.
			for (int idx = 0; idx < resps.getTileCount(); idx++) {
				ResTileInfo data = resps.getTile(idx);
				if (data.getType() == TerrainType.MOUNTAIN_FORT) {
					UnionInfo info = new UnionInfo();
					info.loadFromProto(data);
					mountainForts.add(info);
				} else {
					UnionInfo info = new UnionInfo();
					info.loadFromProto(data);
					wildPlaces.add(info);
				}
			}

			// A successful load always switches the view to the cities tab.
			this.refreshCityList();

		}
		return ret;
	}

	/**
	 * Sets tab 1, clears the shared list and adds one city_item row per entry of cities, in order,
	 * so child i is city i. All rows share one CityItemClickListener. The row whose id equals
	 * GameManager's current city id hides its enter, transport and dispatch buttons.
	 */
	protected void refreshCityList() {
		currentTab = 1;
		updateTabButtons();

		LinearLayout cityList = (LinearLayout) this
				.findViewById(R.id.ll_mycitieslist);

		com.evnomex.game.CityInfo player = GameManager.getInstance().getItemData();
		long actorId = GameManager.getInstance().getCityData().id;

		if (cityList.getChildCount() > 0)
			cityList.removeAllViews();

		LayoutInflater inflater = this.getLayoutInflater();
		CityItemClickListener listContentListener = new CityItemClickListener(
				this);
		for (int idx = 0; idx < cities.size(); idx++) {
			CityData city = cities.get(idx);
			View cityItem = inflater.inflate(R.layout.city_item, null);
			ImageView ivImage = (ImageView) cityItem
					.findViewById(R.id.iv_cityimg);
			// status 7 is the main city
			if (7 == city.status) {
				// The main city's image is chosen from the player's level through
				// PlayerInfo.getCityLevel. A result outside 1 to 8 leaves the layout's default
				// image.
				int cityIndex=PlayerInfo.getCityLevel(GameManager.getInstance().getPlayerInfo().level);
				switch (cityIndex) {
				case 1:
					ivImage.setImageResource(R.drawable.w_maincity1);
					break;
				case 2:
					ivImage.setImageResource(R.drawable.w_maincity2);
					break;
				case 3:
					ivImage.setImageResource(R.drawable.w_maincity3);
					break;
				case 4:
					ivImage.setImageResource(R.drawable.w_maincity4);
					break;
				case 5:
					ivImage.setImageResource(R.drawable.w_maincity5);
					break;
				case 6:
					ivImage.setImageResource(R.drawable.w_maincity6);
					break;
				case 7:
					ivImage.setImageResource(R.drawable.w_maincity7);
					break;
				case 8:
					ivImage.setImageResource(R.drawable.w_maincity8);
					break;
				}
			} else {
				ivImage.setImageResource(R.drawable.w_subcity);
			}
			
			String key = city.name + "(" + (int) city.storage.x + ","
					+ (int) city.storage.y + ")";
			TextView textCityName = (TextView) cityItem
					.findViewById(R.id.tv_citypos);
			textCityName.setText(key);

			TextView txtPerLevel = (TextView) cityItem
					.findViewById(R.id.tv_level);
			// tv_level shows the level from GameManager's item data, the same value on every row,
			// while tv_popularsupport shows the city's own level.
			txtPerLevel.setText(Integer.toString(player.level));

			TextView txtSupport = (TextView) cityItem
					.findViewById(R.id.tv_popularsupport);
			txtSupport.setText(Integer.toString(city.level));

			TextView txtRes = (TextView) cityItem.findViewById(R.id.tv_wood);
			txtRes.setText(Integer.toString((int) city.stock.wood));

			txtRes = (TextView) cityItem.findViewById(R.id.tv_iron);
			txtRes.setText(Integer.toString((int) city.stock.iron));

			txtRes = (TextView) cityItem.findViewById(R.id.tv_population);
			txtRes.setText(Integer.toString((int) city.stock.population));

			txtRes = (TextView) cityItem.findViewById(R.id.tv_stone);
			txtRes.setText(Integer.toString((int) city.stock.stone));

			txtRes = (TextView) cityItem.findViewById(R.id.tv_grain);
			txtRes.setText(Integer.toString((int) city.stock.grain));

			txtRes = (TextView) cityItem.findViewById(R.id.tv_copper);
			txtRes.setText(Integer.toString((int) city.stock.copper));

			// Troop counts come from building 0. A city with no barrack node keeps the layout's
			// default troop texts.
			TreeNode aNode = city.getBuilding(0);
			if (aNode != null) {
				for (int i = 0; i < aNode.data.getItemCount(); i++) {
					InventoryItem item = aNode.data.getItemAt(i);
					if (2 == item.id) {
						TextView troopName = (TextView) cityItem
								.findViewById(R.id.tv_arrowman);
						troopName.setText(Integer.toString(item.amount));
						continue;
					}
					if (item.id == 0) {
						TextView troopName = (TextView) cityItem
								.findViewById(R.id.tv_footman);
						troopName.setText(Integer.toString(item.amount));
						continue;
					}
					if (1 == item.id) {
						TextView troopName = (TextView) cityItem
								.findViewById(R.id.tv_cavalryman);
						troopName.setText(Integer.toString(item.amount));
						continue;
					}
					if (3 == item.id) {
						TextView troopName = (TextView) cityItem
								.findViewById(R.id.tv_tank);
						troopName.setText(Integer.toString(item.amount));
						continue;
					}
				}
			}

			Button btnEnter = (Button) cityItem.findViewById(R.id.btn_enter);
			btnEnter.setOnClickListener(listContentListener);

			Button btnTransport = (Button) cityItem
					.findViewById(R.id.btn_transport);
			btnTransport.setOnClickListener(listContentListener);

			Button btnDispatch = (Button) cityItem
					.findViewById(R.id.btn_dispatch);
			btnDispatch.setOnClickListener(listContentListener);

			if (actorId == city.id) {
				btnEnter.setVisibility(View.GONE);
				btnTransport.setVisibility(View.GONE);
				btnDispatch.setVisibility(View.GONE);
			}

			View cbDaddy = cityItem.findViewById(R.id.rl_rightbtn);
			// The right-hand button container's id is replaced by the row index, so each row's
			// position is stored on the view that holds its buttons.
			cbDaddy.setId(idx);

			cityList.addView(cityItem);
		}
		
		int youlevel = GameManager.getInstance().getPlayerInfo().level;
		// Limits are looked up by player level, and the cities limit shown is maxCities plus one.
		// With maxCities 3 and two cities, the label reads the canOwn text followed by 2/4.
		int totalCount = ConfigManager.getInstance().getCityLimits(false).get(youlevel).maxCities+1;
		String countText = getString(R.string.canOwn) + cities.size() + "/"+totalCount; 
		this.ownCountView.setText(countText);
		
	}

	/**
	 * Handles the reply to a troop withdrawal. On OK it zeroes every troop amount of
	 * selectedPlace, rebuilds the tab that is showing, shows a toast and sends a sync. The zeroed
	 * amounts make the rebuilt row hide recall and show dispatch.
	 */
	protected boolean onWithdrawResult(NetResponse responses, int requestId) {
		boolean ret = false;
		dismissNetDialog();

		if (responses != null && ResultCode.OK == responses.getResultCode()) {
			ret = true;
			switch (currentTab) {
			default:
				break;
			case 2:
				clearTroopCounts(selectedPlace);
				showWildPlaces();
				break;
			case 3:
				clearTroopCounts(selectedPlace);
				showMountainForts();
				break;
			}

			Toast
					.makeText(this, getString(R.string.WithdrawTroopsSuccessTip),
							Toast.LENGTH_SHORT).show();
			/**
			 * 主动同步
			 */
			GameManager.getInstance().sendSyncRequest();
		} else
			showErrorByCode(requestId);
		return ret;
	}

	/**
	 * Sets tab 2 and rebuilds the shared list with one wildplace_item row per wild place, in list
	 * order. Each row shows land type, coordinates, level, hourly output of the resource its type
	 * yields, the code text and troop counts. All three buttons share one CityDispatchListener.
	 */
	protected void showWildPlaces() {
		currentTab = 2;
		updateTabButtons();

		LinearLayout cityList = (LinearLayout) this
				.findViewById(R.id.ll_mycitieslist);

		long actorId = GameManager.getInstance().getCityData().id;

		if (cityList.getChildCount() > 0)
			cityList.removeAllViews();

		LayoutInflater inflater = this.getLayoutInflater();
		CityDispatchListener btnListener = new CityDispatchListener(this);
		for (int idx = 0; idx < wildPlaces.size(); idx++) {
			UnionInfo city = wildPlaces.get(idx);
			View cityItem = inflater.inflate(R.layout.wildplace_item, null);
			ImageView ivImage = (ImageView) cityItem
					.findViewById(R.id.iv_cityimg);

			// Defaults are the wood icon and zero output. A state outside 2 to 5 keeps them and
			// leaves strLandType null.
			int res = R.drawable.res_wood1;
			int perhour = 0;
			String strLandType = null;
			if (4 == city.state) {
				strLandType = getString(R.string.t_farmland);
				res = R.drawable.res_grain1;
				ivImage.setImageResource(R.drawable.w_farmland);
				// The bonus rate is multiplied by 3600 for the per-hour label and truncated toward
				// zero: 0.5 gives 1800.
				perhour = (int) (city.bonus.food * 3600);
			} else if (2 == city.state) {
				strLandType = getString(R.string.t_forest);
				res = R.drawable.res_wood1;
				ivImage.setImageResource(R.drawable.w_forest);
				perhour = (int) (city.bonus.wood * 3600);
			} else if (5 == city.state) {
				strLandType = getString(R.string.t_ironmine);
				res = R.drawable.res_iron1;
				ivImage.setImageResource(R.drawable.w_ironmine);
				perhour = (int) (city.bonus.iron * 3600);
			} else if (3 == city.state) {
				strLandType = getString(R.string.t_mineral);
				res = R.drawable.res_stone1;
				ivImage.setImageResource(R.drawable.w_mineral);
				perhour = (int) (city.bonus.stone * 3600);
			}

			String key = strLandType + "(" + (int) city.storage.x + ","
					+ (int) city.storage.y + ")";
			TextView textCityName = (TextView) cityItem
					.findViewById(R.id.tv_citypos);
			textCityName.setText(key);

			TextView txtPerLevel = (TextView) cityItem
					.findViewById(R.id.tv_level);
			txtPerLevel.setText(Integer.toString(city.level));

			ImageView ivResImage = (ImageView) cityItem
					.findViewById(R.id.iv_roductivity);
			ivResImage.setBackgroundResource(res);
			TextView txtRes = (TextView) cityItem
					.findViewById(R.id.tv_roductivityvalue);
			txtRes.setText(perhour + getString(R.string.prehour));

			TextView txtRep = (TextView) cityItem
					.findViewById(R.id.tv_belongCityName);
			txtRep.setText(city.code);

			// Becomes true as soon as any troop amount is positive.
			boolean bHasData = false;

			for (int j = 0; j < city.rewards.getItemCount(); j++) {
				InventoryItem item = city.rewards.getItemAt(j);
				if (item.amount > 0)
					bHasData = true;
				if (2 == item.id) {
					TextView troopName = (TextView) cityItem
							.findViewById(R.id.tv_arrowman);
					troopName.setText(Integer.toString(item.amount));
					continue;
				}
				if (item.id == 0) {
					TextView troopName = (TextView) cityItem
							.findViewById(R.id.tv_footman);
					troopName.setText(Integer.toString(item.amount));
					continue;
				}
				if (1 == item.id) {
					TextView troopName = (TextView) cityItem
							.findViewById(R.id.tv_cavalryman);
					troopName.setText(Integer.toString(item.amount));
					continue;
				}
				if (3 == item.id) {
					TextView troopName = (TextView) cityItem
							.findViewById(R.id.tv_tank);
					troopName.setText(Integer.toString(item.amount));
					continue;
				}
			}

			Button recallName = (Button) cityItem.findViewById(R.id.btn_recall);
			recallName.setOnClickListener(btnListener);

			Button dispatchName = (Button) cityItem
					.findViewById(R.id.btn_dispatch);
			dispatchName.setOnClickListener(btnListener);

			Button btnAbandon = (Button) cityItem.findViewById(R.id.btn_abandon);
			btnAbandon.setOnClickListener(btnListener);

			// A row shows recall or dispatch but never both: when troops are present dispatch is
			// hidden, and when none are present recall is hidden.
			if (!bHasData) {
				recallName.setVisibility(View.GONE);
			} else {
				dispatchName.setVisibility(View.GONE);
			}

			View cbDaddy = cityItem.findViewById(R.id.rl_rightbtn);
			// As in refreshCityList, the container's id becomes the row index.
			cbDaddy.setId(idx);
			cityList.addView(cityItem);
		}
		
		int youlevel = GameManager.getInstance().getPlayerInfo().level;
		// Wild places use maxWilds as the limit directly, without the plus one that cities get.
		int totalCount = ConfigManager.getInstance().getCityLimits(false).get(youlevel).maxWilds;
		String countText = getString(R.string.canOwn) + wildPlaces.size() + "/"+totalCount; 
		this.ownCountView.setText(countText);
	}

	/**
	 * Sets tab 3 and builds one mountainfort_item row per fort, with a fixed fort image and name,
	 * the level, the kind field in the support text, hourly population and copper output, and
	 * troop counts. All buttons share one CityRecallListener.
	 */
	protected void showMountainForts() {
		currentTab = 3;
		updateTabButtons();

		LinearLayout cityList = (LinearLayout) this
				.findViewById(R.id.ll_mycitieslist);

		long actorId = GameManager.getInstance().getCityData().id;

		if (cityList.getChildCount() > 0)
			cityList.removeAllViews();

		LayoutInflater inflater = this.getLayoutInflater();
		CityRecallListener btnListener = new CityRecallListener(this);
		for (int idx = 0; idx < mountainForts.size(); idx++) {
			UnionInfo city = mountainForts.get(idx);
			View cityItem = inflater.inflate(R.layout.mountainfort_item, null);
			ImageView ivImage = (ImageView) cityItem
					.findViewById(R.id.iv_cityimg);
			ivImage.setImageResource(R.drawable.w_mountainfort);

			String strLandType = getString(R.string.t_mountainfort);

			String key = strLandType + "(" + (int) city.storage.x + ","
					+ (int) city.storage.y + ")";
			TextView textCityName = (TextView) cityItem
					.findViewById(R.id.tv_citypos);
			textCityName.setText(key);

			TextView txtPerLevel = (TextView) cityItem
					.findViewById(R.id.tv_level);
			txtPerLevel.setText(Integer.toString(city.level));

			TextView txtSupport = (TextView) cityItem
					.findViewById(R.id.tv_popularsupport);
			txtSupport.setText(Integer.toString(city.kind));

			// Uses the same per-hour conversion as wild places: a population bonus of 0.25 shows
			// as 900.
			int perhour = (int) (city.bonus.population * 3600);

			TextView txtRes = (TextView) cityItem
					.findViewById(R.id.tv_rdtpopulation);
			txtRes.setText(perhour + getString(R.string.prehour));

			perhour = (int) (city.bonus.copper * 3600);
			txtRes = (TextView) cityItem.findViewById(R.id.tv_rdtcopper);
			txtRes.setText(perhour + getString(R.string.prehour));

			TextView txtRep = (TextView) cityItem
					.findViewById(R.id.tv_belongCityName);
			txtRep.setText(city.code);

			boolean bHasData = false;

			for (int j = 0; j < city.rewards.getItemCount(); j++) {
				InventoryItem item = city.rewards.getItemAt(j);
				if (item.amount > 0)
					bHasData = true;
				if (2 == item.id) {
					TextView troopName = (TextView) cityItem
							.findViewById(R.id.tv_arrowman);
					troopName.setText(Integer.toString(item.amount));
					continue;
				}
				if (item.id == 0) {
					TextView troopName = (TextView) cityItem
							.findViewById(R.id.tv_footman);
					troopName.setText(Integer.toString(item.amount));
					continue;
				}
				if (1 == item.id) {
					TextView troopName = (TextView) cityItem
							.findViewById(R.id.tv_cavalryman);
					troopName.setText(Integer.toString(item.amount));
					continue;
				}
				if (3 == item.id) {
					TextView troopName = (TextView) cityItem
							.findViewById(R.id.tv_tank);
					troopName.setText(Integer.toString(item.amount));
					continue;
				}
			}

			Button recallName = (Button) cityItem.findViewById(R.id.btn_recall);
			recallName.setOnClickListener(btnListener);

			Button dispatchName = (Button) cityItem
					.findViewById(R.id.btn_dispatch);
			dispatchName.setOnClickListener(btnListener);

			Button btnAbandon = (Button) cityItem.findViewById(R.id.btn_abandon);
			btnAbandon.setOnClickListener(btnListener);

			if (!bHasData) {
				recallName.setVisibility(View.GONE);
			} else {
				dispatchName.setVisibility(View.GONE);
			}

			View cbDaddy = cityItem.findViewById(R.id.rl_rightbtn);
			cbDaddy.setId(idx);
			cityList.addView(cityItem);
		}
		
		int youlevel = GameManager.getInstance().getPlayerInfo().level;
		// The limit is maxMountainForts for the player's level.
		int totalCount = ConfigManager.getInstance().getCityLimits(false).get(youlevel).maxMountainForts;
		String countText = getString(R.string.canOwn) + mountainForts.size() + "/"+totalCount; 
		this.ownCountView.setText(countText);
	}

	/**
	 * Acts only on RESULT_OK. Request 3 carries the moved ResourceCost under "transportres" and
	 * updates the cities rows. Request 4 carries the withdrawn Inventory under "withdrawtroops"
	 * and applies it to the place list of the current tab. Request 5 and any other code change
	 * nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode)
		{
			default:
				break;
			case RESULT_OK:
				switch (requestCode)
				{
					default:
						break;
					case 3:
					{
						ResourceCost res = (ResourceCost) data.getSerializableExtra("transportres");
						updateTransportResult(res);
					}
						break;
					case 4:
					{
						Inventory troops = (Inventory) data.getSerializableExtra("withdrawtroops");
						// requestCode 4 is passed on, so the apply methods take their non-5
						// branches: troops leave the place and join the main city's store. On tab
						// 1 nothing is applied.
						if (3 == currentTab)
							applyTroopsToMountainFort(troops, requestCode);
						else if (2 == currentTab)
							applyTroopsToCity(troops, requestCode);
					}
						break;
					case 5:
						break;
				}
				break;
		}
	}

	/**
	 * Zeroes each troop amount in place and keeps the items. The row then still lists every troop
	 * type with 0, and the recall button is hidden on the next rebuild.
	 */
	protected void clearTroopCounts(UnionInfo city) {
		ArrayList<InventoryItem> infos = city.rewards.items;

		for (int i = 0; i < infos.size(); i++) {
			InventoryItem item = infos.get(i);
			item.amount = 0;
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// If the app state is not ready, the activity closes at once without setting a layout or
		// sending a request.
		if (!AppState.ready) {
			finish();
		} else {
			setContentView(R.layout.layout_mycities);

			// Help
			Button help = (Button) findViewById(R.id.btn_help);
			help.setOnClickListener(new HelpClickListener4(this, R.string.myCitiesHelp));

			// Close
			Button close = (Button) findViewById(R.id.btn_close);
			close.setOnClickListener(new CloseClickListener3(this));

			Button citiesButton = (Button) findViewById(R.id.btn_mycities);
			citiesButton.setOnClickListener(new CitiesTabClickListener(this));

			Button wildsButton = (Button) findViewById(R.id.btn_mywilds);
			wildsButton.setOnClickListener(new WildTabClickListener(this));

			Button mountainButton = (Button) findViewById(R.id.btn_mymountainfort);
			mountainButton
					.setOnClickListener(new MountainTabClickListener(this));

			// Must be assigned before the kingdom reply arrives, because every list builder writes
			// to this view.
			ownCountView = (TextView) this.findViewById(R.id.tv_ownDesc);

			updateTabButtons();

			// The listener is added before the request is sent, so the reply reaches
			// handleMessage. Each result handler dismisses the wait dialog shown below.
			MessageSender.addListener(this);
			MessageSender.sendGetKingdomInfo(GameManager.getInstance()
					.getPlayerInfo().playerId);
			showNetWaitDialog(getString(R.string.gettingnetdata));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sends RESULT_CANCELED and unregisters the listener, then leaves closing to the
		// default key handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_CANCELED, null);
			MessageSender.removeListener(this);
		}
		return super.onKeyDown(keyCode, event);
	}

}
