// Stand-in for Firebase components' empty provider (jg.p): b marks "no provider yet".
package jg;

public final class p_2 implements hh.b_2<Object> {
    public static final p_2 b = new p_2();

    private p_2() {
    }

    @Override
    public Object get() {
        return null;
    }
}
