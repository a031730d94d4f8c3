/*
 * Lock screen page showing the clock, date, a wave background and shortcut buttons, plus a native
 * ad gated by remote config, install age, network, screen and charging. doInit binds views and
 * listeners and registers on the event bus. Each pageOnResume starts the one-second refreshTask
 * and runs showAdIfDue, which either loads ads or plays the slide tooltip. The tooltip chains two
 * animations on the shared slideAnimator: a horizontal slide of the lock icon, then a fade of the
 * hint text. A LockScreenCloseEvent stops the refresh task and unregisters from the bus.
 */
package brivanor.system.theme;

import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import brivanor.system.wallpaper.activity.BaseView;
import brivanor.system.wallpaper.activity.WaveView;
import brivanor.system.wallpaper.ad.AdBlock;
import brivanor.system.wallpaper.ad.AdRequest2;
import brivanor.system.wallpaper.battery.BatteryMonitor;
import brivanor.system.wallpaper.battery.BatteryStatus;
import brivanor.system.wallpaper.broadcast.event.LockScreenCloseEvent;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.debug.DebugConfig;
import brivanor.system.wallpaper.event.TitledItem;
import brivanor.system.wallpaper.helper.DateFormats;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.helper.StringUtils;
import brivanor.system.wallpaper.helper.SystemUtil;
import brivanor.system.wallpaper.thread.TaskExecutor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

public class LockScreenActivity extends BaseView {

    /**
     * Prevents overlapping ad loads: showAdIfDue claims it with compareAndSet and resets it
     * whenever no load is started.
     */
    AtomicBoolean adRequested = new AtomicBoolean();
    /**
     * Read by the interval check in showAdIfDue; while it is 0 that check passes.
     */
    long lastAdShownTime;
    private TextView dateView;
    private WaveView waveView;
    private TextView timeView;
    /**
     * Holds whichever tooltip animation ran last, slide or fade, so playSlideTooltip can skip
     * starting another while one is running.
     */
    private com.nineoldandroids.animation.ValueAnimator slideAnimator;
    View notifyPermissionLayout;
    View slideTooltipLayout;
    View lockSlideTooltip;
    View textSlideTooltip;
    boolean charging;
    private View adContainer;
    /*简单计时任务*/
    private Runnable refreshTask = new LockAdCheckRunnable(this);

    public LockScreenActivity(Activity context, int fromType, boolean isNewTask) {
        super(context, fromType, isNewTask);
    }

    @Override
    protected void doInit() {
        // Both text views must be bound before updateTimeDate runs, since it writes to them.
        timeView = findViewById(TextView.class, R.id.tv_time);
        dateView = findViewById(TextView.class, R.id.tv_date);
        /*更新时间日期*/
        updateTimeDate();

        slideTooltipLayout = findViewById(R.id.layout_slide_tooltip);
        lockSlideTooltip = findViewById(R.id.lock_slide_tooltip);
        textSlideTooltip = findViewById(R.id.text_slide_tooltip);
        adContainer = findViewById(R.id.adcontainer);

        waveView = findViewById(WaveView.class, R.id.wave_background);
        waveView.setProgress(100);
        waveView.startCustomAnimation();

        notifyPermissionLayout = findViewById(R.id.notify_permission_layout);
        // Lets the onEvent methods below receive TitledItem, BatteryStatus and
        // LockScreenCloseEvent posts; the close handler undoes it.
        registerEventBus();

        findViewById(R.id.lock_more).setOnClickListener(new PagerShowClickListener(this));
        findViewById(R.id.pager_root).setOnClickListener(new PagerHideClickListener(this));
        findViewById(R.id.lock_close).setOnClickListener(new LockMenuClickListener(this));
        findViewById(R.id.layout_lock_flashlight).setOnClickListener(new CameraPermissionClickListener(this));
        findViewById(R.id.layout_lock_camera).setOnClickListener(new CameraButtonListener(this));
    }

