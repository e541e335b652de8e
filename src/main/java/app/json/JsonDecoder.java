/*
 * Abstract decoder that turns a JSON input stream into an object of the given class.
 */
package app.json;

import java.io.InputStream;

public abstract class JsonDecoder {

    public abstract <T> T decode(InputStream in, Class<? extends T> clazz);
}
