/*
 * Saves the tile held in activity.favoriteTile as a favorite location with the typed description.
 * It then closes the add-favorite dialog and reloads the world data using a key built from the
 * player id.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.data.WorldData;
import com.evnomex.game.ChatStorage;
import com.evnomex.game.FavoriteSpot;
import com.evnomex.game.GameManager;
import com.evnomex_8849.hszg.R;

class MainLocationSaveListener implements View.OnClickListener
{
	final MainActivity activity;

	MainLocationSaveListener(MainActivity c)
	{
		this.activity = c;
	}

	@Override
	public void onClick(View v)
	{
		WorldData store = GameManager.getInstance().getWorldData();

		FavoriteSpot fav = new FavoriteSpot();
		// Storage coordinates are truncated to int, so 12.9 becomes 12.
		fav.x = (int) this.activity.favoriteTile.storage.x;
		fav.y = (int) this.activity.favoriteTile.storage.y;

		String desc = this.activity.descEdit.getText().toString().trim();
		// A blank description keeps the dialog open with a prompt and saves nothing.
		if (desc.length() < 1)
		{
			this.activity.showToast(R.string.plsInputLocDesc);
			return;
		} else
			fav.description = desc;

		store.add(fav);

		this.activity.addFavoriteDialog.dismiss();

		GameManager.getInstance().getWorldData().load(
				ChatStorage.getKey(GameManager.getInstance().getPlayerInfo().playerId));
	}
}
