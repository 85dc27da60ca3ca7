/*
 * Adapts ChatType.forNumber to protobuf's EnumLiteMap, giving the constant for a wire number, or
 * null.
 */
package com.evnomex.proto;

import com.google.protobuf.Internal;

final class ChatTypeLiteMap
  implements Internal.EnumLiteMap
{
  public ChatType forNumber(int value)
  {
    return ChatType.forNumber(value);
  }
  
  @Override
  public Internal.EnumLite findValueByNumber(int number)
  {
    return forNumber(number);
  }
}
