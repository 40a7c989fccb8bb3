package logging;

import android.util.Log;

/** A named log channel; the name is the android.util.Log tag. */
public final class Log2 {
    public final String name;

    private Log2(String name) {
        this.name = name;
    }

    public static Log2 of(String name) {
        return new Log2(name);
    }

    public void d(String message) {
        Log.d(name, message);
    }
}
