/*
 * Applies the brightness level passed in the launching intent to this activity's own window, then
 * closes the activity about 300 ms later through BrightnessHandler.
 */
package com.elvodex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.elvodex.toggles.WindowHelper;

/**
 * 此类提供调整亮度的空Activity。
 */
@SuppressLint("HandlerLeak")
public class BrightnessChangeActivity extends Activity {

	private Handler handler = new BrightnessHandler(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing "brightness_index" extra falls back to index 0.
		int index = getIntent().getIntExtra("brightness_index", 0);
		// 设置窗口的亮度，稍后关闭此Activity。
		WindowHelper.setBrightness(getWindow(), index);
		// The message's what value is ignored, since BrightnessHandler finishes the activity on
		// any message.
		handler.sendEmptyMessageDelayed(0, 300);
	}

}
