package brivanor.system.wallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brivanor.system.theme.ThemeTestData;
import brivanor.system.wallpaper.R;

@RunWith(RobolectricTestRunner.class)
public class PopupTest {

    @Before
    public void bridgeServiceBound() {
        ThemeTestData.bindBridgeService(RuntimeEnvironment.getApplication());
    }

    @Test
    public void anUninstallOpensTheResiduePopupWhichDropsItsLoadingTipWhenNoAdComes() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone"))
                .putExtra(Intent.EXTRA_REPLACING, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("an update is no uninstall", shadowOf(app).getNextStartedActivity());

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")));
        shadowOf(Looper.getMainLooper()).idle();
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(AutoUninstallActivity.class.getName(), popup.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(AutoUninstallActivity.class, popup).setup().get();
        assertNotEquals(View.VISIBLE, shown.findViewById(R.id.layout_loading_tip).getVisibility());
    }
}
