// Stand-in for Braze's event-properties object (obfuscated d8.b_2): name/value pairs.
package d8;

import java.util.LinkedHashMap;
import java.util.Map;

public class b_2 {
    public final Map<String, Object> values = new LinkedHashMap<>();
}
