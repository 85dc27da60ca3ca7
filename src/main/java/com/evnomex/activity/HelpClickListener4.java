/*
 * Shows a tips dialog whose help string depends on which screen built the listener. Each public
 * constructor binds one activity type to its own string through the package-private constructor,
 * so the text is fixed for the listener's life. onClick builds an AlertDialog with the app icon,
 * the tips title, that text and an OK button.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.evnomex_8849.hszg.R;

/**
 * Help button of a screen: shows that screen's help text in a tips dialog.
 */
public class HelpClickListener4 implements View.OnClickListener {

	final Activity activity;

	/**
	 * A string resource id; setMessage takes it as an int, so the text is looked up in the
	 * activity's resources when the dialog is built.
	 */
	final int helpText;

	/**
	 * Package-private: classes in this package may pair any activity with any string resource.
	 */
	HelpClickListener4(Activity activity, int helpText) {
		this.activity = activity;
		this.helpText = helpText;
	}

	public HelpClickListener4(AttackActivity activity) {
		this(activity, R.string.attackHelp);
	}

	public HelpClickListener4(RankingActivity activity) {
		this(activity, R.string.rankingHelp);
	}

	public HelpClickListener4(AutoSupplyActivity activity) {
		this(activity, R.string.autoSupplyHelp);
	}

	public HelpClickListener4(BattleArraySetActivity activity) {
		this(activity, R.string.battleArraySetHelp);
	}

	public HelpClickListener4(BattleResultActivity activity) {
		this(activity, R.string.battleResultHelp);
	}

	public HelpClickListener4(DispatchActivity activity) {
		this(activity, R.string.dispatchHelp);
	}

	public HelpClickListener4(EnvoyActivity activity) {
		this(activity, R.string.envoyHelp);
	}

	public HelpClickListener4(FreeWarSetActivity activity) {
		this(activity, R.string.freeWarSetHelp);
	}

	public HelpClickListener4(MiliActionActivity activity) {
		this(activity, R.string.miliActionHelp);
	}

	public HelpClickListener4(TranscriptActivity activity) {
		this(activity, R.string.transcriptHelp);
	}

	public HelpClickListener4(TranscriptDetectActivity activity) {
		this(activity, R.string.transcriptDetectHelp);
	}

	public HelpClickListener4(TranscriptSelectCorpsActivity activity) {
		this(activity, R.string.transcriptSelectCorpsHelp);
	}

	public HelpClickListener4(TransportResActivity activity) {
		this(activity, R.string.transportResHelp);
	}

	public HelpClickListener4(WithdrawTroopsActivity activity) {
		this(activity, R.string.withdrawTroopsHelp);
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setIcon(R.drawable.icon);
		builder.setTitle(R.string.tips);
		builder.setMessage(helpText);
		// With a null listener, OK only dismisses the dialog.
		builder.setPositiveButton(R.string.ok, null);
		builder.show();
	}
}
