package com.evnomex.network;

import com.evnomex.game.ChatStorage;

/**
 * The resource pack: fetched from ServerSettings.packUrl (the version reply's pkg_url) into
 * ChatStorage.getCachePath()+"gmres.zip", which DownloadThread unpacks into the "gmres" folder.
 */
public class ResourceLoader extends DownloadTask implements LoadListener {
	public ResourceLoader() {
		type = TYPE_HTTP;
		url = ServerSettings.packUrl;
		path = ChatStorage.getCachePath() + "gmres.zip";
	}
}
