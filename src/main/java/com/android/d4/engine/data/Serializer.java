/*
 * Converts an object to Java-serialized bytes and back. Both directions wrap their checked
 * exceptions in IllegalStateException, so callers need no try block.
 */
package com.android.d4.engine.data;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

// Java serialization, for the objects the screens hand on in their intents.
public final class Serializer {

    public static byte[] serialize(Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // Closing flushes the object stream; without it, toByteArray could miss buffered
            // bytes.
            out.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object deserialize(byte[] bytes) {
        try {
            // The caller casts the result. A class missing at read time raises
            // ClassNotFoundException, which is rethrown as IllegalStateException.
            return new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
