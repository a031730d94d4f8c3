/*
 * Lazily created singleton that answers and ends phone calls and reacts to call events posted on
 * the EventBus. Answering tries a chain of fallbacks: reflective telephony calls, then dispatched
 * headset-hook key events, then a MEDIA_BUTTON broadcast. Ending tries TelephonyManager's hidden
 * endCall, then the phone service binder. After a call ends, the handlers either ask for the
 * overlay permission or open CallerEndActivity; on ringing they show the caller screen through
 * CallContactHelper. Events reach this object only after getInstance has run, because
 * initTelephony is what registers it with the EventBus.
 */
package brivanor.system.telephone;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import brivanor.system.telephone.flashlight.TextValue;
import brivanor.system.wallpaper.ApplicationLike;
import brivanor.system.wallpaper.activity.OverlayPermissionActivity2;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.event.CallEndEvent;
import brivanor.system.wallpaper.event.LongTag;
import brivanor.system.wallpaper.event.MediumTag;
import brivanor.system.wallpaper.event.ShortTag;
import brivanor.system.wallpaper.helper.FlurryLogger;
import brivanor.system.wallpaper.thread.TaskExecutor;
import de.greenrobot.event.EventBus;

import java.lang.reflect.Method;

public class CallManager {
    /**
     * The one shared instance, created under the class lock in getInstance.
     */
    private static CallManager instance;
    private IncomingCallerReceiver receiver;
    private final int retryLimit = 3;
    /**
     * Fetched once in initTelephony. answerCall and interruptCall call hidden methods on it
     * through reflection.
     */
    private TelephonyManager telephonyManager;

    private CallManager() {
    }

    /**
     * Ends the call through the "phone" binder taken from the hidden ServiceManager, calling
     * endCallForSubscriber with the value 1. Every failure is swallowed, so this is a silent last
     * resort.
     */
    private void endCallViaService() {
        try {
            // ServiceManager is not public API, so it is reached through reflection.
            Object phoneBinder = Class.forName("android.os.ServiceManager").getMethod("getService", new Class[]{String.class}).invoke(null, new Object[]{"phone"});
            com.android.internal.telephony.ITelephony call = com.android.internal.telephony.ITelephony.Stub.asInterface((IBinder) phoneBinder);

            Method endCallMethod = call.getClass().getMethod("endCallForSubscriber", new Class[]{Integer.TYPE});
            if (endCallMethod != null) {
                endCallMethod.invoke(call, 1);
            }
        } catch (Throwable localThrowable) {
        }

    }

    /**
     * Called once, from getInstance. The isRegistered check matters because greenrobot EventBus
     * throws if the same subscriber registers twice.
     */
    private void initTelephony() {
        telephonyManager = (TelephonyManager) ApplicationLike.getInstance().getSystemService(Context.TELEPHONY_SERVICE);

        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Creation and initTelephony both happen inside the class lock, so two threads that race here
     * still build and register only one object.
     */
    public static CallManager getInstance() {
        synchronized (CallManager.class) {
            if (instance == null) {
                instance = new CallManager();
                instance.initTelephony();
            }
        }
        return instance;
    }

    /**
     * Simulates a headset button press as an ordered MEDIA_BUTTON broadcast, built from action 0
     * (down) and key code 79, which is KEYCODE_HEADSETHOOK. This is the last fallback for
     * answering a call.
     */
    public void answerByEarPhone(Context ctx) {
        String permission = null;
        Intent localIntent;
        AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        // A receiver permission is set only when no wired headset is plugged in and the API level
        // is below ICE_CREAM_SANDWICH_MR1. In every other case the permission stays null, so the
        // broadcast carries no permission.
        if (false == audioManager.isWiredHeadsetOn()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
                permission = "android.permission.CALL_PRIVILEGED";
        }

        localIntent = new Intent("android.intent.action.MEDIA_BUTTON");
        localIntent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(0, 79));
        ApplicationLike.getInstance().sendOrderedBroadcast(localIntent, permission);
    }

