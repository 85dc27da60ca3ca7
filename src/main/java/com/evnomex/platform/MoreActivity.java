/*
 * Each button click lands in onClick, which opens a screen, flips the music preference or ends the
 * page. The same "musicswitch" preferences object both labels the music button and stores its
 * state, so the label always follows the saved value.
 */
package com.evnomex.platform;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.evnomex.activity.AccountManageActivity;
import com.evnomex.activity.BaseActivity;
import com.evnomex.activity.BlacklistManageActivity;
import com.evnomex.game.AppState;
import com.evnomex.game.SoundManager;
import com.evnomex_8849.hszg.R;

/**
 * The city's system page: the account and blacklist screens, the music switch that CityScreen
 * reads from the "musicswitch" preference, and the logout.
 */
public class MoreActivity extends BaseActivity implements View.OnClickListener {
	private SharedPreferences music;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without a checked session the page closes before any view is set.
		if (!AppState.ready) {
			finish();
			return;
		}
		setContentView(R.layout.layout_more);
		music = getSharedPreferences("musicswitch", 0);
		// The close button has no branch of its own in onClick; it falls to the final else, which
		// finishes the page.
		for (int id : new int[] { R.id.btn_close, R.id.btn_account, R.id.btn_blacklist, R.id.btn_music, R.id.btn_logout }) {
			findViewById(id).setOnClickListener(this);
		}
		showMusic();
	}

	private void showMusic() {
		((Button) findViewById(R.id.btn_music)).setText(
				music.getBoolean("musicswitch", true) ? R.string.more_music_on : R.string.more_music_off);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_account) {
			startActivity(new Intent(this, AccountManageActivity.class));
		} else if (id == R.id.btn_blacklist) {
			startActivity(new Intent(this, BlacklistManageActivity.class));
		} else if (id == R.id.btn_music) {
			// An absent value counts as on, so the first press turns music off; commit saves it
			// before SoundManager and the label are updated.
			boolean on = !music.getBoolean("musicswitch", true);
			music.edit().putBoolean("musicswitch", on).commit();
			SoundManager.getInstance().setMusicEnabled(on);
			showMusic();
		} else if (id == R.id.btn_logout) {
			// This page finishes first, then logout closes the game socket and brings back the
			// login form.
			finish();
			platformLogin.logout();
		} else {
			finish();
		}
	}
}
