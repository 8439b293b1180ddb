/*
 * Holds a Task through a weak reference so the handle alone does not keep it alive. Once the task
 * is collected or cleared, the handle reports it as both finished and canceled, and dispatch does
 * nothing.
 */
package video.http;

import android.os.Looper;

import java.lang.ref.WeakReference;

public class WeakHandle {

    public final WeakReference<Task> target;

    public WeakHandle(Task task) {
        this.target = new WeakReference<Task>(task);
    }

    public boolean isFinished() {
        Task task = target.get();
        if (task == null) {
            return true;
        }
        return task.isFinished();
    }

    public boolean dispatch(final boolean canceled) {
        final Task task = target.get();
        if (task == null) {
            return false;
        }
        // On the main thread the task runs on a new thread and true is returned at once rather
        // than the task's result; on any other thread it runs inline and its result is returned.
        boolean mainThread = Looper.myLooper() == Looper.getMainLooper();
        if (mainThread) {
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    task.execute(canceled);
                }
            });
            t.start();
            return true;
        } else {
            return task.execute(canceled);
        }
    }

    public boolean isCanceled() {
        Task task = target.get();
        if (task == null) {
            return true;
        }
        return task.isCanceled();
    }

    public boolean clearIfDone() {
        boolean flag = isFinished() || isCanceled();
        if (flag) {
            target.clear();
        }
        return flag;
    }
}
