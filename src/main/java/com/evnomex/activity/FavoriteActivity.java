/*
 * Shows the player's saved map spots as a list and lets the player add new ones through a dialog.
 * onCreate checks AppState.ready, loads the layout, wires the help and close buttons and finds the
 * row container; initialize then reads the bounds of the current world map screen, wires the add
 * button and fills the list from the WorldData held by GameManager. Each row and its go-to and
 * delete buttons carry the row's list position as their view id. The add dialog is built once and
 * reused, and its three input fields stay in fields of the activity.
 */
package com.evnomex.activity;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnomex.Game;
import com.evnomex.data.WorldData;
import com.evnomex.game.AppState;
import com.evnomex.game.FavoriteSpot;
import com.evnomex.game.GameManager;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.battle.WorldMapScreen;
import com.evnomex_8849.hszg.R;

public class FavoriteActivity extends BaseActivity implements MessageHandler {

	/**
	 * Found in onCreate before initialize runs, because refreshList and addFavoriteItem use it
	 * without a null check.
	 */
	private LinearLayout favoriteList = null;
	/**
	 * Built lazily by showAddDialog and then kept, so later calls show the same dialog with the
	 * same input fields and whatever text they still hold.
	 */
	Dialog addDialog;

	EditText posXInput = null;
	EditText posYInput = null;
	EditText descInput = null;
	/**
	 * Map bounds truncated to int and read once in initialize; they appear only as the allowed
	 * ranges in the add dialog labels.
	 */
	int minX = 0;
	int minY = 0;
	int maxX = 0;
	int maxY = 0;

	private void initialize() {
		// The cast needs the current game screen to be a WorldMapScreen; any other screen throws
		// ClassCastException here.
		WorldMapScreen worldMap = (WorldMapScreen) Game.getInstance()
				.getCurrentScreen();
		minX = (int) worldMap.getMinBound().x;
		minY = (int) worldMap.getMinBound().y;
		maxX = (int) worldMap.getMaxBound().x;
		maxY = (int) worldMap.getMaxBound().y;

		Button addButton = (Button) findViewById(R.id.btn_add);
		addButton.setOnClickListener(new FavoriteAddClickListener(this));

		refreshList();
	}

	final void showAddDialog() {
		if (addDialog == null) {
			addDialog = new Dialog(this, R.style.comdialog);

			LayoutInflater inflater = getLayoutInflater();
			View addView = inflater.inflate(R.layout.addfavorite, null);

			Button closeButton = (Button) addView.findViewById(R.id.btn_closeDialog);
			closeButton.setOnClickListener(new CloseDialogClickListener(addDialog));

			TextView xView = (TextView) addView.findViewById(R.id.tv_xDesc);
			// With minX 0 and maxX 500, for example, this label reads "X ( 0 - 500 )"; the text is
			// set once, when the dialog is first built.
			xView.setText("X ( " + minX + " - " + maxX + " )");
			TextView yView = (TextView) addView.findViewById(R.id.tv_yDesc);
			yView.setText("Y ( " + minY + " - " + maxY + " )");

			posXInput = (EditText) addView.findViewById(R.id.et_posX);
			posYInput = (EditText) addView.findViewById(R.id.et_posY);
			descInput = (EditText) addView.findViewById(R.id.et_desc);

			Button addBtn = (Button) addView.findViewById(R.id.btn_add);
			addBtn.setOnClickListener(new DialogAddClickListener(this));

			addDialog.setOnDismissListener(new DialogDismissListener(this));
			addDialog.setContentView(addView);

			addDialog.show();
		} else if (!addDialog.isShowing()) {
			addDialog.show();
		}
	}

	GameManager gameData = GameManager.getInstance();

	protected void refreshList() {
		// Old rows are cleared first, so rebuilding from WorldData never leaves two rows for one
		// entry.
		favoriteList.removeAllViews();
		WorldData favorites = gameData.getWorldData();
		for (int i = 0; i < favorites.size(); i++) {
			FavoriteSpot favoriteItem = favorites.get(i);
			addFavoriteItem(favoriteItem, i);
		}
	}

	protected void addFavoriteItem(FavoriteSpot spot, int index) {
		LayoutInflater inflater = getLayoutInflater();
		View item = inflater.inflate(R.layout.favorite_item, null);
		// The row, its go-to button and its delete button all take the entry's position in
		// WorldData as their id, so the ids repeat across rows and change after a rebuild.
		item.setId(index);

		TextView coordinateView = (TextView) item.findViewById(R.id.tv_coordinate);
		coordinateView.setText("[" + spot.x + "," + spot.y + "]");
		TextView descView = (TextView) item.findViewById(R.id.tv_desc);
		descView.setText(spot.description);

		Button goToButton = (Button) item.findViewById(R.id.btn_goTo);
		goToButton.setOnClickListener(new GoToClickListener(this));
		goToButton.setId(index);
		Button delButton = (Button) item.findViewById(R.id.btn_delete);
		delButton.setOnClickListener(new DeleteClickListener(this));
		delButton.setId(index);

		favoriteList.addView(item);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without ready app state the activity closes at once; the return skips the layout and
		// button lookups that follow.
		if (!AppState.ready) {
			finish();
			return;
		}

		setContentView(R.layout.layout_favorite);

		Button btn = (Button) findViewById(R.id.btn_help);
		btn.setOnClickListener(new HelpClickListener4(this, R.string.favoriteHelp));
		btn = (Button) findViewById(R.id.btn_close);
		btn.setOnClickListener(new CloseClickListener3(this));

		favoriteList = (LinearLayout) findViewById(R.id.ll_favorite);

		initialize();
		MessageSender.addListener(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Unregisters from MessageSender before finishing, so no further network messages
			// reach this activity.
			MessageSender.removeListener(this);
			setResult(RESULT_CANCELED, null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// No message type is handled here, so every message gets false.
		switch (msg.what) {
		default:
			return false;
		}
	}

}
