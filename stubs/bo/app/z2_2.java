// Stand-in for a Braze SDK internal (bo.app.z2): an internal event/value type, used here only as a type.
package bo.app;

public final class z2_2 {
}
