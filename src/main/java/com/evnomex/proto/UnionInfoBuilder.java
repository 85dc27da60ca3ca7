/*
 * Builder for UnionInfoFactory over four indexes: cmd 0, pos 1, corps 2 and taskId 3, each with
 * get, has, set and clear. The last five setters are other names that forward to those, so setId,
 * setCityId, setForces and both setRequest overloads write the same indexes as setTaskId, setPos,
 * setCorps and setCmd. buildPartial hands the builder to UnionInfoFactory's package-private
 * constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of UnionInfoFactory (see CompactBuilder). */
public final class UnionInfoBuilder extends CompactBuilder<UnionInfoFactory, UnionInfoBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_UnionInfoFactory_fieldAccessorTable; }
    public UnionInfoFactory getDefaultInstanceForType() { return UnionInfoFactory.getDefaultInstance(); }
    public UnionInfoFactory buildPartial() { return new UnionInfoFactory(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public UnionInfoBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public UnionInfoBuilder clearCmd() { return c(0); }
    public UnionInfoBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public int getPos() { return g(1, 0); }
    public boolean hasPos() { return h(1); }
    public UnionInfoBuilder setPos(int value) { return s(1, value); }
    public UnionInfoBuilder clearPos() { return c(1); }
    public Amount getCorps() { return g(2, Amount.getDefaultInstance()); }
    public boolean hasCorps() { return h(2); }
    public UnionInfoBuilder setCorps(Amount value) { return s(2, value); }
    public UnionInfoBuilder clearCorps() { return c(2); }
    public long getTaskId() { return g(3, 0L); }
    public boolean hasTaskId() { return h(3); }
    public UnionInfoBuilder setTaskId(long value) { return s(3, value); }
    public UnionInfoBuilder clearTaskId() { return c(3); }
    /**
     * setId is the same call as setTaskId; both names target index 3, so they are not two separate
     * fields.
     */
    public UnionInfoBuilder setId(long value) { return setTaskId(value); }
    /**
     * setCityId takes an int and stores it as pos, index 1; there is no separate city field.
     */
    public UnionInfoBuilder setCityId(int value) { return setPos(value); }
    /**
     * Builds the ForceInfoBuilder at once and stores the result through setCorps, whose parameter
     * is Amount, so ForceInfoBuilder.build() must return an Amount for this to compile.
     */
    public UnionInfoBuilder setForces(ForceInfoBuilder value) { return setCorps(value.build()); }
    /**
     * Both setRequest overloads end in setCmd and write index 0.
     */
    public UnionInfoBuilder setRequest(MessageBuilderFactory value) { return setCmd(value); }
    public UnionInfoBuilder setRequest(MessageBuilder value) { return setCmd(value); }
}
