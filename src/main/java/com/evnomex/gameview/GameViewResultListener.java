package com.evnomex.gameview;

import android.content.Intent;

/**
 * What a player or goods dialog hands back to the screen that opened it: a result id and the
 * chosen player ("playerid", "playername") or goods in the intent's extras.
 */
public interface GameViewResultListener {
	void onResult(int id, Intent result);
}
