/*
 * Second phone state listener that watches off-hook transitions through IncomingCallerReceiver's
 * shared lastCallState. Entering off-hook posts a selected MediumTag and a CallStartEvent. Going
 * from off-hook to idle posts a selected ShortTag and unregisters this listener. CallManager skips
 * events marked selected, so these copies do not trigger its screens.
 */
package brivanor.system.telephone;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import brivanor.system.wallpaper.event.CallStartEvent;
import brivanor.system.wallpaper.event.MediumTag;
import brivanor.system.wallpaper.event.ShortTag;
import de.greenrobot.event.EventBus;

final class IncomingCallStateListener extends PhoneStateListener {

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        int call_state = IncomingCallerReceiver.telephonyManager.getCallState();
        if (call_state != TelephonyManager.CALL_STATE_IDLE) {
            if (call_state == TelephonyManager.CALL_STATE_OFFHOOK) {// 接听中
                // For example, IDLE or RINGING followed by OFFHOOK posts once. A second OFFHOOK
                // callback finds OFFHOOK already stored and posts nothing.
                if (IncomingCallerReceiver.lastCallState != TelephonyManager.CALL_STATE_OFFHOOK) {// 接听电话
                    // Uses the callback's number, whereas CallStateEventListener uses
                    // IncomingCallerReceiver.phoneNumber.
                    MediumTag mediumTag = new MediumTag(incomingNumber);
                    mediumTag.selected = true;
                    EventBus.getDefault().post(mediumTag);
                    EventBus.getDefault().post(new CallStartEvent());
                }
            }
        }

        if (call_state == TelephonyManager.CALL_STATE_IDLE) {
            if (IncomingCallerReceiver.lastCallState == TelephonyManager.CALL_STATE_OFFHOOK) {// 闲置
                ShortTag shortTag = new ShortTag(incomingNumber);
                shortTag.selected = true;
                EventBus.getDefault().post(shortTag);
                IncomingCallerReceiver.telephonyManager.listen(IncomingCallerReceiver.incomingCallStateListener, PhoneStateListener.LISTEN_NONE);
            }
        }

        // Written on every callback into a field shared through IncomingCallerReceiver, so any
        // other writer of that field changes these checks.
        IncomingCallerReceiver.lastCallState = call_state;
    }
}
