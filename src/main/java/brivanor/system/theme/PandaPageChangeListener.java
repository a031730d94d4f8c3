/*
 * Drives the lock-screen pager: scrolling across pages 1 and 2 fades the blur view, and landing on
 * page 0 or past page 2 records the time and dismisses the lock screen.
 */
package brivanor.system.theme;

import android.support.v4.view.ViewPager;

import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.helper.FlurryLogger;

class PandaPageChangeListener implements ViewPager.OnPageChangeListener {
    final PandaLockScreenActivity activity;

    PandaPageChangeListener(PandaLockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffsetPixels is 0 while a page rests exactly in place, so the alpha is left
        // alone then; positionOffset runs from 0 to 1 before interpolation.
        if ((position == 1 || position == 2) && positionOffsetPixels > 0) {
            activity.blurView.setAlpha(activity.getInterpolation(positionOffset));
        }
    }

    @Override
    public void onPageSelected(int position) {
        activity.showPage(position);

        if (position == 0 || position > 2) {
            PrefsStore.setLong("qcet", System.currentTimeMillis());
            activity.closeLockScreen();
            FlurryLogger.sendParamEvent("SMART LOCK - >>>", "page select");
        } else if (position == 1) {
            activity.currentPage = 1;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
