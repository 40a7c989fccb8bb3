// Stand-in for Play services' Tasks (obfuscated ud.j_2): e = forResult.
package ud;

public final class j_2 {
    public static g e(Object result) {
        return new b0_2(result, null);
    }
}
