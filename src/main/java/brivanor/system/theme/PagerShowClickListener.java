/*
 * Makes the lock screen's pager root visible again; it is the counterpart of
 * PagerHideClickListener, which sets it GONE.
 */
package brivanor.system.theme;

import android.view.View;

class PagerShowClickListener implements View.OnClickListener {
    final LockScreenActivity lockScreen;

    PagerShowClickListener(LockScreenActivity lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void onClick(View v) {
        lockScreen.findViewById(R.id.pager_root).setVisibility(View.VISIBLE);
    }
}
