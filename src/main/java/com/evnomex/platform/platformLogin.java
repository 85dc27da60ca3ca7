package com.evnomex.platform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.evnomex.DeviceHolder;
import com.evnomex.DeviceInfo;
import com.evnomex.activity.BaseActivity;
import com.evnomex.activity.MailActivity;
import com.evnomex.activity.RolesSelectActivity;
import com.evnomex.game.AppState;
import com.evnomex.game.ChatState;
import com.evnomex.game.GameManager;
import com.evnomex.gameguider.GameDramaGuider;
import com.evnomex.gameguider.GuideParam;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.network.ServerSettings;
import com.evnomex.proto.GameServer;
import com.evnomex.proto.HeroListReply;
import com.evnomex.proto.PlayerProfile;
import com.evnomex.proto.ResponseMessage;
import com.evnomex.util.HashUtil;
import com.evnomex_8849.hszg.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * The login: account name and password, LOGIN on the login socket, then the game socket of the
 * server that the reply names. After the check-id (sent by SocketResponseListener when the game
 * socket connects; an account's first login first plays the prologue, GameDramaGuider) it asks
 * for the account's actors and hands over to RolesSelectActivity, which
 * creates the actor or, when there is one, enters the world with it.
 * The instance stays for the whole session: other classes read it as the app's context.
 */
public class platformLogin extends BaseActivity implements MessageHandler {

	public static platformLogin instance = null;
	public static Activity activity = null;
	/** The sign-in channel (analytics). */
	public static String sMessage = "";

	/** True while the new-account prologue runs (from the check-id of a first login to the role reply). */
	public boolean loginInProgress = false;
	/** The prologue's battle report (the asset battle.data). */
	public PlayerProfile sessionInfo = null;
	/** The login reply's is_debut: the account's first login plays the prologue. */
	private boolean debut;

	EditText accountEdit;
	EditText passwordEdit;
	private String account;
	private String password;
	private int serverId;
	/** From the login button until the hand-over (or an error): only then the replies are ours. */
	private boolean busy = false;

	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			platformLogin.this.handleMessage(msg);
		}
	};

	public void postMessage(int what, int arg1, int arg2, Object obj) {
		handler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
	}

	/**
	 * Leaves the game server and shows the login form again (the screens above it close).
	 */
	public static void logout() {
		AppState.ready = AppState.inGame = false; // the city's timers, failing on the closed socket, start no relogin of their own
		ChatState.hasUnread = ChatState.unread = ChatState.hasNewJob = ChatState.peerUnread = MailActivity.isOpen = false;
		MessageSender.closeSocket("SOCKETID_GAMEWORLD");
		GameManager.getInstance().getTimerManager(); // reset() cancels its timers: the role screen's Back may come before the city made them
		GameManager.getInstance().reset(); // the account's state ends here: the next login starts from an empty one
		Intent intent = new Intent(instance, platformLogin.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		instance.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		activity = this;
		setContentView(R.layout.layout_login);
		accountEdit = (EditText) findViewById(R.id.edit_account);
		passwordEdit = (EditText) findViewById(R.id.edit_password);
		findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				login();
			}
		});
		MessageSender.addListener(this);
	}

	@Override
	protected void onDestroy() {
		MessageSender.removeListener(this);
		super.onDestroy();
	}

	void login() {
		account = accountEdit.getText().toString();
		password = passwordEdit.getText().toString();
		if (account.length() == 0 || password.length() == 0) {
			showToast(R.string.loginInputEmpty);
			return;
		}
		busy = true;
		showNetWaitDialog(getString(R.string.dataRequesting));
		MessageSender.sendToSocket("SOCKETID_LOGIN", ServerSettings.loginHost, ServerSettings.loginPort);
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (!busy) {
			return false;
		}
		switch (msg.what) {
		case 61440:
			if ("SOCKETID_LOGIN".equals(msg.obj) && msg.arg2 == 0) {
				String deviceCode = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
				MessageSender.sendLoginWithCredentials(account, HashUtil.hash(password), deviceCode == null ? "" : deviceCode);
			} else if (msg.arg2 != 0 && ("SOCKETID_LOGIN".equals(msg.obj) || "SOCKETID_GAMEWORLD".equals(msg.obj))) {
				return fail(checkSocketTimeout((String) msg.obj));
			}
			break;
		case 61449:
			if ("SOCKETID_LOGIN".equals(msg.obj) || "SOCKETID_GAMEWORLD".equals(msg.obj)) {
				return fail(checkSocketTimeout((String) msg.obj));
			}
			break;
		case 61441:
			if (msg.arg2 != 0 && (1 == msg.arg1 || 39 == msg.arg1)) {
				return fail(checkSendFailure());
			}
			break;
		case 61446:
			if (1 == msg.arg1 || 41 == msg.arg1 || 39 == msg.arg1) {
				return fail(checkNetTimeout());
			}
			break;
		case 61442:
			if (1 == msg.arg1) {
				return onLoginReply((ResponseMessage) msg.obj, msg.arg2);
			} else if (41 == msg.arg1) {
				if (msg.arg2 != 0) {
					return showError(msg.arg2);
				}
				// The session is checked: the screens may open from here on.
				AppState.ready = true;
				if (!debut || !playPrologue()) {
					MessageSender.sendGetActors(serverId);
				}
				return true;
			} else if (39 == msg.arg1) {
				return onActorsReply((HeroListReply) msg.obj, msg.arg2);
			}
			break;
		case 65545:
			// the prologue's guide ended (GuideDialog): on to the role screen as a plain login goes
			GameDramaGuider.instance.close();
			showNetWaitDialog(getString(R.string.dataRequesting));
			MessageSender.sendGetActors(serverId);
			return true;
		}
		return false;
	}

	/**
	 * A first login's prologue: the story screen opens the "GameDramaGuider" guide, whose battle is
	 * sessionInfo. False (a plain login) when battle.data can't be read.
	 */
	private boolean playPrologue() {
		try (InputStream in = getAssets().open("battle.data")) {
			sessionInfo = PlayerProfile.parseFrom(in);
		} catch (IOException e) {
			return false;
		}
		loginInProgress = true;
		dismissNetDialog();
		Intent intent = new Intent(this, GameDramaGuider.class);
		intent.putExtra("StartGuideParam", new GuideParam(0, 1));
		startActivity(intent);
		return true;
	}

	/**
	 * Keeps the user id and session key and connects the game socket to the reply's server.
	 */
	protected boolean onLoginReply(ResponseMessage reply, int result) {
		MessageSender.closeSocket("SOCKETID_LOGIN");
		if (reply == null || result != 0) {
			return showError(result);
		}
		ChatState.accountId = reply.getCode();
		debut = reply.getIsDebut();
		ChatState.loginToken = reply.getDetail();
		GameServer server = reply.getItemsList().get(0);
		serverId = server.getId();
		ChatState.sessionId = server.getIpv4();
		ChatState.sessionToken = server.getPort();
		// the account as the login sent it, for the relogin after a lost game connection
		DeviceInfo device = DeviceHolder.getInstance().getDeviceInfo();
		device.accountId = reply.getCode();
		device.accountName = account;
		device.password = HashUtil.hash(password);
		device.serverId = serverId;
		MessageSender.sendToSocket("SOCKETID_GAMEWORLD", ChatState.sessionId, ChatState.sessionToken);
		return true;
	}

	/**
	 * No actor: RolesSelectActivity creates one. One actor: RolesSelectActivity enters the world
	 * with it.
	 */
	protected boolean onActorsReply(HeroListReply reply, int result) {
		loginInProgress = false;
		if (reply == null || result != 0) {
			return showError(result);
		}
		busy = false;
		dismissNetDialog();
		Intent intent = new Intent(this, RolesSelectActivity.class);
		if (reply.getHeroesCount() > 0) {
			intent.putExtra("actor", reply.getHeroes(0).toByteArray());
		}
		startActivity(intent);
		return true;
	}

	private boolean showError(int result) {
		busy = false;
		dismissNetDialog();
		showErrorByCode(result);
		return true;
	}

	private boolean fail(boolean shown) {
		busy = false;
		return shown;
	}
}
