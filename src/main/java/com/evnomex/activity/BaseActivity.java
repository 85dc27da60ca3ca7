/*
 * Base screen for the game's activities. It reports lifecycle events to a tracker and to app-wide
 * shown state, and keeps reusable dialogs that subclasses open and close through helpers: a notice
 * web page, a network wait dialog (with or without text) and an operation message dialog. The
 * timeout and send-failure checks first close the wait dialog and then show a message only when
 * this screen, or its parent for a child activity, is the task's top activity. handleGameMessage
 * reacts to alliance codes with toasts and, for two codes, unregisters and finishes the screen.
 * onDestroy unregisters message handlers and closes the notice, net and operation dialogs.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.ConfigEntry;
import com.evnomex.network.MessageHandler;

import tracking.ActivityTracker;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionResult2;
import com.evnomex.proto.PositionChangeType;
import com.evnomex_8849.hszg.R;

public class BaseActivity extends Activity {
    //公告
    Dialog noticeDialog = null;
    
    /**
     * Shared by showNetDialog, showNetWaitDialog and onCreateDialog id 1; dismissNetDialog clears
     * it.
     */
    protected Dialog netDialog;
    /**
     * Text view inside netDialog, or null when the text-less wait layout is in use; showNetDialog
     * checks this to decide whether to rebuild.
     */
    protected TextView netTipText;
    protected AlertDialog operationDialog;
    /**
     * Text read by onCreateDialog for both dialog ids, so it must be set before the dialog is
     * first created.
     */
    protected String dialogMessage = "";
    
    /**
     * A single toast reused by both showToast overloads, so a new message replaces the text of the
     * one already shown.
     */
    private Toast toast;
    
    //公告
    public void showNoticeDialog(String url) {
    	// The first call builds the dialog; later calls only show it again while it still exists.
    	if(noticeDialog == null) {
    		noticeDialog = new Dialog(this, R.style.comdialog);
    		View activitiesLayout = getLayoutInflater().inflate(R.layout.activities, null);
    		
    		TextView tvtitle = (TextView)activitiesLayout.findViewById(R.id.tv_noticetitle);
    		tvtitle.setText(getString(R.string.noticeLabel));
    		
    		Button btnClose = (Button)activitiesLayout.findViewById(R.id.btn_closeDialog);
    		btnClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// dismiss fires the listener below, which clears the field.
					noticeDialog.hide();
					noticeDialog.dismiss();
				}
			});
    		
    		noticeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					// Clearing the field makes the next call rebuild the dialog and load the new
					// url.
					noticeDialog = null;
				}
			});
    		
    		WebView noticeWebView = (WebView)activitiesLayout.findViewById(R.id.gmActivities_webView);
    		noticeWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
    		noticeWebView.setHorizontalScrollBarEnabled(false);
    		noticeWebView.setVerticalScrollBarEnabled(false);
    		noticeWebView.loadUrl(url);
    		noticeWebView.getSettings().setJavaScriptEnabled(true);
    		noticeWebView.setWebViewClient(new WebViewClient() {
    			// Links tapped inside the notice load in the same WebView; returning true tells
    			// the WebView that the app has handled the navigation.
    			public boolean shouldOverrideUrlLoading(WebView view, String url) {
    		         view.loadUrl(url);
    		         return true;
    		    }

    		});
    		
    		noticeDialog.setContentView(activitiesLayout);
    		
    		noticeDialog.show();
    		
    	}
    	else {
    		if(!noticeDialog.isShowing()) {
    			noticeDialog.show();
    		}
    	}
    }
    
    /**
     * Nulling the field after dismiss makes both show methods build a new dialog next time.
     */
    public void dismissNetDialog() {
    	if(netDialog!=null) {
    		netDialog.dismiss();
    		netDialog = null;
    	}
    }
    
    public void showToast(int messageId) {
        // Built lazily with empty text on first use; the text is set on every call.
        if (toast == null) {
            toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        }
        toast.setText(messageId);
        toast.show();
    }

    public void showToast(String message) {
        if (toast == null) {
            toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        }
        toast.setText(message);
        toast.show();
    }
    
    public void cancelToast() {
        if (toast != null) {
        	toast.cancel();
        }
    }
    
    /**
     * Unlike dismissNetDialog, the field is kept, so showOperationDialog reuses this dialog later.
     */
    public void dismissOperationDialog(){
    	if(operationDialog != null){
    		operationDialog.dismiss();
    	}
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	ActivityTracker.register(this);
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	ActivityTracker.onPause(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Marks the app as shown while this screen is started; onStop sets it back to false.
        com.evnomex.game.AppState.shown(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        com.evnomex.game.AppState.shown(false);
    }
    
    @Override
    protected void onDestroy() {
    	// The notice, net and operation dialogs are closed here, and a screen that listens for
    	// replies stops, whichever way it was left.
    	super.onDestroy();
    	// Screens that implement MessageHandler are removed from MessageSender, so replies no
    	// longer reach a destroyed screen.
    	if (this instanceof MessageHandler) {
    		MessageSender.removeListener((MessageHandler) this);
    	}
    	if(noticeDialog != null) {
    		noticeDialog.dismiss();
    	}
    	dismissNetDialog();
    	dismissOperationDialog();
    	System.gc();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        ActivityTracker.onResume(this);
    }
    
    /**
     * The framework calls this for each showDialog id. Id 1 builds the net tip dialog and id 2 the
     * operation message dialog, both filled from dialogMessage and stored in their fields so the
     * dismiss helpers reach them. Any other id returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
        switch (id) {
        case 1:
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
		        View view = getLayoutInflater().inflate(R.layout.layout_nettipdialog, null);
		        builder.setView(view);
		        netTipText = (TextView)view.findViewById(R.id.tv_nettips);
		        netTipText.setText(dialogMessage);
		        
		        netDialog = builder.create();
		        dialog = netDialog;
			}
			
			break;
		case 2:
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setIcon(R.drawable.icon);
				builder.setTitle(R.string.tips);
				builder.setMessage(dialogMessage);
				builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
				
					}
				} );
				operationDialog = builder.create();
				dialog = operationDialog;
			}
			
			break;
		}
		
		return dialog;
	}
    
    /**
     * Returns true and shows the timeout message only when this screen is the top activity. A
     * child activity compares its parent's class name instead. Otherwise it returns false, having
     * only closed the wait dialog.
     */
    public boolean checkNetTimeout(){
    	dismissNetDialog();
    	//判断当前Activity
		ActivityManager am = (ActivityManager) this.getSystemService(Activity.ACTIVITY_SERVICE);
		// getRunningTasks(1) returns the front task; topActivity is the activity at the top of it.
		ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
		String activityName = cn.getClassName();
		if(activityName.equals(this.isChild()?this.getParent().getClass().getName():this.getClass().getName())){
			showOperationDialog(getString(R.string.nettimeout));
			return true;
		}
		else
			return false;
    }
    
    /**
     * Same top-screen test as checkNetTimeout, with the message chosen by socketID. For example,
     * "SOCKETID_LOGIN" shows the login server text, while an unknown id shows the plain "TimeOut"
     * string.
     */
    public boolean checkSocketTimeout(String socketID){
    	dismissNetDialog();
    	String msg = "TimeOut";
    	//判断当前Activity
		ActivityManager am = (ActivityManager) this.getSystemService(Activity.ACTIVITY_SERVICE);
		ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
		String activityName = cn.getClassName();
		if(activityName.equals(this.isChild()?this.getParent().getClass().getName():this.getClass().getName())){
			if("SOCKETID_GAMEWORLD".equals(socketID)){
				msg = getString(R.string.gameServerConnectTimeOut);
			}else if("SOCKETID_LOGIN".equals(socketID)){
				msg = getString(R.string.loginServerConnectTimeOut);
			}else if("SOCKETID_VERSION_VERIFY".equals(socketID)){
				msg = getString(R.string.versionServerConnectTimeOut);
			}	
			showOperationDialog(msg);
			return true;
		}
		else
			return false;
    }
    
    /**
     * The dialog is built once. Later calls only replace its message and show it if it is hidden.
     * Exceptions from create or show are logged and swallowed, so a failed show never propagates
     * to the caller.
     */
    public void showOperationDialog(String message){
    	if(operationDialog == null){
    		AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.icon);
			builder.setTitle(R.string.tips);
			builder.setMessage(message);
			builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
			
				}
			} );
			try{
				operationDialog = builder.create();
				operationDialog.show();
			}
			catch(Exception e){
				Log.i("zhangsan", "---showOperationDialog: msg:" + e.getMessage());
			}
    	}
    	else{
    		if(!operationDialog.isShowing()){
    			operationDialog.setMessage(message);
    			try{
    				operationDialog.show();
    			}
    			catch(Exception e){
    				Log.i("zhangsan", "---showOperationDialog: msg:" + e.getMessage());
    			}
    		}
    		else
    			operationDialog.setMessage(message);
    	}
    }
    
    /**
     * Builds a new two-button dialog on each call without storing it, so dismissOperationDialog
     * and onDestroy do not close it.
     */
    public boolean checkSendFailure(){
    	dismissNetDialog();
    	//判断当前Activity
		ActivityManager am = (ActivityManager) this.getSystemService(Activity.ACTIVITY_SERVICE);
		ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
		String activityName = cn.getClassName();
		if(activityName.equals(this.isChild()?this.getParent().getClass().getName():this.getClass().getName())){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.icon);
			builder.setTitle(R.string.tips);
			builder.setMessage(getString(R.string.netSendFail));
			builder.setPositiveButton(R.string.netReconnect, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					
				}
			} );
			builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which){}
			});
			
			builder.show();
			return true;
		}
		else
			return false;
    }
    
    //判断联盟消息
	public void handleGameMessage(Message msg){
		if(2506 == msg.arg1){
			//判断是否是当前Activity
			ActivityManager am = (ActivityManager) this.getSystemService(Activity.ACTIVITY_SERVICE);
			ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
			String activityName = cn.getClassName();
			if(activityName.equals(this.getClass().getName())){
				Toast toast = Toast.makeText(this, getString(R.string.toastUnionDismiss), Toast.LENGTH_SHORT);
				toast.show();
			}
			dismissNetDialog();
			dismissOperationDialog();
			
			// The caller must implement MessageHandler, or this cast throws ClassCastException.
			MessageSender.removeListener((MessageHandler) this);
			
			finish();
		}
		else if(2504 == msg.arg1){
			//判断是否是当前Activity
			ActivityManager am = (ActivityManager) this.getSystemService(Activity.ACTIVITY_SERVICE);
			ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
			String activityName = cn.getClassName();
			if(activityName.equals(this.getClass().getName())){
				Toast toast = Toast.makeText(this, getString(R.string.toastBeDismissed), Toast.LENGTH_SHORT);
				toast.show();
			}
			dismissNetDialog();
			dismissOperationDialog();
			
			MessageSender.removeListener((MessageHandler) this);
			
			finish();
		}
		else if(2501 == msg.arg1){
			//判断是否是当前Activity
			ActivityManager am = (ActivityManager) this.getSystemService(Activity.ACTIVITY_SERVICE);
			ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
			String activityName = cn.getClassName();
			if(activityName.equals(this.getClass().getName())){
				// For code 2501, msg.obj must hold an ActionResult2.
				ActionResult2 ar2 = (ActionResult2)msg.obj;
				if(ar2.getPositionChangeType() == PositionChangeType.PC_APPOINT){
					Toast toast = Toast.makeText(this, getString(R.string.tHavePromotion), Toast.LENGTH_SHORT);
					toast.show();
				}
				else if(ar2.getPositionChangeType() == PositionChangeType.PC_DISMISS){
					Toast toast = Toast.makeText(this, getString(R.string.tHaveDemotion), Toast.LENGTH_SHORT);
					toast.show();
				}
				else if(ar2.getPositionChangeType() == PositionChangeType.PC_DEMISE){
					Toast toast = Toast.makeText(this, getString(R.string.tHaveDemise), Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		}
	}
    
    /**
     * If a dialog with a text view already exists, only its text changes and the layout is not rebuilt.
     */
    public void showNetDialog(String message){
    	// A dialog built by showNetWaitDialog has no text view, so it is closed here and rebuilt
    	// with the text layout.
    	if(netDialog != null && netTipText == null) {
    		dismissNetDialog();
    	}
    	if(netDialog == null) {
	    	Dialog dislog = new Dialog(BaseActivity.this,R.style.comdialog);
	        View view = getLayoutInflater().inflate(R.layout.layout_nettipdialog, null);
	        dislog.setContentView(view);
	        netTipText = (TextView)view.findViewById(R.id.tv_nettips);
	        netTipText.setText(message);
	        
	        Bitmap bmpProgress = BitmapFactory.decodeResource(this.getResources(),R.drawable.progress_1);
	        
	        ProgressBar proBar = (ProgressBar)view.findViewById(R.id.progressBar1);
	        // The progress bar is sized to the pixel size of the progress_1 bitmap.
	        proBar.getLayoutParams().height = bmpProgress.getHeight();
	        proBar.getLayoutParams().width = bmpProgress.getWidth();
	        proBar.invalidate();
	        
	        try{
	        	// The field is set before show, so if show throws, the dialog is still kept and
	        	// reused on the next call.
	        	netDialog = dislog;
		        netDialog.show();
			}
			catch(Exception e){
				Log.i("zhangsan", "---showNetDialog: msg:" + e.getMessage());
			}
    	}
    	else{
    		if(!netDialog.isShowing()){
    			netTipText.setText(message);
    			try{
    				netDialog.show();
    			}
    			catch(Exception e){
    				Log.i("zhangsan", "---showNetDialog: msg:" + e.getMessage());
    			}
    		}
    		else
    			netTipText.setText(message);
    	}
    }
    //等待框，不显示文字
    public void showNetWaitDialog(String message){
    	// The message parameter is never displayed. If a dialog already exists, even one with
    	// text, it is shown again unchanged.
    	if(netDialog == null) {
    		// A null text view marks the text-less layout for showNetDialog.
    		netTipText = null;
	    	Dialog dislog = new Dialog(BaseActivity.this,R.style.comdialog);
	        View view = getLayoutInflater().inflate(R.layout.layout_nettipdialog2, null);
	        dislog.setContentView(view);
	        
	        Bitmap bmpProgress = BitmapFactory.decodeResource(this.getResources(),R.drawable.progress_1);
	        
	        ProgressBar proBar = (ProgressBar)view.findViewById(R.id.progressBar1);
	        proBar.getLayoutParams().height = bmpProgress.getHeight();
	        proBar.getLayoutParams().width = bmpProgress.getWidth();
	        proBar.invalidate();
	        
	        try{
	        	netDialog = dislog;
		        netDialog.show();
			}
			catch(Exception e){
				Log.i("zhangsan", "---showNetDialog: msg:" + e.getMessage());
			}
    	}
    	else{
    		if(!netDialog.isShowing()){
    			try{
    				netDialog.show();
    			}
    			catch(Exception e){
    				Log.i("zhangsan", "---showNetDialog: msg:" + e.getMessage());
    			}
    		}
    	}
    }
    
    public void setHeroIcon(ImageView img,int hero_id)
	{
		// Ids 1 to 4 pick a hero background; any other id leaves the image unchanged.
		switch(hero_id)
		{
			//power
			case 1:
			img.setBackgroundResource(R.drawable.hero_power);
			break;
			//yyah
			case 2:
			img.setBackgroundResource(R.drawable.hero_yyah);
			break;
			//wisdom
			case 3:
			img.setBackgroundResource(R.drawable.hero_wisdom);
			break;
			//purity
			case 4:
			img.setBackgroundResource(R.drawable.hero_purity);
			break;
		}
	}
    
    public void showErrorByCode(int errorCode){
    	// An error code missing from the error table falls back to the generic network failure
    	// text.
    	ConfigEntry entry = ConfigManager.getInstance().getErrorTable(false).get(errorCode);
    	if(entry != null){
    		showOperationDialog(entry.value);
    	}
    	else{
    		showOperationDialog(getString(R.string.netfailed));
    	}
    }
}
