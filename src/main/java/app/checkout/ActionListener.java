/*
 * Declares a single no-argument callback method, onAction, for implementers.
 */
package app.checkout;

public interface ActionListener {
    void onAction();
}
