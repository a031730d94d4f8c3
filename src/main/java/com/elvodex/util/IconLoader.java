package com.elvodex.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.elvodex.adapter.AppListAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads app icons for the app list in the background; the list is redrawn as each one arrives.
 */
public class IconLoader {
    private final AppListAdapter adapter;
    private final Map<String, Drawable> icons = new HashMap<String, Drawable>();
    private final SparseArray<String> pending = new SparseArray<String>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public IconLoader(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The icon of the package, or null while it loads; key names the view that waits for it.
     */
    public synchronized Drawable getIcon(final String pkg, int key) {
        Drawable icon = icons.get(pkg);
        if (icon != null || executor == null || pkg.equals(pending.get(key))) {
            return icon;
        }
        pending.put(key, pkg);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Drawable loaded = AppStateTracker.getInstance().getAppIcon(pkg);
                synchronized (IconLoader.this) {
                    if (loaded != null) {
                        icons.put(pkg, loaded);
                    }
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        return null;
    }

    public synchronized void release() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        icons.clear();
        pending.clear();
    }
}
