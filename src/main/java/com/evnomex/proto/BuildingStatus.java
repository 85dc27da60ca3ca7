/*
 * Defines three constants numbered 0 to 2 and maps them both ways between wire numbers and
 * ProtoBasis's enum descriptor at list position 13. Numbers decode through forNumber, which
 * valueOf(int) and BuildingStatusMap call, and descriptors are read from ProtoBasis each time.
 */
package com.evnomex.proto;

public enum BuildingStatus implements com.google.protobuf.ProtocolMessageEnum {
  NORMAL(0, 0),
  UPGRADING(1, 1),
  DESTROYED(2, 2),
;

  public final int getNumber() { return value; }

  /**
   * Example: 2 yields DESTROYED, while 3 falls to the default branch and yields null.
   */
  public static BuildingStatus forNumber(int value) {
    switch (value) {
      case 0: return NORMAL;
      case 1: return UPGRADING;
      case 2: return DESTROYED;
      default: return null;
    }
  }

  private static com.google.protobuf.Internal.EnumLiteMap<BuildingStatus>
      internalValueMap = new BuildingStatusMap();

  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    // Index, not wire number, picks the descriptor value; the two agree here, so UPGRADING reads
    // entry 1.
    return getDescriptor().getValues().get(index);
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    return com.evnomex.proto.ProtoBasis.getDescriptor().getEnumTypes().get(13);
  }

  private static final BuildingStatus[] values = {
    NORMAL, UPGRADING, DESTROYED, 
  };

  private final int index;
  private final int value;

  private BuildingStatus(int index, int value) {
    this.index = index;
    this.value = value;
  }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static BuildingStatus valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      return values()[value.getIndex()];
    }

    public static BuildingStatus valueOf(int value) {
      return forNumber(value);
    }
  }
