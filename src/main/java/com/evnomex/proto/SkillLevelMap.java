package com.evnomex.proto;

import com.google.protobuf.Internal;

/**
 * Resolves SkillLevel by wire number through forNumber, giving null for unknown numbers.
 */
final class SkillLevelMap implements Internal.EnumLiteMap<SkillLevel> {
    public SkillLevel findValueByNumber(int number) {
      return SkillLevel.forNumber(number);
    }
  }
