// Stand-in for a Braze SDK internal (bo.app.a6): comparator host; the stand-in values carry no order, so all compare equal.
package bo.app;

public final class a6_2 {
    private a6_2() {
    }

    public static int a(v2_2 first, v2_2 second) {
        return 0;
    }
}
