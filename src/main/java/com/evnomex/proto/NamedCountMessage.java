/*
 * Immutable protobuf message with an optional header message (field 1), two optional text fields,
 * name (field 2) and description (field 3), and an optional int64 count (field 4). Each text field
 * is held as an Object that is either a String or its UTF-8 ByteString. getName and getDescription
 * decode and keep the String, while the private byte getters encode and keep the bytes. Sizing and
 * writing both use the byte form, and writeTo sizes first, so the encoding is done before output.
 * The builder type and the descriptor are the CreateUnionRequest entries, and getCityId and
 * hasCityId read the count field.
 */
package com.evnomex.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.Message;

import java.io.IOException;

public final class NamedCountMessage extends GeneratedMessage implements NamedCountMessageOrBuilder {

    /**
     * Shared default instance: every presence bit is clear, both texts are empty Strings and count
     * is 0.
     */
    private static final NamedCountMessage defaultInstance;

    NamedCountMessage(CreateUnionRequestBuilder paramCreateUnionRequestBuilder) {
        super(paramCreateUnionRequestBuilder);
    }

    private NamedCountMessage(boolean paramBoolean) {
    }

    public static NamedCountMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static CreateUnionRequestBuilder newBuilder(
            NamedCountMessage paramCreateUnionRequest) {
        // Copies every field of the given message into a new CreateUnionRequestBuilder; toBuilder
        // depends on this.
        return newBuilder().mergeFrom(paramCreateUnionRequest);
    }

    public static final Descriptor getDescriptor() {
        return BattleStateProto.internal_static_pb_CreateUnionRequest_descriptor;
    }

    public static CreateUnionRequestBuilder newBuilder() {
        return CreateUnionRequestBuilder.create();
    }

    // Caches the UTF-8 bytes in place of the String
    private ByteString getNameBytes() {
        Object localObject = this.name;
        if ((localObject instanceof String)) {
            ByteString localByteString = ByteString.copyFromUtf8((String) localObject);
            this.name = localByteString;
            return localByteString;
        }
        return (ByteString) localObject;
    }

    /**
     * Uses the same caching as getNameBytes, for description. The next getDescription call decodes
     * the bytes again, so switching between forms converts each time.
     */
    private ByteString getDescriptionBytes() {
        Object localObject = this.description;
        if ((localObject instanceof String)) {
            ByteString localByteString = ByteString.copyFromUtf8((String) localObject);
            this.description = localByteString;
            return localByteString;
        }
        return (ByteString) localObject;
    }

    /**
     * Called only from the static block, so only the default instance starts with String-typed
     * text fields from here.
     */
    private void initFields() {
        this.header = MessageBuilderFactory.getDefaultInstance();
        this.name = "";
        this.description = "";
        this.count = 0L;
    }

    /**
     * Presence bits: 0x1 for header, 0x2 for name, 0x4 for description and 0x8 for count.
     */
    int bitField0;
    long count;
    /**
     * Holds either a String or a ByteString; every reader checks which with instanceof before
     * casting.
     */
    Object description;
    // -1 means not yet computed
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    /**
     * Follows the same String-or-ByteString rule as description.
     */
    Object name;
    MessageBuilderFactory header;

    public NamedCountMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public boolean hasHeader() {
        return (0x1 & this.bitField0) == 1;
    }

    public MessageBuilderFactory getHeader() {
        return this.header;
    }

    public boolean hasName() {
        return (0x2 & this.bitField0) == 2;
    }

    public String getName() {
        Object localObject = this.name;
        if ((localObject instanceof String))
            return (String) localObject;
        ByteString localByteString = (ByteString) localObject;
        String str = localByteString.toStringUtf8();
        // Only valid UTF-8 replaces the stored bytes with the String. For invalid bytes, the
        // decoded text is returned but the original bytes are kept, so serialization writes them
        // back unchanged.
        if (Internal.isValidUtf8(localByteString))
            this.name = str;
        return str;
    }

    public int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1)
            return i;
        i = 0;
        if ((0x1 & this.bitField0) == 1)
            i += CodedOutputStream.computeMessageSize(1, this.header);
        // A name of "abc" adds 5 bytes: one tag byte, one length byte and three UTF-8 bytes. The
        // call also leaves name stored as bytes.
        if ((0x2 & this.bitField0) == 2)
            i += CodedOutputStream.computeBytesSize(2, getNameBytes());
        if ((0x4 & this.bitField0) == 4)
            i += CodedOutputStream.computeBytesSize(3, getDescriptionBytes());
        // A negative count is sign-extended to a 10-byte varint, 11 bytes with its tag.
        if ((0x8 & this.bitField0) == 8)
            i += CodedOutputStream.computeInt64Size(4, this.count);
        i += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = i;
        return i;
    }

    public boolean hasDescription() {
        return (0x4 & this.bitField0) == 4;
    }

    public String getDescription() {
        Object localObject = this.description;
        if ((localObject instanceof String))
            return (String) localObject;
        ByteString localByteString = (ByteString) localObject;
        String str = localByteString.toStringUtf8();
        // Follows the same rule as getName: invalid UTF-8 is decoded for the caller, but the
        // stored bytes are kept.
        if (Internal.isValidUtf8(localByteString))
            this.description = str;
        return str;
    }

    public boolean hasCount() {
        return (0x8 & this.bitField0) == 8;
    }

    public long getCount() {
        return this.count;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return BattleStateProto.internal_static_pb_CreateUnionRequest_fieldAccessorTable;
    }

    /**
     * No field is required, so the result is always true once 1 has been cached.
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

    public CreateUnionRequestBuilder newBuilderForType() {
        return newBuilder();
    }

    public CreateUnionRequestBuilder toBuilder() {
        return newBuilder(this);
    }

    /**
     * The parent is not passed on; the builder comes from the no-argument constructor.
     */
    protected Message.Builder newBuilderForType(
            GeneratedMessage.BuilderParent paramBuilderParent) {
        return new CreateUnionRequestBuilder();
    }

    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public void writeTo(CodedOutputStream paramCodedOutputStream)
            throws IOException {
        // Besides filling the size cache, this converts any String text fields to bytes, so the
        // writes below reuse the stored ByteStrings.
        getSerializedSize();
        if ((0x1 & this.bitField0) == 1)
            paramCodedOutputStream.writeMessage(1, this.header);
        if ((0x2 & this.bitField0) == 2)
            paramCodedOutputStream.writeBytes(2, getNameBytes());
        if ((0x4 & this.bitField0) == 4)
            paramCodedOutputStream.writeBytes(3, getDescriptionBytes());
        if ((0x8 & this.bitField0) == 8)
            paramCodedOutputStream.writeInt64(4, this.count);
        getUnknownFields().writeTo(paramCodedOutputStream);
    }

    static {
        defaultInstance = new NamedCountMessage(true);
        defaultInstance.initFields();
    }

    // Accessors that the reflective FieldAccessorTable and the callers need.
    public long getCityId() { return count; }
    /**
     * Tests the same 0x8 bit as hasCount, so the two always agree.
     */
    public boolean hasCityId() { return (bitField0 & 0x8) != 0; }
    public static NamedCountMessage parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        // Each call starts from a new builder, so parses share no state.
        return CreateUnionRequestBuilder.create().mergeFrom(data).buildParsed();
    }
    public static NamedCountMessage parseFrom(java.io.InputStream input) throws java.io.IOException {
        return CreateUnionRequestBuilder.create().mergeFrom(input).buildParsed();
    }
}
