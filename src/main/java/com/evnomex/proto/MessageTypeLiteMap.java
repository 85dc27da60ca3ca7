/*
 * Adapts MessageType.forNumber to protobuf's EnumLiteMap; unknown wire numbers give null.
 */
package com.evnomex.proto;

import com.google.protobuf.Internal;

final class MessageTypeLiteMap
  implements Internal.EnumLiteMap
{
  public MessageType forNumber(int value)
  {
    return MessageType.forNumber(value);
  }
  
  @Override
  public Internal.EnumLite findValueByNumber(int number)
  {
    return forNumber(number);
  }
}
