package com.evnomex.activity;

import engine.assets.LoginCallback;
import engine.assets.ResourceLoader;

/**
 * Told when the city images that RolesSelectActivity asked ImageRegistry for are loaded.
 */
class CityInfoCallback implements LoginCallback {
	final RolesSelectActivity activity;

	CityInfoCallback(RolesSelectActivity ra) {
		activity = ra;
	}

	@Override
	public void onLoaded(ResourceLoader loader) {
		activity.initialized = true;
	}
}
