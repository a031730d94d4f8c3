package brivanor.system.wallpaper.activity;

import android.os.Bundle;
import android.view.WindowManager;

import brivanor.system.wallpaper.ui.AbstractActivity;

/**
 * A popup screen shown over other apps and the lock screen; sAlive tells whether one is open.
 */
public class PopUpActivity extends AbstractActivity {
    public static boolean sAlive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }
}
