/*
 * Holds a protobuf message with two optional string fields: field 1 is commander and field 2 is
 * luckyGuy, with their presence tracked by bits 0x1 and 0x2 of bitField0_. Each string is kept as
 * either a String or a ByteString, and the getters convert it lazily. getSerializedSize caches the
 * byte form, which writeTo then writes. Descriptor and reflection data come from BattleStateProto
 * fields filled by AllianceDescriptorAssigner, while building and parsing go through
 * CommanderLuckyEventBuilder.
 */
package com.evnomex.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Internal;

import java.io.IOException;

public final class CommanderLuckyEvent extends GeneratedMessage implements CommanderLuckyEventOrBuilder {

    private final static CommanderLuckyEvent defaultInstance;
    /**
     * Returns the descriptor that AllianceDescriptorAssigner stores as nested type 18 of
     * BattleState.
     */
    public static final Descriptor getDescriptor() {
        return BattleStateProto.internal_static_pb_CommanderLuckyEvent_descriptor;
    }
    CommanderLuckyEvent(CommanderLuckyEventBuilder builder) { super(builder); }

    /**
     * Skips super(builder); only the default instance below is made this way.
     */
    private CommanderLuckyEvent(boolean noInit) {}

    public static CommanderLuckyEvent getDefaultInstance() {
        return defaultInstance;
    }
    static {
        defaultInstance = new CommanderLuckyEvent(true);
        // Without initFields both strings would be null. With it, the getters return empty strings
        // while both has-methods stay false, because bitField0_ is 0.
        defaultInstance.initFields();
    }

    public CommanderLuckyEvent getDefaultInstanceForType() {
        return defaultInstance;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return BattleStateProto.internal_static_pb_CommanderLuckyEvent_fieldAccessorTable;
    }

    /**
     * Bit 0x1 marks commander as set and 0x2 marks luckyGuy. It is package-visible, like the value
     * fields, so other code in this package can fill it.
     */
    int bitField0_;
    Object commander_;
    /**
     * string field 1
     */
    public boolean hasCommander() { return ((bitField0_ & 0x00000001) == 0x00000001); }
    /**
     * string field 1
     */
    public String getCommander() {
        Object ref = commander_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            // The decoded String is cached only for valid UTF-8, so invalid bytes stay as received
            // and are written back unchanged.
            if (Internal.isValidUtf8(bs))
                commander_ = s;
            return s;
        }
    }
    private ByteString
    getCommanderBytes() {
        Object ref = commander_;
        if (ref instanceof String) {
            // Caches the encoded form in place of the String, so the field switches representation
            // depending on which getter ran last.
            ByteString b = ByteString.copyFromUtf8((String) ref);
            commander_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    Object luckyGuy_;
    /**
     * string field 2
     */
    public boolean hasLuckyGuy() { return ((bitField0_ & 0x00000002) == 0x00000002); }
    /**
     * string field 2
     */
    public String getLuckyGuy() {
        Object ref = luckyGuy_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs))
                luckyGuy_ = s;
            return s;
        }
    }
    private ByteString
    getLuckyGuyBytes() {
        Object ref = luckyGuy_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            luckyGuy_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private void initFields() {
        commander_ = "";
        luckyGuy_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        // No field is required, so the first call stores 1 and every call answers true; -1 means
        // not yet computed.
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Called for its side effect. It runs the *Bytes getters, which leave both fields cached
        // as ByteStrings before they are written.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getCommanderBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getLuckyGuyBytes());
        }
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // Once computed, the size is returned as is; later changes to the fields would not be
        // reflected.
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // computeBytesSize counts the tag, the length varint and the bytes: a commander of
            // "abc" adds 1 + 1 + 3 = 5.
            size += CodedOutputStream.computeBytesSize(1, getCommanderBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream.computeBytesSize(2, getLuckyGuyBytes());
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public static CommanderLuckyEventBuilder newBuilder() { return CommanderLuckyEventBuilder.create(); }
    public CommanderLuckyEventBuilder newBuilderForType() { return newBuilder(); }
    /**
     * Merges prototype into a fresh builder; toBuilder does the same with this message.
     */
    public static CommanderLuckyEventBuilder newBuilder(CommanderLuckyEvent prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public CommanderLuckyEventBuilder toBuilder() { return newBuilder(this); }

    @Override
    protected CommanderLuckyEventBuilder newBuilderForType(
            BuilderParent parent) {
        // The parent is not kept, as in the other messages: no enclosing builder hands out this
        // message's builder, so there is none to tell of changes.
        CommanderLuckyEventBuilder builder = new CommanderLuckyEventBuilder();
        return builder;
    }


    // Accessors that the reflective FieldAccessorTable and the callers need.
    public String getLevel() { return getCommander(); }
    /**
     * getLevel above returns commander, and getValue returns luckyGuy, under different names.
     */
    public String getValue() { return getLuckyGuy(); }
    /**
     * Malformed bytes surface as InvalidProtocolBufferException out of this chain.
     */
    public static CommanderLuckyEvent parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return CommanderLuckyEventBuilder.create().mergeFrom(data).buildParsed();
    }
    /**
     * Takes the same builder path as the byte-array form; read errors propagate as IOException.
     */
    public static CommanderLuckyEvent parseFrom(java.io.InputStream input) throws java.io.IOException {
        return CommanderLuckyEventBuilder.create().mergeFrom(input).buildParsed();
    }
}
