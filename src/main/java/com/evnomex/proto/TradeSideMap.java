package com.evnomex.proto;

import com.google.protobuf.Internal;

/**
 * Resolves TradeSide by wire number through forNumber, giving null for unknown numbers.
 */
final class TradeSideMap implements Internal.EnumLiteMap<TradeSide> {
    public TradeSide findValueByNumber(int number) {
      return TradeSide.forNumber(number);
    }
  }
