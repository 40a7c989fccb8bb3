// Stand-in for the Facebook SDK's InstrumentUtility.getInstrumentReportDir: no crash reports are kept, so there is no directory.
package support;

import java.io.File;

public final class Checks {
    private Checks() {
    }

    public static File getReportsDirectory() {
        return null;
    }
}
