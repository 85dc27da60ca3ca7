/*
 * Maps the four exploration outcomes between enum constants, wire numbers and the enum descriptor
 * at position 23 of ProtoBasis's descriptor. getValueDescriptor uses the declaration index, while
 * getNumber and forNumber use the wire number.
 */
package com.evnomex.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum ExploreResult
  implements ProtocolMessageEnum
{
  /**
   * Each constant passes its declaration index first and its wire number second; here the two
   * match, for example LOSE_FORCES is 3 and 3.
   */
  NOTHING( 0, 0),  FOUND_CHEST( 1, 1),  FOUND_RES( 2, 2),  LOSE_FORCES( 3, 3);
  
  @Override
  public final Descriptors.EnumDescriptor getDescriptorForType() {
    return getDescriptor();
  }
  
  private final int index;
  private final int number;
  
  public static final Descriptors.EnumDescriptor getDescriptor() {
    return (Descriptors.EnumDescriptor)ProtoBasis.getDescriptor().getEnumTypes().get(23);
  }
  
  private static final ExploreResult[] values = { NOTHING, FOUND_CHEST, FOUND_RES, LOSE_FORCES };
  
  @Override
  public final Descriptors.EnumValueDescriptor getValueDescriptor() {
    // Selected by declaration index, so reordering the constants without reordering the descriptor
    // would pair them with the wrong value descriptors.
    return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.index);
  }
  
  @Override
  public final int getNumber() { return this.number; }
  
  public static ExploreResult forNumber(int value) {
    switch (value)
    {
    case 0: 
      return NOTHING;
    case 1: 
      return FOUND_CHEST;
    case 2: 
      return FOUND_RES;
    case 3: 
      return LOSE_FORCES;
    }
    // Reached for any number outside 0 to 3; the null must be handled by the caller.
    return null;
  }
  
  private static Internal.EnumLiteMap<ExploreResult> liteMap = new ExploreResultLiteMap();
  
  private ExploreResult(int index, int number) {
    this.index = index;
    this.number = number;
  }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static ExploreResult valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      // Maps a descriptor value back through its index into the ordinal array; an index of 4 or
      // more throws ArrayIndexOutOfBoundsException.
      return values()[value.getIndex()];
    }

    public static ExploreResult valueOf(int value) {
      return forNumber(value);
    }
  }
