/*
 * Maps six unit kinds between enum constants, wire numbers and the first enum descriptor, at
 * position 0, in ProtoBasis's descriptor. The declaration index selects each constant's value
 * descriptor, while getNumber and forNumber work on wire numbers, which here match the indexes
 * from 0 to 5.
 */
package com.evnomex.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum UnitType
  implements ProtocolMessageEnum
{
  /**
   * Each constant passes declaration index then wire number; FB_PITFALL, for example, is 5 and 5.
   */
  FOOTMAN( 0, 0),  CAVALRY( 1, 1),  ARCHER( 2, 2),  TANK( 3, 3),  FB_TOWER( 4, 4),  FB_PITFALL( 5, 5);
  
  @Override
  public final Descriptors.EnumDescriptor getDescriptorForType() {
    return getDescriptor();
  }
  
  private final int index;
  private final int number;
  
  public static final Descriptors.EnumDescriptor getDescriptor() {
    // Position 0 ties this enum to the first enum type that ProtoBasis declares; moving it there
    // would break every descriptor lookup.
    return (Descriptors.EnumDescriptor)ProtoBasis.getDescriptor().getEnumTypes().get(0);
  }
  
  private static final UnitType[] values = { FOOTMAN, CAVALRY, ARCHER, TANK, FB_TOWER, FB_PITFALL };
  
  @Override
  public final Descriptors.EnumValueDescriptor getValueDescriptor() {
    // Looks up by declaration index, so the descriptor's values must follow the constant order.
    return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.index);
  }
  
  @Override
  public final int getNumber() { return this.number; }
  
  public static UnitType forNumber(int value) {
    switch (value)
    {
    case 0: 
      return FOOTMAN;
    case 1: 
      return CAVALRY;
    case 2: 
      return ARCHER;
    case 3: 
      return TANK;
    case 4: 
      return FB_TOWER;
    case 5: 
      return FB_PITFALL;
    }
    // Any number outside 0 to 5 gives null; callers must check before use.
    return null;
  }
  
  private static Internal.EnumLiteMap<UnitType> liteMap = new UnitTypeLiteMap();
  
  private UnitType(int index, int number) {
    this.index = index;
    this.number = number;
  }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static UnitType valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      // Uses the descriptor index as an ordinal; indexes of 6 or more throw
      // ArrayIndexOutOfBoundsException.
      return values()[value.getIndex()];
    }

    public static UnitType valueOf(int value) {
      return forNumber(value);
    }
  }
