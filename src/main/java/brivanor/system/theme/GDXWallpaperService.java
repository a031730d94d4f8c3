package brivanor.system.theme;

import android.text.TextUtils;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

/**
 * The 3D live wallpaper: draws the scene of the theme chosen last (tmp_theme_id, then
 * real_gdx_theme, then tmp_prev_theme_id), or the built-in splash scene.
 */
public class GDXWallpaperService extends AndroidLiveWallpaperService {

    @Override
    public void onCreateApplication() {
        super.onCreateApplication();
        String themeId = ThemeFileHelper.getString(this, "tmp_theme_id", "");
        if (TextUtils.isEmpty(themeId)) {
            themeId = ThemeFileHelper.getString(this, "real_gdx_theme", "");
        }
        if (TextUtils.isEmpty(themeId)) {
            themeId = ThemeFileHelper.getString(this, "tmp_prev_theme_id", "");
        }
        WallpaperConfig config = null;
        try {
            config = TextUtils.isEmpty(themeId) ? ThemeFileHelper.getFromAssert(this)
                    : ThemeFileHelper.getFromLocal(ThemeFileHelper.getTheme3DRoot(this) + "/" + themeId, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initialize(new WallpaperGame(this, config));
    }
}
