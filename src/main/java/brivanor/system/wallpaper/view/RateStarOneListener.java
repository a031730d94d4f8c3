/*
 * Relays a tap on the first star to MenuPopup.showScore with 1, which enables OK but leaves rated
 * false.
 */
package brivanor.system.wallpaper.view;

import android.content.Context;
import android.view.View;

final class RateStarOneListener implements View.OnClickListener {

    final Context context;

    RateStarOneListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        MenuPopup.showScore(1, context);
    }
}
