/*
 * Closes itself on any tap on the window, on any touch event, or when a CloseBackgroundEvent
 * arrives on the event bus it registers with in onCreate. It unregisters from the bus only in that
 * event handler.
 */
package brivanor.system.wallpaper.activity;

import android.os.Bundle;
import android.view.MotionEvent;

import brivanor.system.wallpaper.event.CloseBackgroundEvent;
import brivanor.system.wallpaper.ui.AbstractActivity;

public class BackgroundActivity extends AbstractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
        getWindow().getDecorView().setOnClickListener(new BackgroundCloseListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return super.onTouchEvent(event);
    }

    public void onEventMainThread(CloseBackgroundEvent event) {
        finish();
        unregisterEventBus();
    }
}
