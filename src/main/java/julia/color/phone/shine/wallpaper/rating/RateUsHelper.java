/*
 * Keeps one MenuPopup, creates it on the first call, and shows it with the caller's context. Any
 * exception thrown by show is swallowed.
 */
package julia.color.phone.shine.wallpaper.rating;

import android.content.Context;

import brivanor.system.wallpaper.view.MenuPopup;

public class RateUsHelper {
    private static MenuPopup rateDialog;

    public static void rateUs(Context context) {
        if (rateDialog == null) {
            rateDialog = new MenuPopup();
        }
        try {
            rateDialog.show(context);
        } catch (Exception e) {
        }
    }
}
