/*
 * Lists the player's jobs as one step of a guided tutorial and exposes button positions so a guide
 * overlay can point at them. onCreate binds the job list container, rebuilds it from GameManager's
 * stored job lists through refreshJobs, and starts a JobGuideThread; postMessage feeds the
 * JobHandler. When a started activity returns RESULT_OK, the screen asks the server for enabled
 * jobs. The reply comes back through handleMessage into handleJobList, which stores the jobs and
 * rebuilds the list. The first row's check-in button is remembered for getViewRect and
 * getLevelButtonId.
 */
package com.evnomex.gameguider;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evnomex.activity.BaseActivity;
import com.evnomex.activity.JobFilter;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.AllianceConfigRow;
import com.evnomex.game.GameManager;
import com.evnomex.game.JobProgress;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.AchievementInfo;
import com.evnomex.proto.JobListResp;
import com.evnomex.proto.ResultCode;
import com.evnomex.proto.TaskType;
import com.evnomex_8849.hszg.R;

import java.util.List;

public class JobSystemGuider extends BaseActivity implements MessageHandler
{
	/**
	 * Set in onCreate and cleared by finishGuider and by the back key.
	 */
	public static JobSystemGuider instance = null;

	private GameManager gameManager = GameManager.getInstance();
	
	private LinearLayout jobsLayout = null;
	
	/**
	 * Chooses which stored list refreshJobs shows; this file only ever sets it to F_OnLevel.
	 */
	private JobFilter jobFilter = JobFilter.F_OnLevel;
	
	
	private Button levelJobButton;
	

	public String toText(int value)
	{
		String text;

		text = Integer.toString(value);
		
		return text;
	}

	

	private TaskType taskType;
	
	public void initButtons()
    {

        levelJobButton = (Button)this.findViewById(R.id.btn_LevelJob);
	    
	    levelJobButton.setBackgroundResource(R.drawable.task_main_f);
	    
    }// initButtons
	 

    
	 private JobHandler handler = new JobHandler(this);  
	 private JobGuideThread guideThread = null;
  	
   
    public void postMessage(int messageId, int param1, int param2, Object val){
    	Message msg = handler.obtainMessage();
    	msg.what = messageId;
    	msg.arg1 = param1;
    	msg.arg2 = param2;
    	msg.obj = val;
    	handler.sendMessage(msg);
    }
 
    /**
     * Inflates one job_item row and appends it to jobsLayout. itemIndex is the 1-based position
     * shown to the player, so the first job in a list passes 1.
     */
    protected void addJobItem(JobProgress job, int itemIndex)
    {
    	LayoutInflater inflater = getLayoutInflater();
    	
    	View layout = inflater.inflate(R.layout.job_item, null);
 
        // index of the list
    	TextView indexView = (TextView)layout.findViewById(R.id.itemIndex);
    	indexView.setText(toText(itemIndex));
    	
    	// job description
    	AllianceConfigRow actionCfg = ConfigManager.getInstance().getJobTable(false).get(job.id);
    	TextView descView = (TextView)layout.findViewById(R.id.jobDescription);
    	descView.setText(actionCfg.description);
    	
    	// job status
    	
    	TextView statusView = (TextView)layout.findViewById(R.id.jobStatus);
    	
		// State 2 counts as complete; every other state shows as not done, in the default text
		// colour.
		if (job.state != 2) // 2 = complete
		{
			statusView.setText(this.getString(R.string.taskUndone));
		}
		else
		{
	    	statusView.setText(this.getString(R.string.taskDone));
	    	statusView.setTextColor(0xFF33FF00);
		}
 

		// Check button
    	
		Button	button = (Button)layout.findViewById(R.id.btn_jobCheckIn);        
		// The button's view id becomes the job id, cast to int, so getLevelButtonId can recover
		// the first listed job's id from its button.
		button.setId((int) job.id);
		
    	if (job.state != 2)
    	{
    		button.setText(this.getString(R.string.checkIn));
    		
    	}
    	else
    	{
    		button.setText(this.getString(R.string.finishJob));
    	}

    	
    	
    	jobsLayout.addView(layout);
    	
    	
    	// Only the first row's button is remembered. Each rebuild overwrites it, and a rebuild
    	// from an empty or null list leaves the previous value in place.
    	if (1 == itemIndex )
    	{
    		this.checkInButton = button;
    	}
    	
    }// addJobItem
 
    
    /**
     * Returns true only for messages it handles. A timeout defers to checkNetTimeout, a net
     * response of type 63 is always reported as handled whatever handleJobList returns, and every
     * other id or type returns false.
     */
    @Override
	public boolean handleMessage(Message msg)
	{
    	boolean res = false;

		switch (msg.what){
			case 61446: // net timeout
				res = this.checkNetTimeout();
 				break;

			case 61442: // net response
				switch(msg.arg1){
					case 63: // job list
						this.handleJobList((JobListResp)msg.obj);
						res = true;
					break;
					
				} //sub switch
				break;
		} // switch
		
		return res;

	}

