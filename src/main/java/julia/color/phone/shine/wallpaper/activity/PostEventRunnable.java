/*
 * Runnable that posts a new ThemeStub to the default EventBus, so subscribers to that event type
 * are notified when it runs.
 */
package julia.color.phone.shine.wallpaper.activity;

import brivanor.system.theme.ThemeStub;
import de.greenrobot.event.EventBus;

class PostEventRunnable implements Runnable {
    final ThemeMainActivity activity;


    PostEventRunnable(ThemeMainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new ThemeStub());
    }
}
