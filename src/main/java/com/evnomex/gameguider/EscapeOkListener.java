package com.evnomex.gameguider;

import android.content.DialogInterface;

import com.evnomex.network.MessageSender;

/**
 * OK of "leave the tutorial?": the server is told the tutorial is done (its last group reached);
 * its reply closes the guides, and no further group starts.
 */
public class EscapeOkListener implements DialogInterface.OnClickListener {
	final GuideDialog dialog;

	public EscapeOkListener(GuideDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface confirm, int which) {
		confirm.dismiss();
		GuideManager.getInstance().leave();
		MessageSender.sendSetNewcomerGuide(true, GuideStepRegistry.getInstance().lastGroup());
	}
}
