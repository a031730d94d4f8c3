/*
 * Lazily created singleton that owns the full-screen swipe menu window and the edge trigger
 * windows. Trigger views call showSwipeView, which re-inflates the layout when the locale has
 * changed and asks the optional AdShownCallback whether to proceed. It then removes the triggers
 * and adds the menu layout as a window. Closing goes through removeSwipeLayout, whose exit
 * animation ends in SwipeAnimationListener detaching the window and calling showTriggerView to
 * restore the triggers. swipeShowing and triggersAdded track what is attached to the
 * WindowManager, which keeps add and remove calls paired.
 */
package com.elvodex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import brivanor.system.wallpaper.R;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.helper.SystemUtil;

import com.elvodex.ui.CurveGridView;
import com.elvodex.ui.DelayedItemClickListener;
import com.elvodex.ui.FavoriteCurveGridView;
import com.elvodex.ui.MySwipeMainLayout;
import com.elvodex.ui.RecentCurveGridView;
import com.elvodex.ui.SlideBaseLayout;
import com.elvodex.ui.SlideMenuView;
import com.elvodex.ui.SwipeBackgroundActivity;
import com.elvodex.ui.SwipeSide;
import com.elvodex.ui.SwipeTriggerView;
import com.elvodex.ui.ToolsCurveGridView;
import com.elvodex.ui.TriggerSide;

import java.util.Locale;

@SuppressLint("NewApi")
public class SwipeController extends FullScreenWindowManager {

	/**
	 * Assigned only when construction succeeds. If the constructor throws, getSwipeController
	 * returns null and tries again on the next call.
	 */
	private static SwipeController instance;// 单例
	
	private Context context2;
	private Locale locale2;
	
	/**
	 * Package-private so that SwipeAnimationListener can remove mainLayout2 through it.
	 */
	WindowManager windowManager2;// 窗口管理器
	/**
	 * Window settings for the menu: full screen, portrait, transparent, laid out over the whole
	 * screen including the status bar area.
	 */
	private WindowManager.LayoutParams windowParams;
	/**
	 * Window settings for layoutWatcherView: 1 pixel wide, full height, pinned to the top left,
	 * and never focusable.
	 */
	private WindowManager.LayoutParams layoutWatcherParams;
	
	private View layoutWatcherView;
	
	private SwipeTriggerView leftTrigger2;
	private SwipeTriggerView leftBottomTrigger2;
	private SwipeTriggerView leftAddTrigger2;
	
	private SwipeTriggerView rightTrigger2;
	private SwipeTriggerView rightBottomTrigger2;
	private SwipeTriggerView rightAddTrigger2;
	
	/**
	 * Becomes true only after all six triggers and the watcher view were added without an
	 * exception. removeTriggerView detaches views only while it is true.
	 */
	private boolean triggersAdded = false;
	
	private AdShownCallback adCallback;
	
	/**
	 * Scratch buffer that showSwipeView reuses to build the current "language-COUNTRY" tag.
	 */
	private StringBuffer localeBuffer;
	
	/**
	 * Tag of the locale the layout was last inflated for, such as "en-US". A different current tag
	 * makes showSwipeView inflate the layout again.
	 */
	private String localeTag;
	
	private boolean swipeLayoutAdded;
	private SlideBaseLayout swipeLayout;
	
	/**
	 * Set at the start of showSwipeView and cleared when removeSwipeLayout begins the exit, when
	 * the callback refuses, or when adding the window fails.
	 */
	private boolean swipeShowing;
	
	private SwipeSide swipeSide;
	
