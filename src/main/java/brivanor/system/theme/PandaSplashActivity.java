/*
 * Splash screen that fills its window with a default libGDX scene. onCreate builds a
 * WallpaperController with no theme path and passes its gdx object to initialize, and getGDXLayout
 * reveals and returns the layout_gdx container that holds it. It returns false from
 * requestDismissStatusAndNavigation, and it keeps no application logger.
 */
package brivanor.system.theme;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.backends.android.GDXActivity;

public class PandaSplashActivity extends GDXActivity {
    private WallpaperController gdxHost;

    @Override
    public ViewGroup getGDXLayout() {
        findViewById(R.id.layout_gdx).setVisibility(View.VISIBLE);
        return (RelativeLayout)this.findViewById(R.id.layout_gdx);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gdxHost = new WallpaperController(this);
        gdxHost.initialGDX(null);
        initialize(gdxHost.gdx);
    }

    @Override
    public ApplicationLogger getApplicationLogger() {
        return null;
    }

    @Override
    protected boolean requestDismissStatusAndNavigation() {
        return false;
    }

    @Override
    public void setApplicationLogger(ApplicationLogger applicationLogger) {

    }
}
