// Stand-in for Braze's InAppMessageWebViewClient (obfuscated di.c): only its page-finished listener type is named.
package di;

public final class c_2 {
    private c_2() {
    }

    /** Told when the in-app message's HTML page has finished loading. */
    public interface b_2 {
        void onPageFinished();
    }
}
