/*
 * Collects the four BuildItem fields by the same indexes BuildItem reads, 0 to 3, then
 * buildPartial hands this builder to the BuildItem constructor. Three more setters forward to the
 * x and relative-flag setters under other names.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of BuildItem (see CompactBuilder). */
public final class BuildItemBuilder extends CompactBuilder<BuildItem, BuildItemBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.buildingFieldAccessorTable; }
    public BuildItem getDefaultInstanceForType() { return BuildItem.getDefaultInstance(); }
    public BuildItem buildPartial() { return new BuildItem(this); }

    public long getParentId() { return g(0, 0L); }
    public boolean hasParentId() { return h(0); }
    public BuildItemBuilder setParentId(long value) { return s(0, value); }
    public BuildItemBuilder clearParentId() { return c(0); }
    public int getX() { return g(1, 0); }
    public boolean hasX() { return h(1); }
    public BuildItemBuilder setX(int value) { return s(1, value); }
    public BuildItemBuilder clearX() { return c(1); }
    public int getY() { return g(2, 0); }
    public boolean hasY() { return h(2); }
    public BuildItemBuilder setY(int value) { return s(2, value); }
    public BuildItemBuilder clearY() { return c(2); }
    public boolean getIsRelative() { return g(3, false); }
    public boolean hasIsRelative() { return h(3); }
    public BuildItemBuilder setIsRelative(boolean value) { return s(3, value); }
    public BuildItemBuilder clearIsRelative() { return c(3); }
    /**
     * setBuildingId and setIndex both write x at index 1, and neither touches the long parent id;
     * setBuildingId(5) followed by setIndex(9) leaves x at 9.
     */
    public BuildItemBuilder setBuildingId(int value) { return setX(value); }
    /**
     * Flag is the relative flag at index 3.
     */
    public BuildItemBuilder setFlag(boolean value) { return setIsRelative(value); }
    public BuildItemBuilder setIndex(int value) { return setX(value); }
}
