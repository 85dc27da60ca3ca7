/*
 * Turns seek bar moves on the union donation screen into donation amounts. Each of the six bars
 * maps to one resource, one text field and one DonateConfig key: copper 1, wood 2, stone 3, grain
 * 4, iron 5, gold 6. The amount is stored on activity.donatedResources and echoed into the
 * matching text field unless a Donate*Input class raised activity.initialized while pushing a
 * typed value into the bar. The flag is cleared after each change and whenever a drag starts, and
 * refreshDonateInfo runs after every change.
 */
package com.evnomex.activity;

import android.widget.EditText;
import android.widget.SeekBar;

import com.evnomex.data.config.DonateConfig;
import com.evnomex_8849.hszg.R;

public class DonateSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final UnionResourceDonateActivity activity;
	public DonateSeekBarListener(final UnionResourceDonateActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		EditText et= null;
		DonateConfig dConfig = null;
		// values are rounded down to the configured step unless the whole stock is chosen
		if(seekBar.getId()==R.id.sb_wood)
		{
			et = (EditText)activity.findViewById(R.id.et_woodSelSum);
			dConfig = activity.donateConfig.get(2);
			// With no config for this key, nothing is stored or echoed for the bar, though
			// refreshDonateInfo still runs below.
			if(null!=dConfig)
			{				
				// With step 100 and 1000 wood in storage, progress 250 stores 200, while progress
				// 1000 equals the stock and is stored unrounded.
				if(progress==(int)activity.storage.wood)
				{
					activity.donatedResources.wood = progress;
				}
				else
				{
					activity.donatedResources.wood = (progress/dConfig.step)*dConfig.step;
				}
				// Skipped when the change came from a typed value, because the field already shows
				// what the user entered.
				if(!activity.initialized)
				{
					et.setText(Integer.toString((int)activity.donatedResources.wood));
				}
			}
		}
		else if(seekBar.getId()==R.id.sb_stone)
		{
			et = (EditText)activity.findViewById(R.id.et_stoneSelSum);
			dConfig = activity.donateConfig.get(3);	
			if(null!=dConfig)
			{
				if(progress==(int)activity.storage.stone)
				{
					activity.donatedResources.stone = progress;
				}
				else
				{
					activity.donatedResources.stone = (progress/dConfig.step)*dConfig.step;
				}
				if(!activity.initialized)
				{
					et.setText(Integer.toString((int)activity.donatedResources.stone));
				}
			}
		}
		else if(seekBar.getId()==R.id.sb_iron)
		{
			et = (EditText)activity.findViewById(R.id.et_ironSelSum); 
			dConfig = activity.donateConfig.get(5);			
			if(null!=dConfig)
			{
				if(progress==(int)activity.storage.iron)
				{
					activity.donatedResources.iron = progress;
				}
				else
				{
					activity.donatedResources.iron = (progress/dConfig.step)*dConfig.step;
				}
				if(!activity.initialized)
				{
					et.setText(Integer.toString((int)activity.donatedResources.iron));
				}
			}
		}
		else if(seekBar.getId()==R.id.sb_grain)
		{
			et = (EditText)activity.findViewById(R.id.et_grainSelSum);
			dConfig = activity.donateConfig.get(4);	
			if(null!=dConfig)
			{
				if(progress==(int)activity.storage.grain)
				{
					activity.donatedResources.grain = progress;
				}
				else
				{
					activity.donatedResources.grain = (progress/dConfig.step)*dConfig.step;
				}
				if(!activity.initialized)
				{
					et.setText(Integer.toString((int)activity.donatedResources.grain));
				}
			}
		}
		else if(seekBar.getId()==R.id.sb_copper)
		{
			et = (EditText)activity.findViewById(R.id.et_copperSelSum);
			dConfig = activity.donateConfig.get(1);	
			if(null!=dConfig)
			{
				// Copper compares against copperCanDonate rather than a storage field, so only
				// that ceiling escapes the step rounding.
				if(progress==activity.copperCanDonate )
				{
					activity.donatedResources.copper = progress;
				}
				else
				{
					activity.donatedResources.copper = (progress/dConfig.step)*dConfig.step;
				}
				if(!activity.initialized)
				{
					et.setText(Integer.toString((int)activity.donatedResources.copper));
				}
			}
		}
		else if(seekBar.getId()==R.id.sb_gold)
		{
			et = (EditText)activity.findViewById(R.id.et_goldSelSum);
			dConfig = activity.donateConfig.get(6);
			if(null!=dConfig)
			{
				// Gold likewise uses goldCanDonate as the one value kept unrounded.
				if(progress==activity.goldCanDonate)
				{
					activity.donatedResources.gold = progress;
				}
				else
				{
					activity.donatedResources.gold = (progress/dConfig.step)*dConfig.step;
				}
				if(!activity.initialized)
				{
					et.setText(Integer.toString((int)activity.donatedResources.gold));
				}
			}
		}
		// Cleared after every change so later user drags echo into the field again;
		// refreshDonateInfo then runs with the updated amounts.
		activity.initialized = false;		
		activity.refreshDonateInfo();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Makes a drag echo into the text field even if a typed value equal to the current
		// progress produced no change event and left the flag raised.
		activity.initialized = false;
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

}
