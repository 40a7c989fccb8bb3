package networkmodule;

/**
 * A module of the application component; it holds no state.
 */
public final class NetworkModule {
}
