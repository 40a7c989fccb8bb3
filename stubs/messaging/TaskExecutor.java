// Stand-in for firebase-messaging's direct executor (runs each task on the calling thread).
package messaging;

import java.util.concurrent.Executor;

public final class TaskExecutor {
    public static final Executor DIRECT = Runnable::run;

    private TaskExecutor() {
    }
}
