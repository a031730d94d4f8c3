// Replacement for the Flurry analytics SDK, which no registry serves: it keeps the sessions and
// writes each event with its parameters to the log instead of sending it.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent {
    private static final String TAG = "FlurryAgent";
    private static int openSessions;

    public static synchronized void onStartSession(Context context) {
        openSessions++;
    }

    public static synchronized void onEndSession(Context context) {
        if (openSessions > 0) {
            openSessions--;
        }
    }

    public static void logEvent(String eventId) {
        logEvent(eventId, null);
    }

    public static synchronized void logEvent(String eventId, Map<String, String> parameters) {
        Log.i(TAG, eventId + (parameters == null ? "" : " " + parameters) + (openSessions > 0 ? "" : " (no session)"));
    }
}
