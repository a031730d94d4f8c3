package brivanor.system.wallpaper.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.util.concurrent.atomic.AtomicBoolean;

import brivanor.system.wallpaper.R;
import brivanor.system.wallpaper.helper.FlurryLogger;

/**
 * Asks for the draw-over-other-apps permission; a tap beside the dialog shakes it.
 */
public class PermissionPromptActivity extends Activity {
    final AtomicBoolean shakeStarted = new AtomicBoolean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_prompt);
        FlurryLogger.sendParamEvent("NEW DRAW OVER>> ", "show");
        findViewById(R.id.btn_permission_ok).setOnClickListener(new OverlayPermissionClickListener(this));
        findViewById(R.id.btn_permission_cancel).setOnClickListener(new CancelClickListener(this));
        final View dialog = findViewById(R.id.layout_permission_dialog);
        findViewById(R.id.layout_prompt_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shakeStarted.compareAndSet(false, true)) {
                    Animation shake = new TranslateAnimation(-10, 10, 0, 0);
                    shake.setDuration(60);
                    shake.setRepeatCount(5);
                    shake.setRepeatMode(Animation.REVERSE);
                    shake.setAnimationListener(new ViewFadeOutListener(PermissionPromptActivity.this, dialog));
                    dialog.startAnimation(shake);
                }
            }
        });
    }
}
