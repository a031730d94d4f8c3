/*
 * A small overlay window at a screen edge that turns a fast swipe into swipe listening and a short
 * tap into hiding the trigger. The constructor sets pixel thresholds and maps the TriggerSide to a
 * SwipeSide. layoutTrigger must run before getWindowParams returns anything, because it sizes the
 * view and builds the WindowManager parameters. onTouchEvent tracks velocity from down to up and
 * starts swipe listening once a move is fast enough. An up that stayed near the down point and
 * ended quickly asks SwipeManager to hide the trigger.
 */
package com.elvodex.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

import com.elvodex.R;
import com.elvodex.SwipeManager;
import com.elvodex.util.AppLog;
import com.elvodex.util.DisplayUtil;

public class SwipeTriggerView extends LinearLayout {
	private static final String LOG_TAG = "aq";

	/**
	 * Horizontal travel in pixels (8 dp) past the down point that a side swipe needs when it
	 * relies on vertical speed.
	 */
	private int slideThreshold;

	/**
	 * Upward travel in pixels (6 dp) that bottom strips need on the same vertical-speed path.
	 */
	private int verticalThreshold;

	/**
	 * Pixels per second (250 dp worth) that one velocity component must exceed.
	 */
	private int velocityLimit;

	/**
	 * Cached height; 0 means not yet found. A failed lookup leaves it at 0, so each later call
	 * retries.
	 */
	private int statusBarHeight;

	private VelocityTracker velocityTracker;

	/**
	 * Set on ACTION_DOWN and cleared once a move dispatches a swipe; an up counts as a tap only
	 * while it is still set.
	 */
	private boolean tapPending;

	private WindowManager.LayoutParams windowParams;

	private float currentX, currentY;

	private float downX, downY;

	/**
	 * Wall-clock time of ACTION_DOWN, compared with the jump tap timeout on up.
	 */
	private long downTime;

	private TriggerSide triggerSide;

	private SwipeSide side = SwipeSide.LEFT;

	public SwipeTriggerView(Context context, TriggerSide state) {
		super(context);
		AppLog.log(LOG_TAG, "SwipeWindowTriggerView init");
		slideThreshold = DisplayUtil.dpToPx(context, 8);
		verticalThreshold = DisplayUtil.dpToPx(context, 6);
		velocityLimit = DisplayUtil.dpToPx(context, 250);
		triggerSide = state;
		// The three left TriggerSide values give LEFT and the three right ones give RIGHT.
		switch (state) {
		case EnumTriggerSideLeft:
		case EnumTriggerSideLeftAdd:
		case EnumTriggerSideLeftBottom:
			side = SwipeSide.LEFT;
			break;
		case EnumTriggerSideRight:
		case EnumTriggerSideRightAdd:
		case EnumTriggerSideRightBottom:
			side = SwipeSide.RIGHT;
			break;
		}

	}

	/**
	 * This is called on every qualifying move event, so one swipe can trigger several calls.
	 */
	private void dispatchSide(SwipeSide state) {
		SwipeManager.getInstance().startSwipeListening(state);
	}

