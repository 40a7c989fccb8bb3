// Stand-in for Facebook's FeatureManager (obfuscated xa.s): c = is a feature on; none is (no Facebook service).
package xa;

public class s {
    public enum b_2 {
        OnDeviceEventProcessing
    }

    public static boolean c(b_2 feature) {
        return false;
    }
}
