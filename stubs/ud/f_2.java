// Stand-in for Play services' SuccessContinuation (obfuscated ud.f_2): b = then(result), giving the next task.
package ud;

public interface f_2 {
    g b(Object result);
}
