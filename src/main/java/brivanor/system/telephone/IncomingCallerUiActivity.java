/*
 * Shows a full-screen incoming-call screen. onCreate tries to add the layout as a system overlay
 * window through WindowManager and falls back to the activity's own content view when that is not
 * possible; findViewByResId then looks views up in whichever one holds the layout. The caller's
 * number comes from the intent, from onNewIntent or from a CallerInfoEvent, and is resolved to a
 * contact name and photo through PhoneLookup. onPostResume starts a looping video chosen from the
 * selected_flash preference on a freshly created SurfaceView. Answer and hang-up clicks go to
 * CallManager, and both those clicks and several EventBus events close the screen through
 * finishCall.
 */
package brivanor.system.telephone;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.PhoneLookup;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import quaberel.system.telephone.R;

import brivanor.system.telephone.flashlight.CallerInfoEvent;
import brivanor.system.theme.ThemeItem;
import brivanor.system.theme.ThemeManager;
import brivanor.system.wallpaper.ApplicationLike;
import brivanor.system.wallpaper.activity.StatusAndNavigationDismissActivity;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.event.CallUiClosedEvent;
import brivanor.system.wallpaper.event.FinishCallUiEvent;
import brivanor.system.wallpaper.event.LongTag;
import brivanor.system.wallpaper.event.ShortTag;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.helper.ViewUtils;

import de.greenrobot.event.EventBus;

import java.io.File;

