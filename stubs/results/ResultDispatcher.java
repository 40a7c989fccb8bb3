// Stand-in for an unidentified library result dispatcher: only its listener type is used.
package results;

public final class ResultDispatcher {
    private ResultDispatcher() {
    }

    public interface ResultListener {
        void onCompleted(boolean success);
    }
}
