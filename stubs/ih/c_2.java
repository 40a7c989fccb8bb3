// Stand-in for Firebase Installations' FirebaseInstallations (obfuscated ih.c; firebase-installations): keeps this
// device's installation id locally (no Firebase server): registering creates a random id, refreshing keeps it.
package ih;

import com.google.firebase.installations.FirebaseInstallationsException;
import java.util.HashSet;
import java.util.UUID;

public class c_2 {
    public static final Object m = new Object();

    /** Registered FidListeners (jh.a_2). */
    @SuppressWarnings("rawtypes")
    public final HashSet k = new HashSet();

    /** Token checks (Utils). */
    public final Utils d = new Utils();

    private kh.d_2 entry = new kh.a_2(null, kh.d_2.NOT_GENERATED);
    private String cachedFid;
    private Exception lastError;
    private kh.d_2 lastResult;

    public static final class Utils {
        /** isAuthTokenExpired: an entry that is not registered has no valid token. */
        public boolean d(kh.d_2 entry) { return !entry.j(); }
    }

    /** doRegistrationOrRefresh: registers when needed (or when forced refreshes), then stores and reports the result. */
    public void c(boolean forceRefresh) {
        synchronized (m) {
            kh.d_2 current = h();
            try {
                kh.d_2 updated = current.j() ? (forceRefresh ? d(current) : current) : m(current);
                j(updated);
                p(((kh.a_2) updated).b);
                o(updated);
            } catch (FirebaseInstallationsException e) {
                n(e);
            }
        }
    }

    /** The stored entry. */
    public kh.d_2 h() { return entry; }

    /** registerFidWithServer: a new random installation id, registered locally. */
    public kh.d_2 m(kh.d_2 prefs) throws FirebaseInstallationsException {
        // Makes a random UUID locally and ignores the prefs argument, whereas Firebase
        // Installations reuses the stored id and registers it with its server over the network.
        return new kh.a_2(UUID.randomUUID().toString(), kh.d_2.REGISTERED);
    }

    /** fetchAuthTokenFromServer: the entry stays registered with its id. */
    public kh.d_2 d(kh.d_2 prefs) throws FirebaseInstallationsException {
        String fid = ((kh.a_2) prefs).b;
        if (fid == null) {
            throw new FirebaseInstallationsException("no installation id");
        }
        return new kh.a_2(fid, kh.d_2.REGISTERED);
    }

    /** insertOrUpdatePrefs */
    public void j(kh.d_2 updated) { entry = updated; }

    /** updateCacheFid */
    public void p(String fid) { cachedFid = fid; }

    /** triggerOnException */
    public void n(Exception e) { lastError = e; }

    /** triggerOnStateReached */
    public void o(kh.d_2 state) { lastResult = state; }

    public String getCachedFid() { return cachedFid; }

    public Exception getLastError() { return lastError; }
}
