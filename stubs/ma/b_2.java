// Stand-in for Facebook's CodelessManager (obfuscated ma.b_2): a.a(appId) would start codeless event matching; nothing is sent here.
package ma;

public final class b_2 {
    public static final Manager a = new Manager();

    public static final class Manager {
        public String enabledFor;

        public void a(String applicationId) {
            enabledFor = applicationId;
        }
    }
}
