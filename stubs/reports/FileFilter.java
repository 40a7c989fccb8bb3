// Stand-in for the Facebook SDK's InstrumentUtility report file filter: crash-shield report files.
package reports;

import java.io.FilenameFilter;

public final class FileFilter {
    public static final FilenameFilter REPORT_FILES = (dir, name) -> name.startsWith("shield_log_") && name.endsWith(".json");

    private FileFilter() {
    }
}
