package com.evnomex.task;

import com.evnomex.game.SoundManager;

/**
 * Scheduled under "checkmusic": the background music pauses while the app is not in the
 * foreground and resumes when it is back.
 */
public class MusicCheckTask implements Runnable {
	@Override
	public void run() {
		if (SoundManager.isAppInForeground()) {
			SoundManager.getInstance().resumeMusic();
		} else {
			SoundManager.getInstance().pauseMusic();
		}
	}
}
