package brivanor.system.wallpaper.activity;

import android.app.Activity;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

import brivanor.system.wallpaper.R;
import brivanor.system.wallpaper.commercial.AbstractAd;
import brivanor.system.wallpaper.commercial.InterstitialProxyFactory;

/**
 * A tap screen: the first tap shows the interstitial when one is ready, and every tap closes it.
 */
public class FingerTouchActivity extends Activity {
    AbstractAd adProxy;
    final AtomicBoolean adShown = new AtomicBoolean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finger_touch);
        adProxy = InterstitialProxyFactory.getInterstitialInAppAdProxy();
        if (!adProxy.isReady()) {
            adProxy.loadAd();
        }
        findViewById(R.id.layout_finger_touch).setOnClickListener(new FingerTouchClickListener(this));
    }
}
