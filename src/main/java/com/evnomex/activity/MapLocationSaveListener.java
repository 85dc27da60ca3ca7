/*
 * Saves a location picked from a mail as a favorite with the typed description, using the posX and
 * posY that MailAttackTextClickListener stored on the mail view. It then closes the dialog and
 * reloads the world data using a key built from the player id.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.data.WorldData;
import com.evnomex.game.ChatStorage;
import com.evnomex.game.FavoriteSpot;
import com.evnomex.game.GameManager;
import com.evnomex_8849.hszg.R;

class MapLocationSaveListener implements View.OnClickListener
{
	final MailviewActivity viewActivity;

	MapLocationSaveListener(MailviewActivity c)
	{
		viewActivity = c;
	}
	
	@Override
	public void onClick(View v)
	{
		WorldData store = GameManager.getInstance().getWorldData();
		
		FavoriteSpot fav = new FavoriteSpot();
		fav.x = viewActivity.posX;
		fav.y = viewActivity.posY;
		
		String desc = viewActivity.descriptionEdit.getText().toString().trim();
		// Whitespace-only text counts as empty: it shows a toast, leaves the dialog open and adds
		// nothing to the store.
		if (desc.length() < 1)
		{
			Toast.makeText(viewActivity, viewActivity.getString(R.string.plsInputLocDesc), Toast.LENGTH_SHORT).show();
			return;
		}
		else
			fav.description = desc;
		
		store.add(fav);
		
		viewActivity.addFavoriteDialog.dismiss();
		
		GameManager.getInstance().getWorldData().load(ChatStorage.getKey(
			GameManager.getInstance().getPlayerInfo().playerId));
	}
}
