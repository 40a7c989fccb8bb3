/*
 * Holds the three tracking consents in memory. The constructor loads them from
 * UserSettings.settings, the disable methods switch them off and mark a change, and sync writes
 * all three back in one edit. needsSync tells a caller whether sync has anything new to write.
 * When the preferences can't be read, every consent starts false and sync does nothing.
 */
package optin;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import settings.UserSettings;

/**
 * The tracking consent the user gives in the opt-in dialog: marketing, analytics (basic data) and
 * personalisation. Changes are kept until sync() writes them to the user preferences.
 */
public final class ConsentViewModel extends ViewModel {
    private boolean marketing;
    private boolean analytics;
    private boolean personalization;
    private boolean changed;

    public ConsentViewModel() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            marketing = prefs.getBoolean("allowMarketingDataCollection", false);
            analytics = prefs.getBoolean("allowBasicDataCollection", false);
            personalization = prefs.getBoolean("allowPersonalization", false);
        }
    }

    /**
     * Returns UserSettings.settings, or null when reading it throws a RuntimeException; callers
     * treat null as having no stored consents.
     */
    private static SharedPreferences prefs() {
        try {
            return UserSettings.settings;
        } catch (RuntimeException notInitialized) {
            return null;
        }
    }

    public boolean isMarketing() {
        return marketing;
    }

    public boolean isAnalytics() {
        return analytics;
    }

    public boolean isPersonalization() {
        return personalization;
    }

    public void disableMarketingConsent() {
        // A change is marked only when the consent was on. Disabling a true consent sets changed;
        // disabling one that is already false leaves changed as it was.
        changed |= marketing;
        marketing = false;
    }

    public void disableAnalyticsConsent() {
        changed |= analytics;
        analytics = false;
    }

    public void disablePersonalizationConsent() {
        changed |= personalization;
        personalization = false;
    }

    /** True when a consent changed since it was last written. */
    public boolean needsSync() {
        return changed;
    }

    /** Writes the consents with the time they were given. */
    public void sync() {
        SharedPreferences prefs = prefs();
        // Without preferences nothing is written and changed stays set, so needsSync keeps
        // reporting true.
        if (prefs == null) {
            return;
        }
        long now = System.currentTimeMillis();
        prefs.edit()
                .putBoolean("allowMarketingDataCollection", marketing)
                .putLong("allowMarketingDataCollectionTimeStamp", now)
                .putBoolean("allowBasicDataCollection", analytics)
                .putLong("allowBasicDataCollectionTimeStamp", now)
                .putBoolean("allowPersonalization", personalization)
                .apply();
        changed = false;
    }
}
