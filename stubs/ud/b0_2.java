// Stand-in for Play services' Task implementation (obfuscated ud.b0_2): a task with a known outcome.
package ud;

public class b0_2 extends g {
    public b0_2(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
        this.complete = true;
    }
}
