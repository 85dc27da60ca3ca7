/*
 * Exposes a message of four fields, each read by a fixed index: a long parent id, two ints x and
 * y, and a relative flag, plus two getters that only forward to other fields. Apart from the
 * shared empty instance, every instance comes from a BuildItemBuilder, either directly or through
 * parseFrom, which fills a new builder and ends with buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message BuildItem: a compact message (see CompactMessage) over the descriptor of Position in ProtoPlayer. */
public final class BuildItem extends CompactMessage {
    /**
     * Single shared empty instance, made with the private constructor; both default-instance
     * getters return this same object.
     */
    private static final BuildItem DEFAULT_INSTANCE = new BuildItem();

    private BuildItem() {
    }

    BuildItem(BuildItemBuilder builder) {
        super(builder);
    }

    public static BuildItem getDefaultInstance() { return DEFAULT_INSTANCE; }
    public BuildItem getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    /**
     * Must name the same table that BuildItemBuilder returns, since both sides describe one
     * message type.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.buildingFieldAccessorTable; }
    public static BuildItemBuilder newBuilder() { return new BuildItemBuilder(); }
    public static BuildItemBuilder newBuilder(BuildItem prototype) { return newBuilder().mergeFrom(prototype); }
    public BuildItemBuilder newBuilderForType() { return newBuilder(); }
    public BuildItemBuilder toBuilder() { return newBuilder(this); }
    /**
     * Each parse starts from a new builder rather than a shared one.
     */
    public static BuildItem parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static BuildItem parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public long getParentId() { return g(0, 0L); }
    public boolean hasParentId() { return h(0); }
    public int getX() { return g(1, 0); }
    public boolean hasX() { return h(1); }
    public int getY() { return g(2, 0); }
    public boolean hasY() { return h(2); }
    public boolean getIsRelative() { return g(3, false); }
    public boolean hasIsRelative() { return h(3); }
    /**
     * Level is not a field of its own: it returns x at index 1, so an x of 7 reads back as a level
     * of 7.
     */
    public int getLevel() { return getX(); }
    /**
     * City id is the parent id at index 0 under another name.
     */
    public long getCityId() { return getParentId(); }
}
