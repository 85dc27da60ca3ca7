/*
 * Maps each of ten constants to a wire number and to its entry in ProtoBasis's enum descriptor.
 * Decoding goes through forNumber, which valueOf(int) and AdvanceTypeMap also call, while the
 * descriptor methods read ProtoBasis's file descriptor by fixed positions on each call.
 */
package com.evnomex.proto;

public enum AdvanceType implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * First argument is the declaration index used for descriptor lookups, second the wire number;
   * they are equal for every constant.
   */
  AT_ADV_LUMBER(0, 0),
  AT_ADV_EXCAVATION(1, 1),
  AT_ADV_IMPLANTATION(2, 2),
  AT_ADV_METALLURGY(3, 3),
  AT_ADV_TRAINING(4, 4),
  AT_GURUOJINTANG(5, 5),
  AT_GONGQIBUBEI(6, 6),
  AT_KUAIMAJIABIAN(7, 7),
  AT_MIAOSHOUHUICHUN(8, 8),
  AT_MARKSMANSHIP(9, 9),
;

  public final int getNumber() { return value; }

  /**
   * Returns the constant whose wire number matches, so 7 gives AT_KUAIMAJIABIAN.
   */
  public static AdvanceType forNumber(int value) {
    switch (value) {
      case 0: return AT_ADV_LUMBER;
      case 1: return AT_ADV_EXCAVATION;
      case 2: return AT_ADV_IMPLANTATION;
      case 3: return AT_ADV_METALLURGY;
      case 4: return AT_ADV_TRAINING;
      case 5: return AT_GURUOJINTANG;
      case 6: return AT_GONGQIBUBEI;
      case 7: return AT_KUAIMAJIABIAN;
      case 8: return AT_MIAOSHOUHUICHUN;
      case 9: return AT_MARKSMANSHIP;
      // Numbers outside 0 to 9, such as 10, return null rather than throwing.
      default: return null;
    }
  }

  private static com.google.protobuf.Internal.EnumLiteMap<AdvanceType>
      internalValueMap = new AdvanceTypeMap();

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
    // Position 39 must be this enum's place in ProtoBasis's enum list for every descriptor lookup
    // to resolve correctly.
    return com.evnomex.proto.ProtoBasis.getDescriptor().getEnumTypes().get(39);
  }

  private static final AdvanceType[] values = {
    AT_ADV_LUMBER, AT_ADV_EXCAVATION, AT_ADV_IMPLANTATION, AT_ADV_METALLURGY, AT_ADV_TRAINING, AT_GURUOJINTANG, AT_GONGQIBUBEI, AT_KUAIMAJIABIAN, AT_MIAOSHOUHUICHUN, AT_MARKSMANSHIP, 
  };

  private final int index;
  private final int value;

  private AdvanceType(int index, int value) {
    this.index = index;
    this.value = value;
  }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static AdvanceType valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      return values()[value.getIndex()];
    }

    public static AdvanceType valueOf(int value) {
      return forNumber(value);
    }
  }
