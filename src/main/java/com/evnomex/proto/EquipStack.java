/*
 * Pairs an EquipInfo at index 0 with an int amount at index 1; both are read through get/has pairs
 * on the message and written through the nested Builder. Builder.buildPartial passes itself to the
 * package-private constructor. newBuilder(prototype) and toBuilder seed a new builder by merging
 * in an existing message. parseFrom reaches a message through mergeFrom, then buildParsed, on a
 * fresh builder.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message EquipStack: a compact message (see CompactMessage) over the descriptor of EquipAmount in ProtoPlayer. */
public final class EquipStack extends CompactMessage {
    private static final EquipStack DEFAULT_INSTANCE = new EquipStack();

    private EquipStack() {
    }

    /**
     * Only reachable from this package, so EquipStack.Builder.buildPartial is the route from field
     * values to a message.
     */
    EquipStack(EquipStack.Builder builder) {
        super(builder);
    }

    public static EquipStack getDefaultInstance() { return DEFAULT_INSTANCE; }
    public EquipStack getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.equipStackFieldAccessorTable; }
    public static EquipStack.Builder newBuilder() { return new EquipStack.Builder(); }
    public static EquipStack.Builder newBuilder(EquipStack prototype) { return newBuilder().mergeFrom(prototype); }
    public EquipStack.Builder newBuilderForType() { return newBuilder(); }
    public EquipStack.Builder toBuilder() { return newBuilder(this); }
    /**
     * The byte[] overload declares only InvalidProtocolBufferException; the stream overload below
     * also covers I/O failures through IOException.
     */
    public static EquipStack parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static EquipStack parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public EquipInfo getEquip() { return g(0, EquipInfo.getDefaultInstance()); }
    public boolean hasEquip() { return h(0); }
    /**
     * Passes 0 as the int fallback. Check hasAmount on the same index when an explicit 0 must be
     * told apart from an unset amount.
     */
    public int getAmount() { return g(1, 0); }
    public boolean hasAmount() { return h(1); }

    /**
     * Keeps the same index layout as the message accessors above. An index changed in one place
     * and not the other makes the builder and the message address different slots.
     */
    public static final class Builder extends CompactBuilder<EquipStack, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.equipStackFieldAccessorTable; }
        public EquipStack getDefaultInstanceForType() { return EquipStack.getDefaultInstance(); }
        public EquipStack buildPartial() { return new EquipStack(this); }

        public EquipInfo getEquip() { return g(0, EquipInfo.getDefaultInstance()); }
        public boolean hasEquip() { return h(0); }
        public Builder setEquip(EquipInfo value) { return s(0, value); }
        public Builder clearEquip() { return c(0); }
        public int getAmount() { return g(1, 0); }
        public boolean hasAmount() { return h(1); }
        /**
         * Takes a primitive int, so there is no null case. It returns a Builder so calls chain.
         */
        public Builder setAmount(int value) { return s(1, value); }
        public Builder clearAmount() { return c(1); }
    }
}
