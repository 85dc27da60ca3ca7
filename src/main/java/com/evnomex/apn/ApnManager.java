/*
 * Reads and sets the device's preferred mobile access point through the telephony carriers content
 * provider. getCurrentApn scans all carrier rows for a current one whose apn contains "net".
 * autoSwitchApn registers a connectivity receiver once and looks up that APN. Without write
 * permission it opens the system APN settings; with it, selectApn writes the APN's id back as
 * preferred. release unregisters the receiver.
 */
package com.evnomex.apn;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.evnomex.platform.platformLogo;

import java.util.List;

public class ApnManager {

	Context context;
	private String tag;
	private int currentApnId;

	protected List<BaseActivity> apnList;

	protected static Uri carriersUri = Uri
			.parse("content://telephony/carriers");
	protected static Uri preferApnUri = Uri
			.parse("content://telephony/carriers/preferapn");

	UiHandler receiver;

	public void release() {
		apnList = null;
		if (receiver != null) {
			// Only unregisters what autoSwitchApn registered, and the null reset turns a second
			// call into a no-op.
			context.unregisterReceiver(receiver);
			receiver = null;
		}

	}

	// 选择指定ID
	public boolean selectApn(int apnId) {
		boolean result = false;

		ContentResolver resolver = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("apn_id", apnId);
		try {
			// The write is confirmed by reading preferapn back with the same _id, giving true only
			// when at least one row returns. A null cursor or a SQLException gives false; only
			// SQLException is caught.
			resolver.update(preferApnUri, values, null, null);
			// 检测是否设置正确
			Cursor c = resolver.query(preferApnUri, new String[] { "name",
					"apn" }, "_id=" + apnId, null, null);
			if (null != c) {
				result = c.getCount() > 0;
				c.close();
			} else {
				result = false;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result;
	}

	// 得到当前的net类型APN
	public BaseActivity getCurrentApn() {
		BaseActivity ai = new BaseActivity();
		ContentResolver resolver = context.getContentResolver();
		Cursor c = resolver.query(carriersUri, null, null, null, null);
		// Every matching row overwrites ai, so with several matches the last in cursor order wins.
		// With no match, the freshly made object is returned as is.
		while (c != null && c.moveToNext()) {
			if (c.getString(c.getColumnIndex("current")) != null
					&& c.getString(c.getColumnIndex("apn")).indexOf("net") > -1) {
				Log.d(tag,
						c.getString(c.getColumnIndex("_id")) + "--->"
								+ c.getString(c.getColumnIndex("apn")) + "--->"
								+ c.getString(c.getColumnIndex("type"))
								+ "--->"
								+ c.getString(c.getColumnIndex("current"))
								+ "--->"
								+ c.getString(c.getColumnIndex("name")));
				ai.setId(c.getShort(c.getColumnIndex("_id")));
				ai.setApn(c.getString(c.getColumnIndex("apn")));
				ai.setType(c.getString(c.getColumnIndex("type")));
				ai.setName(c.getString(c.getColumnIndex("name")));
			}
		}
		if (c != null) {
			c.close();
		}
		return ai;
	}

	public BaseActivity getPreferredApn() {
		BaseActivity ai = null;
		BaseActivity found = new BaseActivity();
		ContentResolver resolver = context.getContentResolver();
		String id = "";
		String name = "";
		String apn = "";
		String type = "";
		Cursor c = resolver.query(preferApnUri, null, null, null, null);
		if (null != c) {
			// Only the last row's values survive the loop.
			while (c != null && c.moveToNext()) {
				id = c.getString(c.getColumnIndex("_id"));
				name = c.getString(c.getColumnIndex("name"));
				apn = c.getString(c.getColumnIndex("apn")).toLowerCase();
				type = c.getString(c.getColumnIndex("type")).toLowerCase();
			}
			c.close();

			try {
				// With no rows, id stays empty and the parse fails, so a toast asks for APN setup.
				// found is still returned, with an empty name, apn and type.
				currentApnId = Integer.valueOf(id);
			} catch (Exception e) {
				Toast.makeText(context, "请配置好APN列表！",
						Toast.LENGTH_LONG).show();
			}

			// The id goes to currentApnId and is not set on the returned object.
			found.setName(name);
			found.setApn(apn);
			found.setType(type);
			ai = found;
		}
		// Null only when the query returns no cursor.
		return ai;
	}

	/** 自动切换APN接入方式 */
	public void autoSwitchApn() {
		// Registered once per manager, until release clears it.
		if (receiver == null) {
			receiver = new UiHandler(this);
			IntentFilter filter = new IntentFilter(
					ConnectivityManager.CONNECTIVITY_ACTION);
			context.registerReceiver(receiver, filter);
		}
		int apnId = getCurrentApn().getId();

		// apn环境是否可用
		if (apnId > -1) {
			int permission = context
					.checkCallingOrSelfPermission("android.permission.WRITE_APN_SETTINGS");

			// checkCallingOrSelfPermission returns only GRANTED or DENIED, so exactly one branch
			// runs.
			if (permission == PackageManager.PERMISSION_DENIED) {
				// 没有写入权限则跳转到APN设置页面
				Intent intent = new Intent(Settings.ACTION_APN_SETTINGS);
				context.startActivity(intent);
				platformLogo.apnSettingsOpened = true;
			} else if (permission == PackageManager.PERMISSION_GRANTED) {
				// 有写入权限则改变ＡＰＮ
				selectApn(apnId);
			}
		} else {
			// Taken when getCurrentApn yields an id of -1 or below.
			platformLogo.instance.sendMessage(platformLogo.apnUnavailable, 0, 0, null);
		}
	}

}
