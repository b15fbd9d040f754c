// Stand-in for the app's REST backend, which is not available here: JSON and data-file helpers.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** The stub's one Gson, the data-file loader and a small builder for JSON objects. */
public final class Json {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** Reads data/NAME from the class path, next to BackendServer (src/stub/backend/data/ in the tree). */
    public static <T> T load(String name, Type type) {
        String path = "data/" + name;
        try (InputStream in = BackendServer.class.getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalStateException("stub data file not on the class path: stub/backend/" + path);
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return GSON.fromJson(reader, type);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stub/backend/" + path, e);
        }
    }

    /** An ordered JSON object from key, value pairs; null values are left out when written. */
    public static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** A value written as null all the same, for a key the app needs present without a value. */
    public static final Object NULL = new Null();

    @JsonAdapter(Null.Writer.class)
    private static final class Null {
        static final class Writer extends TypeAdapter<Null> {
            @Override
            public void write(JsonWriter out, Null value) throws IOException {
                boolean serializeNulls = out.getSerializeNulls();
                out.setSerializeNulls(true);
                out.nullValue();
                out.setSerializeNulls(serializeNulls);
            }

            @Override
            public Null read(JsonReader in) {
                throw new UnsupportedOperationException();
            }
        }
    }

    /** The error body the app's BaseResponse reads: {"errors":[{"error-code":..,"description":..}]}. */
    public static Map<String, Object> error(String code, String description) {
        return obj("errors", java.util.List.of(obj("error-code", code, "description", description)));
    }
}
