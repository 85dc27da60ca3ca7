package com.evnomex.proto;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

public final class LoginProto {
   static Descriptor accountDescriptor;
   static FieldAccessorTable accountFieldAccessorTable;
   static Descriptor chargeDescriptor;
   static FieldAccessorTable chargeFieldAccessorTable;
   static Descriptor rechargeDescriptor;
   static FieldAccessorTable rechargeFieldAccessorTable;
   static Descriptor accountAnswerDescriptor;
   static FieldAccessorTable accountAnswerFieldAccessorTable;
   static Descriptor gameServerDescriptor;
   static FieldAccessorTable gameServerFieldAccessorTable;
   static Descriptor serverListAnswerDescriptor;
   static FieldAccessorTable serverListAnswerFieldAccessorTable;
   static Descriptor accountReqDescriptor;
   static FieldAccessorTable accountReqFieldAccessorTable;
   static Descriptor versionInfoDescriptor;
   static FieldAccessorTable versionInfoFieldAccessorTable;
   static Descriptor authenticationDescriptor;
   static FieldAccessorTable authenticationFieldAccessorTable;
   static Descriptor veriCodeReqDescriptor;
   static FieldAccessorTable veriCodeReqFieldAccessorTable;
   static Descriptor bindingConfirmDescriptor;
   static FieldAccessorTable bindingConfirmFieldAccessorTable;
   static Descriptor bindingConfirmAnsDescriptor;
   static FieldAccessorTable bindingConfirmAnsFieldAccessorTable;
   static FileDescriptor fileDescriptor;
   static {
      // Serialized descriptor of ProtoLogin.proto
      String[] descriptorData = new String[]{"\n\u0010ProtoLogin.proto\u0012\u0015com.warhegem.protocol\u001a\u0010ProtoBasis.proto\"\u00c7\u0003\n\u0007Account\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0005\u0012\f\n\u0004name\u0018\u0002 \u0001(\t\u0012\u0010\n\bpassword\u0018\u0003 \u0001(\t\u0012\r\n\u0005email\u0018\u0004 \u0001(\t\u00127\n\ffirst_server\u0018\u0005 \u0001(\u000b2!.com.warhegem.protocol.GameServer\u0012\u0013\n\u000bsignup_time\u0018\u0006 \u0001(\u0003\u0012\u0012\n\nid_card_no\u0018\u0007 \u0001(\t\u0012.\n\u0007charges\u0018\b \u0003(\u000b2\u001d.com.warhegem.protocol.Charge\u0012\u0010\n\bplatform\u0018\t \u0001(\t\u0012\u000b\n\u0003uid\u0018\n \u0001(\t\u0012\u0011\n\tauth_code\u0018\u000b \u0001(\t\u0012\u000f\n\u0007channel\u0018\f \u0001(\t\u0012\u0010\n\bphone_no\u0018\r \u0001(\t\u0012\u0013\n\u000bphone_model\u0018\u000e \u0001(\t\u0012\u0018\n\u0010phone_resoluti", "on\u0018\u000f \u0001(\t\u0012\u0010\n\bphone_os\u0018\u0010 \u0001(\t\u0012\u001a\n\u0012phone_manufacturer\u0018\u0011 \u0001(\t\u0012\u0012\n\nphone_imei\u0018\u0012 \u0001(\t\u0012\u0011\n\tphone_mac\u0018\u0013 \u0001(\t\u0012\u0016\n\u000eclient_version\u0018\u0014 \u0001(\t\"\u00a3\u0001\n\u0006Charge\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0003\u0012\u000b\n\u0003uin\u0018\u0002 \u0001(\t\u0012\u0013\n\u000bgoods_count\u0018\u0003 \u0001(\u0005\u0012\u0016\n\u000eoriginal_money\u0018\u0004 \u0001(\u0001\u0012\u0013\n\u000border_money\u0018\u0005 \u0001(\u0001\u0012\u0011\n\tplayer_id\u0018\u0006 \u0001(\u0003\u0012\u0014\n\forder_serial\u0018\u0007 \u0001(\t\u0012\u0015\n\rwhich_channel\u0018\b \u0001(\t\"q\n\bRecharge\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00124\n\rcharge_record\u0018\u0002 \u0001(\u000b2\u001d.com.warhegem.protocol.Charge\"\u00a0", "\u0002\n\rAccountAnswer\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u0012\f\n\u0004name\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007user_id\u0018\u0004 \u0001(\u0005\u0012\u0013\n\u000bsession_key\u0018\u0005 \u0001(\t\u0012\u0010\n\bis_debut\u0018\u0006 \u0001(\b\u00122\n\u0007servers\u0018\u0007 \u0003(\u000b2!.com.warhegem.protocol.GameServer\u0012\u0015\n\remail_bounded\u0018\t \u0001(\t\u0012\u0018\n\u0010phone_no_bounded\u0018\n \u0001(\t\"\u009f\u0001\n\nGameServer\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0005\u0012\f\n\u0004name\u0018\u0002 \u0001(\t\u0012\f\n\u0004ipv4\u0018\u0003 \u0001(\t\u0012\f\n\u0004port\u0018\u0004 \u0001(\u0005\u0012\u000e\n\u0006is_new\u0018\u0005 \u0001(\b\u0012\u0013\n\u000bbusy_degree\u0018\u0006 \u0001(\u0005\u0012\u0013\n\u000bd", "omain_name\u0018\u0007 \u0001(\t\u0012\u000b\n\u0003url\u0018\b \u0001(\t\u0012\u0014\n\factivity_url\u0018\t \u0001(\t\"\u00ac\u0001\n\u0010ServerListAnswer\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u00122\n\u0007servers\u0018\u0003 \u0003(\u000b2!.com.warhegem.protocol.GameServer\"n\n\nAccountReq\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012/\n\u0007account\u0018\u0002 \u0001(\u000b2\u001e.com.warhegem.protocol.Account\"\u008e\u0003\n\u000bVersionInfo\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruct", "ion\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u0012\u0011\n\tmajor_ver\u0018\u0003 \u0001(\u0005\u0012\u0011\n\tminor_ver\u0018\u0004 \u0001(\u0005\u0012\u000f\n\u0007pkg_url\u0018\u0005 \u0001(\t\u0012\u0015\n\rplatform_desc\u0018\u0006 \u0001(\t\u0012\u0015\n\ris_compulsive\u0018\u0007 \u0001(\b\u0012\u0012\n\napp_or_res\u0018\b \u0001(\u0005\u0012\u0010\n\bhelp_url\u0018\t \u0001(\t\u0012\u0014\n\factivity_url\u0018\n \u0001(\t\u0012\u001b\n\u0013recharge_notify_url\u0018\u000b \u0001(\t\u0012\u001b\n\u0013temp_credential_url\u0018\f \u0001(\t\u0012\u001c\n\u0014token_credential_url\u0018\r \u0001(\t\u0012\u000f\n\u0007app_url\u0018\u000e \u0001(\t\u0012\u000f\n\u0007channel\u0018\u000f \u0001(\t\"\u00c8\u0001\n\u000eAuthentication\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Inst", "ruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u0012\u0012\n\nsession_id\u0018\u0003 \u0001(\t\u0012\u000b\n\u0003uid\u0018\u0004 \u0001(\t\u0012/\n\u0007account\u0018\u0005 \u0001(\u000b2\u001e.com.warhegem.protocol.Account\"b\n\u000bVeriCodeReq\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u0011\n\tuser_name\u0018\u0002 \u0001(\t\u0012\u000f\n\u0007binding\u0018\u0003 \u0001(\t\"g\n\u000eBindingConfirm\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u0011\n\tuser_name\u0018\u0002 \u0001(\t\u0012\u0011\n\tveri_code\u0018\u0003 \u0001(\t\"\u008a\u0001\n\u0011BindingConfirmAns\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u0012\u000f\n\u0007new_pwd\u0018\u0003 \u0001(\t"};
      LoginDescriptorAssigner assigner = new LoginDescriptorAssigner();
      FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new FileDescriptor[]{ProtoBasis.getDescriptor()}, assigner);
   }

   public static FileDescriptor getDescriptor() {
      return fileDescriptor;
   }
}
