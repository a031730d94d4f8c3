package com.facebook.appevents.a;

import android.app.Activity;

import com.facebook.FacebookSdk;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.Utility;

import java.util.concurrent.atomic.AtomicBoolean;

/** 管理自动匹配事件 */
public final class b_2 {
    private static final String a = "com.facebook.appevents.a.b";
    static final AtomicBoolean b = new AtomicBoolean(false);

    /** 从应用设置中获取 AAM rules */
    static void b() {
        c();
    }

    private static void c() {
        // Missing settings or missing rules leave the current rule list as it was.
        FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false);
        if (settings == null) {
            return;
        }
        String rules = settings.getRawAamRules();
        if (rules == null) {
            return;
        }
        d_2.a(rules);
    }

    /** 开启 AAM，如果开启，建议事件将被检测 */
    public static void enable() {
        try {
            // Runs on the SDK executor, keeping the settings query off the caller's thread;
            // failures are only logged.
            FacebookSdk.getExecutor().execute(new a_2());
        } catch (Exception e) {
            Utility.logd(a, e);
        }
    }

    /** 当前 Activity resumed 时开始检测 */
    public static void onActivityResumed(Activity activity) {
        try {
            // Nothing is watched until enable has passed the tracking check and at least one rule
            // is loaded. All exceptions are swallowed.
            if (!b.get()) {
                return;
            }
            if (d_2.c().isEmpty()) {
                return;
            }
            f_2.a(activity);
        } catch (Exception e) {
            return;
        }
    }
}
