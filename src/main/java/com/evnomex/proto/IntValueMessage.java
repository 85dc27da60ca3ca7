/*
 * Immutable protobuf message with an optional header message (field 1) and an optional int32 value
 * (field 2). Presence is tracked in bitField0. getSerializedSize and writeTo check the same bits
 * in the same field order, so the byte count and the bytes written always match. The size is
 * computed once and cached, and writeTo fills that cache before any output. Instances come from a
 * builder, from parseFrom, or from the shared default instance that the static block sets up with
 * no bits set.
 */
package com.evnomex.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Message;

import java.io.IOException;

public final class IntValueMessage extends GeneratedMessage implements IntValueMessageOrBuilder {

    /**
     * Shared empty message: its bitField0 stays 0, so hasHeader and hasValue both return false on
     * it.
     */
    private static final IntValueMessage defaultInstance;

    IntValueMessage(IntValueMessageBuilder paramIntValueMessageBuilder) {
        super(paramIntValueMessageBuilder);
    }

    private IntValueMessage(boolean paramBoolean) {
    }

    public static IntValueMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static IntValueMessageBuilder newBuilder(
            IntValueMessage paramIntValueMessage) {
        // Starts a new builder and copies every field of the given message into it; toBuilder
        // relies on this.
        return newBuilder().mergeFrom(paramIntValueMessage);
    }

    public static final Descriptor getDescriptor() {
        return BattleStateProto.internal_static_pb_IntValueMessage_descriptor;
    }

    public static IntValueMessageBuilder newBuilder() {
        return IntValueMessageBuilder.create();
    }

    /**
     * Gives the default instance its field values; only the static block calls it.
     */
    private void initFields() {
        this.header = MessageBuilderFactory.getDefaultInstance();
        this.value = 0;
    }

    /**
     * Presence bits: 0x1 for header and 0x2 for value. The getters return the stored field whether
     * or not its bit is set.
     */
    int bitField0;
    // -1 means not yet computed
    private byte memoizedIsInitialized = -1;
    /**
     * Holds the result of getSerializedSize, or -1 before the first call. It is never reset, so
     * the fields must not change once the size has been computed.
     */
    private int memoizedSerializedSize = -1;
    MessageBuilderFactory header;
    int value;

    public IntValueMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public boolean hasHeader() {
        return (0x1 & this.bitField0) == 1;
    }

    public MessageBuilderFactory getHeader() {
        return this.header;
    }

    public boolean hasValue() {
        return (0x2 & this.bitField0) == 2;
    }

    public int getValue() {
        return this.value;
    }

    public int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1)
            return i;
        i = 0;
        if ((0x1 & this.bitField0) == 1)
            i = 0 + CodedOutputStream.computeMessageSize(1, this.header);
        // A value of 1 adds 2 bytes: one tag byte for field 2 and one varint byte. A negative
        // int32 is sign-extended to a 10-byte varint, so it adds 11.
        if ((0x2 & this.bitField0) == 2)
            i = i + CodedOutputStream.computeInt32Size(2, this.value);
        i += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = i;
        return i;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return BattleStateProto.internal_static_pb_IntValueMessage_fieldAccessorTable;
    }

    /**
     * The message has no required fields, so this always returns true. The answer is stored in
     * memoizedIsInitialized after the first call.
     */
    public final boolean isInitialized() {
        boolean bool = true;
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            if (b == 1)
                return bool;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return bool;
    }

    public IntValueMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    public IntValueMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    /**
     * The parent argument is not passed on; the builder is made with its no-argument constructor.
     */
    protected Message.Builder newBuilderForType(
            GeneratedMessage.BuilderParent paramBuilderParent) {
        return new IntValueMessageBuilder();
    }

    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public void writeTo(CodedOutputStream paramCodedOutputStream)
            throws IOException {
        // Called only to fill the size cache before writing; the returned size is discarded here.
        getSerializedSize();
        if ((0x1 & this.bitField0) == 1)
            paramCodedOutputStream.writeMessage(1, this.header);
        if ((0x2 & this.bitField0) == 2)
            paramCodedOutputStream.writeInt32(2, this.value);
        getUnknownFields().writeTo(paramCodedOutputStream);
    }

    static {
        defaultInstance = new IntValueMessage(true);
        defaultInstance.initFields();
    }

    // Accessors that the reflective FieldAccessorTable and the callers need.
    public static IntValueMessage parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        // Each call starts a fresh builder, so parses share no state. buildParsed turns the merged
        // builder into the message.
        return IntValueMessageBuilder.create().mergeFrom(data).buildParsed();
    }
    public static IntValueMessage parseFrom(java.io.InputStream input) throws java.io.IOException {
        return IntValueMessageBuilder.create().mergeFrom(input).buildParsed();
    }
}
