/*
 * Collects the twenty values of a LoginInfo, each at a fixed index from 0 to 19. Every single
 * value has a getter, has-check, setter and clear method, and the Charge list at index 7 has get,
 * count, set, add and clear. Setters return this builder for chaining. buildPartial passes the
 * whole builder to the LoginInfo constructor. The two alias setters at the end forward to setUid
 * and setName, so they share those indices and add no fields of their own.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of LoginInfo (see CompactBuilder). */
public final class LoginInfoBuilder extends CompactBuilder<LoginInfo, LoginInfoBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return LoginProto.accountFieldAccessorTable; }
    public LoginInfo getDefaultInstanceForType() { return LoginInfo.getDefaultInstance(); }
    /**
     * Copies nothing itself; LoginInfo(this) receives the builder, so the indices below must equal
     * the ones LoginInfo reads.
     */
    public LoginInfo buildPartial() { return new LoginInfo(this); }

    public int getId() { return g(0, 0); }
    public boolean hasId() { return h(0); }
    /**
     * Index 0 carries the int id; getId passes 0 as the second argument.
     */
    public LoginInfoBuilder setId(int value) { return s(0, value); }
    public LoginInfoBuilder clearId() { return c(0); }
    public String getName() { return g(1, ""); }
    public boolean hasName() { return h(1); }
    public LoginInfoBuilder setName(String value) { return s(1, value); }
    public LoginInfoBuilder clearName() { return c(1); }
    public String getPassword() { return g(2, ""); }
    public boolean hasPassword() { return h(2); }
    public LoginInfoBuilder setPassword(String value) { return s(2, value); }
    public LoginInfoBuilder clearPassword() { return c(2); }
    public String getEmail() { return g(3, ""); }
    public boolean hasEmail() { return h(3); }
    public LoginInfoBuilder setEmail(String value) { return s(3, value); }
    public LoginInfoBuilder clearEmail() { return c(3); }
    public GameServer getFirstServer() { return g(4, GameServer.getDefaultInstance()); }
    public boolean hasFirstServer() { return h(4); }
    /**
     * Stores the GameServer at index 4; getFirstServer's second argument is GameServer's default
     * instance rather than null.
     */
    public LoginInfoBuilder setFirstServer(GameServer value) { return s(4, value); }
    public LoginInfoBuilder clearFirstServer() { return c(4); }
    public long getSignupTime() { return g(5, 0L); }
    public boolean hasSignupTime() { return h(5); }
    /**
     * Index 5 holds a long, so the literal 0L in getSignupTime keeps the second argument the same
     * type as the setter's value.
     */
    public LoginInfoBuilder setSignupTime(long value) { return s(5, value); }
    public LoginInfoBuilder clearSignupTime() { return c(5); }
    public String getIdCardNo() { return g(6, ""); }
    public boolean hasIdCardNo() { return h(6); }
    public LoginInfoBuilder setIdCardNo(String value) { return s(6, value); }
    public LoginInfoBuilder clearIdCardNo() { return c(6); }
    public List<Charge> getChargesList() { return l(7); }
    /**
     * List.get throws IndexOutOfBoundsException for an index below 0 or at least
     * getChargesCount().
     */
    public Charge getCharges(int index) { return getChargesList().get(index); }
    public int getChargesCount() { return l(7).size(); }
    /**
     * The three-argument a call targets an existing position from 0 to getChargesCount() - 1.
     * addCharges uses the two-argument form.
     */
    public LoginInfoBuilder setCharges(int index, Charge value) { return a(7, index, value); }
    public LoginInfoBuilder addCharges(Charge value) { return a(7, value); }
    /**
     * Clears the whole Charge list, not a single entry.
     */
    public LoginInfoBuilder clearCharges() { return c(7); }
    public String getPlatform() { return g(8, ""); }
    public boolean hasPlatform() { return h(8); }
    public LoginInfoBuilder setPlatform(String value) { return s(8, value); }
    public LoginInfoBuilder clearPlatform() { return c(8); }
    public String getUid() { return g(9, ""); }
    public boolean hasUid() { return h(9); }
    public LoginInfoBuilder setUid(String value) { return s(9, value); }
    public LoginInfoBuilder clearUid() { return c(9); }
    public String getAuthCode() { return g(10, ""); }
    public boolean hasAuthCode() { return h(10); }
    public LoginInfoBuilder setAuthCode(String value) { return s(10, value); }
    public LoginInfoBuilder clearAuthCode() { return c(10); }
    public String getChannel() { return g(11, ""); }
    public boolean hasChannel() { return h(11); }
    public LoginInfoBuilder setChannel(String value) { return s(11, value); }
    public LoginInfoBuilder clearChannel() { return c(11); }
    public String getPhoneNo() { return g(12, ""); }
    public boolean hasPhoneNo() { return h(12); }
    public LoginInfoBuilder setPhoneNo(String value) { return s(12, value); }
    public LoginInfoBuilder clearPhoneNo() { return c(12); }
    public String getPhoneModel() { return g(13, ""); }
    public boolean hasPhoneModel() { return h(13); }
    public LoginInfoBuilder setPhoneModel(String value) { return s(13, value); }
    public LoginInfoBuilder clearPhoneModel() { return c(13); }
    public String getPhoneResolution() { return g(14, ""); }
    public boolean hasPhoneResolution() { return h(14); }
    public LoginInfoBuilder setPhoneResolution(String value) { return s(14, value); }
    public LoginInfoBuilder clearPhoneResolution() { return c(14); }
    public String getPhoneOs() { return g(15, ""); }
    public boolean hasPhoneOs() { return h(15); }
    public LoginInfoBuilder setPhoneOs(String value) { return s(15, value); }
    public LoginInfoBuilder clearPhoneOs() { return c(15); }
    public String getPhoneManufacturer() { return g(16, ""); }
    public boolean hasPhoneManufacturer() { return h(16); }
    public LoginInfoBuilder setPhoneManufacturer(String value) { return s(16, value); }
    public LoginInfoBuilder clearPhoneManufacturer() { return c(16); }
    public String getPhoneImei() { return g(17, ""); }
    public boolean hasPhoneImei() { return h(17); }
    public LoginInfoBuilder setPhoneImei(String value) { return s(17, value); }
    public LoginInfoBuilder clearPhoneImei() { return c(17); }
    public String getPhoneMac() { return g(18, ""); }
    public boolean hasPhoneMac() { return h(18); }
    public LoginInfoBuilder setPhoneMac(String value) { return s(18, value); }
    public LoginInfoBuilder clearPhoneMac() { return c(18); }
    public String getClientVersion() { return g(19, ""); }
    public boolean hasClientVersion() { return h(19); }
    public LoginInfoBuilder setClientVersion(String value) { return s(19, value); }
    public LoginInfoBuilder clearClientVersion() { return c(19); }
    /**
     * Forwards to setUid, so it writes index 9. A later setUid or clearUid acts on the same value.
     */
    public LoginInfoBuilder setToken(String value) { return setUid(value); }
    /**
     * Forwards to setName and reaches s(1, value), so setUsername and setName target one value,
     * not two separate fields.
     */
    public LoginInfoBuilder setUsername(String value) { return setName(value); }
}
