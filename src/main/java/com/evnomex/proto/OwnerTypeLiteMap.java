/*
 * Adapts OwnerType.forNumber to protobuf's EnumLiteMap; unknown wire numbers give null.
 */
package com.evnomex.proto;

import com.google.protobuf.Internal;

final class OwnerTypeLiteMap
  implements Internal.EnumLiteMap
{
  public OwnerType forNumber(int value)
  {
    return OwnerType.forNumber(value);
  }
  
  @Override
  public Internal.EnumLite findValueByNumber(int number)
  {
    return forNumber(number);
  }
}
