/*
 * Defines six constants, BA_NONE at 0 through BA_ZHUIXING at 5, each holding a declaration index
 * and a wire number. Decoding from the wire runs through forNumber, reached directly, through
 * valueOf(int) or through BattleArrayMap, and the descriptor methods reach ProtoBasis's enum list
 * at position 11.
 */
package com.evnomex.proto;

public enum BattleArray implements com.google.protobuf.ProtocolMessageEnum {
  BA_NONE(0, 0),
  BA_FENGSHI(1, 1),
  BA_BAGUA(2, 2),
  BA_CHANGSHE(3, 3),
  BA_YULIN(4, 4),
  BA_ZHUIXING(5, 5),
;

  public final int getNumber() { return value; }

  public static BattleArray forNumber(int value) {
    switch (value) {
      case 0: return BA_NONE;
      case 1: return BA_FENGSHI;
      case 2: return BA_BAGUA;
      case 3: return BA_CHANGSHE;
      case 4: return BA_YULIN;
      case 5: return BA_ZHUIXING;
      default: return null;
    }
  }

  private static com.google.protobuf.Internal.EnumLiteMap<BattleArray>
      internalValueMap = new BattleArrayMap();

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
    return com.evnomex.proto.ProtoBasis.getDescriptor().getEnumTypes().get(11);
  }

  private static final BattleArray[] values = {
    BA_NONE, BA_FENGSHI, BA_BAGUA, BA_CHANGSHE, BA_YULIN, BA_ZHUIXING, 
  };

  /**
   * Position in the declaration order, used only to pick this constant's descriptor value.
   */
  private final int index;
  /**
   * Wire number that getNumber returns and forNumber matches on.
   */
  private final int value;

  private BattleArray(int index, int value) {
    this.index = index;
    this.value = value;
  }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static BattleArray valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      return values()[value.getIndex()];
    }

    /**
     * Unlike the name-based Enum.valueOf(String), which throws, this returns null for an unknown
     * number such as 9.
     */
    public static BattleArray valueOf(int value) {
      return forNumber(value);
    }
  }
