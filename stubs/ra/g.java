// Stand-in for Facebook's app-activation logger (obfuscated ra.g): the instance a.
package ra;

public class g {
    public static final g a = new g();
}
