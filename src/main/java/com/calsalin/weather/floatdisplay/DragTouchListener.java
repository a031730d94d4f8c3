/*
 * Touch handler for the floating icon: a drag moves the window and then snaps it to the nearest
 * side edge, and a tap opens the suspension window. It writes its drag state straight into
 * FloatWindowHelper's fields, so down, move and up must arrive in that order for the stored
 * offsets to be valid.
 */
package com.calsalin.weather.floatdisplay;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.calsalin.weather.base.SharedPrefsUtils;

class DragTouchListener implements View.OnTouchListener {
    final FloatWindowHelper controller;
    boolean dragging;

    DragTouchListener(FloatWindowHelper controller) {
        this.controller = controller;
        dragging = false;
    }


    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            {
                // A down within the double-tap timeout of the last accepted down is ignored and
                // returned unhandled, so a quick second tap does not start another gesture.
                if (System.currentTimeMillis() - controller.lastShowTime < ViewConfiguration.getDoubleTapTimeout()) {
                    return false;
                }
                controller.lastShowTime = System.currentTimeMillis();

                // getX and getY are relative to the view, so they hold the finger's offset inside
                // the icon, which the move step subtracts.
                controller.lastX = (int) event.getX();
                controller.lastY = (int) event.getY();

                // 获取透明状态栏高度
                Rect bounds = controller.bounds;
                controller.iconView.getWindowVisibleDisplayFrame(bounds);
                // The top of the visible frame is the space above the app area. It is later
                // subtracted from the raw y so the window's y is in layout coordinates.
                controller.slideDistance= bounds.top;

                dragging = false;
                controller.cancelHideTimer();
                controller.iconView.setAlpha(1f);
                break;
            }

            case MotionEvent.ACTION_MOVE:
            {
                // Movement becomes a drag only after it passes the touch slop on either axis, and
                // from then on every move follows the finger. With raw (500, 800), offset (20, 30)
                // and a top of 60, the window goes to x 480 and y 710.
                if (controller.isShowing
                        && (dragging
                        || ((Math.abs(event.getX() - controller.lastX) > ViewConfiguration.get(controller.context).getScaledTouchSlop())
                        || (Math.abs(event.getY() - controller.lastY) > ViewConfiguration.get(controller.context).getScaledTouchSlop())))) {
                    controller.searchLayoutParams.x = (int) (event.getRawX() - controller.lastX);
                    controller.searchLayoutParams.y = (int) (event.getRawY() - controller.lastY - controller.slideDistance);

                    dragging = true;
                    controller.windowManager.updateViewLayout(controller.searchContainer, controller.searchLayoutParams);
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
            {
                // Without a drag the release counts as a tap and opens the suspension window;
                // CANCEL and OUTSIDE also take that branch.
                if (dragging) {
                    int deltaX = (int) event.getRawX() - controller.lastX;
                    // 松手后吸附到左边或右边
                    int finalX = deltaX >= controller.halfScreenWidth ? (controller.screenWidth - controller.searchWindowWidth) : 0;
                    SharedPrefsUtils.setFloatWindowX(controller.context, finalX);
                    SharedPrefsUtils.setFloatWindowY(controller.context, controller.searchLayoutParams.y);
                    // The saved x is the final edge, while the slide animates from the release
                    // position to it.
                    FloatWindowHelper.startSlideAnimation(controller, deltaX, finalX);
                } else {
                    // 打开搜索窗口
                    controller.showSuspensionWindow();
                }
                break;
            }
        }

        // Returning true consumes the gesture, so its later events keep reaching this listener.
        return true;
    }
}
