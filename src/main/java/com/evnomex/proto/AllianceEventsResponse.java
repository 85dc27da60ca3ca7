/*
 * Defines the read side of the alliance events response. Slot 0 holds the header, slot 1 the error
 * code with fallback OK, slot 2 a repeated list of BattleState entries, and slots 3 and 4 the
 * current page and total pages. Instances are built by AllianceEventsResponseBuilder, which uses
 * the same slot numbers, or parsed through it. getStatus, getErrorCode and getEvents are second
 * names over the error-code and event-list getters.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message AllianceEventsResponse: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class AllianceEventsResponse extends CompactMessage {
    /**
     * The shared empty instance returned by both default-instance getters.
     */
    private static final AllianceEventsResponse DEFAULT_INSTANCE = new AllianceEventsResponse();

    private AllianceEventsResponse() {
    }

    AllianceEventsResponse(AllianceEventsResponseBuilder builder) {
        super(builder);
    }

    public static AllianceEventsResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    public AllianceEventsResponse getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_AllianceEventsResponse_fieldAccessorTable; }
    public static AllianceEventsResponseBuilder newBuilder() { return new AllianceEventsResponseBuilder(); }
    public static AllianceEventsResponseBuilder newBuilder(AllianceEventsResponse prototype) { return newBuilder().mergeFrom(prototype); }
    public AllianceEventsResponseBuilder newBuilderForType() { return newBuilder(); }
    public AllianceEventsResponseBuilder toBuilder() { return newBuilder(this); }
    /**
     * Both parse methods go through a fresh builder's mergeFrom and buildParsed, with no exception
     * handling here.
     */
    public static AllianceEventsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static AllianceEventsResponse parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public List<BattleState> getAllyEventsList() { return l(2); }
    /**
     * Indexes into the slot-2 list with no bounds check of its own; valid indexes run from 0 to
     * getAllyEventsCount() minus one.
     */
    public BattleState getAllyEvents(int index) { return getAllyEventsList().get(index); }
    public int getAllyEventsCount() { return l(2).size(); }
    /**
     * Both page values fall back to 0, and nothing in this class relates the current page to the
     * total, so a current page above the total is returned as stored.
     */
    public int getCurPage() { return g(3, 0); }
    public boolean hasCurPage() { return h(3); }
    public int getTotalPages() { return g(4, 0); }
    public boolean hasTotalPages() { return h(4); }
    /**
     * getStatus and getErrorCode both return getErrCode(), so all three give the same code for one
     * message.
     */
    public ResultCode getStatus() { return getErrCode(); }
    /**
     * Returns the same list as getAllyEventsList, from slot 2.
     */
    public java.util.List<BattleState> getEvents() { return getAllyEventsList(); }
    public ResultCode getErrorCode() { return getErrCode(); }
}
