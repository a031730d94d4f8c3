/*
 * Shows a pop-up that reports a residue size above an ad block. onCreate inflates the layout and
 * calls initView. initView fills in the size text, wires the close button and makes the ad
 * container visible. It then calls loadAds, which builds an ordered request list for the "ATO_UIS"
 * placement and starts loading it.
 */
package brivanor.system.wallpaper.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ads.placement.config.AdPlacementIds;
import brivanor.system.wallpaper.R;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.helper.ResourceUtil;
import brivanor.system.wallpaper.ad.AdBlock;
import brivanor.system.wallpaper.ad.AdRequest2;

import java.util.ArrayList;
import java.util.List;

public class AutoUninstallActivity extends PopUpActivity {

    private View adRoot;
    private TextView cleanSizeView;

    private void initView() {
        DeviceUtil.setStatusBar(getWindow(), findViewById(R.id.status_bar));
        cleanSizeView = findViewById(R.id.clean_size);
        adRoot = findViewById(R.id.layout_ad_root);
        String originText = ResourceUtil.getString(R.string.clean_residue_file_size);
        // The size is random. The cast turns Math.random()*100 into 0..99, and 150 is added before
        // the string join, so 37 gives 187 and then "187M". The text therefore runs from "150M" to
        // "249M".
        String size = ((int) (Math.random() * 100)) + 150 + "M";
        // The resource string must hold one format slot, which takes this size text.
        originText = String.format(originText, size);
        cleanSizeView.setText(originText);
        findViewById(R.id.layout_close).setOnClickListener(new UninstallCloseListener(this));
        findViewById(R.id.advert_content_wrapper).setVisibility(View.VISIBLE);
        loadAds();
    }

    private void loadAds() {
        AdBlock mAdBlock = new AdBlock(getWindow().getDecorView(), new UninstallAdAdapter(this));
        final List<AdRequest2> requestList = new ArrayList<>();
        // The first two network requests are added only when remote config enables them for this
        // placement, and both default to enabled. The last three are always added, so the list
        // holds three to five entries in this order.
        if (RemoteConfig.getFacebookEnabled("ATO_UIS", true)) {
            requestList.add(new AdRequest2("facebook", "ATO_UIS", AdPlacementIds.FACEBOOK_PLACEMENT_ID));
        }
        if (RemoteConfig.getAdmobEnabled("ATO_UIS", true)) {
            requestList.add(new AdRequest2("admob", "ATO_UIS", "ca-app-pub-0000000000000000/0000000000"));
        }
        requestList.add(new AdRequest2("mobivista", "ATO_UIS", "YOUR_MOBVISTA_UNIT_ID"));
        requestList.add(new AdRequest2("inmobi", "ATO_UIS", 1557507670625L));
        requestList.add(new AdRequest2("dap", "ATO_UIS", 165582));
        mAdBlock.setReadyRequestList(requestList);
        mAdBlock.startLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_uninstall);
        initView();
    }
}
