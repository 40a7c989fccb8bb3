// Stand-in for Retrofit's Response (obfuscated rn.x_2): the delivered body.
package rn;

public class x_2 {
    public final Object body;

    public x_2(Object body) {
        this.body = body;
    }
}
