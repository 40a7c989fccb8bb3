package howdoesitwork.listeners;

import functions.Callback;

/**
 * Callback whose accept ignores its argument; INSTANCE is one shared copy.
 */
public final class NoOpAnimatorListener implements Callback {

    public static final NoOpAnimatorListener INSTANCE = new NoOpAnimatorListener();

    @Override
    public final void accept(Object o) {
        // Intentionally does nothing.
    }
}
