/*
 * Pop-up that shows estimated remaining battery time for standby, video and Wi-Fi use, with an ad
 * block below. onCreate inflates the layout, fills in the three times, starts a fade-in on the
 * root view and loads ads. It then marks the pop-up alive and stores the show time. The shared
 * sAlive flag follows the lifecycle: it is true after create and post-resume, and false after
 * pause and destroy.
 */
package brivanor.system.wallpaper.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import brivanor.system.wallpaper.R;
import brivanor.system.wallpaper.ad.AdBlock;
import brivanor.system.wallpaper.ad.AdRequest2;
import brivanor.system.wallpaper.battery.BatteryBean;
import brivanor.system.wallpaper.battery.BatteryUsageManager;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.helper.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class BatteryRemainActivity extends PopUpActivity {
    private TextView standbyView;
    private TextView wifiView;
    private TextView videoView;
    private ImageView closeView;
    View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_usb_out);

        initView();
        reloadAd();
        sAlive = true;
        // Records the show time as epoch milliseconds under a preferences key.
        PrefsStore.setLong("last_time_doxxad_xxx", System.currentTimeMillis());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sAlive = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        sAlive = false;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        sAlive = true;
    }

    private void initView() {
        DeviceUtil.setStatusBarDark(getWindow(), findViewById(R.id.status_bar));
        closeView = findViewById(R.id.iv_time_close);
        standbyView = findViewById(R.id.tv_time_3g);
        wifiView = findViewById(R.id.tv_time_wifi);
        videoView = findViewById(R.id.tv_time_video);

        // The manager is refreshed before the three beans are read. Each bean is shown as hours
        // then minutes, so 5 and 30 become "5H 30m".
        BatteryUsageManager.getInstance().updateData();
        BatteryBean standbyBean = BatteryUsageManager.getInstance().getStandbyBean();
        standbyView.setText(standbyBean.hours + "H " + standbyBean.minutes + "m");
        BatteryBean videoBean = BatteryUsageManager.getInstance().getVideoBean();
        videoView.setText(videoBean.hours + "H " + videoBean.minutes + "m");
        BatteryBean wifiBean = BatteryUsageManager.getInstance().getWifiBean();
        wifiView.setText(wifiBean.hours + "H " + wifiBean.minutes + "m");

        findViewById(R.id.iv_time_close).setOnClickListener(new BatteryRemainCloseListener(this));
        rootView = findViewById(R.id.layout_root);
        Animation blanimAnimation = AnimationUtils.loadAnimation(this, R.anim.earsein);
        blanimAnimation.setAnimationListener(new MaskFadeListener(this));
        rootView.startAnimation(blanimAnimation);
    }

    /**
     * Builds the "BAT_REM" request list in priority order: two remotely toggled networks that
     * default to on, then three fixed ones. Auto-refresh on click is switched off before loading
     * starts.
     */
    public void reloadAd() {
        AdBlock mAdBlock = new AdBlock(getWindow().getDecorView(), new UsbOutAdAdapter(this));
        final List<AdRequest2> requestList = new ArrayList<>();
        if (RemoteConfig.getFacebookEnabled("BAT_REM", true)) {
            requestList.add(new AdRequest2("facebook", "BAT_REM", "YOUR_FACEBOOK_PLACEMENT_ID"));
        }
        if (RemoteConfig.getAdmobEnabled("BAT_REM", true)) {
            requestList.add(new AdRequest2("admob", "BAT_REM", "ca-app-pub-0000000000000000/0000000000"));
        }
        requestList.add(new AdRequest2("mobivista", "BAT_REM", "YOUR_MOBVISTA_UNIT_ID"));
        requestList.add(new AdRequest2("inmobi", "BAT_REM", 1557507670625l));
        requestList.add(new AdRequest2("dap", "BAT_REM", 165582));
        mAdBlock.setAutoRefreshOnClick(false);
        mAdBlock.setReadyRequestList(requestList);
        mAdBlock.startLoading();
    }
}
