/*
 * Read-only reply with these values: a command header at index 0, a ResultCode at index 1 with
 * ResultCode.OK as the second argument, an int new-mail count at index 2 and a repeated
 * ConfigValue list at index 3. Its builder is the nested Builder class. newBuilder, toBuilder and
 * parseFrom each create a fresh one. getErrorCode is an alias for getErrCode.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message MailCountResp: a compact message (see CompactMessage) over the descriptor of CheckIdAnswer in ProtoPlayer. */
public final class MailCountResp extends CompactMessage {
    /**
     * Shared instance from the private constructor; both default-instance methods return it.
     */
    private static final MailCountResp DEFAULT_INSTANCE = new MailCountResp();

    private MailCountResp() {
    }

    /**
     * Package-private and typed to the nested Builder, whose buildPartial is the caller shown
     * here.
     */
    MailCountResp(MailCountResp.Builder builder) {
        super(builder);
    }

    public static MailCountResp getDefaultInstance() { return DEFAULT_INSTANCE; }
    public MailCountResp getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.mailCountRespFieldAccessorTable; }
    public static MailCountResp.Builder newBuilder() { return new MailCountResp.Builder(); }
    public static MailCountResp.Builder newBuilder(MailCountResp prototype) { return newBuilder().mergeFrom(prototype); }
    public MailCountResp.Builder newBuilderForType() { return newBuilder(); }
    public MailCountResp.Builder toBuilder() { return newBuilder(this); }
    public static MailCountResp parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    /**
     * Each call builds from a new nested Builder, so no state is kept between parses.
     */
    public static MailCountResp parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * hasErrCode reports whether index 1 holds a value; getErrCode's second argument is
     * ResultCode.OK.
     */
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public int getNewMailNum() { return g(2, 0); }
    public boolean hasNewMailNum() { return h(2); }
    /**
     * The list at index 3 has no has-method; getArgs throws IndexOutOfBoundsException outside 0 to
     * getArgsCount() - 1.
     */
    public List<ConfigValue> getArgsList() { return l(3); }
    public ConfigValue getArgs(int index) { return getArgsList().get(index); }
    public int getArgsCount() { return l(3).size(); }
    public ResultCode getErrorCode() { return getErrCode(); }

    /**
     * Holds the same four indexed values as the getters above and must use identical indices and
     * second arguments. buildPartial hands this builder to the package-private MailCountResp
     * constructor. Setters return this builder for chaining.
     */
    public static final class Builder extends CompactBuilder<MailCountResp, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.mailCountRespFieldAccessorTable; }
        public MailCountResp getDefaultInstanceForType() { return MailCountResp.getDefaultInstance(); }
        public MailCountResp buildPartial() { return new MailCountResp(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * build() is called on the argument at set time, so a null builder throws
         * NullPointerException.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public int getNewMailNum() { return g(2, 0); }
        public boolean hasNewMailNum() { return h(2); }
        public Builder setNewMailNum(int value) { return s(2, value); }
        public Builder clearNewMailNum() { return c(2); }
        public List<ConfigValue> getArgsList() { return l(3); }
        public ConfigValue getArgs(int index) { return getArgsList().get(index); }
        public int getArgsCount() { return l(3).size(); }
        /**
         * The three-argument a call targets an existing position from 0 to getArgsCount() - 1;
         * addArgs uses the two-argument form.
         */
        public Builder setArgs(int index, ConfigValue value) { return a(3, index, value); }
        public Builder addArgs(ConfigValue value) { return a(3, value); }
        /**
         * Clears the whole argument list.
         */
        public Builder clearArgs() { return c(3); }
    }
}
