/*
 * Rx consumer that ignores each event's content and reloads the given home fragment once per
 * event.
 */
package base;

import io.reactivex.rxjava3.functions.Consumer;

import home.HomeFragment;

/** An event from the main activity's stream: the home tab reloads. */
public final class RefreshCallback implements Consumer<Object> {
    private final HomeFragment fragment;

    public RefreshCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object event) {
        fragment.refresh();
    }
}
