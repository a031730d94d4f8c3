/*
 * Acts when the splash progress animation ends: it hides the progress bar, then checks
 * READ_PHONE_STATE. If the permission is missing, it requests it with code 777 and leaves the next
 * step to the activity's onRequestPermissionsResult. If the permission is granted, it starts the
 * main activity directly.
 */
package brivanor.system.telephone;

import android.Manifest;
import android.animation.Animator;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import brivanor.system.wallpaper.ApplicationLike;

class SplashAnimatorListener implements Animator.AnimatorListener {
    final PandaCallerSplashActivity activity;

    SplashAnimatorListener(final PandaCallerSplashActivity activity) {
        this.activity = activity;
    }

    public void onAnimationStart(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        activity.loadingProgressBar.setVisibility(View.GONE);
        boolean hasPhonePmmision = ContextCompat.checkSelfPermission(ApplicationLike.getInstance(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        if (!hasPhonePmmision) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 777);
        } else {
            activity.startMainActivity();
        }
    }

    public void onAnimationCancel(Animator animation) {
    }
}
