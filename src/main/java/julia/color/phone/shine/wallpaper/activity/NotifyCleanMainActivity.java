package julia.color.phone.shine.wallpaper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brivanor.system.wallpaper.ui.AbstractActivity;
import julia.color.phone.shine.wallpaper.R;

/**
 * The notification cleaner: the cleaned notifications and the apps it cleans, on two tabs.
 * Without notification access it sends the user to grant it first.
 */
public class NotifyCleanMainActivity extends AbstractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!NotificationManagerCompat.getEnabledListenerPackages(this).contains(getPackageName())) {
            startActivity(new Intent(this, NotifyCleanIntroActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_notify_clean_main);
        findViewById(R.id.nclean_back).setOnClickListener(new BackClickListener(this));
        List<Fragment> pages = new ArrayList<>();
        pages.add(new NCleanFragment().bind(this));
        pages.add(new NCleanSettingFragment().bind(this));
        ViewPager pager = findViewById(R.id.nclean_pager);
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), pages,
                Arrays.asList(getString(R.string.nclean_tab_notifications), getString(R.string.nclean_tab_apps))));
        ((TabLayout) findViewById(R.id.nclean_tabs)).setupWithViewPager(pager);
    }
}