public class IncomingCallerUiActivity extends StatusAndNavigationDismissActivity
        implements View.OnClickListener {
    /**
     * Static flag that is set true in onCreate and false in removeFloatView, so other classes can
     * tell whether this screen is showing.
     */
    public static boolean sAlive;
    FlashLedView flashLedView;
    ImageView answerButton;
    TextView nameText;
    TextView numberText;
    ImageView callPhoto;

    private ImageView soundIcon;
    private ImageView flashIcon;
    private SurfaceView videoView;
    private MediaPlayer mediaPlayer;

    private String phoneNumber;
    /**
     * Root of the overlay window. It stays null in the fallback setContentView path, which makes
     * findViewByResId search the activity's own views instead.
     */
    private RelativeLayout floatView;
    private SurfaceHolder surfaceHolder;
    private ParticleAnimationLayout heartView;
    private MovieView movieView;
    private RelativeLayout surfaceContainer;
    /**
     * Set true once a button click or a closing event has been processed.
     */
    private boolean callHandled;
    private View controlContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sAlive = true;
        // Must run before initView, because every view lookup there depends on whether floatView
        // ended up non-null.
        createFloatView();
        noOpSetup();
        // May be null or empty here. onNewIntent and the CallerInfoEvent handler fill it in later,
        // but only while it is still empty.
        phoneNumber = getIntent().getStringExtra("phone_call_number");
        initView();
        registerEventBus();
        startFlashAnimation();
    }

    /**
     * Runs from finishCall and again from onDestroy, so it can execute twice. Any exception from
     * removeViewImmediate is swallowed, and the finally block still stops playback and hides the
     * video view.
     */
    private void removeFloatView() {
        try {
            sAlive = false;
            final WindowManager wm =
                    (WindowManager) ApplicationLike.getInstance().getSystemService(Context.WINDOW_SERVICE);
            wm.removeViewImmediate(floatView);
        } catch (Exception e) {
        } finally {
            DeviceUtil.safeStopMediaPlayer(mediaPlayer);
            videoView.setVisibility(View.GONE);
        }
    }

    private void createFloatView() {
        // Inflated with no parent because the view becomes the root of its own window.
        floatView = (RelativeLayout) ((LayoutInflater) ApplicationLike.getInstance().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.layout_flash_led_float,
                null);
        WindowManager wm = (WindowManager) ApplicationLike.getInstance().getSystemService(
                Context.WINDOW_SERVICE);
        final Display defaultDisplay = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        // The window is sized to the full pixel width and height of the default display.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                widthPixels, heightPixels);
        params.format = 1;
        int overrideFlags;

        {
            // A non-focusable window does not take key input. The show-when-locked, turn-screen-on
            // and dismiss-keyguard flags let the screen appear over the lock screen.
            overrideFlags =
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | WindowManager.LayoutParams.FLAG_FULLSCREEN
                            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;
        }
        params.flags = overrideFlags;

        DeviceUtil.resetViewType(params);

        try {
            // From Android M onward, adding an overlay requires the draw-over-other-apps
            // permission, which Settings.canDrawOverlays checks. Without that permission, the same
            // layout becomes the activity's content view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    wm.addView(floatView, params);
                } else {
                    floatView = null;
                    setContentView(R.layout.layout_flash_led_float);
                }
            } else {
                wm.addView(floatView, params);
            }
        } catch (Exception e) {
            // Any addView failure takes the same fallback, so floatView is non-null only when the
            // overlay was actually added.
            floatView = null;
            setContentView(R.layout.layout_flash_led_float);
        }
    }

    /**
     * The overlay was added through the application's WindowManager, so finishing the activity
     * alone would not remove it; that is why it is removed first. The isFinishing check keeps
     * repeated close events from calling finish twice.
     */
    private void finishCall() {
        removeFloatView();
        if (!isFinishing()) {
            super.finish();
        }
    }

    private void startAnswerAnimation() {
        final Animation operatingAnim =
                AnimationUtils.loadAnimation(ApplicationLike.getInstance(), R.anim.answer_button_anim);
        answerButton.startAnimation(operatingAnim);
    }

    private void stopAnimations() {
        stopFlashAnimation();
        clearButtonAnimation();
    }

    private void clearButtonAnimation() {
        if (answerButton != null) {
            answerButton.clearAnimation();
        }
    }

    private void stopFlashAnimation() {
        if (flashLedView != null) {
            flashLedView.stopAnim();
        }
    }

    /**
     * Called from onCreate after initView. The lookup goes through findViewByResId, so it works
     * for both the overlay and the fallback layout.
     */
    private void startFlashAnimation() {
        FlashAnimationLayout flashAnimationLayout =
                (FlashAnimationLayout) findViewByResId(R.id.layout_flash_animation);
        flashAnimationLayout.setRepeatOnce(false);
        flashAnimationLayout.startAnimation();
    }

    private void startMediaPlayback() {
        // The selected_flash string maps to an index: shining gives 3, iphone 1, monkey 0,
        // deepLove 2 and online 4. Any other string leaves the index at -1.
        int selectedFlash = -1;
        boolean isLocalRes = false;
        int localResSrc = -1;
        String remoteRes = null;
        String values = PrefsStore.getString("selected_flash", "online");
        switch (values) {
            case "shining":
                selectedFlash = 3;
                break;
            case "iphone":
                selectedFlash = 1;
                break;
            case "monkey":
                selectedFlash = 0;
                break;
            case "deepLove":
                selectedFlash = 2;
                break;
            case "online":
                selectedFlash = 4;
                break;
        }
        // Indices 0 to 3 all play the same bundled raw clip, while 4 reads a theme id from
        // call_theme_id. Any other value uses the selected_flash string itself as the theme id;
        // for example, "abc" gives -1, so remoteRes becomes "abc".
        switch (selectedFlash) {
            case 0:
            case 1:
            case 2:
            case 3:
                localResSrc = R.raw.rec_male;
                isLocalRes = true;
                break;
            case 4:
                remoteRes = PrefsStore.getString("call_theme_id", "");
                break;
            default:
                remoteRes = PrefsStore.getString("selected_flash", "");
                break;

        }

        // ensure surfaceContainer is visibility and surfaceView is newly create
        surfaceContainer.setVisibility(View.VISIBLE);
        // onPostResume can call this method again, so any previous player is released before a new
        // one is built.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The old SurfaceView is swapped for a new one that keeps the same layout params. This
        // gives the new player its own surface, so the SurfaceCallback registered below sees
        // surfaceCreated for it.
        ViewGroup.LayoutParams params = videoView.getLayoutParams();
        surfaceContainer.removeView(videoView);
        videoView = new SurfaceView(this);
        surfaceContainer.addView(videoView, params);

        // Hides the other animated views so that only the video shows.
        movieView.setVisibility(View.GONE);
        flashLedView.setVisibility(View.GONE);
        flashLedView.stopAnim();
        try {
            if (isLocalRes) {
                mediaPlayer = MediaPlayer.create(this.getApplicationContext(), localResSrc);
            } else {
                // A remote theme plays a downloaded video file from ThemeManager. A local theme
                // uses a bundled resource and sets isLocalRes, so that the start branch below
                // matches how the player was made.
                ThemeItem themeItem = ThemeManager.getThemeObject(remoteRes);
                if (themeItem.isRemote) {
                    File file = ThemeManager.getThemeVideo(themeItem, ApplicationLike.getInstance());
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(Uri.fromFile(file).getPath());
                } else {
                    mediaPlayer = MediaPlayer.create(this.getApplicationContext(), themeItem.localResId);
                    isLocalRes = true;
                }
            }
            surfaceHolder = videoView.getHolder();
            videoView.setVisibility(View.VISIBLE);
            videoView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
            videoView.setBackgroundColor(Color.parseColor("#00000000"));
            surfaceHolder.addCallback(new SurfaceCallback());
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnCompletionListener(new RewindOnCompletionListener(this));
            DeviceUtil.soundAndFlashListener(this, mediaPlayer, soundIcon, flashIcon);
            // MediaPlayer.create returns a player that is already prepared, so it is started
            // directly. A player given a file path is only prepared here and is not started by
            // this method.
            if (isLocalRes) {
                DeviceUtil.safeStartMediaPlayer(mediaPlayer);
            } else {
                mediaPlayer.prepare();
            }
        } catch (Exception e) {
            // Failures are only printed, and the finally block starts the answer-button animation
            // even when playback could not be set up.
            e.printStackTrace();
        } finally {
            startAnswerAnimation();
        }
    }

    /**
     * Searches the overlay when it exists and the activity's content otherwise, so every lookup
     * follows the path that createFloatView took.
     */
    public <T extends View> T findViewByResId(int resId) {
        if (floatView == null) {
            return findViewById(resId);
        }
        return floatView.findViewById(resId);
    }

    /**
     * Queries the PhoneLookup filter URI with the URL-encoded number and returns the DISPLAY_NAME
     * of the first row. It returns an empty string when no row matches or when anything throws,
     * including a null cursor.
     */
    public String getContactNameFromNumber(String number) {
        String name = "";
        Cursor cursor = null;
        try {
            String encodeNumber = Uri.encode(number);
            cursor = ApplicationLike.getInstance().getContentResolver().query(
                    Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, encodeNumber),
                    new String[]{Contacts.DISPLAY_NAME, Contacts._ID}, null, null, null);

            if (cursor.moveToNext()) {
                int idColumn = cursor.getColumnIndexOrThrow(Contacts.DISPLAY_NAME);
                name = cursor.getString(idColumn);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return name;
    }

    /**
     * An empty lookup result is replaced by the localized unknown-contact text, so the name field
     * is never left blank.
     */
    public String getDisplayCallName(String number) {
        String callName = getContactNameFromNumber(number);
        if (TextUtils.isEmpty(callName)) {
            callName = ApplicationLike.getInstance().getString(R.string.text_contact_unknown);
        }
        return callName;
    }

    /**
     * Does the same lookup as getContactNameFromNumber but reads PHOTO_URI. It returns null when
     * there is no match or when parsing fails, and setPhotoImage then shows the default picture.
     */
    public Uri getPhotoUri(String queryNumber) {
        Uri photoUri = null;
        String encodeNumber = Uri.encode(queryNumber);
        Cursor cursor = null;
        try {
            cursor = ApplicationLike.getInstance().getContentResolver().query(
                    Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, encodeNumber),
                    new String[]{Contacts.PHOTO_URI, Contacts._ID}, null, null, null);
            if (cursor.moveToNext()) {
                int photoUriColumn = cursor.getColumnIndexOrThrow(Contacts.PHOTO_URI);
                String photoUriStr = cursor.getString(photoUriColumn);
                photoUri = Uri.parse(photoUriStr);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return photoUri;
    }

    /**
     * Needs createFloatView to have run and phoneNumber to be set. The contact queries run
     * synchronously on the main thread during onCreate.
     */
    public void initView() {
        flashLedView = findViewByResId(R.id.flash_led_view);
        movieView = findViewByResId(R.id.movie_view);

        answerButton = findViewByResId(R.id.iv_call_answer);
        nameText = findViewByResId(R.id.tv_call_name);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/title.ttf");
        nameText.setTypeface(typeface);
        numberText = findViewByResId(R.id.tv_call_number);
        controlContainer = findViewByResId(R.id.control_container);

        soundIcon = findViewByResId(R.id.sound_iv);
        flashIcon = findViewByResId(R.id.flash_iv);
        videoView = findViewByResId(R.id.incallui_video_view);
        surfaceContainer = findViewByResId(R.id.layout_surface_container);

        // Makes the control container visible and sets up the sound and flash icons before any
        // playback begins; startMediaPlayback later hands these same icons to DeviceUtil together
        // with the player.
        ViewUtils.setViewVisible(controlContainer);
        DeviceUtil.initSoundIv(this, soundIcon);
        DeviceUtil.initFlashIv(this, flashIcon);

        callPhoto = findViewByResId(R.id.iv_call_photo);
        setPhotoImage(callPhoto, getPhotoUri(phoneNumber));
        nameText.setText(getDisplayCallName(phoneNumber));
        numberText.setText(phoneNumber);
        heartView = findViewByResId(R.id.flash_heart_view);
        // Only these two views get this activity as their click listener, so onClick sees only
        // answer and hang-up.
        findViewByResId(R.id.iv_call_answer).setOnClickListener(this);
        findViewByResId(R.id.iv_call_hang).setOnClickListener(this);
    }

    /**
     * After either button, callHandled is set and a CallUiClosedEvent is posted. onDestroy posts
     * the same event again when the activity is destroyed.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_call_answer) {
            CallManager.getInstance().answerCall(phoneNumber);
            cleanUpCall();
        } else if (v.getId() == R.id.iv_call_hang) {
            CallManager.getInstance().interruptCall();
            cleanUpCall();
        }
        callHandled = true;
        EventBus.getDefault().post(new CallUiClosedEvent());
    }

    /**
     * Stops the animations first, then removes the overlay and finishes the activity.
     */
    private void cleanUpCall() {
        stopAnimations();
        finishCall();
    }

    /**
     * Do nothing.
     */
    private void noOpSetup() {
    }

    /**
     * Do nothing.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Repeats the overlay removal for destruction that did not go through finishCall. Its
        // exceptions are swallowed, so running it a second time does not throw.
        removeFloatView();
        EventBus.getDefault().post(new CallUiClosedEvent());
    }

    /**
     * LongTag, ShortTag and FinishCallUiEvent are all handled the same way: close the screen
     * unless it is already finishing.
     */
    public void onEventMainThread(LongTag event) {
        if (!isFinishing()) {
            finishCall();
        }
        callHandled = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String number = intent.getStringExtra("phone_call_number");
        // The number is filled in only when the screen started without one, so a different number
        // on a later intent is ignored.
        if (!TextUtils.isEmpty(number) && TextUtils.isEmpty(phoneNumber)) {
            phoneNumber = number;
            try {
                callPhoto = findViewByResId(R.id.iv_call_photo);
                setPhotoImage(callPhoto, getPhotoUri(phoneNumber));
                nameText.setText(getDisplayCallName(phoneNumber));
                numberText.setText(phoneNumber);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        try {
            if (mediaPlayer == null) {
                startMediaPlayback();
            } else {
                if (!mediaPlayer.isPlaying()) {
                    startMediaPlayback();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null URI, or a URI that setImageURI cannot load, falls back to the default photo drawable.
     */
    private void setPhotoImage(ImageView callPhoto, Uri photoUri) {
        if (photoUri == null) {
            callPhoto.setImageResource(R.drawable.img_photo_default);
        } else {
            try {
                callPhoto.setImageURI(photoUri);
            } catch (Exception ex) {
                callPhoto.setImageResource(R.drawable.img_photo_default);
            }
        }
    }

    public void onEventMainThread(ShortTag event) {
        if (!isFinishing()) {
            finishCall();
        }
        callHandled = true;
    }

    /**
     * Connects the current mediaPlayer field to the surface's lifecycle. It is registered on each
     * newly created SurfaceView in startMediaPlayback.
     */
    private class SurfaceCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            try {
                // mediaPlayer can be null if setup failed; the exception is caught and printed.
                mediaPlayer.setDisplay(holder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Stops and releases the player when its surface goes away. The field is then nulled
            // so that onPostResume builds a new player.
            try {
                mediaPlayer.setDisplay(null);
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception e) {
            }
            mediaPlayer = null;
        }
    }

    public void onEventMainThread(FinishCallUiEvent event) {
        if (!isFinishing()) {
            finishCall();
        }
        callHandled = true;
    }

    public void onEventMainThread(CallerInfoEvent event) {
        // Does the same fill-in as onNewIntent for a number that arrives by event instead of by
        // intent. The event is ignored once a number is known.
        if (TextUtils.isEmpty(phoneNumber)) {
            phoneNumber = event.value;
            try {
                callPhoto = findViewByResId(R.id.iv_call_photo);
                setPhotoImage(callPhoto, getPhotoUri(phoneNumber));
                nameText.setText(getDisplayCallName(phoneNumber));
                numberText.setText(phoneNumber);
            } catch (Exception e) {
            }
        }
    }
}
