/*
 * Click handler that stops ThemeListActivity's strobe animation and hides the given container.
 */
package brivanor.system.theme;

import android.view.View;
import android.widget.LinearLayout;

class ThemeListDismissListener implements View.OnClickListener {
    final ThemeListActivity activity;
    final LinearLayout container;

    ThemeListDismissListener(ThemeListActivity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onClick(View view) {
        // The animator is cancelled first because hiding the container does not stop it.
        activity.strobeAnimator.cancel();
        container.setVisibility(View.GONE);
    }
}
