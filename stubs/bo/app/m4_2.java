// Stand-in for a Braze SDK internal (bo.app.m4): an internal event/value type, used here only as a type.
package bo.app;

public final class m4_2 {
}
