/*
 * Protocol message for a version check reply with fifteen fields at indexes 0 to 14: cmd, an error
 * code, major and minor numbers, a run of URL and text strings, a compulsory flag, an appOrRes int
 * and a channel. VersionVerifyResponseBuilder writes those indexes and its buildPartial calls the
 * package-private constructor here; parseFrom merges input into a fresh builder and calls
 * buildParsed. Both classes return LoginProto.versionInfoFieldAccessorTable.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message VersionVerifyResponse: a compact message (see CompactMessage) over the descriptor of VersionInfo in LoginProto. */
public final class VersionVerifyResponse extends CompactMessage {
    /**
     * Shared empty instance built once by the private constructor.
     */
    private static final VersionVerifyResponse DEFAULT_INSTANCE = new VersionVerifyResponse();

    private VersionVerifyResponse() {
    }

    /**
     * Reached only from VersionVerifyResponseBuilder.buildPartial within this package.
     */
    VersionVerifyResponse(VersionVerifyResponseBuilder builder) {
        super(builder);
    }

    public static VersionVerifyResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    public VersionVerifyResponse getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return LoginProto.versionInfoFieldAccessorTable; }
    public static VersionVerifyResponseBuilder newBuilder() { return new VersionVerifyResponseBuilder(); }
    public static VersionVerifyResponseBuilder newBuilder(VersionVerifyResponse prototype) { return newBuilder().mergeFrom(prototype); }
    public VersionVerifyResponseBuilder newBuilderForType() { return newBuilder(); }
    public VersionVerifyResponseBuilder toBuilder() { return newBuilder(this); }
    /**
     * Both parse overloads use a new builder, mergeFrom and buildParsed; the stream form declares
     * the wider IOException.
     */
    public static VersionVerifyResponse parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static VersionVerifyResponse parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * errCode at index 1 passes ResultCode.OK as its default argument.
     */
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    /**
     * majorVer and minorVer are separate ints at indexes 2 and 3, each with default argument 0.
     */
    public int getMajorVer() { return g(2, 0); }
    public boolean hasMajorVer() { return h(2); }
    public int getMinorVer() { return g(3, 0); }
    public boolean hasMinorVer() { return h(3); }
    /**
     * The string fields at indexes 4, 5 and 8 to 14 all pass an empty string as default argument.
     */
    public String getPkgUrl() { return g(4, ""); }
    public boolean hasPkgUrl() { return h(4); }
    public String getPlatformDesc() { return g(5, ""); }
    public boolean hasPlatformDesc() { return h(5); }
    /**
     * isCompulsive is the only boolean, index 6, default argument false.
     */
    public boolean getIsCompulsive() { return g(6, false); }
    public boolean hasIsCompulsive() { return h(6); }
    /**
     * appOrRes is an int at index 7 with default argument 0.
     */
    public int getAppOrRes() { return g(7, 0); }
    public boolean hasAppOrRes() { return h(7); }
    public String getHelpUrl() { return g(8, ""); }
    public boolean hasHelpUrl() { return h(8); }
    public String getActivityUrl() { return g(9, ""); }
    public boolean hasActivityUrl() { return h(9); }
    public String getRechargeNotifyUrl() { return g(10, ""); }
    public boolean hasRechargeNotifyUrl() { return h(10); }
    public String getTempCredentialUrl() { return g(11, ""); }
    public boolean hasTempCredentialUrl() { return h(11); }
    public String getTokenCredentialUrl() { return g(12, ""); }
    public boolean hasTokenCredentialUrl() { return h(12); }
    public String getAppUrl() { return g(13, ""); }
    public boolean hasAppUrl() { return h(13); }
    public String getChannel() { return g(14, ""); }
    public boolean hasChannel() { return h(14); }
    /**
     * getHeader returns getCmd's value, index 0.
     */
    public MessageBuilderFactory getHeader() { return getCmd(); }
    /**
     * getStatus and getErrorCode below both return getErrCode's value, index 1; these three
     * aliases exist only on the message, and the builder has no setters under these names.
     */
    public ResultCode getStatus() { return getErrCode(); }
    public ResultCode getErrorCode() { return getErrCode(); }
}
