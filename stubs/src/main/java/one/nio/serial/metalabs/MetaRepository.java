// Stand-in for the MetaLabs one-nio repository: turns objects into bytes and back, with the registered
// MetaLightSerializers for their classes and plain Java serialization for everything else.
package one.nio.serial.metalabs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import one.nio.serial.DataStream;

public class MetaRepository {
    // Each object on the wire starts with one of these tags.
    private static final int NULL = 0, REGISTERED = 1, JAVA = 2;

    private final Map<String, MetaLightSerializer<?>> serializers = new LinkedHashMap<>();

    public static MetaRepository of() {
        return new MetaRepository();
    }

    public <T> MetaRepository register(Class<T> cls, MetaLightSerializer<? super T> serializer) {
        serializers.put(cls.getName(), serializer);
        return this;
    }

    public byte[] serialize(Object obj) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (Output out = new Output(bytes)) {
            out.writeObject(obj);
        }
        return bytes.toByteArray();
    }

    public Object deserialize(byte[] data) throws IOException, ClassNotFoundException {
        try (Input in = new Input(data)) {
            return in.readObject();
        }
    }

    private class Output extends DataOutputStream implements ObjectOutput {
        Output(ByteArrayOutputStream out) {
            super(out);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void writeObject(Object obj) throws IOException {
            if (obj == null) {
                writeByte(NULL);
                return;
            }
            MetaLightSerializer<Object> serializer = (MetaLightSerializer<Object>) serializers.get(obj.getClass().getName());
            if (serializer != null) {
                writeByte(REGISTERED);
                writeUTF(obj.getClass().getName());
                serializer.write(obj, this);
                return;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream java = new ObjectOutputStream(bytes)) {
                java.writeObject(obj);
            }
            writeByte(JAVA);
            writeInt(bytes.size());
            write(bytes.toByteArray());
        }
    }

    private class Input extends DataStream {
        Input(byte[] data) {
            super(new ByteArrayInputStream(data));
        }

        @Override
        public Object readObject() throws IOException, ClassNotFoundException {
            int tag = readByte();
            if (tag == NULL) {
                return null;
            }
            if (tag == REGISTERED) {
                String name = readUTF();
                MetaLightSerializer<?> serializer = serializers.get(name);
                if (serializer == null) {
                    throw new ClassNotFoundException("No serializer registered for " + name);
                }
                return serializer.read(this);
            }
            byte[] bytes = new byte[readInt()];
            readFully(bytes);
            try (ObjectInputStream java = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
                return java.readObject();
            }
        }
    }
}
