/*
 * Adapts ResultCode.forNumber to protobuf's EnumLiteMap, returning the ResultCode constant or
 * null.
 */
package com.evnomex.proto;

import com.google.protobuf.Internal;

final class ResultStatusLiteMap
  implements Internal.EnumLiteMap
{
  public ResultCode forNumber(int value)
  {
    return ResultCode.forNumber(value);
  }
  
  @Override
  public Internal.EnumLite findValueByNumber(int number)
  {
    return forNumber(number);
  }
}
