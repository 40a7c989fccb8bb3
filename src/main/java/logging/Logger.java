/*
 * Logs at debug level under a fixed tag; of creates a new instance on every call.
 */
package logging;

import android.util.Log;

/** A named log channel; the name is the android.util.Log tag. */
public final class Logger {
    public final String name;

    private Logger(String name) {
        this.name = name;
    }

    public static Logger of(String name) {
        return new Logger(name);
    }

    public void d(String message) {
        Log.d(name, message);
    }
}
