/*
 * Keeps one process-wide registry of GuideDialog objects keyed by guider name. openGuider builds a
 * dialog through GuideDialog.create and stores it, replacing any earlier dialog under that name.
 * getGuider looks a dialog up, and closeGuider calls open() on the stored dialog and then removes
 * it.
 */
package com.evnomex.gameguider;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class GuiderManager {
	/** singleton pattern */
	public static GuiderManager instance = null;
	
	Map<String, GuideDialog> guiders = new HashMap<String, GuideDialog>();
	
	/**
	 * The singleton is created lazily on first call, with no synchronization.
	 */
	public static GuiderManager getInstance() {
		if ( instance == null ) {
			instance = new GuiderManager();
		}
		
		return instance;
	}
	
	public GuideDialog getGuider(String guiderName) {
		// Returns null for a name that was never opened or has already been closed.
		return guiders.containsKey(guiderName)?guiders.get(guiderName):null;		
	}
	
	public void openGuider(Context context, GuideParam startParam, String guiderName) {
		//create guider
		GuideDialog d = GuideDialog.create(context, startParam, guiderName);
		
		//add it to map
		guiders.put(guiderName,d);
	}
	
	public Map<String, GuideDialog> getAllGuiders() {
		return this.guiders;
	}
	
	public void closeGuider(String guiderName) {
		//remove from map
		if (guiders.containsKey(guiderName) ) {
			guiders.get(guiderName).open();
			guiders.remove(guiderName);
		}
	}
}
