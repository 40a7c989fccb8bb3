// Stand-in for a Crashlytics internal callback (obfuscated ob.h_2; Firebase is a stand-in here): e receives a failure or null.
package ob;

public interface h_2 {
    void e(Exception exception);
}
