/*
 * Opens the academy upgrade screen for the activity's building, passing its id under the
 * activity's key. If the building is already at its top level, a toast is shown instead.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.evnomex_8849.hszg.R;

public class AcademyClickListener implements View.OnClickListener {
    
	final AcademyActivity activity;
	
	public AcademyClickListener(AcademyActivity activity) {
		this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	//判断是否已达到等级上限
    	if(activity.buildingLevel >= activity.maxLevel){
    		Toast toast = Toast.makeText(activity, activity.getString(R.string.BuildingUptoTopTip), Toast.LENGTH_SHORT);
       		toast.show();
       		return;
    	}
    	//获得当前滚动位置
    	activity.selectedIndex = activity.scrollView.getScrollY();
    	
    	Intent intent = new Intent();
        intent.setClass(activity, AcademyUpgradeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong(activity.buildingIdKey, activity.buildingId);
        intent.putExtras(bundle);
        
        // Request code 1 marks this screen's result when it comes back to the activity.
        activity.startActivityForResult(intent, 1);
    }

}
