/*
 * Periodically replaces the system wallpaper with a random image theme. A process-wide instance
 * registers itself on the default EventBus only while the "ac_wpe_ebl" preference is true; each
 * BroadcastEvent then checks whether the configured number of days has passed since "lst_tm_acw"
 * and picks either an online or a locally bundled image. Online themes not yet on disk are
 * downloaded first and applied later by ThemeDownloadCallback.
 */
package brivanor.system.theme;

import android.app.Application;
import android.text.format.DateUtils;

import brivanor.system.theme.dao.ThemeDatabase;
import brivanor.system.wallpaper.ApplicationLike;
import brivanor.system.wallpaper.broadcast.event.BroadcastEvent;
import brivanor.system.wallpaper.data.PrefsStore;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AutoChangeController {
    private static AutoChangeController instance;

    /**
     * Picks uniformly among localized themes whose isImage() is true and applies it; returns
     * without any change when the list is null or holds no images.
     */
    private void setRandomLocalizedWallpaper() {
        List<ThemeItem> items = ThemeDatabase.getLocalizedThemeList();
        List<ThemeItem> imageItems = new ArrayList<>();
        if (items != null) {
            for (ThemeItem item : items) {
                if (item.isImage()) {
                    imageItems.add(item);
                }
            }
        }
        if (imageItems.isEmpty()) {
            return;
        }
        int size = imageItems.size();
        // Math.random() is below 1, so the product never exceeds size−1 and the min only guards
        // the bound, e.g. size 4 gives an index from 0 to 3.
        int select = Math.min((int) (Math.random() * size), size - 1);
        ThemeItem item = imageItems.get(select);
        ThemeManager.setSystemWallpaper(ApplicationLike.getInstance(), item);
    }

    private void setRandomOnlineWallpaper() {
        List<ThemeItem> items = ThemeManager.getImageList();
        List<ThemeItem> imageItems = new ArrayList<>();
        if (items != null) {
            for (ThemeItem item : items) {
                if (item.isImage()) {
                    imageItems.add(item);
                }
            }
        }
        if (imageItems.isEmpty()) {
            return;
        }
        int size = imageItems.size();
        int select = Math.min((int) (Math.random() * size), size - 1);
        ThemeItem theme = imageItems.get(select);
        Application context = ApplicationLike.getInstance();
        // A theme already on disk is applied at once; otherwise the download runs and the
        // wallpaper is only set from the callback, after this method has returned.
        final boolean downloaded = ThemeManager.isThemeDownload(theme, context);
        if (downloaded) {
            ThemeManager.setSystemWallpaper(context, theme);
        } else {
            ThemeDownloader downloader = new ThemeDownloader(context);
            downloader.bind(new ThemeDownloadCallback(this, theme, context));
            downloader.execute(theme.subtype, theme.remoteResAddress, theme.themeId);
        }

    }

    /**
     * Lazily creates the shared instance on the first call and returns the same one afterwards.
     */
    public static AutoChangeController getController() {
        if (instance == null) {
            instance = new AutoChangeController();
        }
        return instance;
    }

    /**
     * By EventBus naming this runs on a background thread. Math.abs means a clock set backwards
     * still counts as elapsed time, and a missing timestamp of 0 makes the first event trigger a
     * change; with the default of 7 days the gap must exceed 604800000 ms. The timestamp is
     * written even when nothing was applied or a download is still pending.
     */
    public void onEventAsync(BroadcastEvent e) {
        boolean enabled = PrefsStore.getBoolean("ac_wpe_ebl", false);
        if (!enabled) {
            return;
        }
        int interval = PrefsStore.getInt("ac_wpe_int_dy", 7);
        long lastChange = PrefsStore.getLong("lst_tm_acw", 0);
        long delta = Math.abs(System.currentTimeMillis() - lastChange);
        if (delta > interval * (long) DateUtils.DAY_IN_MILLIS) {
            boolean downloadByInternet = PrefsStore.getBoolean("at_rd_cwi", false);
            if (downloadByInternet) {
                setRandomOnlineWallpaper();
            } else {
                setRandomLocalizedWallpaper();
            }
            PrefsStore.setLong("lst_tm_acw", System.currentTimeMillis());
        }
    }

    /**
     * Keeps the bus registration in line with the enable preference, so it must be called after
     * that preference changes; the isRegistered checks stop a second register or an unregister of
     * an unregistered object.
     */
    public void tryUpdateRegisterEventListener() {
        boolean enabled = PrefsStore.getBoolean("ac_wpe_ebl", false);
        if (enabled) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }

    }

}
