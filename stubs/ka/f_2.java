// Stand-in for the Facebook SDK's AppEventQueue (ka.f): only its class is used, as the crash-shield key.
package ka;

public final class f_2 {
    private f_2() {
    }
}