	/**
	 * Clears, recycles and nulls the tracker so the next touch obtains a fresh one; it does
	 * nothing when no tracker is held.
	 */
	private void recycleVelocityTracker() {
		if (velocityTracker != null) {
			velocityTracker.clear();
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	/**
	 * Reads the framework's status_bar_height resource id by reflection on
	 * com.android.internal.R$dimen and converts it to pixels; any failure is printed and returns
	 * the cached 0.
	 */
	private int getStatusBarHeight() {
		if (statusBarHeight == 0) {
			try {
				Class dimenClass = Class.forName("com.android.internal.R$dimen");
				Object o = dimenClass.newInstance();
				Field statusBarField = dimenClass.getField("status_bar_height");
				int resourceId = (Integer) statusBarField.get(o);
				statusBarHeight = getResources().getDimensionPixelSize(resourceId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return statusBarHeight;
	}

	/**
	 * Null until layoutTrigger has run.
	 */
	public WindowManager.LayoutParams getWindowParams() {
		return windowParams;
	}

	/**
	 * Each of width, height and land is interpolated between its min and max dimen by (padding +
	 * 0.5) percent. With min 20, max 60 and padding 50, that is 20 + 40 * 50.5 / 100 = 40.2,
	 * truncated to 40.
	 */
	public void layoutTrigger(int padding) {
		int screenWidth = DisplayUtil.getScreenWidth(getContext());
		int screenHeight = DisplayUtil.getScreenHeight(getContext());
		Resources resources = getResources();

		// Normal size trigger area
		int triggerAreaMinWidth = resources.getDimensionPixelSize(R.dimen.duswipe_trigger_area_min_width);
		int triggerAreaMaxWidth = resources.getDimensionPixelSize(R.dimen.duswipe_trigger_area_max_width);

		int width = (int) (triggerAreaMinWidth + (triggerAreaMaxWidth - triggerAreaMinWidth) * (0.5f + padding) / 100);

		int triggerAreaMinHeight = resources.getDimensionPixelSize(R.dimen.duswipe_trigger_area_min_height);
		int triggerAreaMaxHeight = resources.getDimensionPixelSize(R.dimen.duswipe_trigger_area_max_height);

		int height = (int) (triggerAreaMinHeight + (triggerAreaMaxHeight - triggerAreaMinHeight) * (0.5f + padding) / 100);

		int triggerAreaMinLand = resources.getDimensionPixelSize(R.dimen.duswipe_trigger_area_min_land);
		int triggerAreaMaxLand = resources.getDimensionPixelSize(R.dimen.duswipe_trigger_area_max_land);

		int land = (int) (triggerAreaMinLand + (triggerAreaMaxLand - triggerAreaMinLand) * (0.5f + padding) / 100);

		// Additional band area dimensions
		int triggerAreaAddWidth = (int) (land * 0.3f);
		// The band is 30% of land wide and 40% of (height - land) tall, so land 40 and height 200
		// give a 12 by 64 band.
		int triggerAreaAddHeight = (int) ((height - land) * 0.4f);

		LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Side strips are land wide and height tall, bottom strips are width wide and land tall,
		// and the extra bands use the sizes computed above.
		switch (triggerSide) {
		case EnumTriggerSideLeft:
		case EnumTriggerSideRight:
			layoutParams.width = land;
			layoutParams.height = height;
			break;
		case EnumTriggerSideLeftBottom:
		case EnumTriggerSideRightBottom:
			layoutParams.width = width;
			layoutParams.height = land;
			break;
		case EnumTriggerSideLeftAdd:
		case EnumTriggerSideRightAdd:
			layoutParams.width = triggerAreaAddWidth;
			layoutParams.height = triggerAreaAddHeight;
			break;
		}

		setLayoutParams(layoutParams);

		windowParams = new WindowManager.LayoutParams();
		// TYPE_TOAST is used from API 23 up to, but not including, API 25 (N_MR1); TYPE_PHONE is
		// used otherwise.
		windowParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1 ? WindowManager.LayoutParams.TYPE_TOAST : WindowManager.LayoutParams.TYPE_PHONE;
		windowParams.format = PixelFormat.RGBA_8888;
		// The window never takes key focus, and touches outside its bounds go to the windows
		// behind it.
		windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
		// With this gravity, x and y below are offsets from the screen's top-left corner.
		windowParams.gravity = Gravity.LEFT | Gravity.TOP;
		windowParams.width = layoutParams.width;
		windowParams.height = layoutParams.height;

		// Layout area location
		switch (triggerSide) {
		// Side strips sit at the bottom of their edge. Bottom strips and bands start land pixels
		// in from the edge. Bands also sit land plus the status bar height above the bottom.
		case EnumTriggerSideLeft:
			windowParams.x = 0;
			windowParams.y = screenHeight - windowParams.height;
			break;
		case EnumTriggerSideRight:
			windowParams.x = screenWidth - layoutParams.width;
			windowParams.y = screenHeight - windowParams.height;
			break;
		case EnumTriggerSideLeftBottom:
			windowParams.x = land;
			windowParams.y = screenHeight - layoutParams.height;
			break;
		case EnumTriggerSideRightBottom:
			// For example, a 1080-wide screen with land 40 and width 300 gives x = 740.
			windowParams.x = screenWidth - land - layoutParams.width;
			windowParams.y = screenHeight - layoutParams.height;
			break;
		case EnumTriggerSideLeftAdd:
			windowParams.x = land;
			windowParams.y = screenHeight - layoutParams.height - land - getStatusBarHeight();
			break;
		case EnumTriggerSideRightAdd:
			windowParams.x = screenWidth - land - layoutParams.width;
			windowParams.y = screenHeight - layoutParams.height - land - getStatusBarHeight();
			break;
		}

	}

	/**
	 * Always returns true so that, after ACTION_DOWN, this view receives the rest of the gesture.
	 */
	@Override public boolean onTouchEvent(MotionEvent event) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				tapPending = true;
				downTime = System.currentTimeMillis();
				downX = event.getRawX();
				// The status bar height is subtracted from every Y reading, so it cancels out of
				// the downY - currentY travel used below.
				downY = event.getRawY() - getStatusBarHeight();
				currentX = event.getRawX();
				currentY = event.getRawY() - getStatusBarHeight();
				break;
			case MotionEvent.ACTION_MOVE:
				// Units of 1000 give pixels per second, the same unit as velocityLimit.
				velocityTracker.computeCurrentVelocity(1000);
				int i = (int) velocityTracker.getXVelocity();
				int j = (int) velocityTracker.getYVelocity();

				currentX = event.getRawX();
				currentY = event.getRawY() - getStatusBarHeight();

				switch (triggerSide) {
					case EnumTriggerSideLeft:
					case EnumTriggerSideLeftAdd:
						// A horizontal speed over the limit in either direction is enough by
						// itself. A vertical one also needs the finger more than slideThreshold
						// right of the down point. Right triggers below mirror this with travel to
						// the left.
						if (Math.abs(i) > velocityLimit || (Math.abs(j) > velocityLimit && (currentX - downX) > slideThreshold)) {
							tapPending = false;
							dispatchSide(side);
						}
						break;
					case EnumTriggerSideRight:
					case EnumTriggerSideRightAdd:
						if (Math.abs(i) > velocityLimit || (Math.abs(j) > velocityLimit && (downX - currentX) > slideThreshold)) {
							tapPending = false;
							dispatchSide(side);
						}
						break;
					case EnumTriggerSideLeftBottom:
					case EnumTriggerSideRightBottom:
						// Bottom strips instead need upward travel past verticalThreshold on the
						// vertical-speed path.
						if (Math.abs(i) > velocityLimit || (Math.abs(j) > velocityLimit && (downY - currentY) > verticalThreshold)) {
							tapPending = false;
							dispatchSide(side);
						}
						break;
				}
				break;
			case MotionEvent.ACTION_UP:
				recycleVelocityTracker();
				currentX = event.getRawX();
				currentY = event.getRawY() - getStatusBarHeight();

				int distance = DisplayUtil.distance((int) downX, (int) downY, (int) currentX, (int) currentY);

				// A tap is an up with no swipe dispatched, within the touch slop of the down point
				// and within the jump tap timeout. It asks SwipeManager to hide the trigger, then
				// posts showTriggerLater(false) for 1.5 s later.
				if (tapPending && distance <= ViewConfiguration.get(getContext()).getScaledTouchSlop() && System.currentTimeMillis() - downTime <= ViewConfiguration.getJumpTapTimeout()) {
					SwipeManager.getInstance().hideSwipeLater();
					SwipeManager.getInstance().postDelayed(new SwipeHideTask(this), 1500L);
				}
				break;
		}
		return true;
	}
}
