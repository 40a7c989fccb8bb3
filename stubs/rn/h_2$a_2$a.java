// Stand-in for the callback wrapper inside Retrofit's ExecutorCallbackCall (obfuscated rn.h_2$a_2$a): this$0 = the call.
package rn;

public class h_2$a_2$a {
    public final h_2.a_2 this$0;

    public h_2$a_2$a(h_2.a_2 call) {
        this.this$0 = call;
    }
}
