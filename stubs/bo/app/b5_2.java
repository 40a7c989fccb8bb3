// Stand-in for a Braze SDK internal (bo.app.b5): an internal event/value type, used here only as a type.
package bo.app;

public final class b5_2 {
}
