package com.evnomex.proto;

import com.google.protobuf.Internal;

/**
 * Resolves TerrainType by wire number through forNumber, giving null for unknown numbers.
 */
final class TerrainTypeMap implements Internal.EnumLiteMap<TerrainType> {
    public TerrainType findValueByNumber(int number) {
      return TerrainType.forNumber(number);
    }
  }
