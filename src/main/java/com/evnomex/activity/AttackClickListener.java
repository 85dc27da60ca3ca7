/*
 * Handles the attack button: it walks armyList, building one troop entry per item from its amount
 * and id, and calls activity.sendAttack only when at least one amount is above zero; otherwise it
 * shows the choose-corps toast and sends nothing.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.BannerRank;
import com.evnomex.game.GameManager;
import com.evnomex.game.InventoryItem;
import com.evnomex.game.PlayerInfo;
import com.evnomex.proto.ArmyEntryBuilder;
import com.evnomex.proto.Amount;
import com.evnomex.proto.ForceInfoBuilder;
import com.evnomex.proto.Troop;
import com.evnomex.proto.UnitType;
import com.evnomex_8849.hszg.R;

class AttackClickListener implements View.OnClickListener {
    final private AttackActivity activity;

    AttackClickListener(AttackActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ForceInfoBuilder forceBuilder = Amount.newBuilder();
        boolean validData = false;
        // An empty armyList, or one whose amounts are all zero, leaves validData false, so the
        // click only shows the toast.
        for (int i = 0; i < activity.armyList.getItemCount(); ++i) {
            ArmyEntryBuilder am = Troop.newBuilder();
            InventoryItem ev = activity.armyList.getItemAt(i);
            if (ev.amount > 0) {
                validData = true;
            }
            am.setCount(ev.amount);
            // The item id is passed to UnitType.forNumber as the unit type number; the seek bar
            // and text listeners on this screen store ids 0 to 3.
            am.setType(UnitType.forNumber(ev.id));
            forceBuilder.addTroops(am);
        }
        if (validData) {
            PlayerInfo data = GameManager.getInstance().getPlayerInfo();
            int rankid = data.rank;
            BannerRank rankInfo = ConfigManager.getInstance().getBannerRanks(false).get(rankid);
            int currentMaxCityCount = rankInfo.cityLimit + 1;
            int maxAttackedLandCount = data.landCount;
            if (6 == activity.tileInfo.state) {
                currentMaxCityCount = rankInfo.specialTileLimit;
                maxAttackedLandCount = data.specialTileCount;
            } else if (7 == activity.tileInfo.state || 8 == activity.tileInfo.state) {
                currentMaxCityCount = rankInfo.cityLimit + 1;
                maxAttackedLandCount = data.cityCount;
            } else {
                currentMaxCityCount = rankInfo.landLimit;
                maxAttackedLandCount = data.landCount;
            }

            activity.sendAttack();

        } else {
            Toast.makeText(activity, activity.getString(R.string.plsChooseCorps), Toast.LENGTH_SHORT).show();
        }
    }

}
