package brivanor.system.theme;

/**
 * A second 3D live wallpaper, so that a new theme can be chosen while the first one runs.
 */
public class GDXWallpaperService2 extends GDXWallpaperService {
}
