/*
 * Mutable builder for ResourceEntry that writes the resource type to slot 0 and the int amount to
 * slot 1. buildPartial hands the builder to ResourceEntry's package-private constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of ResourceEntry (see CompactBuilder). */
public final class ResourceItemBuilder extends CompactBuilder<ResourceEntry, ResourceItemBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoBasis.internal_static_com_evnomex_protocol_ResAmount_fieldAccessorTable; }
    public ResourceEntry getDefaultInstanceForType() { return ResourceEntry.getDefaultInstance(); }
    public ResourceEntry buildPartial() { return new ResourceEntry(this); }

    public ResourceType getType() { return g(0, ResourceType.RT_UNKNOWN); }
    public boolean hasType() { return h(0); }
    public ResourceItemBuilder setType(ResourceType value) { return s(0, value); }
    public ResourceItemBuilder clearType() { return c(0); }
    public int getAmount() { return g(1, 0); }
    public boolean hasAmount() { return h(1); }
    public ResourceItemBuilder setAmount(int value) { return s(1, value); }
    public ResourceItemBuilder clearAmount() { return c(1); }
    /**
     * Alternative name for setAmount; it writes the same slot 1 and returns the same builder type.
     */
    public ResourceItemBuilder setNum(int value) { return setAmount(value); }
}
