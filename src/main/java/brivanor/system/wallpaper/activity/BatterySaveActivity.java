/*
 * Pop-up that plays a six-second battery-saving animation over an ad block. initView starts a
 * blinking lightning icon, a line animation and two icon animations. It then starts a countdown
 * timer of 6000 ms that ticks every 500 ms, and schedules BatterySaveStartTask on the UI thread
 * after the same 6000 ms. startLineAnimation and startLightningAnimation are the follow-up steps,
 * and each attaches a listener to the new alpha animation it starts.
 */
package brivanor.system.wallpaper.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import brivanor.system.wallpaper.R;
import brivanor.system.wallpaper.ad.AdBlock;
import brivanor.system.wallpaper.ad.AdRequest2;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.helper.ResourceUtil;
import brivanor.system.wallpaper.thread.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

public class BatterySaveActivity extends PopUpActivity {
    ImageView lineView;
    ImageView lightningView;

    View saveLayout;// 外层布局
    TextView electricityView;// 省电量
    TextView electricityOmitView;

    AnimationSet lineAnimationSet;
    private Animation iconAnimation;
    private AlphaAnimation blinkAnimation;

    int elapsedTicks = 0;

    private void initView() {
        DeviceUtil.setStatusBarDark(getWindow(), findViewById(R.id.status_bar));
        this.lineView = findViewById(R.id.iv_save_line);
        this.lightningView = findViewById(R.id.iv_save_lightning);
        this.saveLayout = findViewById(R.id.layout_save);
        this.electricityView = findViewById(R.id.tv_save_electricity);
        this.electricityOmitView = findViewById(R.id.tv_save_electricity_omit);
        this.blinkAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.bl15);
        this.lightningView.startAnimation(this.blinkAnimation);

        // Passing true makes every child animation use the set's interpolator, which is the linear
        // one set just below.
        this.lineAnimationSet = new AnimationSet(true);
        LinearInterpolator mInterpolator = new LinearInterpolator();
        this.iconAnimation = AnimationUtils.loadAnimation(this, R.anim.sra);
        this.lineAnimationSet.setInterpolator(mInterpolator);
        this.lineAnimationSet.addAnimation(this.iconAnimation);
        this.lineView.startAnimation(this.lineAnimationSet);

        // iconAnimation is reassigned for each icon, so after initView it holds only the sra2
        // animation. The earlier ones stay reachable only through their views or the set.
        this.iconAnimation = AnimationUtils.loadAnimation(this, R.anim.sra1);
        this.iconAnimation.setInterpolator(new LinearInterpolator());
        findViewById(R.id.ic2).startAnimation(this.iconAnimation);

        this.iconAnimation = AnimationUtils.loadAnimation(this, R.anim.sra2);
        this.iconAnimation.setInterpolator(new LinearInterpolator());
        findViewById(R.id.ic3).startAnimation(this.iconAnimation);

        this.electricityView.setText(ResourceUtil.getString(R.string.battery_saving));
        // The timer and the scheduled task use the same 6000 ms span, so the timer's last tick and
        // the start task arrive at about the same time.
        new BatterySaveCountDownTimer(this, 6000l, 500l).start();
        TaskExecutor.scheduleTaskOnUiThread(6000l, new BatterySaveStartTask(this));
        findViewById(R.id.layoutsc).setOnClickListener(this);
    }

    final void startLineAnimation() {
        AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.bp10);
        // The fade is added to the existing set rather than replacing it, so the line plays its
        // earlier animation again along with the fade. The listener is set in the same UI-thread
        // pass, before the first frame draws.
        this.lineAnimationSet.addAnimation(alphaAnimation);
        this.lineView.startAnimation(this.lineAnimationSet);
        alphaAnimation.setAnimationListener(new BatterySaveHideListener(this));
    }

    final void startLightningAnimation() {
        // Cancels the running blink before the bl10 fade replaces it on the same view.
        this.blinkAnimation.cancel();
        AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.bl10);
        this.lightningView.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new BatteryRemainAnimListener(this));
    }

    private void reloadAd() {
        // The remote setting, which defaults to 50, is turned into a yes/no by
        // DeviceUtil.isRandomHit and handed to the ad block through setRandomHit.
        boolean randomHit = DeviceUtil.isRandomHit(RemoteConfig.getServerConfig("bat93131", 50).intValue());
        AdBlock mAdBlock = new AdBlock(getWindow().getDecorView(), new BatterySaveAdAdapter(this));
        final List<AdRequest2> requestList = new ArrayList<>();
        if (RemoteConfig.getFacebookEnabled("ASAV", true)) {
            requestList.add(new AdRequest2("facebook", "ASAV", "YOUR_FACEBOOK_PLACEMENT_ID"));
        }
        if (RemoteConfig.getAdmobEnabled("ASAV", true)) {
            requestList.add(new AdRequest2("admob", "ASAV", "ca-app-pub-0000000000000000/0000000000"));
        }
        requestList.add(new AdRequest2("mobivista", "ASAV", "YOUR_MOBVISTA_UNIT_ID"));
        requestList.add(new AdRequest2("inmobi", "ASAV", 1557507670625l));
        requestList.add(new AdRequest2("dap", "ASAV", 165582));
        mAdBlock.setAutoRefreshOnClick(false);
        mAdBlock.setRandomHit(randomHit);
        mAdBlock.setReadyRequestList(requestList);
        mAdBlock.startLoading();
    }

    /**
     * Taps on layoutsc, which initView wires to this listener, or on dzview finish the pop-up.
     * Every other id, layout_save included, does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layoutsc || v.getId() == R.id.dzview) {
            finish();
            return;
        }
        switch (v.getId()) {
            case R.id.layout_save:
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_battery_saving);
        initView();
        reloadAd();
        // The alive flag and the show time, stored under this pop-up's own preferences key, are
        // set only after the views and ads have started.
        sAlive = true;
        PrefsStore.setLong("fawetrx04946", System.currentTimeMillis());
    }
}
