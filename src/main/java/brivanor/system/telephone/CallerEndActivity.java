/*
 * Shows the screen after a call ends: the caller's photo, name and number, plus buttons to call
 * back, text, close or switch screens, with an ad block loaded below. onCreate reads the number
 * from the launching intent and looks up the contact through CallContactHelper. It then builds an
 * ordered list of ad requests for AdBlock and registers for bus events. A MediumTag event closes
 * the screen from outside, as do the callback, message and close buttons.
 */
package brivanor.system.telephone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import quaberel.system.telephone.R;

import brivanor.system.wallpaper.ad.AdBlock;
import brivanor.system.wallpaper.ad.AdRequest2;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.event.MediumTag;
import brivanor.system.wallpaper.ui.AbstractActivity;
import brivanor.system.wallpaper.helper.DeviceUtil;

import java.util.ArrayList;

public class CallerEndActivity extends AbstractActivity implements
        View.OnClickListener {

    /**
     * Intent extra key under which the launcher passes the number; onCreate reads it into
     * phoneNumber.
     */
    public static final String PHONE_NUMBER = "phone_number";

    /**
     * Set once in onCreate, then reused by the callback and message buttons. It is null when the
     * launching intent lacks the extra.
     */
    private String phoneNumber;

    /**
     * Falls back to the default drawable in two cases: when no photo URI was found, and when
     * loading the URI throws.
     */
    private void setPhoto(ImageView photoIv, Uri uri) {
        if (uri == null) {
            photoIv.setImageResource(R.drawable.img_photo_default);
            return;
        }
        try {
            photoIv.setImageURI(uri);
        } catch (Exception e) {
            photoIv.setImageResource(R.drawable.img_photo_default);
        }
    }

    @Override
    public void onClick(View v) {

        // The callback and message buttons hand the number to a dialer or SMS app and then finish,
        // so this screen does not stay behind the app they open.
        if (v.getId() == R.id.callBackRl) {
            Intent callbackIntent = new Intent();
            callbackIntent.setAction("android.intent.action.DIAL");
            callbackIntent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(callbackIntent);
            finish();
        } else if (v.getId() == R.id.layout_close) {
            finish();
        } else if (v.getId() == R.id.layout_send_message) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SENDTO");
            intent.setData(Uri.parse("smsto:" + phoneNumber));
            // An empty body opens the composer with no pre-filled text.
            intent.putExtra("sms_body", "");
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.layout_switch) {
            // The target activity is resolved by the "CALSCRN" key, not by a fixed class.
            Class<?> cls = DeviceUtil.getActivityClazz("CALSCRN");
            Intent locker = new Intent(this, cls);
            startActivity(locker);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_call_receiver);

        phoneNumber = getIntent().getStringExtra(PHONE_NUMBER);

        TextView contactTv = findViewById(R.id.phoneNameTv);
        TextView phoneTv = findViewById(R.id.phoneNumberTv);
        ImageView headIv = findViewById(R.id.phoneHeadIv);

        findViewById(R.id.layout_close).setOnClickListener(this);
        findViewById(R.id.callBackRl).setOnClickListener(this);
        findViewById(R.id.layout_send_message).setOnClickListener(this);
        findViewById(R.id.layout_switch).setOnClickListener(this);

        CallContactHelper.getInstance();
        Uri photoUri = CallContactHelper.getPhotoUri(phoneNumber);
        setPhoto(headIv, photoUri);
        String name = CallContactHelper.getDisplayCallName(phoneNumber);
        contactTv.setText(name);
        phoneTv.setText(phoneNumber);


        // The ad views are looked up from the window's whole decor view, with layout details
        // supplied by CallEndNativeAdConfig.
        final AdBlock adBlock = new AdBlock(getWindow().getDecorView(),
                new CallEndNativeAdConfig(this));

        // Requests are added in a fixed order. Facebook and AdMob are included only when
        // RemoteConfig enables them for "CLND", and both default to enabled. The other three are
        // always added.
        ArrayList<AdRequest2> readyList = new ArrayList<>();
        if (RemoteConfig.getFacebookEnabled("CLND", true)) {
            readyList.add(new AdRequest2("facebook", "CLND",
                    "YOUR_FACEBOOK_PLACEMENT_ID"));
        }

        if (RemoteConfig.getAdmobEnabled("CLND", true)) {
            readyList.add(new AdRequest2("admob", "CLND",
                    "YOUR_ADMOB_AD_UNIT_ID"));
        }

        readyList.add(new AdRequest2("mobivista", "CLND",
                "YOUR_MOBVISTA_UNIT_ID"));

        readyList.add(new AdRequest2("inmobi", "CLND",
                0L));

        readyList.add(new AdRequest2("dap", "CLND",
                0));
        // The request list must be in place before startLoading runs.
        adBlock.setReadyRequestList(readyList);
        adBlock.startLoading();
        registerEventBus();
    }

    /**
     * Receives MediumTag bus events once registerEventBus has run, and closes the screen.
     */
    public void onEventMainThread(MediumTag e) {
        finish();
    }
}
