/*
 * Single worker thread that runs queued tasks one at a time in arrival order. scheduleTask appends
 * to the queue, and run blocks on take until work arrives.
 */
package brivanor.system.wallpaper.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class TaskQueueThread extends Thread {
    private BlockingQueue<Object> queue = new LinkedBlockingQueue<>();

    public TaskQueueThread() {
    }

    public TaskQueueThread(String name) {
        this();
        setName(name);
    }

    @Override
    public void run() {
        while (true) {
            try {
                Object taskObj = queue.take();
                // Any non-Runnable item ends the loop, and with it the thread. scheduleTask only
                // ever adds Runnables.
                if (taskObj instanceof Runnable) {
                    ((Runnable) taskObj).run();
                } else {
                    break;
                }
            } catch (InterruptedException e) {
            }
        }
    }

    public void scheduleTask(Runnable task) {
        queue.add(task);
    }

}
