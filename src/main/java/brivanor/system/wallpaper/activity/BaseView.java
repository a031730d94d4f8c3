package brivanor.system.wallpaper.activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import brivanor.system.wallpaper.ApplicationLike;
import brivanor.system.wallpaper.broadcast.event.ItemName;
import brivanor.system.wallpaper.thread.TaskExecutor;
import de.greenrobot.event.EventBus;

/**
 * Wraps an inflated layout; subclasses do their setup in doInit, and visibility callbacks reach
 * them only after that setup has run.
 */
public abstract class BaseView {

    public Context context;

    private ViewGroup rootView;
    boolean initialized;
    protected Activity activity;
    protected boolean visible = false;
    private int layoutId = 0;
    protected boolean initPosted = false;


    protected abstract void doInit();

    public void onEventAsync(ItemName tag) {

    }

    public BaseView(Activity activity, int layoutId, boolean lazyLoad) {

        this.activity = activity;
        this.context = activity;
        this.layoutId = layoutId;
        // Inflated with a null parent, so the root's own layout params are ignored until getView()
        // is added to a container.
        rootView = (ViewGroup) ((LayoutInflater) ApplicationLike.getInstance()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(this.layoutId, null);

        // With lazyLoad nothing is scheduled here; init is scheduled when the view first becomes
        // visible.
        if (!lazyLoad) {
            scheduleInit();
        }
    }

    public final void becomeInVisiblePub() {
        visible = false;
        // Before init only the visible flag is recorded; onVisibleChanged is skipped.
        if (didInit()) {
            onVisibleChanged(visible);
        }
    }

    protected void onVisibleChanged(boolean visible) {

    }

    public boolean didInit() {
        return initialized;
    }

    protected void onHide() {

    }

    public final void becomeVisiblePub() {
        visible = true;
        if (didInit()) {
            onVisibleChanged(visible);
        } else {
            scheduleInit();
        }
    }

    public View getView() {
        return rootView;
    }

    public View findViewById(int viewId) {
        return rootView.findViewById(viewId);
    }

    protected void onShown() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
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

    public void pageOnResume() {

    }


    private void scheduleInit() {
        // Prevents a second pending init; ViewInitTask clears this flag after doInit.
        if (initPosted) {
            return;
        }
        rootView.addOnAttachStateChangeListener(new AttachStateListener(this));
        initPosted = true;
        // doInit is called only from this posted task, never directly from the constructor.
        TaskExecutor.scheduleTaskOnUiThread(0, new ViewInitTask(this));
    }

    /**
     * Returns null when the id is absent; the cast is unchecked, so a wrong type fails at the
     * caller.
     */
    protected <T extends View> T findViewById(Class<T> cls, int viewId) {
        View view = findViewById(viewId);
        if (view != null) {
            return (T) view;
        }
        return null;
    }

}
