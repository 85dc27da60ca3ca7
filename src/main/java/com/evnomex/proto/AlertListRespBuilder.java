/*
 * Assembles AlertListResp messages from three slots: the header at slot 0, the result code at slot
 * 1 with fallback OK, and a repeated list of CityAlertInfo entries at slot 2. buildPartial copies
 * the three slots into the header, result and entries fields, and records a mask only for the two
 * single-value slots. The accessors call the list Alerts while the message field is named entries;
 * both names refer to slot 2.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of AlertListResp (see CompactBuilder): build() fills the message's own fields. */
public final class AlertListRespBuilder extends CompactBuilder<AlertListResp, AlertListRespBuilder> {
    static AlertListRespBuilder create() { return new AlertListRespBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.alertListRespFieldAccessorTable; }
    public AlertListResp getDefaultInstanceForType() { return AlertListResp.getDefaultInstance(); }
    /**
     * The mask takes 0x00000001 from h(0) and 0x00000002 from h(1). The list at slot 2 adds no
     * bit, so an empty alert list and a filled one produce the same mask.
     */
    public AlertListResp buildPartial() {
        AlertListResp result = new AlertListResp(this);
        int bitField = 0;
        result.header = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) bitField |= 0x00000001;
        result.result = g(1, ResultCode.OK);
        if (h(1)) bitField |= 0x00000002;
        result.entries = l(2);
        result.bitField = bitField;
        return result;
    }

    public MessageBuilderFactory getHeader() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasHeader() { return h(0); }
    public AlertListRespBuilder setHeader(MessageBuilderFactory value) { return s(0, value); }
    public AlertListRespBuilder clearHeader() { return c(0); }
    /**
     * Calls build() on the MessageBuilder before storing it in slot 0, so a null argument throws
     * first.
     */
    public AlertListRespBuilder setHeader(MessageBuilder value) { return s(0, value.build()); }
    public ResultCode getResult() { return g(1, ResultCode.OK); }
    public boolean hasResult() { return h(1); }
    public AlertListRespBuilder setResult(ResultCode value) { return s(1, value); }
    public AlertListRespBuilder clearResult() { return c(1); }
    public List<CityAlertInfo> getAlertsList() { return l(2); }
    /**
     * Reads through getAlertsList with no bounds check of its own, so the index must lie between 0
     * and getAlertsCount() minus one.
     */
    public CityAlertInfo getAlerts(int index) { return getAlertsList().get(index); }
    public int getAlertsCount() { return l(2).size(); }
    public AlertListRespBuilder setAlerts(int index, CityAlertInfo value) { return a(2, index, value); }
    public AlertListRespBuilder addAlerts(CityAlertInfo value) { return a(2, value); }
    public AlertListRespBuilder clearAlerts() { return c(2); }
}
