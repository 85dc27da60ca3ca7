/*
 * Opens the production-boost screen for one resource. The clicked button's id is mapped to a
 * resource type code, which is passed as the "restype" extra to EnhancedProductionActivity.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evnomex_8849.hszg.R;

/**
 * 资源强化
 */
public class ResInfoStrengthListener implements View.OnClickListener{
	
	final ResInfoActivity activity;
	
	public ResInfoStrengthListener(ResInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A view matching none of the four ids sends restype 0.
		int restype = 0;
		
		if(v.getId() == R.id.btn_strthenwood){
			restype = 2;
		}
		else if(v.getId() == R.id.btn_strthengrain){
			restype = 4;
		}
		else if(v.getId() == R.id.btn_strtheniron){
			restype = 5;
		}
		else if(v.getId() == R.id.btn_strthenstone){
			restype = 3;
		}
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("restype", restype);
		intent.setClass(activity, EnhancedProductionActivity.class);
		intent.putExtras(bundle);
		// Starting for a result with request code 0 means the new screen's result comes back to
		// ResInfoActivity.
		activity.startActivityForResult(intent, 0);
	}
}
