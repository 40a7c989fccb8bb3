// Stand-in for a Braze SDK internal (bo.app.j6): a deferred piece of SDK work; a(task) runs it on the posting thread.
package bo.app;

public class j6_2 {
    private final Runnable work;

    public j6_2(Runnable work) {
        this.work = work;
    }

    public static void a(j6_2 task) {
        task.work.run();
    }
}
