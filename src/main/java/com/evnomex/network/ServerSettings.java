package com.evnomex.network;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * Where the version and login servers are: read from the app's assets/server.properties
 * (version.host, version.port, login.host, login.port; loopback by default), or from a
 * server.properties with the same keys in the app's files folder when one is there. The game
 * server's address comes from the login reply. packUrl and appUrl are taken from the version reply.
 */
public class ServerSettings {
	public static String versionHost = "127.0.0.1";
	public static int versionPort = 8700;
	public static String loginHost = "127.0.0.1";
	public static int loginPort = 8700;
	public static String packUrl;
	public static String appUrl;

	public static void load(Context context) {
		Properties props = new Properties();
		try {
			// A server.properties in the app's files folder overrides the shipped one.
			File local = new File(context.getFilesDir(), "server.properties");
			InputStream in = local.isFile() ? new FileInputStream(local)
					: context.getAssets().open("server.properties");
			try {
				props.load(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.i("netdebug", "server.properties: " + e);
			return;
		}
		versionHost = props.getProperty("version.host", versionHost).trim();
		versionPort = Integer.parseInt(props.getProperty("version.port", "" + versionPort).trim());
		loginHost = props.getProperty("login.host", loginHost).trim();
		loginPort = Integer.parseInt(props.getProperty("login.port", "" + loginPort).trim());
	}
}
