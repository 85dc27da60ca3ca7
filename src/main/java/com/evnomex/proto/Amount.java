/*
 * Carries an id and a repeated list of Troop, read through typed accessors at indices 0 and 1. It
 * has no nested builder; ForceInfoBuilder is the builder type that newBuilder, toBuilder and both
 * parseFrom overloads use. Most accessors after getForceCount are second names for those two
 * fields: every count method returns getForceCount(), every indexed Troop getter returns
 * getForce(index), and getStartTime and getLeaderId both return getId().
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message Amount: a compact message (see CompactMessage) over the descriptor of Corps in ProtoPlayer. */
public final class Amount extends CompactMessage {
    private static final Amount DEFAULT_INSTANCE = new Amount();

    private Amount() {
    }

    /**
     * Package-private and typed to ForceInfoBuilder, so non-default Amount instances can only be
     * created from within this package.
     */
    Amount(ForceInfoBuilder builder) {
        super(builder);
    }

    public static Amount getDefaultInstance() { return DEFAULT_INSTANCE; }
    public Amount getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.amountFieldAccessorTable; }
    public static ForceInfoBuilder newBuilder() { return new ForceInfoBuilder(); }
    public static ForceInfoBuilder newBuilder(Amount prototype) { return newBuilder().mergeFrom(prototype); }
    public ForceInfoBuilder newBuilderForType() { return newBuilder(); }
    public ForceInfoBuilder toBuilder() { return newBuilder(this); }
    public static Amount parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static Amount parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public long getId() { return g(0, 0L); }
    public boolean hasId() { return h(0); }
    public List<Troop> getForceList() { return l(1); }
    /**
     * An out-of-range index throws IndexOutOfBoundsException from List.get, and getTroop,
     * getTroops, getItem and getEntries inherit this.
     */
    public Troop getForce(int index) { return getForceList().get(index); }
    public int getForceCount() { return l(1).size(); }
    public int getTroopCount() { return getForceCount(); }
    public Troop getTroop(int index) { return getForce(index); }
    public int getTroopsCount() { return getForceCount(); }
    public Troop getTroops(int index) { return getForce(index); }
    public int getItemCount() { return getForceCount(); }
    /**
     * Returns the index-0 id unchanged; the only fields these accessors read are indices 0 and 1.
     */
    public long getStartTime() { return getId(); }
    public int getEntriesCount() { return getForceCount(); }
    public Troop getItem(int index) { return getForce(index); }
    public Troop getEntries(int index) { return getForce(index); }
    public long getLeaderId() { return getId(); }
}
