// Stand-in for the Facebook SDK's internal Utility (xa.j0): the hex digest of a string; null when the algorithm is missing.
package xa;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class j0_2 {
    private j0_2() {
    }

    public static String x(String algorithm, String text) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** isNullOrEmpty. */
    public static boolean E(String value) {
        return value == null || value.length() == 0;
    }
}
