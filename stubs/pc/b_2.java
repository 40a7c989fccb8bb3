// Stand-in for Firebase's config listener (obfuscated pc.b_2): told a key and the container it came from.
package pc;

public interface b_2 {
    void a(String key, rh.c_2 container);
}
