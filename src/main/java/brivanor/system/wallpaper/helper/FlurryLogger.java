/*
 * Sends analytics events to Flurry, opening and closing a session on the application context
 * around every single logEvent call. When DebugConfig.debug is set nothing reaches Flurry. In that
 * case logOnce, sendParamEvent and sendNormalEvent write the event to Logger instead, while
 * sendEvent does nothing. Single-value events are wrapped in a map with one entry under "key".
 */
package brivanor.system.wallpaper.helper;

import brivanor.system.wallpaper.ApplicationLike;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.debug.DebugConfig;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class FlurryLogger {

    public static void logOnce(String eventType, String what) {
        // The once-key is the two strings joined with no separator, so ("a", "bc") and ("ab", "c")
        // share the key "abc"; the event is sent or logged only when PrefsStore.getOnceBoolean
        // returns true for that key.
        boolean once = PrefsStore.getOnceBoolean(eventType + what);
        if (once) {
            if (!DebugConfig.debug) {
                Map map = new HashMap<String, String>();
                map.put("key", what);
                FlurryAgent.onStartSession(ApplicationLike.getInstance().getApplicationContext());
                FlurryAgent.logEvent(eventType, map);
                FlurryAgent.onEndSession(ApplicationLike.getInstance().getApplicationContext());
            }

            if (DebugConfig.debug) {
                Logger.d("flurry", eventType + " ," + what);
            }

        }

    }


    public static void sendEvent(String eventType, Map<String, String> params) {
        if (!DebugConfig.debug) {
            // Only this method catches failures from the Flurry agent; in the other methods such
            // an exception reaches the caller.
            try {
                FlurryAgent.onStartSession(ApplicationLike.getInstance().getApplicationContext());
                FlurryAgent.logEvent(eventType, params);
                FlurryAgent.onEndSession(ApplicationLike.getInstance().getApplicationContext());
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }

    }

    public static void sendParamEvent(String eventType, String what) {
        if (!DebugConfig.debug) {
            Map map = new HashMap<String, String>();
            map.put("key", what);
            FlurryAgent.onStartSession(ApplicationLike.getInstance().getApplicationContext());
            FlurryAgent.logEvent(eventType, map);
            FlurryAgent.onEndSession(ApplicationLike.getInstance().getApplicationContext());
        }

        if (DebugConfig.debug) {
            Logger.d("flurry", eventType + " ," + what);
        }

    }

    public static void sendNormalEvent(String eventType) {
        if (!DebugConfig.debug) {
            FlurryAgent.onStartSession(ApplicationLike.getInstance().getApplicationContext());
            FlurryAgent.logEvent(eventType);
            FlurryAgent.onEndSession(ApplicationLike.getInstance().getApplicationContext());
        }


        if (DebugConfig.debug) {
            Logger.d("flurry", eventType);
        }


    }


}
