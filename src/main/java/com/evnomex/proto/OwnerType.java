/*
 * Maps two owner kinds between enum constants, wire numbers and the enum descriptor at position 43
 * of ProtoBasis's descriptor. The declaration index selects the value descriptor, and the wire
 * number serves getNumber and forNumber.
 */
package com.evnomex.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum OwnerType implements ProtocolMessageEnum
{
  /**
   * Index and wire number are both 0 for the first constant and both 1 for the second.
   */
  FC_PLAYER( 0, 0),
  FC_ALLIANCE( 1, 1);
  
  private final int index;
  private final int number;
  
  @Override
  public final Descriptors.EnumDescriptor getDescriptorForType() {
    return getDescriptor();
  }
  
  public static final Descriptors.EnumDescriptor getDescriptor() {
    return (Descriptors.EnumDescriptor)ProtoBasis.getDescriptor().getEnumTypes().get(43);
  }
  
  private static final OwnerType[] values = { FC_PLAYER, FC_ALLIANCE };
  
  @Override
  public final Descriptors.EnumValueDescriptor getValueDescriptor() {
    // Chooses by declaration index, so the descriptor's two values must keep this order.
    return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.index);
  }
  
  @Override
  public final int getNumber() { return this.number; }
  
  public static OwnerType forNumber(int value) {
    switch (value)
    {
    case 0:  return FC_PLAYER;
    case 1:  return FC_ALLIANCE;
    }
    // Every number except 0 and 1 returns null, so callers must check before use.
    return null;
  }
  
  private static Internal.EnumLiteMap<OwnerType> liteMap = new OwnerTypeLiteMap();
  
  private OwnerType(int index, int number) {
    this.index = index;
    this.number = number;
  }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static OwnerType valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      // Treats the descriptor index as an ordinal; anything above 1 throws
      // ArrayIndexOutOfBoundsException.
      return values()[value.getIndex()];
    }

    public static OwnerType valueOf(int value) {
      return forNumber(value);
    }
  }
