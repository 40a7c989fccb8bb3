// Stand-in for a Braze SDK internal (bo.app.g3): an internal event/value type, used here only as a type.
package bo.app;

public final class g3_2 {
}
