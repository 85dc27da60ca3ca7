/*
 * Adapts ExploreResult.forNumber to protobuf's EnumLiteMap; unknown wire numbers give null.
 */
package com.evnomex.proto;

import com.google.protobuf.Internal;

final class ExploreResultLiteMap
  implements Internal.EnumLiteMap
{
  public ExploreResult forNumber(int value)
  {
    return ExploreResult.forNumber(value);
  }
  
  @Override
  public Internal.EnumLite findValueByNumber(int number)
  {
    return forNumber(number);
  }
}
