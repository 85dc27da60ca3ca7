/*
 * Accumulates the header, finished flag and stage of a NewcomerGuideReq in slots 0, 1 and 2.
 * buildPartial builds the message through its package-private constructor. Every field has get,
 * has, set and clear methods that share one slot, and the setters return this builder for
 * chaining.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of NewcomerGuideReq (see CompactBuilder). */
public final class NewcomerGuideReqBuilder extends CompactBuilder<NewcomerGuideReq, NewcomerGuideReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.newcomerGuideReqFieldAccessorTable; }
    public NewcomerGuideReq getDefaultInstanceForType() { return NewcomerGuideReq.getDefaultInstance(); }
    public NewcomerGuideReq buildPartial() { return new NewcomerGuideReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public NewcomerGuideReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public NewcomerGuideReqBuilder clearCmd() { return c(0); }
    /**
     * Calls build() on the argument first, so a null argument throws NullPointerException.
     */
    public NewcomerGuideReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public boolean getIsFinished() { return g(1, false); }
    public boolean hasIsFinished() { return h(1); }
    public NewcomerGuideReqBuilder setIsFinished(boolean value) { return s(1, value); }
    public NewcomerGuideReqBuilder clearIsFinished() { return c(1); }
    public int getStage() { return g(2, 0); }
    public boolean hasStage() { return h(2); }
    public NewcomerGuideReqBuilder setStage(int value) { return s(2, value); }
    public NewcomerGuideReqBuilder clearStage() { return c(2); }
    /**
     * setFinished, setHeader and setStep are other names that forward to setIsFinished, setCmd and
     * setStage, so they write slots 1, 0 and 2.
     */
    public NewcomerGuideReqBuilder setFinished(boolean value) { return setIsFinished(value); }
    public NewcomerGuideReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public NewcomerGuideReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    public NewcomerGuideReqBuilder setStep(int value) { return setStage(value); }
}
