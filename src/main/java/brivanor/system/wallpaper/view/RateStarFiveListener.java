/*
 * Relays a tap on the fifth star to MenuPopup.showScore with 5, the only rating that lets OK open
 * the store page.
 */
package brivanor.system.wallpaper.view;

import android.content.Context;
import android.view.View;

final class RateStarFiveListener implements View.OnClickListener {

    final Context context;

    RateStarFiveListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        MenuPopup.showScore(5, context);
    }
}
