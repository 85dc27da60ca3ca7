/*
 * Defines the six battle action codes carried in protobuf messages and converts between each code
 * and its Java constant. Each constant stores a declaration index and a wire number. getNumber
 * exposes the number for encoding, and forNumber and valueOf(int) decode it. getValueDescriptor
 * uses the index to pick the matching entry from the descriptor that getDescriptor fetches from
 * ProtoBasis.
 */
package com.evnomex.proto;

/**
 * 战斗动作
 */
public enum BattleAction
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <code>MO_NOP = 0;</code>
   */
  MO_NOP(0, 0),
  /**
   * <code>MO_MOVE = 1;</code>
   */
  MO_MOVE(1, 1),
  /**
   * <code>MO_FIRE = 2;</code>
   */
  MO_FIRE(2, 2),
  /**
   * <code>MO_COUNTERSTRIKE = 3;</code>
   */
  MO_COUNTERSTRIKE(3, 3),
  /**
   * <code>MO_CRITICAL_STRIKE = 4;</code>
   */
  MO_CRITICAL_STRIKE(4, 4),
  /**
   * <code>MO_DODGE = 5;</code>
   */
  MO_DODGE(5, 5),
  /**
   * Index and number coincide for every constant here, e.g. MO_DODGE is index 5 and number 5, so
   * getValueDescriptor and getNumber agree on position.
   */
  ;


  @Override
  public final int getNumber() {
    return value;
  }

  public static BattleAction forNumber(int value) {
    switch (value) {
      case 0: return MO_NOP;
      case 1: return MO_MOVE;
      case 2: return MO_FIRE;
      case 3: return MO_COUNTERSTRIKE;
      case 4: return MO_CRITICAL_STRIKE;
      case 5: return MO_DODGE;
      // Any number outside 0..5, such as 6 or -1, decodes to null.
      default: return null;
    }
  }

  private static com.google.protobuf.Internal.EnumLiteMap<
      BattleAction> internalValueMap = new BattleActionMap();

  @Override
  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    return getDescriptor().getValues().get(index);
  }
  @Override
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    return ProtoBasis.getDescriptor().getEnumTypes().get(28);
  }

  private static final BattleAction[] VALUES = {
    MO_NOP, MO_MOVE, MO_FIRE, MO_COUNTERSTRIKE, MO_CRITICAL_STRIKE, MO_DODGE, 
  };

  private final int index;
  private final int value;

  private BattleAction(int index, int value) {
    this.index = index;
    this.value = value;
  }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static BattleAction valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      return values()[value.getIndex()];
    }

    public static BattleAction valueOf(int value) {
      return forNumber(value);
    }
  }
