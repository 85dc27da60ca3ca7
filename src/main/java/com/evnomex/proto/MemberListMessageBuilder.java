/*
 * Collects the command and member list for a MemberListMessage and hands itself to that message's
 * constructor in buildPartial; slots 0 and 1 must stay the ones MemberListMessage reads.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of MemberListMessage (see CompactBuilder). */
public final class MemberListMessageBuilder extends CompactBuilder<MemberListMessage, MemberListMessageBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_MemberListMessage_fieldAccessorTable; }
    public MemberListMessage getDefaultInstanceForType() { return MemberListMessage.getDefaultInstance(); }
    /**
     * Builds directly from the current builder state through the package-private MemberListMessage
     * constructor.
     */
    public MemberListMessage buildPartial() { return new MemberListMessage(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public MemberListMessageBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public MemberListMessageBuilder clearCmd() { return c(0); }
    /**
     * Overload that accepts an unbuilt MessageBuilder and calls build() on it first, so a null
     * argument throws NullPointerException.
     */
    public MemberListMessageBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public List<HeroInfo> getMembersList() { return l(1); }
    public HeroInfo getMembers(int index) { return getMembersList().get(index); }
    /**
     * Reads the size of the same slot-1 list that setMembers and addMembers pass to a.
     */
    public int getMembersCount() { return l(1).size(); }
    public MemberListMessageBuilder setMembers(int index, HeroInfo value) { return a(1, index, value); }
    public MemberListMessageBuilder addMembers(HeroInfo value) { return a(1, value); }
    public MemberListMessageBuilder clearMembers() { return c(1); }
}
