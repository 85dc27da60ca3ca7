/*
 * Read-only account record with twenty indexed values, 0 to 19: an int id at 0, a GameServer at 4,
 * a long signup time at 5, a repeated Charge list at 7 and strings at the remaining indices.
 * Instances come from LoginInfoBuilder or from parseFrom, and each parse starts from a new
 * builder. Each getter passes its index to g together with an empty string, zero or GameServer's
 * default instance as the second argument. The indices here must match those in LoginInfoBuilder
 * field for field.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message LoginInfo: a compact message (see CompactMessage) over the descriptor of Account in LoginProto. */
public final class LoginInfo extends CompactMessage {
    /**
     * Shared instance built with the private constructor; both default-instance methods return it.
     */
    private static final LoginInfo DEFAULT_INSTANCE = new LoginInfo();

    private LoginInfo() {
    }

    /**
     * Package-private, so only code in com.evnomex.proto can create instances from a builder.
     */
    LoginInfo(LoginInfoBuilder builder) {
        super(builder);
    }

    public static LoginInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public LoginInfo getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    /**
     * Reflective access goes through LoginProto's account table, so the twenty indices must line
     * up with that descriptor's field order.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() { return LoginProto.accountFieldAccessorTable; }
    public static LoginInfoBuilder newBuilder() { return new LoginInfoBuilder(); }
    public static LoginInfoBuilder newBuilder(LoginInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public LoginInfoBuilder newBuilderForType() { return newBuilder(); }
    public LoginInfoBuilder toBuilder() { return newBuilder(this); }
    /**
     * A fresh builder per call keeps parses independent; the byte-array form reports bad input as
     * InvalidProtocolBufferException.
     */
    public static LoginInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static LoginInfo parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public int getId() { return g(0, 0); }
    public boolean hasId() { return h(0); }
    public String getName() { return g(1, ""); }
    public boolean hasName() { return h(1); }
    public String getPassword() { return g(2, ""); }
    public boolean hasPassword() { return h(2); }
    public String getEmail() { return g(3, ""); }
    public boolean hasEmail() { return h(3); }
    /**
     * The second argument is GameServer's shared default instance, not null.
     */
    public GameServer getFirstServer() { return g(4, GameServer.getDefaultInstance()); }
    public boolean hasFirstServer() { return h(4); }
    public long getSignupTime() { return g(5, 0L); }
    public boolean hasSignupTime() { return h(5); }
    public String getIdCardNo() { return g(6, ""); }
    public boolean hasIdCardNo() { return h(6); }
    /**
     * The Charge list at index 7 is the only repeated value here and has no has-method;
     * getChargesCount is the size of this list.
     */
    public List<Charge> getChargesList() { return l(7); }
    /**
     * List.get throws IndexOutOfBoundsException when index is below 0 or at least
     * getChargesCount().
     */
    public Charge getCharges(int index) { return getChargesList().get(index); }
    public int getChargesCount() { return l(7).size(); }
    public String getPlatform() { return g(8, ""); }
    public boolean hasPlatform() { return h(8); }
    public String getUid() { return g(9, ""); }
    public boolean hasUid() { return h(9); }
    public String getAuthCode() { return g(10, ""); }
    public boolean hasAuthCode() { return h(10); }
    public String getChannel() { return g(11, ""); }
    public boolean hasChannel() { return h(11); }
    public String getPhoneNo() { return g(12, ""); }
    public boolean hasPhoneNo() { return h(12); }
    public String getPhoneModel() { return g(13, ""); }
    public boolean hasPhoneModel() { return h(13); }
    public String getPhoneResolution() { return g(14, ""); }
    public boolean hasPhoneResolution() { return h(14); }
    public String getPhoneOs() { return g(15, ""); }
    public boolean hasPhoneOs() { return h(15); }
    public String getPhoneManufacturer() { return g(16, ""); }
    public boolean hasPhoneManufacturer() { return h(16); }
    public String getPhoneImei() { return g(17, ""); }
    public boolean hasPhoneImei() { return h(17); }
    public String getPhoneMac() { return g(18, ""); }
    public boolean hasPhoneMac() { return h(18); }
    public String getClientVersion() { return g(19, ""); }
    public boolean hasClientVersion() { return h(19); }
}
