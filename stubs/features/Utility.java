// Stand-in for the Facebook SDK's Utility.isDataProcessingRestricted: no restriction is set here.
package features;

public final class Utility {
    private Utility() {
    }

    public static boolean isDataProcessingRestricted() {
        return false;
    }
}