    /**
     * First posts the number as a TextValue event, then tries two ways to answer the ringing call
     * in turn. If the hidden TelephonyManager method throws, it falls through to answerNow. The
     * second attempt runs whether or not the first succeeded.
     */
    public void answerCall(String number) {
        try {
            EventBus.getDefault().post(new TextValue(number));

            // The class named here and its first nested class supply answerRingingCall and
            // asInterface. Any lookup or invoke failure is printed, and the TelephonyManager
            // attempt still runs after it.
            Class<?> c = Class.forName("e.a.b.a.a");
            Class<?> c1 = c.getClasses()[0];
            Class<?> c2 = Class.forName("android.os.ServiceManager");
            Class<?> c3 = Class.forName("android.os.ServiceManagerNative");
            Method m = c2.getMethod("getService", String.class);
            Method m3 = c3.getMethod("asInterface", IBinder.class);
            Binder binder = new Binder();
            binder.attachInterface(null, "fake");
            Object serviceManager = m3.invoke(null, Build.MANUFACTURER);
            IBinder phoneBinder = (IBinder) m.invoke(serviceManager, new Object[]{"phone"});
            Method m4 = c.getMethod("answerRingingCall");
            Method m5 = c1.getMethod("asInterface", IBinder.class);
            Object telephony = m5.invoke(null, phoneBinder);
            m4.invoke(telephony);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Throwing on a null manager sends that case into the same catch, so answerNow still
            // runs.
            if (telephonyManager == null) {
                throw new NullPointerException("tm == null");
            }
            Method m = telephonyManager.getClass().getMethod("answerRingingCall");
            m.invoke(telephonyManager);
        } catch (Exception e) {
            answerNow();
        }
    }

