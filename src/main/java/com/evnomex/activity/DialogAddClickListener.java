/*
 * Checks the new-place dialog's fields in a fixed order (x, y, description, then the bounds) and
 * shows a toast for the first problem found; otherwise it stores the place in the world data,
 * closes the dialog and redraws the list.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.game.FavoriteSpot;
import com.evnomex.game.GameManager;
import com.evnomex_8849.hszg.R;

/**
 * The add button of the new-place dialog: checks the typed position against the map's bounds
 * and the description, saves the place, closes the dialog and redraws the list.
 */
class DialogAddClickListener implements View.OnClickListener {

	final FavoriteActivity activity;

	DialogAddClickListener(FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String x = activity.posXInput.getText().toString().trim();
		String y = activity.posYInput.getText().toString().trim();
		String desc = activity.descInput.getText().toString().trim();
		// message stays 0 while the input passes; the first failed check picks the string shown.
		int message = 0;
		if (x.length() < 1) {
			message = R.string.plsInputX;
		} else if (y.length() < 1) {
			message = R.string.plsInputY;
		} else if (desc.length() < 1) {
			message = R.string.plsInputLocDesc;
		}
		FavoriteSpot spot = new FavoriteSpot();
		if (0 == message) {
			spot.x = Integer.parseInt(x);
			spot.y = Integer.parseInt(y);
			// Bounds are inclusive: with minX 0 and maxX 499, x 499 passes and x 500 is refused.
			if (spot.x < activity.minX || spot.x > activity.maxX || spot.y < activity.minY || spot.y > activity.maxY) {
				message = R.string.invalidCoordinate;
			}
		}
		if (0 != message) {
			Toast.makeText(activity, activity.getString(message), Toast.LENGTH_SHORT).show();
			return;
		}
		spot.description = desc;
		GameManager.getInstance().getWorldData().add(spot);
		activity.addDialog.dismiss();
		activity.refreshList();
	}
}
