// Stand-in for Crashlytics' CrashlyticsReportJsonTransform object parsers: reads one JSON object into a map.
package json;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class JsonParsers {
    private JsonParsers() {
    }

    public interface JsonParser {
        Object parse(JsonReader reader);
    }

    public static Object parseItem(JsonReader reader) {
        return readObject(reader);
    }

    public static Object parseEntry(JsonReader reader) {
        return readObject(reader);
    }

    private static Map<String, Object> readObject(JsonReader reader) {
        Map<String, Object> map = new LinkedHashMap<>();
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                JsonToken token = reader.peek();
                if (token == JsonToken.BEGIN_OBJECT) {
                    map.put(name, readObject(reader));
                } else if (token == JsonToken.NULL) {
                    reader.nextNull();
                    map.put(name, null);
                } else if (token == JsonToken.STRING || token == JsonToken.NUMBER || token == JsonToken.BOOLEAN) {
                    // Numbers are kept as their text and arrays are skipped, whereas Crashlytics'
                    // transform reads each known field into typed report objects.
                    map.put(name, token == JsonToken.BOOLEAN ? (Object) reader.nextBoolean() : reader.nextString());
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return map;
    }
}
