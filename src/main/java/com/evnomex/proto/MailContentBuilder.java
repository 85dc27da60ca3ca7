/*
 * Collects a MailContent's eight indexed values. Single values have get, has, set and clear. The
 * recipient list at index 6 and the argument list at index 7 have get, count, set, add and clear.
 * The alias setters at the end forward to setSubject, setCmd, setId and addTo. They write those
 * methods' indices, not separate ones.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of MailContent (see CompactBuilder). */
public final class MailContentBuilder extends CompactBuilder<MailContent, MailContentBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.mailContentFieldAccessorTable; }
    public MailContent getDefaultInstanceForType() { return MailContent.getDefaultInstance(); }
    /**
     * Passes the builder itself to the MailContent constructor; the indices below must equal those
     * MailContent reads.
     */
    public MailContent buildPartial() { return new MailContent(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public MailContentBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public MailContentBuilder clearCmd() { return c(0); }
    /**
     * Calls build() on the argument immediately, so a null builder throws NullPointerException.
     */
    public MailContentBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public long getId() { return g(1, 0L); }
    public boolean hasId() { return h(1); }
    public MailContentBuilder setId(long value) { return s(1, value); }
    public MailContentBuilder clearId() { return c(1); }
    public String getFrom() { return g(2, ""); }
    public boolean hasFrom() { return h(2); }
    public MailContentBuilder setFrom(String value) { return s(2, value); }
    public MailContentBuilder clearFrom() { return c(2); }
    public long getTime() { return g(3, 0L); }
    public boolean hasTime() { return h(3); }
    public MailContentBuilder setTime(long value) { return s(3, value); }
    public MailContentBuilder clearTime() { return c(3); }
    public String getSubject() { return g(4, ""); }
    public boolean hasSubject() { return h(4); }
    public MailContentBuilder setSubject(String value) { return s(4, value); }
    public MailContentBuilder clearSubject() { return c(4); }
    public String getContent() { return g(5, ""); }
    public boolean hasContent() { return h(5); }
    public MailContentBuilder setContent(String value) { return s(5, value); }
    public MailContentBuilder clearContent() { return c(5); }
    public List<String> getToList() { return l(6); }
    public String getTo(int index) { return getToList().get(index); }
    public int getToCount() { return l(6).size(); }
    /**
     * The three-argument a call targets an existing position from 0 to getToCount() - 1; addTo
     * uses the two-argument form.
     */
    public MailContentBuilder setTo(int index, String value) { return a(6, index, value); }
    public MailContentBuilder addTo(String value) { return a(6, value); }
    public MailContentBuilder clearTo() { return c(6); }
    public List<ConfigValue> getArgsList() { return l(7); }
    public ConfigValue getArgs(int index) { return getArgsList().get(index); }
    public int getArgsCount() { return l(7).size(); }
    /**
     * Same pattern as the recipient list, applied to index 7.
     */
    public MailContentBuilder setArgs(int index, ConfigValue value) { return a(7, index, value); }
    public MailContentBuilder addArgs(ConfigValue value) { return a(7, value); }
    public MailContentBuilder clearArgs() { return c(7); }
    public MailContentBuilder setTitle(String value) { return setSubject(value); }
    /**
     * Forwards to setCmd, so the header and cmd are one value at index 0.
     */
    public MailContentBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    /**
     * Goes through setCmd(MessageBuilder), which calls build() on the argument.
     */
    public MailContentBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    /**
     * Writes index 1, the same long that getId reads.
     */
    public MailContentBuilder setPlayerId(long value) { return setId(value); }
    /**
     * Goes through addTo rather than setTo, so it uses the same two-argument a(6, value) call as
     * addTo.
     */
    public MailContentBuilder setReceiverName(String value) { return addTo(value); }
}
