package brivanor.system.wallpaper.activity;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import brivanor.system.wallpaper.R;
import brivanor.system.wallpaper.helper.ResourceUtil;

import java.util.Random;

class BatteryRemainAnimListener implements Animation.AnimationListener {

    final BatterySaveActivity activity;

    BatteryRemainAnimListener(BatterySaveActivity activity) {
        this.activity = activity;
    }

    public void onAnimationStart(Animation animation) {
    }

    /**
     * After the first animation ends, the lightning view blinks and a random remaining time is
     * shown.
     */
    public void onAnimationEnd(Animation animation) {

        AlphaAnimation blinkAnim =
                (AlphaAnimation) AnimationUtils.loadAnimation(activity, R.anim.bln001);
        activity.lightningView.startAnimation(blinkAnim);
        Random remainMinute = new Random();
        // nextInt(40) yields 0..39, so the shown value is 20..59 inclusive.
        int remainTime = remainMinute.nextInt(40) + 20;
        activity.electricityView.setText(
                String.format(ResourceUtil.getString(R.string.battery_remain_time), remainTime));
    }

    public void onAnimationRepeat(Animation animation) {

    }

}
