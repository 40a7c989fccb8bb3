// Stand-in for a Braze SDK internal (bo.app.x4): an internal event/value type, used here only as a type.
package bo.app;

public final class x4_2 {
}