    /**
     * Runs on an EventBus background thread, so the visibility change is posted to the view's UI
     * queue; any title other than this class's name hides the permission banner.
     */
    public void onEventAsync(TitledItem item) {
        if (!StringUtils.equals(item.title, LockScreenActivity.class.getName())) {
            notifyPermissionLayout.post(new Runnable() {
                @Override
                public void run() {
                    notifyPermissionLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    public void onEventMainThread(BatteryStatus status) {
        charging = status.charging;
    }

    @Override
    public void pageOnResume() {
        super.pageOnResume();
        // First run immediately, then every 1000 ms; each resume schedules it, and
        // LockScreenCloseEvent removes it.
        TaskExecutor.scheduleTaskAtFixedRateIgnoringTaskRunningTime(0L, 1000L, refreshTask);
        showAdIfDue();
    }

    /**
     * With the default of now, a missing install time gives a difference near 0, so ads wait for
     * the delay unless debug is on. The outer else also catches an adRequested flag that is
     * already true; that case only shows the tooltip.
     */
    private void showAdIfDue() {
        /* 获取安装已经有很长时间，可以正常展示广告了，只有FB用户才展示 */
        int delayHours = RemoteConfig.getServerConfig("smlck_dly_h", 5).intValue();
        long firstInstallTime = PrefsStore.getLong("first_install_time", System.currentTimeMillis());
        long now = System.currentTimeMillis();
        long diff = Math.abs(now - firstInstallTime);
        /* 展示 tooltip 的标记 */
        boolean showTooltip = false;
        // The long factors avoid int overflow: 5 hours is 18,000,000 ms. The flag is used up only
        // after the first three checks pass, and is released again if no ad is loaded.
        if ((diff > delayHours * 60L * 60L * 1000L || DebugConfig.debug)
                        && PrefsStore.isFacebookReceiver()
                        && !RemoteConfig.getServerConfig("reloxdlsr", false).booleanValue()
                        && adRequested.compareAndSet(false, true)) {
            // Minimum gap between ads in minutes; the default 15 means 15 × 60,000 = 900,000 ms
            // since lastAdShownTime.
            int timeDelay = RemoteConfig.getServerConfig("aflockminsfsw", 15).intValue();
            if ((System.currentTimeMillis() - this.lastAdShownTime) >= timeDelay * 60L * 1000L /* 时间判断 */
                            && SystemUtil.isNetworkConnected(this.context)
                            && DeviceUtil.isScreenOn()
                            && RemoteConfig.getServerConfig("scr_ad_sts", true).booleanValue()) {
                /* 不要求充电的情况 */
                if (!RemoteConfig.getServerConfig("charg_ad_sts", true).booleanValue()) {
                    loadAds();
                } else {
                    /* 在充电时候 */
                    if (BatteryMonitor.getInstance(this.context).isCharging()) {
                        loadAds();
                    } else {
                        // Clearing the flag lets the next resume try again; the tooltip is shown
                        // instead of an ad.
                        adRequested.set(false);
                        showTooltip = true;
                    }
                }
            } else {
                adRequested.set(false);
                showTooltip = true;
            }

        } else {
            showTooltip = true;
        }

        // The tooltip plays only with the screen on, and animation errors are printed and
        // swallowed so the resume path continues.
        if (showTooltip && SystemUtil.isScreenOn()) {
            try {
                playSlideTooltip();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the network list in priority order and hands it to AdBlock, whose callbacks go to
     * LockAdListener; the list is set before startLoading. Admob and Facebook entries depend on
     * remote switches, and the other three are always appended.
     */
    private void loadAds() {
        AdBlock adBlock = new AdBlock(getView(), new LockAdListener(this));
        ArrayList<AdRequest2> requestList = new ArrayList<>();
        if (RemoteConfig.getAdmobEnabled("SMTLCK", true)) {
            requestList.add(new AdRequest2("admob", "SMTLCK", "ca-app-pub-0000000000000000/0000000000"));
        }
        if (RemoteConfig.getFacebookEnabled("SMTLCK", true)) {
            requestList.add(new AdRequest2("facebook", "SMTLCK", "YOUR_FACEBOOK_PLACEMENT_ID"));
        }

        // always try mobvista after fb
        requestList.add(new AdRequest2("mobivista", "SMTLCK", "YOUR_MOBVISTA_UNIT_ID"));
        requestList.add(new AdRequest2("inmobi", "SMTLCK", Long.valueOf(1557507670625L)));
        requestList.add(new AdRequest2("dap", "SMTLCK", Integer.valueOf(165582)));

        adBlock.setReadyRequestList(requestList);
        adBlock.startLoading();

    }
    /**
     * 提示标签上滑的渐隐工作
     */
    final void fadeTooltip() {
        // Called by TooltipSlideListener when the slide ends. Four keyframes over 2000 ms give
        // three segments of about 667 ms each: alpha rises from 0 to 1, holds, then falls to 0.
        slideAnimator = com.nineoldandroids.animation.ValueAnimator.ofFloat(0, 1, 1, 0);
        slideAnimator.setDuration(2000);
        slideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        slideAnimator.addUpdateListener(new TooltipAlphaListener(this));
        slideAnimator.addListener(new TooltipFadeListener(this));
        slideAnimator.start();
    }

    /**
     * 展示 tooltip 动画
     */
    private void playSlideTooltip() {
        // The layout is made visible even when an animation is already running, so a repeat call
        // returns early only after this.
        slideTooltipLayout.setVisibility(View.VISIBLE);
        if (slideAnimator != null && slideAnimator.isRunning()) {
            return;
        }
        // Repeat count 1 plays the slide twice, 2 × 1300 = 2600 ms from −100 dp to 100 dp, before
        // the fade starts.
        slideAnimator = com.nineoldandroids.animation.ValueAnimator.ofFloat(SystemUtil.dp2Px(-100), SystemUtil.dp2Px(100));
        slideAnimator.setDuration(1300);
        slideAnimator.setRepeatCount(1);
        slideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        slideAnimator.addUpdateListener(new SlideTranslationListener(this));
        slideAnimator.addListener(new TooltipSlideListener(this));
        slideAnimator.start();
    }

    /**
     * 设置时间和日期
     */
    final void updateTimeDate() {
        long now = System.currentTimeMillis();
        String time = DateFormats.formatTimeWithStyle(now, "HH:mm");
        timeView.setText(time);
        String month = DateFormats.getMonthString();
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1; the date is not zero-padded, so a
        // single-digit month shows as one digit.
        int monthday = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int year = cal.get(Calendar.YEAR);

        String date = year + "/" + monthday + "/" + day;
        dateView.setText(date + "  " + month.toUpperCase());
    }

    public void onEventAsync(LockScreenCloseEvent event) {
        // Runs on an EventBus background thread; it stops the one-second refresh and detaches from
        // the bus.
        TaskExecutor.removeScheduledTask(this.refreshTask);
        unregisterEventBus();
    }
}
