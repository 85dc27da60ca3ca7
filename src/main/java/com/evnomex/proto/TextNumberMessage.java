/*
 * Immutable protobuf message with an optional header message (field 1), an optional int64 number
 * (field 2) and an optional text field (field 3). The text is held as an Object that is either a
 * String or its UTF-8 ByteString. getText decodes it and keeps the String, and getTextBytes
 * encodes it and keeps the bytes. getSerializedSize and writeTo read the byte form and test the
 * same presence bits in the same order, and writeTo sizes first. The builder type is
 * JoinUnionRequestBuilder, and the descriptor and accessor table are the JoinUnionRequest entries
 * in BattleStateProto.
 */
package com.evnomex.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.Message;

import java.io.IOException;

public final class TextNumberMessage extends GeneratedMessage
        implements TextNumberMessageOrBuilder {

    /**
     * Shared default instance: no presence bits are set, number is 0 and text is an empty String.
     */
    private static final TextNumberMessage defaultInstance;

    TextNumberMessage(JoinUnionRequestBuilder paramJoinUnionRequestBuilder) {
        super(paramJoinUnionRequestBuilder);
    }

    private TextNumberMessage(boolean paramBoolean) {
    }

    public static TextNumberMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static JoinUnionRequestBuilder newBuilder(
            TextNumberMessage paramJoinUnionRequest) {
        // Merges every field of the given message into a new builder; toBuilder uses this.
        return newBuilder().mergeFrom(paramJoinUnionRequest);
    }

    public static final Descriptor getDescriptor() {
        return BattleStateProto.internal_static_pb_JoinUnionRequest_descriptor;
    }

    public static JoinUnionRequestBuilder newBuilder() {
        return JoinUnionRequestBuilder.create();
    }

    // Caches the UTF-8 bytes in place of the String
    private ByteString getTextBytes() {
        Object localObject = this.text;
        if ((localObject instanceof String)) {
            ByteString localByteString = ByteString.copyFromUtf8((String) localObject);
            this.text = localByteString;
            return localByteString;
        }
        return (ByteString) localObject;
    }

    /**
     * Only the static block calls this, giving the default instance its values.
     */
    private void initFields() {
        this.header = MessageBuilderFactory.getDefaultInstance();
        this.number = 0L;
        this.text = "";
    }

    /**
     * Presence bits: 0x1 for header, 0x2 for number and 0x4 for text.
     */
    int bitField0;
    // -1 means not yet computed
    private byte memoizedIsInitialized = -1;
    /**
     * Holds the cached byte size, or -1 until computed. It is never reset, so the fields must be
     * final by the first call.
     */
    private int memoizedSerializedSize = -1;
    MessageBuilderFactory header;
    long number;
    /**
     * Holds either a String or a ByteString; readers pick the form with instanceof.
     */
    Object text;

    public TextNumberMessage getDefaultInstanceForType() {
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
        // Example: number 300 adds 3 bytes (one tag byte and two varint bytes). A negative number
        // adds 11.
        if ((0x2 & this.bitField0) == 2)
            i += CodedOutputStream.computeInt64Size(2, this.number);
        // Text "hello" adds 7 bytes: one tag byte, one length byte and five UTF-8 bytes. It also
        // leaves text stored as bytes.
        if ((0x4 & this.bitField0) == 4)
            i += CodedOutputStream.computeBytesSize(3, getTextBytes());
        i += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = i;
        return i;
    }

    public boolean hasText() {
        return (0x4 & this.bitField0) == 4;
    }

    public String getText() {
        Object localObject = this.text;
        if ((localObject instanceof String))
            return (String) localObject;
        ByteString localByteString = (ByteString) localObject;
        String str = localByteString.toStringUtf8();
        // Only valid UTF-8 is cached as a String. For invalid input, the decoded text is returned
        // while the original bytes are kept for serialization.
        if (Internal.isValidUtf8(localByteString))
            this.text = str;
        return str;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return BattleStateProto.internal_static_pb_JoinUnionRequest_fieldAccessorTable;
    }

    /**
     * With no required fields, this caches 1 on the first call and always returns true.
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

    public JoinUnionRequestBuilder newBuilderForType() {
        return newBuilder();
    }

    public JoinUnionRequestBuilder toBuilder() {
        return newBuilder(this);
    }

    /**
     * The parent is not passed on; the builder is created with no arguments.
     */
    protected Message.Builder newBuilderForType(
            GeneratedMessage.BuilderParent paramBuilderParent) {
        return new JoinUnionRequestBuilder();
    }

    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public void writeTo(CodedOutputStream paramCodedOutputStream)
            throws IOException {
        // Fills the size cache and converts a String text field to bytes, so the writes below
        // reuse the stored ByteString.
        getSerializedSize();
        if ((0x1 & this.bitField0) == 1)
            paramCodedOutputStream.writeMessage(1, this.header);
        if ((0x2 & this.bitField0) == 2)
            paramCodedOutputStream.writeInt64(2, this.number);
        if ((0x4 & this.bitField0) == 4)
            paramCodedOutputStream.writeBytes(3, getTextBytes());
        getUnknownFields().writeTo(paramCodedOutputStream);
    }

    static {
        defaultInstance = new TextNumberMessage(true);
        defaultInstance.initFields();
    }

    // Accessors that the reflective FieldAccessorTable and the callers need.
    public static TextNumberMessage parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        // Uses a new builder per call, so no parse sees another's partial state.
        return JoinUnionRequestBuilder.create().mergeFrom(data).buildParsed();
    }
    public static TextNumberMessage parseFrom(java.io.InputStream input) throws java.io.IOException {
        return JoinUnionRequestBuilder.create().mergeFrom(input).buildParsed();
    }
}
