/*
 * Click handler that sends the user from the fragment's host activity back to the main activity
 * through DeviceUtil.
 */
package brivanor.system.telephone;

import android.view.View;

import brivanor.system.wallpaper.helper.DeviceUtil;

class BackToMainClickListener implements View.OnClickListener {
    final RaltaRaMainFragment fragment;

    BackToMainClickListener(final RaltaRaMainFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        DeviceUtil.backToMainAtivity(this.fragment.getActivity());
    }
}
