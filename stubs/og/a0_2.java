// Stand-in for a Crashlytics report value (obfuscated og.a0_2; Firebase is a stand-in here).
package og;

public class a0_2 {

    /** The session the report belongs to. */
    public String sessionId;
    /** The report's file on disk. */
    public java.io.File reportFile;

    /** The session id. */
    public String c() {
        return sessionId;
    }

    /** The report file. */
    public java.io.File b() {
        return reportFile;
    }
}
