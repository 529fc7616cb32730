/*
 * Decodes values sent as a one-byte type tag followed by a payload. Each constant pairs a Java
 * class with a reader for that class's binary form. The tag is the constant's ordinal, so the
 * declaration order fixes the wire format. DEFAULT is the fallback for unknown classes and tags,
 * and it reads the payload with Java object serialization. deserialize reads the tag, looks up the
 * constant and hands the rest of the stream to that constant's read.
 */
package su.ixneren.content.factory.modules.sync.variables.common.objects;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

public enum SerializeType {
	BYTE(Byte.class) {
		@GradleSideOnly(GradleSide.CLIENT)
		@Override
		protected Object read(DataInputStream dis) throws IOException {
			return dis.readByte();
		}
	},
	BOOLEAN(Boolean.class) {
		@GradleSideOnly(GradleSide.CLIENT)
		@Override
		protected Object read(DataInputStream dis) throws IOException {
			return dis.readBoolean();
		}
	},
	SHORT(Short.class) {
		@GradleSideOnly(GradleSide.CLIENT)
		@Override
		protected Object read(DataInputStream dis) throws IOException {
			return dis.readShort();
		}
	},
	INT(Integer.class) {
		@GradleSideOnly(GradleSide.CLIENT)
		@Override
		protected Object read(DataInputStream dis) throws IOException {
			return dis.readInt();
		}
	},
	LONG(Long.class) {
		@GradleSideOnly(GradleSide.CLIENT)
		@Override
		protected Object read(DataInputStream dis) throws IOException {
			return dis.readLong();
		}
	},

	FLOAT(Float.class) {
		@GradleSideOnly(GradleSide.CLIENT)
		@Override
		protected Object read(DataInputStream dis) throws IOException {
			return dis.readFloat();
		}
	},
	DOUBLE(Double.class) {
		@GradleSideOnly(GradleSide.CLIENT)
		@Override
		protected Object read(DataInputStream dis) throws IOException {
			return dis.readDouble();
		}
	},
	CHAR(Character.class) {
		@GradleSideOnly(GradleSide.CLIENT)
		@Override
		protected Object read(DataInputStream dis) throws IOException {
			return dis.readChar();
		}
	},
	STRING(String.class) {
		@GradleSideOnly(GradleSide.CLIENT)
		@Override
		protected Object read(DataInputStream dis) throws IOException {
			return dis.readUTF();
		}
	},
	UUID(UUID.class) {
		@GradleSideOnly(GradleSide.CLIENT)
		@Override
		protected Object read(DataInputStream dis) throws IOException {
			// Arguments are evaluated left to right, so the first long read becomes the most
			// significant bits.
			return new UUID(dis.readLong(), dis.readLong());
		}
	},
	COLOR(Color.class) {
		@GradleSideOnly(GradleSide.CLIENT)
		@Override
		protected Object read(DataInputStream dis) throws IOException {
			// The int is taken as packed RGB, and this Color constructor sets alpha to 255.
			return new Color(dis.readInt());
		}
	},
	DEFAULT(null) {
		@GradleSideOnly(GradleSide.CLIENT)
		@Override
		protected Object read(DataInputStream dis) {
			// DEFAULT overrides the stream-level read, so this DataInputStream path is not reached
			// through deserialize.
			throw new UnsupportedOperationException();
		}

		@Override
		public Object read(ByteArrayInputStream bais) {
			// Reads one Java-serialized object from the bytes after the tag. Closing ois also
			// closes bais.
			try (ObjectInputStream ois = new ObjectInputStream(bais)) {
				return ois.readObject();
			} catch (Throwable e) {throw rethrow(e);}
		}

		// Rethrows any throwable, checked ones included, without wrapping it
		@SuppressWarnings("unchecked")
		private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	};


	public static final SerializeType[] VALUES = values();
	private static final Map<Class<?>, SerializeType> class2type;
	private static final Map<Integer, SerializeType> id2type;

	static {
		class2type = new HashMap<>();
		id2type = new HashMap<>();


		for (SerializeType value : VALUES) {
			if (value.type != null) {
				class2type.put(value.type, value);
				id2type.put(value.ordinal(), value);
			}
		}
	}

	public final Class<?> type;

	SerializeType(Class<?> type) {
		this.type = type;
	}

	/**
	 * Any class without an exact match, including subclasses of a listed class, maps to DEFAULT.
	 */
	public static SerializeType getSerializeType(Class<?> clazz) {
		return class2type.getOrDefault(clazz, DEFAULT);
	}


	/**
	 * Example: a tag of 3 gives INT, and a tag of 11 or 200 falls back to DEFAULT.
	 */
	public static SerializeType getSerializeType(int id) {
		return id2type.getOrDefault(id, DEFAULT);
	}

	@GradleSideOnly(GradleSide.CLIENT)
	public static Object deserialize(byte[] data) throws IOException {

		// A null or zero-length array returns null before any tag byte is read.
		if (UniversalSerializer.bytesIsEmpty(data)) return null;

		try (ByteArrayInputStream bais = new ByteArrayInputStream(data)) {
			// read() returns the tag as 0 to 255, and the remaining bytes stay in bais for the
			// chosen reader.
			return getSerializeType(bais.read()).read(bais);
		}
	}

	@GradleSideOnly(GradleSide.CLIENT)
	public Object read(ByteArrayInputStream bais) throws IOException {
		try (DataInputStream dis = new DataInputStream(bais)) {
			return read(dis);
		}
	}

	@GradleSideOnly(GradleSide.CLIENT)
	protected abstract Object read(DataInputStream dis) throws IOException;

}
