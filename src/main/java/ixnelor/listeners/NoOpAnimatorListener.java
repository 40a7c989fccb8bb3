package ixnelor.listeners;

import q0.a_2;

/**
 * Shared stateless callback for places that must pass one but need no reaction.
 */
public final class NoOpAnimatorListener implements a_2 {

    public static final NoOpAnimatorListener INSTANCE = new NoOpAnimatorListener();

    @Override
    public final void accept(Object o) {
        // Intentionally does nothing.
    }
}
