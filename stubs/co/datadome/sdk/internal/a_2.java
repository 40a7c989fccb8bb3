// Stand-in for a DataDome SDK internal (co.datadome.sdk.internal.a): only its nested callback type is named.
package co.datadome.sdk.internal;

public final class a_2 {
    private a_2() {
    }

    /** The SDK's internal callback; none of its methods is called from the app. */
    public interface a_3 {
    }
}
