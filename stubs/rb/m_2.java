// Stand-in for datatransport's EventInternal (obfuscated rb.m_2; datatransport is not on Maven Central): a logged
// event with its metadata; j() = toBuilder.
package rb;

import java.util.HashMap;
import java.util.Map;

public class m_2 {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final byte[] payload;
    public final Integer code;
    public final Map<String, String> metadata;

    public m_2(String transportName, long eventMillis, long uptimeMillis, byte[] payload, Integer code, Map<String, String> metadata) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.payload = payload;
        this.code = code;
        this.metadata = metadata;
    }

    /** toBuilder. */
    public a_2 j() {
        a_2 builder = new a_2();
        builder.transportName = transportName;
        builder.eventMillis = eventMillis;
        builder.uptimeMillis = uptimeMillis;
        builder.payload = payload;
        builder.code = code;
        builder.metadata.putAll(metadata);
        return builder;
    }

    /** EventInternal.Builder: b = addMetadata, c = build. */
    public static class a_2 {
        public String transportName;
        public long eventMillis;
        public long uptimeMillis;
        public byte[] payload;
        public Integer code;
        public final Map<String, String> metadata = new HashMap<>();

        public a_2 b(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        public m_2 c() {
            // Builds with no check for unset fields, whereas EventInternal's AutoValue builder
            // throws IllegalStateException when a required one is missing.
            return new m_2(transportName, eventMillis, uptimeMillis, payload, code, new HashMap<>(metadata));
        }
    }
}
