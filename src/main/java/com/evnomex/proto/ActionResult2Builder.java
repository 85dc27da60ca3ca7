/*
 * Mutable counterpart of ActionResult2. Each setter and clear is typed to return
 * ActionResult2Builder so calls can chain, and buildPartial hands this builder to the message's
 * package-private constructor. It uses the same field accessor table and the same indices 0 to 3
 * as the message, which keeps its getters in step with the built message's.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of ActionResult2 (see CompactBuilder). */
public final class ActionResult2Builder extends CompactBuilder<ActionResult2, ActionResult2Builder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_ActionResult2_fieldAccessorTable; }
    public ActionResult2 getDefaultInstanceForType() { return ActionResult2.getDefaultInstance(); }
    public ActionResult2 buildPartial() { return new ActionResult2(this); }

    /**
     * Getter, has-check, setter and clear for one field all pass the same index. Renumbering a
     * field means changing all four here and the matching getter in ActionResult2.
     */
    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ActionResult2Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public ActionResult2Builder clearCmd() { return c(0); }
    /**
     * Calls build() on the given MessageBuilder and stores the result at index 0. A null argument
     * throws NullPointerException before index 0 changes.
     */
    public ActionResult2Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public long getPlayerId() { return g(1, 0L); }
    public boolean hasPlayerId() { return h(1); }
    public ActionResult2Builder setPlayerId(long value) { return s(1, value); }
    public ActionResult2Builder clearPlayerId() { return c(1); }
    public PositionChangeType getChange() { return g(2, PositionChangeType.PC_APPOINT); }
    public boolean hasChange() { return h(2); }
    public ActionResult2Builder setChange(PositionChangeType value) { return s(2, value); }
    public ActionResult2Builder clearChange() { return c(2); }
    public int getLevel() { return g(3, 0); }
    public boolean hasLevel() { return h(3); }
    public ActionResult2Builder setLevel(int value) { return s(3, value); }
    public ActionResult2Builder clearLevel() { return c(3); }
}
