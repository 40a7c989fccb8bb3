// Stand-in for the Firebase analytics-connector holder (obfuscated kg.a_2): a = the listener events are passed to.
package kg;

public class a_2 {
    public z7.c_2 a;

    public a_2(z7.c_2 listener) {
        this.a = listener;
    }
}
