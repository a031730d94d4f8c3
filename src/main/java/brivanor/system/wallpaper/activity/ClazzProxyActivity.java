/*
 * Reads a class name from its launch intent and starts that activity inside this app's own
 * package. It copies over an optional "packageName" extra, then finishes itself.
 */
package brivanor.system.wallpaper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import brivanor.system.wallpaper.debug.DebugConfig;

public class ClazzProxyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: className must name an activity declared in this package, because it is
        // used directly as the target class.
        String className = getIntent().getStringExtra("className");
        Intent intent = new Intent();
        intent.setClassName(getPackageName(),className);

        if (getIntent().hasExtra("packageName")) {
            intent.putExtra("packageName", getIntent().getStringExtra("packageName"));
        }

        if(DebugConfig.debug) {
            Log.d("MONET", "start:"+className);
        }
        startActivity(intent);
        finish();
    }
}
