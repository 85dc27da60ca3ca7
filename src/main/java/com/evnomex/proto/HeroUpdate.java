/*
 * Carries an update message made of an optional head (field 1) and an optional HeroInfo (field 2),
 * marked by bits 0x1 and 0x2 of bitField0. Instances come through ActorReqBuilder, either from a
 * builder or by parsing bytes or a stream. getSerializedSize caches the encoded length, and
 * writeTo emits the present fields in field order, followed by unknown fields. Unlike HeroReply,
 * the hero here travels as field 2.
 */
package com.evnomex.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Message;

import java.io.IOException;

public final class HeroUpdate extends GeneratedMessage implements HeroUpdateOrBuilder {
    /**
     * Bit 0x1 marks head and 0x2 marks hero.
     */
    int bitField0;
    private byte memoizedIsInitialized;
    /**
     * After initFields this is HeroInfo's shared default instance, so getHero does not return null
     * on an unset default message.
     */
    HeroInfo hero;
    private static final HeroUpdate defaultInstance;
    MessageBuilderFactory head;
    /**
     * -1 until the first size computation, then reused by every later call.
     */
    private int memoizedSerializedSize;
    
    static {
        (defaultInstance = new HeroUpdate(true)).initFields();
    }
    
    HeroUpdate(final ActorReqBuilder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }
    
    /**
     * Used only for the default instance; initFields must follow, or head and hero stay null.
     */
    private HeroUpdate(final boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }
    
    public static HeroUpdate getDefaultInstance() {
        return HeroUpdate.defaultInstance;
    }
    
    /**
     * Merges the prototype into an empty builder, which is how toBuilder copies the message.
     */
    public static ActorReqBuilder newBuilderFrom(final HeroUpdate prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    
    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoPlayer.heroUpdateDescriptor;
    }
    
    public static ActorReqBuilder newBuilder() {
        return ActorReqBuilder.create();
    }
    
    private void initFields() {
        this.head = MessageBuilderFactory.getDefaultInstance();
        this.hero = HeroInfo.getDefaultInstance();
    }
    
    protected ActorReqBuilder createBuilder(final GeneratedMessage.BuilderParent parent) {
        return new ActorReqBuilder();
    }
    
    @Override
    public HeroUpdate getDefaultInstanceForType() {
        return HeroUpdate.defaultInstance;
    }
    
    public boolean hasHead() {
        return (this.bitField0 & 0x1) == 0x1;
    }
    
    public MessageBuilderFactory getHead() {
        return this.head;
    }
    
    public boolean hasHero() {
        return (this.bitField0 & 0x2) == 0x2;
    }
    
    public HeroInfo getHero() {
        return this.hero;
    }
    
    /**
     * Example: with both fields present, a head encoding of 3 bytes and a hero encoding of 10, the
     * total is (1 tag + 1 length + 3) + (1 + 1 + 10) = 17 before unknown fields.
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
            size += CodedOutputStream.computeMessageSize(2, this.hero);
        }
        size += this.getUnknownFields().getSerializedSize();
        return this.memoizedSerializedSize = size;
    }
    
    @Override
    public ActorReqBuilder newBuilderForType() {
        return newBuilder();
    }
    
    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoPlayer.heroUpdateFieldAccessorTable;
    }
    
    @Override
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        // No field is required, so the check always records and returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    @Override
    public ActorReqBuilder toBuilder() {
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
        // Caches this size and the nested sizes first, so the length prefixes written by
        // writeMessage reuse them.
        this.getSerializedSize();
        if ((this.bitField0 & 0x1) == 0x1) {
            output.writeMessage(1, this.head);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            output.writeMessage(2, this.hero);
        }
        this.getUnknownFields().writeTo(output);
    }

    // Accessors that the reflective FieldAccessorTable and the callers need.
    public static HeroUpdate parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        // Parses a byte array through a fresh builder; malformed input surfaces as
        // InvalidProtocolBufferException.
        return ActorReqBuilder.create().mergeFrom(data).buildParsed();
    }
    /**
     * Reads one message from the stream through a fresh builder; read or format errors surface as
     * IOException.
     */
    public static HeroUpdate parseFrom(java.io.InputStream input) throws java.io.IOException {
        return ActorReqBuilder.create().mergeFrom(input).buildParsed();
    }
}
