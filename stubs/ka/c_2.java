// Stand-in for Facebook's app-events device-id holder (obfuscated ka.c_2): d = already initialised.
package ka;

public class c_2 {
    public static volatile boolean d;
}
