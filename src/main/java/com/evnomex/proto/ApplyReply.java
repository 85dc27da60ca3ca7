/*
 * Maps the two reply choices between protobuf wire numbers and Java constants, and ties each
 * constant to its value descriptor inside the ProtoBasis file descriptor. Decoding goes through
 * forNumber, which both ApplyReplyMap and valueOf(int) reach. Reflection goes through
 * getDescriptor, whose list position must match where this enum sits among the file's enum types.
 */
package com.evnomex.proto;

/**
 * 回复申请意向
 */
public enum ApplyReply
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <code>AGREE = 0;</code>
   */
  AGREE(0, 0),
  /**
   * <code>REJECT = 1;</code>
   */
  REJECT(1, 1),
  /**
   * Each constant's first argument is its declaration index into the descriptor's value list, and
   * the second is its wire number; REJECT uses 1 for both.
   */
  ;


  @Override
  public final int getNumber() {
    return value;
  }

  public static ApplyReply forNumber(int value) {
    switch (value) {
      case 0: return AGREE;
      case 1: return REJECT;
      // Numbers other than 0 and 1 give null rather than an exception, so callers must check the
      // result before use.
      default: return null;
    }
  }

  private static com.google.protobuf.Internal.EnumLiteMap<
      ApplyReply> internalValueMap = new ApplyReplyMap();

  @Override
  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    return getDescriptor().getValues().get(index);
  }
  @Override
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    return ProtoBasis.getDescriptor().getEnumTypes().get(31);
  }

  private static final ApplyReply[] VALUES = {
    AGREE, REJECT, 
  };

  private final int index;
  private final int value;

  private ApplyReply(int index, int value) {
    this.index = index;
    this.value = value;
  }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static ApplyReply valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      return values()[value.getIndex()];
    }

    public static ApplyReply valueOf(int value) {
      return forNumber(value);
    }
  }
