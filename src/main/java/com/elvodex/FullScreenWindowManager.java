/*
 * Shows a full-screen swipe menu as an overlay window and manages the edge trigger strips that
 * stay on screen while the menu is hidden. showView removes any swipe overlay, starts
 * EmptyActivity, rebuilds the menu layout on first use or after a locale change, reloads the ad
 * column and the menu, takes the triggers down and adds the menu window. removeView clears
 * isShowing at once and starts the exit animation, and HideAnimationListener later removes the
 * window, closes EmptyActivity and may call showTriggerView2 to put the triggers back. The
 * isShowing and triggerAdded flags stop repeated show or remove calls from acting twice. A 1px
 * touch view added with the triggers lets FullScreenLayoutListener keep isFullScreen up to date.
 */
package com.elvodex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.elvodex.util.AdConfig;
import com.elvodex.util.AdSettings2;
import com.elvodex.util.AppLog;
import com.elvodex.util.FavoriteStore;
import com.elvodex.util.StatsReporter;
import com.elvodex.ad.NativeAdLoader;
import com.elvodex.ui.SlideBaseLayout;
import com.elvodex.ui.SlideMenuView;
import com.elvodex.ui.SwipeMainLayout;
import com.elvodex.ui.SwipeSide;
import com.elvodex.ui.SwipeTriggerView;
import com.elvodex.ui.TriggerSide;

import java.util.Locale;

@SuppressLint("NewApi")
public class FullScreenWindowManager {
    /**
     * Shared with FullScreenLayoutListener so both classes log under the same tag.
     */
    final static String TAG = "m";
    /**
     * context, mainLayout and windowManager are package-private so HideAnimationListener can
     * remove the menu window and close EmptyActivity.
     */
    Context context;
    SwipeMainLayout mainLayout;
    WindowManager windowManager;
    /**
     * Window parameters for the menu, built once in the constructor and reused by every showView.
     */
    private WindowManager.LayoutParams layoutParams;
    private FavoriteStore config;
    private SwipeSide showListener;
    /**
     * True from an accepted showView until the next removeView; each of those two methods returns
     * false when the flag already has the value it would set.
     */
    private boolean isShowing;
    private SlideMenuView slideMenuView;
    private FrameLayout adColumnView;
    private NativeAdLoader nativeAdLoader;
    private Locale locale;
    /**
     * The "language-COUNTRY" tag, for example "en-US", that mainLayout was last inflated for;
     * showView compares it with the current locale.
     */
    private String language;
    private SlideBaseLayout swipeOverlay;
    /**
     * Tells whether swipeOverlay is in the window; hideTriggerView checks it before removing the
     * overlay.
     */
    private boolean triggerShown;
    /**
     * Each side has three strips, and they are created only while that side is enabled; a disabled
     * side's fields stay null.
     */
    private SwipeTriggerView leftTrigger;
    private SwipeTriggerView leftBottomTrigger;
    private SwipeTriggerView leftAddTrigger;
    private SwipeTriggerView rightTrigger;
    private SwipeTriggerView rightBottomTrigger;
    private SwipeTriggerView rightAddTrigger;
    /**
     * A reusable buffer where showView builds the current locale tag to compare with language.
     */
    private StringBuffer languageBuffer;

    private WindowManager.LayoutParams touchLayoutParams;
    /**
     * Package-private so FullScreenLayoutListener can read its height and its visible display
     * frame.
     */
    View touchView;

    /**
     * A single instance is kept so removeTriggerView2 can unregister the same object that
     * showTriggerView2 registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new FullScreenLayoutListener(this);
    /**
     * Filled in by FullScreenLayoutListener, which keeps fetching it while its top is zero or
     * less.
     */
    Rect visibleFrame;
    /**
     * Screen size is read once in the constructor and is not refreshed later, for example after a
     * rotation.
     */
    int screenHeight = 0;
    int screenWidth = 0;
    /**
     * Rewritten by FullScreenLayoutListener on each layout pass of the touch view.
     */
    boolean isFullScreen = false;

