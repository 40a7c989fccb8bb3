// Stand-in for Play services' PlatformVersion.isAtLeastO.
package platform;

import android.os.Build;

public final class ServiceChecker {
    private ServiceChecker() {
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
