// Stand-in for Facebook's app-events initialiser task (obfuscated ka.b_2): b marks the device id as read.
package ka;

public class b_2 {
    public static final Runnable b = () -> c_2.d = true;
}