    /**
     * Builds the menu window parameters and captures the screen size; no view is created or added
     * here.
     */
    public FullScreenWindowManager(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        config = FavoriteStore.getInstance();
        layoutParams = new WindowManager.LayoutParams();
        int sdk = Build.VERSION.SDK_INT;
        // API levels 23 and 24 get TYPE_TOAST and every other level gets TYPE_SYSTEM_ALERT;
        // createTouchView applies the same rule.
        layoutParams.type = (sdk >= 23 && sdk < 25) ? WindowManager.LayoutParams.TYPE_TOAST : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        // The menu window is laid out across the whole screen, status bar area included, with a
        // translucent status bar, and it is locked to portrait.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        layoutParams.format = PixelFormat.TRANSPARENT;
        layoutParams.gravity = Gravity.CENTER;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        languageBuffer = new StringBuffer();
        visibleFrame = new Rect();
    }

    /**
     * Rebuilds every trigger strip and the touch view when forced or when strips are missing;
     * otherwise it does nothing but log.
     */
    private void initTriggerViews(Context context, boolean forceInitiate) {
        AppLog.debug(TAG, "### initTriggerView");
        // Because && binds tighter than ||, a missing main or bottom strip on either side always
        // causes a rebuild, while a missing add strip causes one only when its side is enabled.
        if (forceInitiate || leftTrigger == null || leftBottomTrigger == null || leftAddTrigger == null && config.isLeftTriggerEnabled()
                || rightTrigger == null || rightBottomTrigger == null || rightAddTrigger == null && config.isRightTriggerEnabled()) {
            // Every field is cleared first, so a side that has been disabled since the last build
            // ends up null and is skipped when strips are added or removed.
            leftTrigger = null;
            leftBottomTrigger = null;
            rightTrigger = null;
            rightBottomTrigger = null;
            leftAddTrigger = null;
            rightAddTrigger = null;

            if (config.isLeftTriggerEnabled()) {
                leftTrigger = new SwipeTriggerView(context, TriggerSide.EnumTriggerSideLeft);
                leftBottomTrigger = new SwipeTriggerView(context, TriggerSide.EnumTriggerSideLeftBottom);
                leftAddTrigger = new SwipeTriggerView(context, TriggerSide.EnumTriggerSideLeftAdd);
            }
            if (config.isRightTriggerEnabled()) {
                rightTrigger = new SwipeTriggerView(context, TriggerSide.EnumTriggerSideRight);
                rightBottomTrigger = new SwipeTriggerView(context, TriggerSide.EnumTriggerSideRightBottom);
                rightAddTrigger = new SwipeTriggerView(context, TriggerSide.EnumTriggerSideRightAdd);
            }
            // Each strip gets its size and place before it is added, halfway between the smallest
            // and the largest trigger area.
            for (SwipeTriggerView trigger : new SwipeTriggerView[]{leftTrigger, leftBottomTrigger, leftAddTrigger,
                    rightTrigger, rightBottomTrigger, rightAddTrigger}) {
                if (trigger != null) {
                    trigger.layoutTrigger(50);
                }
            }
            // The touch view and its parameters are recreated along with the strips;
            // showTriggerView2 adds them to the window.
            createTouchView();
        }
    }

