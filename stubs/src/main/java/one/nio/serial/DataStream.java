// Stand-in for one-nio's DataStream: the input a serializer reads from; readObject reads what writeObject wrote.
package one.nio.serial;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;

public abstract class DataStream extends DataInputStream implements ObjectInput {
    protected DataStream(InputStream in) {
        super(in);
    }

    @Override
    public abstract Object readObject() throws IOException, ClassNotFoundException;
}
