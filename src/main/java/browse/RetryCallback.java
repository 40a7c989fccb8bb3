/*
 * Holds one fragment and, each time it runs, calls loadPage(1) on it, resetting page to the first.
 */
package browse;

/** Retry of a browse list: loads its first page again. */
public final class RetryCallback implements Runnable {
    private final BrowseListFragment fragment;

    public RetryCallback(BrowseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadPage(1);
    }
}
