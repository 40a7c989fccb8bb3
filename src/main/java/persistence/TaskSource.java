/*
 * A generic single-method contract: run performs the work and returns its T.
 */
package persistence;

/** A unit of store work that runs and returns its outcome. */
public interface TaskSource<T> {
    T run();
}