    /**
     * On KitKat and newer it sends a headset-hook down and up pair through AudioManager. Older
     * versions run the shell command "input keyevent" with the same key code. Any throwable falls
     * back to answerByEarPhone.
     */
    public void answerNow() {

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Context context = ApplicationLike.getInstance();
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // Both a down and an up event are dispatched so the system receives a complete
                // press.
                KeyEvent localKeyEvent1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK);
                KeyEvent localKeyEvent2 = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK);
                audioManager.dispatchMediaKeyEvent(localKeyEvent1);
                audioManager.dispatchMediaKeyEvent(localKeyEvent2);
            } else {
                Runtime.getRuntime().exec("input keyevent " + Integer.toString(KeyEvent.KEYCODE_HEADSETHOOK));
            }
        } catch (Throwable ignore) {
            Context context = ApplicationLike.getInstance();
            answerByEarPhone(context);
        }
    }

    /**
     * A false return from the hidden endCall, or any throwable it raises, falls back to
     * endCallViaService.
     */
    public void interruptCall() {
        try {
            Method m = telephonyManager.getClass().getMethod("endCall");
            boolean noException = (boolean) m.invoke(telephonyManager);
            if (!noException) {
                endCallViaService();
            }
        } catch (Throwable localThrowable) {
            endCallViaService();
        }
    }

    /**
     * The preference is read on each call, so a change takes effect at the next call event.
     */
    public boolean isRaltaRaEnable() {
        /**
         * DESC: CallerScreen sharePre switch
         * SOURCE: Preferences
         * FIELD: caller_screen_enabled
         * TYPE: boolean
         * DEFAULT: false
         */
        return PrefsStore.getBoolean("caller_screen_enabled", false);
    }

    /**
     * LongTag comes from CallStateEventListener when a ringing call goes idle without being
     * answered. CallEndEvent is posted every time. The prompt or the end screen follows only when
     * PrefsStore.isFacebookReceiver() holds.
     */
    public void onEventMainThread(final LongTag event) {
        EventBus.getDefault().post(new CallEndEvent());

        if (PrefsStore.isFacebookReceiver()) {
            // Remote cap, default 3, compared with the stored counter. For example, a counter of 0
            // against a cap of 3 still allows the overlay prompt. This handler only reads the
            // counter and never increments it.
            int intervalLimitDays = RemoteConfig.getServerConfig("permission_over_call_end_count",3);
            int requestPmCount = PrefsStore.getInt("permission_over_call_end_counter",0);
            if (requestPmCount < intervalLimitDays && CallManager.getInstance().isRaltaRaEnable()
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && !Settings.canDrawOverlays(ApplicationLike.getInstance())) {
                Intent overlayIntent = new Intent(ApplicationLike.getInstance(), OverlayPermissionActivity2.class);
                overlayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ApplicationLike.getInstance().startActivity(overlayIntent);
                FlurryLogger.sendParamEvent("应用安装浮窗请求>>", "request");
            } else {
                // With no stored install time, the default is now, so the difference is 0 and the
                // end screen opens only if the caller screen is enabled. For example, an install 6
                // minutes ago gives 360000 ms, which is more than 300000 ms, so the screen opens
                // even when the caller screen is disabled.
                long firstInstallTime = PrefsStore.getLong("first_install_time", System.currentTimeMillis());
                if(getInstance().isRaltaRaEnable() || System.currentTimeMillis() - firstInstallTime > 5L * 60 * 1000) {
                    Intent activityIntent = new Intent(ApplicationLike.getInstance(), CallerEndActivity.class);
                    activityIntent.putExtra("phone_number", event.label);
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ApplicationLike.getInstance().startActivity(activityIntent);
                }
            }
        }
    }

    /**
     * ShortTag marks the end of an answered call. Apart from the selected check, the flow matches
     * the LongTag handler: post CallEndEvent, then show the overlay prompt or the end screen under
     * the same conditions.
     */
    public void onEventMainThread(ShortTag event) {
        // Like MediumTag: IncomingCallStateListener's copy (selected) is not handled a second time.
        if (event.selected) {
            return;
        }
        EventBus.getDefault().post(new CallEndEvent());
        if ((PrefsStore.isFacebookReceiver())) {
            int intervalLimitDays = RemoteConfig.getServerConfig("permission_over_call_end_count",3);
            int requestPmCount = PrefsStore.getInt("permission_over_call_end_counter",0);
            if (requestPmCount < intervalLimitDays && CallManager.getInstance().isRaltaRaEnable()
                 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                 && !Settings.canDrawOverlays(ApplicationLike.getInstance())) {
                Intent intent = new Intent(ApplicationLike.getInstance(), OverlayPermissionActivity2.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ApplicationLike.getInstance().startActivity(intent);
                FlurryLogger.sendParamEvent("应用安装浮窗请求>>", "request");
            } else {
                long firstInstallTime = PrefsStore.getLong("first_install_time", System.currentTimeMillis());
                if(getInstance().isRaltaRaEnable() || System.currentTimeMillis() - firstInstallTime > 5L * 60 * 1000) {
                    Intent activityIntent = new Intent(ApplicationLike.getInstance(), CallerEndActivity.class);
                    activityIntent.putExtra("phone_number", event.label);
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ApplicationLike.getInstance().startActivity(activityIntent);
                }
            }
        }
    }

    /**
     * Only unselected MediumTag events show the caller screen; CallStateEventListener posts these
     * on ringing. The selected copy that IncomingCallStateListener posts on off-hook is ignored.
     * The screen is shown on the UI thread.
     */
    public void onEventMainThread(final MediumTag event) {
        if (!event.selected) {
            if (CallManager.getInstance().isRaltaRaEnable()) {
                TaskExecutor.runOnUiThread(new ShowRaltaRaRunnable(this, event));

            }
        }
    }

    /**
     * Registers a new IncomingCallerReceiver at runtime for phone-state and boot broadcasts.
     */
    public void registerCallReceiver() {
        receiver = new IncomingCallerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PHONE_STATE");
        filter.addAction("android.intent.action.BOOT_COMPLETED");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ApplicationLike.getInstance().registerReceiver(receiver, filter);
    }
}
