/*
 * Maps four consignment states between enum constants, wire numbers and the enum descriptor at
 * position 27 of ProtoBasis's descriptor. The declaration index selects a value descriptor, and
 * the wire number is used for getNumber and forNumber.
 */
package com.evnomex.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum ConsignState implements ProtocolMessageEnum
{
  /**
   * Index and number are equal for every constant here, so both lookups agree: FU_DOWN is index 2
   * and wire number 2.
   */
  FU_NONE( 0, 0),
  FU_UP( 1, 1),
  FU_DOWN( 2, 2),
  FU_ON_CONSIGN( 3, 3);
  
  private final int index;
  private final int number;
  
  @Override
  public final Descriptors.EnumDescriptor getDescriptorForType() {
    return getDescriptor();
  }
  
  public static final Descriptors.EnumDescriptor getDescriptor() {
    return (Descriptors.EnumDescriptor)ProtoBasis.getDescriptor().getEnumTypes().get(27);
  }
  
  private static final ConsignState[] values = { FU_NONE, FU_UP, FU_DOWN, FU_ON_CONSIGN };
  
  @Override
  public final Descriptors.EnumValueDescriptor getValueDescriptor() {
    // Uses the declaration index, so the descriptor's values must keep the constants' order.
    return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.index);
  }
  
  @Override
  public final int getNumber() { return this.number; }
  
  public static ConsignState forNumber(int value) {
    switch (value)
    {
    case 0:  return FU_NONE;
    case 1:  return FU_UP;
    case 2:  return FU_DOWN;
    case 3:  return FU_ON_CONSIGN;
    }
    // Numbers outside 0 to 3 fall through to null rather than throwing.
    return null;
  }
  
  private static Internal.EnumLiteMap<ConsignState> liteMap = new ConsignStateLiteMap();
  
  private ConsignState(int index, int number) {
    this.index = index;
    this.number = number;
  }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static ConsignState valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      // Depends on the descriptor index equalling the ordinal; an out-of-range index throws
      // ArrayIndexOutOfBoundsException.
      return values()[value.getIndex()];
    }

    public static ConsignState valueOf(int value) {
      return forNumber(value);
    }
  }
