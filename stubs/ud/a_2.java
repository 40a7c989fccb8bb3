// Stand-in for Play services' Continuation (obfuscated ud.a_2): g = then(task).
package ud;

public interface a_2 {
    Object g(g task);
}
