/*
 * Defines four constants numbered 0 to 3 and ties them to ProtoBasis's enum descriptor at list
 * position 42. Decoding goes through forNumber, also used by valueOf(int) and StarLevelMap, and
 * the descriptor accessors fetch ProtoBasis's file descriptor on each call.
 */
package com.evnomex.proto;

public enum StarLevel implements com.google.protobuf.ProtocolMessageEnum {
  AES_UNKNOWN(0, 0),
  AES_ONE_STAR(1, 1),
  AES_TWO_STAR(2, 2),
  AES_THREE_STAR(3, 3),
;

  public final int getNumber() { return value; }

  /**
   * Example: 2 returns AES_TWO_STAR; 4 falls to the default and returns null.
   */
  public static StarLevel forNumber(int value) {
    switch (value) {
      case 0: return AES_UNKNOWN;
      case 1: return AES_ONE_STAR;
      case 2: return AES_TWO_STAR;
      case 3: return AES_THREE_STAR;
      default: return null;
    }
  }

  private static com.google.protobuf.Internal.EnumLiteMap<StarLevel>
      internalValueMap = new StarLevelMap();

  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    return getDescriptor().getValues().get(index);
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    // Position 42 must be where this enum sits in ProtoBasis's enum list, or both descriptor
    // accessors resolve the wrong type.
    return com.evnomex.proto.ProtoBasis.getDescriptor().getEnumTypes().get(42);
  }

  private static final StarLevel[] values = {
    AES_UNKNOWN, AES_ONE_STAR, AES_TWO_STAR, AES_THREE_STAR, 
  };

  private final int index;
  private final int value;

  private StarLevel(int index, int value) {
    this.index = index;
    this.value = value;
  }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static StarLevel valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      // An index above 3 throws ArrayIndexOutOfBoundsException.
      return values()[value.getIndex()];
    }

    public static StarLevel valueOf(int value) {
      return forNumber(value);
    }
  }
