/*
 * Handles the cancel click on the academy screen: it unregisters the activity from MessageSender,
 * cancels the scheduled "academyupgrading" job, then closes the screen returning RESULT_CANCELED
 * with no data.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.view.View;

import com.evnomex.network.MessageSender;

class AcademyCancelListener  implements View.OnClickListener {
    final private AcademyActivity activity;
    AcademyCancelListener(AcademyActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        MessageSender.removeListener(activity);
        activity.scheduler.cancel("academyupgrading");
        activity.setResult(Activity.RESULT_CANCELED, null);
        activity.finish();
    }
}
