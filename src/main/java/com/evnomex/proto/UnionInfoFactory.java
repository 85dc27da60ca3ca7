/*
 * Protocol message that reads the four fields UnionInfoBuilder writes: cmd, pos, corps and taskId
 * at indexes 0 to 3. newBuilder, toBuilder and parseFrom all hand back a UnionInfoBuilder, and
 * that builder's buildPartial calls back into the package-private constructor here, so the two
 * classes work as one pair. Both return the same BattleStateProto accessor table, and their
 * getters must agree on index and default argument.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message UnionInfoFactory: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class UnionInfoFactory extends CompactMessage {
    /**
     * One shared empty instance, made by the private constructor; both default-instance methods
     * return it.
     */
    private static final UnionInfoFactory DEFAULT_INSTANCE = new UnionInfoFactory();

    private UnionInfoFactory() {
    }

    /**
     * Only UnionInfoBuilder.buildPartial, in this package, reaches this constructor.
     */
    UnionInfoFactory(UnionInfoBuilder builder) {
        super(builder);
    }

    public static UnionInfoFactory getDefaultInstance() { return DEFAULT_INSTANCE; }
    public UnionInfoFactory getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_UnionInfoFactory_fieldAccessorTable; }
    public static UnionInfoBuilder newBuilder() { return new UnionInfoBuilder(); }
    public static UnionInfoBuilder newBuilder(UnionInfoFactory prototype) { return newBuilder().mergeFrom(prototype); }
    public UnionInfoBuilder newBuilderForType() { return newBuilder(); }
    public UnionInfoBuilder toBuilder() { return newBuilder(this); }
    /**
     * Parsing goes through a fresh UnionInfoBuilder: mergeFrom the input, then buildParsed.
     */
    public static UnionInfoFactory parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static UnionInfoFactory parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * getPos passes int 0 and getTaskId long 0L as default arguments; each literal's type matches
     * the getter's return type.
     */
    public int getPos() { return g(1, 0); }
    public boolean hasPos() { return h(1); }
    public Amount getCorps() { return g(2, Amount.getDefaultInstance()); }
    public boolean hasCorps() { return h(2); }
    public long getTaskId() { return g(3, 0L); }
    public boolean hasTaskId() { return h(3); }
}
