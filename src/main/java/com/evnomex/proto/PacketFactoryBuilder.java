/*
 * Builds PacketFactory messages by writing slot 0, the only slot this builder touches, under the
 * same ProtoBasis accessor table the message uses. buildPartial passes the builder itself to the
 * message's package-private constructor. Besides setCmd and clearCmd it offers setMessage,
 * setHeader, setRequest and setVarRequest, each forwarding to setCmd, so every one of them targets
 * slot 0 and none is a separate field.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of PacketFactory (see CompactBuilder). */
public final class PacketFactoryBuilder extends CompactBuilder<PacketFactory, PacketFactoryBuilder> {
    /**
     * Kept identical to the table PacketFactory returns, since both classes address slot 0 under
     * it.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoBasis.internal_static_com_evnomex_protocol_CommonReq_fieldAccessorTable; }
    public PacketFactory getDefaultInstanceForType() { return PacketFactory.getDefaultInstance(); }
    public PacketFactory buildPartial() { return new PacketFactory(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public PacketFactoryBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public PacketFactoryBuilder clearCmd() { return c(0); }
    /**
     * value.build() runs at the time of the call, so a null builder throws NullPointerException
     * here before slot 0 is written.
     */
    public PacketFactoryBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public PacketFactoryBuilder setMessage(MessageBuilderFactory value) { return setCmd(value); }
    public PacketFactoryBuilder setMessage(MessageBuilder value) { return setCmd(value); }
    public PacketFactoryBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public PacketFactoryBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    public PacketFactoryBuilder setRequest(MessageBuilderFactory value) { return setCmd(value); }
    public PacketFactoryBuilder setRequest(MessageBuilder value) { return setCmd(value); }
    public PacketFactoryBuilder setVarRequest(MessageBuilderFactory value) { return setCmd(value); }
    public PacketFactoryBuilder setVarRequest(MessageBuilder value) { return setCmd(value); }
}
