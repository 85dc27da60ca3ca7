/*
 * Keeps each transport seek bar in step with its amount box. A bar change stores the progress in
 * the matching resources field and writes it into the box, unless the change came from a typing
 * watcher.
 */
package com.evnomex.activity;

import android.widget.EditText;
import android.widget.SeekBar;

import com.evnomex_8849.hszg.R;

public class TransportSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {
	final TransportResActivity activity;
	
	public TransportSeekBarListener(TransportResActivity context) {
		activity = context;
	}
	@Override
	public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
		EditText et = null;
		if (arg0.getId() == R.id.sb_wood) {
			et = (EditText)activity.findViewById(R.id.et_woodselsum);
			activity.resources.wood = arg1;
		} else if (arg0.getId() == R.id.sb_stone) {
			et = (EditText)activity.findViewById(R.id.et_stoneselsum);
			activity.resources.stone = arg1;
		} else if (arg0.getId() == R.id.sb_iron) {
			et = (EditText)activity.findViewById(R.id.et_ironselsum);
			activity.resources.iron = arg1;
		} else if (arg0.getId() == R.id.sb_grain) {
			et = (EditText)activity.findViewById(R.id.et_grainselsum);
			activity.resources.grain = arg1;
		} else if (arg0.getId() == R.id.sb_copper) {
			et = (EditText)activity.findViewById(R.id.et_copperselsum);
			activity.resources.copper = arg1;
		}
		// The amount watchers set pending just before their setProgress, so skipping the echo
		// leaves the typed text alone; the reset turns echoing back on.
		if (!activity.pending)
			et.setText(Integer.toString(arg1));
		activity.pending = false;
	}

	@Override
	public void onStartTrackingTouch(SeekBar arg0) {
		// Also cleared when a drag starts, because a setProgress with an unchanged value reports
		// no change and would leave pending set.
		activity.pending = false;
	}

	@Override
	public void onStopTrackingTouch(SeekBar arg0) {
		
	}

}
