package com.evnomex.network;

/**
 * The kind of download DownloadThread serves: it tells, on success, what to do with the file.
 */
public interface LoadListener {
}
