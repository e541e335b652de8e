/*
 * Decodes JSON from a byte stream into an instance of the requested class using Gson, reading it
 * as UTF-8 in lenient mode. Closing the reader also closes the given stream. A failure while
 * closing is ignored, while any parsing or I/O failure is rethrown as it is, without wrapping.
 */
package app.json;

import com.google.gson.stream.JsonReader;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class GsonDecoder extends JsonDecoder {
    public final Gson converter = new Gson();

    @Override
    public <T> T decode(InputStream in, Class<? extends T> clazz) {
        T data;
        JsonReader reader = null;
        try {
            reader = new JsonReader(new InputStreamReader(in, "UTF-8"));
            reader.setLenient(true);
            data = converter.fromJson(reader, clazz);
        }
        catch (Exception e) {
            // sneakyThrow never returns; writing throw lets the compiler treat data as assigned on
            // the success path.
            throw sneakyThrow(e);
        }
        finally {
            if(reader != null) {
                try {
                    reader.close();
                }
                catch (IOException ignored) { }
            }
        }
        return data;
    }

    // 不声明受检异常直接重新抛出
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased at runtime, so the original exception propagates unchanged, even
        // when it is a checked one.
        throw (E) thrown;
    }
}
