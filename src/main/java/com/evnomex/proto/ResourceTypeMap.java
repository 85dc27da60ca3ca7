package com.evnomex.proto;

import com.google.protobuf.Internal;

/**
 * Resolves ResourceType by wire number through forNumber, giving null for unknown numbers.
 */
final class ResourceTypeMap implements Internal.EnumLiteMap<ResourceType> {
    public ResourceType findValueByNumber(int number) {
      return ResourceType.forNumber(number);
    }
  }
