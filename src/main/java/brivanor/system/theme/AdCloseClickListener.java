/*
 * Hides the lock screen's ad root and ad container when the close view is tapped, then logs a
 * "close ad" event; INVISIBLE keeps both views' layout space so nothing around them shifts.
 */
package brivanor.system.theme;

import android.view.View;

import brivanor.system.wallpaper.helper.FlurryLogger;

class AdCloseClickListener implements View.OnClickListener {
    final LockAdListener owner;

    AdCloseClickListener(LockAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.lockScreen.findViewById(R.id.layout_ad_view_root).setVisibility(View.INVISIBLE);
        owner.lockScreen.findViewById(R.id.adcontainer).setVisibility(View.INVISIBLE);
        FlurryLogger.sendParamEvent("SMART LOCK - >>>", "close ad");
    }
}
