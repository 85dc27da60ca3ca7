/*
 * Shows one alliance's details and lets the player ask to join when the player info's state is 0.
 * onCreate reads a message type and an alliance id from the intent. For type 5 it requests the
 * details from the server and fills allianceInfo when the OK reply arrives; for any other type it
 * takes the item with that id from GameManager's item manager and draws it at once.
 * refreshInfoViews copies allianceInfo into the text views and enables or greys the join button,
 * and handleMessage routes the join and info replies to their handlers.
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
import android.widget.TextView;
import android.widget.Toast;

import com.evnomex_8849.hszg.R;

import com.evnomex.game.AppState;
import com.evnomex.game.GameManager;
import com.evnomex.game.ItemDef;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.AllianceInfoBuilder;
import com.evnomex.proto.ExtraInfo;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.ResultCode;
import com.evnomex.proto.StatusMessage;
import com.evnomex.proto.StringValueMessage;

public class UnionInfoActivity extends BaseActivity implements MessageHandler
{
	/**
	 * Shared GameManager instance; it supplies the player's state and, for types other than 5, the
	 * alliance data.
	 */
	private GameManager dataManager = GameManager.getInstance();
	private Button applyJoinButton = null;
	/**
	 * Taken from the intent extra "messagetype", default 4; only 5 triggers a server request.
	 */
	private int messageType = 4;
	/**
	 * Taken from the intent extra "allianceid", default 0; used as the request id or as the local
	 * lookup key.
	 */
	private long allianceId = 0;
	/**
	 * For types other than 5 this is replaced by the item manager's result, which may be null; for
	 * type 5 it is filled in place by fromProto.
	 */
	ItemDef allianceInfo = new ItemDef();
	/**
	 * On OK the screen cancels its result, drops its listener and finishes, then a toast asks the
	 * player to wait for review. An error reply shows its status code, and a null reply does
	 * nothing.
	 */
	private boolean onApplyJoinResult(NetResponse response)
	{
		this.dismissNetDialog();
    	boolean success = false;
        if (response!=null && ResultCode.OK == response.getStatus())
        {
        	success = true;
        	this.setResult(Activity.RESULT_CANCELED, null);
        	MessageSender.removeListener(this);
    		this.finish(); 
    		String text = this.getString(R.string.plsWaitAudit);
    		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
        else if (response != null)
        {
        	this.showErrorByCode(response.getStatus().getNumber());
        }
		return success;
	}
	
	/**
	 * Fills allianceInfo from the reply's extra data and redraws; a non-OK status shows the error
	 * and a null reply is ignored.
	 */
	private boolean onAllianceInfoResult(StatusMessage response)
	{
		this.dismissNetDialog();
    	boolean success = false;
        if (response!=null && ResultCode.OK == response.getStatus())
        {
        	success = true;
        	ExtraInfo info = response.getExtra();
        	this.allianceInfo.fromProto(info);
        	this.refreshInfoViews();
        }
        else if (response != null)
        {
        	this.showErrorByCode(response.getStatus().getNumber());
        }
		return success;
	}
	
	/**
	 * Requires applyJoinButton, which is set in onCreate. Example: level 20 and posY 20 count as
	 * full, so the button is greyed, made unfocusable and given no listener, and the three
	 * member-count views turn red. At level 19 a new UnionInfoApplyClickListener is attached on
	 * each call. When the player's state is not 0 the button is hidden.
	 */
	public void refreshInfoViews()
	{
		if(this.dataManager.getPlayerInfo().state == 0)
		{
			this.applyJoinButton.setVisibility(View.VISIBLE);
			if(allianceInfo.level >= allianceInfo.posY)
			{
				applyJoinButton.setFocusable(false);
				applyJoinButton.setTextColor(0xff868686);
				applyJoinButton.setBackgroundResource(R.drawable.btn_com_nf);
			}
			else
			{
				UnionInfoApplyClickListener l = new UnionInfoApplyClickListener(this);
				this.applyJoinButton.setOnClickListener(l);
			}
		}
		else
		{
			this.applyJoinButton.setVisibility(View.GONE);
		}
		TextView textView = (TextView)this.findViewById(R.id.tv_unionName);
		textView.setText(allianceInfo.name);
		textView = (TextView)this.findViewById(R.id.tv_unionLevel);
		textView.setText(Integer.toString(allianceInfo.type));
		textView = (TextView)this.findViewById(R.id.tv_unionRanking);
		textView.setText(Integer.toString(allianceInfo.cost));
		textView = (TextView)this.findViewById(R.id.tv_unionMemberCurNum);
		textView.setText(Integer.toString(allianceInfo.level));//当前盟员
		if(allianceInfo.level >= allianceInfo.posY)//判断当前人数是否达到最大人数
		{
			textView.setTextColor(0xffff0000);
		}
		textView = (TextView)this.findViewById(R.id.tv_slash);//分割线
		if(allianceInfo.level >= allianceInfo.posY)//判断当前人数是否达到最大人数
		{
			textView.setTextColor(0xffff0000);
		}
		textView = (TextView)this.findViewById(R.id.tv_unionMemberMaxNum);
		textView.setText(Integer.toString(allianceInfo.posY));//最大盟员
		if(allianceInfo.level >= allianceInfo.posY)//判断当前人数是否达到最大人数
		{
			textView.setTextColor(0xffff0000);
		}
		textView = (TextView)this.findViewById(R.id.tv_unionDominion);
		textView.setText(allianceInfo.icon);
		textView = (TextView)this.findViewById(R.id.tv_unionLeader);
		textView.setText(allianceInfo.description);
		textView = (TextView)this.findViewById(R.id.tv_unionIntro);
		textView.setText(allianceInfo.extra);
	}
	
	/**
	 * Replies with arg1 2023 go to onApplyJoinResult and those with 2021 go to
	 * onAllianceInfoResult, each returning true. Send failures (only with nonzero arg2) and
	 * timeouts return the check results. Everything else returns false, after other replies are
	 * passed to handleGameMessage.
	 */
	@Override
	public boolean handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case	61441:
			{
				if (msg.arg2!=0 && (2023 == msg.arg1 || 2021==msg.arg1))
				{
					return this.checkSendFailure();
				}
			}
			break;
			case	61442:
			{
				if (2023 == msg.arg1)
				{
					this.onApplyJoinResult((NetResponse)msg.obj);
					return true;
				}
				else if(2021 == msg.arg1)
				{
					this.onAllianceInfoResult((StatusMessage)msg.obj);
					return true;
				}
				else
					this.handleGameMessage(msg); 
			}
			break;
			case	61446:
			{
				if (2023 == msg.arg1 || 2021==msg.arg1)
				{
					return this.checkNetTimeout();
				}
			}
			break;
			default:
				break;
		}
		return false;
	}
	
    @Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		super.onConfigurationChanged(newConfig);
	}

    @Override  
    public void onCreate(Bundle savedInstanceState)
	{  
        super.onCreate(savedInstanceState);
        boolean ready = AppState.ready;
        if (!ready)
		{
			this.finish();
        }
        else
        {
        	this.setContentView(R.layout.layout_unioninfo);
        	Intent intent = getIntent();
        	messageType = intent.getIntExtra("messagetype", 4);
        	allianceId = intent.getLongExtra("allianceid", 0);
        	Button helpBtn = (Button)this.findViewById(R.id.btn_help);
        	helpBtn.setOnClickListener(new HelpClickListener4(this, R.string.unionInfoHelp));
        	Button closeBtn = (Button)this.findViewById(R.id.btn_close);
        	closeBtn.setOnClickListener(new CloseClickListener3(this));
        	this.applyJoinButton = (Button)this.findViewById(R.id.btn_applyJoin);
        	if(5 == this.messageType)//搜索联盟
        	{
        		// Hidden here as well as in refreshInfoViews, so the button stays out of view
        		// while the request is pending.
        		if(this.dataManager.getPlayerInfo().state != 0)
        		{
        			this.applyJoinButton.setVisibility(View.GONE);
        		}
            	AllianceInfoBuilder builder = StringValueMessage.newBuilder();
            	builder.setId(this.allianceId);
    			MessageBuilder messageBuilder = MessageBuilderFactory.newBuilder();
    			messageBuilder.setType(RequestType.AL_GET_ALLIANCE_INFO);
    			builder.setMessage(messageBuilder);
    			MessageSender.sendPacket(builder.build());
    			this.showNetWaitDialog(this.getString(R.string.dataRequesting)); 
        	}
        	else
        	{
            	this.allianceInfo = this.dataManager.getItemManager().getItem(this.allianceId);
            	// With no local item, the views keep their layout defaults.
            	if(this.allianceInfo != null)
            	{
            		this.refreshInfoViews();
            	}
        	}
            // Added after the type-5 request is sent; removed on back or after a successful join.
            MessageSender.addListener(this);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
		if(keyCode == KeyEvent.KEYCODE_BACK) 
		{
			MessageSender.removeListener(this);
         	this.setResult(Activity.RESULT_CANCELED, null);
    		this.finish(); 
		}
		return super.onKeyDown(keyCode, event);
    }
}