	/**
	 * The first call creates the singleton with the given context. Later calls ignore their
	 * argument and return the same instance.
	 */
	public static SwipeController getSwipeController(Context context)
	{
		if (instance == null) {
			try {
				instance = new SwipeController(context);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return instance;
	}
	
	/**
	 * Inflated root of the menu window. It stays null until the first showSwipeView and is
	 * replaced whenever the layout is inflated again.
	 */
	MySwipeMainLayout mainLayout2;
	
	private SlideMenuView slideMenuView2;
	
	/**
	 * Added to and removed from the watcher view's tree observer together with the trigger
	 * windows.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener layoutListener2 = new SwipeLayoutListener(this);
	
	private Rect visibleRect;
	
	private int screenHeight2 = 0;
	
	private int screenWidth2 = 0;
	
	private FrameLayout adContainer;
	
	/**
	 * Only prepares the menu window settings and reads the display size once. No views exist until
	 * showSwipeView or showTriggerView runs.
	 */
	public SwipeController(Context context) 
	{
		super(context);
		this.context2 = context;
		windowManager2 = (WindowManager) (context2.getSystemService(Context.WINDOW_SERVICE));
		windowParams = new WindowManager.LayoutParams();
		DeviceUtil.resetViewType(windowParams);
		windowParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
		windowParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		windowParams.format = PixelFormat.TRANSPARENT;
		windowParams.gravity = Gravity.CENTER;
		
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager2.getDefaultDisplay().getMetrics(metrics);
		screenHeight2 = metrics.heightPixels;
		screenWidth2 = metrics.widthPixels;
		localeBuffer = new StringBuffer();
		visibleRect = new Rect();
	}
	
	private void refreshAds() {
		loadAdsIfOnline();
	}
	
	/**
	 * Inflates layout_dap_swipe, records which locale it was built for, and caches the slide menu
	 * and ad container views. Each call replaces the previous mainLayout2 and slideMenuView2.
	 */
	private void initSwipeLayout()
	{
		// locale2 is read here only when it is null. showSwipeView refreshes it before calling, so
		// the tag normally reflects the current configuration.
		if (null == locale2) {
			locale2 = context2.getResources().getConfiguration().locale;
		}
		localeTag = locale2.getLanguage() + "-" + locale2.getCountry();
		
		mainLayout2 = (MySwipeMainLayout) LayoutInflater.from(context2).inflate(R.layout.layout_dap_swipe, null);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			mainLayout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			// The back key inside the layout ends in removeSwipeLayout through KeyBackHandler.
			mainLayout2.setKeyBackCallback(new KeyBackHandler(this));
		}
		slideMenuView2 = mainLayout2.findViewById(R.id.slide_menu_view);
		slideMenuView2.setLayerType(View.LAYER_TYPE_HARDWARE, null);

		adContainer = mainLayout2.findViewById(R.id.ad_column_view);
	}
	
	/**
	 * Creates the watcher view and its window settings. The window type is TYPE_TOAST on API 23
	 * and 24 and TYPE_PHONE on all other levels, and showTriggerView passes these settings through
	 * DeviceUtil.resetViewType before adding.
	 */
	private void initTriggerParams() {
		layoutWatcherParams = new WindowManager.LayoutParams();
		layoutWatcherParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1 ? WindowManager.LayoutParams.TYPE_TOAST : WindowManager.LayoutParams.TYPE_PHONE;
		layoutWatcherParams.format = PixelFormat.TRANSPARENT;
		layoutWatcherParams.flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		layoutWatcherParams.gravity = Gravity.LEFT | Gravity.TOP;
		layoutWatcherParams.width = 1;
		layoutWatcherParams.height = WindowManager.LayoutParams.MATCH_PARENT;
		layoutWatcherView = new View(context2);
	}
	
	/**
	 * Continues to onNetworkReady only when SystemUtil reports a network connection.
	 */
	private void loadAdsIfOnline() {
		if (SystemUtil.isNetworkConnected(context2)) {
			onNetworkReady();
		}
	}

	private void onNetworkReady() {

	}
	
	/**
	 * If the slide layout is attached, stops its animation, detaches it and clears the flag.
	 * Returns whether it removed anything. Both showSwipeView (before showing again) and the exit
	 * animation listener call it.
	 */
	final boolean removeSlideView()
	{
		if (swipeLayoutAdded) {
			swipeLayout.stopAnimation();
			windowManager2.removeView(swipeLayout);
			SwipeController.this.swipeLayoutAdded = false;
			return true;
		}
		return false;
	}

	@Override
	public void hideSlideMenu() {
		slideMenuView2.reloadTools();
	}

	@Override
	public boolean isShowing() {
		return swipeShowing;
	}
	
	public void reloadSlideView() {
		slideMenuView2.reload();
	}
	
	/**
	 * Always dismisses SwipeBackgroundActivity first. Only when the menu is showing does it clear
	 * swipeShowing and start the slide menu's exit animation, whose listener later detaches the
	 * window and restores the triggers. It also fades a visible ad container out over 500 ms.
	 * Returns false when nothing was showing.
	 */
	public boolean removeSwipeLayout(final boolean hideTriggerView) {
		SwipeBackgroundActivity.dismiss();
		Log.d("<<<DAP.SWIPE>>>", "removeSwipeLayout " + swipeShowing);
		// A second call during the exit animation returns here, so the window is removed only
		// once.
		if (!swipeShowing) {
			return false;
		}
		swipeShowing = false;
		slideMenuView2.playExitAnimation(new SwipeAnimationListener(this));
		if (adContainer.getVisibility() == View.VISIBLE) {
			AlphaAnimation aa = new AlphaAnimation(1, 0);
			aa.setDuration(500);
			// setFillAfter keeps the container faded out after the animation; showAdView calls
			// clearAnimation to undo this.
			aa.setFillAfter(true);
			adContainer.startAnimation(aa);
		}
		return true;
	}
	
	/**
	 * Detaches every trigger view and the watcher, then removes the layout listener. An exception
	 * skips the remaining removals, is logged, and triggersAdded is still cleared.
	 */
	public void removeTriggerView() {
		if (triggersAdded)
		{
			try {
				if (null != leftTrigger2) {
					windowManager2.removeView(leftTrigger2);
				}
				if (null != leftBottomTrigger2) {
					windowManager2.removeView(leftBottomTrigger2);
				}
				if (null != leftAddTrigger2) {
					windowManager2.removeView(leftAddTrigger2);
				}
				if (null != rightTrigger2) {
					windowManager2.removeView(rightTrigger2);
				}
				if (null != rightBottomTrigger2) {
					windowManager2.removeView(rightBottomTrigger2);
				}
				if (null != rightAddTrigger2) {
					windowManager2.removeView(rightAddTrigger2);
				}
				if (null != layoutWatcherView) {
					windowManager2.removeView(layoutWatcherView);
				}
				layoutWatcherView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener2);
			} catch (Exception e) {
				Log.d("<<<DAP.SWIPE>>>", "removeTriggerView", e);
			}
			triggersAdded = false;
		}
	}
	
