// Stand-in for the Facebook SDK's GraphRequestBatch: a list of requests sent together.
package sdk;

import java.util.ArrayList;
import java.util.List;

public final class RequestBatch {
    public final List<GraphRequest> requests;

    public RequestBatch(List<GraphRequest> requests) {
        this.requests = new ArrayList<>(requests);
    }
}
