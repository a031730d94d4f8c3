package brivanor.system.wallpaper.helper;

import android.view.View;

public class ViewUtils {

    public static void setViewVisible(View view) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
