// Stand-in for Play services' TaskCompletionSource (obfuscated ud.h_2): c = setException, d = setResult.
package ud;

public class h_2 {
    public Object result;
    public Exception exception;
    public boolean complete;

    public void c(Exception e) {
        exception = e;
        complete = true;
    }

    /**
     * A second setResult or setException overwrites the outcome, where TaskCompletionSource
     * throws.
     */
    public void d(Object value) {
        result = value;
        complete = true;
    }
}
