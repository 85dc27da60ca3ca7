/*
 * Holds an immutable protobuf message with an optional nested header (field 1) and an optional
 * 64-bit count (field 2), and writes it in the protocol buffer wire format. Builders fill the
 * package-private fields and the presence bits. Unset fields still return their defaults, so
 * readers check the has methods first. getSerializedSize computes the encoded length once and
 * caches it, and writeTo fills that cache before writing.
 */
package com.evnomex.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Message;

import java.io.IOException;

public final class CounterMessage extends GeneratedMessage implements
		CounterMessageOrBuilder {

	CounterMessage(CounterMessageBuilder builder) {
		super(builder);
	}

	private CounterMessage(boolean noInit) {
	}

	private static final CounterMessage defaultInstance;

	public static CounterMessage getDefaultInstance() {
		return defaultInstance;
	}

	/**
	 * Presence bits: 0x1 marks header as set and 0x2 marks count. A value of 3 serialises both
	 * fields, and 2 serialises only count.
	 */
	int bitField;
	MessageBuilderFactory header;
	long count;

	/**
	 * Copies the prototype's fields into a fresh builder through mergeFrom, giving an editable
	 * copy.
	 */
	public static CounterMessageBuilder newBuilder(CounterMessage prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return BattleStateProto.internal_static_pb_CounterMessage_descriptor;
	}

	public static CounterMessageBuilder newBuilder() {
		return CounterMessageBuilder.create();
	}

	private void initFields() {
		header = MessageBuilderFactory.getDefaultInstance();
		count = 0L;
	}

	/**
	 * The parent argument is ignored; each call returns a new, unattached builder.
	 */
	protected CounterMessageBuilder newBuilder(BuilderParent parent) {
		return new CounterMessageBuilder();
	}

	@Override
	public CounterMessage getDefaultInstanceForType() {
		return defaultInstance;
	}

	public boolean hasHeader() {
		return ((bitField & 0x00000001) == 0x00000001);
	}

	public MessageBuilderFactory getHeader() {
		return header;
	}

	public boolean hasCount() {
		return ((bitField & 0x00000002) == 0x00000002);
	}

	public long getCount() {
		return count;
	}

	@Override
	public int getSerializedSize() {
		// -1 means the size is not yet computed. Once it is set, the cached size is returned even
		// if fields change later, so fields must stay fixed after the first call.
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		size = 0;
		if (((bitField & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeMessageSize(1, header);
		}
		if (((bitField & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeInt64Size(2, count);
		}
		// Unknown fields kept from parsing are counted so they are written back along with the
		// known ones.
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	@Override
	public CounterMessageBuilder newBuilderForType() {
		return newBuilder();
	}

	@Override
	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return BattleStateProto.internal_static_pb_CounterMessage_fieldAccessorTable;
	}

	private byte memoizedIsInitialized = -1;

	/**
	 * No field is required, so the first call caches 1 and every call returns true.
	 */
	@Override
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;

		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public CounterMessageBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected Message.Builder newBuilderForType(BuilderParent parent) {
		Message.Builder builder = newBuilder(parent);
		return builder;
	}

	@Override
	protected Object writeReplace() throws java.io.ObjectStreamException {
		return super.writeReplace();
	}

	private int memoizedSerializedSize = -1;

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		// Called only to fill the size cache before writing; its result is discarded.
		getSerializedSize();
		if (((bitField & 0x00000001) == 0x00000001)) {
			output.writeMessage(1, header);
		}
		if (((bitField & 0x00000002) == 0x00000002)) {
			output.writeInt64(2, count);
		}
		getUnknownFields().writeTo(output);
	}

	static {
		// Built with the no-init constructor and then given defaults: the default header and a
		// count of 0, with no presence bits set.
		defaultInstance = new CounterMessage(true);
		defaultInstance.initFields();
	}


    // Accessors that the reflective FieldAccessorTable and the callers need.
    public long getMemberId() { return count; }
    /**
     * Like getMemberId just above, which reads count, this tests the count bit 0x2 and so always
     * agrees with hasCount.
     */
    public boolean hasMemberId() { return (bitField & 0x00000002) != 0; }
    /**
     * Parses through a new builder; malformed bytes surface as InvalidProtocolBufferException.
     */
    public static CounterMessage parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return CounterMessageBuilder.create().mergeFrom(data).buildParsed();
    }
    public static CounterMessage parseFrom(java.io.InputStream input) throws java.io.IOException {
        return CounterMessageBuilder.create().mergeFrom(input).buildParsed();
    }
}
