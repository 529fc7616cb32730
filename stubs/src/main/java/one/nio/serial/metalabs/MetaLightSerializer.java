// Stand-in for the MetaLabs one-nio light serializer: writes and reads objects of one class for a MetaRepository.
package one.nio.serial.metalabs;

import java.io.IOException;
import java.io.ObjectOutput;

import one.nio.serial.DataStream;

public abstract class MetaLightSerializer<T> {
    protected final Class<T> cls;

    protected MetaLightSerializer(Class<T> cls) {
        this.cls = cls;
    }

    public abstract void write(T obj, ObjectOutput out) throws IOException;

    public abstract T read(DataStream in) throws IOException, ClassNotFoundException;
}
