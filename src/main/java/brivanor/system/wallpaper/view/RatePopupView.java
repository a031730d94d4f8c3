package brivanor.system.wallpaper.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import brivanor.system.wallpaper.ApplicationLike;
import brivanor.system.wallpaper.R;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.helper.SystemUtil;

/**
 * Rating prompt shown as an overlay window from the application context, not inside an activity.
 * isShowing is static, so it reflects the last popup of any instance.
 */
public class RatePopupView {
    Application app;
    private WindowManager windowManager;
    private View rootView;

    public static boolean isShowing = false;
    private TextView loveText;
    private Button cancelButton;
    private Button okButton;
    private ImageView starImage1;
    private ImageView starImage2;
    private ImageView starImage3;
    private ImageView starImage4;
    private ImageView starImage5;
    /**
     * Static and shared by all instances. Choosing five stars sets it; choosing one to four clears
     * it.
     */
    private static boolean fiveStarSelected = false;

    public void show() {
        // Nothing is shown while the screen is locked.
        boolean isScreenLocked = SystemUtil.isScreenLocked();
        if (isScreenLocked) return;
        app = ApplicationLike.getInstance();
        LayoutInflater inflater = (LayoutInflater) app.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.score_view, null);
        windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        try {
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            // Width is the screen width minus 96dp of margin. For example, if 96dp is 288px on a
            // 1080px-wide screen, the popup is 792px wide.
            WindowManager.LayoutParams wmp = new WindowManager.LayoutParams(
                    displayMetrics.widthPixels - SystemUtil.dp2Px(96),
                    WindowManager.LayoutParams.WRAP_CONTENT);
            wmp.format = PixelFormat.RGBA_8888;
            // Platform flags: not focusable, layout in screen, fullscreen, show when locked.
            // Because it is not focusable, key input stays with the window underneath while
            // touches still reach the buttons.
            wmp.flags = 8 | 256 | 1024 | 524288;
            DeviceUtil.resetViewType(wmp);

            wmp.gravity = Gravity.CENTER;
            windowManager.addView(rootView, wmp);
        } catch (Exception e) {
            return;
        }
        loveText = rootView.findViewById(R.id.score1_love_tv);
        cancelButton = rootView.findViewById(R.id.score1_cancle);
        okButton = rootView.findViewById(R.id.score1_ok);
        starImage1 = rootView.findViewById(R.id.score1_score_1);
        starImage2 = rootView.findViewById(R.id.score1_score_2);
        starImage3 = rootView.findViewById(R.id.score1_score_3);
        starImage4 = rootView.findViewById(R.id.score1_score_4);
        starImage5 = rootView.findViewById(R.id.score1_score_5);

        // OK stays disabled until a star is picked in updateStars.
        okButton.setEnabled(false);
        okButton.setBackground(app.getResources().getDrawable(R.drawable.score_background));
        okButton.setOnClickListener(new OkClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
        starImage1.setOnClickListener(new Star1ClickListener(this));
        starImage2.setOnClickListener(new Star2ClickListener(this));
        starImage3.setOnClickListener(new Star3ClickListener(this));
        starImage4.setOnClickListener(new Star4ClickListener(this));
        starImage5.setOnClickListener(new Star5ClickListener(this));
        // Set only after the window was added and every listener attached.
        RatePopupView.isShowing = true;
    }

