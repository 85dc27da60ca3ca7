/*
 * Part of the stand-in game server (stubs/server): not a rebuilt game server. It builds and reads
 * the game's messages by their schema names, through the descriptors that the project's own
 * com.evnomex.proto classes hold (ProtoBasis, LoginProto, ProtoPlayer, BattleStateProto), as
 * DynamicMessages.
 */
package server;

import com.evnomex.proto.BattleStateProto;
import com.evnomex.proto.LoginProto;
import com.evnomex.proto.ProtoBasis;
import com.evnomex.proto.ProtoPlayer;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.Message;

import java.util.ArrayList;
import java.util.List;

final class Proto {
	private static FileDescriptor[] files;

	private final DynamicMessage.Builder builder;

	private Proto(Descriptor type) {
		builder = DynamicMessage.newBuilder(type);
	}

	/** A new message of the named type ("Actor", or "Queue.Descriptor" for a nested one). */
	static Proto msg(String type) {
		return new Proto(type(type));
	}

	/** A reply: its cmd set to the request's command and err_code to the given code. */
	static Proto answer(String type, int cmd, int errCode) {
		return msg(type).set("cmd", msg("Instruction").set("cmd", cmd)).set("err_code", errCode);
	}

	static synchronized Descriptor type(String name) {
		if (files == null) {
			files = new FileDescriptor[] { ProtoBasis.getDescriptor(), LoginProto.getDescriptor(),
					ProtoPlayer.getDescriptor(), BattleStateProto.getDescriptor() };
		}
		String[] parts = name.split("\\.");
		for (FileDescriptor file : files) {
			Descriptor type = file.findMessageTypeByName(parts[0]);
			for (int i = 1; type != null && i < parts.length; i++) {
				type = type.findNestedTypeByName(parts[i]);
			}
			if (type != null) {
				return type;
			}
		}
		throw new IllegalArgumentException("no message type " + name);
	}

	static DynamicMessage parse(String type, byte[] body) {
		try {
			return DynamicMessage.parseFrom(type(type), body);
		} catch (Exception e) {
			return DynamicMessage.getDefaultInstance(type(type));
		}
	}

	Proto set(String name, Object value) {
		FieldDescriptor field = field(name);
		builder.setField(field, convert(field, value));
		return this;
	}

	Proto add(String name, Object value) {
		FieldDescriptor field = field(name);
		builder.addRepeatedField(field, convert(field, value));
		return this;
	}

	DynamicMessage build() {
		return builder.build();
	}

	byte[] bytes() {
		return builder.build().toByteArray();
	}

	private FieldDescriptor field(String name) {
		FieldDescriptor field = builder.getDescriptorForType().findFieldByName(name);
		if (field == null) {
			throw new IllegalArgumentException(builder.getDescriptorForType().getName() + " has no " + name);
		}
		return field;
	}

	private static Object convert(FieldDescriptor field, Object value) {
		switch (field.getJavaType()) {
		case INT:
			return ((Number) value).intValue();
		case LONG:
			return ((Number) value).longValue();
		case DOUBLE:
			return ((Number) value).doubleValue();
		case FLOAT:
			return ((Number) value).floatValue();
		case ENUM:
			return value instanceof Number
					? field.getEnumType().findValueByNumber(((Number) value).intValue()) : value;
		case MESSAGE:
			return value instanceof Proto ? ((Proto) value).build() : value;
		default:
			return value;
		}
	}

	// reading requests

	static long num(Message msg, String name) {
		Object value = msg.getField(msg.getDescriptorForType().findFieldByName(name));
		if (value instanceof EnumValueDescriptor) {
			return ((EnumValueDescriptor) value).getNumber();
		}
		if (value instanceof Boolean) {
			return (Boolean) value ? 1 : 0;
		}
		return ((Number) value).longValue();
	}

	static String str(Message msg, String name) {
		return (String) msg.getField(msg.getDescriptorForType().findFieldByName(name));
	}

	static Message sub(Message msg, String name) {
		return (Message) msg.getField(msg.getDescriptorForType().findFieldByName(name));
	}

	/** The values of a repeated field (protobuf 2.4.1 getField gives no list for an absent one). */
	static List<Object> list(Message msg, String name) {
		FieldDescriptor field = msg.getDescriptorForType().findFieldByName(name);
		List<Object> values = new ArrayList<Object>();
		for (int i = 0; i < msg.getRepeatedFieldCount(field); i++) {
			values.add(msg.getRepeatedField(field, i));
		}
		return values;
	}
}
