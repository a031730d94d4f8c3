/*
 * Runnable that checks whether the activity's named service is running, stores the answer in the
 * shared AtomicBoolean and reports it, with the index, to handleActivityResult. Both branches make
 * the same call, so only the flag value differs, and the service connection reads it later.
 */
package brivanor.system.theme;

import java.util.concurrent.atomic.AtomicBoolean;

import brivanor.system.wallpaper.helper.DeviceUtil;

class GdxServiceCheckTask implements Runnable {
    final GDXPreviewActivity activity;
    final AtomicBoolean serviceFlag;
    final int index;

    GdxServiceCheckTask(GDXPreviewActivity gdxPreviewActivity, AtomicBoolean serviceFlag, int index) {
        this.activity = gdxPreviewActivity;
        this.serviceFlag = serviceFlag;
        this.index = index;
    }

    @Override
    public void run() {
        if (DeviceUtil.isServiceExisted(activity.serviceClassName)) {
            serviceFlag.set(true);
            activity.handleActivityResult(serviceFlag, index);
            return;
        }
        serviceFlag.set(false);
        activity.handleActivityResult(serviceFlag, index);
    }
}
