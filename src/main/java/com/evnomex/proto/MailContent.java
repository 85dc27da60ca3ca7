/*
 * Read-only mail record with these values: a command header at index 0, a long id at 1, a sender
 * string at 2, a long time at 3, a subject at 4, content at 5, a repeated list of recipient
 * strings at 6 and repeated ConfigValue arguments at 7. The last four getters are aliases that
 * return the same values as getFrom, getSubject, getTime and getContent. Instances come from
 * MailContentBuilder or parseFrom, and each parse starts from a new builder.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message MailContent: a compact message (see CompactMessage) over the descriptor of MyMessage in ProtoPlayer. */
public final class MailContent extends CompactMessage {
    /**
     * One shared instance from the private constructor, returned by both default-instance methods.
     */
    private static final MailContent DEFAULT_INSTANCE = new MailContent();

    private MailContent() {
    }

    MailContent(MailContentBuilder builder) {
        super(builder);
    }

    public static MailContent getDefaultInstance() { return DEFAULT_INSTANCE; }
    public MailContent getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    /**
     * Reflection goes through ProtoPlayer's mailContentFieldAccessorTable, so the index order must
     * match that descriptor.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.mailContentFieldAccessorTable; }
    public static MailContentBuilder newBuilder() { return new MailContentBuilder(); }
    public static MailContentBuilder newBuilder(MailContent prototype) { return newBuilder().mergeFrom(prototype); }
    public MailContentBuilder newBuilderForType() { return newBuilder(); }
    public MailContentBuilder toBuilder() { return newBuilder(this); }
    public static MailContent parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static MailContent parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public long getId() { return g(1, 0L); }
    public boolean hasId() { return h(1); }
    public String getFrom() { return g(2, ""); }
    public boolean hasFrom() { return h(2); }
    public long getTime() { return g(3, 0L); }
    public boolean hasTime() { return h(3); }
    public String getSubject() { return g(4, ""); }
    public boolean hasSubject() { return h(4); }
    public String getContent() { return g(5, ""); }
    public boolean hasContent() { return h(5); }
    /**
     * Recipients at index 6 have no has-method; getToCount is the list size, and getTo throws
     * IndexOutOfBoundsException outside 0 to size - 1.
     */
    public List<String> getToList() { return l(6); }
    public String getTo(int index) { return getToList().get(index); }
    public int getToCount() { return l(6).size(); }
    /**
     * Second repeated value, at index 7, read the same way as the recipient list.
     */
    public List<ConfigValue> getArgsList() { return l(7); }
    public ConfigValue getArgs(int index) { return getArgsList().get(index); }
    public int getArgsCount() { return l(7).size(); }
    public String getSender() { return getFrom(); }
    public String getTitle() { return getSubject(); }
    public long getSendTime() { return getTime(); }
    public String getBody() { return getContent(); }
}