    /**
     * Always dismisses the network wait dialog first. A null reply only returns false, and a
     * non-OK result shows the error for its numeric code. Only an OK result replaces the stored
     * jobs and rebuilds the list, returning true.
     */
    public boolean handleJobList(JobListResp jobInfo)
    {
        boolean res = false;
        
    	// network wait dialog
        dismissNetDialog();
        
  
		if ((jobInfo != null) && (ResultCode.OK == jobInfo.getResult()))
		{

			List<AchievementInfo> jobs = jobInfo.getJobs();

			// The jobs are stored in GameManager before refreshJobs runs, because the list is
			// rebuilt from those stored lists, not from the reply itself.
			gameManager.getSpeedInfo().setJobs(jobs);
			
			refreshJobs();
			
			res = true;
		} // result = ok
		else if (jobInfo != null)
		{
			this.showErrorByCode(jobInfo.getResult().getNumber());
		}
    	
    	
    	return res;
    	
    }// handleJobList 
	
    
    
	/**
	 * return the Rect of the view in the screen
	 * @param viewId
	 * @return a ViewRect or null
	 */
	public ViewRect getViewRect(int viewId)
	{
		ViewRect rect = null;
		
		int [] location = new int[2];
		
		// Id 2 maps to the close button, and ids 31 and 33 both map to the first row's check-in
		// button; other ids return null. Ids 31 and 33 need at least one job row to have been
		// added.
		switch (viewId)
		{
			case 2:
				
				rect = new ViewRect();
				
				closeButton.getLocationOnScreen(location);
				// x,y is the absolute coordinates of left-top vertex
				rect.width = closeButton.getWidth();
				rect.height = closeButton.getHeight();

				rect.x = location[0];
				rect.y = location[1];
				
				break;
				
			case 31:
				
				rect = new ViewRect();
				
				
				checkInButton.getLocationOnScreen(location);
				// x,y is the absolute coordinates of left-top vertex
				rect.width = checkInButton.getWidth();
				rect.height = checkInButton.getHeight();

				rect.x = location[0];
				rect.y = location[1];
				
				break;
				
			case 33:
				
				rect = new ViewRect();
				
				
				checkInButton.getLocationOnScreen(location);
				// x,y is the absolute coordinates of left-top vertex
				rect.width = checkInButton.getWidth();
				rect.height = checkInButton.getHeight();

				rect.x = location[0];
				rect.y = location[1];
				
				break;
				

		}
		
		return rect;
	}
	
    
    protected void clearJobs()
    {
    	if (jobsLayout != null )
    	{
    		jobsLayout.removeAllViews();
    	}
    	
    }// clearJobs
    
