/*
 * Enumerates eleven research kinds with protobuf wire numbers 0 to 10, converts between numbers
 * and constants, and connects each constant to its value descriptor. getNumber returns the wire
 * number and forNumber maps it back. The descriptor accessors go through getDescriptor, which
 * selects this enum by position from ProtoBasis's file descriptor.
 */
package com.evnomex.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum ResearchType
    implements ProtocolMessageEnum {
    LUMBER_HARVESTING(0, 0),
    METALLURGY(1, 1),
    EXCAVATION(2, 2),
    IMPLANTATION(3, 3),
    DETECTION(4, 4),
    MARCHING(5, 5),
    ATTCKING(6, 6),
    DEFENSE(7, 7),
    CITY_DEFENSE(8, 8),
    COINAGE(9, 9),
    MARKSMANSHIP(10, 10),;
    
    public final int getNumber() { return value; }
    
    /**
     * The switch covers exactly 0 to 10; forNumber(11) or any negative number returns null.
     */
    public static ResearchType forNumber(int value) {
      switch (value) {
        case 0: return LUMBER_HARVESTING;
        case 1: return METALLURGY;
        case 2: return EXCAVATION;
        case 3: return IMPLANTATION;
        case 4: return DETECTION;
        case 5: return MARCHING;
        case 6: return ATTCKING;
        case 7: return DEFENSE;
        case 8: return CITY_DEFENSE;
        case 9: return COINAGE;
        case 10: return MARKSMANSHIP;
        default: return null;
      }
    }
    
    private static Internal.EnumLiteMap<ResearchType>
        numberMap = new ResearchTypeMap();
    
    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Relies on constant order matching the descriptor's value order, e.g. COINAGE with index 9
      // yields the tenth value.
      return getDescriptor().getValues().get(index);
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      return ProtoBasis.getDescriptor().getEnumTypes().get(7);
    }
    
    private static final ResearchType[] values = {
      LUMBER_HARVESTING, METALLURGY, EXCAVATION, IMPLANTATION, DETECTION, MARCHING, ATTCKING, DEFENSE, CITY_DEFENSE, COINAGE, MARKSMANSHIP, 
    };
    
    private final int index;
    private final int value;
    
    private ResearchType(int index, int value) {
      this.index = index;
      this.value = value;
    }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static ResearchType valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      // values() is the built-in enum method returning a fresh array on each call; a descriptor
      // index above 10 throws ArrayIndexOutOfBoundsException.
      return values()[value.getIndex()];
    }

    public static ResearchType valueOf(int value) {
      return forNumber(value);
    }
  }
