/*
 * Background task queued by AamIndexer.enable: unless the device limits ad tracking, it sets
 * AamIndexer.enabled and loads matching rules from the app settings.
 */
package com.facebook.appevents.a;

import com.facebook.FacebookSdk;
import com.facebook.internal.AttributionIdentifiers;

/**
* 开启 AAM 的任务
 */
final class AamEnableTask implements Runnable {

    @Override
    public void run() {
        // 未限制广告追踪时，开启 AAM 并拉取 rules
        if (!AttributionIdentifiers.isTrackingLimited(FacebookSdk.getApplicationContext())) {
            AamIndexer.enabled.set(true);
            AamIndexer.updateRules();
        }
    }
}
