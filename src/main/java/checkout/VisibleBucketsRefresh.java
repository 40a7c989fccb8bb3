/*
 * Captures the fragment and a kind. run reads the fragment's binding each time rather than caching
 * it, so a view destroyed after posting is seen as null and skipped.
 */
package checkout;

import app.discover.DiscoverFragment;

/**
 * Delayed work of the Discover screen, posted after its list changed (SwitchObserver posts kind 3,
 * the only kind used): the buckets now on screen are told that they are visible. Nothing runs once
 * the view is gone.
 */
public final class VisibleBucketsRefresh implements Runnable {
    public final DiscoverFragment fragment;
    public final int kind;

    public VisibleBucketsRefresh(DiscoverFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.binding == null) return;
        fragment.refreshVisibleBuckets();
    }
}
