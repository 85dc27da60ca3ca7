/*
 * Immutable protobuf message with an optional header message (field 1), an optional ResultCode
 * enum (field 2), an optional ExtraInfo message (field 3) and a repeated int64 id list (field 4).
 * The three single fields have presence bits in bitField0. The id list has no bit; it is always
 * sized and written, and an empty list adds no bytes. getSerializedSize and writeTo walk the
 * fields in the same order and must agree byte for byte, and writeTo fills the size cache first.
 * getTarget, getHead and getErrorCode are extra names for the header and result getters.
 */
package com.evnomex.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class ListResultMessage extends GeneratedMessage implements ListResultMessageOrBuilder {

    /**
     * Shared empty instance: every presence bit is clear, ids is an empty list and result is OK.
     */
    private static final ListResultMessage defaultInstance;

    ListResultMessage(ListResultMessageBuilder paramListResultMessageBuilder) {
        super(paramListResultMessageBuilder);
    }

    private ListResultMessage(boolean paramBoolean) {
    }

    public static ListResultMessage getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Reads the whole stream into a fresh builder, and buildParsed then produces the message, so
     * each parse is independent.
     */
    public static ListResultMessage parseFrom(InputStream paramInputStream)
            throws java.io.IOException {
        return newBuilder().mergeFrom(paramInputStream).buildParsed();
    }

    public static ListResultMessageBuilder newBuilder(ListResultMessage paramListResultMessage) {
        return newBuilder().mergeFrom(paramListResultMessage);
    }

    public static final Descriptor getDescriptor() {
        return BattleStateProto.internal_static_pb_ListResultMessage_descriptor;
    }

    public static ListResultMessageBuilder newBuilder() {
        return ListResultMessageBuilder.create();
    }

    /**
     * Called only from the static block. Collections.emptyList is immutable, so the default
     * instance's ids list cannot be added to.
     */
    private void initFields() {
        this.header = MessageBuilderFactory.getDefaultInstance();
        this.result = ResultCode.OK;
        this.info = ExtraInfo.getDefaultInstance();
        this.ids = Collections.emptyList();
    }

    /**
     * Presence bits: 0x1 for header, 0x2 for result and 0x4 for info. The length of ids is its
     * only presence marker.
     */
    int bitField0;
    // -1 means not yet computed
    private byte memoizedIsInitialized = -1;
    /**
     * Holds the result of getSerializedSize, or -1 before the first call. It is never cleared, so
     * the fields and the ids list must stay unchanged after the first call.
     */
    private int memoizedSerializedSize = -1;
    MessageBuilderFactory header;
    /**
     * Holds boxed values, and every read unboxes them, so each element must be non-null.
     */
    List<Long> ids;
    ExtraInfo info;
    ResultCode result;

    public ListResultMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public boolean hasHeader() {
        return (0x1 & this.bitField0) == 1;
    }

    public MessageBuilderFactory getHeader() {
        return this.header;
    }

    public boolean hasResult() {
        return (0x2 & this.bitField0) == 2;
    }

    public ResultCode getResult() {
        return this.result;
    }

    public int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1)
            return i;
        i = 0;
        if ((0x1 & this.bitField0) == 1)
            i = i + CodedOutputStream.computeMessageSize(1, this.header);
        if ((0x2 & this.bitField0) == 2)
            i += CodedOutputStream.computeEnumSize(2, this.result.getNumber());
        if ((0x4 & this.bitField0) == 4)
            i += CodedOutputStream.computeMessageSize(3, this.info);
        int j = 0;
        for (int k = 0; k < this.ids.size(); ++k)
            j += CodedOutputStream.computeInt64SizeNoTag(this.ids.get(k));
        // Each id is written unpacked with its own tag. The tag for field 4 with varint type fits
        // in one byte, which is why 1 is added per element. Example: ids [5, 300] give 1 + 2 value
        // bytes plus 2 tag bytes, 5 in all. A negative id takes 10 value bytes.
        i = i + j + 1 * getIdsList().size() + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = i;
        return i;
    }

    public boolean hasInfo() {
        return (0x4 & this.bitField0) == 4;
    }

    public ExtraInfo getInfo() {
        return this.info;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return BattleStateProto.internal_static_pb_ListResultMessage_fieldAccessorTable;
    }

    /**
     * No field is required, so the result is always true once it has been cached as 1.
     */
    public final boolean isInitialized() {
        boolean bool = true;
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            if (b == 1) {
                return bool;
            }
            return false;
        }
        this.memoizedIsInitialized = 1;
        return bool;
    }

    public List<Long> getIdsList() {
        return this.ids;
    }

    public int getIdsCount() {
        return this.ids.size();
    }

    /**
     * List.get throws IndexOutOfBoundsException for an index outside 0 to getIdsCount() - 1.
     */
    public long getIds(int paramInt) {
        return this.ids.get(paramInt).longValue();
    }

    public ListResultMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    public ListResultMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    /**
     * The parent is not passed on; the plain no-argument builder is returned.
     */
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent) {
        return new ListResultMessageBuilder();
    }

    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public void writeTo(CodedOutputStream paramCodedOutputStream)
            throws IOException {
        // Fills the size cache before writing; the value itself is not used.
        getSerializedSize();
        if ((0x1 & this.bitField0) == 1)
            paramCodedOutputStream.writeMessage(1, this.header);
        if ((0x2 & this.bitField0) == 2)
            paramCodedOutputStream.writeEnum(2, this.result.getNumber());
        if ((0x4 & this.bitField0) == 4)
            paramCodedOutputStream.writeMessage(3, this.info);
        // Writes one tag-and-value pair per id in list order, which matches the one tag byte per
        // element counted in getSerializedSize.
        for (int i = 0; i < this.ids.size(); ++i)
            paramCodedOutputStream.writeInt64(4, this.ids.get(i).longValue());
        getUnknownFields().writeTo(paramCodedOutputStream);
    }

    static {
        defaultInstance = new ListResultMessage(true);
        defaultInstance.initFields();
    }

    // Accessors that the reflective FieldAccessorTable and the callers need.
    public MessageBuilderFactory getTarget() { return getHeader(); }
    public MessageBuilderFactory getHead() { return getHeader(); }
    /**
     * Returns the same value as getResult; on the default instance that value is OK.
     */
    public ResultCode getErrorCode() { return getResult(); }
    /**
     * Byte-array counterpart of the stream parseFrom above; both start from a new builder.
     */
    public static ListResultMessage parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return ListResultMessageBuilder.create().mergeFrom(data).buildParsed();
    }
}
