/*
 * Shows a non-cancelable star-rating dialog and handles its buttons. show() builds the dialog from
 * R.layout.score_dialog, keeps its views in static fields and attaches one listener class per star
 * plus the OK and cancel buttons. Those listeners call back into showScore and submitRating, which
 * use the same static fields, so show must run before either of them. Only a five-star tap sets
 * rated, which makes OK open the app's store page; any other rating shows a toast instead. Both
 * closing paths dismiss the shared dialog and post a RateDialogClosedEvent on the default
 * EventBus.
 */
package brivanor.system.wallpaper.view;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import brivanor.system.wallpaper.R;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.event.RateDialogClosedEvent;
import brivanor.system.wallpaper.helper.SystemUtil;
import de.greenrobot.event.EventBus;

public class MenuPopup {

    /**
     * The single dialog shared with the cancel listener; each show() call replaces it, so only the
     * most recent dialog can be dismissed through this field.
     */
    static AlertDialog dialog;


    private static Button okButton;
    private static Button cancelButton;
    private static TextView titleText;
    private static ImageView star1;
    private static ImageView star2;
    private static ImageView star3;
    private static ImageView star4;
    private static ImageView star5;
    private static LinearLayout scoreLayout;
    /**
     * True only when the last star tapped was the fifth; submitRating reads it to choose between
     * the store page and the toast. show() does not reset it, but OK stays disabled until a star
     * tap sets it again.
     */
    private static boolean rated;

    /**
     * Redraws the stars for a tap and enables OK with the green background. A rating of 1 to 4
     * gives the first rating stars score_unchecked0 and the rest score_unchecked; for example, 3
     * sets stars 1 to 3 to unchecked0 and stars 4 and 5 to unchecked. A rating of 5 sets all five
     * to score_checked0. A value outside 1 to 5 matches no case and changes nothing.
     */
    static void showScore(int rating, Context context) {
        switch (rating) {
            case 5:
                star1.setBackgroundResource(R.drawable.score_checked0);
                star2.setBackgroundResource(R.drawable.score_checked0);
                star3.setBackgroundResource(R.drawable.score_checked0);
                star4.setBackgroundResource(R.drawable.score_checked0);
                star5.setBackgroundResource(R.drawable.score_checked0);
                okButton.setEnabled(true);
                rated = true;
                okButton.setBackground(context.getResources().getDrawable(R.drawable.score_background_green));

                break;
            case 4:
                okButton.setBackground(context.getResources().getDrawable(R.drawable.score_background_green));

                star1.setBackgroundResource(R.drawable.score_unchecked0);
                star2.setBackgroundResource(R.drawable.score_unchecked0);
                star3.setBackgroundResource(R.drawable.score_unchecked0);
                star4.setBackgroundResource(R.drawable.score_unchecked0);
                star5.setBackgroundResource(R.drawable.score_unchecked);
                okButton.setEnabled(true);
                rated = false;
                break;
            case 3:
                okButton.setEnabled(true);
                okButton.setBackground(context.getResources().getDrawable(R.drawable.score_background_green));
                rated = false;
                star1.setBackgroundResource(R.drawable.score_unchecked0);
                star2.setBackgroundResource(R.drawable.score_unchecked0);
                star3.setBackgroundResource(R.drawable.score_unchecked0);
                star4.setBackgroundResource(R.drawable.score_unchecked);
                star5.setBackgroundResource(R.drawable.score_unchecked);
                okButton.setEnabled(true);
                rated = false;
                break;
            case 2:
                okButton.setEnabled(true);
                okButton.setBackground(context.getResources().getDrawable(R.drawable.score_background_green));
                rated = false;
                star1.setBackgroundResource(R.drawable.score_unchecked0);
                star2.setBackgroundResource(R.drawable.score_unchecked0);
                star3.setBackgroundResource(R.drawable.score_unchecked);
                star4.setBackgroundResource(R.drawable.score_unchecked);
                star5.setBackgroundResource(R.drawable.score_unchecked);
                break;
            case 1:
                okButton.setEnabled(true);
                rated = false;
                star1.setBackgroundResource(R.drawable.score_unchecked0);
                star2.setBackgroundResource(R.drawable.score_unchecked);
                star3.setBackgroundResource(R.drawable.score_unchecked);
                star4.setBackgroundResource(R.drawable.score_unchecked);
                star5.setBackgroundResource(R.drawable.score_unchecked);
                okButton.setBackground(context.getResources().getDrawable(R.drawable.score_background_green));
                break;
        }

    }

