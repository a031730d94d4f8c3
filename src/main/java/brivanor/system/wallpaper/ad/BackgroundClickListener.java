/*
 * Forwards taps on the ad root to the block's config, read at click time.
 */
package brivanor.system.wallpaper.ad;

import android.view.View;

 class BackgroundClickListener implements View.OnClickListener {
    final AdBlock block;
    BackgroundClickListener(AdBlock block) {
        this.block = block;
    }

    @Override
    public void onClick(View v) {
        block.config.onAdBackgroundClicked();
    }
}
