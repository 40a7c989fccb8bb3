/*
 * Persists a single counter in the private preference file usage_counter; Companion holds a
 * SingletonHolder built with the private constructor.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;

import util.SingletonHolder;

/** Counts how often the user's discover list was delivered (kept in its own preference file). */
public final class UsageCounter {
    public static final SingletonHolder<UsageCounter> Companion = new SingletonHolder<>(UsageCounter::new);

    private final SharedPreferences preferences;

    private UsageCounter(Context context) {
        preferences = context.getSharedPreferences("usage_counter", Context.MODE_PRIVATE);
    }

    public int count() {
        return preferences.getInt("discoverLoads", 0);
    }

    public void increment() {
        // Reads the current value and writes one more with apply(); a missing key counts as 0, so
        // the first call stores 1.
        preferences.edit().putInt("discoverLoads", count() + 1).apply();
    }
}
