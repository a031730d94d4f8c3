package brivanor.system.telephone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Receives the phone-state broadcasts: keeps the caller's number and the TelephonyManager for the
 * two call-state listeners and sets them listening again, since both stop themselves.
 */
public class IncomingCallerReceiver extends BroadcastReceiver {
    static TelephonyManager telephonyManager;
    static int lastCallState = TelephonyManager.CALL_STATE_IDLE;
    static String phoneNumber;
    static IncomingCallStateListener incomingCallStateListener;
    static CallStateEventListener callStateEventListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        if (number != null) {
            phoneNumber = number;
        }
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (callStateEventListener == null) {
            callStateEventListener = new CallStateEventListener();
            incomingCallStateListener = new IncomingCallStateListener();
        }
        telephonyManager.listen(callStateEventListener, PhoneStateListener.LISTEN_CALL_STATE);
        telephonyManager.listen(incomingCallStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }
}
