/*
 * Handles the cancel button on the academy upgrade screen. It removes the activity as a message
 * listener, cancels the scheduled task under the key "academyupgrade", reports RESULT_CANCELED and
 * closes the activity.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.view.View;

import com.evnomex.network.MessageSender;

class AcademyCancelListener2 implements View.OnClickListener
{
    final AcademyUpgradeActivity activity;

    AcademyCancelListener2(AcademyUpgradeActivity academyUpgradeActivity)
    {
        activity = academyUpgradeActivity;
    }

    public void onClick(View v)
    {
        MessageSender.removeListener(activity);
        activity.scheduler.cancel("academyupgrade");
        // Passing null means no result Intent goes back to the caller, only the result code.
        activity.setResult(Activity.RESULT_CANCELED, null);
        activity.finish();
    }

}
