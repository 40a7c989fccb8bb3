// Stand-in for datatransport's Encoding (obfuscated ob.b_2; datatransport is not on Maven Central): the payload encoding name.
package ob;

public final class b_2 {
    public final String a;

    public b_2(String name) {
        this.a = name;
    }

    public static b_2 of(String name) {
        return new b_2(name);
    }
}