	/**
	 * Stores the callback that each showSwipeView consults; null turns the check off.
	 */
	public void setDapSwipeCallback(AdShownCallback callback)
	{
		this.adCallback = callback;
	}
	
	/**
	 * Moves the ad container to the no-search top margin, then cancels any fade left by
	 * removeSwipeLayout so the visible container is actually drawn.
	 */
	public void showAdView() {
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) adContainer.getLayoutParams();
		
		lp.topMargin = context2.getResources().getDimensionPixelOffset(R.dimen.duswipe_column_ad_card_margin_top_no_search);
		
		adContainer.setLayoutParams(lp);
		adContainer.clearAnimation();
		adContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * Opens the menu from the given side and returns true when its window was added. Steps, in
	 * order: clear any old slide layout, mark as showing, re-inflate if needed, let the callback
	 * veto, reload the menu, remove the triggers, then add the window.
	 */
	public boolean showSwipeView(SwipeSide direction)
	{
		removeSlideView();
		Log.d("<<<DAP.SWIPE>>>", "########## showSwipeView " + swipeShowing);
		swipeShowing = true;
		this.swipeSide = direction;
		if (null == localeBuffer) {
			localeBuffer = new StringBuffer();
		}
		// Rebuilds the tag in place; for example, language "zh" and country "CN" give "zh-CN".
		localeBuffer.delete(0, localeBuffer.length());
		locale2 = context2.getResources().getConfiguration().locale;
		localeBuffer.append(locale2.getLanguage());
		localeBuffer.append("-");
		localeBuffer.append(locale2.getCountry());
		// Re-inflates on the first show, and again when the tag differs from the one the layout
		// was built with.
		if (null == mainLayout2 || (null != localeTag && null != localeBuffer && !localeTag.equals(localeBuffer.toString()))) {
			Log.d("<<<DAP.SWIPE>>>", "init menu triggerContainer");
			initSwipeLayout();
		}
		// A callback that returns false cancels the show before any window changes, and
		// swipeShowing is reset.
		if (null != adCallback && !adCallback.onAdShown(adContainer)) {
			Log.d("<<<DAP.SWIPE>>>", "skip swipe show");
			swipeShowing = false;
			return false;
		}
		refreshAds();
		
		slideMenuView2.setDirection(direction);
		reloadSlideView();
		// The triggers stay detached while the menu is open. They come back through the exit
		// animation listener or through the failure path below.
		removeTriggerView();
		// Detaches mainLayout2 if it is still attached, so that addView does not receive a view
		// that already has a parent.
		if (null != mainLayout2 && null != mainLayout2.getParent()) {
			windowManager2.removeView(mainLayout2);
		}
		// An add failure is printed, the triggers are restored and the method returns false.
		try {
			windowManager2.addView(mainLayout2, windowParams);
			SwipeBackgroundActivity.show();
		} catch (Exception e) {
			e.printStackTrace();
			swipeShowing = false;
			showTriggerView(false);
			return false;
		}
		slideMenuView2.updateDismissState();
		// Listeners are attached after the window is added. DelayedItemClickListener receives
		// index 0 for the recent grid, 1 for the favorite grid and 2 for the tools grid.
		mainLayout2.findViewById(R.id.instruct_close_layout).setOnClickListener(new CloseClickListener(this));
		CurveGridView recentCurveGridView = (RecentCurveGridView) (slideMenuView2.findViewById(R.id.recent_curve_grid_view));
		CurveGridView favoriteCurveGridView = (FavoriteCurveGridView) (slideMenuView2.findViewById(R.id.favorite_curve_grid_view));
		CurveGridView systemCurveGridView = (ToolsCurveGridView) (slideMenuView2.findViewById(R.id.tools_curve_grid_view));
		recentCurveGridView.setOnItemClickListener(new DelayedItemClickListener(this.slideMenuView2, 0));
		favoriteCurveGridView.setOnItemClickListener(new DelayedItemClickListener(this.slideMenuView2, 1));
		systemCurveGridView.setOnItemClickListener(new DelayedItemClickListener(this.slideMenuView2, 2));
        this.showAdView();
		return true;
	}
	
