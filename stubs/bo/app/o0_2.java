// Stand-in for a Braze SDK internal (bo.app.o0): an internal event/value type, used here only as a type.
package bo.app;

public final class o0_2 {
}
