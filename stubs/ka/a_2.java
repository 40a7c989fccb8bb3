// Stand-in for the Facebook SDK's AccessTokenAppIdPair (ka.a): the app id an app event belongs to.
package ka;

public final class a_2 {
    public final String applicationId;

    public a_2(String applicationId) {
        this.applicationId = applicationId;
    }
}
