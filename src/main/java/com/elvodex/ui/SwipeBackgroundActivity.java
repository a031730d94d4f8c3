/*
 * A pop-up activity that can be started from anywhere through the application context. show
 * launches it. dismiss broadcasts a close action limited to this package, which the receiver
 * registered in onCreate listens for. A click on the window, a touch that reaches onTouchEvent, or
 * a new intent finishes it.
 */
package com.elvodex.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;

import brivanor.system.wallpaper.ApplicationLike;
import brivanor.system.wallpaper.R;
import brivanor.system.wallpaper.activity.PopUpActivity;

public class SwipeBackgroundActivity extends PopUpActivity {

    public static void show() {
        Context context = ApplicationLike.getInstance();
        Intent intent = new Intent(context, SwipeBackgroundActivity.class);
        // NEW_TASK is required because the application context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void dismiss() {
        Context context = ApplicationLike.getInstance();
        Intent intent = new Intent("com.elvodex.close");
        // setPackage keeps the close broadcast inside this app's package.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swipe_background);
        getWindow().getDecorView().setOnClickListener(new FinishClickListener(this));
        registerReceiver(closeReceiver, new IntentFilter("com.elvodex.close"));
    }

    private BroadcastReceiver closeReceiver = new FinishReceiver(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs the registration made in onCreate.
        unregisterReceiver(closeReceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return super.onTouchEvent(event);
    }
}
