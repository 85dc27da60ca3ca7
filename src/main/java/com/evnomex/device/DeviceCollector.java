/*
 * Fills the static strings of DeviceProperties from Build, the telephony and activity services and
 * the Runtime. Until collect has run they stay "".
 */
package com.evnomex.device;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Reads the device's model, maker, network operator, processor and memory into DeviceProperties.
 */
public class DeviceCollector {
	/**
	 * A missing telephony service sets carrier to "". A missing activity service leaves memoryInfo
	 * as it was.
	 */
	public static void collect(Context context) {
		DeviceProperties.model = text(Build.MODEL);
		DeviceProperties.manufacturer = text(Build.MANUFACTURER);
		TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		DeviceProperties.carrier = phone == null ? "" : text(phone.getNetworkOperatorName());
		String abi = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
		// An ABI of arm64-v8a on 8 cores gives "arm64-v8a x8".
		DeviceProperties.cpuInfo = abi + " x" + Runtime.getRuntime().availableProcessors();
		ActivityManager activities = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (activities != null) {
			ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
			activities.getMemoryInfo(memory);
			// totalMem is in bytes and the long division drops the remainder, so 3,221,225,472
			// bytes gives "3072MB".
			DeviceProperties.memoryInfo = (memory.totalMem / (1024 * 1024)) + "MB";
		}
	}

	/**
	 * Turns null into "", so collect never stores null from Build or the operator name.
	 */
	private static String text(String value) {
		return value == null ? "" : value;
	}
}
