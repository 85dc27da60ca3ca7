/*
 * Immutable-looking protocol message with two fields, cmd at index 0 and type at index 1, paired
 * with a nested Builder that reads and writes the same two indexes. Instances come from three
 * paths: the shared default instance, Builder.buildPartial passing itself to the package-private
 * constructor, or parseFrom, which merges the input into a fresh Builder and calls buildParsed.
 * Message and Builder both return ProtoPlayer.typeReqAltFieldAccessorTable, and each getter on one
 * side must use the same index and default argument as its twin on the other.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message TypeReqAlt: a compact message (see CompactMessage) over the descriptor of GetAchievedJobs in ProtoPlayer. */
public final class TypeReqAlt extends CompactMessage {
    /**
     * Built once by the private no-arg constructor when the class loads; getDefaultInstance and
     * getDefaultInstanceForType both hand back this one object.
     */
    private static final TypeReqAlt DEFAULT_INSTANCE = new TypeReqAlt();

    private TypeReqAlt() {
    }

    /**
     * Package-private, so only code in com.evnomex.proto, such as Builder.buildPartial, can make a
     * message from a builder; all the work is in the CompactMessage constructor it calls.
     */
    TypeReqAlt(TypeReqAlt.Builder builder) {
        super(builder);
    }

    public static TypeReqAlt getDefaultInstance() { return DEFAULT_INSTANCE; }
    public TypeReqAlt getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.typeReqAltFieldAccessorTable; }
    public static TypeReqAlt.Builder newBuilder() { return new TypeReqAlt.Builder(); }
    /**
     * Copies a prototype by merging it into an empty builder; toBuilder reuses this path with the
     * current message as the prototype.
     */
    public static TypeReqAlt.Builder newBuilder(TypeReqAlt prototype) { return newBuilder().mergeFrom(prototype); }
    public TypeReqAlt.Builder newBuilderForType() { return newBuilder(); }
    public TypeReqAlt.Builder toBuilder() { return newBuilder(this); }
    /**
     * Both parse overloads take the same steps: new builder, mergeFrom the input, then
     * buildParsed. The byte array form declares InvalidProtocolBufferException, the stream form
     * the wider IOException.
     */
    public static TypeReqAlt parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static TypeReqAlt parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public TaskType getType() { return g(1, TaskType.JT_ANY); }
    public boolean hasType() { return h(1); }

    public static final class Builder extends CompactBuilder<TypeReqAlt, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.typeReqAltFieldAccessorTable; }
        public TypeReqAlt getDefaultInstanceForType() { return TypeReqAlt.getDefaultInstance(); }
        public TypeReqAlt buildPartial() { return new TypeReqAlt(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Builds the given MessageBuilder at the moment of the call and stores the result under
         * index 0, the same index the other setCmd overload uses.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public TaskType getType() { return g(1, TaskType.JT_ANY); }
        public boolean hasType() { return h(1); }
        public Builder setType(TaskType value) { return s(1, value); }
        public Builder clearType() { return c(1); }
    }
}
