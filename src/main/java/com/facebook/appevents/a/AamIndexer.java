/*
 * Entry point for automatic matching. enable() queues AamEnableTask on the SDK executor; that task
 * sets enabled and loads rules from the fetched app settings into AamRule. onActivityResumed
 * starts AamViewObserver for the activity only when enabled is true and at least one rule is
 * loaded, so an activity resumed before the task finishes is not tracked.
 */
package com.facebook.appevents.a;

import android.app.Activity;

import com.facebook.FacebookSdk;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.Utility;

import java.util.concurrent.atomic.AtomicBoolean;

/** 管理自动匹配事件 */
public final class AamIndexer {
    private static final String TAG = "com.facebook.appevents.a.b";
    /**
     * Written only by AamEnableTask on the executor thread and read in onActivityResumed; the
     * atomic makes that write visible across threads.
     */
    static final AtomicBoolean enabled = new AtomicBoolean(false);

    /** 从应用设置中获取 AAM rules */
    static void updateRules() {
        queryRules();
    }

    private static void queryRules() {
        // When the settings query returns null or holds no raw rules, the rules loaded earlier
        // stay in place.
        FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false);
        if (settings == null) {
            return;
        }
        String rules = settings.getRawAamRules();
        if (rules == null) {
            return;
        }
        AamRule.updateRules(rules);
    }

    /** 开启 AAM，如果开启，建议事件将被检测 */
    public static void enable() {
        try {
            FacebookSdk.getExecutor().execute(new AamEnableTask());
        } catch (Exception e) {
            Utility.logd(TAG, e);
        }
    }

    /** 当前 Activity resumed 时开始检测 */
    public static void onActivityResumed(Activity activity) {
        try {
            if (!enabled.get()) {
                return;
            }
            if (AamRule.getRules().isEmpty()) {
                return;
            }
            AamViewObserver.startTrackingActivity(activity);
        } catch (Exception e) {
            return;
        }
    }
}
