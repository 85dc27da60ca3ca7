/*
 * Adds nothing to MessageOrBuilder; CommanderLuckyEvent implements it as its read-side type.
 */
package com.evnomex.proto;

import com.google.protobuf.MessageOrBuilder;

public interface CommanderLuckyEventOrBuilder
        extends MessageOrBuilder {

}
