package com.evnomex.device;

/**
 * The device's properties as DeviceCollector.collect found them.
 */
public class DeviceProperties {
	public static String model = "";
	public static String manufacturer = "";
	public static String carrier = "";
	public static String cpuInfo = "";
	public static String memoryInfo = "";
}
