/*
 * Holds an immutable two-field protobuf message: a nested header at field 1 and a nested LoginInfo
 * payload at field 2, each tracked by a bit in presenceBits. Instances come from
 * HeaderMessageBuilder, either built directly or through parseFrom, which runs a fresh builder's
 * mergeFrom and then buildParsed. getSerializedSize computes the encoded length once and caches
 * it. writeTo calls it first and then writes only the fields whose bits are set, followed by any
 * unknown fields kept from parsing.
 */
package com.evnomex.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Message;

import java.io.IOException;
import java.io.ObjectStreamException;

public  final class HeaderMessage extends GeneratedMessage
  implements HeaderMessageOrBuilder
{
  private static final HeaderMessage defaultInstance = new HeaderMessage(true);
  /**
   * Bit 0x1 marks header as set and bit 0x2 marks payload; a value of 3 writes both, 2 writes only
   * payload.
   */
  int presenceBits;
  MessageBuilderFactory header;
  LoginInfo payload;
  private byte initState = -1;

  /**
   * -1 means not yet computed; once set it is never reset, so fields must not change after the
   * first size or write call.
   */
  private int memoizedSize = -1;

  static {
    // Needed because the private boolean constructor leaves header and payload null on the default
    // instance.
    defaultInstance.initFields();
  }

  HeaderMessage(HeaderMessageBuilder paramHeaderMessageBuilder)
  {
    super(paramHeaderMessageBuilder);
  }

  private HeaderMessage(boolean paramBoolean)
  {
  }

  public static HeaderMessage getDefaultInstance() {
    return defaultInstance; } 
  public static HeaderMessageBuilder newBuilder(HeaderMessage paramHeaderMessage) {
    return newBuilder().mergeFrom(paramHeaderMessage);
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return LoginProto.accountReqDescriptor;
  }

  public static HeaderMessageBuilder newBuilder() {
    return HeaderMessageBuilder.create();
  }

  private void initFields() {
    this.header = MessageBuilderFactory.getDefaultInstance();
    this.payload = LoginInfo.getDefaultInstance();
  }

  protected HeaderMessageBuilder createBuilder(GeneratedMessage.BuilderParent paramBuilderParent) {
    return new HeaderMessageBuilder();
  }

  @Override
  public HeaderMessage getDefaultInstanceForType() {
    return defaultInstance;
  }

  public boolean hasHeader() {
    return (this.presenceBits & 0x1) == 1;
  }

  public MessageBuilderFactory getHeader() {
    return this.header;
  }

  public boolean hasPayload() {
    return (this.presenceBits & 0x2) == 2;
  }

  public LoginInfo getPayload() {
    return this.payload;
  }

  @Override
  public int getSerializedSize()
  {
    int i = this.memoizedSize;
    if (i != -1) {
      return i;
    }
    i = 0;
    if ((this.presenceBits & 0x1) == 1) {
      // Adds the tag, the varint length prefix and the nested size; a 5-byte header costs 1 + 1 +
      // 5 = 7 bytes.
      i += CodedOutputStream.computeMessageSize(1, this.header);
    }
    if ((this.presenceBits & 0x2) == 2) {
      i += CodedOutputStream.computeMessageSize(2, this.payload);
    }
    i += getUnknownFields().getSerializedSize();
    this.memoizedSize = i;
    return i;
  }

  @Override
  public HeaderMessageBuilder newBuilderForType() {
    return newBuilder();
  }
  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return LoginProto.accountReqFieldAccessorTable;
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = this.initState;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }
    // No field is checked as required, so the first call records 1 and every call returns true.
    this.initState = 1;
    return true;
  }
  @Override
  public HeaderMessageBuilder toBuilder() {
    return newBuilder(this);
  }
  @Override
  protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent) {
    return createBuilder(paramBuilderParent);
  }

  @Override
  protected Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Computes and memoizes sizes before writing, so the length prefixes for nested messages are
    // already known.
    getSerializedSize();
    if ((this.presenceBits & 0x1) == 1) {
      output.writeMessage(1, this.header);
    }
    if ((this.presenceBits & 0x2) == 2) {
      output.writeMessage(2, this.payload);
    }
    getUnknownFields().writeTo(output);
  }

    // Accessors that the reflective FieldAccessorTable and the callers need.
    public static HeaderMessage parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        // Each call starts from a fresh builder; malformed bytes surface as
        // InvalidProtocolBufferException from mergeFrom.
        return HeaderMessageBuilder.create().mergeFrom(data).buildParsed();
    }
    public static HeaderMessage parseFrom(java.io.InputStream input) throws java.io.IOException {
        return HeaderMessageBuilder.create().mergeFrom(input).buildParsed();
    }
}
