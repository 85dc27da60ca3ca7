package com.evnomex.activity;

import engine.assets.LoginCallback;
import engine.assets.ResourceLoader;

/**
 * The item icons of the alliance treasure screen are loaded: the list is redrawn with them.
 */
class TreasureImageListener implements LoginCallback {

	final UnionTreasureActivity activity;

	TreasureImageListener(UnionTreasureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoaded(ResourceLoader loader) {
		activity.messageHandler.sendEmptyMessage(4);
	}
}
