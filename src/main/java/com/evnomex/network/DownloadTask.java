package com.evnomex.network;

/**
 * A file to fetch by DownloadThread: TYPE_HTTP tasks report to the thread's LoadListener, other
 * types are only fetched.
 */
public class DownloadTask {
	public static final int TYPE_HTTP = 1;

	public int type;
	public String url;
	public String path;
}
