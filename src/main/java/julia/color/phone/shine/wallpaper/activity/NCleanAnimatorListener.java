/*
 * When the clean animation ends, opens WallpaperResultActivity with the cleaned count and the
 * NCLEAN result type, then has the notify clean controller update its notification.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

import julia.color.phone.shine.wallpaper.notify2.NotifyCleanController;

class NCleanAnimatorListener extends AnimatorListenerAdapter {
    final NCleanFragment fragment;
    final int itemCount;

    NCleanAnimatorListener(NCleanFragment notifySettingFragment, int cleanItemCount) {
        fragment = notifySettingFragment;
        itemCount = cleanItemCount;
    }

    @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        Intent intent = new Intent(fragment.getActivity(), WallpaperResultActivity.class);
        // WallpaperResultActivity shows this count as its stat value, and shows 0 if the count is
        // missing.
        intent.putExtra(WallpaperResultActivity.NCLEAN_NUM, itemCount);
        // Without this extra, the result screen falls back to the BOOST type.
        intent.putExtra(WallpaperResultActivity.RESULT_PARAM, WallpaperResultActivity.NCLEAN);
        fragment.startActivity(intent);
        NotifyCleanController.getController().updateNotification();
    }
}
