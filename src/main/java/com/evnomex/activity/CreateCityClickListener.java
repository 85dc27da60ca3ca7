/*
 * Checks a new-city request in order: the city count must be under the limit, the cost must be
 * affordable, and the name must be non-empty with no spaces. Only then are the selected tile, name
 * and current city id sent, and the wait dialog shown. Each failed check shows its own toast.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.game.GameManager;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

public class CreateCityClickListener implements View.OnClickListener {
    
	final CreateCityActivity activity;
	
	public CreateCityClickListener(CreateCityActivity activity) {
		this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	//首先判断是否占领了足够的城市
		if(activity.cityIndex < activity.maxCities){
	        	if(!activity.canAffordCity()){
		    	   // The views are refreshed before the resource-shortage toast is shown.
		    	   activity.initViews();
		    	   Toast toast = Toast.makeText(activity, activity.getString(R.string.resourceLackTip), Toast.LENGTH_SHORT);
		    	   toast.show();
		        }
		        else{
		        	String cityName = activity.cityNameEdit.getText().toString();
		        	if(cityName.equals(""))
		        	{
		        		Toast toast = Toast.makeText(activity, activity.getString(R.string.nameyourcityTip), Toast.LENGTH_SHORT);
		        		toast.show();
		        		return;
		        	}
		        	else if(cityName.contains(" ")){
		        		Toast toast = Toast.makeText(activity, activity.getString(R.string.cityNameNoSpace), Toast.LENGTH_LONG);
		        		toast.show();
		        		return;
		        	}
		        	else
		        	{
		        		long cityId = GameManager.getInstance().getCityData().id;
		        		MessageSender.sendCreateCity(activity.tileInfo.id, cityName, cityId);
		        		
		        		activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
		        	}
		        }
		}
		else{
			Toast toast = Toast.makeText(activity, activity.getString(R.string.OwnCitytoMaxNumber), Toast.LENGTH_SHORT);
	    	toast.show();
		}
    }

}
