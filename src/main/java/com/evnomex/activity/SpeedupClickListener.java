package com.evnomex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * A speed-up button: opens SpeedupActivity (request code 1) for one running job. The mode is
 * the "speedupID" extra SpeedupActivity switches on: 1 training (troop type), 2 technology
 * (tech type), 3 battle array (array id), 4 building (building id). The type or building comes
 * from the button's tag (Integer type, Long building id) or else its view id, which the screens
 * set to the row's type; a screen's own building id is given to the constructor.
 */
public class SpeedupClickListener implements View.OnClickListener {

	final Activity activity;

	final int mode;

	final long buildingId;

	SpeedupClickListener(Activity activity, int mode, long buildingId) {
		this.activity = activity;
		this.mode = mode;
		this.buildingId = buildingId;
	}

	public SpeedupClickListener(AcademyActivity activity) {
		this(activity, 2, 0);
	}

	public SpeedupClickListener(BarracksActivity activity) {
		this(activity, 1, 0);
	}

	public SpeedupClickListener(OfficialActivity activity) {
		this(activity, 4, activity.buildingId);
	}

	@Override
	public void onClick(View v) {
		// The list screens scroll back to where they were when the result reloads them.
		if (activity instanceof AcademyActivity) {
			AcademyActivity a = (AcademyActivity) activity;
			a.selectedIndex = a.scrollView.getScrollY();
		} else if (activity instanceof BarracksActivity) {
			BarracksActivity a = (BarracksActivity) activity;
			a.selectedIndex = a.scrollView.getScrollY();
		} else if (activity instanceof JibdoorActivity) {
			JibdoorActivity a = (JibdoorActivity) activity;
			a.slot = a.scrollView.getScrollY();
		}
		Bundle bundle = new Bundle();
		bundle.putInt("speedupID", mode);
		Object tag = v.getTag();
		if (4 == mode) {
			bundle.putLong("speedupBuildingID", buildingId != 0 ? buildingId : ((Long) tag).longValue());
		} else {
			bundle.putInt("speedupTypeIndex", tag instanceof Integer ? ((Integer) tag).intValue() : v.getId());
		}
		Intent intent = new Intent();
		intent.setClass(activity, SpeedupActivity.class);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, 1);
	}
}
