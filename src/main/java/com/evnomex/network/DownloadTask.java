package com.evnomex.network;

/**
 * A file to fetch by DownloadThread: TYPE_HTTP tasks report to the thread's LoadListener.
 */
public class DownloadTask {
	public static final int TYPE_HTTP = 1;
	public static final int TYPE_FILE = 2;

	public int type;
	public String url;
	public String path;
}
