// Stand-in for the Facebook SDK's CrashShieldHandler enable flag.
package flags;

public final class CrashShieldFlags {
    public static volatile boolean enabled;

    private CrashShieldFlags() {
    }
}
