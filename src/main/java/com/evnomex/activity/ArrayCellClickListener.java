/*
 * Handles taps on a formation cell by matching the view's tag against each entry's arrayId. A
 * learned entry (level above zero) becomes selected and every other entry is deselected. The
 * choose buttons are repainted only when the selection actually changed. An unlearned formation
 * shows a tip chosen by the activity's mode.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.evnomex_8849.hszg.R;

/**
 * 布阵点击事件触发类
 */
public class ArrayCellClickListener implements View.OnClickListener {

	final BattleArraySetActivity activity;

	public ArrayCellClickListener(BattleArraySetActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// The tag must hold an Integer formation id; a null tag would throw when unboxed to int.
		int id = (Integer)v.getTag();
		boolean dirty = false;

		for(int i = 0; i < activity.arrays.size(); i++) {
			BattleArrayEntry entry = activity.arrays.get(i);

			if(entry.arrayId == id) {
				if(entry.level > 0) {
					if(!entry.selected) {
						entry.selected = true;
						dirty = true;
					}
				}
				else {
					String errStr = null;
					if(activity.mode == 1) {
						errStr = activity.getString(R.string.gotoUnionTechLearnTip);
					}
					else {
						errStr = activity.getString(R.string.gotoJibdoorLearnTip);
					}

					Toast toast = Toast.makeText(activity, errStr, Toast.LENGTH_SHORT);
					toast.show();
				}
			}
			else {
				// This runs even when the tapped formation is unlearned, so such a tap clears the
				// previous selection while selectedArray keeps its old value.
				entry.selected = false;
			}
		}

		// Tapping the entry that is already selected leaves dirty false, so selectedArray and the
		// button backgrounds stay as they are.
		if(dirty) {
			activity.selectedArray = id;
			for(int i = 0; i < activity.chooseButtons.size(); i++) {
				Button button = activity.chooseButtons.get(i);
				Integer btnId = (Integer)button.getTag();

				if(btnId == id) {
					button.setBackgroundResource(R.drawable.battlearray_choose);
				}
				else {
					button.setBackgroundResource(R.drawable.battlearray_unchoose);
				}
			}
		}
	}

}
