package com.evnomex.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Shared base of the builders of the protocol messages. Values are kept by descriptor field index
 * as in CompactMessage; parsing (mergeFrom) is protobuf's reflective code, which sets the fields
 * through the accessors named in the message's FieldAccessorTable.
 */
public abstract class CompactBuilder<M extends GeneratedMessage, B extends CompactBuilder<M, B>>
        extends GeneratedMessage.Builder<B> {
    private Object[] values = new Object[0];

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    /** The values for a new message: repeated fields become unmodifiable copies. */
    final Object[] snapshot() {
        Object[] copy = values.clone();
        for (int i = 0; i < copy.length; i++) {
            if (copy[i] instanceof List) {
                copy[i] = Collections.unmodifiableList(new ArrayList<Object>((List<?>) copy[i]));
            }
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    final <T> T g(int i, T unset) {
        return i < values.length && values[i] != null ? (T) values[i] : unset;
    }

    final boolean h(int i) {
        return i < values.length && values[i] != null;
    }

    final B s(int i, Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (i >= values.length) {
            values = Arrays.copyOf(values, i + 1);
        }
        values[i] = value;
        onChanged();
        return self();
    }

    final B c(int i) {
        if (i < values.length) {
            values[i] = null;
        }
        onChanged();
        return self();
    }

    @SuppressWarnings("unchecked")
    final <T> List<T> l(int i) {
        return i < values.length && values[i] != null
                ? Collections.unmodifiableList((List<T>) values[i]) : Collections.<T>emptyList();
    }

    @SuppressWarnings("unchecked")
    private List<Object> list(int i) {
        if (!h(i)) {
            s(i, new ArrayList<Object>());
        }
        return (List<Object>) values[i];
    }

    final B a(int i, Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        list(i).add(value);
        onChanged();
        return self();
    }

    final B a(int i, int index, Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        list(i).set(index, value);
        onChanged();
        return self();
    }

    final B aa(int i, Iterable<?> more) {
        for (Object value : more) {
            a(i, value);
        }
        return self();
    }

    @Override
    public B clear() {
        super.clear();
        values = new Object[0];
        return self();
    }

    @Override
    public B clone() {
        @SuppressWarnings("unchecked")
        B copy = (B) getDefaultInstanceForType().newBuilderForType();
        copy.mergeFrom(buildPartial());
        return copy;
    }

    @Override
    public abstract M buildPartial();

    @Override
    public abstract M getDefaultInstanceForType();

    @Override
    public M build() {
        M result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Protobuf's reflective parse builds nested messages with build(); a nested message that lacks
     * a required field is malformed input, reported like any other parse error.
     */
    @Override
    public B mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        try {
            return super.mergeFrom(input, registry);
        } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException();
        }
    }

    /** build() for parsed data: a missing required field is a protocol error. */
    public M buildParsed() throws InvalidProtocolBufferException {
        M result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }
}
