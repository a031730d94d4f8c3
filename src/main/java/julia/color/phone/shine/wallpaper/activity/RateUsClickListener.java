/*
 * Click handler on the result screen that opens the rate-us flow and then stores 3 under
 * ConfigKeys.thirdKey in PrefsStore.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.view.View;

import brivanor.system.wallpaper.data.PrefsStore;
import julia.color.phone.shine.wallpaper.config.ConfigKeys;
import julia.color.phone.shine.wallpaper.rating.RateUsHelper;

class RateUsClickListener implements View.OnClickListener {
    final WallpaperResultActivity activity;

    RateUsClickListener(WallpaperResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RateUsHelper.rateUs(activity);
        // Stored once rateUs returns, whatever the outcome of the rating flow.
        PrefsStore.setInt(ConfigKeys.thirdKey, 3);
    }
}
