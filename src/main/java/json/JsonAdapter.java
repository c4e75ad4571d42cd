/*
 * Base of the app's hand-written Gson adapters: read and write one type, and toAdapter gives the
 * null-safe form (a JSON null reads as null, a null value is written as JSON null) that is
 * registered with Gson.
 */
package json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class JsonAdapter<T> extends TypeAdapter<T> {

    public JsonAdapter<T> toAdapter() {
        final JsonAdapter<T> delegate = this;
        return new JsonAdapter<T>() {
            @Override
            public T read(JsonReader reader) throws IOException {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                }
                return delegate.read(reader);
            }

            @Override
            public void write(JsonWriter writer, T value) throws IOException {
                if (value == null) {
                    writer.nullValue();
                } else {
                    delegate.write(writer, value);
                }
            }

            @Override
            public JsonAdapter<T> toAdapter() {
                return this;
            }
        };
    }
}
