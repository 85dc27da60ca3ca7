/*
 * Defines six constants numbered 0 to 5 for the wire and ties each to its entry in ProtoBasis's
 * enum descriptor. forNumber is the single decoder that valueOf(int) and ApplyResultMap both call,
 * and the descriptor accessors look up fixed list positions each time they run.
 */
package com.evnomex.proto;

public enum ApplyResult implements com.google.protobuf.ProtocolMessageEnum {
  AR_UNKNOWN(0, 0),
  AR_AGREE(1, 1),
  AR_REJECT(2, 2),
  AR_PENDING(3, 3),
  AR_QUIT(4, 4),
  AR_KICK(5, 5),
;

  public final int getNumber() { return value; }

  /**
   * Switches on the wire number, so 3 yields AR_PENDING and 6 or a negative number yields null.
   */
  public static ApplyResult forNumber(int value) {
    switch (value) {
      case 0: return AR_UNKNOWN;
      case 1: return AR_AGREE;
      case 2: return AR_REJECT;
      case 3: return AR_PENDING;
      case 4: return AR_QUIT;
      case 5: return AR_KICK;
      default: return null;
    }
  }

  private static com.google.protobuf.Internal.EnumLiteMap<ApplyResult>
      internalValueMap = new ApplyResultMap();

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
    // getDescriptorForType and getValueDescriptor both depend on position 40 naming this enum in
    // ProtoBasis's enum list.
    return com.evnomex.proto.ProtoBasis.getDescriptor().getEnumTypes().get(40);
  }

  private static final ApplyResult[] values = {
    AR_UNKNOWN, AR_AGREE, AR_REJECT, AR_PENDING, AR_QUIT, AR_KICK, 
  };

  private final int index;
  private final int value;

  private ApplyResult(int index, int value) {
    this.index = index;
    this.value = value;
  }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static ApplyResult valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      return values()[value.getIndex()];
    }

    public static ApplyResult valueOf(int value) {
      return forNumber(value);
    }
  }
