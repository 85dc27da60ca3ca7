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
		// World coordinates are truncated to int, so 12.7 is saved as 12.
		fav.x = (int) this.activity.selectedCity.position.x;
		fav.y = (int) this.activity.selectedCity.position.y;

		String desc = this.activity.descriptionEdit.getText().toString().trim();
		// Blank descriptions show a tip and leave the dialog open.
		if (desc.length() < 1)
		{
			this.activity.showTip(R.string.plsInputLocDesc);
			return;
		} else
			fav.description = desc;

		store.add(fav);

		this.activity.favoriteDialog.dismiss();

		// The store is reloaded under the current player's key after the add.
		GameManager.getInstance().getWorldData().load(
				ChatStorage.getKey(GameManager.getInstance().getStringData().playerId));
	}
}
