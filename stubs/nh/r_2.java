// Stand-in for a firebase-messaging internal (nh.r): a provider of a value, computed by its owner.
package nh;

public class r_2 {
    private final java.util.concurrent.Callable<Object> source;

    public r_2(java.util.concurrent.Callable<Object> source) {
        this.source = source;
    }

    public Object a() throws Exception {
        return source.call();
    }
}
