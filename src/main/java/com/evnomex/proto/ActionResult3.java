/*
 * Immutable protobuf message with an optional nested message (field 1), an optional enum result
 * code (field 2) and two repeated int64 lists (fields 3 and 4). Parsing and copying go through
 * AcceptListRespBuilder. Outside initFields the message only reads its fields. Presence bits in
 * bitField decide which optional fields writeTo and getSerializedSize emit. Both methods walk the
 * fields in the same order, so the memoized size matches the bytes written. The descriptor and the
 * reflective accessor table come from ProtoPlayer.
 */
package com.evnomex.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message.Builder;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.Collections;
import java.util.List;

public final class ActionResult3 extends
GeneratedMessage implements ActionResultOrBuilder {
	ActionResult3(AcceptListRespBuilder builder) {
		super(builder);
	}

	/**
	 * Used only for the shared default instance; fields stay null until the static block calls
	 * initFields.
	 */
	private ActionResult3(boolean noInit) {
	}

	private static final ActionResult3 defaultInstance;

	public static ActionResult3 getDefaultInstance() {
		return defaultInstance;
	}

	static {
		// initFields must follow construction, or the default instance would hand out null for
		// position, code and both lists.
		defaultInstance = new ActionResult3(true);
		defaultInstance.initFields();
	}

	/**
	 * Package-private, and within this class assigned only by initFields; the lists start as
	 * immutable empty lists.
	 */
	MessageBuilderFactory position;
	ResultCode code;
	List<Long> ids;
	List<Long> values;

	public static ActionResult3 parseFrom(final InputStream input)
	throws java.io.IOException {
		// Reads the stream to its end into a fresh builder; buildParsed on that builder produces
		// the message.
		return newBuilder().mergeFrom(input).buildParsed();
	}

		public static AcceptListRespBuilder newBuilderFrom(final ActionResult3 result) {
		return newBuilder().mergeFrom(result);
	}

	public static final Descriptor getDescriptor() {
		return ProtoPlayer.actionResult3Descriptor;
	}

	public static AcceptListRespBuilder newBuilder() {
		return AcceptListRespBuilder.create();
	}

	private void initFields() {
		position = MessageBuilderFactory.getDefaultInstance();
		code = ResultCode.OK;
		ids = Collections.emptyList();
		values = Collections.emptyList();
	}

	/**
	 * The parent argument is not used; a standalone builder is returned.
	 */
	protected AcceptListRespBuilder newBuilderForParent(
	BuilderParent parent) {
		return new AcceptListRespBuilder();
	}

	@Override
	public ActionResult3 getDefaultInstanceForType() {
		return defaultInstance;
	}

	/**
	 * Presence bits: 0x1 marks position (field 1) and 0x2 marks code (field 2). The repeated lists
	 * have no bit, and an empty list writes nothing.
	 */
	int bitField;

	public boolean hasPosition() {
		return ((bitField & 0x00000001) == 0x00000001);
	}

	public MessageBuilderFactory getPosition() {
		return position;
	}

	public boolean hasCode() {
		return ((bitField & 0x00000002) == 0x00000002);
	}

	public ResultCode getCode() {
		return code;
	}



	/**
	 * -1 means not yet computed, 1 true, 0 false.
	 */
	private byte memoizedIsInitialized = -1;

	@Override
	public final boolean isInitialized() {
		final byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;

		// No field is checked, so the first call caches true.
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(final CodedOutputStream output) throws IOException {
		// Fills the size cache before writing, including the nested position's size via
		// computeMessageSize, so writeMessage's length prefix reuses it.
		getSerializedSize();
		if ((bitField & 0x00000001) == 0x00000001)
			output.writeMessage(1, position);
		if ((bitField & 0x00000002) == 0x00000002)
			output.writeEnum(2, code.getNumber());
		// Each element gets its own tag (unpacked), in list order.
		for (int i = 0; i < ids.size(); i++)
			output.writeInt64(3, ids.get(i));
		for (int i = 0; i < values.size(); i++)
			output.writeInt64(4, values.get(i));
		// Unknown fields kept from parsing go last, so they survive a round trip.
		getUnknownFields().writeTo(output);
	}

	private int memoizedSize = -1;

	@Override
	public int getSerializedSize() {
		// The cache is never reset, so fields must not change after the first call.
		int size = memoizedSize;
		if (size != -1)
			return size;

		size = 0;
		if ((bitField & 0x00000001) == 0x00000001)
			size += CodedOutputStream.computeMessageSize(1, position);
		if ((bitField & 0x00000002) == 0x00000002)
			size +=
			CodedOutputStream.computeEnumSize(2, code.getNumber());
		{
			int dataSize = 0;
			for (int i = 0; i < ids.size(); i++)
				dataSize +=
				CodedOutputStream.computeInt64SizeNoTag(ids.get(i));
			size += dataSize;
			// One tag byte per element, since (3 << 3) | 0 = 24 fits in one varint byte. For ids
			// [5, 300] the values take 1 + 2 bytes and the tags 2, giving 5.
			size += 1 * getIds().size();
		}
		{
			int dataSize = 0;
			for (int i = 0; i < values.size(); i++)
				dataSize +=
				CodedOutputStream.computeInt64SizeNoTag(values.get(i));
			size += dataSize;
			// Field 4's tag is 32, again one byte per element.
			size += 1 * getValues().size();
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSize = size;
		return size;
	}

	@Override
	public AcceptListRespBuilder newBuilderForType() {
		return newBuilder();
	}

	@Override
	public AcceptListRespBuilder toBuilder() {
		return newBuilderFrom(this);
	}

	@Override
	protected Builder newBuilderForType(
	final BuilderParent parent) {
		return newBuilderForParent(parent);
	}

	@Override
	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return ProtoPlayer.actionResult3FieldAccessorTable;
	}

	@Override
	protected Object writeReplace() throws ObjectStreamException {
		// Delegates to GeneratedMessage, so Java serialization goes through the library's
		// serialized form.
		return super.writeReplace();
	}

	public List<Long> getIds() {
		return ids;
	}

	public List<Long> getValues() {
		return values;
	}

    // Accessors that the reflective FieldAccessorTable and the callers need.
    public java.util.List<Long> getAccepteesList() { return ids; }
    /**
     * Aliases: the acceptee accessors read ids (field 3) and the rejectee ones read values (field
     * 4). The index goes straight to List.get.
     */
    public long getAcceptees(int index) { return ids.get(index); }
    public int getAccepteesCount() { return ids.size(); }
    public java.util.List<Long> getRejecteesList() { return values; }
    public long getRejectees(int index) { return values.get(index); }
    public int getRejecteesCount() { return values.size(); }
    /**
     * Same value as getCode under another name.
     */
    public ResultCode getErrorCode() { return getCode(); }
    public static ActionResult3 parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        // Same path as newBuilder(), but parses a complete byte array.
        return AcceptListRespBuilder.create().mergeFrom(data).buildParsed();
    }
}
