// Stand-in for a Facebook login internal (obfuscated gb.h_2): a login step that ViewActionRunnable completes later.
package gb;

public class h_2 {
    /** The step was completed. */
    public boolean completed;

    /** Completes the step. */
    public void o() {
        completed = true;
    }
}
