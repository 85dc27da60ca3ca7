/*
 * Plays background music through one MediaPlayer held by a single shared instance, and also holds
 * a SoundPool and a name-to-id map for effects. musicEnabled gates playback: playMusic does
 * nothing while it is off, and setMusicEnabled either starts the looping background track or stops
 * the player. pauseMusic, resumeMusic and stopMusic act only while the playing flag is set. Each
 * player call is wrapped in a try that discards exceptions, so a failed create or a bad player
 * state changes nothing further.
 */
package com.evnomex.game;

import android.app.ActivityManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import app.util.ObjectMap;
import com.evnomex.platform.platformLogin;
import com.evnomex_8849.hszg.R;

import java.util.List;

/**
 * 声音管理器
 */
public class SoundManager implements MediaPlayer.OnCompletionListener {
	private static SoundManager instance = null;// 单例模式的实例

	private SoundPool soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);// 控制声音播放的对象
	public static boolean available = false;
	/**
	 * Read from platformLogin.instance when the class is first loaded. Because the field is
	 * static, setContext replaces it for every caller.
	 */
	private static Context context = platformLogin.instance.getApplicationContext();// 上下文
	private boolean musicEnabled = false;// 音乐是否启用
	private boolean soundEnabled = false;// 音效是否启用

	private ObjectMap<String, Integer> soundIds = new ObjectMap<String, Integer>();// 声音ID表
	private MediaPlayer player = null;
	private boolean playing = false;

	// 获取当前实例
	public static SoundManager getInstance() {
		if (instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}

	private static void setup() {
	}

	/**
	 * True only if a running process with this app's package name reports foreground importance. A
	 * null process list gives false.
	 */
	public static boolean isAppInForeground() {
		boolean appInForeground = false;
		ActivityManager am = (ActivityManager) context
				.getApplicationContext().getSystemService(
						Context.ACTIVITY_SERVICE);
		String packageName = context
				.getApplicationContext().getPackageName();
		List<ActivityManager.RunningAppProcessInfo> procList = am
				.getRunningAppProcesses();
		if (procList != null) {
			for (ActivityManager.RunningAppProcessInfo process : procList) {
				if (process.processName.equals(packageName)
						&& process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					appInForeground = true;
					break;
				}
			}
			return appInForeground;
		}
		return false;
	}

	// 重放音乐
	public void replayMusic(int resid, boolean looping) {
		if (this.musicEnabled) {
			stopMusic();
			playMusic(resid, looping);
		}
	}

	// 设置上下文
	public void setContext(Context context) {
		this.context = context;
		SoundManager.setup();
		initSounds();
	}

	// 设置音乐开关
	public void setMusicEnabled(boolean enable) {
		musicEnabled = enable;
		try {
			if (enable)
				playMusic(R.raw.bgmusic, true);
			else
				stopMusic();
		} catch (Exception e) {
		}
	}

	// 暂停音乐
	public void pauseMusic() {
		try {

			if (playing == true) {
				if (player.isPlaying()) {
					player.pause();
				}
			}
		} catch (Exception e) {
		}
	}

	// 播放音乐
	public void playMusic(int resid, boolean looping) {
		try {

			if (musicEnabled) {
				// The previous player is released before a new one is created, so only one
				// MediaPlayer is held at a time.
				if (player != null) {
					player.release();
				}
				player = MediaPlayer.create(context, resid);
				player.setLooping(looping);
				player.start();
				playing = true;
				Log.e("mira", "music prepare");
			}
		} catch (Exception e) {
		}

	}

	public void resumeMusic() {
		try {

			if (playing == true) {
				// Resumes only while music is still enabled, so a track paused before music was
				// switched off stays paused.
				if (musicEnabled && !player.isPlaying()) {
					player.start();
				}
			}
		} catch (Exception e) {
		}
	}

	// 停止音乐
	public void stopMusic() {
		try {
			// Only a player that is actually playing is stopped and released. A paused player
			// keeps playing true and stays held until playMusic releases it or resumeMusic
			// restarts it.
			if (playing == true) {
				if (player.isPlaying()) {
					player.stop();
					player.release();
					playing = false;
				}
			}
		} catch (Exception e) {
		}
	}

	// 取音乐开关
	public boolean isMusicEnabled() {
		return musicEnabled;
	}

	public void initSounds() {

	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.e("mira", "music play completion");
	}
}
