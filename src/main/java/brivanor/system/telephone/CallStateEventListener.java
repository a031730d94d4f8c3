/*
 * Turns phone state changes into app events for a call. The first ring posts MediumTag and
 * CallStartEvent. Off-hook posts CallOffhookEvent and stops the flash. Idle stops the flash and
 * posts ShortTag or LongTag, depending on how the call got there. It reads the state from
 * IncomingCallerReceiver's shared TelephonyManager, and it stops that shared listener on idle and
 * on off-hook.
 */
package brivanor.system.telephone;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import brivanor.system.wallpaper.event.CallOffhookEvent;
import brivanor.system.wallpaper.event.CallStartEvent;
import brivanor.system.wallpaper.event.FlashStopEvent;
import brivanor.system.wallpaper.event.LongTag;
import brivanor.system.wallpaper.event.MediumTag;
import brivanor.system.wallpaper.event.ShortTag;
import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicBoolean;

final class CallStateEventListener extends PhoneStateListener {


    /**
     * The state seen on the previous callback. At idle, it decides whether the call was answered
     * or missed.
     */
    private int lastCallState;
    // earlyState记录通话的真实状态 主要分为实际接听和挂断
    private int earlyState = TelephonyManager.CALL_STATE_IDLE;
    /**
     * Keeps repeated RINGING callbacks from posting duplicate MediumTag events. It is cleared on
     * idle and on off-hook, so the next call can post again.
     */
    private AtomicBoolean ringHandled = new AtomicBoolean(false);
    private long startTime;
    private AtomicBoolean callEnded = new AtomicBoolean();


    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        // The state argument is ignored; the current state is queried from the shared manager
        // instead.
        int call_state = IncomingCallerReceiver.telephonyManager.getCallState();

        switch (call_state) {
            case TelephonyManager.CALL_STATE_RINGING:// 来电
                if (ringHandled.get()) {
                    return;
                }
                ringHandled.set(true);
                MediumTag mediumEvent = new MediumTag(IncomingCallerReceiver.phoneNumber);
                EventBus.getDefault().post(mediumEvent);
                EventBus.getDefault().post(new CallStartEvent());
                break;
            case TelephonyManager.CALL_STATE_IDLE:// 闲置
                ringHandled.set(false);
                EventBus.getDefault().post(new FlashStopEvent());
                IncomingCallerReceiver.telephonyManager.listen(IncomingCallerReceiver.callStateEventListener, PhoneStateListener.LISTEN_NONE);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:// 接听中
                // earlyState records the state just before the call went off-hook. Repeated
                // off-hook callbacks leave it unchanged, so a call that rang and was then answered
                // keeps RINGING.
                if (lastCallState != TelephonyManager.CALL_STATE_OFFHOOK) {
                    earlyState = lastCallState;
                }
                ringHandled.set(false);
                IncomingCallerReceiver.telephonyManager.listen(IncomingCallerReceiver.callStateEventListener, PhoneStateListener.LISTEN_NONE);
                EventBus.getDefault().post(new CallOffhookEvent());
                // The LED blinks only while the phone rings.
                EventBus.getDefault().post(new FlashStopEvent());
                break;
        }
        // Callbacks in the order RINGING, OFFHOOK, IDLE post ShortTag. RINGING followed directly
        // by IDLE posts LongTag. IDLE, OFFHOOK, IDLE leaves earlyState at IDLE and posts neither.
        if (TelephonyManager.CALL_STATE_IDLE == call_state) {
            // 当前处于空闲状态
            // 挂断电话
            if (lastCallState == TelephonyManager.CALL_STATE_OFFHOOK && earlyState == TelephonyManager.CALL_STATE_RINGING) {
                // 当前挂断是接听状态挂断的
                ShortTag event = new ShortTag(IncomingCallerReceiver.phoneNumber);
                EventBus.getDefault().post(event);
            } else if (lastCallState == TelephonyManager.CALL_STATE_RINGING) {
                LongTag longTag = new LongTag(IncomingCallerReceiver.phoneNumber);
                EventBus.getDefault().post(longTag);
            }

        }

        // Saved last, so the checks above always compare against the previous callback's state.
        lastCallState = call_state;
    }
}
