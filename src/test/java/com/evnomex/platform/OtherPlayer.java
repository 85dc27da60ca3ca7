package com.evnomex.platform;

import com.evnomex.network.PacketHeader;
import com.evnomex.proto.BattleStateProto;
import com.evnomex.proto.LoginProto;
import com.evnomex.util.HashUtil;
import com.evnomex.proto.ProtoBasis;
import com.evnomex.proto.ProtoPlayer;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.DynamicMessage;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/**
 * A second player on the same stand-in server, through the protocol as a client speaks it: the game's frames
 * over a plain socket (login, session check, a new character, join), then requests by their schema names.
 * Frames that are not the awaited reply (pushes) are kept in order.
 */
final class OtherPlayer {
	private final Socket socket;
	private final DataInputStream in;
	final List<Object[]> pushes = new ArrayList<>();
	final long id;
	final String name;

	OtherPlayer(StandInServer server, String name) throws IOException {
		this.name = name;
		socket = new Socket(InetAddress.getLoopbackAddress(), server.port());
		in = new DataInputStream(socket.getInputStream());
		DynamicMessage account = call(1, "AccountReq", "AccountAnswer",
				"account", msg("Account", "name", name, "password", HashUtil.hash("secret")));
		call(41, "CheckIdReq", "CheckIdAnswer", "user_id", get(account, "user_id"),
				"session_key", get(account, "session_key"));
		DynamicMessage actor = (DynamicMessage) get(call(34, "ActorCreationReq", "ActorCreationAnswer",
				"actor", msg("Actor", "name", name, "city_name", name + "burg", "avatar_id", 3)), "actor");
		id = (Long) get(actor, "id");
		call(4, "JoinGame", "CommonAnswer", "player_id", id);
	}

	/** A message of the named schema type, its fields given as name, value pairs (enums by number, lists repeated). */
	static DynamicMessage msg(String type, Object... fields) {
		Descriptor descriptor = null;
		for (FileDescriptor file : new FileDescriptor[] { ProtoBasis.getDescriptor(), LoginProto.getDescriptor(),
				ProtoPlayer.getDescriptor(), com.evnomex.proto.BattleStateProto.getDescriptor() }) {
			descriptor = descriptor != null ? descriptor : file.findMessageTypeByName(type);
		}
		DynamicMessage.Builder builder = DynamicMessage.newBuilder(descriptor);
		for (int i = 0; i < fields.length; i += 2) {
			FieldDescriptor field = descriptor.findFieldByName((String) fields[i]);
			for (Object value : fields[i + 1] instanceof List ? (List<?>) fields[i + 1] : List.of(fields[i + 1])) {
				Object v = field.getJavaType() == FieldDescriptor.JavaType.ENUM
						? field.getEnumType().findValueByNumber((Integer) value)
						: field.getJavaType() == FieldDescriptor.JavaType.LONG ? ((Number) value).longValue() : value;
				if (field.isRepeated()) {
					builder.addRepeatedField(field, v);
				} else {
					builder.setField(field, v);
				}
			}
		}
		return builder.build();
	}

	static Object get(DynamicMessage message, String field) {
		return message.getField(message.getDescriptorForType().findFieldByName(field));
	}

	/** Sends a request and returns its reply (of replyType), keeping the pushes that come before it. */
	DynamicMessage call(int cmd, String type, String replyType, Object... fields) throws IOException {
		byte[] body = msg(type, fields).toByteArray();
		PacketHeader header = new PacketHeader();
		header.cmd = cmd;
		header.length = body.length;
		OutputStream out = socket.getOutputStream();
		out.write(header.toBytes(true));
		out.write(body);
		out.flush();
		return await(cmd, replyType, 10000);
	}

	/** The next frame of this command (a reply or a push), or null after ms. */
	DynamicMessage await(int cmd, String type, long ms) throws IOException {
		for (Object[] push : pushes) {
			if ((Integer) push[0] == cmd) {
				pushes.remove(push);
				return DynamicMessage.parseFrom(msg(type).getDescriptorForType(), (byte[]) push[1]);
			}
		}
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			if (in.available() < PacketHeader.SIZE) {
				sleep(10);
				continue;
			}
			byte[] head = new byte[PacketHeader.SIZE];
			in.readFully(head);
			PacketHeader header = PacketHeader.fromBytes(head, 0);
			byte[] body = new byte[header.length];
			in.readFully(body);
			if (header.cmd == cmd) {
				return DynamicMessage.parseFrom(msg(type).getDescriptorForType(), body);
			}
			pushes.add(new Object[] { header.cmd, body });
		}
		return null;
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	void close() throws IOException {
		socket.close();
	}
}
