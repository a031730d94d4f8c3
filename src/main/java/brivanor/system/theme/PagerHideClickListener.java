/*
 * Hides the lock screen's pager root with GONE so it takes no layout space; PagerShowClickListener
 * makes it visible again.
 */
package brivanor.system.theme;

import android.view.View;

class PagerHideClickListener implements View.OnClickListener {

    final LockScreenActivity lockScreen;

    PagerHideClickListener(LockScreenActivity lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void onClick(View v) {
        lockScreen.findViewById(R.id.pager_root).setVisibility(View.GONE);
    }
}
