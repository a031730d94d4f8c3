package brivanor.system.wallpaper.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import brivanor.system.wallpaper.R;
import brivanor.system.wallpaper.helper.SystemUtil;

/**
 * Shows over the system settings page how to grant the permission: a hand taps the switch,
 * again and again, until the user leaves or six rounds have run.
 */
public class PermissionIntroActivity extends Activity {
    boolean paused;
    int animationCount;
    View handImage;
    View switchButton;
    View switchButtonBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_intro);
        handImage = findViewById(R.id.iv_hand);
        switchButton = findViewById(R.id.iv_switch);
        switchButtonBg = findViewById(R.id.layout_switch_bg);
        String title = getIntent().getStringExtra("extra_title");
        if (title != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(title);
        }
        findViewById(R.id.layout_intro_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        int distance = SystemUtil.dp2Px(20);
        TranslateAnimation handMove = new TranslateAnimation(0, -distance, 0, 0);
        handMove.setDuration(600);
        TranslateAnimation switchMove = new TranslateAnimation(0, distance, 0, 0);
        switchMove.setDuration(600);
        switchMove.setFillAfter(true);
        handMove.setAnimationListener(new SwitchAnimationListener(this, handMove, switchMove));
        handImage.startAnimation(handMove);
        switchButton.startAnimation(switchMove);
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }
}
