/*
 * Holder for Provider, a no-argument factory interface; the class itself can't be instantiated.
 */
package components;

/** Values made on demand. */
public final class Registry {
    private Registry() {
    }

    /** Makes one value when asked. */
    public interface Provider<T> {
        T execute();
    }
}
