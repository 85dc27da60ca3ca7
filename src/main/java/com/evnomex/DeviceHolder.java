/*
 * Keeps one process-wide DeviceInfo and turns it into the two protocol messages the client sends
 * about the device. getInstance creates the single holder lazily. initDeviceInfo must run with a
 * Context before getDeviceInfo returns anything but null. It fills the hardware fields once, and
 * later calls return the same object. buildRequest and buildLoginRequest copy the fields of
 * whichever DeviceInfo they are given, as those fields stand at call time.
 */
package com.evnomex;

import android.content.Context;
import android.util.Log;

import com.evnomex.device.DeviceCollector;
import com.evnomex.device.DeviceProperties;
import com.evnomex.game.ChatState;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.DeviceInfoRequest;
import com.evnomex.proto.DeviceInfoRequestBuilder;
import com.evnomex.proto.HeaderMessage;
import com.evnomex.proto.LoginInfo;
import com.evnomex.proto.LoginInfoBuilder;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;

public class DeviceHolder {
	
	public static DeviceHolder instance = null;
	/**
	 * Null until the first initDeviceInfo call; this class never replaces it after that.
	 */
	private  DeviceInfo deviceInfo = null;
	private MessageSender sender = null;
	
	public static DeviceHolder getInstance(){
		if(instance == null){
			instance = new DeviceHolder();
		}
		return instance;
	} 
	
	/**
	 * 初始化设备信息
	 */
	public DeviceInfo initDeviceInfo(Context context){
		
		// The guard makes collection run once, so a second call with another Context returns the
		// first result unchanged.
		if(deviceInfo == null){
			deviceInfo = new DeviceInfo(this);
			
			// Runs before the DeviceProperties fields are copied below, so the copies follow the
			// collection.
			DeviceCollector.collect(context);
			
			deviceInfo.deviceModel = DeviceProperties.model;
			// Each size is cast to int before concatenation, so a 1280.0 by 720.0 screen gives
			// "1280*720".
			deviceInfo.resolution = (int)ChatState.screenWidth+"*" + (int)ChatState.screenHeight;
			Log.i("guhu", "device resolution -----> error:"+deviceInfo.resolution);
			deviceInfo.manufacturer = DeviceProperties.manufacturer;
			deviceInfo.carrier = DeviceProperties.carrier;
			deviceInfo.cpuInfo = DeviceProperties.cpuInfo;
			deviceInfo.memoryInfo = DeviceProperties.memoryInfo;
		}
		return deviceInfo;
	}
	
	/**
	 * 生成设备信息协议请求
	 * @param deviceInfo
	 */
	public DeviceInfoRequest buildRequest(DeviceInfo deviceInfo){
			
		// Reads every field from the argument, not from the held deviceInfo. Only the six hardware
		// fields are filled by initDeviceInfo; the account, identity and network fields come from
		// wherever the object was otherwise set.
		DeviceInfoRequestBuilder reqBuilder = DeviceInfoRequest.newBuilder(); 
		
		reqBuilder.setAccountId(deviceInfo.accountId);
		reqBuilder.setAccountName(deviceInfo.accountName);
		reqBuilder.setServerId(deviceInfo.serverId);
		reqBuilder.setChannel(deviceInfo.channel);
		reqBuilder.setImei(deviceInfo.imei);
		reqBuilder.setImsi(deviceInfo.imsi);
		reqBuilder.setMacAddress(deviceInfo.macAddress);
		reqBuilder.setOsVersion(deviceInfo.osVersion);
		reqBuilder.setSdkVersion(deviceInfo.sdkVersion);
		reqBuilder.setNetworkType(deviceInfo.networkType);
		reqBuilder.setDeviceModel(deviceInfo.deviceModel);
		reqBuilder.setResolution(deviceInfo.resolution);
		reqBuilder.setManufacturer(deviceInfo.manufacturer);
		reqBuilder.setCarrier(deviceInfo.carrier);
		reqBuilder.setCpuInfo(deviceInfo.cpuInfo);
		reqBuilder.setMemoryInfo(deviceInfo.memoryInfo);
		
		// The client code is sent as its decimal string, e.g. 23 becomes "23". Unlike the other
		// fields, it comes from ChatState and not from the argument.
		reqBuilder.setClientCode(Integer.toString(ChatState.clientCode));
		
		return reqBuilder.build();
	}
	
	
	/**
	 * The relogin (SocketResponseListener.sendLoginSocket): the stored account's LOGIN request, with
	 * the device's data in the account's fields.
	 */
	public HeaderMessage buildLoginRequest(DeviceInfo deviceInfo) {
		MessageBuilder header = MessageBuilderFactory.newBuilder();
		header.setType(RequestType.LOGIN);
		LoginInfoBuilder account = LoginInfo.newBuilder();
		account.setUsername(deviceInfo.accountName);
		account.setPassword(deviceInfo.password);
		account.setChannel(deviceInfo.channel);
		account.setPhoneModel(deviceInfo.deviceModel);
		account.setPhoneResolution(deviceInfo.resolution);
		account.setPhoneOs(deviceInfo.osVersion);
		account.setPhoneManufacturer(deviceInfo.manufacturer);
		return HeaderMessage.newBuilder().setHeader(header).setPayload(account).build();
	}

	/**
	 * Returns null until initDeviceInfo has run.
	 */
	public DeviceInfo getDeviceInfo() {
		return deviceInfo;
	}
}
