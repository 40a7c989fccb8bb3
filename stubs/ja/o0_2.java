// Stand-in for Facebook's codeless-events gate (obfuscated ja.o0_2): a.d() loads the settings, g.a() tells whether codeless is on.
// Facebook is a stand-in here: codeless event matching is off.
package ja;

public final class o0_2 {
    public static final Loader a = new Loader();
    public static final Flag g = new Flag();

    public static final class Loader {
        public void d() {
        }
    }

    public static final class Flag {
        public boolean a() {
            return false;
        }
    }
}