    /**
     * Builds and displays the dialog, unless SystemUtil reports the screen as locked, in which
     * case nothing happens. rate_us_done is stored before the dialog appears, so it is set even if
     * the user never taps a button.
     */
    public static void show(Context context) {
        if (SystemUtil.isScreenLocked()) {
            return;
        }
        PrefsStore.setBoolean("rate_us_done", true);
        dialog = new AlertDialog.Builder(context).create();
        // A dialog from an Application context has no activity window to attach to, so its window
        // type is set explicitly here; for an activity context the default type is kept.
        if (Application.class.isAssignableFrom(context.getClass())) {
            Window window = dialog.getWindow();
            int type;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                type = WindowManager.LayoutParams.TYPE_TOAST;
            } else {
                type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            // window type values are set as the window type
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
                window.setType(type);
            } else {
                window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
            }
        }
        // The layout is set on the window after show(), and every view lookup follows it, because
        // the ids belong to R.layout.score_dialog.
        dialog.show();
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(R.layout.score_dialog);
        titleText = dialog.findViewById(R.id.score1_love_tv);
        titleText.setText(context.getResources().getString(R.string.rate_title2) + " " + context.getResources().getString(R.string.app_name_text) + "?");
        cancelButton = dialog.findViewById(R.id.score1_cancle);
        okButton = dialog.findViewById(R.id.score1_ok);
        star1 = dialog.findViewById(R.id.score1_score_1);
        star2 = dialog.findViewById(R.id.score1_score_2);
        star3 = dialog.findViewById(R.id.score1_score_3);
        star4 = dialog.findViewById(R.id.score1_score_4);
        star5 = dialog.findViewById(R.id.score1_score_5);
        // OK starts disabled with the plain background; showScore enables it once any star from 1
        // to 5 is tapped.
        okButton.setEnabled(false);
        okButton.setBackground(context.getResources().getDrawable(R.drawable.score_background));
        scoreLayout = dialog.findViewById(R.id.score1_score);

        okButton.setOnClickListener(new RateOkClickListener(context));
        cancelButton.setOnClickListener(new RateCancelClickListener());
        star1.setOnClickListener(new RateStarOneListener(context));
        star2.setOnClickListener(new RateStarTwoListener(context));
        star3.setOnClickListener(new RateStarThreeListener(context));
        star4.setOnClickListener(new RateStarFourListener(context));
        star5.setOnClickListener(new RateStarFiveListener(context));
    }


    /**
     * Opens the store details page for packageName, first by naming the store app's browser
     * activity explicitly. If that start throws, for example because the app is absent, it retries
     * the same URI with no class, so any handler can take it. A second failure is caught and
     * ignored, so the caller gets no signal.
     */
    private static void openStore(Context context, String packageName) {
        try {
            Intent rateIntent = new Intent("android.intent.action.VIEW", buildStoreUri(packageName));
            rateIntent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
            rateIntent.setFlags(268435456);
            context.startActivity(rateIntent);
        } catch (Exception e) {
            try {
                Intent rateIntent = new Intent("android.intent.action.VIEW", buildStoreUri(packageName));
                rateIntent.setFlags(268435456);
                context.startActivity(rateIntent);
            } catch (Exception localException) {

            }
        }
    }


    /**
     * Appends link without escaping to the fixed details prefix, so package a.b yields the prefix
     * followed by a.b; a null link returns null.
     */
    private static Uri buildStoreUri(String link) {
        if (link == null) {
            return null;
        }

        StringBuilder linkBuilder = new StringBuilder();
        linkBuilder.append("https://play.google.com/store/apps/details?id=").append(link);

        return Uri.parse(linkBuilder.toString());
    }

    /**
     * Handles OK: stores rate_us_done again, then either opens this app's own store page when
     * rated or shows the rate_tooltip toast. In both cases the dialog is dismissed, and the
     * RateDialogClosedEvent is posted last.
     */
    static void submitRating(Context context) {
        PrefsStore.setBoolean("rate_us_done", true);
        if (rated) {
            openStore(context, context.getPackageName());
            dialog.dismiss();
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.rate_tooltip), Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
        EventBus.getDefault().post(new RateDialogClosedEvent());
    }
}
