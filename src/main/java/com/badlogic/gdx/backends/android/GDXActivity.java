package com.badlogic.gdx.backends.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;

import brivanor.system.theme.R;
import brivanor.system.wallpaper.activity.StatusAndNavigationDismissActivity;

/**
 * An activity that shows a libGDX scene inside its own layout: initialize puts the GL view of the
 * listener into getGDXLayout(). Nothing of libGDX is loaded before that call.
 */
public abstract class GDXActivity extends StatusAndNavigationDismissActivity implements AndroidFragmentApplication.Callbacks {
    private ApplicationLogger applicationLogger;
    private GdxFragment gdxFragment;

    public abstract ViewGroup getGDXLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gdx);
    }

    public void initialize(ApplicationListener listener) {
        GdxFragment fragment = new GdxFragment();
        fragment.listener = listener;
        fragment.logger = getApplicationLogger();
        getSupportFragmentManager().beginTransaction().replace(getGDXLayout().getId(), fragment).commitNow();
        gdxFragment = fragment;
    }

    /**
     * Stops drawing the scene, as when the activity goes to the background.
     */
    public void pauseGdx() {
        if (gdxFragment != null && gdxFragment.getGraphics() != null) {
            ((AndroidGraphics) gdxFragment.getGraphics()).onPauseGLSurfaceView();
        }
    }

    public ApplicationLogger getApplicationLogger() {
        return applicationLogger;
    }

    public void setApplicationLogger(ApplicationLogger applicationLogger) {
        this.applicationLogger = applicationLogger;
    }

    @Override
    public void exit() {
        finish();
    }

    /**
     * Holds the GL view of the scene.
     */
    public static class GdxFragment extends AndroidFragmentApplication {
        ApplicationListener listener;
        ApplicationLogger logger;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = initializeForView(listener);
            if (logger != null) {
                setApplicationLogger(logger);
            }
            return view;
        }
    }
}
