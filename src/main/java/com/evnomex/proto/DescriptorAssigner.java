/*
 * DescriptorAssigner is the callback that receives ProtoBasis's built file descriptor. It stores
 * the root, takes the first four message types in order, and builds an accessor table for each
 * one. Each table pairs a descriptor with its message and builder classes. The ProtoBasis static
 * fields it writes are filled only when this runs, so anything reading them must run after the
 * descriptor is built.
 */
package com.evnomex.proto;

import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Fills ProtoBasis's descriptor and accessor-table slots once its file descriptor is built. */
final class DescriptorAssigner implements InternalDescriptorAssigner {
    @Override
    public ExtensionRegistry assignDescriptors(FileDescriptor root) {
        ProtoBasis.descriptor = root;
        ProtoBasis.internal_static_com_evnomex_protocol_ResAmount_descriptor = root.getMessageTypes().get(0);
        ProtoBasis.internal_static_com_evnomex_protocol_ResAmount_fieldAccessorTable = new FieldAccessorTable(ProtoBasis.internal_static_com_evnomex_protocol_ResAmount_descriptor,
                new String[]{"Type", "Amount"}, ResourceEntry.class, ResourceItemBuilder.class);
        ProtoBasis.internal_static_com_evnomex_protocol_Instruction_descriptor = root.getMessageTypes().get(1);
        ProtoBasis.internal_static_com_evnomex_protocol_Instruction_fieldAccessorTable = new FieldAccessorTable(ProtoBasis.internal_static_com_evnomex_protocol_Instruction_descriptor,
                new String[]{"Cmd", "Id"}, MessageBuilderFactory.class, MessageBuilder.class);
        ProtoBasis.internal_static_com_evnomex_protocol_CommonReq_descriptor = root.getMessageTypes().get(2);
        ProtoBasis.internal_static_com_evnomex_protocol_CommonReq_fieldAccessorTable = new FieldAccessorTable(ProtoBasis.internal_static_com_evnomex_protocol_CommonReq_descriptor,
                new String[]{"Cmd"}, PacketFactory.class, PacketFactoryBuilder.class);
        ProtoBasis.internal_static_com_evnomex_protocol_CommonAnswer_descriptor = root.getMessageTypes().get(3);
        ProtoBasis.internal_static_com_evnomex_protocol_CommonAnswer_fieldAccessorTable = new FieldAccessorTable(ProtoBasis.internal_static_com_evnomex_protocol_CommonAnswer_descriptor,
                new String[]{"Cmd", "ErrCode"}, NetResponse.class, NetResponse.Builder.class);
        // Returning null tells the protobuf runtime that there are no extensions to register for
        // this file.
        return null;
    }
}
