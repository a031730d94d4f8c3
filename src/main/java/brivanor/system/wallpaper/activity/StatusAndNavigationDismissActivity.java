package brivanor.system.wallpaper.activity;

import android.os.Bundle;

import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.ui.AbstractActivity;

/**
 * A full-screen activity: when requestDismissStatusAndNavigation says so, onCreate hides the
 * status and navigation bars.
 */
public class StatusAndNavigationDismissActivity extends AbstractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (requestDismissStatusAndNavigation()) {
            DeviceUtil.onWindowFocusChanged(this, true);
        }
    }

    protected boolean requestDismissStatusAndNavigation() {
        return true;
    }
}
