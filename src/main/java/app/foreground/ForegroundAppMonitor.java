package app.foreground;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Watches which app is in front, every 2 s while someone listens, and tells the listeners each
 * time another app comes to the front (the launcher included), and which one left.
 */
public class ForegroundAppMonitor implements Runnable {
    private static final long PERIOD = 2000L;
    private static ForegroundAppMonitor instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ForegroundListener> listeners = new ArrayList<ForegroundListener>();
    private String[] front;
    private boolean reported;

    public interface ForegroundListener {
        void onForeground(String[] pkgList);

        void onBackground(String[] pkgList);
    }

    private ForegroundAppMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ForegroundAppMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new ForegroundAppMonitor(context);
        }
        return instance;
    }

    public synchronized void addListener(ForegroundListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (listeners.size() == 1) {
            reported = false;
            handler.post(this);
        }
    }

    public synchronized void removeListener(ForegroundListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            handler.removeCallbacks(this);
        }
    }

    @Override
    public synchronized void run() {
        // Null when no app in front can be seen, as on Android 5.1+ once this app has left it; the
        // listeners then look for themselves.
        String[] packages = foregroundPackages();
        if (!reported || !Arrays.equals(front, packages)) {
            String[] left = front;
            front = packages;
            reported = true;
            for (ForegroundListener listener : new ArrayList<ForegroundListener>(listeners)) {
                if (left != null) {
                    listener.onBackground(left);
                }
                listener.onForeground(packages);
            }
        }
        if (!listeners.isEmpty()) {
            handler.postDelayed(this, PERIOD);
        }
    }

    private String[] foregroundPackages() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return process.pkgList;
            }
        }
        return null;
    }
}
