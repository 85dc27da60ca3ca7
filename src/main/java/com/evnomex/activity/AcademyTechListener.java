/*
 * Confirms a tech upgrade on the academy screen. If the activity reports enough resources, the
 * handler compares the number of running techs with a cap that depends on VIP status. When the
 * queue is full it shows a toast. Otherwise it sends an upgrade request for the activity's
 * techKind and shows a wait dialog.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex_8849.hszg.R;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.TechQueueConfig;
import com.evnomex.game.GameManager;
import com.evnomex.network.MessageSender;

public class AcademyTechListener implements View.OnClickListener {
	final AcademytechActivity outer;
	public AcademyTechListener(AcademytechActivity _outer) {
		outer = _outer;
	}
	
	@Override
	public void onClick(View v) {
		// checkResources is asked first, so the full-queue toast can only appear once resources
		// suffice; when it returns false nothing else here runs.
		if(outer.checkResources()) {
			
			int techQueueCount = GameManager.getInstance().getSpeedupManager().getTechQueueCount();
			boolean premium = GameManager.getInstance().getPlayerInfo().vip;
			TechQueueConfig config = ConfigManager.getInstance().getTechQueueConfig(false);
			// VIP players are held to techPremiumMax and others to techQueueMax; with a cap of 3
			// and 3 techs running, the >= test refuses a fourth.
			if (premium) {
				if(techQueueCount >= config.techPremiumMax){
					Toast.makeText(outer, outer.getString(R.string.techQueueisfullTip), Toast.LENGTH_SHORT).show();
					return;
				}
			}
			else if (techQueueCount >= config.techQueueMax) {
				Toast.makeText(outer, outer.getString(R.string.techQueueisfullTip), Toast.LENGTH_SHORT).show();
				return;
			}
			
			long playerId = GameManager.getInstance().getPlayerInfo().playerId;
			MessageSender.sendUpgrade(0, playerId, 2, outer.techKind, 0, 0, 0);
			//技术升级等待
			outer.showNetWaitDialog(outer.getString(R.string.upgradeRequesting));
		}
	}
}
