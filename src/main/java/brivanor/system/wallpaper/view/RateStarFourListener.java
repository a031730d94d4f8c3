/*
 * Relays a tap on the fourth star to MenuPopup.showScore with 4, which enables OK but leaves rated
 * false.
 */
package brivanor.system.wallpaper.view;

import android.content.Context;
import android.view.View;

final class RateStarFourListener implements View.OnClickListener {

    final Context context;

    RateStarFourListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        MenuPopup.showScore(4, context);
    }
}
