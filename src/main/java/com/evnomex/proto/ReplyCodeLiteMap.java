/*
 * Adapts RequestType.forNumber to protobuf's EnumLiteMap, returning the RequestType constant or
 * null.
 */
package com.evnomex.proto;

import com.google.protobuf.Internal;

final class ReplyCodeLiteMap
  implements Internal.EnumLiteMap
{
  public RequestType forNumber(int value)
  {
    return RequestType.forNumber(value);
  }
  
  @Override
  public Internal.EnumLite findValueByNumber(int number)
  {
    return forNumber(number);
  }
}
