// Stand-in for the Facebook SDK's InstrumentData: one crash report read from its file.
package reports;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Any read failure gives a report that is not valid and prints as empty text.
 */
public final class CrashReport {
    private final String text;

    private CrashReport(String text) {
        this.text = text;
    }

    public boolean isValid() {
        return text != null && !text.isEmpty();
    }

    @Override
    public String toString() {
        return text == null ? "" : text;
    }

    public static final class Loader {
        private Loader() {
        }

        public static CrashReport load(File file) {
            try {
                return new CrashReport(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (Exception e) {
                return new CrashReport(null);
            }
        }
    }
}
