// Stand-in for Facebook's on-device processing manager (obfuscated ta.a_2): a = is it available; it is not.
package ta;

public class a_2 {
    public static boolean a() {
        return false;
    }
}
