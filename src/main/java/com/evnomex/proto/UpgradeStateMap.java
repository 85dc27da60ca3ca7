package com.evnomex.proto;

import com.google.protobuf.Internal;

/**
 * Resolves UpgradeState by wire number through forNumber, giving null for unknown numbers.
 */
final class UpgradeStateMap implements Internal.EnumLiteMap<UpgradeState> {
    public UpgradeState findValueByNumber(int number) {
      return UpgradeState.forNumber(number);
    }
  }
