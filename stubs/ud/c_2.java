// Stand-in for Play services' OnCompleteListener (obfuscated ud.c_2): f = onComplete(task).
package ud;

public interface c_2 {
    void f(g task);
}
