package com.evnomex.proto;

import com.google.protobuf.Internal;

/**
 * Resolves UpgradeTarget by wire number through forNumber, giving null for any unknown number.
 */
final class UpgradeTargetMap implements Internal.EnumLiteMap<UpgradeTarget> {
    public UpgradeTarget findValueByNumber(int number) {
      return UpgradeTarget.forNumber(number);
    }
  }
