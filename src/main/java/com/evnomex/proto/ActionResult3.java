package com.evnomex.proto;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message ActionResult3: a compact message (see CompactMessage) over the descriptor of ReplyMakeFriend in ProtoPlayer. */
public final class ActionResult3 extends CompactMessage {
    private static final ActionResult3 DEFAULT_INSTANCE = new ActionResult3();

    private ActionResult3() {
    }

    ActionResult3(ActionResult3.Builder builder) {
        super(builder);
    }

    public static ActionResult3 getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ActionResult3 getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    public static Descriptor getDescriptor() { return ProtoPlayer.actionResult3Descriptor; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.actionResult3FieldAccessorTable; }
    public static ActionResult3.Builder newBuilder() { return new ActionResult3.Builder(); }
    public static ActionResult3.Builder newBuilder(ActionResult3 prototype) { return newBuilder().mergeFrom(prototype); }
    public ActionResult3.Builder newBuilderForType() { return newBuilder(); }
    public ActionResult3.Builder toBuilder() { return newBuilder(this); }
    public static ActionResult3 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }
    public static ActionResult3 parseFrom(InputStream input) throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public List<Long> getAccepteesList() { return l(2); }
    public long getAcceptees(int index) { return getAccepteesList().get(index); }
    public int getAccepteesCount() { return l(2).size(); }
    public List<Long> getRejecteesList() { return l(3); }
    public long getRejectees(int index) { return getRejecteesList().get(index); }
    public int getRejecteesCount() { return l(3).size(); }

    public static final class Builder extends CompactBuilder<ActionResult3, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.actionResult3FieldAccessorTable; }
        public ActionResult3 getDefaultInstanceForType() { return ActionResult3.getDefaultInstance(); }
        public ActionResult3 buildPartial() { return new ActionResult3(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public List<Long> getAccepteesList() { return l(2); }
        public long getAcceptees(int index) { return getAccepteesList().get(index); }
        public int getAccepteesCount() { return l(2).size(); }
        public Builder setAcceptees(int index, long value) { return a(2, index, value); }
        public Builder addAcceptees(long value) { return a(2, value); }
        public Builder clearAcceptees() { return c(2); }
        public List<Long> getRejecteesList() { return l(3); }
        public long getRejectees(int index) { return getRejecteesList().get(index); }
        public int getRejecteesCount() { return l(3).size(); }
        public Builder setRejectees(int index, long value) { return a(3, index, value); }
        public Builder addRejectees(long value) { return a(3, value); }
        public Builder clearRejectees() { return c(3); }
    }
}
