package brivanor.system.wallpaper.activity;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import brivanor.system.wallpaper.R;
import brivanor.system.wallpaper.ad.AdBlock;
import brivanor.system.wallpaper.ad.AdRequest2;
import ads.placement.config.AdPlacementIds;

/**
 * A native ad shown full screen, with a close button.
 */
public class InterstitalActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial);
        findViewById(R.id.iv_interstitial_close).setOnClickListener(new InterstitialCloseListener(this));
        List<AdRequest2> requests = new ArrayList<>();
        requests.add(new AdRequest2("facebook", "ITT", AdPlacementIds.FACEBOOK_PLACEMENT_ID));
        requests.add(new AdRequest2("admob", "ITT", "ADMOB_AD_UNIT_ID"));
        AdBlock adBlock = new AdBlock(getWindow().getDecorView(), new InterstitialAdAdapter(this));
        adBlock.setReadyRequestList(requests);
        adBlock.startLoading();
    }
}
