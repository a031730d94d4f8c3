/*
 * Static entry point that lazily creates one shared TaskScheduler, with 4 core and 8 maximum pool
 * threads plus 6 scheduled threads, and forwards each call to it. The calls cover pool execution,
 * UI-thread posting, a serial queue, delayed and fixed-rate scheduling, and cancellation.
 */
package brivanor.system.wallpaper.thread;

public class TaskExecutor {
    private static TaskScheduler instance;

    private static TaskScheduler getInstance() {
        // Double-checked lock: the outer check skips locking once the scheduler exists, and the
        // inner check stops two threads that both saw null from each building a scheduler.
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskScheduler(4, 8, 6);
                }
            }
        }
        return instance;
    }

    public static void run(Runnable task) {
        getInstance().executeTask(task);
    }

    public static void runOnUiThread(Runnable task) {
        getInstance().runTaskOnUiThread(task);
    }

    public static void scheduleInQueue(Runnable task) {
        getInstance().scheduleOnQueue(task);
    }

    public static void schedule(long delayMillis, Runnable task) {
        getInstance().scheduleTask(delayMillis, task);
    }

    public static void scheduleTaskOnUiThread(long delayMillis, Runnable task) {
        getInstance().scheduleTaskOnUiThread(delayMillis, task);
    }

    public static void scheduleTaskAtFixedRateIgnoringTaskRunningTime(long delayMillis, long periodMillis, Runnable task) {
        getInstance().scheduleTaskAtFixedRateIgnoringTaskRunningTime(delayMillis, periodMillis, task);
    }

    public static boolean removeScheduledTask(Runnable task) {
        return getInstance().removeScheduledTask(task);
    }
}
