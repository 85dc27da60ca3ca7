/*
 * Builder for TypeReqB whose buildPartial does more than hand itself to the constructor: it also
 * copies index 0 into the message's header field and index 1 into targetType, and records in a bit
 * mask which of the two h reports. Its getters and setters read and write those same two indexes.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of TypeReqB (see CompactBuilder): build() fills the message's own fields. */
public final class TypeReqBBuilder extends CompactBuilder<TypeReqB, TypeReqBBuilder> {
    static TypeReqBBuilder create() { return new TypeReqBBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.typeReqBFieldAccessorTable; }
    public TypeReqB getDefaultInstanceForType() { return TypeReqB.getDefaultInstance(); }
    /**
     * Bit 0x1 stands for header and 0x2 for targetType. Example: if h(0) is false and h(1) true,
     * bitField ends as 0x2; if both are true, it ends as 0x3.
     */
    public TypeReqB buildPartial() {
        TypeReqB result = new TypeReqB(this);
        int bitField = 0;
        result.header = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) bitField |= 0x00000001;
        result.targetType = g(1, TaskType.JT_ANY);
        if (h(1)) bitField |= 0x00000002;
        result.bitField = bitField;
        return result;
    }

    public MessageBuilderFactory getHeader() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasHeader() { return h(0); }
    public TypeReqBBuilder setHeader(MessageBuilderFactory value) { return s(0, value); }
    public TypeReqBBuilder clearHeader() { return c(0); }
    public TypeReqBBuilder setHeader(MessageBuilder value) { return s(0, value.build()); }
    public TaskType getTargetType() { return g(1, TaskType.JT_ANY); }
    public boolean hasTargetType() { return h(1); }
    public TypeReqBBuilder setTargetType(TaskType value) { return s(1, value); }
    public TypeReqBBuilder clearTargetType() { return c(1); }
}
