// Stand-in for the Facebook SDK's GraphRequest: requests are built but never sent (no Facebook here).
package sdk;

import org.json.JSONObject;

public final class GraphRequest {
    public static final Companion Companion = new Companion();

    public final String graphPath;
    public final JSONObject body;
    public final Callback callback;

    private GraphRequest(String graphPath, JSONObject body, Callback callback) {
        this.graphPath = graphPath;
        this.body = body;
        this.callback = callback;
    }

    public interface Callback {
        void onCompleted(Object response);
    }

    public static final class Companion {
        private Companion() {
        }

        public GraphRequest newPostRequest(Object accessToken, String graphPath, JSONObject body, Callback callback) {
            return new GraphRequest(graphPath, body, callback);
        }

        /** Nothing is sent; no callback runs. */
        public void executeBatch(RequestBatch batch) {
        }
    }
}
