/*
 * Application entry point that, in the main process only, marks the app initialized, sets up call
 * handling and the ad and analytics SDKs, schedules two delayed background jobs and registers
 * activities and a service under short string keys. The theme list loads after 1000 ms and the app
 * scan after 4000 ms, although the scan is scheduled first. It also retries starting the
 * foreground toolbar service whenever a BroadcastEvent reaches onEventAsync.
 */
package julia.color.phone.shine.wallpaper;

import brivanor.system.telephone.CallContactHelper;
import brivanor.system.telephone.CallManager;
import brivanor.system.telephone.PandaCallerSplashActivity;
import brivanor.system.telephone.flashlight.CallThemeManager;
import brivanor.system.theme.GDXPreviewActivity;
import brivanor.system.theme.PandaLockScreenActivity;
import brivanor.system.theme.WallpaperPreviewActivity;
import brivanor.system.wallpaper.ApplicationLike;
import brivanor.system.wallpaper.broadcast.event.BroadcastEvent;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.helper.FlurryLogger;
import brivanor.system.wallpaper.helper.ProcessUtils;
import brivanor.system.wallpaper.thread.TaskExecutor;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;

import julia.color.phone.shine.wallpaper.activity.ThemeMainActivity;
import julia.color.phone.shine.wallpaper.activity.WallpaperResultActivity;
import julia.color.phone.shine.wallpaper.service.CallingNotificationService;

public class WallpaperApplication extends ApplicationLike {

	@Override
	public void onCreate() {
		super.onCreate();

		// Secondary processes return here, so none of the SDKs, receivers or registrations below
		// are set up in them.
		if (!ProcessUtils.isMainProcess(this)) {
			return;
		}

		initialized.set(true);
		application = this;

        FacebookSdk.sdkInitialize(getApplicationContext());

        // Only the call receiver is registered here; the next two lines call getInstance just to
        // obtain those singletons at startup.
        CallManager.getInstance().registerCallReceiver();
        CallThemeManager.getInstance();
        CallContactHelper.getInstance();


        AppEventsLogger.activateApp(getInstance(), getString(R.string.facebook_ad_id));

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");


        TaskExecutor.schedule(4000, new AppScanTask(this));


        // Any Throwable from initSuper is swallowed and startup continues; if it throws, the
        // Flurry start event is not logged.
        try {
			initSuper();
            FlurryLogger.logOnce("START TO MAIN >>", "START");
        } catch (Throwable e) {

		}

        TaskExecutor.schedule(1000, new ThemeLoadTask(this));





        // Each key maps to one component class; MAIN, CALSCRN and THEME all map to
        // ThemeMainActivity.
        registerColorPhoneContext("GDXPRV", GDXPreviewActivity.class);
		registerColorPhoneContext("WALPRV", WallpaperPreviewActivity.class);
		registerColorPhoneContext("SMARTLOCK", PandaLockScreenActivity.class);
		registerColorPhoneContext("MAIN", ThemeMainActivity.class);
		registerColorPhoneContext("SPLASH", PandaCallerSplashActivity.class);
		registerColorPhoneContext("CALSCRN", ThemeMainActivity.class);
		registerColorPhoneContext("THEME", ThemeMainActivity.class);
		registerColorPhoneContext("RST", WallpaperResultActivity.class);


		registerColorPhoneContext("FOREGROUND", CallingNotificationService.class);

		DeviceUtil.tryStartForegroundToolbarService();
    }



    public void onEventAsync(BroadcastEvent event) {
        DeviceUtil.tryStartForegroundToolbarService();
    }


}
