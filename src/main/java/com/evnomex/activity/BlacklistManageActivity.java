/*
 * Builds one row per blacklist entry inside ll_blacklist, tagging each row and its delete button
 * with the entry's index, and wires the remove-all button to its listener. The confirmation dialog
 * offers OK and Cancel, each handled by its own listener. refreshList empties the layout before
 * adding rows, so calling it again rebuilds the list rather than appending to it.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnomex_8849.hszg.R;

/**
 * Lists the blacklist entries from getBlacklistStore, with a delete button on each row and a
 * remove-all button.
 */
public class BlacklistManageActivity extends BaseActivity{

	/**
	 * Assigned in onCreate just before initViews runs; refreshList dereferences it, so that order
	 * must hold.
	 */
	private LinearLayout listLayout = null;
	private void initViews()
	{
		Button removeAllButton = (Button)findViewById(R.id.btn_removeAll);
		removeAllButton.setOnClickListener(new BlacklistRemoveAllListener(this));
		refreshList();
	}

    /**
     * OK goes to BlacklistConfirmListener and Cancel to BlacklistDialogClickListener, both given
     * this activity.
     */
    final void showRemoveAllDialog() {
        AlertDialog.Builder b;
        b = new AlertDialog.Builder(this);
        b.setIcon(R.drawable.icon);
        b.setTitle(R.string.tips);
        b.setMessage(getString(R.string.blacklistRemoveAllAskTips));
        b.setPositiveButton(R.string.ok, new BlacklistConfirmListener(this));
        b.setNegativeButton(R.string.cancel, new BlacklistDialogClickListener(this));
        b.show();
    }
    
    protected void refreshList()
    {
    	listLayout.removeAllViews();
    	com.evnomex.data.BlacklistStore blist = com.evnomex.game.GameManager.getInstance().getBlacklistStore();
    	// Rows follow store order, with index 0 first.
    	for( int i = 0; i < blist.getCount(); i++ )
    	{
    		addBlacklistItem( blist.getEntry( i ), i );
    	}
    }	
	
    protected void addBlacklistItem( com.evnomex.game.BlacklistEntry b , int index )
    {
    	View layout;
    	Button deleteBtn;
		Activity act = this;
		layout = act.getLayoutInflater().inflate(R.layout.blacklist_item, null);
		// The tag is the entry's position when the row was built. Positions shift after a removal,
		// so tags stay current only until refreshList runs again.
		layout.setTag((Integer)index);
		TextView tv = (TextView)layout.findViewById(R.id.tv_name);
		tv.setText( b.name );
		deleteBtn = (Button)(layout.findViewById(R.id.btn_delete));
		deleteBtn.setOnClickListener(new BlacklistDeleteListener(this));
		deleteBtn.setTag((Integer)index);
		listLayout.addView(layout);
    }
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// screen orientation changed.
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!com.evnomex.game.AppState.ready) {
			finish();
			return;
		}
		
		setContentView(R.layout.layout_blacklist);
		Button button = (Button) findViewById(R.id.btn_help);
		button.setOnClickListener(new HelpClickListener4(this, R.string.blacklistHelp));

		button = (Button) findViewById(R.id.btn_close);
		button.setOnClickListener(new CloseClickListener3(this));
		
		listLayout = (LinearLayout)findViewById(R.id.ll_blacklist);
		initViews();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets RESULT_CANCELED and finishes before the key reaches super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_CANCELED, null);
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
