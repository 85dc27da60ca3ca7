package com.evnomex.network;

import android.os.Message;
import android.util.Log;

import tracking.ActivityTracker;

import com.evnomex.proto.Cmd104Response;
import com.evnomex.proto.Cmd108Response;
import com.evnomex.proto.Cmd109Response;
import com.evnomex.proto.Cmd10Response;
import com.evnomex.proto.Cmd110Response;
import com.evnomex.proto.Cmd111Response;
import com.evnomex.proto.Cmd112Response;
import com.evnomex.proto.Cmd114Response;
import com.evnomex.proto.Cmd115Response;
import com.evnomex.proto.Cmd116Response;
import com.evnomex.proto.Cmd11Response;
import com.evnomex.proto.Cmd14Response;
import com.evnomex.proto.Cmd15Response;
import com.evnomex.proto.Cmd18Response;
import com.evnomex.proto.Cmd19Response;
import com.evnomex.proto.Cmd2000Response;
import com.evnomex.proto.Cmd2002Response;
import com.evnomex.proto.Cmd2014Response;
import com.evnomex.proto.Cmd2036Response;
import com.evnomex.proto.Cmd2037Response;
import com.evnomex.proto.Cmd2038Response;
import com.evnomex.proto.Cmd2041Response;
import com.evnomex.proto.Cmd2042Response;
import com.evnomex.proto.Cmd2043Response;
import com.evnomex.proto.Cmd21Response;
import com.evnomex.proto.Cmd2500Response;
import com.evnomex.proto.Cmd2501Response;
import com.evnomex.proto.Cmd2609Response;
import com.evnomex.proto.Cmd30Response;
import com.evnomex.proto.Cmd31Response;
import com.evnomex.proto.Cmd34Response;
import com.evnomex.proto.Cmd37Response;
import com.evnomex.proto.Cmd38Response;
import com.evnomex.proto.Cmd39Response;
import com.evnomex.proto.Cmd42Response;
import com.evnomex.proto.Cmd44Response;
import com.evnomex.proto.Cmd45Response;
import com.evnomex.proto.Cmd55Response;
import com.evnomex.proto.Cmd58Response;
import com.evnomex.proto.Cmd5Response;
import com.evnomex.proto.Cmd63Response;
import com.evnomex.proto.Cmd6Response;
import com.evnomex.proto.Cmd74Response;
import com.evnomex.proto.Cmd7Response;
import com.evnomex.proto.Cmd802Response;
import com.evnomex.proto.Cmd805Response;
import com.evnomex.proto.Cmd811Response;
import com.evnomex.proto.Cmd816Response;
import com.evnomex.proto.Cmd818Response;
import com.evnomex.proto.Cmd87Response;
import com.evnomex.proto.Cmd88Response;
import com.evnomex.proto.Cmd9Response;
import com.evnomex.proto.CommonNotice;
import com.evnomex.proto.CommonResponse;
import com.evnomex.proto.RequestType;

import java.io.ByteArrayInputStream;

/**
 * Turns each complete packet into one Android Message and passes it to NetManager. For decoded
 * packets, arg1 holds the command id, arg2 the response error code where the type has one, and obj
 * the parsed message. Several command ids share one message type, so receivers must branch on
 * arg1, not on the class of obj.
 */
public class CompletePacketDecoder extends BasePacketHandler {

