/*
 * Defines twenty-one constants numbered 0 to 20, each paired with a wire number and an entry in
 * ProtoBasis's enum descriptor at list position 5. forNumber decodes numbers for valueOf(int) and
 * BuildingTypeMap, getNumber encodes, and the descriptor methods resolve entries by declaration
 * index on every call.
 */
package com.evnomex.proto;

public enum BuildingType implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * Each constant passes its declaration index first and its wire number second; here they are
   * equal, from MANSION at 0 to BT_POOL at 20.
   */
  MANSION(0, 0),
  LUMBERMILL(1, 1),
  QUARRY(2, 2),
  SMELTRY(3, 3),
  GRANGE(4, 4),
  RESIDENCE(5, 5),
  DEPOT(6, 6),
  CELLAR(7, 7),
  MARKET(8, 8),
  COLLEGE(9, 9),
  WORKSHOP(10, 10),
  MILL(11, 11),
  COTTAGE(12, 12),
  BARRACK(13, 13),
  WALL(14, 14),
  TOWER(15, 15),
  PITFALL(16, 16),
  WORLD(17, 17),
  CITY(18, 18),
  BT_PARK(19, 19),
  BT_POOL(20, 20),
;

  public final int getNumber() { return value; }

  /**
   * A switch over all 21 numbers, so 13 gives BARRACK and 19 gives BT_PARK.
   */
  public static BuildingType forNumber(int value) {
    switch (value) {
      case 0: return MANSION;
      case 1: return LUMBERMILL;
      case 2: return QUARRY;
      case 3: return SMELTRY;
      case 4: return GRANGE;
      case 5: return RESIDENCE;
      case 6: return DEPOT;
      case 7: return CELLAR;
      case 8: return MARKET;
      case 9: return COLLEGE;
      case 10: return WORKSHOP;
      case 11: return MILL;
      case 12: return COTTAGE;
      case 13: return BARRACK;
      case 14: return WALL;
      case 15: return TOWER;
      case 16: return PITFALL;
      case 17: return WORLD;
      case 18: return CITY;
      case 19: return BT_PARK;
      case 20: return BT_POOL;
      // 21 and above, or any negative number, return null.
      default: return null;
    }
  }

  private static com.google.protobuf.Internal.EnumLiteMap<BuildingType>
      internalValueMap = new BuildingTypeMap();

  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    return getDescriptor().getValues().get(index);
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    // Instance form of getDescriptor, returning the same shared enum descriptor for every
    // constant.
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    return com.evnomex.proto.ProtoBasis.getDescriptor().getEnumTypes().get(5);
  }

  private static final BuildingType[] values = {
    MANSION, LUMBERMILL, QUARRY, SMELTRY, GRANGE, RESIDENCE, DEPOT, CELLAR, MARKET, COLLEGE, WORKSHOP, MILL, COTTAGE, BARRACK, WALL, TOWER, PITFALL, WORLD, CITY, BT_PARK, BT_POOL, 
  };

  private final int index;
  private final int value;

  private BuildingType(int index, int value) {
    this.index = index;
    this.value = value;
  }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static BuildingType valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      // An index beyond 20 throws ArrayIndexOutOfBoundsException.
      return values()[value.getIndex()];
    }

    public static BuildingType valueOf(int value) {
      return forNumber(value);
    }
  }
