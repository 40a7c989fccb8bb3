// Stand-in for a Braze SDK internal (bo.app.t1): only its type is used, as the source of a failed task.
package bo.app;

public final class t1_2 {
}
