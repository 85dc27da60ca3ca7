/*
 * Immutable protobuf message with an optional header message (field 1) and an optional int64
 * number (field 2). Presence bits in bitField0 decide which fields getSerializedSize counts and
 * writeTo emits, and both methods use the same order. The computed size is kept in a cache that is
 * never reset, and writeTo fills it first. The static block builds a shared default instance that
 * has no bits set, and parseFrom builds fresh messages through LongValueMessageBuilder.
 */
package com.evnomex.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Message;

import java.io.IOException;

public final class LongValueMessage extends GeneratedMessage implements LongValueMessageOrBuilder {

    /**
     * Shared default instance: bitField0 is 0, so neither field reports as present.
     */
    private static final LongValueMessage defaultInstance;

    LongValueMessage(LongValueMessageBuilder paramLongValueMessageBuilder) {
        super(paramLongValueMessageBuilder);
    }

    private LongValueMessage(boolean paramBoolean) {
    }

    public static LongValueMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static LongValueMessageBuilder newBuilder(
            LongValueMessage paramLongValueMessage) {
        // Returns a new builder already holding all of the given message's fields; toBuilder calls
        // this.
        return newBuilder().mergeFrom(paramLongValueMessage);
    }

    public static final Descriptor getDescriptor() {
        return BattleStateProto.internal_static_pb_LongValueMessage_descriptor;
    }

    public static LongValueMessageBuilder newBuilder() {
        return LongValueMessageBuilder.create();
    }

    /**
     * Gives the default instance its field values; only the static block calls it.
     */
    private void initFields() {
        this.header = MessageBuilderFactory.getDefaultInstance();
        this.number = 0L;
    }

    /**
     * Presence bits: 0x1 for header and 0x2 for number. getNumber returns the stored value even
     * when its bit is clear.
     */
    int bitField0;
    // -1 means not yet computed
    private byte memoizedIsInitialized = -1;
    /**
     * Holds the cached byte size, or -1 until the first getSerializedSize call. Because it is
     * never recomputed, the fields must be fixed by then.
     */
    private int memoizedSerializedSize = -1;
    MessageBuilderFactory header;
    long number;

    public LongValueMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public boolean hasHeader() {
        return (0x1 & this.bitField0) == 1;
    }

    public MessageBuilderFactory getHeader() {
        return this.header;
    }

    public boolean hasNumber() {
        return (0x2 & this.bitField0) == 2;
    }

    public long getNumber() {
        return this.number;
    }

    public int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1)
            return i;
        i = 0;
        if ((0x1 & this.bitField0) == 1)
            i += CodedOutputStream.computeMessageSize(1, this.header);
        // Example: number 300 adds 3 bytes (one tag byte and a 2-byte varint). A negative number
        // always needs a 10-byte varint, 11 bytes with its tag.
        if ((0x2 & this.bitField0) == 2)
            i += CodedOutputStream.computeInt64Size(2, this.number);
        i += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = i;
        return i;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return BattleStateProto.internal_static_pb_LongValueMessage_fieldAccessorTable;
    }

    /**
     * There are no required fields, so the check always succeeds and caches 1.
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

    public LongValueMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    public LongValueMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    /**
     * The parent argument is not used; a plain LongValueMessageBuilder is created.
     */
    protected Message.Builder newBuilderForType(
            GeneratedMessage.BuilderParent paramBuilderParent) {
        return new LongValueMessageBuilder();
    }

    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public void writeTo(CodedOutputStream paramCodedOutputStream)
            throws IOException {
        // Fills the size cache ahead of the write; the returned size is discarded.
        getSerializedSize();
        if ((0x1 & this.bitField0) == 1)
            paramCodedOutputStream.writeMessage(1, this.header);
        if ((0x2 & this.bitField0) == 2)
            paramCodedOutputStream.writeInt64(2, this.number);
        getUnknownFields().writeTo(paramCodedOutputStream);
    }

    static {
        defaultInstance = new LongValueMessage(true);
        defaultInstance.initFields();
    }

    // Accessors that the reflective FieldAccessorTable and the callers need.
    public static LongValueMessage parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        // A new builder is made for every call, so concurrent parses do not share builder state.
        return LongValueMessageBuilder.create().mergeFrom(data).buildParsed();
    }
    public static LongValueMessage parseFrom(java.io.InputStream input) throws java.io.IOException {
        return LongValueMessageBuilder.create().mergeFrom(input).buildParsed();
    }
}
