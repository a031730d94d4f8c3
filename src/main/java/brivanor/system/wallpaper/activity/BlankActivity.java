/*
 * Finishes itself in onCreate without setting any content, so launching it shows no screen of its
 * own.
 */
package brivanor.system.wallpaper.activity;

import android.app.Activity;
import android.os.Bundle;

public class BlankActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
