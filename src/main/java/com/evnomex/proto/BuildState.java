/*
 * Defines two constants, NOT_BUILD at 0 and BUILT at 1, with decoding through forNumber and
 * descriptor lookups at position 24 of ProtoBasis's enum list. valueOf(int) and BuildStateMap add
 * no logic of their own beyond forwarding to forNumber.
 */
package com.evnomex.proto;

public enum BuildState implements com.google.protobuf.ProtocolMessageEnum {
  NOT_BUILD(0, 0),
  BUILT(1, 1),
;

  public final int getNumber() { return value; }

  public static BuildState forNumber(int value) {
    switch (value) {
      case 0: return NOT_BUILD;
      case 1: return BUILT;
      // Any number other than 0 or 1 returns null, so a caller reading an unrecognised value must
      // handle it.
      default: return null;
    }
  }

  private static com.google.protobuf.Internal.EnumLiteMap<BuildState>
      internalValueMap = new BuildStateMap();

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
    return com.evnomex.proto.ProtoBasis.getDescriptor().getEnumTypes().get(24);
  }

  private static final BuildState[] values = {
    NOT_BUILD, BUILT, 
  };

  private final int index;
  private final int value;

  /**
   * Private, as enum constructors always are, so only the two declared constants exist.
   */
  private BuildState(int index, int value) {
    this.index = index;
    this.value = value;
  }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static BuildState valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      return values()[value.getIndex()];
    }

    public static BuildState valueOf(int value) {
      return forNumber(value);
    }
  }