    /**
     * Inflates the menu window content and looks up the menu and the ad column, recording the
     * locale tag it was built for.
     */
    private void initMenuView() {
        // A locale already set by showView is kept, so language matches the tag that showView just
        // compared.
        if (locale == null) {
            locale = context.getResources().getConfiguration().locale;
        }
        language = locale.getLanguage() + "-" + locale.getCountry();

        // Inflated with no parent, so the root view is sized by the window parameters when it is
        // added.
        mainLayout = (SwipeMainLayout) LayoutInflater.from(context).inflate(R.layout.full_screen_swipe_layout, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mainLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        slideMenuView = mainLayout.findViewById(R.id.slide_menu_view);
        slideMenuView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The window's root gets the back key; the menu closes itself on it.
        mainLayout.setBackPressHandler(slideMenuView);
        adColumnView = mainLayout.findViewById(R.id.ad_column_view);
    }

    /**
     * Removes the previous ad views and starts a new load only when ads are enabled, so with ads
     * disabled the column stays empty.
     */
    private void resetAdColumn() {
        adColumnView.removeAllViews();
        if (AdSettings2.isAdEnabled(context)) {
            loadAd();
        }
    }

    private void loadAd() {
        // Each load replaces nativeAdLoader with a new loader; removeView releases the current
        // one.
        nativeAdLoader = new NativeAdLoader(context);
        nativeAdLoader.loadAd(new FullScreenAdListener(this));
    }

    private void refreshAdColumn() {
        resetAdColumn();
    }

    /**
     * Returns true only if the swipe overlay was in the window and has now been stopped and
     * removed.
     */
    private boolean hideTriggerView() {
        if (triggerShown) {
            swipeOverlay.stopAnimation();
            windowManager.removeView(swipeOverlay);
            triggerShown = false;
            return true;
        }
        return false;
    }

    // A 1px wide, full height view whose measured height tells whether the screen is in full-screen mode
    private void createTouchView() {
        // The touch view uses the same window type rule as the menu but is not focusable, so it
        // does not take key focus from the app below it.
        touchLayoutParams = new WindowManager.LayoutParams();
        int sdk = Build.VERSION.SDK_INT;
        touchLayoutParams.type = (sdk >= 23 && sdk < 25) ? WindowManager.LayoutParams.TYPE_TOAST : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        touchLayoutParams.format = PixelFormat.TRANSPARENT;
        touchLayoutParams.flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Left and top gravity with a width of 1 pins the view to the left edge, where its full
        // height can be measured.
        touchLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        touchLayoutParams.width = 1;
        touchLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        touchView = new View(context);
    }

    /**
     * Returns false without showing anything when the menu is already up; otherwise it shows the
     * menu for the given side and returns true.
     */
    public boolean showView(SwipeSide side) {
        // Any swipe overlay is removed even when the call is later rejected because the menu is
        // already showing.
        hideTriggerView();

        AppLog.info(TAG, "########## FullScreenWindowManager:showView");
        if (isShowing) {
            return false;
        }
        isShowing = true;
        showListener = side;
        // EmptyActivity is started before the menu window is added, and HideAnimationListener
        // closes it when the exit animation ends.
        EmptyActivity.show(context);

        if (languageBuffer == null) {
            languageBuffer = new StringBuffer();
        }
        languageBuffer.delete(0, languageBuffer.length());
        locale = context.getResources().getConfiguration().locale;
        languageBuffer.append(locale.getLanguage());
        languageBuffer.append("-");
        languageBuffer.append(locale.getCountry());

        // The layout is inflated on the first show or when the locale changed since it was built:
        // built for "en-US" and now "fr-FR" means a new inflate.
        if (mainLayout == null || (language != null && languageBuffer != null && !language.equals(languageBuffer.toString()))) {
            AppLog.info(TAG, "init menu view");
            initMenuView();
        }
        // The ad column and the menu contents are refreshed on every show, whether or not the
        // layout was rebuilt.
        refreshAdColumn();
        slideMenuView.setDirection(side);
        showSlideMenu();

        // Triggers stay off screen while the menu is up; removeView(true) brings them back once
        // the exit animation ends.
        removeTriggerView2();

        // removeView leaves the window attached until its animation ends, so a show during that
        // time must detach it first, because addView throws for a view that is already attached.
        if (mainLayout != null && mainLayout.getParent() != null) {
            windowManager.removeView(mainLayout);
        }
        windowManager.addView(mainLayout, layoutParams);
        slideMenuView.updateDismissState();
        // One stats event with the ad placement id is reported for each menu that is shown.
        StatsReporter.report(context, AdConfig.PLACEMENT_ID);
        return true;
    }

    /**
     * Returns false if the menu is not showing; otherwise the menu window leaves the screen only
     * when HideAnimationListener runs after the exit animation.
     */
    public boolean removeView(boolean recoverTrigger) {
        AppLog.info(TAG, "FullScreenWindowManager:removeView");
        if (!isShowing) {
            return false;
        }
        // The flag is cleared before the animation, so a showView during the animation is accepted
        // and detaches the still-attached window.
        isShowing = false;

        slideMenuView.playExitAnimation(new HideAnimationListener(this, recoverTrigger));
        // A visible ad column fades from fully opaque to transparent over 500 ms, alongside the
        // menu's exit animation.
        if (adColumnView.getVisibility() == View.VISIBLE) {
            Animation animation = new AlphaAnimation(1, 0);
            animation.setDuration(500);
            adColumnView.startAnimation(animation);
        }
        // Releasing detaches the ad listener and clears the loader's loading flag.
        if (nativeAdLoader != null) {
            nativeAdLoader.release();
        }
        return true;
    }

    /**
     * reinitView forces a rebuild of the trigger views while none are added. Triggers for enabled
     * sides are added along with the touch view, and the call does nothing if they are already added.
     */
    public void showTriggerView2(boolean reinitView) {
        // Trigger views are built only while none are added, either on first use when leftTrigger
        // is null or when a rebuild is forced.
        if (!triggerAdded && (leftTrigger == null || reinitView)) {
            initTriggerViews(context, reinitView);
        }

        if (triggerAdded) {
            return;
        }
        try {
            // Views are added in a fixed order: the three left strips, the three right strips,
            // then the touch view.
            if (config.isLeftTriggerEnabled()) {
                windowManager.addView(leftTrigger, leftTrigger.getWindowParams());
                windowManager.addView(leftBottomTrigger, leftBottomTrigger.getWindowParams());
                windowManager.addView(leftAddTrigger, leftAddTrigger.getWindowParams());
                AppLog.info(TAG, "showTriggerView left");
            }
            if (config.isRightTriggerEnabled()) {
                windowManager.addView(rightTrigger, rightTrigger.getWindowParams());
                windowManager.addView(rightBottomTrigger, rightBottomTrigger.getWindowParams());
                windowManager.addView(rightAddTrigger, rightAddTrigger.getWindowParams());
                AppLog.info(TAG, "showTriggerView right");
            }
            windowManager.addView(touchView, touchLayoutParams);
            // The layout listener is registered only after the touch view is in the window, so its
            // first layout pass is reported.
            touchView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

            triggerAdded = true;
        } catch (Exception e) {
            triggerAdded = false;
            AppLog.error(TAG, "showTriggerView", e);
        }
    }

    /**
     * Does nothing unless triggers were added; otherwise it removes each non-null strip and the
     * touch view, then unregisters the layout listener.
     */
    public void removeTriggerView2() {
        if (triggerAdded) {
            try {
                if (leftTrigger != null) {
                    windowManager.removeView(leftTrigger);
                }
                if (leftBottomTrigger != null) {
                    windowManager.removeView(leftBottomTrigger);
                }
                if (leftAddTrigger != null) {
                    windowManager.removeView(leftAddTrigger);
                }
                if (rightTrigger != null) {
                    windowManager.removeView(rightTrigger);
                }
                if (rightBottomTrigger != null) {
                    windowManager.removeView(rightBottomTrigger);
                }
                if (rightAddTrigger != null) {
                    windowManager.removeView(rightAddTrigger);
                }
                if (touchView != null) {
                    windowManager.removeView(touchView);
                }
                touchView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            } catch (Exception e) {
                AppLog.error(TAG, "removeTriggerView", e);
            }
            // The flag is cleared outside the try, so it is reset even when a removal throws.
            triggerAdded = false;
        }
    }

    /**
     * True between a successful showTriggerView2 and the next removeTriggerView2; both methods
     * check it before acting.
     */
    private boolean triggerAdded = false;

    /**
     * Reloads the menu contents; showView calls it on every show.
     */
    public void showSlideMenu() {
        slideMenuView.reload();
    }

    /**
     * It only asks the menu to reload its tools and removes no window.
     */
    public void hideSlideMenu() {
        slideMenuView.reloadTools();
    }

    public boolean isShowing() {
        return isShowing;
    }
}
