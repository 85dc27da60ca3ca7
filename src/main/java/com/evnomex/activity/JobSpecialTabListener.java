/*
 * Handles the special tab on the job screen. It marks the hidden-job button as focused and the
 * other two as unfocused, clears the job list, fills it with hidden jobs, and sets the filter to
 * F_OnHidden.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex_8849.hszg.R;

public class JobSpecialTabListener implements View.OnClickListener
{
    final JobSystemActivity activity;

    public JobSpecialTabListener(JobSystemActivity activity)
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
        activity.hiddenJobButton.setBackgroundResource(R.drawable.task_special_f);
        activity.levelJobButton.setBackgroundResource(R.drawable.task_main_nf);
        activity.dailyJobButton.setBackgroundResource(R.drawable.task_daily_nf);
        activity.clearJobViews();
        activity.showHiddenJobs();
        // As in the other two tab listeners, the filter is set only after the list has been
        // rebuilt.
        activity.jobFilter = JobFilter.F_OnHidden;
    }
}
