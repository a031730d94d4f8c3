/*
 * Runnable that checks whether the activity's named service is running, stores the result in the
 * shared AtomicBoolean and passes it, with the index, to handleActivityResult. Only the flag value
 * differs between the branches; the service connection reads it later to decide what to write.
 */
package brivanor.system.theme;

import java.util.concurrent.atomic.AtomicBoolean;

import brivanor.system.wallpaper.helper.DeviceUtil;

class PreviewServiceCheckTask implements Runnable {
    final WallpaperPreviewActivity activity;
    final AtomicBoolean serviceFlag;
    final int index;

    PreviewServiceCheckTask(WallpaperPreviewActivity wallpaperPreviewActivity, AtomicBoolean serviceFlag, int index) {
        this.activity = wallpaperPreviewActivity;
        this.serviceFlag = serviceFlag;
        this.index = index;
    }

    @Override
    public void run() {
        if (DeviceUtil.isServiceExisted(activity.serviceClassName)) {
            serviceFlag.set(true);
            activity.handleActivityResult(this.serviceFlag, this.index);
        } else {
            serviceFlag.set(false);
            activity.handleActivityResult(this.serviceFlag, this.index);
        }
    }
}
