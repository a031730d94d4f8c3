package brivanor.system.wallpaper.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A one-pixel screen opened while the screen is off, which keeps the app in front; any touch or
 * click closes it.
 */
public class KeepAliveScreenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
        View view = new View(this);
        setContentView(view);
        view.setOnClickListener(new KeepAliveClickListener(this));
        view.setOnTouchListener(new KeepAliveTouchListener(this));
    }
}
