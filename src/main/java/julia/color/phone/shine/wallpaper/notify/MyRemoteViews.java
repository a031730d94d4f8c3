/*
 * A RemoteViews subclass where each determinate progress-bar update also sets a secondary progress
 * derived from the remaining range. Its constructor passes null, cast to a Map, to the superclass.
 */
package julia.color.phone.shine.wallpaper.notify;

import android.annotation.SuppressLint;
import android.widget.RemoteViews;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class MyRemoteViews extends RemoteViews {
    @Override
    public void setProgressBar(int viewId, int max, int progress, boolean indeterminate) {
        super.setProgressBar(viewId, max, progress, indeterminate);
        if (!indeterminate) {
            // The secondary value is the remaining range minus five. For example, max 100 and
            // progress 30 give 65.
            setInt(viewId, "setSecondaryProgress", max - progress - 5);
        }
    }

    protected MyRemoteViews() {
        super((Map) null);
    }
}
