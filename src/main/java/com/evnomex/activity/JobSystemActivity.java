/*
 * Shows the player's jobs under three tabs: level, daily and hidden. onCreate binds the tabs,
 * registers with MessageSender, requests every enabled job (TaskType.JT_ANY) behind a wait dialog,
 * and clears ChatState.hasNewJob. A reply with arg1 63 reaches onJobListResponse, which stores the
 * list in the speed info. refreshJobs then clears the list layout and rebuilds rows from whichever
 * stored list jobFilter selects. Coming back from a child activity with RESULT_OK requests the
 * list again.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnomex_8849.hszg.R;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.AllianceConfigRow;
import com.evnomex.game.AppState;
import com.evnomex.game.ChatState;
import com.evnomex.game.GameManager;
import com.evnomex.game.JobProgress;
import com.evnomex.proto.AchievementInfo;
import com.evnomex.proto.JobListResp;
import com.evnomex.proto.ResultCode;
import com.evnomex.proto.TaskType;

import java.util.List;

public class JobSystemActivity extends BaseActivity implements MessageHandler{

    // gameState
    private GameManager gameState = GameManager.getInstance();
    // 任务列表显示
    private LinearLayout jobsList = null;
    // 主、日常、隐藏任务切换按钮
    Button levelJobButton;
    Button dailyJobButton;
    Button hiddenJobButton;
    //无任务时的提示信息TextView
    private TextView noJobView;
    // 当前任务类型
    private TaskType jobType;

    String jobIdExtraKey = "jobId";

    /**
     * Starts on the level tab, matching the highlighted background bindButtons gives the level
     * button.
     */
    JobFilter jobFilter = JobFilter.F_OnLevel;

    private List<AchievementInfo> jobs = null;

    public String formatNumber(int a){
        return Integer.toString(a);
    }

    /**
     * Must run after setContentView, since every lookup here reads the inflated layout; only the
     * level button is given its focused background.
     */
    public void bindButtons(){
        levelJobButton = (Button)this.findViewById(R.id.btn_LevelJob);
    	levelJobButton.setBackgroundResource(R.drawable.task_main_f);
    	
        levelJobButton.setOnClickListener(new JobMainTabListener(this));
        
        dailyJobButton = (Button)this.findViewById(R.id.btn_DailyJob);        
        dailyJobButton.setOnClickListener(new JobDailyTabListener(this));
        
        hiddenJobButton = (Button)this.findViewById(R.id.btn_HiddenJob);        
        hiddenJobButton.setOnClickListener(new JobSpecialTabListener(this));

        noJobView = (TextView)this.findViewById(R.id.tv_noJobDesc);
    }


    /**
     * Inflates one row and shows index as its display number. It takes the description from the
     * job table row keyed by item.id and appends the row to jobsList.
     */
    protected void addJobView(com.evnomex.game.JobProgress item,int index){
        View jobView = this.getLayoutInflater().inflate(R.layout.job_item, null);
        TextView tv = (TextView)jobView.findViewById(R.id.itemIndex);
        tv.setText(formatNumber(index));
        AllianceConfigRow jobDataConfig = ConfigManager.getInstance().getJobTable(false).get(item.id);

        TextView desc = (TextView)jobView.findViewById(R.id.jobDescription);
        desc.setText(jobDataConfig.description);

        TextView status = (TextView)jobView.findViewById(R.id.jobStatus);
        // State 2 is the only value shown as done, in green; every other state counts as undone.
        if(item.state != 2){
            status.setText(this.getString(R.string.taskUndone));
        }else{
            status.setText(this.getString(R.string.taskDone));
            status.setTextColor(0xFF33FF00);
        }

        Button checkin = (Button)jobView.findViewById(R.id.btn_jobCheckIn);
        // The button's view id becomes the job id, narrowed to int, so the shared check-in
        // listener receives a view carrying that id.
        checkin.setId((int) item.id);
        if (item.state != 2){
            checkin.setText(this.getString(R.string.checkIn));
        }
        else{
            checkin.setText(this.getString(R.string.finishJob));
        }      
        checkin.setOnClickListener(new JobCheckInListener(this));
          
        jobsList.addView(jobView);
    }

    @Override
    public boolean handleMessage(Message msg) {
        int command = msg.what;
        switch(command){
        case 61441:
            // Each branch handles a message only when arg1 is 63, and the 61441 branch also needs
            // a nonzero arg2; anything else returns false.
            if((0!= msg.arg2) && 63 ==  msg.arg1){
                return this.checkSendFailure();
            }
            break;
        case 61442:
            if(63 == msg.arg1){
                this.onJobListResponse((JobListResp)msg.obj);
                return true;
            }
            break;
        case 61446:
            if(63 == msg.arg1){
                return this.checkNetTimeout();
            }
            break;
        default:
			break;
        }
        return false;
    }


    /**
     * 获得任务列表返回
     */
    public boolean onJobListResponse(JobListResp response){
        boolean isok = false;
        this.dismissNetDialog();
        // A null response only dismisses the dialog, while an error response also shows its code;
        // both return false and leave the displayed rows unchanged.
        if(response == null || ResultCode.OK != response.getResult()){
            if(response != null){
                this.showErrorByCode(response.getResult().getNumber());
            }
        }else{
            // 获得主、日常、隐藏任务
            List<AchievementInfo> datas = response.getJobList();
            // 刷新游戏内任务数据
            gameState.getSpeedInfo().setJobs(datas);
            // refreshJobs reads levelJobs, dailyJobs or hiddenJobs back from the same speed info
            // object that setJobs was just given.
            refreshJobs();
            isok = true;
        }
        return isok;
    }


    /**
     * 清除jobsList区域的所有子view
     */
    protected void clearJobViews(){
        // jobsList stays null until onCreate finds it, so a call made before that does nothing.
        if(this.jobsList != null){
            this.jobsList.removeAllViews();
        }
    }

    /**
     * 根据任务类型刷新当前显示
     */
    protected void refreshJobs(){
        //清除以前的
        clearJobViews();
        // A filter matching none of the three leaves the list empty and noJobView untouched.
        if(jobFilter == JobFilter.F_OnLevel){//主线
            this.showLevelJobs();
        }else if(jobFilter == JobFilter.F_OnDaily){
            this.showDailyJobs();
        }else if(jobFilter == JobFilter.F_OnHidden){
            this.showHiddenJobs();
        }
    }

    /**
     * 显示主线任务
     */
    protected void showLevelJobs(){
        List<com.evnomex.game.JobProgress> datas = gameState.getSpeedInfo().levelJobs;
        // A null list adds nothing and leaves noJobView as it was, whereas an empty list shows it.
        if(null != datas) {
            if(datas.size()>0){
                noJobView.setVisibility(View.GONE);
            }else{
                noJobView.setVisibility(View.VISIBLE);
            }
            // Numbering is one-based: the third job is labelled 3.
            for(int i=0; i<datas.size(); i++){
                addJobView(datas.get(i), i + 1);
            }
        }
    }


    /**
     * 显示日常任务
     */
    protected void showDailyJobs(){
        List<com.evnomex.game.JobProgress> datas = gameState.getSpeedInfo().dailyJobs;
        // Same steps as showLevelJobs, applied to the daily list.
        if(null != datas) {
        	if(datas.size()>0){
                noJobView.setVisibility(View.GONE);
            }else{
                noJobView.setVisibility(View.VISIBLE);
            }
        	
            for(int i=0; i<datas.size(); i++){
                addJobView(datas.get(i), i + 1);
            }
        }
    }

    /**
     * 显示隐藏任务
     */
    protected void showHiddenJobs(){
        List<com.evnomex.game.JobProgress> datas = gameState.getSpeedInfo().hiddenJobs;
        // Same steps as showLevelJobs, applied to the hidden list.
        if(null != datas) {
        	if(datas.size()>0){
                noJobView.setVisibility(View.GONE);
            }else{
                noJobView.setVisibility(View.VISIBLE);
            }
        	
            for(int i=0; i<datas.size(); i++){
                addJobView(datas.get(i), i + 1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK matters and requestCode is ignored; the refetch reuses jobType, which
        // onCreate set to JT_ANY.
        switch(resultCode){
            case Activity.RESULT_OK:
                MessageSender.sendGetEnabledJobs(jobType);
                this.showNetWaitDialog(this.getString(R.string.dataRequesting));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a ready app state, the activity closes before any layout is set or request is
        // sent.
        if (false == AppState.ready) {
            finish();
            return;
        }
        this.setContentView(R.layout.layout_jobsystem);
        //绑定按钮事件
        ((Button)findViewById(R.id.btn_help)).setOnClickListener(new HelpClickListener4(this, R.string.jobHelp));//帮助        
        ((Button)findViewById(R.id.btn_close)).setOnClickListener(new CloseClickListener3(this));//关闭        
        jobsList = (LinearLayout)findViewById(R.id.jobsListView);
        //绑定界面下方主线、日常、隐藏任务tab标签事件
        bindButtons();
        // Registering before the request is sent ensures the reply can reach handleMessage.
        MessageSender.addListener(this);
        jobType = TaskType.JT_ANY;
        MessageSender.sendGetEnabledJobs(jobType);
        this.showNetWaitDialog(this.getString(R.string.dataRequesting));
        ChatState.hasNewJob = false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back unregisters first so later replies stop reaching this activity, reports
        // RESULT_CANCELED, and still passes the key to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MessageSender.removeListener(this);
            setResult(Activity.RESULT_CANCELED, null);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
