/*
 * Immutable protobuf message with an optional header message (field 1), an optional ResultCode
 * enum (field 2) and two repeated int64 lists, ids (field 3) and otherIds (field 4). Only the
 * header and result have presence bits. Both lists are always sized and written, each element with
 * its own tag, and an empty list adds nothing. getSerializedSize and writeTo visit the fields in
 * field-number order, and writeTo fills the size cache first so the two agree. Index-based getters
 * and getErrorCode give extra access to the same stored data.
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

public final class PairListMessage extends GeneratedMessage implements PairListMessageOrBuilder {

    /**
     * Shared empty instance with no bits set, empty lists and result OK.
     */
    private static final PairListMessage defaultInstance;

    PairListMessage(PairListMessageBuilder paramPairListMessageBuilder) {
        super(paramPairListMessageBuilder);
    }

    private PairListMessage(boolean paramBoolean) {
    }

    public static PairListMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static PairListMessage parseFrom(InputStream paramInputStream)
            throws java.io.IOException {
        // Reads the stream into a new builder, and buildParsed creates the message from it.
        return newBuilder().mergeFrom(paramInputStream).buildParsed();
    }

    public static PairListMessageBuilder newBuilder(PairListMessage paramPairListMessage) {
        return newBuilder().mergeFrom(paramPairListMessage);
    }

    public static final Descriptor getDescriptor() {
        return BattleStateProto.internal_static_pb_PairListMessage_descriptor;
    }

    public static PairListMessageBuilder newBuilder() {
        return PairListMessageBuilder.create();
    }

    /**
     * Called only from the static block. Both lists are immutable empty lists, so the default
     * instance's lists cannot be modified.
     */
    private void initFields() {
        this.header = MessageBuilderFactory.getDefaultInstance();
        this.result = ResultCode.OK;
        this.ids = Collections.emptyList();
        this.otherIds = Collections.emptyList();
    }

    /**
     * Presence bits: 0x1 for header and 0x2 for result. The lists are present exactly when they
     * are non-empty.
     */
    int bitField0;
    // -1 means not yet computed
    private byte memoizedIsInitialized = -1;
    /**
     * Holds the cached size, or -1 before the first computation. It is never cleared, so neither
     * list may change after getSerializedSize has run.
     */
    private int memoizedSerializedSize = -1;
    MessageBuilderFactory header;
    /**
     * Holds boxed values that are unboxed on every read, so no element may be null; the same
     * applies to otherIds.
     */
    List<Long> ids;
    List<Long> otherIds;
    ResultCode result;

    public PairListMessage getDefaultInstanceForType() {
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
            i += CodedOutputStream.computeMessageSize(1, this.header);
        if ((0x2 & this.bitField0) == 2)
            i += CodedOutputStream.computeEnumSize(2, this.result.getNumber());
        int j = 0;
        for (int k = 0; k < this.ids.size(); ++k)
            j += CodedOutputStream.computeInt64SizeNoTag(this.ids.get(k));
        // Field 3 is unpacked, so each id costs its varint plus one tag byte.
        i = i + j + 1 * getIdsList().size();
        j = 0;
        for (int k = 0; k < this.otherIds.size(); ++k)
            j += CodedOutputStream.computeInt64SizeNoTag(this.otherIds.get(k));
        // Example: ids [1] and otherIds [2, 3] cost 1 + 1 and 2 + 2 bytes, 6 bytes before the
        // header and result. A negative id needs 10 value bytes.
        i = i + j + 1 * getOtherIdsList().size() + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = i;
        return i;
    }

    public List<Long> getIdsList() {
        return this.ids;
    }

    public List<Long> getOtherIdsList() {
        return this.otherIds;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return BattleStateProto.internal_static_pb_PairListMessage_fieldAccessorTable;
    }

    /**
     * No required fields exist, so the first call stores 1 and every call returns true.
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

    public PairListMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    public PairListMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    /**
     * The parent argument is not used; a plain PairListMessageBuilder is returned.
     */
    protected Message.Builder newBuilderForType(
            GeneratedMessage.BuilderParent paramBuilderParent) {
        return new PairListMessageBuilder();
    }

    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public void writeTo(CodedOutputStream paramCodedOutputStream)
            throws IOException {
        // Fills the size cache before output; the returned size is not needed here.
        getSerializedSize();
        if ((0x1 & this.bitField0) == 1)
            paramCodedOutputStream.writeMessage(1, this.header);
        if ((0x2 & this.bitField0) == 2)
            paramCodedOutputStream.writeEnum(2, this.result.getNumber());
        // All ids are written before any otherIds, each with its own tag. This matches the sizing
        // order and the field numbers.
        for (int i = 0; i < this.ids.size(); ++i)
            paramCodedOutputStream.writeInt64(3, this.ids.get(i).longValue());
        for (int i = 0; i < this.otherIds.size(); ++i)
            paramCodedOutputStream.writeInt64(4, this.otherIds.get(i).longValue());
        getUnknownFields().writeTo(paramCodedOutputStream);
    }

    static {
        defaultInstance = new PairListMessage(true);
        defaultInstance.initFields();
    }

    // Accessors that the reflective FieldAccessorTable and the callers need.
    public long getIds(int index) { return ids.get(index); }
    public int getIdsCount() { return ids.size(); }
    public long getOtherIds(int index) { return otherIds.get(index); }
    public int getOtherIdsCount() { return otherIds.size(); }
    /**
     * Returns the same value as getResult; on the default instance that value is OK.
     */
    public ResultCode getErrorCode() { return getResult(); }
    /**
     * Parses a byte array through a fresh builder, just as the stream overload does.
     */
    public static PairListMessage parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return PairListMessageBuilder.create().mergeFrom(data).buildParsed();
    }
}
