// Stand-in for Facebook's GraphRequest (obfuscated ja.x_2): only its callback type d_2 is implemented by the app.
package ja;

public class x_2 {
    /** A request callback type (no members are called through it). */
    public interface d_2 {
    }
}
