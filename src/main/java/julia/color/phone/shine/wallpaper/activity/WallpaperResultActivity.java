/*
 * Result screen whose int extra RESULT_PARAM picks the layout variant, the banner requests and the
 * exit behaviour. onCreate runs initView, startEntryAnimations and loadAd in that order, because
 * initView sets allClear and the image fields that startRotateAnimation reads. The resumed flag is
 * true only from onPostResume until the next onPause, onDestroy, back press or home event. It
 * gates the exit report and interstitial display.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import brivanor.system.telephone.CallerScreenMainActivity;
import brivanor.system.telephone.FlashAnimationLayout;
import brivanor.system.wallpaper.ad.AdBlock;
import brivanor.system.wallpaper.broadcast.event.ContextMenuOptions;
import brivanor.system.wallpaper.commercial.AbstractAd;
import brivanor.system.wallpaper.commercial.InterstitialProxyFactory;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.helper.FlurryLogger;
import brivanor.system.wallpaper.helper.ResourceUtil;
import brivanor.system.wallpaper.helper.SystemUtil;
import brivanor.system.wallpaper.thread.TaskExecutor;
import brivanor.system.wallpaper.ui.AbstractActivity;
import brivanor.system.wallpaper.widget.Rotate3dAnimation;
import de.greenrobot.event.EventBus;
import julia.color.phone.shine.wallpaper.R;
import julia.color.phone.shine.wallpaper.util.AdRequestFactory;
import julia.color.phone.shine.wallpaper.util.NewUserExitReporter;

public class WallpaperResultActivity extends AbstractActivity {

  /**
   * Result type codes passed in RESULT_PARAM. initView also handles 101 and 102, which have no
   * named constant.
   */
  public static final int BOOST = 1;
  public static final int CLEAN = 2;
  public static final int COOLER = 3;
  public static final int CALL_FLASH = 4;
  public static final int DUPLICATE = 5;
  public static final int NCLEAN = 6;
  public static String RESULT_PARAM = "RESULT_PARAM";
  public static String NO_RUNNING_APP = "NO_RUNNING_APP";
  public static String NO_JUNK_FILES = "NO_JUNK_FILES";
  public static String TOTAL_SIZE_CLEANED = "TOTAL_SIZE_CLEANED";
  public static String TOTAL_PROCESS_KILLED = "TOTAL_PROCESS_KILLED";
  public static String NCLEAN_NUM = "NCLENA_NUM";
  public String TAG = "WallpaperResultActivity";
  /**
   * Chooses which image rotates: the top one when true, the bottom one otherwise.
   */
  private boolean allClear;
  private ImageView topImage;
  private ImageView bottomImage;
  private TextView titleView;
  boolean hasRated = false;
  boolean needsRating = false;
  boolean backEnabled;
  /**
   * True only from onPostResume until the next pause, destroy, back press or home event.
   */
  private boolean resumed;
  View iconContainer;

  boolean bannerShown;
  boolean adShown;
  int resultType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultType = getIntent().getIntExtra(RESULT_PARAM, BOOST);
        setContentView(R.layout.activity_wallpaper_result);

        initView();
        startEntryAnimations();
        loadAd();

        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

  @Override protected void onDestroy() {
    super.onDestroy();

      if(EventBus.getDefault().isRegistered(this)){
          EventBus.getDefault().unregister(this);
      }
    resumed = false;
  }

    /**
     * EventBus delivers onEventAsync methods on a background thread, which is why the rating
     * prompt is scheduled onto the UI thread. An exit is reported only if the screen was in the
     * foreground. Recent-apps events return early and leave the screen open.
     */
    public void onEventAsync(ContextMenuOptions event) {
    if (resumed) {
      NewUserExitReporter.reportNewUserExit("结果页");
    }
    resumed = false;
    if (event.recentApps) {
      return;
    }
    // For types 101 and 102, a rating prompt follows 3000 ms later unless rate_us_done is set.
    // When it is set, the method returns here and skips the log and finish.
    if (resultType == 102 || resultType == 101) {
      if (PrefsStore.getBoolean("rate_us_done", false)) {
        return;
      }
      TaskExecutor.scheduleTaskOnUiThread(3000L, new RateUsPromptRunnable(this));
    }
    if (resultType == 101) {
      FlurryLogger.sendParamEvent("RES WAL - >>>", "homepress");
    } else if (resultType == 102) {
      FlurryLogger.sendParamEvent("RES FLASH - >>>", "homepress");
    }
    finish();
  }

  /**
   * Ignored while backEnabled is false. Otherwise it runs the default back action, tries an
   * interstitial if none was shown, unsubscribes from EventBus and then navigates by result type.
   */
  @Override public void onBackPressed() {
    if (!backEnabled) {
      return;
    }
    resumed = false;
    super.onBackPressed();
    if (!adShown) showInterstitialAd(false);
      unregisterEventBus();
      if(resultType == 101){
          FlurryLogger.sendParamEvent("RES WAL - >>>","backpress");
          DeviceUtil.backToMainAtivity(this);
      }
      else if(resultType == 102){
          FlurryLogger.sendParamEvent("RES FLASH - >>>","backpress");
          try{
              // With the FROM extra, 0 opens CallerScreenMainActivity and any other value returns
              // to the main activity. Without the extra, neither happens. Errors are only printed,
              // and finish still runs.
              if(getIntent().hasExtra("FROM")){
                  if(getIntent().getIntExtra("FROM",0) == 0){
                      startActivity(new Intent(this,CallerScreenMainActivity.class));
                  }
                  else{
                      DeviceUtil.backToMainAtivity(this);
                  }
              }
          }catch (Throwable tx){
              tx.printStackTrace();
          }
          finish();
      }

  }

  @Override protected void onPause() {
    super.onPause();
    resumed = false;
  }

  @Override protected void onPostResume() {
    super.onPostResume();
    resumed = true;
  }

  private void initView() {
    boolean noRunning = getIntent().getBooleanExtra(NO_RUNNING_APP, false);
    boolean noJunk = getIntent().getBooleanExtra(NO_JUNK_FILES, false);
    // For example, a BOOST result with NO_RUNNING_APP true rotates the top image. Types 101 and
    // 102 force allClear to true below.
    allClear = noRunning || noJunk;
    topImage = findViewById(R.id.junk_img_t);
    bottomImage = findViewById(R.id.junk_img_b);
    titleView = findViewById(R.id.text_result_title);
    switch(resultType){
        case NCLEAN:
            ((TextView)findViewById(R.id.stat_label)).setText(getString(R.string.result_label));
            ((TextView)findViewById(R.id.stat_value)).setText(""+getIntent().getIntExtra(NCLEAN_NUM,0));
            ((TextView)findViewById(R.id.stat_unit)).setText(getString(R.string.item_text));
            topImage.setImageResource(R.drawable.ic_junk2);
            bottomImage.setImageResource(R.drawable.ic_junk2);
            break;
        // Both 101 and 102 swap the boost button for the clean button, hide both images and use
        // the same title. Only 101 also writes disable_lock as false.
        case 101:
            allClear = true;
            findViewById(R.id.boost_button).setVisibility(View.GONE);
            findViewById(R.id.clean_button).setVisibility(View.VISIBLE);
            titleView.setText(ResourceUtil.getString(R.string.set_wal_rslt));
            topImage.setVisibility(View.GONE);
            bottomImage.setVisibility(View.GONE);
            PrefsStore.setBoolean("disable_lock",false);
            break;
        case 102:
            allClear = true;
            findViewById(R.id.boost_button).setVisibility(View.GONE);
            findViewById(R.id.clean_button).setVisibility(View.VISIBLE);
            titleView.setText(ResourceUtil.getString(R.string.set_wal_rslt));
            topImage.setVisibility(View.GONE);
            bottomImage.setVisibility(View.GONE);
            break;
    }

    findViewById(R.id.rate_button).setOnClickListener(new RateUsClickListener(this));

    findViewById(R.id.control_back).setOnClickListener(new ResultBackClickListener(this));

    if (!PrefsStore.getBoolean("rate_us_done", false) && !DeviceUtil.isDisabled()) {
      needsRating = true;
    }

  }

  private void startEntryAnimations() {
    iconContainer = findViewById(R.id.holder);
    findViewById(R.id.port_top).setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_slide_down));
    findViewById(R.id.port_bottom).setAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_slide_up));
    findViewById(R.id.center_line).setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_slide_down));

    // The screen height goes to ResultAnimationTask, which runs 2000 ms after the entry slides
    // start.
    int decorHeight = SystemUtil.getScreenHeight();
    TaskExecutor.scheduleTaskOnUiThread(2000L, new ResultAnimationTask(this, decorHeight));
    showInterstitialAd(true);
  }

  final void startRotateAnimation() {
    // The pivot is the middle of a 70 dp square: if dp2Px(70) returns 210, both centres are 105.
    final float centerY = SystemUtil.dp2Px(70) / 2.0f;
    final float centerX = SystemUtil.dp2Px(70) / 2.0f;

    Rotate3dAnimation rotateAnimation = new Rotate3dAnimation(0.0f, 360.0f, centerX, centerY, 0, true);
    rotateAnimation.setDuration(500);
    // One repeat plays the 500 ms turn twice, about 1000 ms in all, and fillAfter keeps the final
    // frame.
    rotateAnimation.setRepeatCount(1);
    rotateAnimation.setFillAfter(true);
    rotateAnimation.setInterpolator(new LinearInterpolator());
    rotateAnimation.setAnimationListener(new ResultAnimationListener(this));
    if (allClear) {
      topImage.startAnimation(rotateAnimation);
    } else {
      bottomImage.startAnimation(rotateAnimation);
    }
  }

  final void startFlashAnimation() {
    FlashAnimationLayout fll = findViewById(R.id.icon_flash);
    fll.setFlowerFlash(true);
    fll.startAnimation();
  }

  private void loadAd() {
    // The banner attaches through the window's decor view. AdRequestFactory picks its requests by
    // result type, and they are set before startLoading.
    AdBlock adBlock = new AdBlock(getWindow().getDecorView(), new WallpaperResultBannerListener(this));
    adBlock.setReadyRequestList(AdRequestFactory.getAdRequests(resultType));
    adBlock.startLoading();
  }

    /**
     * With delay true, it only starts loading an interstitial that is not ready, and returns true.
     * With delay false, it shows the ad only when it is ready and the activity is resumed,
     * returning false then and true when nothing was shown.
     */
    final boolean showInterstitialAd(boolean delay) {
        boolean chanceGone = true;
        AbstractAd adProxy = InterstitialProxyFactory.getInterstitialInAppAdProxy();
        if (delay) {
            if (!adProxy.isReady()) {
                adProxy.loadAd();
            }
        } else {
            if (adProxy.isReady() && resumed) {
                adProxy.showAd(new WallpaperResultAdListener(this));
                chanceGone = false;
            }
        }
        return chanceGone;
    }
}
