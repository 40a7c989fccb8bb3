// Stand-in for Crashlytics' session reporting coordinator (obfuscated og.j0_2; Firebase is a stand-in here).
package og;

public class j0_2 {
}
