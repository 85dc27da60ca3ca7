/*
 * Enumerates ten terrain types with protobuf wire numbers 0 to 9, starting with NIHIL at 0, and
 * converts between numbers and constants. getValueDescriptor and getDescriptorForType both rely on
 * getDescriptor, which takes this enum from ProtoBasis's file descriptor by its position in the
 * enum type list; the constant's index then picks the value.
 */
package com.evnomex.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum TerrainType
    implements ProtocolMessageEnum {
    NIHIL(0, 0),
    OPEN_SPACE(1, 1),
    FOREST(2, 2),
    STONEMINE(3, 3),
    FARMLAND(4, 4),
    IRONMINE(5, 5),
    MOUNTAIN_FORT(6, 6),
    BASE_CITY(7, 7),
    TOWN(8, 8),
    WATERS(9, 9),;
    
    public final int getNumber() { return value; }
    
    /**
     * Numbers outside 0..9 fall to the default and give null, e.g. forNumber(10).
     */
    public static TerrainType forNumber(int value) {
      switch (value) {
        case 0: return NIHIL;
        case 1: return OPEN_SPACE;
        case 2: return FOREST;
        case 3: return STONEMINE;
        case 4: return FARMLAND;
        case 5: return IRONMINE;
        case 6: return MOUNTAIN_FORT;
        case 7: return BASE_CITY;
        case 8: return TOWN;
        case 9: return WATERS;
        default: return null;
      }
    }
    
    private static Internal.EnumLiteMap<TerrainType>
        numberMap = new TerrainTypeMap();
    
    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // BASE_CITY with index 7 selects the eighth value, so constant order must match the
      // descriptor's value order.
      return getDescriptor().getValues().get(index);
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      return ProtoBasis.getDescriptor().getEnumTypes().get(1);
    }
    
    private static final TerrainType[] values = {
      NIHIL, OPEN_SPACE, FOREST, STONEMINE, FARMLAND, IRONMINE, MOUNTAIN_FORT, BASE_CITY, TOWN, WATERS, 
    };
    
    private final int index;
    private final int value;
    
    private TerrainType(int index, int value) {
      this.index = index;
      this.value = value;
    }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static TerrainType valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      // values() makes a new array per call; a descriptor index above 9 throws
      // ArrayIndexOutOfBoundsException.
      return values()[value.getIndex()];
    }

    public static TerrainType valueOf(int value) {
      return forNumber(value);
    }
  }
