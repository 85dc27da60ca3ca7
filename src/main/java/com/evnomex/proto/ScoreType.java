/*
 * Lists the eight score categories sent in protobuf messages, numbered 0 to 7. Each constant holds
 * its declaration index and its wire number, which are equal here. getNumber returns the number,
 * and forNumber reverses it, giving null for unknown input; valueOf(int) and ScoreTypeMap both
 * delegate to forNumber. getValueDescriptor uses the index to pick from the value list of the enum
 * descriptor that getDescriptor reads from ProtoBasis.
 */
package com.evnomex.proto;

/**
 * 积分类型
 */
public enum ScoreType
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <code>PT_PLAYER_PRESTIGE = 0;</code>
   */
  PT_PLAYER_PRESTIGE(0, 0),
  /**
   * <code>PT_PLAYER_MILITARY_ACHIEVEMENT = 1;</code>
   */
  PT_PLAYER_MILITARY_ACHIEVEMENT(1, 1),
  /**
   * <code>PT_ALLIANCE_PRESTIGE = 2;</code>
   */
  PT_ALLIANCE_PRESTIGE(2, 2),
  /**
   * <code>PT_ALLIANCE_MILITARY_ACHIEVEMENT = 3;</code>
   */
  PT_ALLIANCE_MILITARY_ACHIEVEMENT(3, 3),
  /**
   * <code>PT_EQUIP_STRENGTHEN_SHOW = 4;</code>
   */
  PT_EQUIP_STRENGTHEN_SHOW(4, 4),
  /**
   * <code>PT_SUPER_RICH = 5;</code>
   */
  PT_SUPER_RICH(5, 5),
  /**
   * <code>PT_PLAYER_MILITARY_SCORES_TABLE = 6;</code>
   */
  PT_PLAYER_MILITARY_SCORES_TABLE(6, 6),
  /**
   * <code>PT_ALLIANCE_MILITARY_SCORES_TABLE = 7;</code>
   */
  PT_ALLIANCE_MILITARY_SCORES_TABLE(7, 7),
  /**
   * Appending a constant also needs a matching case in forNumber, or its number decodes to null.
   */
  ;


  @Override
  public final int getNumber() {
    return value;
  }

  public static ScoreType forNumber(int value) {
    switch (value) {
      case 0: return PT_PLAYER_PRESTIGE;
      case 1: return PT_PLAYER_MILITARY_ACHIEVEMENT;
      case 2: return PT_ALLIANCE_PRESTIGE;
      case 3: return PT_ALLIANCE_MILITARY_ACHIEVEMENT;
      case 4: return PT_EQUIP_STRENGTHEN_SHOW;
      case 5: return PT_SUPER_RICH;
      case 6: return PT_PLAYER_MILITARY_SCORES_TABLE;
      case 7: return PT_ALLIANCE_MILITARY_SCORES_TABLE;
      // For example forNumber(5) yields PT_SUPER_RICH, while forNumber(8) reaches this default and
      // yields null.
      default: return null;
    }
  }

  private static com.google.protobuf.Internal.EnumLiteMap<
      ScoreType> internalValueMap = new ScoreTypeMap();

  @Override
  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    // This is a position lookup, not a name lookup: PT_ALLIANCE_MILITARY_SCORES_TABLE, with index
    // 7, takes the eighth descriptor value.
    return getDescriptor().getValues().get(index);
  }
  @Override
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    // 22 is this enum's position among the enum types that ProtoBasis declares.
    return ProtoBasis.getDescriptor().getEnumTypes().get(22);
  }

  private static final ScoreType[] VALUES = {
    PT_PLAYER_PRESTIGE, PT_PLAYER_MILITARY_ACHIEVEMENT, PT_ALLIANCE_PRESTIGE, PT_ALLIANCE_MILITARY_ACHIEVEMENT, PT_EQUIP_STRENGTHEN_SHOW, PT_SUPER_RICH, PT_PLAYER_MILITARY_SCORES_TABLE, PT_ALLIANCE_MILITARY_SCORES_TABLE, 
  };

  private final int index;
  private final int value;

  private ScoreType(int index, int value) {
    this.index = index;
    this.value = value;
  }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static ScoreType valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      return values()[value.getIndex()];
    }

    public static ScoreType valueOf(int value) {
      return forNumber(value);
    }
  }
