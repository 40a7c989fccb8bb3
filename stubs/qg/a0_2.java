// Stand-in for a Crashlytics internal (qg.a0, CrashlyticsReport): only its custom attribute (key, value) is used, sorted by key.
package qg;

public abstract class a0_2 {
    public static final class c_2 {
        private final String key;
        private final String value;

        public c_2(String key, String value) {
            this.key = key;
            this.value = value;
        }

        /** The attribute's key. */
        public String a() {
            return key;
        }

        public String b() {
            return value;
        }
    }
}
