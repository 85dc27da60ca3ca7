/*
 * Maps two player states between enum constants, wire numbers and the enum descriptor at position
 * 6 of ProtoBasis's descriptor. Value descriptors are chosen by declaration index, and wire
 * numbers pass through getNumber and forNumber.
 */
package com.evnomex.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum PlayerState implements ProtocolMessageEnum
{
  /**
   * Index and wire number agree: PEACEFUL is 0 and 0, IN_BATTLE is 1 and 1.
   */
  PEACEFUL( 0, 0),
  IN_BATTLE( 1, 1);
  
  private final int index;
  private final int number;
  
  @Override
  public final Descriptors.EnumDescriptor getDescriptorForType() {
    return getDescriptor();
  }
  
  public static final Descriptors.EnumDescriptor getDescriptor() {
    return (Descriptors.EnumDescriptor)ProtoBasis.getDescriptor().getEnumTypes().get(6);
  }
  
  private static final PlayerState[] values = { PEACEFUL, IN_BATTLE };
  
  @Override
  public final Descriptors.EnumValueDescriptor getValueDescriptor() {
    // Relies on the descriptor listing PEACEFUL before IN_BATTLE, since the lookup is by
    // declaration index.
    return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.index);
  }
  
  @Override
  public final int getNumber() { return this.number; }
  
  public static PlayerState forNumber(int value) {
    switch (value)
    {
    case 0:  return PEACEFUL;
    case 1:  return IN_BATTLE;
    }
    // Numbers other than 0 and 1 yield null, not an exception.
    return null;
  }
  
  private static Internal.EnumLiteMap<PlayerState> liteMap = new PlayerStateLiteMap();
  
  private PlayerState(int index, int number) {
    this.index = index;
    this.number = number;
  }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static PlayerState valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      // Uses the descriptor index as an ordinal; indexes above 1 throw
      // ArrayIndexOutOfBoundsException.
      return values()[value.getIndex()];
    }

    public static PlayerState valueOf(int value) {
      return forNumber(value);
    }
  }
