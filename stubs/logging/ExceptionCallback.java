// Stand-in for an unidentified library callback interface: told of an exception.
package logging;

public interface ExceptionCallback {
    void onException(Exception exception);
}
