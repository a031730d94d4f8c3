/*
 * Bound service whose binder lets callers write theme settings through ThemeFileHelper, after
 * which the service stops itself. Setting a temporary theme keeps the previous one under
 * tmp_prev_theme_id, and setting a real GDX or live theme also clears the temporary selection.
 */
package brivanor.system.theme;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ThemeBridgeService extends Service {
    public ThemeBridgeService() {
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public IBinder onBind(Intent intent) {
        return new ThemeSettingsBinder();
    }

    private class ThemeSettingsBinder extends ISettingsService.Stub {

        @Override
        public void setString(String key, String value) {
            // Read before any write, so tmp_prev_theme_id receives the value that was current
            // before this call.
            String oldThemeId = ThemeFileHelper.getString(getApplicationContext(), "tmp_theme_id", "");
            if ("tmp_theme_id".equals(key)) {
                ThemeFileHelper.setString("tmp_prev_theme_id", oldThemeId, getApplicationContext());
            } else if ("real_gdx_theme".equals(key) || "real_live_theme".equals(key)) {
                ThemeFileHelper.setString("tmp_prev_theme_id", oldThemeId, getApplicationContext());
                ThemeFileHelper.setString("tmp_theme_id", "", getApplicationContext());
            }
            ThemeFileHelper.setString(key, value, getApplicationContext());
            stopSelf();
        }
    }
}
