/*
 * Carries a request with four fields: a command header, an artifact config number, a repeated list
 * of long ingredient values and a boolean autograph flag. It has no result-code field. Instances
 * come from the shared default, a Builder's buildPartial, or parseFrom via
 * newBuilder().mergeFrom(...).buildParsed(). The message and its Builder both use
 * ProtoPlayer.artifactReqFieldAccessorTable, so indices 0 to 3 must agree between the two.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message ArtifactReq: a compact message (see CompactMessage) over the descriptor of EquipCraftReq in ProtoPlayer. */
public final class ArtifactReq extends CompactMessage {
    /**
     * Shared default instance built once through the private constructor.
     */
    private static final ArtifactReq DEFAULT_INSTANCE = new ArtifactReq();

    private ArtifactReq() {
    }

    /**
     * Package-private; the nested Builder's buildPartial is the caller shown.
     */
    ArtifactReq(ArtifactReq.Builder builder) {
        super(builder);
    }

    public static ArtifactReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ArtifactReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.artifactReqFieldAccessorTable; }
    public static ArtifactReq.Builder newBuilder() { return new ArtifactReq.Builder(); }
    /**
     * Merges the prototype into a fresh Builder, which is how toBuilder carries the current fields
     * over.
     */
    public static ArtifactReq.Builder newBuilder(ArtifactReq prototype) { return newBuilder().mergeFrom(prototype); }
    public ArtifactReq.Builder newBuilderForType() { return newBuilder(); }
    public ArtifactReq.Builder toBuilder() { return newBuilder(this); }
    /**
     * The byte-array overload declares only InvalidProtocolBufferException; the stream overload
     * below declares IOException.
     */
    public static ArtifactReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static ArtifactReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public int getArtifactCfgNo() { return g(1, 0); }
    public boolean hasArtifactCfgNo() { return h(1); }
    /**
     * The elements are boxed Long values, and getIngredient converts each one to a primitive long
     * on return.
     */
    public List<Long> getIngredientList() { return l(2); }
    /**
     * Unboxes the element at index. An index outside 0 to getIngredientCount() - 1 throws
     * IndexOutOfBoundsException from List.get.
     */
    public long getIngredient(int index) { return getIngredientList().get(index); }
    public int getIngredientCount() { return l(2).size(); }
    /**
     * The getter keeps the Is prefix, so it reads getIsAutograph; hasIsAutograph and the Builder's
     * setIsAutograph and clearIsAutograph use the same index 3.
     */
    public boolean getIsAutograph() { return g(3, false); }
    public boolean hasIsAutograph() { return h(3); }

    public static final class Builder extends CompactBuilder<ArtifactReq, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.artifactReqFieldAccessorTable; }
        public ArtifactReq getDefaultInstanceForType() { return ArtifactReq.getDefaultInstance(); }
        public ArtifactReq buildPartial() { return new ArtifactReq(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Calls value.build() before passing the result on, so a null builder throws
         * NullPointerException here.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public int getArtifactCfgNo() { return g(1, 0); }
        public boolean hasArtifactCfgNo() { return h(1); }
        public Builder setArtifactCfgNo(int value) { return s(1, value); }
        public Builder clearArtifactCfgNo() { return c(1); }
        public List<Long> getIngredientList() { return l(2); }
        public long getIngredient(int index) { return getIngredientList().get(index); }
        public int getIngredientCount() { return l(2).size(); }
        /**
         * Positional write into the index-2 list, while addIngredient appends to it; both take
         * primitive longs, matching getIngredient's return type.
         */
        public Builder setIngredient(int index, long value) { return a(2, index, value); }
        public Builder addIngredient(long value) { return a(2, value); }
        public Builder clearIngredient() { return c(2); }
        public boolean getIsAutograph() { return g(3, false); }
        public boolean hasIsAutograph() { return h(3); }
        public Builder setIsAutograph(boolean value) { return s(3, value); }
        public Builder clearIsAutograph() { return c(3); }
    }
}
