// Stand-in for the Facebook SDK's AccessToken (ja.a): nobody is logged in to Facebook here, so the current token is null.
package ja;

public final class a_2 {
    public static final Companion l = new Companion();

    public static final class Companion {
        public a_2 b() {
            return null;
        }
    }
}
