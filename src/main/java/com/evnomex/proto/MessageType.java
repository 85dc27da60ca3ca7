/*
 * Maps twenty message kinds between enum constants, wire numbers and the enum descriptor at
 * position 10 of ProtoBasis's descriptor. The constants form a dense run from 0 to 19 in which
 * index and number are equal. getValueDescriptor selects by declaration index, while getNumber
 * returns the wire number and forNumber resolves it back. Both valueOf overloads are thin
 * wrappers: one over the descriptor index and one over forNumber.
 */
package com.evnomex.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum MessageType implements ProtocolMessageEnum
{
  /**
   * Every constant passes declaration index then wire number; a new constant with a number that
   * differs from its index must also get a matching case in forNumber and a matching position in
   * the descriptor.
   */
  MT_UNKNOWN( 0, 0),
  BATTLE_REPORT( 1, 1),
  SYSTEM_EVENT( 2, 2),
  ACTIVITY_MESSAGE( 3, 3),
  ALLIANCE_MESSAGE( 4, 4),
  PLAYER_MESSAGE( 5, 5),
  EXPLORE_REPORT( 6, 6),
  SEND_ENVOY_REPORT( 7, 7),
  
  TRANSACTION_REPORT( 8, 8),
  ALLIANCE_BATTLE_REPORT( 9, 9),
  
  MOVE_TROOPS_REPORT( 10, 10),
  
  ALLIANCE_INVITE_MESSAGE( 11, 11),
  
  TROOPS_ESCAPE_REPORT( 12, 12),
  
  CLIENT_FEEDBACK( 13, 13),
  
  PAYMENT_MESSAGE( 14, 14),
  
  ALLIANCE_TROOPS_ESCAPE( 15, 15),
  
  FRIENDS_LETTER( 16, 16),
  
  MT_SHAKE_MONEY_TREE( 17, 17),
  
  IN_GAME_POSTER( 18, 18),
  SCENARIO_BATTLE_REPORT( 19, 19);
  
  private final int index;
  private final int number;
  
  @Override
  public final Descriptors.EnumDescriptor getDescriptorForType() {
    return getDescriptor();
  }
  
  public static final Descriptors.EnumDescriptor getDescriptor() {
    // Position 10 is fixed, so the enum must stay at that slot in ProtoBasis's list of enum types,
    // or every descriptor lookup here returns another enum's descriptor.
    return (Descriptors.EnumDescriptor)ProtoBasis.getDescriptor().getEnumTypes().get(10);
  }
  
  private static final MessageType[] values = { MT_UNKNOWN, BATTLE_REPORT, SYSTEM_EVENT, ACTIVITY_MESSAGE, ALLIANCE_MESSAGE, PLAYER_MESSAGE, EXPLORE_REPORT, SEND_ENVOY_REPORT, TRANSACTION_REPORT, ALLIANCE_BATTLE_REPORT, MOVE_TROOPS_REPORT, ALLIANCE_INVITE_MESSAGE, TROOPS_ESCAPE_REPORT, CLIENT_FEEDBACK, PAYMENT_MESSAGE, ALLIANCE_TROOPS_ESCAPE, FRIENDS_LETTER, MT_SHAKE_MONEY_TREE, IN_GAME_POSTER, SCENARIO_BATTLE_REPORT };
  
  @Override
  public final Descriptors.EnumValueDescriptor getValueDescriptor() {
    // Indexes the descriptor's value list by declaration order, so SCENARIO_BATTLE_REPORT at index
    // 19 takes the twentieth value descriptor.
    return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.index);
  }
  
  @Override
  public final int getNumber() { return this.number; }
  
  /**
   * Switches on the wire number, so constants added to the enum without a case here cannot be
   * decoded; for example, forNumber(17) returns MT_SHAKE_MONEY_TREE.
   */
  public static MessageType forNumber(int value) {
    switch (value)
    {
    case 0: 
      return MT_UNKNOWN;
    case 1: 
      return BATTLE_REPORT;
    case 2: 
      return SYSTEM_EVENT;
    case 3: 
      return ACTIVITY_MESSAGE;
    case 4: 
      return ALLIANCE_MESSAGE;
    case 5: 
      return PLAYER_MESSAGE;
    case 6: 
      return EXPLORE_REPORT;
    case 7: 
      return SEND_ENVOY_REPORT;
    case 8: 
      return TRANSACTION_REPORT;
    case 9: 
      return ALLIANCE_BATTLE_REPORT;
    case 10: 
      return MOVE_TROOPS_REPORT;
    case 11: 
      return ALLIANCE_INVITE_MESSAGE;
    case 12: 
      return TROOPS_ESCAPE_REPORT;
    case 13: 
      return CLIENT_FEEDBACK;
    case 14: 
      return PAYMENT_MESSAGE;
    case 15: 
      return ALLIANCE_TROOPS_ESCAPE;
    case 16: 
      return FRIENDS_LETTER;
    case 17: 
      return MT_SHAKE_MONEY_TREE;
    case 18: 
      return IN_GAME_POSTER;
    case 19: 
      return SCENARIO_BATTLE_REPORT;
    }
    // Any number outside 0 to 19, such as 20 or -1, ends here with null instead of an exception.
    return null;
  }
  
  private static Internal.EnumLiteMap<MessageType> liteMap = new MessageTypeLiteMap();
  
  private MessageType(int index, int number) {
    this.index = index;
    this.number = number;
  }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static MessageType valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      // The descriptor index is used as an ordinal; an index of 20 or more throws
      // ArrayIndexOutOfBoundsException.
      return values()[value.getIndex()];
    }

    public static MessageType valueOf(int value) {
      return forNumber(value);
    }
  }
