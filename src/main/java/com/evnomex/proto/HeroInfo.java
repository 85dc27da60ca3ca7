/*
 * Stores one protobuf record with 23 optional fields and a repeated list of TechInfo entries
 * (field 7); each optional field is marked present by its own bit of bitField0. Instances come
 * through PlayerInfoBuilder, which is reached by newBuilder, newBuilderFrom, toBuilder and
 * parseFrom and is passed to the package-private constructor. getSerializedSize and writeTo walk
 * the fields in the same field-number order under the same bit tests. The size is cached after its
 * first computation, so the two passes must see the same field values. The four text fields hold
 * either a String or its UTF-8 ByteString, and the getters and the encoder swap between the two
 * forms lazily.
 */
package com.evnomex.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.Message;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class HeroInfo extends GeneratedMessage implements HeroInfoOrBuilder {
    /**
     * Shared empty message built once in the static block; its bitField0 is never set, so every
     * has-method on it returns false.
     */
    private static final HeroInfo defaultInstance;
    /**
     * Presence bits for the 23 optional fields, running from 0x1 for field 1 up to 0x400000 for
     * field 26; the entries list has no bit. Field numbers 8 and 17 are never written, so from
     * field 9 on the bit position no longer follows the field number: field 9 (power) uses 0x40,
     * the seventh bit, and field 18 (stock) uses 0x4000.
     */
    int bitField0;
    int level;
    /**
     * Repeated field 7. Every element is encoded, so an empty list, not a presence bit, is what
     * keeps this field off the wire.
     */
    List<TechInfo> entries;
    /**
     * Encoded length, or -1 until getSerializedSize first runs; once stored it is never
     * recomputed, so fields must not change after the first size or write call.
     */
    private int memoizedSerializedSize;
    long timestamp;
    /**
     * Like description, label and remark, this holds either a String or a ByteString; the byte
     * helpers and the getters replace one form with the other and cache the result in this field.
     */
    Object name;
    int power;
    Object label;
    boolean enabled;
    int sortOrder;
    Object remark;
    long endTime;
    /**
     * Cached answer of isInitialized: -1 means not yet asked, 1 means true.
     */
    private byte memoizedIsInitialized;
    int attack;
    boolean locked;
    long startTime;
    int rank;
    long experience;
    int speed;
    long deadline;
    int stock;
    int cooldown;
    int defense;
    /**
     * Enum field 16, encoded through its getNumber value; initFields sets it to AA_INDEPENDENT.
     */
    AllianceRole state;
    int duration;
    Object description;
    int cost;
    
    static {
        (defaultInstance = new HeroInfo(true)).initFields();
    }
    
    /**
     * Both caches start at -1, so the first size or initialization query on a built message
     * computes them.
     */
    HeroInfo(final PlayerInfoBuilder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }
    
    /**
     * Bypasses the builder path for the default instance; initFields must run afterwards, as the
     * static block does, or the string, list and enum fields stay null.
     */
    private HeroInfo(final boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }
    
    public static PlayerInfoBuilder newBuilder() {
        return PlayerInfoBuilder.create();
    }
    
    public static HeroInfo getDefaultInstance() {
        return HeroInfo.defaultInstance;
    }
    
    /**
     * Starts from an empty builder and merges the prototype into it; toBuilder uses this to copy
     * the current message.
     */
    public static PlayerInfoBuilder newBuilderFrom(final HeroInfo prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    
    /**
     * Encodes a String name to UTF-8 once and stores the ByteString back, so the size pass and the
     * write pass reuse one byte array instead of encoding twice; for "é" the stored bytes are 2
     * long. A name that already holds a ByteString is returned as is.
     */
    private ByteString nameBytes() {
        final Object ref = this.name;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String)ref);
            this.name = b;
            return b;
        }
        return (ByteString)ref;
    }
    
    /**
     * Same one-time String to ByteString swap as nameBytes, applied to description for field 3.
     */
    private ByteString descriptionBytes() {
        final Object ref = this.description;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String)ref);
            this.description = b;
            return b;
        }
        return (ByteString)ref;
    }
    
    /**
     * Same caching swap, for label (field 13).
     */
    private ByteString labelBytes() {
        final Object ref = this.label;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String)ref);
            this.label = b;
            return b;
        }
        return (ByteString)ref;
    }
    
    /**
     * Same caching swap, for remark (field 15).
     */
    private ByteString remarkBytes() {
        final Object ref = this.remark;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String)ref);
            this.remark = b;
            return b;
        }
        return (ByteString)ref;
    }
    
    /**
     * Sets protobuf defaults: zero numbers, false flags, empty strings, an empty immutable list
     * and AA_INDEPENDENT. It touches no presence bit, so every has-method still reports false.
     */
    private void initFields() {
        this.timestamp = 0L;
        this.name = "";
        this.description = "";
        this.level = 0;
        this.rank = 0;
        this.experience = 0L;
        this.entries = Collections.emptyList();
        this.power = 0;
        this.attack = 0;
        this.defense = 0;
        this.speed = 0;
        this.label = "";
        this.locked = false;
        this.remark = "";
        this.state = AllianceRole.AA_INDEPENDENT;
        this.stock = 0;
        this.cost = 0;
        this.duration = 0;
        this.cooldown = 0;
        this.startTime = 0L;
        this.endTime = 0L;
        this.deadline = 0L;
        this.enabled = false;
        this.sortOrder = 0;
    }
    
    /**
     * The schema object is held by ProtoPlayer, which also supplies the field accessor table
     * returned further down.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoPlayer.anchorDescriptor;
    }
    
    /**
     * Each has-method tests one bit. A field explicitly set to its default still reports present
     * when its bit is on, and each getter returns the stored value whether or not the bit is set.
     */
    public boolean hasLocked() {
        return (this.bitField0 & 0x800) == 0x800;
    }
    
    public boolean isLocked() {
        return this.locked;
    }
    
    public boolean hasRemark() {
        return (this.bitField0 & 0x1000) == 0x1000;
    }
    
    /**
     * If the field holds bytes, they are decoded on every call until they prove to be valid UTF-8;
     * only then is the String cached. Invalid bytes therefore stay stored as bytes and are written
     * back unchanged, while callers see the lossy decoded text.
     */
    public String getRemark() {
        final Object ref = this.remark;
        if (ref instanceof String) {
            return (String)ref;
        }
        final ByteString bs = (ByteString)ref;
        final String s = bs.toStringUtf8();
        if (Internal.isValidUtf8(bs)) {
            this.remark = s;
        }
        return s;
    }
    
    public boolean hasState() {
        return (this.bitField0 & 0x2000) == 0x2000;
    }
    
    public AllianceRole getState() {
        return this.state;
    }
    
    public boolean hasStock() {
        return (this.bitField0 & 0x4000) == 0x4000;
    }
    
    public int getStock() {
        return this.stock;
    }
    
    public boolean hasCost() {
        return (this.bitField0 & 0x8000) == 0x8000;
    }
    
    public int getCost() {
        return this.cost;
    }
    
    public boolean hasDuration() {
        return (this.bitField0 & 0x10000) == 0x10000;
    }
    
    public int getDuration() {
        return this.duration;
    }
    
    public boolean hasCooldown() {
        return (this.bitField0 & 0x20000) == 0x20000;
    }
    
    public int getCooldown() {
        return this.cooldown;
    }
    
    public boolean hasStartTime() {
        return (this.bitField0 & 0x40000) == 0x40000;
    }
    
    public long getStartTime() {
        return this.startTime;
    }
    
    public boolean hasEndTime() {
        return (this.bitField0 & 0x80000) == 0x80000;
    }
    
    public long getEndTime() {
        return this.endTime;
    }
    
    public boolean hasDeadline() {
        return (this.bitField0 & 0x100000) == 0x100000;
    }
    
    public long getDeadline() {
        return this.deadline;
    }
    
    public boolean hasEnabled() {
        return (this.bitField0 & 0x200000) == 0x200000;
    }
    
    public boolean isEnabled() {
        return this.enabled;
    }
    
    public boolean hasSortOrder() {
        return (this.bitField0 & 0x400000) == 0x400000;
    }
    
    public int getSortOrder() {
        return this.sortOrder;
    }
    
    /**
     * Returns a new empty builder; toBuilder is the variant seeded from this message.
     */
    @Override
    public PlayerInfoBuilder newBuilderForType() {
        return newBuilder();
    }
    
    /**
     * The index must lie in 0 to getEntryCount()-1; outside that range List.get throws
     * IndexOutOfBoundsException, including on the empty default list.
     */
    public TechInfo getEntry(final int index) {
        return this.entries.get(index);
    }
    
    protected PlayerInfoBuilder createBuilder(final GeneratedMessage.BuilderParent parent) {
        return new PlayerInfoBuilder();
    }
    
    /**
     * Copies this message's fields into a new builder through newBuilderFrom.
     */
    @Override
    public PlayerInfoBuilder toBuilder() {
        return newBuilderFrom(this);
    }
    
    @Override
    public HeroInfo getDefaultInstanceForType() {
        return HeroInfo.defaultInstance;
    }
    
    public boolean hasTimestamp() {
        return (this.bitField0 & 0x1) == 0x1;
    }
    
    public long getTimestamp() {
        return this.timestamp;
    }
    
    public boolean hasName() {
        return (this.bitField0 & 0x2) == 0x2;
    }
    
    /**
     * Same lazy decode as getRemark: a byte value is turned into text on read and cached as a
     * String only when it is valid UTF-8.
     */
    public String getName() {
        final Object ref = this.name;
        if (ref instanceof String) {
            return (String)ref;
        }
        final ByteString bs = (ByteString)ref;
        final String s = bs.toStringUtf8();
        if (Internal.isValidUtf8(bs)) {
            this.name = s;
        }
        return s;
    }
    
    /**
     * Adds up the tag-plus-value size of each present field in field-number order, then each
     * entry's length-delimited size and the unknown fields, and caches the total. Example: with
     * only timestamp=1 and locked=true set and no unknown fields, field 1 costs 2 bytes (one tag
     * byte, one varint byte) and field 14 costs 2, so the result is 4.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 0x1) == 0x1) {
            size += CodedOutputStream.computeInt64Size(1, this.timestamp);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            // Calling nameBytes here also converts a String name into its cached ByteString, which
            // writeTo then reuses.
            size += CodedOutputStream.computeBytesSize(2, this.nameBytes());
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            size += CodedOutputStream.computeBytesSize(3, this.descriptionBytes());
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            size += CodedOutputStream.computeInt32Size(4, this.level);
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            size += CodedOutputStream.computeInt32Size(5, this.rank);
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            size += CodedOutputStream.computeInt64Size(6, this.experience);
        }
        // Each entry costs a one-byte tag, a varint length and the entry's own encoded size.
        for (int i = 0; i < this.entries.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(7, this.entries.get(i));
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            size += CodedOutputStream.computeInt32Size(9, this.power);
        }
        if ((this.bitField0 & 0x80) == 0x80) {
            size += CodedOutputStream.computeInt32Size(10, this.attack);
        }
        if ((this.bitField0 & 0x100) == 0x100) {
            size += CodedOutputStream.computeInt32Size(11, this.defense);
        }
        if ((this.bitField0 & 0x200) == 0x200) {
            size += CodedOutputStream.computeInt32Size(12, this.speed);
        }
        if ((this.bitField0 & 0x400) == 0x400) {
            size += CodedOutputStream.computeBytesSize(13, this.labelBytes());
        }
        if ((this.bitField0 & 0x800) == 0x800) {
            size += CodedOutputStream.computeBoolSize(14, this.locked);
        }
        if ((this.bitField0 & 0x1000) == 0x1000) {
            size += CodedOutputStream.computeBytesSize(15, this.remarkBytes());
        }
        // Field numbers of 16 and above need a two-byte tag (field 16 with varint wire type gives
        // tag value 128), so a present state costs at least 3 bytes.
        if ((this.bitField0 & 0x2000) == 0x2000) {
            size += CodedOutputStream.computeEnumSize(16, this.state.getNumber());
        }
        if ((this.bitField0 & 0x4000) == 0x4000) {
            size += CodedOutputStream.computeInt32Size(18, this.stock);
        }
        if ((this.bitField0 & 0x8000) == 0x8000) {
            size += CodedOutputStream.computeInt32Size(19, this.cost);
        }
        if ((this.bitField0 & 0x10000) == 0x10000) {
            size += CodedOutputStream.computeInt32Size(20, this.duration);
        }
        if ((this.bitField0 & 0x20000) == 0x20000) {
            size += CodedOutputStream.computeInt32Size(21, this.cooldown);
        }
        if ((this.bitField0 & 0x40000) == 0x40000) {
            size += CodedOutputStream.computeInt64Size(22, this.startTime);
        }
        if ((this.bitField0 & 0x80000) == 0x80000) {
            size += CodedOutputStream.computeInt64Size(23, this.endTime);
        }
        if ((this.bitField0 & 0x100000) == 0x100000) {
            size += CodedOutputStream.computeInt64Size(24, this.deadline);
        }
        if ((this.bitField0 & 0x200000) == 0x200000) {
            size += CodedOutputStream.computeBoolSize(25, this.enabled);
        }
        if ((this.bitField0 & 0x400000) == 0x400000) {
            size += CodedOutputStream.computeInt32Size(26, this.sortOrder);
        }
        // Unknown fields held by the message are counted too, so the total matches what writeTo
        // emits.
        size += this.getUnknownFields().getSerializedSize();
        // An encoded size is never negative, so a stored value can never be mistaken for the -1
        // not-computed marker.
        return this.memoizedSerializedSize = size;
    }
    
    /**
     * Tests the same bit 0x4 as hasDescription further down.
     */
    public boolean hasHeroDescription() {
        return (this.bitField0 & 0x4) == 0x4;
    }
    
    public String getDescription() {
        final Object ref = this.description;
        if (ref instanceof String) {
            return (String)ref;
        }
        final ByteString bs = (ByteString)ref;
        final String s = bs.toStringUtf8();
        if (Internal.isValidUtf8(bs)) {
            this.description = s;
        }
        return s;
    }
    
    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoPlayer.anchorFieldAccessorTable;
    }
    
    @Override
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        // No field is required, so the first call stores 1 and every call returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    public boolean hasLevel() {
        return (this.bitField0 & 0x8) == 0x8;
    }
    
    public int getLevel() {
        return this.level;
    }
    
    public boolean hasRank() {
        return (this.bitField0 & 0x10) == 0x10;
    }
    
    public int getRank() {
        return this.rank;
    }
    
    public boolean hasExperience() {
        return (this.bitField0 & 0x20) == 0x20;
    }
    
    /**
     * Runtime hook for builders created with a parent; it goes through createBuilder.
     */
    @Override
    protected Message.Builder newBuilderForType(final GeneratedMessage.BuilderParent parent) {
        return this.createBuilder(parent);
    }
    
    public long getExperience() {
        return this.experience;
    }
    
    public int getEntryCount() {
        return this.entries.size();
    }
    
    public boolean hasPower() {
        return (this.bitField0 & 0x40) == 0x40;
    }
    
    public int getPower() {
        return this.power;
    }
    
    public boolean hasAttack() {
        return (this.bitField0 & 0x80) == 0x80;
    }
    
    public int getAttack() {
        return this.attack;
    }
    
    public boolean hasDefense() {
        return (this.bitField0 & 0x100) == 0x100;
    }
    
    public int getDefense() {
        return this.defense;
    }
    
    public boolean hasSpeed() {
        return (this.bitField0 & 0x200) == 0x200;
    }
    
    /**
     * Java serialization goes through the superclass's replacement object, which carries the
     * message in its encoded protobuf form.
     */
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }
    
    /**
     * Emits fields in exactly the order and under the same bit tests as getSerializedSize, with
     * unknown fields last, so the byte count matches the cached size.
     */
    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        // Computing the size first caches it here and inside each entry, and converts the string
        // fields to ByteString, so the length prefixes from writeMessage and the writeBytes calls
        // below reuse the cached values.
        this.getSerializedSize();
        if ((this.bitField0 & 0x1) == 0x1) {
            output.writeInt64(1, this.timestamp);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            output.writeBytes(2, this.nameBytes());
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            output.writeBytes(3, this.descriptionBytes());
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            output.writeInt32(4, this.level);
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            output.writeInt32(5, this.rank);
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            output.writeInt64(6, this.experience);
        }
        // Entries are written in list order, each with its own field-7 tag.
        for (int i = 0; i < this.entries.size(); ++i) {
            output.writeMessage(7, this.entries.get(i));
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            output.writeInt32(9, this.power);
        }
        if ((this.bitField0 & 0x80) == 0x80) {
            output.writeInt32(10, this.attack);
        }
        if ((this.bitField0 & 0x100) == 0x100) {
            output.writeInt32(11, this.defense);
        }
        if ((this.bitField0 & 0x200) == 0x200) {
            output.writeInt32(12, this.speed);
        }
        if ((this.bitField0 & 0x400) == 0x400) {
            output.writeBytes(13, this.labelBytes());
        }
        if ((this.bitField0 & 0x800) == 0x800) {
            output.writeBool(14, this.locked);
        }
        if ((this.bitField0 & 0x1000) == 0x1000) {
            output.writeBytes(15, this.remarkBytes());
        }
        if ((this.bitField0 & 0x2000) == 0x2000) {
            output.writeEnum(16, this.state.getNumber());
        }
        if ((this.bitField0 & 0x4000) == 0x4000) {
            output.writeInt32(18, this.stock);
        }
        if ((this.bitField0 & 0x8000) == 0x8000) {
            output.writeInt32(19, this.cost);
        }
        if ((this.bitField0 & 0x10000) == 0x10000) {
            output.writeInt32(20, this.duration);
        }
        if ((this.bitField0 & 0x20000) == 0x20000) {
            output.writeInt32(21, this.cooldown);
        }
        if ((this.bitField0 & 0x40000) == 0x40000) {
            output.writeInt64(22, this.startTime);
        }
        if ((this.bitField0 & 0x80000) == 0x80000) {
            output.writeInt64(23, this.endTime);
        }
        if ((this.bitField0 & 0x100000) == 0x100000) {
            output.writeInt64(24, this.deadline);
        }
        if ((this.bitField0 & 0x200000) == 0x200000) {
            output.writeBool(25, this.enabled);
        }
        if ((this.bitField0 & 0x400000) == 0x400000) {
            output.writeInt32(26, this.sortOrder);
        }
        this.getUnknownFields().writeTo(output);
    }
    
    /**
     * Reads speed, the field whose bit 0x200 hasHeroLevel also tests.
     */
    public int getHeroLevel() {
        return this.speed;
    }
    
    public boolean hasLabel() {
        return (this.bitField0 & 0x400) == 0x400;
    }
    
    /**
     * Same lazy decode and conditional String caching as getName, applied to label.
     */
    public String getLabel() {
        final Object ref = this.label;
        if (ref instanceof String) {
            return (String)ref;
        }
        final ByteString bs = (ByteString)ref;
        final String s = bs.toStringUtf8();
        if (Internal.isValidUtf8(bs)) {
            this.label = s;
        }
        return s;
    }

    // Accessors that the reflective FieldAccessorTable and the callers need.
    public boolean hasDescription() { return (bitField0 & 0x4) != 0; }
    /**
     * Returns the stored list itself; when the field was never set, this is the immutable empty
     * list from initFields.
     */
    public java.util.List<TechInfo> getStudiedTechList() { return entries; }
    public TechInfo getStudiedTech(int index) { return entries.get(index); }
    public int getStudiedTechCount() { return entries.size(); }
    /**
     * Tests bit 0x200, the speed bit, which matches what getHeroLevel reads.
     */
    public boolean hasHeroLevel() { return (bitField0 & 0x200) != 0; }
    /**
     * Reads locked (field 14); hasIsOnline below checks its bit 0x800.
     */
    public boolean getIsOnline() { return locked; }
    public boolean hasIsOnline() { return (bitField0 & 0x800) != 0; }
    /**
     * Reads enabled (field 25); hasIsNewcomerGuideFinished below checks its bit 0x200000.
     */
    public boolean getIsNewcomerGuideFinished() { return enabled; }
    public boolean hasIsNewcomerGuideFinished() { return (bitField0 & 0x200000) != 0; }
    public long getId() { return getTimestamp(); }
    public long getExp() { return getExperience(); }
    public int getPortrait() { return getRank(); }
    public int getPeerage() { return getCooldown(); }
    public int getCityNum() { return getAttack(); }
    public long getBusyTime() { return getStartTime(); }
    public long getIntelligence() { return getTimestamp(); }
    public long getCommand() { return getTimestamp(); }
    public long getSpeed() { return getTimestamp(); }
    public long getCityId() { return getExperience(); }
    public AllianceRole getStatus() { return getState(); }
    public long getTroops() { return getTimestamp(); }
    /**
     * Parses through a fresh builder; malformed bytes surface as the declared
     * InvalidProtocolBufferException.
     */
    public static HeroInfo parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return PlayerInfoBuilder.create().mergeFrom(data).buildParsed();
    }
    /**
     * Reads the stream as one message through a fresh builder; read or format errors surface as
     * IOException.
     */
    public static HeroInfo parseFrom(java.io.InputStream input) throws java.io.IOException {
        return PlayerInfoBuilder.create().mergeFrom(input).buildParsed();
    }
}
