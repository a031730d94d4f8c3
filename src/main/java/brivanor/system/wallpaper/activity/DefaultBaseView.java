package brivanor.system.wallpaper.activity;

import android.app.Activity;

/**
 * Concrete BaseView with no setup work, for plain layouts where a BaseView is expected.
 */
public class DefaultBaseView extends BaseView {

    public DefaultBaseView(Activity activity, int layoutId, boolean lazyLoad) {
        super(activity,layoutId,lazyLoad);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    protected void doInit() {

    }

    @Override
    protected void onShown() {
        super.onShown();
    }
}
