// Stand-in for Firebase Installations' AutoValue_PersistedInstallationEntry (obfuscated kh.a; firebase-installations): b = installation id, c = status.
package kh;

public final class a_2 extends d_2 {
    public final String b;
    public final int c;

    public a_2(String fid, int status) {
        this.b = fid;
        this.c = status;
    }

    @Override
    public int status() { return c; }
}
