// Stand-in for a Firebase component (obfuscated jd.a_2): only its callback type e_2 is implemented by the app.
package jd;

public class a_2 {
    /** A callback type (no members are called through it). */
    public interface e_2 {
    }
}
