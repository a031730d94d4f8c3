/*
 * Wallpaper service whose onCreateEngine returns null instead of an engine.
 */
package brivanor.system.theme;

import android.service.wallpaper.WallpaperService;

public class D3WallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return null;
    }
}
