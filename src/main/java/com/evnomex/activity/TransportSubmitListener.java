/*
 * Validates and sends a resource transport from the player's city to activity.targetId. It refuses
 * when a pending attack targets a union whose storage position equals this city's. It builds one
 * ResourceEntry per positive amount, checks the capped total and works out the cart count. Then it
 * sends the transport and shows a wait dialog.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.table.BuildingLevelTable;
import com.evnomex.data.table.BuildingLevelStats;
import com.evnomex.game.BeAttackedAction;
import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex.game.UnionInfo;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ResourceEntry;
import com.evnomex.proto.ResourceItemBuilder;
import com.evnomex.proto.ResourceType;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

class TransportSubmitListener implements View.OnClickListener {
	final TransportResActivity activity;
	TransportSubmitListener(TransportResActivity context) {
		activity = context;
	}
	@Override
	public void onClick(View arg0) {
		CityData my = GameManager.getInstance().getCityData();
		ArrayList<ResourceEntry> listofreq = new ArrayList<ResourceEntry>();
		ArrayList<BeAttackedAction> attackedList = new ArrayList<BeAttackedAction>();
		GameManager.getInstance().getSpeedupManager().getBeAttackedActions(attackedList);
		for (int i = 0; i<attackedList.size(); i++) {
			BeAttackedAction attackedAction = attackedList.get(i);
			UnionInfo attUnion = attackedAction.target;
			if ((int)attUnion.storage.x == my.storage.x && (int)attUnion.storage.y == (int)my.storage.y) {
				// A duration of 0 is Toast.LENGTH_SHORT.
				Toast.makeText(activity, activity.getString(R.string.tsCannotTransport), 0).show();
				return;
			}
		}
		// Each resource is added only if positive, so zero amounts are left out and an all-zero
		// selection leaves the list empty.
		if (activity.resources.wood > 0) {
			ResourceItemBuilder resBuilder = ResourceEntry.newBuilder();
			resBuilder.setAmount((int)activity.resources.wood);
			resBuilder.setType(ResourceType.WOOD);
			listofreq.add(resBuilder.build());
		}
		if (activity.resources.stone > 0) {
			ResourceItemBuilder resBuilder = ResourceEntry.newBuilder();
			resBuilder.setAmount((int)activity.resources.stone);
			resBuilder.setType(ResourceType.STONE);
			listofreq.add(resBuilder.build());
		}
		if (activity.resources.iron > 0) {
			ResourceItemBuilder resBuilder = ResourceEntry.newBuilder();
			resBuilder.setAmount((int)activity.resources.iron);
			resBuilder.setType(ResourceType.IRON);
			listofreq.add(resBuilder.build());
		}
		if (activity.resources.grain > 0) {
			ResourceItemBuilder resBuilder = ResourceEntry.newBuilder();
			resBuilder.setAmount((int)activity.resources.grain);
			resBuilder.setType(ResourceType.FOOD);
			listofreq.add(resBuilder.build());
		}
		if (activity.resources.copper > 0) {
			ResourceItemBuilder resBuilder = ResourceEntry.newBuilder();
			resBuilder.setAmount((int)activity.resources.copper);
			resBuilder.setType(ResourceType.COPPER);
			listofreq.add(resBuilder.build());
		}
		// Copper is left out of this limit; for example wood 300, stone 200, iron 0 and grain 600
		// sum to 1100, which with maxMove 1000 is refused.
		if ((int)activity.resources.wood + (int)activity.resources.stone + (int)activity.resources.iron + (int)activity.resources.grain > activity.maxMove)
			Toast.makeText(activity, activity.getString(R.string.selectOverMaxLimit), Toast.LENGTH_SHORT).show();
		else if (!listofreq.isEmpty()) {
			// Whatever the name, totalMetal is the same four-resource sum as above.
			int totalMetal = (int)activity.resources.wood + (int)activity.resources.stone + (int)activity.resources.iron + (int)activity.resources.grain;
			BuildingLevelTable binfo = ConfigManager.getInstance().getWarehouseConfig(false);
			BuildingLevelStats levelinfo = binfo != null ? binfo.get(1) : null;
			// Carts are the ceiling of the sum over the capacity of entry 1 of the warehouse
			// config, so 2500 with capacity 1000 gives 3; when the config is missing, carts keeps
			// its earlier value.
			if (binfo != null)
			
				activity.resources.carts = (int)Math.ceil(totalMetal / (double)levelinfo.capacity);
			// Any copper adds exactly one cart on top, so the example above becomes 4.
			if (activity.resources.copper > 0)
				activity.resources.carts += 1;
			
			// Only the resource list is sent; the cart count stays on the activity.
			MessageSender.sendTransport(my.id, activity.targetId,  listofreq);
			activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
		} else Toast.makeText(activity, activity.getString(R.string.plsChooseTransportRes), Toast.LENGTH_SHORT).show();
	}		
}
