// Stand-in for the Facebook SDK's FeatureManager: features are switched off here, since no settings are fetched.
package features;

public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();

    public enum Feature { CrashShield, ThreadCheck }

    /** Told whether a feature is enabled. */
    public interface FlagListener {
        void onCompleted(boolean enabled);
    }

    private FeatureFlags() {
    }

    public static boolean isEnabled(Feature feature) {
        return false;
    }
}
