/*
 * Collects the seventeen fields of a DeviceInfoRequest and turns them into that message through
 * buildPartial, which passes the builder itself to the DeviceInfoRequest constructor. Every field
 * has the same four methods (get, has, set and clear), and all four call the helpers inherited
 * from CompactBuilder with the same integer: 0 for the account id, up to 16 for the client code.
 * Field reflection comes from the accessor table in BattleStateProto rather than ProtoPlayer,
 * which the other builders in this package use. Setters and clears return the builder, so calls
 * chain.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of DeviceInfoRequest (see CompactBuilder). */
public final class DeviceInfoRequestBuilder extends CompactBuilder<DeviceInfoRequest, DeviceInfoRequestBuilder> {
    /**
     * The table must describe the same message that getDefaultInstanceForType and buildPartial
     * produce, since protobuf's FieldAccessorTable is how reflection reaches each field by its
     * descriptor.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_DeviceInfoRequest_fieldAccessorTable; }
    public DeviceInfoRequest getDefaultInstanceForType() { return DeviceInfoRequest.getDefaultInstance(); }
    /**
     * Hands this builder to the DeviceInfoRequest constructor; this method runs no check on which
     * fields were set.
     */
    public DeviceInfoRequest buildPartial() { return new DeviceInfoRequest(this); }

    /**
     * Index 0 here must match index 0 in hasAccountId, setAccountId and clearAccountId; a mismatch
     * would make these four methods act on different fields.
     */
    public long getAccountId() { return g(0, 0L); }
    public boolean hasAccountId() { return h(0); }
    public DeviceInfoRequestBuilder setAccountId(long value) { return s(0, value); }
    public DeviceInfoRequestBuilder clearAccountId() { return c(0); }
    public String getAccountName() { return g(1, ""); }
    public boolean hasAccountName() { return h(1); }
    public DeviceInfoRequestBuilder setAccountName(String value) { return s(1, value); }
    public DeviceInfoRequestBuilder clearAccountName() { return c(1); }
    /**
     * Server id at index 2 is the only int field and account id at index 0 the only long; every
     * other index up to 16 holds a String and its getter passes an empty-string literal.
     */
    public int getServerId() { return g(2, 0); }
    public boolean hasServerId() { return h(2); }
    public DeviceInfoRequestBuilder setServerId(int value) { return s(2, value); }
    public DeviceInfoRequestBuilder clearServerId() { return c(2); }
    public String getChannel() { return g(3, ""); }
    public boolean hasChannel() { return h(3); }
    public DeviceInfoRequestBuilder setChannel(String value) { return s(3, value); }
    public DeviceInfoRequestBuilder clearChannel() { return c(3); }
    /**
     * The indexes run from 0 to 16 in declaration order, with no gap or repeat, and each number
     * belongs to exactly one group of get, has, set and clear.
     */
    public String getImei() { return g(4, ""); }
    public boolean hasImei() { return h(4); }
    public DeviceInfoRequestBuilder setImei(String value) { return s(4, value); }
    public DeviceInfoRequestBuilder clearImei() { return c(4); }
    public String getImsi() { return g(5, ""); }
    public boolean hasImsi() { return h(5); }
    public DeviceInfoRequestBuilder setImsi(String value) { return s(5, value); }
    public DeviceInfoRequestBuilder clearImsi() { return c(5); }
    public String getMacAddress() { return g(6, ""); }
    public boolean hasMacAddress() { return h(6); }
    public DeviceInfoRequestBuilder setMacAddress(String value) { return s(6, value); }
    public DeviceInfoRequestBuilder clearMacAddress() { return c(6); }
    public String getOsVersion() { return g(7, ""); }
    public boolean hasOsVersion() { return h(7); }
    public DeviceInfoRequestBuilder setOsVersion(String value) { return s(7, value); }
    public DeviceInfoRequestBuilder clearOsVersion() { return c(7); }
    public String getSdkVersion() { return g(8, ""); }
    public boolean hasSdkVersion() { return h(8); }
    public DeviceInfoRequestBuilder setSdkVersion(String value) { return s(8, value); }
    public DeviceInfoRequestBuilder clearSdkVersion() { return c(8); }
    public String getNetworkType() { return g(9, ""); }
    public boolean hasNetworkType() { return h(9); }
    public DeviceInfoRequestBuilder setNetworkType(String value) { return s(9, value); }
    public DeviceInfoRequestBuilder clearNetworkType() { return c(9); }
    public String getDeviceModel() { return g(10, ""); }
    public boolean hasDeviceModel() { return h(10); }
    public DeviceInfoRequestBuilder setDeviceModel(String value) { return s(10, value); }
    public DeviceInfoRequestBuilder clearDeviceModel() { return c(10); }
    public String getResolution() { return g(11, ""); }
    public boolean hasResolution() { return h(11); }
    public DeviceInfoRequestBuilder setResolution(String value) { return s(11, value); }
    public DeviceInfoRequestBuilder clearResolution() { return c(11); }
    public String getManufacturer() { return g(12, ""); }
    public boolean hasManufacturer() { return h(12); }
    public DeviceInfoRequestBuilder setManufacturer(String value) { return s(12, value); }
    public DeviceInfoRequestBuilder clearManufacturer() { return c(12); }
    public String getCarrier() { return g(13, ""); }
    public boolean hasCarrier() { return h(13); }
    public DeviceInfoRequestBuilder setCarrier(String value) { return s(13, value); }
    public DeviceInfoRequestBuilder clearCarrier() { return c(13); }
    public String getCpuInfo() { return g(14, ""); }
    public boolean hasCpuInfo() { return h(14); }
    public DeviceInfoRequestBuilder setCpuInfo(String value) { return s(14, value); }
    public DeviceInfoRequestBuilder clearCpuInfo() { return c(14); }
    public String getMemoryInfo() { return g(15, ""); }
    public boolean hasMemoryInfo() { return h(15); }
    public DeviceInfoRequestBuilder setMemoryInfo(String value) { return s(15, value); }
    public DeviceInfoRequestBuilder clearMemoryInfo() { return c(15); }
    /**
     * Client code is the last field, at index 16.
     */
    public String getClientCode() { return g(16, ""); }
    public boolean hasClientCode() { return h(16); }
    public DeviceInfoRequestBuilder setClientCode(String value) { return s(16, value); }
    public DeviceInfoRequestBuilder clearClientCode() { return c(16); }
}
