/*
 * Defines two constants, wire numbers 0 and 1, and links them to their entries in ProtoBasis's
 * enum descriptor at list position 45. forNumber decodes numbers for valueOf(int) and
 * BattleStanceMap, and the descriptor methods fetch that list on each call.
 */
package com.evnomex.proto;

public enum BattleStance implements com.google.protobuf.ProtocolMessageEnum {
  BS_OFFENSIVE(0, 0),
  BS_DEFENSIVE(1, 1),
;

  public final int getNumber() { return value; }

  /**
   * Only 0 and 1 map to constants; 2 or any other number returns null.
   */
  public static BattleStance forNumber(int value) {
    switch (value) {
      case 0: return BS_OFFENSIVE;
      case 1: return BS_DEFENSIVE;
      default: return null;
    }
  }

  private static com.google.protobuf.Internal.EnumLiteMap<BattleStance>
      internalValueMap = new BattleStanceMap();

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
    return com.evnomex.proto.ProtoBasis.getDescriptor().getEnumTypes().get(45);
  }

  private static final BattleStance[] values = {
    BS_OFFENSIVE, BS_DEFENSIVE, 
  };

  private final int index;
  private final int value;

  private BattleStance(int index, int value) {
    this.index = index;
    this.value = value;
  }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static BattleStance valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      // values() builds a fresh array on each call, so this lookup copies both constants before
      // indexing by the descriptor's position.
      return values()[value.getIndex()];
    }

    public static BattleStance valueOf(int value) {
      return forNumber(value);
    }
  }
