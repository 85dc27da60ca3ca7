/*
 * Assembles UnitInfo messages. Setters write five indices, 0 to 4, and buildPartial copies each
 * one into the matching field of a new UnitInfo and records in a bit mask which indices were
 * present. The alias setters at the end forward to the kind, row, column, position and header
 * setters, so both naming schemes feed the same slots. Instances are created through create()
 * within the package.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of UnitInfo (see CompactBuilder): build() fills the message's own fields. */
public final class ChapterReqBuilder extends CompactBuilder<UnitInfo, ChapterReqBuilder> {
    /**
     * Package-private factory, so only classes in com.evnomex.proto create this builder directly.
     */
    static ChapterReqBuilder create() { return new ChapterReqBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.unitInfoFieldAccessorTable; }
    public UnitInfo getDefaultInstanceForType() { return UnitInfo.getDefaultInstance(); }
    /**
     * Unlike the other builders in this package, this one writes UnitInfo's fields directly after
     * running the builder-based constructor, then stores a presence mask. Each index whose h check
     * passes sets bit 1 shifted left by that index. With the header and kind present, the mask is
     * 0x01 | 0x10 = 0x11, and the row, column and position bits stay clear.
     */
    public UnitInfo buildPartial() {
        UnitInfo result = new UnitInfo(this);
        int bitField = 0;
        result.header_ = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) bitField |= 0x00000001;
        result.rowIndex_ = g(1, 0);
        if (h(1)) bitField |= 0x00000002;
        result.columnIndex_ = g(2, 0);
        if (h(2)) bitField |= 0x00000004;
        result.position_ = g(3, Amount.getDefaultInstance());
        if (h(3)) bitField |= 0x00000008;
        result.kind_ = g(4, BattleArray.BA_NONE);
        if (h(4)) bitField |= 0x00000010;
        // The mask is assigned once, after all five checks. Adding a sixth field needs both a new
        // copy line and bit 0x20 here, or UnitInfo's mask will not show it.
        result.bitField = bitField;
        return result;
    }

    public MessageBuilderFactory getHeader() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasHeader() { return h(0); }
    public ChapterReqBuilder setHeader(MessageBuilderFactory value) { return s(0, value); }
    public ChapterReqBuilder clearHeader() { return c(0); }
    public ChapterReqBuilder setHeader(MessageBuilder value) { return s(0, value.build()); }
    public int getRowIndex() { return g(1, 0); }
    public boolean hasRowIndex() { return h(1); }
    public ChapterReqBuilder setRowIndex(int value) { return s(1, value); }
    public ChapterReqBuilder clearRowIndex() { return c(1); }
    public int getColumnIndex() { return g(2, 0); }
    public boolean hasColumnIndex() { return h(2); }
    public ChapterReqBuilder setColumnIndex(int value) { return s(2, value); }
    public ChapterReqBuilder clearColumnIndex() { return c(2); }
    public Amount getPosition() { return g(3, Amount.getDefaultInstance()); }
    public boolean hasPosition() { return h(3); }
    public ChapterReqBuilder setPosition(Amount value) { return s(3, value); }
    public ChapterReqBuilder clearPosition() { return c(3); }
    public BattleArray getKind() { return g(4, BattleArray.BA_NONE); }
    public boolean hasKind() { return h(4); }
    public ChapterReqBuilder setKind(BattleArray value) { return s(4, value); }
    public ChapterReqBuilder clearKind() { return c(4); }
    /**
     * setBattleArray, setChapter and setSection forward to the kind, row index and column index
     * setters, so setChapter(3) writes index 1.
     */
    public ChapterReqBuilder setBattleArray(BattleArray value) { return setKind(value); }
    public ChapterReqBuilder setChapter(int value) { return setRowIndex(value); }
    /**
     * Builds the ForceInfoBuilder first and stores the result as the position at index 3. A null
     * builder throws NullPointerException.
     */
    public ChapterReqBuilder setForce(ForceInfoBuilder value) { return setPosition(value.build()); }
    public ChapterReqBuilder setHead(MessageBuilderFactory value) { return setHeader(value); }
    public ChapterReqBuilder setHead(MessageBuilder value) { return setHeader(value); }
    public ChapterReqBuilder setSection(int value) { return setColumnIndex(value); }
}
