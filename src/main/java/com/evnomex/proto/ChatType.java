/*
 * Maps the four chat kinds between enum constants, wire numbers and the protobuf enum descriptor
 * that ProtoBasis lists at position 19. Each constant carries a declaration index, which picks its
 * value descriptor, and a wire number, which getNumber returns and forNumber resolves back.
 */
package com.evnomex.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum ChatType implements ProtocolMessageEnum
{
  CHT_PLAYER( 0, 0),
  CHT_WORLD( 1, 1),
  CHT_ALLIANCE( 2, 2),
  /**
   * Index and number differ here: index 3 selects the fourth value descriptor, while the wire
   * number is 4, so forNumber(4) returns this constant and forNumber(3) returns null.
   */
  CHT_LOUDSPEAKER( 3, 4);
  
  private final int index;
  private final int number;
  
  @Override
  public final Descriptors.EnumDescriptor getDescriptorForType() {
    return getDescriptor();
  }
  
  public static final Descriptors.EnumDescriptor getDescriptor() {
    return (Descriptors.EnumDescriptor)ProtoBasis.getDescriptor().getEnumTypes().get(19);
  }
  
  private static final ChatType[] values = { CHT_PLAYER, CHT_WORLD, CHT_ALLIANCE, CHT_LOUDSPEAKER };
  
  @Override
  public final Descriptors.EnumValueDescriptor getValueDescriptor() {
    // Looks up by declaration index, not wire number, so the descriptor's value list has to stay
    // in the same order as the constants.
    return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.index);
  }
  
  @Override
  public final int getNumber() { return this.number; }
  
  public static ChatType forNumber(int value) {
    switch (value)
    {
    case 0:  return CHT_PLAYER;
    case 1:  return CHT_WORLD;
    case 2:  return CHT_ALLIANCE;
    case 4:  return CHT_LOUDSPEAKER;
    }
    // Any number without a case, such as 3 or -1, gives null instead of an exception, so callers
    // must check.
    return null;
  }
  
  private static Internal.EnumLiteMap<ChatType> liteMap = new ChatTypeLiteMap();
  
  private ChatType(int index, int number) {
    this.index = index;
    this.number = number;
  }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static ChatType valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      // Relies on descriptor indexes matching ordinal order; an index past the last constant
      // throws ArrayIndexOutOfBoundsException.
      return values()[value.getIndex()];
    }

    public static ChatType valueOf(int value) {
      return forNumber(value);
    }
  }
