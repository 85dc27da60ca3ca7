/*
 * Carries a reply made of an optional head message (field 1), an optional ResultCode (field 2) and
 * one optional HeroInfo (field 3), marked by bits 0x1, 0x2 and 0x4 of bitField0. Instances come
 * through ActorRespBuilder, either from a builder or by parsing bytes or a stream.
 * getSerializedSize computes and caches the encoded length, and writeTo emits the same present
 * fields in the same order, followed by any unknown fields.
 */
package com.evnomex.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;
import java.io.InputStream;

public final class HeroReply extends GeneratedMessage implements HeroReplyOrBuilder {
    /**
     * Field 2; encoded through getNumber, and initFields sets it to ResultCode.OK.
     */
    ResultCode code;
    MessageBuilderFactory head;
    /**
     * Presence bits: 0x1 head, 0x2 code, 0x4 hero.
     */
    int bitField0;
    /**
     * After initFields this points at HeroInfo's shared default instance, so an unset hero reads
     * as an empty record rather than null.
     */
    HeroInfo hero;
    private byte memoizedIsInitialized;
    private static final HeroReply defaultInstance;
    private int memoizedSerializedSize;
    
    static {
        (defaultInstance = new HeroReply(true)).initFields();
    }
    
    HeroReply(final ActorRespBuilder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }
    
    /**
     * Used only for the default instance; initFields must follow, or the three fields stay null.
     */
    private HeroReply(final boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }
    
    public static HeroReply getDefaultInstance() {
        return HeroReply.defaultInstance;
    }
    
    /**
     * Parses one message from the stream through a fresh builder.
     */
    public static HeroReply parseFrom(final InputStream input) throws java.io.IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }
    
    /**
     * Merges the prototype into an empty builder; toBuilder uses this to copy the message.
     */
    public static ActorRespBuilder newBuilderFrom(final HeroReply prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    
    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoPlayer.heroReplyDescriptor;
    }
    
    public static ActorRespBuilder newBuilder() {
        return ActorRespBuilder.create();
    }
    
    private void initFields() {
        this.head = MessageBuilderFactory.getDefaultInstance();
        this.code = ResultCode.OK;
        this.hero = HeroInfo.getDefaultInstance();
    }
    
    protected ActorRespBuilder createBuilder(final GeneratedMessage.BuilderParent parent) {
        return new ActorRespBuilder();
    }
    
    @Override
    public HeroReply getDefaultInstanceForType() {
        return HeroReply.defaultInstance;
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
     * Example: with head unset, code set to a value whose number fits in one varint byte, and a
     * hero whose encoding is 4 bytes, code costs 2 and the hero costs 1 tag + 1 length + 4 = 6, so
     * the total is 8 before unknown fields.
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
        if ((this.bitField0 & 0x4) == 0x4) {
            size += CodedOutputStream.computeMessageSize(3, this.hero);
        }
        size += this.getUnknownFields().getSerializedSize();
        return this.memoizedSerializedSize = size;
    }
    
    public boolean hasHero() {
        return (this.bitField0 & 0x4) == 0x4;
    }
    
    /**
     * Check hasHero to tell an absent hero from one that was sent empty, since both return a
     * record.
     */
    public HeroInfo getHero() {
        return this.hero;
    }
    
    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoPlayer.heroReplyFieldAccessorTable;
    }
    
    @Override
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        // No field is required, so every call returns true.
        return true;
    }
    
    @Override
    public ActorRespBuilder newBuilderForType() {
        return newBuilder();
    }
    
    @Override
    public ActorRespBuilder toBuilder() {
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
        // Computes and caches sizes first, so the nested length prefixes written below reuse the
        // cached values.
        this.getSerializedSize();
        if ((this.bitField0 & 0x1) == 0x1) {
            output.writeMessage(1, this.head);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            output.writeEnum(2, this.code.getNumber());
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            output.writeMessage(3, this.hero);
        }
        this.getUnknownFields().writeTo(output);
    }

    // Accessors that the reflective FieldAccessorTable and the callers need.
    public ResultCode getErrorCode() { return getCode(); }
    /**
     * Parses a byte array through a fresh builder; malformed input surfaces as
     * InvalidProtocolBufferException.
     */
    public static HeroReply parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return ActorRespBuilder.create().mergeFrom(data).buildParsed();
    }
}
