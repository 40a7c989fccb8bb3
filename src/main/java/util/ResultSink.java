/*
 * A one-method interface taking a boolean, so lambdas can implement it.
 */
package util;

/** Receives the yes/no outcome of an operation (e.g. whether a hidden store was unlocked). */
public interface ResultSink {
    void accept(boolean success);
}
