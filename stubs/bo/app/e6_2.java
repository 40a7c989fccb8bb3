// Stand-in for a Braze SDK internal (bo.app.e6): an internal event/value type, used here only as a type.
package bo.app;

public final class e6_2 {
}
