/*
 * A frame layout that consumes every touch, passes clicks on its content view to a listener, and
 * can cancel its running animator.
 */
package com.elvodex.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SlideBaseLayout extends FrameLayout implements View.OnClickListener {
	private com.nineoldandroids.animation.ValueAnimator animator;

	private View contentView;

	private View.OnClickListener clickListener;

	private ReadyChecker backHandler;

	public void stopAnimation() {
		if (this.animator == null) {
			return;
		}
		this.animator.setRepeatMode(com.nineoldandroids.animation.ValueAnimator.RESTART);
		this.animator.setRepeatCount(1);
		this.animator.cancel();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// A first, uncanceled Back press is not dispatched to the children and returns false when
		// backHandler is set and reports ready; every other key event goes through normal
		// dispatch.
		return (!(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0 && !event.isCanceled()) || this.backHandler == null || !this.backHandler.isReady()) && super.dispatchKeyEvent(event);
	}

	@Override public void onClick(View v) {
		if (v == this.contentView && this.clickListener != null) {
			this.clickListener.onClick(v);
		}
	}

	@Override public boolean onTouchEvent(MotionEvent event) {
		// Returning true consumes every touch that reaches this layout, so its parent does not get
		// it.
		return true;
	}

	protected SlideBaseLayout(Context context) {
		super(context);
	}
}
