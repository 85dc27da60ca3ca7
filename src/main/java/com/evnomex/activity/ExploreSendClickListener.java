/*
 * Sends the troops chosen on the explore screen to the server as an EXPLORE request. onClick turns
 * every entry of selectedUnits into a troop entry and stops with a toast unless one amount is
 * positive. It then fills an AttackReq with the player id, the home city's name and coordinates as
 * source, and the selected tile's id, terrain and coordinates as target. The request goes out
 * through MessageSender with the number 27, followed by a waiting dialog.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex.game.InventoryItem;
import com.evnomex.game.PlayerInfo;
import com.evnomex.game.TextUtil;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ArmyEntryBuilder;
import com.evnomex.proto.Amount;
import com.evnomex.proto.AttackReq;
import com.evnomex.proto.AttackReqBuilder;
import com.evnomex.proto.BuildItem;
import com.evnomex.proto.BuildItemBuilder;
import com.evnomex.proto.ForceInfoBuilder;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.TerrainType;
import com.evnomex.proto.Troop;
import com.evnomex.proto.UnitType;
import com.evnomex_8849.hszg.R;

//探索按钮
class ExploreSendClickListener implements View.OnClickListener {
    /**
     * Provides selectedUnits, tileInfo and the context for toasts and dialogs.
     */
    final ExploreActivity activity;

    ExploreSendClickListener(ExploreActivity a) {
       activity = a;
    }
	
    @Override
    public void onClick(View v) {
        // 要把选中的部队发送给服务器
	ForceInfoBuilder forces = Amount.newBuilder();
	boolean selected = false;
	// Every entry becomes a troop, including those with amount 0. For example, amounts {2, 0, 0}
	// give three troops and pass the check.
	for (int i = 0; i < activity.selectedUnits.getItemCount(); i++) {
            ArmyEntryBuilder force = Troop.newBuilder(); // 创建一个部队
            InventoryItem ii = activity.selectedUnits.getItemAt(i);
            if (ii.amount > 0) {
                selected = true;
            }
            force.setCount(ii.amount);
            // The item id is passed straight to UnitType.forNumber, so the slider ids 0 to 3
            // become unit types.
            force.setType(UnitType.forNumber(ii.id));
            forces.addTroop(force);
	}
        // With no positive amount, nothing is built or sent and only the toast appears.
        if (!selected) {
            Toast.makeText(activity, 
                activity.getString(R.string.plsChooseCorps),
                Toast.LENGTH_SHORT).show();
            return;
        }
	// 必须有选中
	CityData cd = GameManager.getInstance().getCityData();
	PlayerInfo playerInfo = GameManager.getInstance().getPlayerInfo();
        MessageBuilder header = MessageBuilderFactory.newBuilder(); 
        header.setRequestType(RequestType.EXPLORE);
	AttackReqBuilder attackReq = AttackReq.newBuilder();
        attackReq.setHeader(header);
	attackReq.setPlayerId(GameManager.getInstance().getPlayerInfo().playerId);
	attackReq.setForces(forces);
	// Overwritten below by the tile-based seed.
	attackReq.setSeed(cd.id);
	attackReq.setName(cd.name);
	// 起始点
	BuildItemBuilder source = BuildItem.newBuilder();
	// City storage coordinates are truncated to int.
	source.setX((int)cd.storage.x);
	source.setY((int)cd.storage.y);
	attackReq.setSource(source);
		
	attackReq.setPlayerId(playerInfo.playerId);
	attackReq.setTargetId(activity.tileInfo.id);
	// The tile's state number is used for both the target type and the terrain.
	attackReq.setTargetType(TerrainType.forNumber(activity.tileInfo.state));
	// 目标点
	BuildItemBuilder target = BuildItem.newBuilder();
	target.setX((int)activity.tileInfo.storage.x);
	target.setY((int)activity.tileInfo.storage.y);
	attackReq.setTarget(target);
	attackReq.setTerrain(TerrainType.forNumber(activity.tileInfo.state));
		
	// 生成地块的随机数种子
	int terrain = activity.tileInfo.state;
	// States 7 and 8 use the tile's id as seed; all other states use TextUtil.getSeed of the
	// state. For example, state 2 gives getSeed(2), and state 7 gives tileInfo.id.
	if(terrain != 7 && terrain != 8){
		attackReq.setSeed(TextUtil.getSeed(terrain));
	}
	else {
		attackReq.setSeed(activity.tileInfo.id);
	}
		
        MessageSender.sendPacket(attackReq.build(), 27);
	activity.showNetWaitDialog(
            activity.getString(R.string.dataRequesting));		
    }
}
