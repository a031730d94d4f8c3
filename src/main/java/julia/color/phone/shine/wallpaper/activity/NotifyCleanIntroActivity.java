package julia.color.phone.shine.wallpaper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

/**
 * Opens the system page for notification access, with the intro that shows how to grant it.
 */
public class NotifyCleanIntroActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        new Handler().postDelayed(new NotifyIntroRunnable(this), 500L);
        finish();
    }
}