    /**
     * Always empties the container first so rows are not duplicated, then adds rows for the active
     * filter; a filter value other than the three tested adds nothing.
     */
    protected void refreshJobs()
    {
    	clearJobs();
    	
    	if (jobFilter == JobFilter.F_OnLevel)
    	{
    		addLevelJobs();
    	}
    	else if (jobFilter == JobFilter.F_OnDaily)
    	{
       		addDailyJobs();
    	}
    	else if (jobFilter == JobFilter.F_OnHidden)
    	{
       		addHiddenJobs();
    	}
    }// refreshJobs
    
    
    /**
     * A null list adds no rows; otherwise rows are numbered from 1 in list order. The daily and
     * hidden variants below work the same way over their own lists.
     */
    protected void addLevelJobs()
    {
		List<JobProgress> jobs = gameManager.getSpeedInfo().levelJobs;
		
		
		if (jobs != null)
		{
			for (int i=0; i<jobs.size(); i++)
		    {
				JobProgress job = jobs.get(i);
				
				addJobItem(job, i+1);
		    }
		}
    	
    }// addLevelJobs
    
    
    protected void addDailyJobs()
    {
		List<JobProgress> jobs = gameManager.getSpeedInfo().dailyJobs;
		
		
		if (jobs != null)
		{
			for (int i=0; i<jobs.size(); i++)
		    {
				JobProgress job = jobs.get(i);
				
				addJobItem(job, i+1);
		    }
		}
    	
    }// addDailyJobs

    
    protected void addHiddenJobs()
    {
		List<JobProgress> jobs = gameManager.getSpeedInfo().hiddenJobs;
		
		
		if (jobs != null)
		{
			for (int i=0; i<jobs.size(); i++)
		    {
				JobProgress job = jobs.get(i);
				
				addJobItem(job, i+1);
		    }
		}
    	
    }// addHiddenJobs

    
    
	private Button closeButton = null;
	Button checkInButton = null;
	
	/**
	 * Returns the id that addJobItem gave the first row's button, which is the first listed job's
	 * id; checkInButton must have been set by a non-empty list.
	 */
	public int getLevelButtonId()
	{
		return this.checkInButton.getId();
	}
	
	public void finishGuider()
	{
		// Removes this activity as a message listener before the screen closes and GuiderManager
		// drops the "JobSystemGuider" step, so network replies no longer reach it.
		MessageSender.removeListener(this);
		
		
		GuiderManager.getInstance().closeGuider("JobSystemGuider");
		
		instance.finish();
		
		instance = null;

	}// finishGuider
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	// Only RESULT_OK triggers a fresh request for enabled jobs of any type, and handleJobList
    	// dismisses the wait dialog shown here when the reply arrives. The request code is not
    	// checked, so any returning activity counts.
    	switch (resultCode) 
    	{

    	    case RESULT_OK:
    	    
    	       MessageSender.sendGetEnabledJobs(TaskType.JT_ANY);
    	   	   this.showNetWaitDialog(this.getString(R.string.dataRequesting));
    	   	
    	    	break;
    	}
    	
    }// onActivityResult
 	
			
	@Override
	public void onConfigurationChanged(Configuration config)
	{
		super.onConfigurationChanged(config);
		
	}// onConfigurationChanged 


	
  GuideParam guideParam=null;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        guideParam = (GuideParam)getIntent().getSerializableExtra("StartGuideParam");
		// The layout is set before any of the findViewById calls below.
		this.setContentView(R.layout.layout_jobsystem);
    
        instance = this;
        
        
        jobsLayout = (LinearLayout)this.findViewById(R.id.jobsListView);
        
        ScrollView jobListScrollView = (ScrollView)this.findViewById(R.id.sv_jobs);
        jobListScrollView.setOnTouchListener(new ScrollTouchListener(this));
        
	    this.initButtons();


	    // Builds the list from jobs already held in GameManager, so the screen fills without
	    // waiting for the server.
	    refreshJobs();
	    
	    // closeButton is bound after the list is built, and the guide thread starts only after
	    // both buttons can exist.
	    closeButton = (Button)findViewById(R.id.btn_close);
	    
	    guideThread = new JobGuideThread(this);
		  
		guideThread.start();
	    
	    
	}// onCreate
	
	

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Back removes the listener, sets RESULT_CANCELED and clears instance, but unlike
			// finishGuider it does not notify GuiderManager.
			MessageSender.removeListener(this);
			this.setResult(Activity.RESULT_CANCELED, null);
			this.finish();
			instance = null;
		}
		return super.onKeyDown(keyCode,event);
	}
	
}
