/*
 * Relays a tap on the third star to MenuPopup.showScore with 3, which enables OK but leaves rated
 * false.
 */
package brivanor.system.wallpaper.view;

import android.content.Context;
import android.view.View;

final class RateStarThreeListener implements View.OnClickListener {

    final Context context;

    RateStarThreeListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        MenuPopup.showScore(3, context);
    }
}
