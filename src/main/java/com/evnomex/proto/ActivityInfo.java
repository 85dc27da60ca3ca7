/*
 * Message describing an activity, with fields at fixed indices 0 to 6. They are an int id, a name,
 * an int type, a description, begin and end times as longs, and a repeated list of
 * ActivityContent. The outer class only reads. The nested Builder adds setters and clears for the
 * same indices and produces the message through buildPartial. parseFrom and toBuilder both go
 * through a Builder, so parsed and copied messages share the same merge path.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message ActivityInfo: a compact message (see CompactMessage) over the descriptor of ActivityInfo in ProtoPlayer. */
public final class ActivityInfo extends CompactMessage {
    /**
     * Shared empty instance, used wherever a default ActivityInfo is asked for, including by the
     * Builder.
     */
    private static final ActivityInfo DEFAULT_INSTANCE = new ActivityInfo();

    private ActivityInfo() {
    }

    ActivityInfo(ActivityInfo.Builder builder) {
        super(builder);
    }

    public static ActivityInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ActivityInfo getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.activityInfoFieldAccessorTable; }
    public static ActivityInfo.Builder newBuilder() { return new ActivityInfo.Builder(); }
    /**
     * Fresh builder merged with the prototype; toBuilder calls this with the current message.
     */
    public static ActivityInfo.Builder newBuilder(ActivityInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public ActivityInfo.Builder newBuilderForType() { return newBuilder(); }
    public ActivityInfo.Builder toBuilder() { return newBuilder(this); }
    /**
     * The byte-array version declares InvalidProtocolBufferException; the stream version declares
     * the wider IOException to cover read failures.
     */
    public static ActivityInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static ActivityInfo parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public int getId() { return g(0, 0); }
    public boolean hasId() { return h(0); }
    public String getName() { return g(1, ""); }
    public boolean hasName() { return h(1); }
    public int getType() { return g(2, 0); }
    public boolean hasType() { return h(2); }
    public String getDesc() { return g(3, ""); }
    public boolean hasDesc() { return h(3); }
    /**
     * Begin and end times are separate longs at indices 4 and 5. Nothing in this class relates one
     * to the other.
     */
    public long getBeginTime() { return g(4, 0L); }
    public boolean hasBeginTime() { return h(4); }
    public long getEndTime() { return g(5, 0L); }
    public boolean hasEndTime() { return h(5); }
    /**
     * Index 6 is repeated, so it has no has-check. An empty list, and a count of 0, mean no
     * contents.
     */
    public List<ActivityContent> getContentsList() { return l(6); }
    /**
     * An index outside 0 to getContentsCount()-1 throws IndexOutOfBoundsException under List.get's
     * contract.
     */
    public ActivityContent getContents(int index) { return getContentsList().get(index); }
    public int getContentsCount() { return l(6).size(); }
    /**
     * getContents() with no argument returns the same list as getContentsList, while
     * getContents(int) returns one element.
     */
    public java.util.List<ActivityContent> getContents() { return getContentsList(); }
    /**
     * getLimit returns the activity id from index 0, not a field of its own.
     */
    public int getLimit() { return getId(); }

    /**
     * Builder whose setters and clears return Builder so calls chain. buildPartial wraps the
     * current state in a new ActivityInfo through the package-private constructor.
     */
    public static final class Builder extends CompactBuilder<ActivityInfo, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.activityInfoFieldAccessorTable; }
        public ActivityInfo getDefaultInstanceForType() { return ActivityInfo.getDefaultInstance(); }
        public ActivityInfo buildPartial() { return new ActivityInfo(this); }

        public int getId() { return g(0, 0); }
        public boolean hasId() { return h(0); }
        public Builder setId(int value) { return s(0, value); }
        public Builder clearId() { return c(0); }
        public String getName() { return g(1, ""); }
        public boolean hasName() { return h(1); }
        public Builder setName(String value) { return s(1, value); }
        public Builder clearName() { return c(1); }
        public int getType() { return g(2, 0); }
        public boolean hasType() { return h(2); }
        public Builder setType(int value) { return s(2, value); }
        public Builder clearType() { return c(2); }
        public String getDesc() { return g(3, ""); }
        public boolean hasDesc() { return h(3); }
        public Builder setDesc(String value) { return s(3, value); }
        public Builder clearDesc() { return c(3); }
        public long getBeginTime() { return g(4, 0L); }
        public boolean hasBeginTime() { return h(4); }
        public Builder setBeginTime(long value) { return s(4, value); }
        public Builder clearBeginTime() { return c(4); }
        public long getEndTime() { return g(5, 0L); }
        public boolean hasEndTime() { return h(5); }
        public Builder setEndTime(long value) { return s(5, value); }
        public Builder clearEndTime() { return c(5); }
        public List<ActivityContent> getContentsList() { return l(6); }
        public ActivityContent getContents(int index) { return getContentsList().get(index); }
        public int getContentsCount() { return l(6).size(); }
        /**
         * setContents supplies a position and addContents does not. Both write index 6, the same
         * index that getContentsList and clearContents use.
         */
        public Builder setContents(int index, ActivityContent value) { return a(6, index, value); }
        public Builder addContents(ActivityContent value) { return a(6, value); }
        public Builder clearContents() { return c(6); }
    }
}
