/*
 * Runs a background worker that takes DownloadTask items off a queue and executes each through
 * HttpTaskRunner; HTTP tasks that succeed post a result code through platformLogo. Callers start
 * it with startThread, feed it with enqueueTask from other threads, and end it with stopThread;
 * the volatile running flag is the only stop signal shared with the loop.
 */
package com.evnomex.network;

import android.util.Log;

import com.evnomex.game.ChatState;
import com.evnomex.game.ChatStorage;
import com.evnomex.util.FileUtils;
import com.evnomex.util.TaskQueue;
import com.evnomex.platform.platformLogo;

import java.io.File;

public class DownloadThread extends Thread {
	// field//
	private volatile boolean running = false;
	private LoadListener listener = null;
	private TaskQueue<DownloadTask> taskQueue = null;

	// com method //
	public DownloadThread(LoadListener listener) {
		this.listener = listener;
		this.taskQueue = new TaskQueue<DownloadTask>();
	}

	public void startThread() {
		// Thread rejects a second start(), so this guard matters; a thread that has stopped cannot
		// be started again, which is why NetManager builds a new one.
		if (!running && !this.isAlive()) {
			running = true;
			this.start();
		}
	}

	public void enqueueTask(DownloadTask task) {
		if (task != null) {
			this.taskQueue.add(task);
		}
	}

	public void stopThread() {
		running = false;
	}

	// override method//
	@Override
	public void run() {
		while (running) {
			// A null poll result is skipped and the flag is checked again, so a stop takes effect
			// only between tasks.
			DownloadTask n = this.taskQueue.poll();
			if (n != null) {
				if (n.type == DownloadTask.TYPE_HTTP) {
					boolean ret = HttpTaskRunner.execute(n, null, null, ChatState.context,
							listener);
					if (ret) {
						if (listener instanceof ResourceLoader) {
							String path = ChatStorage.getCachePath();
							// Resource loads arrive as gmres.zip in the cache path; the archive is
							// expanded into the gmres folder and then deleted.
							FileUtils.unzip(path + "gmres.zip", path + "gmres");
							File file = new File(path+"gmres.zip");
							if(file.exists()){
								file.delete();
							}
							
							platformLogo.instance.sendMessage(8195, 0, 0, null);
						} else if (listener instanceof HttpLoader) {
							platformLogo.instance.sendMessage(8196, 0, 0, null);
						}

						Log.e("loaddebug", "http load success !");
					} else {
						Log.e("loaddebug", "http load fail !");
					}
					// Runs after every HTTP task, whether it succeeded or not.
					MessageSender.shutdown();
				} else {
					// Other task types download url to path with no listener, and the result is
					// ignored.
					HttpTaskRunner.execute(n.url, n.path, ChatState.context);
				}
			}
		}
	}
}
