package brivanor.system.wallpaper.view;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import brivanor.system.wallpaper.R;
import brivanor.system.wallpaper.commercial.RemoteConfig;

public class InterstitialMaskPopupView extends LinearLayout implements View.OnClickListener {
    private WindowManager windowManager;
    private long shownTime;

    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch (id) {
            case R.id.layout_down:
                // Taps are ignored until the server-configured delay has passed since shownTime;
                // the delay defaults to 3000 ms.
                Integer clickTime = RemoteConfig.getServerConfig("ipopmtfawe",3000);
                if (System.currentTimeMillis() - shownTime < clickTime) return;

                try {
                    // A failed removal is only logged, and the popup stays.
                    windowManager.removeViewImmediate(this);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    protected InterstitialMaskPopupView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
