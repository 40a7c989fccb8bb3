// Stand-in for datatransport's TransportScheduleCallback (obfuscated ob.h_2; datatransport is not on Maven Central), as
// Crashlytics' report sender implements it: e receives the failure to schedule an event, or null.
package ob;

public interface h_2 {
    void e(Exception exception);
}