    /**
     * Picking n stars enables OK and marks stars 1 to n. Five stars uses a different drawable set
     * and is the only score that sets fiveStarSelected. Scores outside 1 to 5 change nothing.
     */
    void updateStars(int score, Context context) {
        switch (score) {
            case 1:
                okButton.setEnabled(true);
                fiveStarSelected = false;
                starImage1.setBackgroundResource(R.drawable.score_unchecked0);
                starImage2.setBackgroundResource(R.drawable.score_unchecked);
                starImage3.setBackgroundResource(R.drawable.score_unchecked);
                starImage4.setBackgroundResource(R.drawable.score_unchecked);
                starImage5.setBackgroundResource(R.drawable.score_unchecked);
                okButton.setBackground(context.getResources().getDrawable(R.drawable.score_background_green));
                return;
            case 2:
                okButton.setEnabled(true);
                okButton.setBackground(context.getResources().getDrawable(R.drawable.score_background_green));
                fiveStarSelected = false;
                starImage1.setBackgroundResource(R.drawable.score_unchecked0);
                starImage2.setBackgroundResource(R.drawable.score_unchecked0);
                starImage3.setBackgroundResource(R.drawable.score_unchecked);
                starImage4.setBackgroundResource(R.drawable.score_unchecked);
                starImage5.setBackgroundResource(R.drawable.score_unchecked);
                return;
            case 3:
                okButton.setEnabled(true);
                okButton.setBackground(context.getResources().getDrawable(R.drawable.score_background_green));
                fiveStarSelected = false;
                starImage1.setBackgroundResource(R.drawable.score_unchecked0);
                starImage2.setBackgroundResource(R.drawable.score_unchecked0);
                starImage3.setBackgroundResource(R.drawable.score_unchecked0);
                starImage4.setBackgroundResource(R.drawable.score_unchecked);
                starImage5.setBackgroundResource(R.drawable.score_unchecked);
                okButton.setEnabled(true);
                fiveStarSelected = false;
                return;
            case 4:
                okButton.setBackground(context.getResources().getDrawable(R.drawable.score_background_green));
                starImage1.setBackgroundResource(R.drawable.score_unchecked0);
                starImage2.setBackgroundResource(R.drawable.score_unchecked0);
                starImage3.setBackgroundResource(R.drawable.score_unchecked0);
                starImage4.setBackgroundResource(R.drawable.score_unchecked0);
                starImage5.setBackgroundResource(R.drawable.score_unchecked);
                okButton.setEnabled(true);
                fiveStarSelected = false;
                return;
            case 5:
                starImage1.setBackgroundResource(R.drawable.score_checked0);
                starImage2.setBackgroundResource(R.drawable.score_checked0);
                starImage3.setBackgroundResource(R.drawable.score_checked0);
                starImage4.setBackgroundResource(R.drawable.score_checked0);
                starImage5.setBackgroundResource(R.drawable.score_checked0);
                okButton.setEnabled(true);
                fiveStarSelected = true;
                okButton.setBackground(context.getResources().getDrawable(R.drawable.score_background_green));
                return;
            default:
                return;
        }
    }

    /**
     * The done flag is stored before either branch runs, so the prompt counts as answered even if
     * the store page fails to open.
     */
    void rateUs(Context context) {
        PrefsStore.setBoolean("rate_us_done", true);
        if (fiveStarSelected) {
            String packageName = context.getPackageName();
            openStorePage(context, packageName);
            dismiss();
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.rate_tooltip), Toast.LENGTH_SHORT).show();
            dismiss();
        }
        // When called with an activity, that activity is also finished after the popup closes.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * isShowing is cleared only when the removal succeeds; a failed removal leaves it true.
     */
    final void dismiss() {
        try {
            windowManager.removeViewImmediate(rootView);
            RatePopupView.isShowing = false;
        } catch (Exception e) {
        }
    }

    /**
     * Tries the Play Store app's activity first. On any exception it falls back to a plain VIEW
     * intent that any handler of the https link can take. Errors from both attempts are ignored.
     */
    private static void openStorePage(Context activity, String packageName) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", buildStoreUri(packageName));
            intent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
            // FLAG_ACTIVITY_NEW_TASK, required when starting from a non-activity context such as
            // the application.
            intent.setFlags(268435456);
            activity.startActivity(intent);
        } catch (Exception ex) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", buildStoreUri(packageName));
                intent.setFlags(268435456);
                activity.startActivity(intent);
            } catch (Exception e2) {
            }
        }
    }

    /**
     * Returns null for a null package name.
     */
    private static Uri buildStoreUri(String packageName) {
        if (packageName != null) {
            return Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
        }
        return null;
    }
}
