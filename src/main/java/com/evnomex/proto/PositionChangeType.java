/*
 * Encodes the three kinds of position change as protobuf numbers and back. A number reaches a
 * constant through forNumber, either directly or via valueOf(int) and PositionChangeTypeMap. A
 * constant reaches its descriptor by applying its declaration index to the enum descriptor that
 * ProtoBasis lists at position 41.
 */
package com.evnomex.proto;

/**
 * 职位变更类型
 */
public enum PositionChangeType
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <code>PC_APPOINT = 0;</code>
   */
  PC_APPOINT(0, 0),
  /**
   * <code>PC_DISMISS = 1;</code>
   */
  PC_DISMISS(1, 1),
  /**
   * <code>PC_DEMISE = 2;</code>
   */
  PC_DEMISE(2, 2),
  ;


  @Override
  public final int getNumber() {
    // Returns the wire number, which for this enum equals the index, e.g. PC_DISMISS gives 1.
    return value;
  }

  public static PositionChangeType forNumber(int value) {
    switch (value) {
      case 0: return PC_APPOINT;
      case 1: return PC_DISMISS;
      case 2: return PC_DEMISE;
      // Only 0, 1 and 2 match; every other number returns null.
      default: return null;
    }
  }

  private static com.google.protobuf.Internal.EnumLiteMap<
      PositionChangeType> internalValueMap = new PositionChangeTypeMap();

  @Override
  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    // The list from getValues is in declaration order, so PC_DEMISE with index 2 gets the third
    // entry.
    return getDescriptor().getValues().get(index);
  }
  @Override
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    return ProtoBasis.getDescriptor().getEnumTypes().get(41);
  }

  private static final PositionChangeType[] VALUES = {
    PC_APPOINT, PC_DISMISS, PC_DEMISE, 
  };

  private final int index;
  private final int value;

  private PositionChangeType(int index, int value) {
    this.index = index;
    this.value = value;
  }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static PositionChangeType valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      return values()[value.getIndex()];
    }

    public static PositionChangeType valueOf(int value) {
      return forNumber(value);
    }
  }
