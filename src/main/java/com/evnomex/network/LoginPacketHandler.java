/*
 * Decodes login socket replies into a Message and posts it through NetManager. Commands 1 and 2
 * parse as ResponseMessage and 93 as NetResponse, with the command in arg1, the status number in
 * arg2 and the parsed object in obj. A decoded reply also clears the matching pending request on
 * the SOCKETID_LOGIN connection, so SocketManager.checkTimeouts no longer reports it after 15 s.
 */
package com.evnomex.network;

import android.os.Message;
import android.util.Log;

import com.evnomex.proto.NetResponse;
import com.evnomex.proto.ResponseMessage;

import java.io.ByteArrayInputStream;

public class LoginPacketHandler extends BasePacketHandler {

	// override method //
	@Override
	protected void handlePacket(Packet pkt) {

		NetManager factory = NetManager.getInstance();
		Message event = factory.newMessage();
		// response event
		event.what = 61442;

		PacketHeader header = pkt.getHeader();
		byte body[] = pkt.getBody();

		// 只包含头，不包含正文
		if (body == null || body.length <= 0) {
			factory.sendMessage(event);
			return;
		}

		ByteArrayInputStream bais = null;

		try {
			// Only header.length bytes are decoded; ByteArrayInputStream caps the count at the end
			// of the array.
			bais = new ByteArrayInputStream(body, 0, header.length);
			if (header.cmd == 1) {
				ResponseMessage responseMessage = ResponseMessage
						.parseFrom(bais);
				event.arg1 = 1;
				event.arg2 = responseMessage.getStatus().getNumber();
				event.obj = responseMessage;
			}

			else if (header.cmd == 2) {
				ResponseMessage responseMessage = ResponseMessage
						.parseFrom(bais);
				event.arg1 = 2;
				event.arg2 = responseMessage.getStatus().getNumber();
				event.obj = responseMessage;
			}

			else if (header.cmd == 93) {
				NetResponse response = NetResponse.parseFrom(bais);
				event.arg1 = 93;
				event.arg2 = response.getStatus().getNumber();
				event.obj = response;
			}
			// For any other command, arg1 keeps the value newMessage() gave it. If the connection
			// is missing, the call throws here and the event is dropped in the same way as a parse
			// error.
			SocketConnection conn = NetManager.getInstance().getSocketManager()
					.findConnection("SOCKETID_LOGIN");
			conn.removeRequest(event.arg1);
		}

		catch (Exception ex) {
			// A failed parse returns without posting, so listeners get no event for a bad body.
			Log.i("netdebug", "CompletePacket: " + ex.getMessage());
			return;
		} finally {
			if (bais != null) {
				try {
					bais.close();
				} catch (Exception ex) {
				}
			}
		}
		factory.sendMessage(event);
	}
}
