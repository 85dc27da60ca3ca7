/*
 * Sends an explore request for the tile held by ExploreGuider when its send button is clicked.
 * onClick turns each entry of guider.selectedCorps into a troop entry and fills in the sender city
 * from GameManager and the target from guider.tileInfo. It then sends the packet under code 27 and
 * shows the guider's wait dialog. If no entry has a positive amount, it shows a toast and sends
 * nothing.
 */
package com.evnomex.gameguider;

import android.view.View;
import android.widget.Toast;

import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex.game.InventoryItem;
import com.evnomex.game.PlayerInfo;
import com.evnomex.game.TextUtil;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.Amount;
import com.evnomex.proto.ArmyEntryBuilder;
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

class ExploreSendListener implements View.OnClickListener {
    final ExploreGuider guider;
    
    ExploreSendListener(ExploreGuider dlg) {
        guider = dlg;
    }
    
    @Override
    public void onClick(View v) {
        ForceInfoBuilder forces = Amount.newBuilder();
        // valid turns true once any selected entry has a positive amount, but entries with amount
        // zero are still added to the force list.
        boolean valid = false;
        for (int i = 0; i < guider.selectedCorps.getItemCount(); ++i) {
            ArmyEntryBuilder corps = Troop.newBuilder();
            InventoryItem item = guider.selectedCorps.getItemAt(i);
            if (item.amount > 0) {
            	valid = true;
            }
            corps.setAmount(item.amount);
            // The item id is used directly as the UnitType number.
            corps.setUnitType(UnitType.forNumber(item.id));
            forces.addArmy(corps);
        }
        if (valid) {
            CityData city = GameManager.getInstance().getCityData();
            PlayerInfo info = GameManager.getInstance().getPlayerInfo();
            MessageBuilder msgBuilder = MessageBuilderFactory.newBuilder();
            msgBuilder.setType(RequestType.EXPLORE);
            AttackReqBuilder builder = AttackReq.newBuilder();
            builder.setHeader(msgBuilder);
            builder.setPlayerId(GameManager.getInstance().getPlayerInfo().playerId);
            // The same builder collects the force list, sender data and target data before one
            // build() call at the end.
            builder.setForces(forces);
            // fill info of sender
            builder.setSenderCityId(city.id);
            builder.setSenderName(city.name);
            BuildItemBuilder item = BuildItem.newBuilder();
            // Coordinates are cast to int, which drops the fraction, so a city at 12.7 is sent as
            // 12.
            item.setX((int) city.storage.x);
            item.setY((int) city.storage.y);
            builder.setSenderPos(item);
            builder.setPlayerId(info.playerId);
            builder.setTargetOwnerId(guider.tileInfo.createTime);
            builder.setTargetLevel(guider.tileInfo.level);
            // location of scouting target
            item = BuildItem.newBuilder();
            item.setX((int) guider.tileInfo.storage.x);
            item.setY((int) guider.tileInfo.storage.y);
            builder.setTargetPos(item);
            // add tile info
            builder.setTerrain(TerrainType.forNumber(guider.tileInfo.state));
            // Tiles in state 7 or 8 are named by their leaderName. Any other state is named by
            // TextUtil's type name for that state number.
            if (7 == guider.tileInfo.state || 8 == guider.tileInfo.state) {
                builder.setTargetName(guider.tileInfo.leaderName);
            } else {
                builder.setTargetName(TextUtil.getTypeName(guider.tileInfo.state));
            }
            // now send this message
            MessageSender.sendPacket(builder.build(), 27);
            guider.showNetWaitDialog(guider.getString(R.string.dataRequesting));
        } else { //没有兵
        	// The guider is used as the Context for the toast that asks the player to choose
        	// troops.
        	Toast toast = Toast.makeText(guider, guider.getString(R.string.plsChooseCorps), Toast.LENGTH_SHORT);
        	toast.show();
        }
        
    }
}
