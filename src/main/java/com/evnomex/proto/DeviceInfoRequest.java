/*
 * DeviceInfoRequest carries seventeen slots at indexes 0 to 16. These are an account id, an
 * account name, a server id, and fourteen device and client descriptors that are all strings with
 * an empty-string fallback. Each getter passes its slot index and fallback to g, and each
 * has-method passes the same index to h. Instances come from DeviceInfoRequestBuilder through
 * newBuilder, toBuilder or the parseFrom overloads. parseFrom merges wire input into an empty
 * builder and finishes with buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message DeviceInfoRequest: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class DeviceInfoRequest extends CompactMessage {
    /**
     * Shared instance made by the private constructor; both default-instance methods return it.
     */
    private static final DeviceInfoRequest DEFAULT_INSTANCE = new DeviceInfoRequest();

    private DeviceInfoRequest() {
    }

    DeviceInfoRequest(DeviceInfoRequestBuilder builder) {
        super(builder);
    }

    public static DeviceInfoRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    public DeviceInfoRequest getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_DeviceInfoRequest_fieldAccessorTable; }
    public static DeviceInfoRequestBuilder newBuilder() { return new DeviceInfoRequestBuilder(); }
    public static DeviceInfoRequestBuilder newBuilder(DeviceInfoRequest prototype) { return newBuilder().mergeFrom(prototype); }
    public DeviceInfoRequestBuilder newBuilderForType() { return newBuilder(); }
    public DeviceInfoRequestBuilder toBuilder() { return newBuilder(this); }
    public static DeviceInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static DeviceInfoRequest parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    /**
     * AccountId is a long slot with fallback 0L and ServerId an int slot with fallback 0; every
     * other slot is a string.
     */
    public long getAccountId() { return g(0, 0L); }
    public boolean hasAccountId() { return h(0); }
    public String getAccountName() { return g(1, ""); }
    public boolean hasAccountName() { return h(1); }
    public int getServerId() { return g(2, 0); }
    public boolean hasServerId() { return h(2); }
    /**
     * From index 3 through 16, every slot is a string with the empty string as its fallback.
     */
    public String getChannel() { return g(3, ""); }
    public boolean hasChannel() { return h(3); }
    public String getImei() { return g(4, ""); }
    public boolean hasImei() { return h(4); }
    public String getImsi() { return g(5, ""); }
    public boolean hasImsi() { return h(5); }
    public String getMacAddress() { return g(6, ""); }
    public boolean hasMacAddress() { return h(6); }
    public String getOsVersion() { return g(7, ""); }
    public boolean hasOsVersion() { return h(7); }
    public String getSdkVersion() { return g(8, ""); }
    public boolean hasSdkVersion() { return h(8); }
    public String getNetworkType() { return g(9, ""); }
    public boolean hasNetworkType() { return h(9); }
    public String getDeviceModel() { return g(10, ""); }
    public boolean hasDeviceModel() { return h(10); }
    public String getResolution() { return g(11, ""); }
    public boolean hasResolution() { return h(11); }
    public String getManufacturer() { return g(12, ""); }
    public boolean hasManufacturer() { return h(12); }
    public String getCarrier() { return g(13, ""); }
    public boolean hasCarrier() { return h(13); }
    public String getCpuInfo() { return g(14, ""); }
    public boolean hasCpuInfo() { return h(14); }
    public String getMemoryInfo() { return g(15, ""); }
    public boolean hasMemoryInfo() { return h(15); }
    public String getClientCode() { return g(16, ""); }
    public boolean hasClientCode() { return h(16); }
}
