package brivanor.system.wallpaper.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import de.greenrobot.event.EventBus;

/**
 * Base of the app's screens: a click listener for its own views, the bus registration and
 * whether the screen is in front.
 */
public class AbstractActivity extends FragmentActivity implements View.OnClickListener {
    public boolean active;

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        active = false;
    }

    @Override
    public void onClick(View v) {
    }

    protected void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
