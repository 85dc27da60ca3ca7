/*
 * Defines four constants numbered 0 to 3 and links them to ProtoBasis's enum descriptor at list
 * position 18. forNumber decodes wire numbers for valueOf(int) and SpeedupTypeMap, and getNumber
 * returns the stored number for encoding.
 */
package com.evnomex.proto;

public enum SpeedupType implements com.google.protobuf.ProtocolMessageEnum {
  SPD_BUILD(0, 0),
  SPD_UPGRADE(1, 1),
  SPD_TRAINING(2, 2),
  SPD_MILITARY(3, 3),
;

  public final int getNumber() { return value; }

  public static SpeedupType forNumber(int value) {
    switch (value) {
      case 0: return SPD_BUILD;
      case 1: return SPD_UPGRADE;
      case 2: return SPD_TRAINING;
      case 3: return SPD_MILITARY;
      // Numbers past 3, such as 4, and negative numbers return null.
      default: return null;
    }
  }

  private static com.google.protobuf.Internal.EnumLiteMap<SpeedupType>
      internalValueMap = new SpeedupTypeMap();

  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    // SPD_TRAINING has index 2, so it reads the third value of the descriptor.
    return getDescriptor().getValues().get(index);
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    return com.evnomex.proto.ProtoBasis.getDescriptor().getEnumTypes().get(18);
  }

  private static final SpeedupType[] values = {
    SPD_BUILD, SPD_UPGRADE, SPD_TRAINING, SPD_MILITARY, 
  };

  private final int index;
  private final int value;

  private SpeedupType(int index, int value) {
    this.index = index;
    this.value = value;
  }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static SpeedupType valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      return values()[value.getIndex()];
    }

    public static SpeedupType valueOf(int value) {
      // Returns null instead of throwing on an unknown number, since it only forwards to
      // forNumber.
      return forNumber(value);
    }
  }
