/*
 * Resolves ChestAbility by wire number through forNumber, giving null for unknown numbers.
 */
package com.evnomex.proto;

import com.google.protobuf.Internal;

final class ChestAbilityMap implements Internal.EnumLiteMap<ChestAbility> {
    public ChestAbility findValueByNumber(int number) {
      return ChestAbility.forNumber(number);
    }
  }
