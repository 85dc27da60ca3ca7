/*
 * Immutable named configuration value holding a name, a type label, one scalar of each kind (int,
 * long, boolean, string, double) and one repeated list of each kind, at descriptor indexes 0
 * through 11; a nested Builder fills it. The message reads its array through CompactMessage's g, h
 * and l, the builder writes through CompactBuilder's s, c and a. buildPartial hands the builder to
 * the constructor, which snapshots the values and freezes each list into an unmodifiable copy.
 * parseFrom merges wire bytes into a new Builder and finishes with buildParsed. getKey,
 * getStringValue, getIntValue and getLongValue read fields 0, 5, 2 and 3.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message ConfigValue: a compact message (see CompactMessage) over the descriptor of MyVariant in ProtoPlayer. */
public final class ConfigValue extends CompactMessage {
    /**
     * Built by the private constructor with an empty array, so every scalar getter returns its
     * fallback and every list is empty.
     */
    private static final ConfigValue DEFAULT_INSTANCE = new ConfigValue();

    private ConfigValue() {
    }

    ConfigValue(ConfigValue.Builder builder) {
        super(builder);
    }

    public static ConfigValue getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ConfigValue getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.configValueFieldAccessorTable; }
    public static ConfigValue.Builder newBuilder() { return new ConfigValue.Builder(); }
    public static ConfigValue.Builder newBuilder(ConfigValue prototype) { return newBuilder().mergeFrom(prototype); }
    public ConfigValue.Builder newBuilderForType() { return newBuilder(); }
    public ConfigValue.Builder toBuilder() { return newBuilder(this); }
    /**
     * Malformed bytes or a missing required field end in InvalidProtocolBufferException; the
     * stream overload may also throw plain IOException.
     */
    public static ConfigValue parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static ConfigValue parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public String getName() { return g(0, ""); }
    public boolean hasName() { return h(0); }
    /**
     * Stored as a plain string; this class does not tie it to which val fields are set, so readers
     * should check the matching has-method.
     */
    public String getValType() { return g(1, ""); }
    public boolean hasValType() { return h(1); }
    public int getValI4() { return g(2, 0); }
    public boolean hasValI4() { return h(2); }
    /**
     * The fallback 0L makes T Long, matching the boxed Long stored by setValI8, so the unchecked
     * cast and the unboxing line up.
     */
    public long getValI8() { return g(3, 0L); }
    public boolean hasValI8() { return h(3); }
    /**
     * Unset reads as false, indistinguishable from a stored false unless hasValB is checked.
     */
    public boolean getValB() { return g(4, false); }
    public boolean hasValB() { return h(4); }
    public String getValStr() { return g(5, ""); }
    public boolean hasValStr() { return h(5); }
    /**
     * 0D keeps the fallback a Double, the same box setValD stores.
     */
    public double getValD() { return g(6, 0D); }
    public boolean hasValD() { return h(6); }
    /**
     * Returns the frozen list taken at build time; an unset field gives an empty list and a count
     * of 0.
     */
    public List<Integer> getValI4SeqList() { return l(7); }
    /**
     * Unboxes the element; elements are never null because the builder's a helper rejects null,
     * and an index outside 0 to count-1 throws IndexOutOfBoundsException.
     */
    public int getValI4Seq(int index) { return getValI4SeqList().get(index); }
    public int getValI4SeqCount() { return l(7).size(); }
    public List<Long> getValI8SeqList() { return l(8); }
    public long getValI8Seq(int index) { return getValI8SeqList().get(index); }
    public int getValI8SeqCount() { return l(8).size(); }
    public List<Boolean> getValBSeqList() { return l(9); }
    public boolean getValBSeq(int index) { return getValBSeqList().get(index); }
    public int getValBSeqCount() { return l(9).size(); }
    public List<String> getValStrSeqList() { return l(10); }
    public String getValStrSeq(int index) { return getValStrSeqList().get(index); }
    public int getValStrSeqCount() { return l(10).size(); }
    public List<Double> getValDSeqList() { return l(11); }
    public double getValDSeq(int index) { return getValDSeqList().get(index); }
    public int getValDSeqCount() { return l(11).size(); }
    public String getKey() { return getName(); }
    public String getStringValue() { return getValStr(); }
    /**
     * Renders field 2 in decimal, so an unset value gives "0" and a stored -5 gives "-5".
     */
    public String getIntValue() { return String.valueOf(getValI4()); }
    public long getLongValue() { return getValI8(); }

    /**
     * Each setter boxes its argument and stores it by index, growing the array to index+1 on first
     * use; setting only valD (index 6) leaves a seven-slot array with six nulls.
     */
    public static final class Builder extends CompactBuilder<ConfigValue, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.configValueFieldAccessorTable; }
        public ConfigValue getDefaultInstanceForType() { return ConfigValue.getDefaultInstance(); }
        /**
         * Skips the required-field check; the constructor copies each list, so later builder edits
         * do not reach this message.
         */
        public ConfigValue buildPartial() { return new ConfigValue(this); }

        public String getName() { return g(0, ""); }
        public boolean hasName() { return h(0); }
        public Builder setName(String value) { return s(0, value); }
        public Builder clearName() { return c(0); }
        public String getValType() { return g(1, ""); }
        public boolean hasValType() { return h(1); }
        public Builder setValType(String value) { return s(1, value); }
        public Builder clearValType() { return c(1); }
        public int getValI4() { return g(2, 0); }
        public boolean hasValI4() { return h(2); }
        /**
         * Setting one scalar leaves the others in place, so a builder can hold several kinds at
         * once.
         */
        public Builder setValI4(int value) { return s(2, value); }
        public Builder clearValI4() { return c(2); }
        public long getValI8() { return g(3, 0L); }
        public boolean hasValI8() { return h(3); }
        public Builder setValI8(long value) { return s(3, value); }
        public Builder clearValI8() { return c(3); }
        public boolean getValB() { return g(4, false); }
        public boolean hasValB() { return h(4); }
        public Builder setValB(boolean value) { return s(4, value); }
        public Builder clearValB() { return c(4); }
        public String getValStr() { return g(5, ""); }
        public boolean hasValStr() { return h(5); }
        /**
         * A null string throws NullPointerException from s before anything is stored.
         */
        public Builder setValStr(String value) { return s(5, value); }
        public Builder clearValStr() { return c(5); }
        public double getValD() { return g(6, 0D); }
        public boolean hasValD() { return h(6); }
        public Builder setValD(double value) { return s(6, value); }
        public Builder clearValD() { return c(6); }
        /**
         * An unmodifiable view of the builder's own list: later addValI4Seq calls show up in a
         * list returned earlier.
         */
        public List<Integer> getValI4SeqList() { return l(7); }
        public int getValI4Seq(int index) { return getValI4SeqList().get(index); }
        public int getValI4SeqCount() { return l(7).size(); }
        /**
         * Replaces an existing element; on an absent list it first installs an empty one, so set
         * at index 0 still throws IndexOutOfBoundsException.
         */
        public Builder setValI4Seq(int index, int value) { return a(7, index, value); }
        /**
         * Appends, creating the list on first use; addValI4Seq(3) then addValI4Seq(4) gives [3, 4]
         * and a count of 2.
         */
        public Builder addValI4Seq(int value) { return a(7, value); }
        /**
         * Nulls the slot so the next add starts a new list; messages already built keep their own
         * copies.
         */
        public Builder clearValI4Seq() { return c(7); }
        public List<Long> getValI8SeqList() { return l(8); }
        public long getValI8Seq(int index) { return getValI8SeqList().get(index); }
        public int getValI8SeqCount() { return l(8).size(); }
        public Builder setValI8Seq(int index, long value) { return a(8, index, value); }
        public Builder addValI8Seq(long value) { return a(8, value); }
        public Builder clearValI8Seq() { return c(8); }
        public List<Boolean> getValBSeqList() { return l(9); }
        public boolean getValBSeq(int index) { return getValBSeqList().get(index); }
        public int getValBSeqCount() { return l(9).size(); }
        public Builder setValBSeq(int index, boolean value) { return a(9, index, value); }
        public Builder addValBSeq(boolean value) { return a(9, value); }
        public Builder clearValBSeq() { return c(9); }
        public List<String> getValStrSeqList() { return l(10); }
        public String getValStrSeq(int index) { return getValStrSeqList().get(index); }
        public int getValStrSeqCount() { return l(10).size(); }
        public Builder setValStrSeq(int index, String value) { return a(10, index, value); }
        /**
         * A null string throws NullPointerException before the list is created or touched.
         */
        public Builder addValStrSeq(String value) { return a(10, value); }
        public Builder clearValStrSeq() { return c(10); }
        public List<Double> getValDSeqList() { return l(11); }
        public double getValDSeq(int index) { return getValDSeqList().get(index); }
        public int getValDSeqCount() { return l(11).size(); }
        public Builder setValDSeq(int index, double value) { return a(11, index, value); }
        public Builder addValDSeq(double value) { return a(11, value); }
        /**
         * Nulls the last slot but keeps the array length; hasValDSeq reads false afterwards and
         * the list getter returns an empty list.
         */
        public Builder clearValDSeq() { return c(11); }
    }
}
