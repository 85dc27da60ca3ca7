/*
 * Message for one activity entry: an int id, a note string, a limit count and a repeated list of
 * ConfigValue parameters, with its nested Builder. The message itself is read-only. Edits go
 * through a Builder obtained from newBuilder or toBuilder, and it is finished by buildPartial or
 * by parseFrom's mergeFrom and buildParsed chain. Message and Builder share one accessor table and
 * use the same indices 0 to 3 for the same fields.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message ActivityContent: a compact message (see CompactMessage) over the descriptor of ActivityInfo.Content in ProtoPlayer. */
public final class ActivityContent extends CompactMessage {
    /**
     * Shared empty instance, returned by getDefaultInstance, getDefaultInstanceForType and the
     * Builder's getDefaultInstanceForType.
     */
    private static final ActivityContent DEFAULT_INSTANCE = new ActivityContent();

    private ActivityContent() {
    }

    ActivityContent(ActivityContent.Builder builder) {
        super(builder);
    }

    public static ActivityContent getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ActivityContent getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.activityContentFieldAccessorTable; }
    public static ActivityContent.Builder newBuilder() { return new ActivityContent.Builder(); }
    /**
     * Fresh builder merged with the prototype; toBuilder uses it with this message.
     */
    public static ActivityContent.Builder newBuilder(ActivityContent prototype) { return newBuilder().mergeFrom(prototype); }
    public ActivityContent.Builder newBuilderForType() { return newBuilder(); }
    public ActivityContent.Builder toBuilder() { return newBuilder(this); }
    /**
     * Each parseFrom starts a fresh builder, so parsed fields do not mix with another builder's
     * state.
     */
    public static ActivityContent parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static ActivityContent parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public int getContentId() { return g(0, 0); }
    public boolean hasContentId() { return h(0); }
    public String getNote() { return g(1, ""); }
    public boolean hasNote() { return h(1); }
    public int getLimitCount() { return g(2, 0); }
    public boolean hasLimitCount() { return h(2); }
    /**
     * The repeated field at index 3 has no has-check. getParamsCount reports its size, and a count
     * of 0 means no parameters.
     */
    public List<ConfigValue> getParamsList() { return l(3); }
    /**
     * Indexes into the list, so an index outside 0 to getParamsCount()-1 throws
     * IndexOutOfBoundsException under List.get's contract.
     */
    public ConfigValue getParams(int index) { return getParamsList().get(index); }
    public int getParamsCount() { return l(3).size(); }
    /**
     * getLimit returns the same int as getLimitCount, index 2; it is not a separate field.
     */
    public int getLimit() { return getLimitCount(); }

    /**
     * Builder for ActivityContent; buildPartial passes this builder to the package-private
     * constructor.
     */
    public static final class Builder extends CompactBuilder<ActivityContent, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.activityContentFieldAccessorTable; }
        public ActivityContent getDefaultInstanceForType() { return ActivityContent.getDefaultInstance(); }
        public ActivityContent buildPartial() { return new ActivityContent(this); }

        public int getContentId() { return g(0, 0); }
        public boolean hasContentId() { return h(0); }
        public Builder setContentId(int value) { return s(0, value); }
        public Builder clearContentId() { return c(0); }
        public String getNote() { return g(1, ""); }
        public boolean hasNote() { return h(1); }
        public Builder setNote(String value) { return s(1, value); }
        public Builder clearNote() { return c(1); }
        public int getLimitCount() { return g(2, 0); }
        public boolean hasLimitCount() { return h(2); }
        public Builder setLimitCount(int value) { return s(2, value); }
        public Builder clearLimitCount() { return c(2); }
        public List<ConfigValue> getParamsList() { return l(3); }
        public ConfigValue getParams(int index) { return getParamsList().get(index); }
        public int getParamsCount() { return l(3).size(); }
        /**
         * setParams passes a position together with the value, while addParams passes only the
         * value. Both target index 3, the list that getParamsList reads.
         */
        public Builder setParams(int index, ConfigValue value) { return a(3, index, value); }
        public Builder addParams(ConfigValue value) { return a(3, value); }
        /**
         * clearParams uses the same index 3, so it acts on the list that addParams and setParams
         * write.
         */
        public Builder clearParams() { return c(3); }
    }
}
