/*
 * Drains the fragment's notification list a batch at a time on every frame of the delete
 * animation, then refreshes the adapter.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.animation.ValueAnimator;
import android.util.Log;

class DeleteAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final NCleanFragment fragment;
    final int itemCount;

    DeleteAnimationListener(NCleanFragment notifyFragment, int cleanItemCount) {
        fragment = notifyFragment;
        itemCount = cleanItemCount;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        Log.d("DELETING:::->", animation.getAnimatedValue() + "");
        // The float cast keeps the fraction: 12 items give ceil(2.4) = 3 removals per frame, where
        // integer division would give 2.
        for (int i = 0; i < Math.ceil((float) itemCount / 5); i++) {
            synchronized (fragment.notifications) {
                // Frames can outnumber batches, so the empty check keeps remove(0) from throwing.
                if (!fragment.notifications.isEmpty()) {
                    fragment.notifications.remove(0);
                }
            }
        }
        fragment.adapter.notifyDataSetChanged();
    }
}
