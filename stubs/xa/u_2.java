// Stand-in for Facebook's FetchedAppSettings (obfuscated xa.u_2; Facebook is a stand-in here): j = codeless events enabled.
package xa;

public class u_2 {
    public boolean j;

    /** The settings' error message (shown once as a warning). */
    public String l;
}
