/*
 * Looks up a contact's display name and photo URI for a phone number through the contacts
 * provider's phone-lookup filter, and also acts as a process-wide singleton that listens on the
 * default EventBus for flash start, stop, on and off events. The lookup methods are static and do
 * not need the instance. The event handlers only receive events once getInstance has created the
 * instance, because registration happens in the private constructor. showActivityPhoneRaltaRa
 * first posts a caller-info event, then opens the incoming-call screen either at once or after a
 * 500 ms delay, depending on lastCallTime.
 */
package brivanor.system.telephone;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import quaberel.system.telephone.R;

import brivanor.system.telephone.flashlight.CallThemeManager;
import brivanor.system.telephone.flashlight.CallerInfoEvent;
import brivanor.system.wallpaper.ApplicationLike;
import brivanor.system.wallpaper.event.FlashOffEvent;
import brivanor.system.wallpaper.event.FlashOnEvent;
import brivanor.system.wallpaper.event.FlashStartEvent;
import brivanor.system.wallpaper.event.FlashStopEvent;
import brivanor.system.wallpaper.thread.TaskExecutor;

import de.greenrobot.event.EventBus;

public class CallContactHelper {

    /**
     * Created lazily under the class lock in getInstance; once created, it stays registered with
     * EventBus for the life of the process.
     */
    private static CallContactHelper instance;
    /**
     * Epoch millis compared with the current time in showActivityPhoneRaltaRa; at its default of 0
     * the gap is far above 500 ms, so the activity starts immediately.
     */
    long lastCallTime;

    private CallContactHelper() {
        // The isRegistered check stops the same subscriber from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Returns "" rather than null when the number has no match or any exception is thrown, for
     * example without READ_CONTACTS granted or with a null cursor; callers test the result with
     * TextUtils.isEmpty.
     */
    public static String getContactNameFromNumber(String number) {

        // define the columns I want the query to return
        String[] projection = new String[]{
                ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.PhoneLookup._ID};

        String contactName = "";
        Cursor contactLookup = null;

        try {
            // encode the phone number and build the filter URI
            Uri contactUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));

            // query time
            ContentResolver contentResolver = ApplicationLike.getInstance().getContentResolver();
            contactLookup = contentResolver.query(contactUri, projection, null, null, null);

            // Only the first row is read; if several contacts share the number, whichever row the
            // provider returns first wins.
            if (contactLookup.moveToNext()) {
                contactName = contactLookup.getString(contactLookup.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME));
            }
        } catch (Exception e) {

        } finally {
            // Closed in finally so the cursor is released both on success and on the
            // swallowed-exception path.
            if (contactLookup != null) {
                contactLookup.close();
            }
        }

        return contactName;
    }

    /**
     * Substitutes the localized unknown-contact string when the lookup gives null or "", so
     * callers get displayable text.
     */
    public static String getDisplayCallName(String phoneNumber) {
        String contactName;
        contactName = getContactNameFromNumber(phoneNumber);

        return TextUtils.isEmpty(contactName) ? ApplicationLike.getInstance().getString(R.string.text_contact_unknown) : contactName;
    }

    /**
     * Locking on the class ensures that threads calling at the same time create only one instance;
     * the return reads the field outside the lock.
     */
    public static CallContactHelper getInstance() {
        synchronized (CallContactHelper.class) {
            if (instance == null) {
                instance = new CallContactHelper();
            }
        }
        return instance;
    }

    /**
     * Returns null when nothing matches, on any exception, or when the contact has no photo,
     * because Uri.parse throws on a null string and that exception is swallowed.
     */
    public static Uri getPhotoUri(String number) {

        // define the columns I want the query to return
        String[] projection = {ContactsContract.PhoneLookup.PHOTO_URI,
                ContactsContract.PhoneLookup._ID};

        Cursor contactLookup = null;
        Uri contactUriImg = null;

        try {
            // encode the phone number and build the filter URI
            Uri contactUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));

            // query time
            ContentResolver contentResolver = ApplicationLike.getInstance().getContentResolver();
            contactLookup = contentResolver.query(contactUri, projection, null, null, null);

            if (contactLookup.moveToNext()) {
                String imageUri = contactLookup.getString(contactLookup.getColumnIndexOrThrow(ContactsContract.PhoneLookup.PHOTO_URI));
                contactUriImg = Uri.parse(imageUri);
            }
        } catch (Exception e) {

        } finally {
            if (contactLookup != null) {
                contactLookup.close();
            }
        }
        return contactUriImg;
    }

    /**
     * Runs on an EventBus background thread; if the light status flag is set, it posts
     * LightOnEvent before clearing blinkRunning.
     */
    public void onEventAsync(FlashStopEvent event) {

        if (CallThemeManager.getInstance().getLightStatus()) {
            EventBus.getDefault().post(new CallThemeManager.LightOnEvent());
        }
        CallThemeManager.getInstance().blinkRunning = false;
    }

    /**
     * Example: lastCallTime 1000 and now 1300 give a gap of 300, which is under 500, so
     * StartIncomingCallRunnable launches the screen 500 ms later; abs also catches a clock that
     * moved backwards.
     */
    public void showActivityPhoneRaltaRa(String phoneNumber) {
        EventBus.getDefault().post(new CallerInfoEvent(phoneNumber));
        if (Math.abs(System.currentTimeMillis() - lastCallTime) < 500) {
            TaskExecutor.schedule(
                    500,
                    new StartIncomingCallRunnable(this, phoneNumber));
        } else {
            Intent start = new Intent(ApplicationLike.getInstance(), IncomingCallerUiActivity.class);
            // NEW_TASK is required because the activity is started from the application context,
            // not from an Activity.
            start.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            start.putExtra("phone_call_number", phoneNumber);
            ApplicationLike.getInstance().startActivity(start);
        }
    }

    /**
     * blinkRunning is set before flashFunction is called, so the flag is already true when the
     * flash routine begins.
     */
    public void onEventAsync(FlashStartEvent event) {
        CallThemeManager.getInstance().blinkRunning = true;
        CallThemeManager.getInstance().flashFunction();

    }

    /**
     * The flash icon of the call screen and the preview starts and stops the blink.
     */
    public void onEventAsync(FlashOnEvent event) {
        // Calls the start handler directly on the same thread instead of posting, so other
        // FlashStartEvent subscribers never see this.
        onEventAsync(new FlashStartEvent());
    }

    public void onEventAsync(FlashOffEvent event) {
        // Same direct delegation as above; no FlashStopEvent is posted to other subscribers.
        onEventAsync(new FlashStopEvent());
    }
}
