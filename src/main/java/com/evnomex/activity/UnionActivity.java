/*
 * Shows the alliance hall screen. On creation it registers as a network listener, sends an
 * AL_GET_ALLIANCE_INFO request for the player's unionId and shows a wait dialog. Replies come in
 * through handleMessage, which routes them by arg1 to the invite, quit and job-list handlers or to
 * handlePushNotify. The job-list handler sends an AL_GET_JOBS query, fills every label through
 * refreshUnionInfo and starts the repeating "unionresmanage" timer, which onDestroy cancels. The
 * invite and quit dialogs are built on first use and kept in fields until dismissed. A successful
 * quit resets the player's union fields and closes the screen.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evnomex.game.AppState;
import com.evnomex.game.GameManager;
import com.evnomex.game.ItemDef;
import com.evnomex.game.PlayerInfo;
import com.evnomex.game.UnionCache;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionResult2;
import com.evnomex.proto.AllianceInfoBuilder;
import com.evnomex.proto.JobQueryBuilder;
import com.evnomex.proto.JobQueryFactory;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.PositionChangeType;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.ResultCode;
import com.evnomex.proto.StatusMessage;
import com.evnomex.proto.StringValueMessage;
import com.evnomex.proto.TaskType;
import com.evnomex.task.RefreshTask;
import com.evnomex_8849.hszg.R;

// 联盟大厅
public class UnionActivity extends BaseActivity implements MessageHandler {
    /**
     * Built on the first showInviteDialog call. dismissInviteDialog sets it back to null, so the
     * next show rebuilds the view and attaches new listeners.
     */
    private Dialog inviteDialog;// 邀请玩家对话框
    /**
     * Has the same lifecycle as inviteDialog, managed by showQuitDialog and dismissQuitDialog.
     */
    private Dialog quitDialog;// 退出联盟对话框
    /**
     * Points at the name field of the current invite dialog and is rebound each time that dialog
     * is rebuilt.
     */
    EditText inviteNameInput; // 邀请玩家名字输入Text
    GameManager game = GameManager.getInstance();
    private Button seeMemberButton = null; // 查看成员按钮
    private Button mapButton = null; // 联盟地图按钮
    private Button armyButton = null; // 联盟军队按钮
    private Button resourceButton = null; // 联盟资源按钮
    private Button technologyButton = null; // 联盟科技按钮
    private Button exchangeButton = null; // 兑换宝物按钮
    private Button manageButton = null; // 联盟管理按钮
    private Button eventButton = null; // 联盟事务按钮
    private Button inviteFriendButton = null; // 邀请好友按钮
    private Button exitButton = null; // 退出联盟按钮
    String inviteText;
    
  //联盟信息的推送处理
    private void handlePushNotify(ActionResult2 result, int type) {
        // Only push type 0 is acted on. A null result or any other type leaves the screen
        // unchanged.
        if (result == null) return;
        
        if (type != 0) return;

        // On a PC_DEMISE change the description field, which refreshUnionInfo shows as the leader,
        // becomes this player's own name before all labels are redrawn.
        if (result.getChangeType() == PositionChangeType.PC_DEMISE) {
            this.game.getUnionInfo().description = this.game.getPlayerInfo().playerName;
        }
        refreshUnionInfo();
    }
    

    /**
     * Holds the running instance from onCreate until onDestroy. It stays null when onCreate
     * finishes early because the app state is not ready.
     */
    public static Activity activeInstance = null;


    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        // Without ready app state the screen closes before any view, listener or request is set
        // up.
        if (! AppState.ready) {
            finish();
            return;
        }
        this.setContentView(R.layout.layout_union);
        activeInstance = this;
        // 帮助按钮事件
        Button btnHelp = (Button) findViewById(R.id.btn_help);
        btnHelp.setOnClickListener(new HelpClickListener4(this, R.string.unionHelp));

        // 关闭按钮事件
        Button btnClose = (Button) findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new CloseClickListener3(this));
        
        // Registered before the request is sent so that its reply can reach handleMessage. It is
        // removed on the back key and after a successful quit.
        MessageSender.addListener(this);

        MessageBuilder messageBuilder = MessageBuilderFactory.newBuilder();
        messageBuilder.setRequestType(RequestType.AL_GET_ALLIANCE_INFO);
        
        // 请求联盟数据
        AllianceInfoBuilder allianceGetInfo = StringValueMessage.newBuilder();
        allianceGetInfo.setHeader(messageBuilder);
        allianceGetInfo.setAllianceId(game.getPlayerInfo().unionId);
        MessageSender.sendPacket(allianceGetInfo.build());

        // The wait dialog stays up until a response handler calls dismissNetDialog.
        this.showNetWaitDialog(getString(R.string.dataRequesting));
    }

    /** Called when the activity is about to be destroyed. */
    protected void onDestroy() {
        
        super.onDestroy();
        // Stops the periodic refresh started in handleJobListResponse. The key must match the name
        // used when scheduling.
        GameManager.getInstance().getTimerManager().cancel("unionresmanage");
        // Both dialogs are dismissed here so that neither outlives the activity's window.
        dismissInviteDialog();
        dismissQuitDialog();
        activeInstance = null;
    }

    /**
     * The wait dialog is always dismissed first. On OK the invite dialog is closed and true is
     * returned. Another status shows its matching error. A null response does nothing further and
     * returns false.
     */
    private boolean handleInviteResponse(NetResponse response) {
        this.dismissNetDialog();
        boolean success = false;
        if (response != null && ResultCode.OK == response.getStatus()) {
            // 若操作成功
            success = true;
            dismissInviteDialog();
        } else if (response != null) {
            // 操作失败，显示错误
            this.showErrorByCode(response.getStatus().getNumber());
        }
        return success;
    }

    /**
     * Handles the reply keyed 2021 in handleMessage. A failing status shows its error. A null
     * message only dismisses the wait dialog and returns false.
     */
    private boolean handleJobListResponse(StatusMessage statusMessage) {
        this.dismissNetDialog();
        boolean success = false;
        // 若操作成功
        if (statusMessage != null && ResultCode.OK == statusMessage.getStatus()) {
            success = true;
            // 请求任务列表数据
            MessageBuilder messageBuilder = MessageBuilderFactory.newBuilder();
            messageBuilder.setRequestType(RequestType.AL_GET_JOBS);

            JobQueryBuilder jobQuery = JobQueryFactory.newBuilder();
            jobQuery.setMessageBuilder(messageBuilder);
            // JT_ANY asks for jobs of every task type. The query goes out through sendPacket2
            // rather than sendPacket.
            jobQuery.setTaskType(TaskType.JT_ANY);
            MessageSender.sendPacket2(jobQuery.build());
            // Labels are filled now from the union info GameManager already holds. After that a
            // RefreshTask runs every 5000 ms, first after 5000 ms, until onDestroy cancels it.
            refreshUnionInfo();
            
            // 启动定时刷新
            GameManager.getInstance().getTimerManager().schedule("unionresmanage", new RefreshTask(), 
                    5000L, 5000L);
        } else if (statusMessage != null) {
            this.showErrorByCode(statusMessage.getStatus().getNumber());
        }
        return success;
    }
    
    // 邀请好友对话框
    final void showInviteDialog() {
        // Only the first call builds the dialog. Later calls reuse it and call show only when it
        // is not already showing.
        if (inviteDialog == null) {
            inviteDialog = new Dialog(this, R.style.comdialog);
            View dialogView = getLayoutInflater().inflate(R.layout.invitefriend, null);

            Button button = (Button) dialogView.findViewById(R.id.btn_closeDialog);
            button.setOnClickListener(new InviteCloseListener(this));

            this.inviteNameInput = (EditText) dialogView.findViewById(R.id.inviteFriendName);
            
            button = (Button) dialogView.findViewById(R.id.btn_Invitation);
            button.setOnClickListener(new UnionInviteListener(this));
            
            // The dismiss listener is set on the invite dialog only; the quit dialog gets none.
            inviteDialog.setOnDismissListener(new DialogDismissListener(this));

            inviteDialog.setContentView(dialogView);
            inviteDialog.show();
        } else if (!inviteDialog.isShowing()) {
            inviteDialog.show();
        }
    }

    /**
     * On OK the steps run in order: the quit dialog is closed, the union cache and the player's
     * union fields are reset, a cancelled result is set, and the listener is removed before finish
     * so no later reply reaches the closing screen. A failing status only shows its error and
     * leaves the quit dialog open.
     */
    private boolean handleQuitResponse(NetResponse response) {
        this.dismissNetDialog();
        boolean success = false;
        if (response != null && ResultCode.OK == response.getStatus()) {
            // 若退出成功
            success = true;

            // 关闭本界面
            this.dismissQuitDialog();
            UnionCache.clear();
            this.clearUnionState();
            this.setResult(Activity.RESULT_CANCELED, null);
            MessageSender.removeListener(this);
            finish();
        } else if (response != null) {
            // 退出失败，显示错误
            this.showErrorByCode(response.getStatus().getNumber());
        }
        return success;
    }
    
    // 关闭邀请对话框
    final void dismissInviteDialog() {
        // Does nothing when no dialog exists. Clearing the field makes the next showInviteDialog
        // build a fresh dialog.
        if (this.inviteDialog != null) {
            this.inviteDialog.dismiss();
            this.inviteDialog = null;
        }
    }

    // 退出联盟对话框
    final void showQuitDialog() {
        // Built once, like the invite dialog. Both the top close button and the cancel button use
        // QuitCancelListener.
        if (quitDialog == null) {
            // 首先构造一个Dialog对话框
            quitDialog = new Dialog(this, R.style.comdialog);
            View dialogView = getLayoutInflater().inflate(R.layout.unionquit_item, null);

            Button button = (Button) dialogView.findViewById(R.id.btn_closeDialog);
            button.setOnClickListener(new QuitCancelListener(this));

            // 确认退出联盟
            button = (Button) dialogView.findViewById(R.id.btn_quitConfirm);
            button.setOnClickListener(new UnionRefreshListener(this));

            // 取消退出联盟
            button = (Button) dialogView.findViewById(R.id.btn_quitCancel);
            button.setOnClickListener(new QuitCancelListener(this));

            quitDialog.setContentView(dialogView);
            quitDialog.show();
        } else if (!quitDialog.isShowing()) {
            quitDialog.show();
        }
    }

    // 关闭退出联盟对话框
    final void dismissQuitDialog() {
        if (this.quitDialog != null) {
            this.quitDialog.dismiss();
            this.quitDialog = null;
        }
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Labels are redrawn on every return from a child screen. Both result cases only break, so
        // the result code changes nothing.
        this.refreshUnionInfo();
        switch(resultCode) {
        case Activity.RESULT_OK:
            break;
        case Activity.RESULT_CANCELED:
            break;
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back the listener is removed and a cancelled result is set before finish. The key
        // event is still passed to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MessageSender.removeListener(this);
            this.setResult(Activity.RESULT_CANCELED, null);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * All values come from game.getUnionInfo() and the player data. Each ItemDef field is tied to
     * one label here; for example level fills the member count and posY the maximum. Each call
     * makes new click listeners that replace the earlier ones.
     */
    public void refreshUnionInfo() {

        // 取得联盟数据
        ItemDef unionInfo = this.game.getUnionInfo();

        // 联盟名称
        TextView textView = (TextView) this.findViewById(R.id.text_unionName);
        // Every view is looked up again on each call, so this needs layout_union to be loaded by
        // setContentView first.
        textView.setText(unionInfo.name);

        // 当前盟友数量
        textView = (TextView) this.findViewById(R.id.text_unionPeopleNum);
        textView.setText(Integer.toString(unionInfo.level));

        // 最大盟友数量
        textView = (TextView) this.findViewById(R.id.text_unionPeopleNumMax);
        textView.setText(Integer.toString(unionInfo.posY));

        // 联盟等级
        textView = (TextView) this.findViewById(R.id.text_unionLevel);
        textView.setText(Integer.toString(unionInfo.type));

        // 联盟领土
        textView = (TextView) this.findViewById(R.id.text_unionDominion);
        textView.setText(unionInfo.icon);

        // 联盟排名
        textView = (TextView) this.findViewById(R.id.text_unionRanking);
        textView.setText(Integer.toString(unionInfo.cost));

        // 联盟盟长
        textView = (TextView) this.findViewById(R.id.text_unionLeader);
        textView.setText(unionInfo.description);

        // 联盟声望值
        TextView text = (TextView) this.findViewById(R.id.tv_unionReputation);
        text.setText(Integer.toString(unionInfo.posX));
        
        //我的贡献
        TextView text_contrib = (TextView) this.findViewById(R.id.tv_myContribValues);
        // The contribution comes from the player data, not from the union info, and is a long.
        text_contrib.setText(Long.toString(game.getPlayerInfo().contribution));

        // 联盟简介
        textView = (TextView) this.findViewById(R.id.text_unionIntro);
        textView.setText(unionInfo.extra);

        // 联盟通告
        textView = (TextView) this.findViewById(R.id.text_unionNotice);
        textView.setText(unionInfo.tip);

        // 查看成员
        seeMemberButton = (Button) findViewById(R.id.btn_unionSeeMember);
        SeeMemberListener seeMemberListener = new SeeMemberListener(this);
        seeMemberButton.setOnClickListener(seeMemberListener);
        
        // 联盟地图
        mapButton = (Button) findViewById(R.id.btn_unionMap);
        MapListener mapListener = new MapListener(this);
        mapButton.setOnClickListener(mapListener);

        // 联盟军队
        armyButton = (Button) findViewById(R.id.btn_unionArmy);
        ArmyListener armyListener = new ArmyListener(this);
        armyButton.setOnClickListener(armyListener);

        // 联盟资源
        resourceButton = (Button) findViewById(R.id.btn_unionResource);
        ResourceListener resourceListener = new ResourceListener(this);
        resourceButton.setOnClickListener(resourceListener);

        // 联盟科技
        technologyButton = (Button) findViewById(R.id.btn_unionTechnology);
        TechnologyListener technologyListener = new TechnologyListener(this);
        technologyButton.setOnClickListener(technologyListener);

        // 兑换宝物
        exchangeButton = (Button) findViewById(R.id.btn_unionExchangeTreasure);
        ExchangeListener exchangeListener = new ExchangeListener(this);
        exchangeButton.setOnClickListener(exchangeListener);

        // 联盟管理
        manageButton = (Button) findViewById(R.id.btn_unionManage);

        //若为普通成员，联盟管理按钮变灰
        if (game.getPlayerInfo().unionRank == 1) {
            // For rank 1 the button is made non-focusable and grayed, and this call attaches no
            // ManageListener. Any other rank gets the listener and the pressed-state background.
            manageButton.setFocusable(false);
            manageButton.setBackgroundResource(R.drawable.btn_u_manage_gray);
        } else {
            ManageListener manageListener = new ManageListener(this);
            manageButton.setOnClickListener(manageListener);
            manageButton.setBackgroundResource(R.drawable.btnpress_u_manage);
        }

        // 联盟事务
        eventButton = (Button) findViewById(R.id.btn_unionEvent);
        EventListener eventListener = new EventListener(this);
        eventButton.setOnClickListener(eventListener);

        // 邀请好友
        inviteFriendButton = (Button) findViewById(R.id.btn_unionInviteFriend);
        InviteFriendClickListener friendListener = new InviteFriendClickListener(this);
        inviteFriendButton.setOnClickListener(friendListener);
        
        // 退出联盟
        exitButton = (Button) findViewById(R.id.btn_unionExit);
        UnionExitListener unionExitListener = new UnionExitListener(this);
        exitButton.setOnClickListener(unionExitListener);
        
    }

    @Override
    public boolean handleMessage(Message msg) {
        // True is returned only for the three replies this screen handles itself and for what
        // checkSendFailure or checkNetTimeout report. Everything else returns false.
        switch (msg.what) {
        case 61441: {
            // 发送失败
            if (msg.arg2 != 0) {
                if (2024 == msg.arg1
                        || 2003 == msg.arg1
                        || 2021 == msg.arg1) {
                    return this.checkSendFailure();
                }
            }
            break;
        }
        case 61442: {
            // 收到回复
            if (2024 == msg.arg1) {
                // The invite reply is taken only when its header operation id equals 1111. Any
                // other id returns false and leaves the wait dialog showing.
                if (((NetResponse) msg.obj).getHeader().getOperationId() != 1111L) {
                    // 不是本页面操作,需要交给父类处理。
                    return false;
                }
                handleInviteResponse((NetResponse) msg.obj);
                return true;
            }
            if (2003 == msg.arg1) {
                handleQuitResponse((NetResponse) msg.obj);
                return true;
            }
            if (2021 == msg.arg1) {
                handleJobListResponse((StatusMessage) msg.obj);
                return true;
            }
            // Push notifications are handled and then still passed to handleGameMessage, and the
            // method returns false for them.
            if (2501 == msg.arg1) {
                handlePushNotify((ActionResult2) msg.obj, msg.arg2);
            }
            handleGameMessage(msg);
            break;
        }
        case 61446: {
            // 超时
            if (2024 == msg.arg1
                    || 2003 == msg.arg1
                    || 2021 == msg.arg1) {
                // Timeouts for the same three codes go to checkNetTimeout. Any other code falls
                // through to false.
                return this.checkNetTimeout();
            }
            break;
        }
        }
        return false;
    }

    /**
     * Puts the player back to the no-union values: null info and name, state 0, role 0,
     * contribution 0, allianceId 0.
     */
    private void clearUnionState() {
        PlayerInfo player = game.getPlayerInfo();
        player.unionInfo = null;
        player.state = 0;
        player.unionName = null;
        player.unionRank = 0;
        player.contribution = 0;
        player.unionId = 0L;
    }
}
