// Stand-in for Firebase Installations' PersistedInstallationEntry (obfuscated kh.d; firebase-installations): the stored installation state.
package kh;

public abstract class d_2 {
    public static final int NOT_GENERATED = 1;
    public static final int UNREGISTERED = 3;
    public static final int REGISTERED = 4;
    public static final int REGISTER_ERROR = 5;

    /** The registration status (one of the constants above). */
    public abstract int status();

    /** isErrored */
    public boolean h() { return status() == REGISTER_ERROR; }

    /** isNotGenerated */
    public boolean i() { return status() == NOT_GENERATED; }

    /** isRegistered */
    public boolean j() { return status() == REGISTERED; }
}
