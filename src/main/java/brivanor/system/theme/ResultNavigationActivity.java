/*
 * Result screen that fills topic cards with randomly chosen distinct topics, loads an ad block
 * from a list of networks and starts rotating animations. ResultAnimationRunnable is scheduled on
 * the UI thread after a 2000L delay, with the screen height. The theme_id extra is stored in
 * mThemeId. A draw-over card is shown while the overlay permission is missing and is hidden in
 * onActivityResult once it is granted. nativeProxy is taken from AdProxyFactory only after views,
 * ads and animations are set up.
 */
package brivanor.system.theme;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import brivanor.system.wallpaper.ad.AdBlock;
import brivanor.system.wallpaper.ad.AdRequest2;
import brivanor.system.wallpaper.thread.TaskExecutor;
import brivanor.system.wallpaper.commercial.AbstractAd;
import brivanor.system.wallpaper.commercial.AdProxyFactory;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.ui.AbstractActivity;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.helper.ResourceUtil;
import brivanor.system.wallpaper.helper.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class ResultNavigationActivity extends AbstractActivity {


    private String mThemeId;
    View animateLayout;
    boolean adLoaded;

    boolean hasStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_navigation);
        if (getIntent().hasExtra("theme_id")) {
            mThemeId = getIntent().getStringExtra("theme_id");
        }
        initView();
        loadAds();
        startAnimations();
        nativeProxy = AdProxyFactory.getNativeChaPinProxy();
    }

    private void loadAds() {
        // Requests are listed in this order: Facebook and AdMob only when remote config enables
        // them for WALRST, then Mobvista, InMobi and dap always; the list is handed to AdBlock
        // before loading starts.
        AdBlock adBlock = new AdBlock(getWindow().getDecorView(), new ResultAdListener2(this));
        ArrayList<AdRequest2> list = new ArrayList<>();
        String pos = "WALRST";
        if (RemoteConfig.getFacebookEnabled(pos, true)) {
            AdRequest2 fb = new AdRequest2("facebook", pos, "FACEBOOK_PLACEMENT_ID_WALRST");
            list.add(fb);
        }
        if (RemoteConfig.getAdmobEnabled(pos, true)) {
            AdRequest2 ad = new AdRequest2("admob",
                    pos,
                    "ADMOB_AD_UNIT_ID");
            list.add(ad);
        }
        AdRequest2 moVista = new AdRequest2("mobivista", pos, "MOBVISTA_UNIT_ID");
        list.add(moVista);
        AdRequest2 inMobi = new AdRequest2("inmobi", pos, 0L);
        list.add(inMobi);
        AdRequest2 dap = new AdRequest2("dap", pos,0);
        list.add(dap);

        adBlock.setReadyRequestList(list);
        adBlock.startLoading();
    }

    /**
     * Assigned at the end of onCreate, so it is still null while initView, loadAds and
     * startAnimations run.
     */
    AbstractAd nativeProxy;

    private void initView() {
        DeviceUtil.setStatusBar(getWindow(),findViewById(R.id.status_bar));
        // With the current 24 tags, random indexes fall in 0 to 23, because Math.random() is
        // always below 1.
        int size = TopicTags.tags.size();
        List<String> chosen = new ArrayList<>();

        // Five passes pick five different topics; passes 1 to 3 bind the numbered cards, and any
        // other pass binds the fourth card's views.
        for (int i = 1; i < 6; i++) {
            String topic;
            // Redraws until the topic is unseen, so this loop ends only while TopicTags holds more
            // distinct tags than have already been chosen.
            do {
                topic = TopicTags.tags.get((int) (Math.random() * size));
            } while (chosen.contains(topic));
            chosen.add(topic);
            CardView cardView;
            ImageView imageView;
            TextView topicName;
            TextView topicSize;
            TextView downloadCount;
            switch (i) {
                case 1:
                    cardView = findViewById(R.id.cardview_1);
                    imageView = findViewById(R.id.navi_image_1);
                    topicName = findViewById(R.id.topic_name_1);
                    topicSize = findViewById(R.id.text_wallpaper_count_1);
                    downloadCount = findViewById(R.id.text_download_count_1);
                    break;
                case 2:
                    cardView = findViewById(R.id.cardview_2);
                    imageView = findViewById(R.id.navi_image_2);
                    topicName = findViewById(R.id.topic_name_2);
                    topicSize = findViewById(R.id.text_wallpaper_count_2);
                    downloadCount = findViewById(R.id.text_download_count_2);
                    break;
                case 3:
                    cardView = findViewById(R.id.cardview_3);
                    imageView = findViewById(R.id.navi_image_3);
                    topicName = findViewById(R.id.topic_name_3);
                    topicSize = findViewById(R.id.text_wallpaper_count_3);
                    downloadCount = findViewById(R.id.text_download_count_3);
                    break;
                default:
                    cardView = findViewById(R.id.cardview_4);
                    imageView = findViewById(R.id.navi_image_4);
                    topicName = findViewById(R.id.topic_name_4);
                    topicSize = findViewById(R.id.text_wallpaper_count_4);
                    downloadCount = findViewById(R.id.text_download_count_4);
                    break;
            }
            cardView.setOnClickListener(new TopicClickListener2(this, topic));

            ThemeManager.setTopicBackground(imageView, topic);
            topicSize.setText(ThemeManager.getTopicCount(topic) + "");
            // Shows a random number from 167318 to 267317: Math.random() * 100000 truncates to
            // 0..99999 before the offset is added.
            downloadCount.setText(((int) (Math.random() * 100000) + 167318) + "");
            // video and 3d take their names from category_ resources, and other topics from topic_
            // resources, e.g. topic_car.
            if ("video".equals(topic) || "3d".equals(topic)) {
                topicName.setText(ResourceUtil.getString("category_" + topic));
            } else {
                topicName.setText(ResourceUtil.getString("topic_" + topic));
            }
            // Checked on each pass; while the overlay permission is missing, the draw-over card is
            // made visible and given a HostActivity click listener.
            if (!DeviceUtil.isFloatViewGranted()) {
                View drawOverView = findViewById(R.id.cardview_draw_over);
                drawOverView.setVisibility(View.VISIBLE);
                drawOverView.setOnClickListener(new HostActivity(this));
            }
        }

        findViewById(R.id.layout_return).setOnClickListener(new BackPressClickListener(this));
        findViewById(R.id.layout_home).setOnClickListener(new OpenMainClickListener(this));
    }

    private void startAnimations() {
        animateLayout = findViewById(R.id.layout_animate);
        findViewById(R.id.r0).setAnimation(AnimationUtils.loadAnimation(this, R.anim.result_rotate2));
        findViewById(R.id.r1).setAnimation(AnimationUtils.loadAnimation(this, R.anim.result_rotate));
        findViewById(R.id.r2).setAnimation(AnimationUtils.loadAnimation(this, R.anim.result_rotate2));
        int h = SystemUtil.getScreenHeight();
        TaskExecutor.scheduleTaskOnUiThread(2000L, new ResultAnimationRunnable(this,h));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (DeviceUtil.isFloatViewGranted()) {
            findViewById(R.id.cardview_draw_over).setVisibility(View.GONE);
        }
    }
}
