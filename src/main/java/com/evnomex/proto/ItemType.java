/*
 * Enumerates the thirteen item categories used in protobuf messages, numbered 0 through 12 with no
 * gaps. Encoding reads value through getNumber. Decoding runs forNumber, reached directly, through
 * valueOf(int) or through ItemTypeMap, and returns null for unknown numbers. Reflection pairs each
 * constant with its value descriptor by index inside the enum type that getDescriptor takes from
 * ProtoBasis.
 */
package com.evnomex.proto;

/**
 * 物品类型
 */
public enum ItemType
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <code>IT_UNKNOWN = 0;</code>
   */
  IT_UNKNOWN(0, 0),
  /**
   * <code>WEAPON = 1;</code>
   */
  WEAPON(1, 1),
  /**
   * <code>WAR_ART_BOOK = 2;</code>
   */
  WAR_ART_BOOK(2, 2),
  /**
   * <code>ARMOR = 3;</code>
   */
  ARMOR(3, 3),
  /**
   * <code>WAR_HORSE = 4;</code>
   */
  WAR_HORSE(4, 4),
  /**
   * <code>JADE_DISK = 5;</code>
   */
  JADE_DISK(5, 5),
  /**
   * <code>TREASURE_CHEST = 6;</code>
   */
  TREASURE_CHEST(6, 6),
  /**
   * <code>KEY = 7;</code>
   */
  KEY(7, 7),
  /**
   * <code>INTENSIFY_STONE = 8;</code>
   */
  INTENSIFY_STONE(8, 8),
  /**
   * <code>FOR_NOBLE_RANKING = 9;</code>
   */
  FOR_NOBLE_RANKING(9, 9),
  /**
   * <code>COLLECTION = 10;</code>
   */
  COLLECTION(10, 10),
  /**
   * <code>FOR_FINISH_JOB = 11;</code>
   */
  FOR_FINISH_JOB(11, 11),
  /**
   * <code>IT_GENERAL = 12;</code>
   */
  IT_GENERAL(12, 12),
  /**
   * Adding a category means adding a constant here and a case in forNumber, with its index equal
   * to its declaration position and its number matching the .proto entry.
   */
  ;


  @Override
  public final int getNumber() {
    return value;
  }

  public static ItemType forNumber(int value) {
    switch (value) {
      case 0: return IT_UNKNOWN;
      case 1: return WEAPON;
      case 2: return WAR_ART_BOOK;
      case 3: return ARMOR;
      case 4: return WAR_HORSE;
      case 5: return JADE_DISK;
      case 6: return TREASURE_CHEST;
      case 7: return KEY;
      case 8: return INTENSIFY_STONE;
      case 9: return FOR_NOBLE_RANKING;
      case 10: return COLLECTION;
      case 11: return FOR_FINISH_JOB;
      case 12: return IT_GENERAL;
      // For example forNumber(12) gives IT_GENERAL, while forNumber(13) falls here and returns
      // null.
      default: return null;
    }
  }

  private static com.google.protobuf.Internal.EnumLiteMap<
      ItemType> internalValueMap = new ItemTypeMap();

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
    // Index 9 is this enum's position among the enum types declared in the ProtoBasis file, not an
    // item number.
    return ProtoBasis.getDescriptor().getEnumTypes().get(9);
  }

  private static final ItemType[] VALUES = {
    IT_UNKNOWN, WEAPON, WAR_ART_BOOK, ARMOR, WAR_HORSE, JADE_DISK, TREASURE_CHEST, KEY, INTENSIFY_STONE, FOR_NOBLE_RANKING, COLLECTION, FOR_FINISH_JOB, IT_GENERAL, 
  };

  private final int index;
  private final int value;

  private ItemType(int index, int value) {
    this.index = index;
    this.value = value;
  }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static ItemType valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      // getIndex selects by declaration order, so the descriptor for ARMOR, at index 3, maps back
      // to ARMOR.
      return values()[value.getIndex()];
    }

    public static ItemType valueOf(int value) {
      return forNumber(value);
    }
  }
