/*
 * Owns four execution paths, all created in the constructor. They are a pool of minimum-priority
 * non-daemon threads, an optional scheduled pool, a main-looper Handler for UI work, and one
 * TaskQueueThread for serial work. Every entry point ignores a null task. Fixed-rate tasks are
 * tracked in scheduledFutures, keyed by the task's hashCode under lock. A second registration with
 * an equal hash is therefore a no-op, and removeScheduledTask can cancel the tracked future.
 */
package brivanor.system.wallpaper.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {
    private static final Long keepAliveSeconds = 60l;
    private Map<Integer, Object> scheduledFutures = new HashMap<>();
    private Object lock = new Object();

    private ExecutorService executorService;

    private ScheduledThreadPoolExecutor scheduledExecutor;

    private Handler mainHandler;
    private TaskQueueThread serialThread;

    /**
     * 初始化定时任务工作线程池
     *
     * @param corePoolSize      核心线程数
     * @param maxPoolSize       最大线程数
     * @param scheduledPoolSize 定时任务线程池大小
     */
    public TaskScheduler(int corePoolSize, int maxPoolSize, int scheduledPoolSize) {
        // With an unbounded LinkedBlockingQueue the pool never grows past corePoolSize, because
        // extra threads are created only when the queue is full. The 60-second keep-alive applies
        // only to threads above the core count.
        executorService = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveSeconds.longValue(),
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new PoolThreadFactory(Thread.MIN_PRIORITY));
        // With a size of 0 or less no scheduled pool is created, so scheduleTask and the
        // fixed-rate method need a positive size. TaskExecutor passes 6.
        if (scheduledPoolSize > 0) {
            scheduledExecutor = new ScheduledThreadPoolExecutor(scheduledPoolSize);
        }
        mainHandler = new Handler(Looper.getMainLooper());
        serialThread = new TaskQueueThread(TaskExecutor.class.getName());
        serialThread.start();
    }

    public void executeTask(Runnable task) {
        if (null == task) {
            return;
        }
        executorService.execute(task);
    }

    public boolean removeScheduledTask(Runnable task) {
        if (task == null)
            return false;
        synchronized (lock) {
            // The lookup uses hashCode, so only the registered object, or one with an equal hash,
            // cancels the task. cancel(true) may interrupt a run that is in progress.
            if (!scheduledFutures.containsKey(task.hashCode())) {
                return false;
            }
            ((ScheduledFuture) scheduledFutures.get(task.hashCode())).cancel(true);
            scheduledFutures.remove(task.hashCode());
        }
        return true;
    }

    public void runTaskOnUiThread(Runnable task) {
        if (null == task) {
            return;
        }
        this.mainHandler.post(task);
    }

    public void scheduleOnQueue(Runnable task) {
        if (null == task) {
            return;
        }
        this.serialThread.scheduleTask(task);
    }

    public void scheduleTask(long delay, Runnable task) {
        if (task == null) {
            return;
        }
        this.scheduledExecutor.schedule(task, delay, TimeUnit.MILLISECONDS);
    }

    public void scheduleTaskAtFixedRateIgnoringTaskRunningTime(long delayMillis, long periodMillis, Runnable task) {
        if (null == task) {
            return;
        }
        synchronized (lock) {
            if (scheduledFutures.containsKey(task.hashCode())) {
                return;
            }
            scheduledFutures.put(task.hashCode(),
                    this.scheduledExecutor.scheduleAtFixedRate(task, delayMillis, periodMillis, TimeUnit.MILLISECONDS)
            );
        }
    }

    public void scheduleTaskOnUiThread(long delayMillis, Runnable task) {
        if (null == task) {
            return;
        }
        // The delay is in milliseconds, measured by the main Handler against system uptime.
        this.mainHandler.postDelayed(task, delayMillis);
    }

}
