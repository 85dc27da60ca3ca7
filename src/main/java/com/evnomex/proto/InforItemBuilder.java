/*
 * Mutable builder for InforItem that reads and writes index 0 (type) and index 1 (id). Each setter
 * and clearer returns the builder for chaining. buildPartial passes the builder to InforItem's
 * package-private constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of InforItem (see CompactBuilder). */
public final class InforItemBuilder extends CompactBuilder<InforItem, InforItemBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.inforItemFieldAccessorTable; }
    public InforItem getDefaultInstanceForType() { return InforItem.getDefaultInstance(); }
    public InforItem buildPartial() { return new InforItem(this); }

    public MessageType getType() { return g(0, MessageType.MT_UNKNOWN); }
    public boolean hasType() { return h(0); }
    public InforItemBuilder setType(MessageType value) { return s(0, value); }
    public InforItemBuilder clearType() { return c(0); }
    public long getId() { return g(1, 0L); }
    public boolean hasId() { return h(1); }
    public InforItemBuilder setId(long value) { return s(1, value); }
    public InforItemBuilder clearId() { return c(1); }
}
