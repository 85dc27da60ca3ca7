package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Message;

import java.util.Collections;
import java.util.List;

/**
 * Shared base of the compact protocol messages. A message keeps its field values in one array,
 * indexed by the field's position in the descriptor (null = not set, a list for repeated fields).
 * Serializing, parsing, merging, equality and the required-field check are protobuf's own
 * reflective code, reaching the values through the FieldAccessorTable that each message returns.
 */
public abstract class CompactMessage extends GeneratedMessage {
    final Object[] values;

    protected CompactMessage() {
        values = new Object[0];
    }

    protected CompactMessage(CompactBuilder<?, ?> builder) {
        super(builder);
        values = builder.snapshot();
    }

    @SuppressWarnings("unchecked")
    final <T> T g(int i, T unset) {
        return i < values.length && values[i] != null ? (T) values[i] : unset;
    }

    final boolean h(int i) {
        return i < values.length && values[i] != null;
    }

    @SuppressWarnings("unchecked")
    final <T> List<T> l(int i) {
        return i < values.length && values[i] != null ? (List<T>) values[i] : Collections.<T>emptyList();
    }

    @Override
    protected Message.Builder newBuilderForType(BuilderParent parent) {
        return newBuilderForType();
    }
}
