// Stand-in for Retrofit's DefaultCallAdapterFactory (obfuscated rn.h_2): a_2 is its ExecutorCallbackCall (b = the delegate call).
package rn;

public class h_2 {
    public static class a_2 {
        public final b_2 b;

        public a_2(b_2 delegate) {
            this.b = delegate;
        }
    }
}
