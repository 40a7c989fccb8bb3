package app.checkout;

/**
 * Implemented by the generated component to inject the fragment.
 */
public interface Injectable {
    /**
     * This is called at most once per fragment instance, from onAttach, guarded by the injected
     * flag.
     */
    public void inject();
}
