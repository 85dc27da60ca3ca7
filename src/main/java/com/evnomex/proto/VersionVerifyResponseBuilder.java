/*
 * Builder for VersionVerifyResponse over fifteen fields at indexes 0 to 14, each with get, has,
 * set and clear, plus a second setCmd that takes a MessageBuilder. Every accessor here uses the
 * same index and default argument as the message getter of the same name, so adding or moving a
 * field means changing both classes and the LoginProto accessor table in step. buildPartial hands
 * the builder to the message's package-private constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of VersionVerifyResponse (see CompactBuilder). */
public final class VersionVerifyResponseBuilder extends CompactBuilder<VersionVerifyResponse, VersionVerifyResponseBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return LoginProto.versionInfoFieldAccessorTable; }
    public VersionVerifyResponse getDefaultInstanceForType() { return VersionVerifyResponse.getDefaultInstance(); }
    public VersionVerifyResponse buildPartial() { return new VersionVerifyResponse(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * setCmd has two overloads; both write index 0.
     */
    public VersionVerifyResponseBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public VersionVerifyResponseBuilder clearCmd() { return c(0); }
    /**
     * Builds the given MessageBuilder immediately and stores the result at index 0.
     */
    public VersionVerifyResponseBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    /**
     * Error code at index 1; its getter passes ResultCode.OK as default argument, the same as the
     * message.
     */
    public VersionVerifyResponseBuilder setErrCode(ResultCode value) { return s(1, value); }
    public VersionVerifyResponseBuilder clearErrCode() { return c(1); }
    public int getMajorVer() { return g(2, 0); }
    public boolean hasMajorVer() { return h(2); }
    /**
     * setMajorVer and setMinorVer write separate indexes, 2 and 3, so a version is set with two
     * calls.
     */
    public VersionVerifyResponseBuilder setMajorVer(int value) { return s(2, value); }
    public VersionVerifyResponseBuilder clearMajorVer() { return c(2); }
    public int getMinorVer() { return g(3, 0); }
    public boolean hasMinorVer() { return h(3); }
    public VersionVerifyResponseBuilder setMinorVer(int value) { return s(3, value); }
    public VersionVerifyResponseBuilder clearMinorVer() { return c(3); }
    public String getPkgUrl() { return g(4, ""); }
    public boolean hasPkgUrl() { return h(4); }
    /**
     * The nine string setters write indexes 4, 5 and 8 to 14; all their getters pass an empty
     * string as default argument.
     */
    public VersionVerifyResponseBuilder setPkgUrl(String value) { return s(4, value); }
    public VersionVerifyResponseBuilder clearPkgUrl() { return c(4); }
    public String getPlatformDesc() { return g(5, ""); }
    public boolean hasPlatformDesc() { return h(5); }
    public VersionVerifyResponseBuilder setPlatformDesc(String value) { return s(5, value); }
    public VersionVerifyResponseBuilder clearPlatformDesc() { return c(5); }
    public boolean getIsCompulsive() { return g(6, false); }
    public boolean hasIsCompulsive() { return h(6); }
    /**
     * isCompulsive at index 6 is the only boolean field, with default argument false.
     */
    public VersionVerifyResponseBuilder setIsCompulsive(boolean value) { return s(6, value); }
    public VersionVerifyResponseBuilder clearIsCompulsive() { return c(6); }
    public int getAppOrRes() { return g(7, 0); }
    public boolean hasAppOrRes() { return h(7); }
    /**
     * appOrRes is a plain int at index 7, default argument 0.
     */
    public VersionVerifyResponseBuilder setAppOrRes(int value) { return s(7, value); }
    public VersionVerifyResponseBuilder clearAppOrRes() { return c(7); }
    public String getHelpUrl() { return g(8, ""); }
    public boolean hasHelpUrl() { return h(8); }
    public VersionVerifyResponseBuilder setHelpUrl(String value) { return s(8, value); }
    public VersionVerifyResponseBuilder clearHelpUrl() { return c(8); }
    public String getActivityUrl() { return g(9, ""); }
    public boolean hasActivityUrl() { return h(9); }
    public VersionVerifyResponseBuilder setActivityUrl(String value) { return s(9, value); }
    public VersionVerifyResponseBuilder clearActivityUrl() { return c(9); }
    public String getRechargeNotifyUrl() { return g(10, ""); }
    public boolean hasRechargeNotifyUrl() { return h(10); }
    public VersionVerifyResponseBuilder setRechargeNotifyUrl(String value) { return s(10, value); }
    public VersionVerifyResponseBuilder clearRechargeNotifyUrl() { return c(10); }
    /**
     * The two credential URLs sit at adjacent indexes 11 and 12; both are strings, so a swapped
     * index would still compile.
     */
    public String getTempCredentialUrl() { return g(11, ""); }
    public boolean hasTempCredentialUrl() { return h(11); }
    public VersionVerifyResponseBuilder setTempCredentialUrl(String value) { return s(11, value); }
    public VersionVerifyResponseBuilder clearTempCredentialUrl() { return c(11); }
    public String getTokenCredentialUrl() { return g(12, ""); }
    public boolean hasTokenCredentialUrl() { return h(12); }
    public VersionVerifyResponseBuilder setTokenCredentialUrl(String value) { return s(12, value); }
    public VersionVerifyResponseBuilder clearTokenCredentialUrl() { return c(12); }
    public String getAppUrl() { return g(13, ""); }
    public boolean hasAppUrl() { return h(13); }
    public VersionVerifyResponseBuilder setAppUrl(String value) { return s(13, value); }
    public VersionVerifyResponseBuilder clearAppUrl() { return c(13); }
    /**
     * channel at index 14 is the highest index and the last field both here and in the message.
     */
    public String getChannel() { return g(14, ""); }
    public boolean hasChannel() { return h(14); }
    public VersionVerifyResponseBuilder setChannel(String value) { return s(14, value); }
    public VersionVerifyResponseBuilder clearChannel() { return c(14); }
}