	/**
	 * Always removes the current triggers first and then adds the whole set again. forceInit, or a
	 * missing left trigger, re-creates the views. If any add throws, the remaining adds are
	 * skipped, the exception is logged and triggersAdded stays false.
	 */
	public void showTriggerView(boolean forceInit) {
		removeTriggerView();
		if (null == leftTrigger2 || forceInit) {
			initTriggerViews2(context2, forceInit);
		}
		if (!triggersAdded) 
		{
			try {
				// Each trigger supplies its own window settings. Views are added in the order
				// left, left-bottom and left-add, then right, right-bottom and right-add, and the
				// watcher comes last.
				WindowManager.LayoutParams windowParams = leftTrigger2.getWindowParams();
				DeviceUtil.resetViewType(windowParams);
				windowManager2.addView(leftTrigger2, windowParams);
				windowParams = leftBottomTrigger2.getWindowParams();
				DeviceUtil.resetViewType(windowParams);
				windowManager2.addView(leftBottomTrigger2, windowParams);
				windowParams = leftAddTrigger2.getWindowParams();
				DeviceUtil.resetViewType(windowParams);
				windowManager2.addView(leftAddTrigger2, windowParams);
				Log.d("<<<DAP.SWIPE>>>", "showTriggerView left");

				windowParams = rightTrigger2.getWindowParams();
				DeviceUtil.resetViewType(windowParams);
				windowManager2.addView(rightTrigger2, windowParams);
				windowParams = rightBottomTrigger2.getWindowParams();
				DeviceUtil.resetViewType(windowParams);
				windowManager2.addView(rightBottomTrigger2, windowParams);
				windowParams = rightAddTrigger2.getWindowParams();
				DeviceUtil.resetViewType(windowParams);
				windowManager2.addView(rightAddTrigger2, windowParams);
				Log.d("<<<DAP.SWIPE>>>", "showTriggerView right");
				
				DeviceUtil.resetViewType(layoutWatcherParams);
				windowManager2.addView(layoutWatcherView, layoutWatcherParams);
				layoutWatcherView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener2);
				triggersAdded = true;
			} catch (Exception e) {
				triggersAdded = false;
				Log.d("<<<DAP.SWIPE>>>", "showTriggerView", e);
			}
		}
	}
	
	/**
	 * Re-creates all six triggers and the watcher when forced or when any of the checked trigger
	 * references is null. The left-add and right triggers count only when both are null. The
	 * triggers use the context argument, while the watcher uses context2.
	 */
	private void initTriggerViews2(Context context, boolean forceInit) {
		Log.d("<<<DAP.SWIPE>>>", "### initTriggerView");
		if (forceInit || null == leftTrigger2 || null == leftBottomTrigger2 || (null == leftAddTrigger2 && null == rightTrigger2) || null == rightBottomTrigger2 || null == rightAddTrigger2) {
			leftTrigger2 = null;
			leftBottomTrigger2 = null;
			rightTrigger2 = null;
			rightBottomTrigger2 = null;
			leftAddTrigger2 = null;
			rightAddTrigger2 = null;
	
			leftTrigger2 = new TriggerView(context, TriggerSide.EnumTriggerSideLeft);
			leftBottomTrigger2 = new TriggerView(context, TriggerSide.EnumTriggerSideLeftBottom);
			leftAddTrigger2 = new TriggerView(context, TriggerSide.EnumTriggerSideLeftAdd);
			
			rightTrigger2 = new TriggerView(context, TriggerSide.EnumTriggerSideRight);
			rightBottomTrigger2 = new TriggerView(context, TriggerSide.EnumTriggerSideRightBottom);
			rightAddTrigger2 = new TriggerView(context, TriggerSide.EnumTriggerSideRightAdd);
	
			initTriggerParams();
		}
	}

}
