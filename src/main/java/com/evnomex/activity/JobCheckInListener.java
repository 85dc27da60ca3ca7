package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/** A job row's button (id = the job id): opens the job (SeeJobActivity, "jobId", request 1). */
public class JobCheckInListener implements View.OnClickListener {
	final JobSystemActivity activity;

	public JobCheckInListener(JobSystemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SeeJobActivity.class);
		intent.putExtra(activity.jobIdExtraKey, v.getId());
		activity.startActivityForResult(intent, 1);
	}
}
