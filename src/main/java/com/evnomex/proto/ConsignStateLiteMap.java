/*
 * Adapts ConsignState.forNumber to protobuf's EnumLiteMap; unknown wire numbers give null.
 */
package com.evnomex.proto;

import com.google.protobuf.Internal;

final class ConsignStateLiteMap
  implements Internal.EnumLiteMap
{
  public ConsignState forNumber(int value)
  {
    return ConsignState.forNumber(value);
  }
  
  @Override
  public Internal.EnumLite findValueByNumber(int number)
  {
    return forNumber(number);
  }
}
