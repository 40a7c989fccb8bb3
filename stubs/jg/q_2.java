// Stand-in for Firebase components' OptionalProvider (jg.q): a, the waiting handler; b, the provider once given.
package jg;

public final class q_2 {
    public hh.a_2.a_3 a;
    public hh.b_2 b = p_2.b;

    public q_2(hh.a_2.a_3 handler) {
        this.a = handler;
    }
}
