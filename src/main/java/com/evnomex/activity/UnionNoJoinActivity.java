/*
 * Screen for a player outside any alliance: four buttons each get a listener built with this
 * activity, and a dialog takes an alliance name for a join request. showRequestDialog builds that
 * dialog lazily, and dismissRequestDialog drops it, so the next one is rebuilt with a fresh input
 * field. After onCreate registers with MessageSender, replies reach handleMessage; a successful
 * join reply shows a wait-for-audit toast and closes the dialog. A static instance field points at
 * the live activity between onCreate and onDestroy.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.evnomex.game.AppState;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.ResultCode;
import com.evnomex_8849.hszg.R;

public class UnionNoJoinActivity extends BaseActivity implements MessageHandler{ 
	/**
	 * Set in onCreate and cleared in onDestroy; it stays null when onCreate finishes early.
	 */
	public static Activity instance = null;
	private Button unionListButton = null;
	private Button createUnionButton = null;
	private Button applyJoinButton = null;
	private Button unionMapButton = null;
	Dialog requestDialog; 
	EditText unionNameInput; 
	String unionName;	
	
	/**
	 * Dismisses the network dialog for any reply. On success it shows the toast, closes the
	 * request dialog and returns true. A failed reply shows the error for its result number and
	 * leaves the dialog open so the name can be edited; that case and a null reply return false.
	 */
	private boolean handleJoinResponse(NetResponse resp){
		dismissNetDialog();
		if( resp != null && ResultCode.OK == resp.getResult() )//成功
		{			
			Toast.makeText(this, getString(R.string.plsWaitAudit), Toast.LENGTH_SHORT).show();
			dismissRequestDialog();
			return true;
			
		}
		else if (resp != null)
		{
			showErrorByCode(resp.getResult().getNumber());
		}
		return false;		
	}

	/**
	 * While the dialog exists it is only reshown. Since dismissRequestDialog clears the field,
	 * each call after a dismissal builds a new dialog and points unionNameInput at its new input
	 * field.
	 */
	final void showRequestDialog()
	{
		if( requestDialog == null )
		{
			requestDialog = new Dialog(this, R.style.comdialog);

			LayoutInflater inf = this.getLayoutInflater();
			View requestView = inf.inflate(R.layout.unionreqjoin_item, null);

			Button closeDialogButton = (Button) requestView.findViewById(R.id.btn_closeDialog);

			closeDialogButton.setOnClickListener(new JoinRequestCloseListener(this));
			
			unionNameInput = (EditText)requestView.findViewById(R.id.et_inputUnionName);
			
			Button sendRequestButton = (Button) requestView.findViewById(R.id.btn_sendRequest);
			sendRequestButton.setOnClickListener(new UnionJoinApplyClickListener(this));
			
			requestDialog.setOnDismissListener(new DialogDismissListener(this));

			requestDialog.setContentView(requestView);
			requestDialog.show();			
		}
		else if (!requestDialog.isShowing())
		{
			requestDialog.show();
		}		
	}
    
    /**
     * Dismisses the dialog and drops it so the next showRequestDialog rebuilds it; does nothing
     * when there is none.
     */
    final void dismissRequestDialog(){ 
    	if( requestDialog != null )
    	{
    		requestDialog.dismiss();
    		requestDialog = null;
    	} 
    }
    
    /**
     * Must run after setContentView, since it looks the buttons up in the inflated layout.
     */
    public void bindButtons(){	
    		
    		unionListButton = (Button) findViewById(R.id.btn_unionList);
    		UnionListClickListener unionListListener = new UnionListClickListener(this);
    		unionListButton.setOnClickListener(unionListListener);	
    		
    		createUnionButton = (Button) findViewById(R.id.btn_createUnion);
    		CreateUnionClickListener createUnionListener = new CreateUnionClickListener(this);
    		createUnionButton.setOnClickListener(createUnionListener);	
    		
    		applyJoinButton = (Button) findViewById(R.id.btn_applyJoinUnion);
    		ApplyJoinClickListener applyJoinListener = new ApplyJoinClickListener(this);
    		applyJoinButton.setOnClickListener(applyJoinListener);		 
    		
    		unionMapButton = (Button) findViewById(R.id.btn_unionMap);
    		MapListener unionMapListener = new MapListener(this);
    		unionMapButton.setOnClickListener(unionMapListener);		
    }	

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 61441: 
			if( msg.arg2 != 0  && 2023 == msg.arg1 ){
				return checkSendFailure();
			}
			break;	
		case 61442:	
			if(2023 == msg.arg1) {
				// Only a 2023 reply whose head id is 1111 is consumed; any other is returned as
				// unhandled without reaching handleGameMessage. The cast assumes msg.obj is a
				// NetResponse, and a null obj would throw.
				if(1111==((NetResponse)msg.obj).getHead().getId()) {
					// The handler's false on failure is ignored, so a matching reply is always
					// reported as handled.
					handleJoinResponse((NetResponse)msg.obj); 					
					return true;
				}
				return false;
			}
			// Replies with any other arg1 go on to handleGameMessage.
			handleGameMessage(msg);
			break;
		case 61446:
			if(2023 == msg.arg1) {
				return checkNetTimeout();
			}
			break;
		default:
			break;
		}
		return false;
	}
	
	
	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if( !AppState.ready )
		{
			this.finish();
		}else {
			this.setContentView(R.layout.layout_unionnojoin);
			// The instance is published only after the ready check has passed and the layout is
			// set.
			UnionNoJoinActivity.instance = this;

			Button help = (Button) this.findViewById(R.id.btn_help);
			help.setOnClickListener(new HelpClickListener4(this, R.string.unionNoJoinHelp));

			Button closeButton = (Button) this.findViewById(R.id.btn_close);
			closeButton.setOnClickListener(new CloseClickListener3(this));

			bindButtons();		
	
			MessageSender.addListener(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here stops the request dialog from outliving the activity's window.
		dismissRequestDialog();
		UnionNoJoinActivity.instance = null; 
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{   
			// Back is where this screen unregisters from MessageSender before finishing; super
			// then still receives the key.
			MessageSender.removeListener(this);
			setResult(RESULT_CANCELED, null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
