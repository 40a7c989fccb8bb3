/*
 * A generic single-method contract: getValue returns one value of type T.
 */
package persistence;

/** Something the store reads a single value from. */
public interface ValueSource<T> {
    T getValue();
}
