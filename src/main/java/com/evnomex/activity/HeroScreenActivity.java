package com.evnomex.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;

import com.evnomex.game.AppState;
import com.evnomex.game.GoodsListManager;
import com.evnomex.game.IntentKeys;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.GoodsResp;
import com.evnomex.proto.ResultCode;
import com.evnomex_8849.hszg.R;

/**
 * What the hero's sub-screens (equipment, crafting, the prayer tree, rank) share: each opens only
 * while the session is ready, with a help and a close button, listens to the network while open,
 * and answers {@link #backResult} when it is left.
 */
abstract class HeroScreenActivity extends BaseActivity implements MessageHandler {

	/** The result the screen answers when it is left (RESULT_OK makes the hero screen redraw). */
	int backResult = RESULT_CANCELED;

	/**
	 * Shows the layout with its help text and close button. While the session is not ready the
	 * screen finishes at once and false is returned.
	 */
	boolean openScreen(int layout, int helpText) {
		if (!AppState.ready) {
			finish();
			return false;
		}
		setContentView(layout);
		((Button) findViewById(R.id.btn_help)).setOnClickListener(new HelpClickListener4(this, helpText));
		((Button) findViewById(R.id.btn_close)).setOnClickListener(new CloseClickListener3(this));
		return true;
	}

	/** Asks the question msg: OK runs ok, cancel closes the dialog. */
	void showConfirmDialog(String msg, DialogInterface.OnClickListener ok) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.icon);
		builder.setTitle(R.string.tips);
		builder.setMessage(msg);
		builder.setPositiveButton(R.string.ok, ok);
		builder.setNegativeButton(R.string.cancel, new DialogCancelListener(this));
		builder.show();
	}

	/** A commodity that is short (stones, a material): offered in the prop screen, where it can be bought. */
	protected boolean onCommodityResult(GoodsResp response) {
		dismissNetDialog();
		if (response != null && ResultCode.OK == response.getErrorCode()) {
			Intent intent = new Intent();
			intent.putExtra(IntentKeys.PROP_TYPE, IntentKeys.COMMODITY);
			intent.putExtra("commodity", GoodsListManager.toChest(response.getGoods()));
			intent.setClass(this, GenericPropActivity.class);
			startActivityForResult(intent, 0);
			return true;
		}
		if (response != null) {
			showErrorByCode(response.getErrorCode().getNumber());
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MessageSender.removeListener(this);
			setResult(backResult, null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
