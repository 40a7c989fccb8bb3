// Stand-in for Firebase Remote Config's value getter (obfuscated rh.e_2): its boolean pattern.
package rh;

import java.util.regex.Pattern;

public class e_2 {
    public static final Pattern e = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
}
