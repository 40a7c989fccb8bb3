// Stand-in for Retrofit's Call (obfuscated rn.b_2): h = isCanceled.
package rn;

public interface b_2 {
    boolean h();
}
