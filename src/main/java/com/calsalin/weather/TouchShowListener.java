/*
 * Reveals the activity's source-jump layout the first time the scroll view is touched while the
 * layout is not shown, without consuming the touch.
 */
package com.calsalin.weather;

import android.view.MotionEvent;
import android.view.View;

class TouchShowListener implements View.OnTouchListener {

	final DapWeatherActivity activity;
		   @Override
		   public boolean onTouch(View view, MotionEvent event) {
	              //滑动时显示数据来源的跳转入口
	              if(null != activity.sourceJumpLayout && !activity.sourceJumpLayout.isShown()){
	                  activity.sourceJumpLayout.setVisibility(View.VISIBLE);
	              }
	              return false;//返回true会将事件拦截，scrollview就无法滚动了
	          }
	TouchShowListener(DapWeatherActivity dapWeatherActivity) {
		activity = dapWeatherActivity;
	}

}
