package com.evnomex.activity;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

/**
 * Runs the countdown of showLoadingImage: once a second the index in time[0] goes down by one and
 * its frame is shown; a second after the last frame (index 0) the dialog closes.
 */
public class LoadingImageHandler extends Handler {
	final MainActivity activity;
	final int[] time;
	final Dialog dialog;
	final ImageView image;
	final int[] frames;

	public LoadingImageHandler(MainActivity activity, int[] time, Dialog dialog, ImageView image, int[] frames) {
		this.activity = activity;
		this.time = time;
		this.dialog = dialog;
		this.image = image;
		this.frames = frames;
	}

	@Override
	public void handleMessage(Message msg) {
		if (time[0] > 0) {
			time[0]--;
			image.setImageResource(frames[time[0]]);
			sendMessageDelayed(obtainMessage(), 1000);
		} else if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
