package com.evnomex.network;

import com.evnomex.game.ChatStorage;

/**
 * The application package: fetched from ServerSettings.appUrl (the version reply's app_url) into
 * ChatStorage.getCachePath()+"update.apk".
 */
public class HttpLoader extends DownloadTask implements LoadListener {
	public HttpLoader() {
		type = TYPE_HTTP;
		url = ServerSettings.appUrl;
		path = ChatStorage.getCachePath() + "update.apk";
	}
}
