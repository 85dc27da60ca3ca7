/*
 * Handles the daily tab on the job screen. It marks the daily button as focused and the other two
 * as unfocused, clears the job list, fills it with daily jobs, and sets the filter to F_OnDaily.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex_8849.hszg.R;

public class JobDailyTabListener implements View.OnClickListener
{
    final JobSystemActivity activity;

    public JobDailyTabListener(JobSystemActivity activity)
    {
       this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public void onClick(View v)
    {
        activity.dailyJobButton.setBackgroundResource(R.drawable.task_daily_f);
        activity.levelJobButton.setBackgroundResource(R.drawable.task_main_nf);
        activity.hiddenJobButton.setBackgroundResource(R.drawable.task_special_nf);
        activity.clearJobViews();
        activity.showDailyJobs();
        activity.jobFilter = JobFilter.F_OnDaily;
    }
}
