// Stand-in for the Facebook SDK's Utility.isDataProcessingRestricted: no restriction is set here.
package features;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static boolean isRestricted() {
        return false;
    }
}
