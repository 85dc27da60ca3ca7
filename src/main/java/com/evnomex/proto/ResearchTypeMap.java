package com.evnomex.proto;

import com.google.protobuf.Internal;

/**
 * Resolves ResearchType by wire number through forNumber, giving null for unknown numbers.
 */
final class ResearchTypeMap implements Internal.EnumLiteMap<ResearchType> {
    public ResearchType findValueByNumber(int number) {
      return ResearchType.forNumber(number);
    }
  }
