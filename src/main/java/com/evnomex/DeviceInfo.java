package com.evnomex;

import android.os.Build;

/**
 * What the client reports about the device and the account it runs (DeviceHolder sends it).
 */
public class DeviceInfo {
	public long accountId;
	public String accountName = "";
	/** The password as the login sends it (hashed), for the relogin (DeviceHolder.buildLoginRequest). */
	public String password = "";
	public int serverId;
	public String channel = "";
	public String imei = "";
	public String imsi = "";
	public String macAddress = "";
	public String osVersion = Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
	public String sdkVersion = Integer.toString(Build.VERSION.SDK_INT);
	public String networkType = "";
	public String deviceModel = "";
	public String resolution = "";
	public String manufacturer = "";
	public String carrier = "";
	public String cpuInfo = "";
	public String memoryInfo = "";

	public DeviceInfo(DeviceHolder holder) {
	}
}
