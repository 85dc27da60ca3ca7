/*
 * Validates the city and monarch names typed on the role selection screen and, when they pass,
 * sends the create-actor request. Checks run in a fixed order and stop at the first failure, each
 * with its own long toast: either name empty, a space in the player name, a space in the city
 * name, then the sensitive-word filter on the player name and then on the city name.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.util.SensitiveWordFilter;
import com.evnomex.game.ChatState;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

class CreateRoleClickListener implements
		android.view.View.OnClickListener {
	final RolesSelectActivity activity;
	CreateRoleClickListener(RolesSelectActivity ra){
		activity = ra;
	}
	@Override
	public void onClick(View v) {
		String cityName = activity.cityNameEdit.getText().toString();
		String playerName = activity.monarchNameEdit.getText().toString();
		if((0<cityName.length())&&(0<playerName.length())){
			// names must not contain spaces
			if(playerName.contains(" ")){
				Toast.makeText(activity, activity.getString(R.string.playerNameNoSpace),
						Toast.LENGTH_LONG).show();
			}
			else if(cityName.contains(" ")){
				Toast.makeText(activity, activity.getString(R.string.cityNameNoSpace),
						Toast.LENGTH_LONG).show();
			}
			else{
				SensitiveWordFilter dFilter = SensitiveWordFilter.getInstance();
				if(dFilter.isSensitive(playerName)){
					Toast.makeText(activity, activity.getString(R.string.sensitivePlayername),
							Toast.LENGTH_LONG).show();						
				} else if(dFilter.isSensitive(cityName)){
					Toast.makeText(activity, activity.getString(R.string.sensitiveCityname),
							Toast.LENGTH_LONG).show();
				} 
				else{					
					// selectedIndex is the gallery position; choices maps it to the role index
					// passed to sendCreateActor.
					int currentIndex = activity.choices.get(activity.selectedIndex);
					int cityDescs = ChatState.accountId;
					MessageSender.sendCreateActor(playerName, cityName, cityDescs, currentIndex);
					activity.showNetWaitDialog(activity.getString(R.string.createactor));										
				}
			}
		}
		else {
			Toast.makeText(activity, activity.getString(R.string.validplayername),
					Toast.LENGTH_LONG).show();
		}
	}
}
