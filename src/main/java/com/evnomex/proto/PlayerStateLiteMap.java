/*
 * Adapts PlayerState.forNumber to protobuf's EnumLiteMap; unknown wire numbers give null.
 */
package com.evnomex.proto;

import com.google.protobuf.Internal;

final class PlayerStateLiteMap
  implements Internal.EnumLiteMap
{
  public PlayerState forNumber(int value)
  {
    return PlayerState.forNumber(value);
  }
  
  @Override
  public Internal.EnumLite findValueByNumber(int number)
  {
    return forNumber(number);
  }
}
