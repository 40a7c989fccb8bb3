// Stand-in for the Facebook SDK's InstrumentUtility.getInstrumentReportDir: no crash reports are kept, so there is no directory.
package support;

import java.io.File;

public final class InstrumentUtility {
    private InstrumentUtility() {
    }

    public static File getInstrumentReportDir() {
        // Always null here, where the SDK creates and returns a report directory under the app's
        // cache directory.
        return null;
    }
}
