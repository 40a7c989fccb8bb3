// Stand-in for the Facebook SDK's AppEvent (ka.q): one logged app event.
package ka;

public final class q_2 {
    public final String name;

    public q_2(String name) {
        this.name = name;
    }
}
