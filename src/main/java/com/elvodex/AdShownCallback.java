package com.elvodex;

import android.widget.FrameLayout;

/**
 * 滑动广告显示前回调接口 只有showSwipeView调用时才会callback，重新加载数据不会 如果回调处理要显示广告，则在数据加载完成时手动reloadSlideView并调用showAdView
 *
 */

public interface AdShownCallback {
	
	/**
	 * 展示广告前的回调，返回值代表是否需要展示swipeView
	 * 
	 * @param container
	 *            广告容器
	 */
	public boolean onAdShown(FrameLayout container);
}
