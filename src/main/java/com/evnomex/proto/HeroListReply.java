/*
 * Carries a reply made of an optional head message (field 1), an optional ResultCode (field 2) and
 * a repeated list of HeroInfo records (field 3). Instances come through ActorListRespBuilder,
 * either when a builder is built or when bytes or a stream are parsed. getSerializedSize and
 * writeTo test the same bits of bitField0 in the same order, and the size is cached after the
 * first call. Unset fields read as their defaults: the shared head default instance, ResultCode.OK
 * and an empty list.
 */
package com.evnomex.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class HeroListReply extends GeneratedMessage implements HeroListReplyOrBuilder {
    /**
     * Field 1, an embedded message; initFields sets it to MessageBuilderFactory's default
     * instance.
     */
    MessageBuilderFactory head;
    /**
     * Bit 0x1 marks head and 0x2 marks code; the repeated heroes field has no bit.
     */
    int bitField0;
    private static final HeroListReply defaultInstance;
    /**
     * -1 until getSerializedSize first runs, after which the value is reused.
     */
    private int memoizedSerializedSize;
    private byte memoizedIsInitialized;
    ResultCode code;
    /**
     * Repeated field 3; elements are written one by one, so an empty list writes nothing.
     */
    List<HeroInfo> heroes;
    
    static {
        (defaultInstance = new HeroListReply(true)).initFields();
    }
    
    HeroListReply(final ActorListRespBuilder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }
    
    /**
     * Used only for the default instance; initFields must follow, or head, code and heroes stay
     * null.
     */
    private HeroListReply(final boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }
    
    public static HeroListReply getDefaultInstance() {
        return HeroListReply.defaultInstance;
    }
    
    /**
     * Parses one message from the stream through a fresh builder.
     */
    public static HeroListReply parseFrom(final InputStream input) throws java.io.IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }
    
    /**
     * The index must be below getHeroesCount(), or List.get throws IndexOutOfBoundsException.
     */
    public HeroInfo getHeroes(final int index) {
        return this.heroes.get(index);
    }
    
    /**
     * Merges the prototype into an empty builder; toBuilder relies on this.
     */
    public static ActorListRespBuilder newBuilderFrom(final HeroListReply prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    
    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoPlayer.heroListReplyDescriptor;
    }
    
    public static ActorListRespBuilder newBuilder() {
        return ActorListRespBuilder.create();
    }
    
    /**
     * Without these defaults the getters would return null for a message whose fields were never
     * set.
     */
    private void initFields() {
        this.head = MessageBuilderFactory.getDefaultInstance();
        this.code = ResultCode.OK;
        this.heroes = Collections.emptyList();
    }
    
    protected ActorListRespBuilder createBuilder(final GeneratedMessage.BuilderParent parent) {
        return new ActorListRespBuilder();
    }
    
    @Override
    public HeroListReply getDefaultInstanceForType() {
        return HeroListReply.defaultInstance;
    }
    
    public boolean hasHead() {
        return (this.bitField0 & 0x1) == 0x1;
    }
    
    public MessageBuilderFactory getHead() {
        return this.head;
    }
    
    public boolean hasCode() {
        return (this.bitField0 & 0x2) == 0x2;
    }
    
    public ResultCode getCode() {
        return this.code;
    }
    
    /**
     * Example: with head unset, code set to a value whose number fits in one varint byte, and two
     * heroes of 5 encoded bytes each, code costs 2 bytes and each hero costs 1 tag + 1 length + 5,
     * giving 2 + 14 = 16 before unknown fields.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 0x1) == 0x1) {
            size += CodedOutputStream.computeMessageSize(1, this.head);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            size += CodedOutputStream.computeEnumSize(2, this.code.getNumber());
        }
        for (int i = 0; i < this.heroes.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(3, this.heroes.get(i));
        }
        size += this.getUnknownFields().getSerializedSize();
        return this.memoizedSerializedSize = size;
    }
    
    /**
     * Returns the stored list itself rather than a copy.
     */
    public List<HeroInfo> getHeroesList() {
        return this.heroes;
    }
    
    public int getHeroesCount() {
        return this.heroes.size();
    }
    
    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoPlayer.heroListReplyFieldAccessorTable;
    }
    
    @Override
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        // No field is required, so this always settles on true.
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    @Override
    public ActorListRespBuilder newBuilderForType() {
        return newBuilder();
    }
    
    @Override
    public ActorListRespBuilder toBuilder() {
        return newBuilderFrom(this);
    }
    
    @Override
    protected Message.Builder newBuilderForType(final GeneratedMessage.BuilderParent parent) {
        return this.createBuilder(parent);
    }
    
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }
    
    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        // Caches this size and each nested message's size first, so the length prefixes written
        // below reuse them.
        this.getSerializedSize();
        if ((this.bitField0 & 0x1) == 0x1) {
            output.writeMessage(1, this.head);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            output.writeEnum(2, this.code.getNumber());
        }
        for (int i = 0; i < this.heroes.size(); ++i) {
            output.writeMessage(3, this.heroes.get(i));
        }
        this.getUnknownFields().writeTo(output);
    }

    // Accessors that the reflective FieldAccessorTable and the callers need.
    public ResultCode getResult() { return getCode(); }
    /**
     * Another name for getCode, as is getResult just above.
     */
    public ResultCode getErrorCode() { return getCode(); }
    /**
     * Same index bounds as getHeroes.
     */
    public HeroInfo getHero(int index) { return getHeroes(index); }
    public int getCount() { return getHeroesCount(); }
    /**
     * Parses a byte array through a fresh builder; malformed input surfaces as
     * InvalidProtocolBufferException.
     */
    public static HeroListReply parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return ActorListRespBuilder.create().mergeFrom(data).buildParsed();
    }
}
