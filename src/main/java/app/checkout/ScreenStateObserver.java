/*
 * Lets one Observer class serve several screens. It keeps the screen object and a kind code, and
 * onChanged casts owner to the screen that kind belongs to. Case 1 shares the default branch, so
 * every kind is handled as Discover.
 */
package app.checkout;

import androidx.lifecycle.Observer;

import app.discover.DiscoverFragment;

/**
 * Shared observer; kind selects the screen it updates.
 * kind 1: Discover's deselect events: any selection shown in the buckets is redrawn away.
 */
public final class ScreenStateObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public ScreenStateObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 1:
            default: {
                DiscoverFragment fragment = (DiscoverFragment) owner;
                // Skips null emissions and does nothing while the fragment's binding is null.
                if (value != null && fragment.binding != null) {
                    fragment.adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }
}
