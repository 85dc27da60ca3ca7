package com.evnomex.proto;

import com.google.protobuf.Internal;

/**
 * Resolves ItemCategory by wire number through forNumber, giving null for unknown numbers.
 */
final class ItemCategoryMap implements Internal.EnumLiteMap<ItemCategory> {
    public ItemCategory findValueByNumber(int number) {
      return ItemCategory.forNumber(number);
    }
  }
