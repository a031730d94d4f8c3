/*
 * Static helpers that convert dp to pixels using the default display's density, and that measure
 * the straight-line distance between two points.
 */
package com.elvodex;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtils {
	
	public static int dpToPx(Context context, int dp) {
		float densityDpi = getDensity(context);
		// Rounds to the nearest pixel. For example, 8 dp at density 2.75 gives 22.0 + 0.5, which
		// truncates to 22.
		return (int) (dp * densityDpi + 0.5f);
	}
	
	public static float getDensity(Context context) {
		// 通过WindowManager提供的getMetrics获取屏幕密度
		try {
			DisplayMetrics displayMetrics = new DisplayMetrics();
			WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		  	windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		  	return displayMetrics.density;
	  	} catch (Exception e) {
	  		// If reading the metrics fails, the method returns 160, and dpToPx then uses that as
	  		// its scale factor.
	  		return 160;
	  	}
	}
    
    public static int distance(int downX, int  downY, int currentX, int  currentY) 
    {
        // Gives the Euclidean distance truncated to an int. For example, (0,0) to (3,4) gives
        // sqrt(9 + 16) = 5.
        double x = Math.pow(downX - currentX, 2);
        double y = Math.pow(downY - currentY, 2);
        return (int)Math.sqrt(x + y);
    }
}