	@Override
	protected void handlePacket(Packet packet) {
		NetManager nm = NetManager.getInstance();
		Message msg = nm.newMessage();
		// Every message from this decoder carries the same what value, so the receiving handler
		// tells packets apart only by arg1.
		msg.what = 61442;

		PacketHeader header = packet.getHeader();
		byte[] body = packet.getBody();

		// Every packet waits 30 ms before it is decoded, so a burst of N packets takes at least N
		// times 30 ms to deliver; 20 packets take at least 600 ms. An interrupt only cuts this
		// wait short, and decoding still goes ahead.
		try {
			Thread.sleep(30);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}

		// With a null or empty body, nothing below runs and the message is sent with arg1, arg2
		// and obj as newMessage left them. This holds even for commands whose branch expects no
		// payload.
		if (body != null && body.length > 0) {
			// The stream is bounded by the declared length, not by body.length. Bytes past the
			// declared length are never parsed. If length is larger than the array,
			// ByteArrayInputStream clamps the end to the array length.
			ByteArrayInputStream in = new ByteArrayInputStream(body, 0, packet.getHeader().length);
			try {
				int cmd = header.cmd;
				// arg2 has not been set by this method yet, so the logged error is the value
				// newMessage gave, not the decoded error code.
				Log.i("packetlog", "---CompletePacket: cmd:" + cmd + "--bodylen:" + packet.getHeader().length + "--error:" + msg.arg2);

				// Decode the body with the message type that belongs to the command id.
                if (cmd == 4 || cmd == 41 || cmd == 49 || cmd == 25 || cmd == 26 || cmd == 50 || cmd == 12 || cmd == 53
                        || cmd == 810 || cmd == 52 || cmd == 60 || cmd == 61 || cmd == 59 || cmd == 69 || cmd == 76
                        || cmd == 2028 || cmd == 2044 || cmd == 2029 || cmd == 86 || cmd == 77 || cmd == 84
                        || cmd == 33 || cmd == 78 || cmd == 102 || cmd == 103 || cmd == 2047 || cmd == 2048
                        || cmd == 2046 || cmd == 89 || cmd == 91) {
                    // Each id in this list decodes as the shared CommonResponse. Receivers can
                    // only tell the outcomes apart through arg1 and the error code in arg2. If an
                    // id is ever added to two branches, only the first matching branch will run.
                    CommonResponse resp = CommonResponse.parseFrom(in);
                    msg.arg1 = cmd;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 18) {
                    Cmd18Response resp = Cmd18Response.parseFrom(in);
                    msg.arg1 = 18;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 5) {
                    Cmd5Response resp = Cmd5Response.parseFrom(in);
                    msg.arg1 = 5;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 6) {
                    Cmd6Response resp = Cmd6Response.parseFrom(in);
                    msg.arg1 = 6;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 44) {
                    Cmd44Response resp = Cmd44Response.parseFrom(in);
                    msg.arg1 = 44;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 7) {
                    Cmd7Response resp = Cmd7Response.parseFrom(in);
                    msg.arg1 = 7;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 17) {
                    // Command 17 is decoded with the same type as command 7; only arg1
                    // distinguishes the two.
                    Cmd7Response resp = Cmd7Response.parseFrom(in);
                    msg.arg1 = 17;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 9 || cmd == 8) {
                    // When one branch serves several ids, arg1 is set from cmd rather than a
                    // constant, so each id keeps its own value.
                    Cmd9Response resp = Cmd9Response.parseFrom(in);
                    msg.arg1 = cmd;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 10) {
                    Cmd10Response resp = Cmd10Response.parseFrom(in);
                    msg.arg1 = 10;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 11) {
                    Cmd11Response resp = Cmd11Response.parseFrom(in);
                    msg.arg1 = 11;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 34) {
                    Cmd34Response resp = Cmd34Response.parseFrom(in);
                    msg.arg1 = 34;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 37) {
                    Cmd37Response resp = Cmd37Response.parseFrom(in);
                    msg.arg1 = 37;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 39 || cmd == 68) {
                    Cmd39Response resp = Cmd39Response.parseFrom(in);
                    msg.arg1 = cmd;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 38) {
                    Cmd38Response resp = Cmd38Response.parseFrom(in);
                    msg.arg1 = 38;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 42 || cmd == 43) {
                    Cmd42Response resp = Cmd42Response.parseFrom(in);
                    msg.arg1 = cmd;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 21 || cmd == 23 || cmd == 29 || cmd == 28 || cmd == 27 || cmd == 46
                        || cmd == 51 || cmd == 2026 || cmd == 2027) {
                    Cmd21Response resp = Cmd21Response.parseFrom(in);
                    msg.arg1 = cmd;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 45 || cmd == 62 || cmd == 70 || cmd == 71) {
                    Cmd45Response resp = Cmd45Response.parseFrom(in);
                    msg.arg1 = cmd;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 31) {
                    Cmd31Response resp = Cmd31Response.parseFrom(in);
                    msg.arg1 = 31;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 19) {
                    Cmd19Response resp = Cmd19Response.parseFrom(in);
                    msg.arg1 = 19;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 805) {
                    // This type is not read for an error code, so arg2 is left as newMessage set
                    // it. The same holds for every notice branch below that sets only arg1 and
                    // obj.
                    Cmd805Response resp = Cmd805Response.parseFrom(in);
                    msg.arg1 = 805;
                    msg.obj = resp;
                } else if (cmd == 67) {
                    // Commands 67, 56, 57, 2035 and 2022 all reuse the type decoded for 39 and 68,
                    // each in its own branch.
                    Cmd39Response resp = Cmd39Response.parseFrom(in);
                    msg.arg1 = 67;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 56) {
                    Cmd39Response resp = Cmd39Response.parseFrom(in);
                    msg.arg1 = 56;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 57) {
                    Cmd39Response resp = Cmd39Response.parseFrom(in);
                    msg.arg1 = 57;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 54) {
                    CommonResponse resp = CommonResponse.parseFrom(in);
                    msg.arg1 = 54;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 58) {
                    Cmd58Response resp = Cmd58Response.parseFrom(in);
                    msg.arg1 = 58;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 55) {
                    Cmd55Response resp = Cmd55Response.parseFrom(in);
                    msg.arg1 = 55;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 63) {
                    Cmd63Response resp = Cmd63Response.parseFrom(in);
                    msg.arg1 = 63;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 66) {
                    CommonResponse resp = CommonResponse.parseFrom(in);
                    msg.arg1 = 66;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 30) {
                    Cmd30Response resp = Cmd30Response.parseFrom(in);
                    msg.arg1 = 30;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 74 || cmd == 73 || cmd == 72 || cmd == 82) {
                    Cmd74Response resp = Cmd74Response.parseFrom(in);
                    msg.arg1 = cmd;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 15) {
                    Cmd15Response resp = Cmd15Response.parseFrom(in);
                    msg.arg1 = 15;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 20 || cmd == 2032 || cmd == 92) {
                    CommonResponse resp = CommonResponse.parseFrom(in);
                    msg.arg1 = cmd;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 14) {
                    Cmd14Response resp = Cmd14Response.parseFrom(in);
                    msg.arg1 = 14;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2003) {
                    CommonResponse resp = CommonResponse.parseFrom(in);
                    msg.arg1 = 2003;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2024) {
                    CommonResponse resp = CommonResponse.parseFrom(in);
                    msg.arg1 = 2024;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2001) {
                    CommonResponse resp = CommonResponse.parseFrom(in);
                    msg.arg1 = 2001;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2034) {
                    CommonResponse resp = CommonResponse.parseFrom(in);
                    msg.arg1 = 2034;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2033) {
                    CommonResponse resp = CommonResponse.parseFrom(in);
                    msg.arg1 = 2033;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2035) {
                    Cmd39Response resp = Cmd39Response.parseFrom(in);
                    msg.arg1 = 2035;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2002) {
                    Cmd2002Response resp = Cmd2002Response.parseFrom(in);
                    msg.arg1 = 2002;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2022) {
                    Cmd39Response resp = Cmd39Response.parseFrom(in);
                    msg.arg1 = 2022;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2004 || cmd == 2005 || cmd == 2006 || cmd == 2013) {
                    CommonResponse resp = CommonResponse.parseFrom(in);
                    msg.arg1 = cmd;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2023) {
                    CommonResponse resp = CommonResponse.parseFrom(in);
                    msg.arg1 = 2023;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2000) {
                    Cmd2000Response resp = Cmd2000Response.parseFrom(in);
                    msg.arg1 = 2000;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2011) {
                    CommonResponse resp = CommonResponse.parseFrom(in);
                    msg.arg1 = 2011;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2038) {
                    Cmd2038Response resp = Cmd2038Response.parseFrom(in);
                    msg.arg1 = 2038;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2014) {
                    Cmd2014Response resp = Cmd2014Response.parseFrom(in);
                    msg.arg1 = 2014;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2037) {
                    Cmd2037Response resp = Cmd2037Response.parseFrom(in);
                    msg.arg1 = 2037;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2017) {
                    // Commands 2017 and 2016 reuse the type of 2014. Commands 2012, 2010 and 2039
                    // below reuse the type of 21.
                    Cmd2014Response resp = Cmd2014Response.parseFrom(in);
                    msg.arg1 = 2017;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2016) {
                    Cmd2014Response resp = Cmd2014Response.parseFrom(in);
                    msg.arg1 = 2016;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2012) {
                    Cmd21Response resp = Cmd21Response.parseFrom(in);
                    msg.arg1 = 2012;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2010) {
                    Cmd21Response resp = Cmd21Response.parseFrom(in);
                    msg.arg1 = 2010;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2039) {
                    Cmd21Response resp = Cmd21Response.parseFrom(in);
                    msg.arg1 = 2039;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2036) {
                    Cmd2036Response resp = Cmd2036Response.parseFrom(in);
                    msg.arg1 = 2036;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2021) {
                    Cmd2000Response resp = Cmd2000Response.parseFrom(in);
                    msg.arg1 = 2021;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2040) {
                    Cmd2038Response resp = Cmd2038Response.parseFrom(in);
                    msg.arg1 = 2040;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2041) {
                    Cmd2041Response resp = Cmd2041Response.parseFrom(in);
                    msg.arg1 = 2041;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2500) {
                    Cmd2500Response resp = Cmd2500Response.parseFrom(in);
                    msg.arg1 = 2500;
                    msg.obj = resp;
                } else if (cmd == 2504) {
                    // Notices are decoded as CommonNotice and carry no error code here, so
                    // receivers should not read arg2 for these ids.
                    CommonNotice resp = CommonNotice.parseFrom(in);
                    msg.arg1 = 2504;
                    msg.obj = resp;
                } else if (cmd == 2506) {
                    CommonNotice resp = CommonNotice.parseFrom(in);
                    msg.arg1 = 2506;
                    msg.obj = resp;
                } else if (cmd == 2501) {
                    Cmd2501Response resp = Cmd2501Response.parseFrom(in);
                    msg.arg1 = 2501;
                    msg.obj = resp;
                } else if (cmd == 2042) {
                    Cmd2042Response resp = Cmd2042Response.parseFrom(in);
                    msg.arg1 = 2042;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2043) {
                    Cmd2043Response resp = Cmd2043Response.parseFrom(in);
                    msg.arg1 = 2043;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2031) {
                    CommonResponse resp = CommonResponse.parseFrom(in);
                    msg.arg1 = 2031;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 83) {
                    CommonResponse resp = CommonResponse.parseFrom(in);
                    msg.arg1 = 83;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2030) {
                    Cmd11Response resp = Cmd11Response.parseFrom(in);
                    msg.arg1 = 2030;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 81) {
                    Cmd44Response resp = Cmd44Response.parseFrom(in);
                    msg.arg1 = 81;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 813) {
                    CommonNotice resp = CommonNotice.parseFrom(in);
                    msg.arg1 = 813;
                    msg.obj = resp;
                } else if (cmd == 802 || cmd == 2611) {
                    // Commands 802 and 2611, and 2507 further down, share one message type.
                    Cmd802Response resp = Cmd802Response.parseFrom(in);
                    msg.arg1 = cmd;
                    msg.obj = resp;
                } else if (cmd == 2610) {
                    CommonNotice resp = CommonNotice.parseFrom(in);
                    msg.arg1 = 2610;
                    msg.obj = resp;
                } else if (cmd == 2612) {
                    // This id carries nothing to decode. obj is cleared explicitly so receivers
                    // see null rather than an earlier object.
                    msg.arg1 = 2612;
                    msg.obj = null;
                } else if (cmd == 87 || cmd == 2045) {
                    Cmd87Response resp = Cmd87Response.parseFrom(in);
                    msg.arg1 = cmd;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 816 || cmd == 2614 || cmd == 2615) {
                    Cmd816Response resp = Cmd816Response.parseFrom(in);
                    msg.arg1 = cmd;
                    msg.obj = resp;
                } else if (cmd == 817 || cmd == 2613) {
                    CommonNotice resp = CommonNotice.parseFrom(in);
                    msg.arg1 = cmd;
                    msg.obj = resp;
                } else if (cmd == 2507) {
                    Cmd802Response resp = Cmd802Response.parseFrom(in);
                    msg.arg1 = 2507;
                    msg.obj = resp;
                } else if (cmd == 88) {
                    Cmd88Response resp = Cmd88Response.parseFrom(in);
                    msg.arg1 = 88;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 818) {
                    Cmd818Response resp = Cmd818Response.parseFrom(in);
                    msg.arg1 = 818;
                    msg.obj = resp;
                } else if (cmd == 811) {
                    Cmd811Response resp = Cmd811Response.parseFrom(in);
                    msg.arg1 = 811;
                    msg.obj = resp;
                } else if (cmd == 815) {
                    CommonNotice resp = CommonNotice.parseFrom(in);
                    msg.arg1 = 815;
                    msg.obj = resp;
                } else if (cmd == 2505) {
                    CommonNotice resp = CommonNotice.parseFrom(in);
                    msg.arg1 = 2505;
                    msg.obj = resp;
                } else if (cmd == 819) {
                    CommonNotice resp = CommonNotice.parseFrom(in);
                    msg.arg1 = 819;
                    msg.obj = resp;
                } else if (cmd == 2609) {
                    Cmd2609Response resp = Cmd2609Response.parseFrom(in);
                    msg.arg1 = 2609;
                    msg.obj = resp;
                } else if (cmd == 804) {
                    CommonNotice resp = CommonNotice.parseFrom(in);
                    msg.arg1 = 804;
                    msg.obj = resp;
                } else if (cmd == 822) {
                    CommonNotice resp = CommonNotice.parseFrom(in);
                    msg.arg1 = 822;
                    msg.obj = resp;
                } else if (cmd == 95) {
                    CommonResponse resp = CommonResponse.parseFrom(in);
                    msg.arg1 = 95;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 97) {
                    CommonResponse resp = CommonResponse.parseFrom(in);
                    msg.arg1 = 97;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 807) {
                    CommonNotice resp = CommonNotice.parseFrom(in);
                    msg.arg1 = 807;
                    msg.obj = resp;
                } else if (cmd == 96) {
                    CommonResponse resp = CommonResponse.parseFrom(in);
                    msg.arg1 = 96;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 100) {
                    CommonResponse resp = CommonResponse.parseFrom(in);
                    msg.arg1 = 100;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2049) {
                    CommonResponse resp = CommonResponse.parseFrom(in);
                    msg.arg1 = 2049;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 108) {
                    Cmd108Response resp = Cmd108Response.parseFrom(in);
                    msg.arg1 = 108;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 104) {
                    Cmd104Response resp = Cmd104Response.parseFrom(in);
                    msg.arg1 = 104;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 107) {
                    Cmd15Response resp = Cmd15Response.parseFrom(in);
                    msg.arg1 = 107;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 106) {
                    CommonResponse resp = CommonResponse.parseFrom(in);
                    msg.arg1 = 106;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 110) {
                    Cmd110Response resp = Cmd110Response.parseFrom(in);
                    msg.arg1 = 110;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 111) {
                    Cmd111Response resp = Cmd111Response.parseFrom(in);
                    msg.arg1 = 111;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 109) {
                    Cmd109Response resp = Cmd109Response.parseFrom(in);
                    msg.arg1 = 109;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 112) {
                    Cmd112Response resp = Cmd112Response.parseFrom(in);
                    msg.arg1 = 112;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 113) {
                    CommonResponse resp = CommonResponse.parseFrom(in);
                    msg.arg1 = 113;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 114) {
                    Cmd114Response resp = Cmd114Response.parseFrom(in);
                    msg.arg1 = 114;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 823) {
                    CommonNotice resp = CommonNotice.parseFrom(in);
                    msg.arg1 = 823;
                    msg.obj = resp;
                } else if (cmd == 115) {
                    Cmd115Response resp = Cmd115Response.parseFrom(in);
                    msg.arg1 = 115;
                    msg.obj = resp;
                } else if (cmd == 122) {
                    // Although decoded as CommonResponse, this id, like 115, 116 and 117, does not
                    // copy the error code into arg2.
                    CommonResponse resp = CommonResponse.parseFrom(in);
                    msg.arg1 = 122;
                    msg.obj = resp;
                } else if (cmd == 116) {
                    Cmd116Response resp = Cmd116Response.parseFrom(in);
                    msg.arg1 = 116;
                    msg.obj = resp;
                } else if (cmd == 117) {
                    CommonResponse resp = CommonResponse.parseFrom(in);
                    msg.arg1 = 117;
                    msg.obj = resp;
                } else if (cmd == 3) {
                    // Command 3 is forwarded with no payload. It only reaches this branch when the
                    // packet had a non-empty body, because of the length check above.
                    msg.arg1 = 3;
                    msg.obj = null;
                }

                // The socket is notified with msg.arg1, not cmd. For a command that matches no
                // branch, arg1 is still the value from newMessage, and that value is what gets
                // reported. Every decoded packet is attributed to the game-world socket id.
                NetManager.getInstance().getSocketManager().findConnection("SOCKETID_GAMEWORLD").removeRequest(msg.arg1);
                // This trace runs before sendMessage. Anything it throws lands in the catch below,
                // and that catch returns without forwarding the message.
                ActivityTracker.debug("command " + RequestType.valueOf(cmd).toString());
			} catch (Exception e) {
				// A body that cannot be decoded is dropped without notifying the handler.
				Log.i("packetlog", "CompletePacket: " + e.getMessage());
				// Returning here skips sendMessage. It also skips onCommandReceived and the trace
				// if the failure happened in parseFrom. A body cut short by length surfaces
				// here as a parse exception.
				return;
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (Exception e) {
					}
				}

			}

		}

		// Reached both after a successful decode and when the body was null or empty. It is not
		// reached after a caught exception.
		nm.sendMessage(msg);
	}
}
