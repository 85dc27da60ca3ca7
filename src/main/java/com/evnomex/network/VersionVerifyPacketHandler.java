/*
 * Decodes version-verify replies. Command 90 parses as VersionVerifyResponse and is posted with 90
 * in arg1, the status number in arg2 and the response in obj. A header-only packet posts the bare
 * event, while a parse error or a missing SOCKETID_VERSION_VERIFY connection logs the problem and
 * posts nothing.
 */
package com.evnomex.network;

import android.os.Message;
import android.util.Log;

import com.evnomex.proto.VersionVerifyResponse;

import java.io.ByteArrayInputStream;

public class VersionVerifyPacketHandler extends BasePacketHandler {

	@Override
	protected void handlePacket(Packet pkt) {

		NetManager factory = NetManager.getInstance();
		Message event = factory.newMessage();
		// response event
		event.what = 61442;

		PacketHeader header = pkt.getHeader();
		byte body[] = pkt.getBody();

		if (body == null || body.length <= 0) {
			factory.sendMessage(event);
			return;
		}

		ByteArrayInputStream bais = null;

		try {
			bais = new ByteArrayInputStream(body, 0, header.length);
			if (header.cmd == 90) {
				VersionVerifyResponse responseMessage = VersionVerifyResponse
						.parseFrom(bais);
				event.arg1 = 90;
				event.arg2 = responseMessage.getStatus().getNumber();
				event.obj = responseMessage;

				Log.e("loaddebug ---", "Cmd ID -----> "
						+ responseMessage.getHeader().getCmdId());
			}
			SocketConnection connection = NetManager.getInstance()
					.getSocketManager().findConnection("SOCKETID_VERSION_VERIFY");
			// Clears the pending request so that checkTimeouts does not also report it.
			connection.removeRequest(event.arg1);
		} catch (Exception e) {
			Log.i("loaddebug", "CompletePacket: " + e.getMessage());
			return;
		} finally {
			if (bais != null) {
				try {
					bais.close();
				} catch (Exception e) {
				}
			}
		}
		factory.sendMessage(event);
	}

}
