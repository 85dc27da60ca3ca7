/*
 * Holds an immutable three-field protobuf message with a nested header at field 1 and two text
 * fields, token at field 2 and secret at field 3, whose presence is tracked in presenceBits. Both
 * text fields may hold a String or a ByteString. The private byte getters encode once for
 * serialization, while the public getters decode and cache valid UTF-8. getSerializedSize caches
 * the encoded length and writeTo calls it before writing. Instances come from TokenMessageBuilder
 * or parseFrom.
 */
package com.evnomex.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.Message;

import java.io.IOException;
import java.io.ObjectStreamException;

public  final class TokenMessage extends GeneratedMessage
  implements TokenMessageOrBuilder
{
  private static final TokenMessage defaultInstance = new TokenMessage(true);
  /**
   * Bits are 0x1 header, 0x2 token and 0x4 secret; 5 writes header and secret but not token.
   */
  int presenceBits;
  MessageBuilderFactory header;
  /**
   * String or ByteString, swapped between forms by getToken and getTokenBytes.
   */
  Object token;
  Object secret;
  private byte initState = -1;

  /**
   * Not reset after the first computation, so the message must stay unchanged once sized or
   * written.
   */
  private int memoizedSize = -1;

  static {
    defaultInstance.initFields();
  }

  TokenMessage(TokenMessageBuilder paramTokenMessageBuilder)
  {
    super(paramTokenMessageBuilder);
  }

  private TokenMessage(boolean paramBoolean)
  {
  }

  public static TokenMessage getDefaultInstance() {
    return defaultInstance; } 
  public static TokenMessageBuilder newBuilder(TokenMessage paramTokenMessage) {
    return newBuilder().mergeFrom(paramTokenMessage);
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return LoginProto.bindingConfirmDescriptor;
  }

  public static TokenMessageBuilder newBuilder() {
    return TokenMessageBuilder.create();
  }

  /**
   * Caches the UTF-8 encoding in place of the String so later calls reuse it.
   */
  private ByteString getTokenBytes() {
    Object localObject = this.token;
    if ((localObject instanceof String)) {
      ByteString bs = ByteString.copyFromUtf8((String)localObject);
      this.token = bs;
      return bs;
    }
    return (ByteString)localObject;
  }

  private ByteString getSecretBytes() {
    Object localObject = this.secret;
    if ((localObject instanceof String)) {
      ByteString bs = ByteString.copyFromUtf8((String)localObject);
      this.secret = bs;
      return bs;
    }
    return (ByteString)localObject;
  }

  private void initFields() {
    this.header = MessageBuilderFactory.getDefaultInstance();
    // Empty defaults are not written while their bits stay clear.
    this.token = "";
    this.secret = "";
  }

  protected TokenMessageBuilder createBuilder(GeneratedMessage.BuilderParent paramBuilderParent) {
    return new TokenMessageBuilder();
  }

  @Override
  public TokenMessage getDefaultInstanceForType() {
    return defaultInstance;
  }

  public boolean hasHeader() {
    return (this.presenceBits & 0x1) == 1;
  }

  public MessageBuilderFactory getHeader() {
    return this.header;
  }

  public boolean hasToken() {
    return (this.presenceBits & 0x2) == 2;
  }
  /**
   * Invalid UTF-8 bytes are decoded on every call and left stored as bytes, so writeTo still emits
   * them unchanged.
   */
  public String getToken() {
    Object localObject = this.token;
    if ((localObject instanceof String)) {
      return (String)localObject;
    }
    ByteString bs = (ByteString)localObject;
    String s = bs.toStringUtf8();
    if (Internal.isValidUtf8(bs)) {
      this.token = s;
    }
    return s;
  }
  @Override
  public int getSerializedSize() {
    int i = this.memoizedSize;
    if (i != -1) {
      return i;
    }
    i = 0;
    if ((this.presenceBits & 0x1) == 1) {
      i += CodedOutputStream.computeMessageSize(1, this.header);
    }
    if ((this.presenceBits & 0x2) == 2) {
      // A 32-character ASCII token adds 1 tag byte, 1 length byte and 32 data bytes, 34 in all.
      i += CodedOutputStream.computeBytesSize(2, getTokenBytes());
    }
    if ((this.presenceBits & 0x4) == 4) {
      i += CodedOutputStream.computeBytesSize(3, getSecretBytes());
    }
    i += getUnknownFields().getSerializedSize();
    this.memoizedSize = i;
    return i;
  }

  public boolean hasSecret() {
    return (this.presenceBits & 0x4) == 4;
  }
  /**
   * Follows the same caching rule as getToken: the String is stored only when the bytes are valid
   * UTF-8.
   */
  public String getSecret() {
    Object localObject = this.secret;
    if ((localObject instanceof String)) {
      return (String)localObject;
    }
    ByteString bs = (ByteString)localObject;
    String s = bs.toStringUtf8();
    if (Internal.isValidUtf8(bs)) {
      this.secret = s;
    }
    return s;
  }
  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return LoginProto.bindingConfirmFieldAccessorTable;
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = this.initState;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }
    // No fields are required, so initState becomes 1 and the answer is always true.
    this.initState = 1;
    return true;
  }

  @Override
  public TokenMessageBuilder newBuilderForType() {
    return newBuilder();
  }
  @Override
  public TokenMessageBuilder toBuilder() {
    return newBuilder(this);
  }
  @Override
  protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent) {
    // createBuilder ignores the parent, so the builder returned has no parent link.
    return createBuilder(paramBuilderParent);
  }

  @Override
  protected Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Memoizes the size and converts String fields to bytes before writing.
    getSerializedSize();
    if ((this.presenceBits & 0x1) == 1) {
      output.writeMessage(1, this.header);
    }
    if ((this.presenceBits & 0x2) == 2) {
      output.writeBytes(2, getTokenBytes());
    }
    if ((this.presenceBits & 0x4) == 4) {
      output.writeBytes(3, getSecretBytes());
    }
    getUnknownFields().writeTo(output);
  }

    // Accessors that the reflective FieldAccessorTable and the callers need.
    public static TokenMessage parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        // Uses a fresh builder on each call; malformed bytes raise InvalidProtocolBufferException
        // from mergeFrom.
        return TokenMessageBuilder.create().mergeFrom(data).buildParsed();
    }
    public static TokenMessage parseFrom(java.io.InputStream input) throws java.io.IOException {
        return TokenMessageBuilder.create().mergeFrom(input).buildParsed();
    }
}
