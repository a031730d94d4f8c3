/*
 * Edge trigger window that opens the swipe menu from a touch gesture. The menu's direction is
 * fixed at construction: the three left sides open LEFT and the three right sides open RIGHT.
 * Every event feeds a VelocityTracker. During a move, a fast horizontal fling, or a fast vertical
 * fling with enough movement in the side's direction, opens the menu once per gesture. Lifting the
 * finger opens it if no move has done so.
 */
package com.elvodex;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import brivanor.system.wallpaper.helper.SystemUtil;

import com.elvodex.ui.SwipeSide;
import com.elvodex.ui.SwipeTriggerView;
import com.elvodex.ui.TriggerSide;

public class TriggerView extends SwipeTriggerView {
	
	private TriggerSide side2;
	
	private float downX2, downY2, currentX2, currentY2;
	
	private long downTime2;	
	
	private boolean tracking;
	
	/**
	 * Pixel thresholds converted from dp. At density 2 they are 16 px horizontally and 12 px
	 * vertically, and the fling threshold is 500 px/s.
	 */
	private int edgeThresholdX, edgeThresholdY;
	
	private VelocityTracker velocityTracker2;
	
	private int flingThreshold;
	
	private SwipeSide swipeDirection;

	public TriggerView(Context context, TriggerSide side) {
		super(context, side);
		this.side2 = side;
		edgeThresholdX = DisplayUtils.dpToPx(context,  8);
		edgeThresholdY = DisplayUtils.dpToPx(context,  6);
		flingThreshold = DisplayUtils.dpToPx(context,  250);
		// The default LEFT remains for any side that the switch does not list.
		swipeDirection = SwipeSide.LEFT;
		switch (side)
		{
		case EnumTriggerSideLeft:
		case EnumTriggerSideLeftBottom:
		case EnumTriggerSideLeftAdd:
			swipeDirection = SwipeSide.LEFT;
			break;
		case EnumTriggerSideRight:
		case EnumTriggerSideRightBottom:
		case EnumTriggerSideRightAdd:
			swipeDirection = SwipeSide.RIGHT;
			break;
			
		default:
			break;
		}
	}
	
	private void openSwipeView(SwipeSide direction)
	{
		// Indexing values() by the ordinal gives back the same constant; the menu opens through
		// the controller singleton.
		SwipeController.getSwipeController(this.getContext()).showSwipeView(SwipeSide.values()[direction.ordinal()]);
	}
	
	private void releaseVelocityTracker() 
	{
		if (velocityTracker2 != null) 
		{
			velocityTracker2.clear();
			velocityTracker2.recycle();
			velocityTracker2 = null;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		// The tracker is obtained again on the first event after each release.
		if (null == velocityTracker2) 
		{
			velocityTracker2 = VelocityTracker.obtain();
		}
		velocityTracker2.addMovement(event);
		switch (event.getAction()) 
		{
		case MotionEvent.ACTION_DOWN:
			// tracking means this gesture has not opened the menu yet, which prevents a second
			// open from later moves.
			tracking = true;
			downTime2 = System.currentTimeMillis();
			downX2 = event.getRawX();
			// The same status bar offset is subtracted from both the down and the current Y, so
			// the differences between them are unchanged.
			downY2 = event.getRawY() - SystemUtil.getStatusBarHeight(this.getContext());
			currentX2 = event.getRawX();
			currentY2 = event.getRawY() - SystemUtil.getStatusBarHeight(this.getContext());
			break;
		case MotionEvent.ACTION_MOVE:
			// Velocities are in pixels per second.
			velocityTracker2.computeCurrentVelocity(1000);// px/s
			int velocityX = (int) velocityTracker2.getXVelocity();
			int velocityY = (int) velocityTracker2.getYVelocity();
			currentX2 = event.getRawX();
			currentY2 = event.getRawY() - SystemUtil.getStatusBarHeight(this.getContext());

			if (!tracking)
				break;
			switch (side2)
			{
			case EnumTriggerSideLeft:
			case EnumTriggerSideLeftAdd:
				// Left and left-add sides at density 2: an X velocity of 600 px/s opens the menu
				// whatever the position. A Y velocity of 700 px/s opens it only after the finger
				// moved more than 16 px to the right.
				if ((Math.abs(velocityX) > flingThreshold || (Math.abs(velocityY) > flingThreshold && (currentX2 - downX2 > edgeThresholdX)))) {
					tracking = false;
					openSwipeView(swipeDirection);
				}
				break;
			case EnumTriggerSideLeftBottom:
				// For bottom triggers, a vertical fling also needs an upward movement of more than
				// edgeThresholdY, that is downY2 minus currentY2 above it.
				if ((Math.abs(velocityX) > flingThreshold || (Math.abs(velocityY) > flingThreshold && (downY2 - currentY2 > edgeThresholdY)))) {
					tracking = false;
					openSwipeView(swipeDirection);
				}
				break;
			case EnumTriggerSideRight:
			case EnumTriggerSideRightAdd:
				// Mirror of the left case: the finger must have moved left by more than
				// edgeThresholdX.
				if ((Math.abs(velocityX) > flingThreshold || (Math.abs(velocityY) > flingThreshold && (downX2 - currentX2 > edgeThresholdX)))) {
					tracking = false;
					openSwipeView(swipeDirection);
				}	
				break;
			case EnumTriggerSideRightBottom:
				if ((Math.abs(velocityX) > flingThreshold || (Math.abs(velocityY) > flingThreshold && (downY2 - currentY2 > edgeThresholdY)))) {
					tracking = false;
					openSwipeView(swipeDirection);
				}
				break;
			}
			break;
		case MotionEvent.ACTION_UP:
			// Releasing on ACTION_UP gives the next gesture a fresh tracker.
			releaseVelocityTracker();
			currentX2 = event.getRawX();
			currentY2 = event.getRawY() - SystemUtil.getStatusBarHeight(this.getContext());
			DisplayUtils.distance((int) downX2, (int) downY2, (int) currentX2, (int) currentY2);
			// Lifting the finger opens the menu however far it moved, unless a move already opened it.
			if (tracking) {
				tracking = false;
				openSwipeView(swipeDirection);
			}
			break;
			
		}
		// Every event is consumed, so touches on the trigger never reach windows beneath it.
		return true;
	}

}
