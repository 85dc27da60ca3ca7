/*
 * Holds a protobuf response with an optional header message (field 1), an optional ResultCode
 * (field 2) and a repeated list of CityAlertInfo (field 3), and encodes it in the protobuf wire
 * format. Instances come from a builder, from parseFrom or from the shared default instance, and
 * the descriptor and reflection table are read from ProtoPlayer. Bits 0x1 and 0x2 of bitField
 * record whether each optional field is present, and writeTo and getSerializedSize test the same
 * bits. The encoded size is computed once and cached, so the fields must not change after the
 * first size or write call.
 */
package com.evnomex.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.Collections;
import java.util.List;

public final class AlertListResp extends GeneratedMessage implements EntryListResponseOrBuilder {
    AlertListResp(AlertListRespBuilder builder) {
        super(builder);
    }

    // used only for the default instance
    private AlertListResp(boolean noInit) {
    }

    /**
     * Shared empty instance made with the no-init constructor; its bitField starts at 0 and
     * initFields leaves it there, so hasHeader and hasResult report false for it.
     */
    private static final AlertListResp defaultInstance = new AlertListResp(true);

    static {
        // Runs after construction so the default instance's getters return non-null defaults
        // instead of null.
        defaultInstance.initFields();
    }

    public static AlertListResp getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptor getDescriptor() {
        return ProtoPlayer.alertListRespDescriptor;
    }

    public static AlertListRespBuilder newBuilder() {
        return AlertListRespBuilder.create();
    }

    public static AlertListRespBuilder newBuilder(AlertListResp prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    /**
     * Defaults are filled in without setting any presence bit, so getResult can return OK while
     * hasResult is false; only the has methods tell a sent value from a default.
     */
    private void initFields() {
        header = MessageBuilderFactory.getDefaultInstance();
        result = ResultCode.OK;
        entries = Collections.emptyList();
    }

    /**
     * Merges the stream into a fresh builder and finishes with buildParsed; read failures surface
     * as IOException.
     */
    public static AlertListResp parseFrom(InputStream input)
          throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
      }

    /**
     * The parent is ignored, so the builder returned through newBuilderForType(parent) is not tied
     * to any enclosing builder.
     */
    protected AlertListRespBuilder createBuilder(BuilderParent parent) {
        return new AlertListRespBuilder();
    }

    @Override
    public AlertListRespBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public AlertListRespBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected Message.Builder newBuilderForType(BuilderParent parent) {
        return createBuilder(parent);
    }

    @Override
    public AlertListResp getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoPlayer.alertListRespFieldAccessorTable;
    }

    /**
     * Presence bits: 0x1 for header and 0x2 for result. The repeated entries field has no bit; an
     * empty list simply writes nothing.
     */
    int bitField;
            // optional MessageBuilderFactory header = 1;
            MessageBuilderFactory header;
            public boolean hasHeader() { 
              return ((bitField & 0x00000001) == 0x00000001); 
            }
            public MessageBuilderFactory getHeader() { 
              return header; 
            }

            // optional ResultCode result = 2;
            ResultCode result;
            public boolean hasResult() { 
              return ((bitField & 0x00000002) == 0x00000002); 
            }
            public ResultCode getResult() { 
              return result; 
            }

            // repeated CityAlertInfo entries = 3;
            List<CityAlertInfo> entries;
            /**
             * Both read the entries list directly; an index outside 0 to count minus 1 makes
             * List.get throw IndexOutOfBoundsException.
             */
            public int getEntriesCount() { return entries.size(); }
            public CityAlertInfo getEntries(int index) { return entries.get(index); }

    /**
     * Cache with -1 meaning not yet checked and 1 meaning initialized. There are no required
     * fields, so the check always ends at 1.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
          
      memoizedIsInitialized = 1;
      return true;
    }
      
    @Override
    public void writeTo(CodedOutputStream output) throws IOException { 
      // Computing the size first caches the sizes of nested messages before their length prefixes
      // are written.
      getSerializedSize();
      // Fields are written in field-number order, each behind the same bit test that
      // getSerializedSize uses; both methods must change together or the bytes written will not
      // match the size reported.
      if (((bitField & 0x00000001) == 0x00000001)) { 
        output.writeMessage(1, header);
      } 
      if (((bitField & 0x00000002) == 0x00000002)) { 
        output.writeEnum(2, result.getNumber());
      } 
      // Each element gets its own tag 3 and length prefix.
      for (int i = 0; i < entries.size(); i++) { 
        output.writeMessage(3, entries.get(i));
      } 
      // Unknown fields kept from parsing are written last, so fields this class does not declare
      // survive a round trip.
      getUnknownFields().writeTo(output);
    }
     
    /**
     * -1 means not computed yet, since a real size is never negative.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) { 
        // A message field costs a tag byte, a varint length and the body, so a 5-byte header adds
        // 1 + 1 + 5 = 7 bytes.
        size += CodedOutputStream.computeMessageSize(1, header); 
            }
         if (((bitField & 0x00000002) == 0x00000002)) { 
        // An enum costs a tag byte plus the varint of its number; any number from 0 to 127 gives 2
        // bytes.
        size += CodedOutputStream.computeEnumSize(2, result.getNumber()); 
            }
         // Three entries of 10 bytes each add 3 × (1 + 1 + 10) = 36 bytes.
         for (int i = 0; i < entries.size(); i++) { 
        size += CodedOutputStream.computeMessageSize(3, entries.get(i)); 
      }
          size += getUnknownFields().getSerializedSize();
          memoizedSerializedSize = size;
          return size;
        }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
        
    // Accessors that the reflective FieldAccessorTable and the callers need.
    public java.util.List<CityAlertInfo> getAlertsList() { return entries; }
    /**
     * getAlerts, getAlert and getEntries index the same list; getAlertsCount and getCount both
     * return its size, and getErrorCode returns result without checking hasResult.
     */
    public CityAlertInfo getAlerts(int index) { return entries.get(index); }
    public int getAlertsCount() { return entries.size(); }
    public ResultCode getErrorCode() { return getResult(); }
    public CityAlertInfo getAlert(int index) { return getAlerts(index); }
    public int getCount() { return getEntriesCount(); }
    /**
     * Same parse path as the stream overload, but it reads a byte array and declares
     * InvalidProtocolBufferException for malformed input.
     */
    public static AlertListResp parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return AlertListRespBuilder.create().mergeFrom(data).buildParsed();
    }
}
