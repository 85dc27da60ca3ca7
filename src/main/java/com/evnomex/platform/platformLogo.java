package com.evnomex.platform;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;

import com.evnomex.DeviceHolder;
import com.evnomex.activity.BaseActivity;
import com.evnomex.data.ConfigManager;
import com.evnomex.game.ChatState;
import com.evnomex.game.ChatStorage;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.network.NetManager;
import com.evnomex.network.ResourceLoader;
import com.evnomex.network.ServerSettings;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.VersionVerifyResponse;
import com.evnomex_8849.hszg.R;

/**
 * The launcher (splash): sets up the shared state, checks the version on the version socket,
 * downloads and unpacks the resource pack (the download thread posts 8195 when it is unpacked)
 * and then opens the login.
 */
public class platformLogo extends BaseActivity implements MessageHandler {

	public static platformLogo instance = null;
	/** Set by ApnManager when it opened the system APN settings. */
	public static boolean apnSettingsOpened = false;
	/** Posted by ApnManager when no usable access point exists. */
	public static int apnUnavailable = 8197;

	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			onUiMessage(msg);
		}
	};

	/**
	 * May be called from any thread (the download thread posts 8195/8196): runs on the UI thread.
	 */
	public void sendMessage(int what, int arg1, int arg2, Object obj) {
		handler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.layout_logo);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		ChatState.context = getApplicationContext();
		ChatState.screenWidth = dm.widthPixels;
		ChatState.screenHeight = dm.heightPixels;
		// Battle images are drawn for an 800x480 screen and scaled down to fit, never up.
		ChatState.scale = Math.min(1.0f, Math.min(dm.widthPixels / 800.0f, dm.heightPixels / 480.0f));
		DeviceHolder.getInstance().initDeviceInfo(this);
		ServerSettings.load(this);

		// NetManager builds its dispatcher Handler on first use: this must be the main thread.
		NetManager.getInstance();
		MessageSender.registerListener();
		MessageSender.addListener(this);
		showNetWaitDialog(getString(R.string.dataRequesting));
		MessageSender.sendToSocket("SOCKETID_VERSION_VERIFY", ServerSettings.versionHost,
				ServerSettings.versionPort);
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 61440 && "SOCKETID_VERSION_VERIFY".equals(msg.obj)) {
			if (msg.arg2 == 0) {
				MessageBuilder hb = MessageBuilderFactory.newBuilder();
				hb.setCmd(RequestType.GET_VERSION_INFO);
				MessageSender.sendVersionVerify(VersionVerifyResponse.newBuilder().setCmd(hb).build());
			} else {
				checkSocketTimeout("SOCKETID_VERSION_VERIFY");
			}
			return true;
		} else if (msg.what == 61449 && "SOCKETID_VERSION_VERIFY".equals(msg.obj)) {
			return checkSocketTimeout("SOCKETID_VERSION_VERIFY");
		} else if (msg.what == 61446 && "SOCKETID_VERSION_VERIFY".equals(msg.obj)) {
			return checkNetTimeout();
		} else if (msg.what == 61442 && msg.arg1 == 90) {
			return onVersionReply((VersionVerifyResponse) msg.obj, msg.arg2);
		}
		return false;
	}

	/**
	 * The reply names where the resource pack lies; it is downloaded and unpacked next (8195).
	 */
	protected boolean onVersionReply(VersionVerifyResponse reply, int result) {
		MessageSender.closeSocket("SOCKETID_VERSION_VERIFY");
		if (reply == null || result != 0) {
			dismissNetDialog();
			showErrorByCode(result);
			return true;
		}
		ServerSettings.packUrl = reply.getPkgUrl();
		ResourceLoader loader = new ResourceLoader();
		NetManager.getInstance().startReceiver(loader);
		MessageSender.initChannels(12289);
		return true;
	}

	protected void onUiMessage(Message msg) {
		if (msg.what == 8195) {
			// The pack is unpacked into the cache folder: the tables are read from there.
			ConfigManager.configPath = ChatStorage.getCachePath() + "gmres";
			openLogin();
		} else if (msg.what == apnUnavailable) {
			dismissNetDialog();
			showOperationDialog(getString(R.string.apnUnavailable));
		}
	}

	private void openLogin() {
		dismissNetDialog();
		MessageSender.removeListener(this);
		startActivity(new Intent(this, platformLogin.class));
		finish();
	}
}
