/*
 * Relays a tap on the second star to MenuPopup.showScore with 2, which enables OK but leaves rated
 * false.
 */
package brivanor.system.wallpaper.view;

import android.content.Context;
import android.view.View;

final class RateStarTwoListener implements View.OnClickListener {

    final Context context;

    RateStarTwoListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        MenuPopup.showScore(2, context);
    }
}
