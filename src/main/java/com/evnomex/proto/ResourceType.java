/*
 * Enumerates eight resource types numbered 0 to 7 for protobuf, with RT_UNKNOWN at 0, and
 * translates between these numbers and the constants. Each constant reaches its value descriptor
 * through getDescriptor, which takes the enum at a fixed position among ProtoBasis's enum types.
 */
package com.evnomex.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum ResourceType
    implements ProtocolMessageEnum {
    RT_UNKNOWN(0, 0),
    COPPER(1, 1),
    WOOD(2, 2),
    STONE(3, 3),
    FOOD(4, 4),
    IRON(5, 5),
    GOLD(6, 6),
    POPULATION(7, 7),;
    
    public final int getNumber() { return value; }
    
    /**
     * Numbers outside 0..7 return null, e.g. forNumber(8) is null rather than RT_UNKNOWN, so
     * callers need a null check.
     */
    public static ResourceType forNumber(int value) {
      switch (value) {
        case 0: return RT_UNKNOWN;
        case 1: return COPPER;
        case 2: return WOOD;
        case 3: return STONE;
        case 4: return FOOD;
        case 5: return IRON;
        case 6: return GOLD;
        case 7: return POPULATION;
        default: return null;
      }
    }
    
    private static Internal.EnumLiteMap<ResourceType>
        numberMap = new ResourceTypeMap();
    
    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // index picks the descriptor value by order, so GOLD with index 6 gets the seventh entry.
      return getDescriptor().getValues().get(index);
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      return ProtoBasis.getDescriptor().getEnumTypes().get(2);
    }
    
    private static final ResourceType[] values = {
      RT_UNKNOWN, COPPER, WOOD, STONE, FOOD, IRON, GOLD, POPULATION, 
    };
    
    private final int index;
    private final int value;
    
    private ResourceType(int index, int value) {
      this.index = index;
      this.value = value;
    }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static ResourceType valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      // Throws ArrayIndexOutOfBoundsException if the descriptor index exceeds 7.
      return values()[value.getIndex()];
    }

    public static ResourceType valueOf(int value) {
      return forNumber(value);
    }
  }
