// Stand-in for a Braze SDK internal (bo.app.r1): an internal event/value type, used here only as a type.
package bo.app;

public final class r1_2 {
}
