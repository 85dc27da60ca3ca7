/*
 * Opens the equipment detail screen for the clicked row. It passes the entry's config id, strength
 * level and maker as intent extras and starts EquipDetailActivity for a result with request code
 * 0.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evnomex.proto.EquipEntry;

public class SubPlyEquipItemClickListener implements AdapterView.OnItemClickListener {
	final SubPlyEquiqActivity activity;
	
	public SubPlyEquipItemClickListener(final SubPlyEquiqActivity pParent) {
		activity = pParent;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent,
							View view,
							int position,
							long id) {
		// The position indexes the same equipList the adapter shows, so both must see the same
		// list.
		EquipEntry entry = (EquipEntry) activity.equipList.get(position);
		
		Intent it = new Intent();
		// The extra keys "configid", "strengthlevel" and "maker" must match what the detail screen
		// reads.
		it.putExtra("configid", entry.getConfigId());
		it.putExtra("strengthlevel", entry.getStrengthLevel());
		it.putExtra("maker", entry.getMaker());
		it.setClass(activity, EquipDetailActivity.class);
		activity.startActivityForResult(it, 0);
	}
}
