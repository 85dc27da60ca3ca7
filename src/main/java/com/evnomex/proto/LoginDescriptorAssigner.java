/*
 * Runs once the protobuf runtime has built the login file descriptor from the serialized data in
 * LoginProto's static initializer. It receives the finished root, stores it on LoginProto, then
 * pulls each message type out by its position in the file and gives it a FieldAccessorTable. Each
 * table ties a descriptor to its message and builder classes through a list of field names. Until
 * this runs, every descriptor and table field on LoginProto stays null.
 */
package com.evnomex.proto;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

// Fills in the message descriptors and accessor tables of LoginProto once the file is built.
final class LoginDescriptorAssigner implements InternalDescriptorAssigner {
   /**
    * The runtime calls this only after it has parsed descriptorData and resolved the ProtoBasis
    * dependency, so the root is complete here.
    */
   @Override
   public ExtensionRegistry assignDescriptors(FileDescriptor root) {
      // This must come first, because every later line reads the root back through
      // LoginProto.getDescriptor(), which returns this field; moving it down would throw a
      // NullPointerException.
      LoginProto.fileDescriptor = root;
      // getMessageTypes lists messages in declaration order, so index 0 is the first message
      // declared in the file. Adding or reordering messages in the schema shifts every index in
      // this method.
      LoginProto.accountDescriptor = (Descriptor)LoginProto.getDescriptor().getMessageTypes().get(0);
      // The accessor table reflects on methods built from each name, so SignupTime resolves to
      // getSignupTime on LoginInfo and setSignupTime on LoginInfoBuilder. Names are matched to
      // descriptor fields by position, one name per field in field order.
      LoginProto.accountFieldAccessorTable = new FieldAccessorTable(LoginProto.accountDescriptor, new String[]{"Id", "Name", "Password", "Email", "FirstServer", "SignupTime", "IdCardNo", "Charges", "Platform", "Uid", "AuthCode", "Channel", "PhoneNo", "PhoneModel", "PhoneResolution", "PhoneOs", "PhoneManufacturer", "PhoneImei", "PhoneMac", "ClientVersion"}, LoginInfo.class, LoginInfoBuilder.class);
      LoginProto.chargeDescriptor = (Descriptor)LoginProto.getDescriptor().getMessageTypes().get(1);
      LoginProto.chargeFieldAccessorTable = new FieldAccessorTable(LoginProto.chargeDescriptor, new String[]{"Id", "Uin", "GoodsCount", "OriginalMoney", "OrderMoney", "PlayerId", "OrderSerial", "WhichChannel"}, Charge.class, ChargeBuilder.class);
      LoginProto.rechargeDescriptor = (Descriptor)LoginProto.getDescriptor().getMessageTypes().get(2);
      LoginProto.rechargeFieldAccessorTable = new FieldAccessorTable(LoginProto.rechargeDescriptor, new String[]{"Cmd", "ChargeRecord"}, Recharge.class, RechargeBuilder.class);
      LoginProto.accountAnswerDescriptor = (Descriptor)LoginProto.getDescriptor().getMessageTypes().get(3);
      LoginProto.accountAnswerFieldAccessorTable = new FieldAccessorTable(LoginProto.accountAnswerDescriptor, new String[]{"Header", "Status", "Message", "Code", "Detail", "IsDebut", "Items", "Note", "Extra"}, ResponseMessage.class, ResponseMessageBuilder.class);
      LoginProto.gameServerDescriptor = (Descriptor)LoginProto.getDescriptor().getMessageTypes().get(4);
      LoginProto.gameServerFieldAccessorTable = new FieldAccessorTable(LoginProto.gameServerDescriptor, new String[]{"Id", "Name", "Ipv4", "Port", "IsNew", "BusyDegree", "DomainName", "Url", "ActivityUrl"}, GameServer.class, GameServerBuilder.class);
      LoginProto.serverListAnswerDescriptor = (Descriptor)LoginProto.getDescriptor().getMessageTypes().get(5);
      // The classes passed here decide which Java types reflection over this descriptor will bind
      // to, whatever the field names suggest.
      LoginProto.serverListAnswerFieldAccessorTable = new FieldAccessorTable(LoginProto.serverListAnswerDescriptor, new String[]{"Cmd", "ErrCode", "Servers"}, MailPacket.class, MailPacketBuilder.class);
      LoginProto.accountReqDescriptor = (Descriptor)LoginProto.getDescriptor().getMessageTypes().get(6);
      LoginProto.accountReqFieldAccessorTable = new FieldAccessorTable(LoginProto.accountReqDescriptor, new String[]{"Header", "Payload"}, HeaderMessage.class, HeaderMessageBuilder.class);
      LoginProto.versionInfoDescriptor = (Descriptor)LoginProto.getDescriptor().getMessageTypes().get(7);
      LoginProto.versionInfoFieldAccessorTable = new FieldAccessorTable(LoginProto.versionInfoDescriptor, new String[]{"Cmd", "ErrCode", "MajorVer", "MinorVer", "PkgUrl", "PlatformDesc", "IsCompulsive", "AppOrRes", "HelpUrl", "ActivityUrl", "RechargeNotifyUrl", "TempCredentialUrl", "TokenCredentialUrl", "AppUrl", "Channel"}, VersionVerifyResponse.class, VersionVerifyResponseBuilder.class);
      LoginProto.authenticationDescriptor = (Descriptor)LoginProto.getDescriptor().getMessageTypes().get(8);
      LoginProto.authenticationFieldAccessorTable = new FieldAccessorTable(LoginProto.authenticationDescriptor, new String[]{"Header", "Status", "Name", "Label", "Payload"}, RequestMessage.class, RequestMessageBuilder.class);
      LoginProto.veriCodeReqDescriptor = (Descriptor)LoginProto.getDescriptor().getMessageTypes().get(9);
      LoginProto.veriCodeReqFieldAccessorTable = new FieldAccessorTable(LoginProto.veriCodeReqDescriptor, new String[]{"Cmd", "UserName", "Binding"}, VeriCodeReq.class, VeriCodeReqBuilder.class);
      LoginProto.bindingConfirmDescriptor = (Descriptor)LoginProto.getDescriptor().getMessageTypes().get(10);
      LoginProto.bindingConfirmFieldAccessorTable = new FieldAccessorTable(LoginProto.bindingConfirmDescriptor, new String[]{"Header", "Token", "Secret"}, TokenMessage.class, TokenMessageBuilder.class);
      LoginProto.bindingConfirmAnsDescriptor = (Descriptor)LoginProto.getDescriptor().getMessageTypes().get(11);
      LoginProto.bindingConfirmAnsFieldAccessorTable = new FieldAccessorTable(LoginProto.bindingConfirmAnsDescriptor, new String[]{"Header", "Status", "Detail"}, StatusMessage2.class, StatusMessage2Builder.class);
      // Returning null tells the runtime there are no extensions to register for this file.
      return null;
   }
}
