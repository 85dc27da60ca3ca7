/*
 * Adapts UnitType.forNumber to protobuf's EnumLiteMap; unknown wire numbers give null.
 */
package com.evnomex.proto;

import com.google.protobuf.Internal;

final class UnitTypeLiteMap
  implements Internal.EnumLiteMap
{
  public UnitType forNumber(int value)
  {
    return UnitType.forNumber(value);
  }
  
  @Override
  public Internal.EnumLite findValueByNumber(int number)
  {
    return forNumber(number);
  }
}
