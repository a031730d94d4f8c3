/*
 * Delayed step of PermissionIntroListener that starts PermissionIntroActivity from the listener's
 * fragment, using the fragment's activity as the intent's context.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import brivanor.system.wallpaper.activity.PermissionIntroActivity;

class PermissionIntroTask implements Runnable {
    final PermissionIntroListener owner;

    PermissionIntroTask(PermissionIntroListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.startActivity(new Intent(owner.fragment.getActivity(),
                PermissionIntroActivity.class));
    }
}
