/*
 * Downloads one URL to a file on the calling thread, blocking until done. The full execute opens
 * an HttpURLConnection with 25-second timeouts, applies the given headers, optionally POSTs a
 * body, and streams an OK response into the path plus ".part" before renaming it over the target.
 * Any failure returns false, and the connection is disconnected on every path that opened it. The
 * short form runs a plain GET with no headers.
 */
package com.evnomex.network;

import android.content.Context;
import android.util.Log;

import com.evnomex.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Blocking HTTP downloads for DownloadThread.
 */
public class HttpTaskRunner {

	/**
	 * Fetches task.url into task.path, with the given request headers and, when postData is not
	 * null, as a POST of those bytes. Returns true once the whole file is written.
	 */
	public static boolean execute(DownloadTask task, Map<String, String> headers, byte[] postData,
			Context context, LoadListener listener) {
		// With no URL or target there is nothing to fetch, so it fails before any network work.
		if (task.url == null || task.path == null) {
			return false;
		}
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(task.url).openConnection();
			conn.setConnectTimeout(25000);
			conn.setReadTimeout(25000);
			if (headers != null) {
				for (Map.Entry<String, String> header : headers.entrySet()) {
					conn.setRequestProperty(header.getKey(), header.getValue());
				}
			}
			// The body must be written before getResponseCode, since asking for the code sends the
			// request.
			if (postData != null) {
				conn.setDoOutput(true);
				conn.setRequestMethod("POST");
				OutputStream out = conn.getOutputStream();
				out.write(postData);
				out.close();
			}
			// Any status but 200 fails with nothing written to disk.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return false;
			}
			File file = new File(task.path);
			// Data goes to a side file first, so an interrupted download never leaves a
			// half-written file under the target name.
			File part = new File(task.path + ".part");
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(part);
			try {
				FileUtils.copy(in, out, new byte[8192]);
			} finally {
				out.close();
				in.close();
			}
			// The old target is removed before the rename; the rename's outcome is the result, so
			// a failed rename reports false and leaves the .part file.
			file.delete();
			return part.renameTo(file);
		} catch (Exception e) {
			Log.i("loaddebug", "http load: " + e);
			return false;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * GET of url into path with no headers, body or listener.
	 */
	public static boolean execute(String url, String path, Context context) {
		DownloadTask task = new DownloadTask();
		task.url = url;
		task.path = path;
		return execute(task, null, null, context, null);
	}
}
