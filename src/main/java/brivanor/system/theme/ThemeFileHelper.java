/*
 * Keeps a cache of theme metadata and builds the sprite layer lists for scene wallpapers.
 * getThemeObject parses the theme list JSON stored in the "rpreferences" preferences under
 * "theme_list" into themeCache, keyed by category id. It parses again when the cache is empty or
 * the last parse is over a day old. getFromAssert and getFromLocal build WallpaperConfig layers
 * centred on the real screen, from bundled splash images or from a downloaded folder, and
 * getFromRemote reads layers from a JSON array. The other methods read and write preferences or
 * build paths under the app's internal files directory.
 */
package brivanor.system.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.config.server.ApiConfig;
import brivanor.system.wallpaper.ApplicationLike;
import brivanor.system.wallpaper.commercial.RemoteConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThemeFileHelper {
    /**
     * Maps a category id to its themes; filled by parseCategoryThemes and searched by
     * getThemeObject.
     */
    private static Map<String, List<ThemeItem>> themeCache = new ConcurrentHashMap<>();
    /**
     * Wall-clock time of the last parse started by getThemeObject; 0 before the first one.
     */
    private static long lastLoadTime;

    private static void parseThemeList(String str, Context context) {
        try {
            if (TextUtils.isEmpty(str)) {
                return;
            }
            // Expects an object whose keys are category ids and whose values hold a "data" array
            // of themes. A JSONException ends parsing silently: categories finished before it stay
            // cached and the rest are skipped.
            JSONObject jSONObject = new JSONObject(str);
            Iterator<String> it = jSONObject.keys();
            while (it.hasNext()) {
                String categoryId = it.next();
                JSONObject category = jSONObject.getJSONObject(categoryId);
                parseCategoryThemes(categoryId, category.getJSONArray("data"));
            }
        } catch (JSONException unused) {
        }
    }

    /**
     * 读取assert文件夹下的splash图片,创建预览的WallpaperConfig
     *
     * @param context
     * @return
     * @throws IOException
     */
    public static WallpaperConfig getFromAssert(Context context) throws IOException {
        // The splash image is decoded only to read its size; if the asset is missing, the
        // IOException reaches the caller.
        Bitmap splash0 = BitmapFactory.decodeStream(ApplicationLike.getInstance().getResources().getAssets().open("splash0.jpg"));
        int width = splash0.getWidth();
        int height = splash0.getHeight();
        int realScreenHeight = ImageUtils.getRealScreenHeight(context);
        int realScreenWidth = ImageUtils.getRealScreenWidth(context);
        //scale 高屏幕的scale = 屏幕高度 / 图片高度 ； 等高的scale = 1.8 ； 矮于屏幕的scale = 图片高度/屏幕高度
        double s;
        // With a 2340px-high screen, a 1280px-high image gives s = 2340/1280 ≈ 1.83, and a
        // 2560px-high image gives 2560/2340 ≈ 1.09. Equal heights give 1.8, so s is above 1 in
        // every case.
        if (realScreenHeight > height) {
            s = (float) realScreenHeight / (float) height;
        } else if (realScreenHeight >= height) {
            s = 1.8f;
        } else {
            s = (float) height / (float) realScreenHeight;
        }
        List<SpriteConfig> configs = new ArrayList<>();
        SpriteConfig sprite1Conf = new SpriteConfig();
        // Positions centre the unscaled image: a 720px-wide image on a 1080px screen gives
        // positionX = 540 - 360 = 180.
        sprite1Conf.positionX = realScreenWidth / 2 - width / 2;
        sprite1Conf.positionY = realScreenHeight / 2 - height / 2;
        sprite1Conf.scale = s;
        sprite1Conf.srcWidth = width-1;
        sprite1Conf.srcHeight = height - 1;
        sprite1Conf.srcPath = "@splash1.png";
        configs.add(sprite1Conf);

        SpriteConfig sprite2Conf = new SpriteConfig();
        sprite2Conf.positionX = realScreenWidth / 2 - width / 2;
        sprite2Conf.positionY = realScreenHeight / 2 - height / 2;
        sprite2Conf.scale = s;
        sprite2Conf.srcWidth = width-1;
        sprite2Conf.srcHeight = height - 1;
        sprite2Conf.srcPath = "@splash2.png";
        configs.add(sprite2Conf);

        SpriteConfig sprite0Conf = new SpriteConfig();
        sprite0Conf.positionX = realScreenWidth / 2 - width / 2;
        sprite0Conf.positionY = realScreenHeight / 2 - height / 2;
        // The splash0.jpg layer, added last, is scaled a further 1.2x.
        sprite0Conf.scale = s * 1.2f;
        sprite0Conf.srcWidth = width-1;
        sprite0Conf.srcHeight = height - 1;
        sprite0Conf.srcPath = "@splash0.jpg";
        configs.add(sprite0Conf);
        WallpaperConfig wallpaperConfig = new WallpaperConfig(configs);
        return wallpaperConfig;
    }

    /**
     * 创建WallpaperConfig
     *
     * @param resource ：存放图片的文件夹
     * @param context
     * @return
     */
    public static WallpaperConfig getFromLocal(String resource, Context context) {
        File resourcepath = new File(resource);
        final String scenePath = resourcepath.getAbsolutePath();
        // Returns null when the path does not exist or is a plain file.
        if (!resourcepath.exists() || !resourcepath.isDirectory()) {
            return null;
        }
        File[] sprites = resourcepath.listFiles();
        //读取图片大小
        int width = ImageUtils.getImageWidth(scenePath + "/01.png");
        int height = ImageUtils.getImageHeight(scenePath + "/01.png");
        int realScreenHeight = ImageUtils.getRealScreenHeight(context);
        int realScreenWidth = ImageUtils.getRealScreenWidth(context);
        double s;
        if (realScreenHeight > height) {
            s = (float) realScreenHeight / (float) height;
        } else if (realScreenHeight >= height) {
            s = 1.8f;
        } else {
            s = (float) height / (float) realScreenHeight;
        }
        List<SpriteConfig> configs = new ArrayList<>();
        // Layer names are generated from the entry count, not read from the listing. A folder
        // holding 01.png, 02.png, 03.png and back.jpg has 4 entries, so it yields layers 03, 02,
        // 01 in that order, then back.jpg at 1.2x scale. From i = 10 up, names become "/010.png"
        // and so on.
        for (int i = sprites.length - 1; i > 0; i--) {
            SpriteConfig sprite1Conf = new SpriteConfig();
            sprite1Conf.positionX = realScreenWidth / 2 - width / 2;
            sprite1Conf.positionY = realScreenHeight / 2 - height / 2;
            sprite1Conf.scale = s;
            sprite1Conf.srcWidth = width - 1;
            sprite1Conf.srcHeight = height - 1;
            sprite1Conf.srcPath = scenePath + "/0" + i + ".png";
            configs.add(sprite1Conf);
        }
        SpriteConfig sprite2Conf = new SpriteConfig();
        sprite2Conf.positionX = realScreenWidth / 2 - width / 2;
        sprite2Conf.positionY = realScreenHeight / 2 - height / 2;
        sprite2Conf.scale = s * 1.2f;
        sprite2Conf.srcWidth = width - 1;
        sprite2Conf.srcHeight = height - 1;
        sprite2Conf.srcPath = scenePath + "/back.jpg";
        configs.add(sprite2Conf);
        WallpaperConfig wallpaperConfig = new WallpaperConfig(configs);
        return wallpaperConfig;
    }

    /**
     * 解析json配置,创建SpriteConfig列表
     *
     * @param jsonConf ： json content
     * @return
     */
    public static List<SpriteConfig> getFromRemote(String jsonConf) {
        // Every element needs all nine keys. A missing or mistyped key throws, which stops the
        // loop and returns the layers parsed so far. Input that is not a JSON array gives an empty
        // list, never null.
        List<SpriteConfig> configs = new ArrayList<>();
        try {
            JSONArray jsonarray = new JSONArray(jsonConf);
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject obj = jsonarray.getJSONObject(i);
                SpriteConfig spriteConfig = new SpriteConfig();
                spriteConfig.scale = obj.getDouble("scale");
                spriteConfig.rotate = (float) obj.getDouble("rotate");
                spriteConfig.srcPath = obj.getString("srcPath");
                spriteConfig.srcWidth = obj.getInt("srcWidth");
                spriteConfig.srcHeight = obj.getInt("srcHeight");
                spriteConfig.srcX = obj.getInt("srcX");
                spriteConfig.srcY = obj.getInt("srcY");
                spriteConfig.positionX = obj.getInt("positionX");
                spriteConfig.positionY = obj.getInt("positionY");
                configs.add(spriteConfig);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return configs;
    }

    public static String getString(Context context, String key, String value) {
        // getString and setString share the private "rpreferences" file.
        SharedPreferences sp = context.getSharedPreferences("rpreferences", Context.MODE_PRIVATE);
        return sp.getString(key, value);
    }

    public static String getTheme3DRoot(Context context) {
        // Only builds the path; the directory is not created here.
        return context.getFilesDir().getAbsolutePath() + File.separator + "theme3d_root";
    }

    /**
     * 从本地缓存中读出壁纸实体类
     *
     * @param context
     * @param themeId
     * @return
     */
    public static ThemeItem getThemeObject(Context context, String themeId) {
        // Parses again when the cache is empty or the last parse is more than 86,400,000 ms (24 h)
        // old; Math.abs also forces a parse if the clock was set back. If the stored list is empty
        // or invalid, the cache stays empty, so every call tries the parse again.
        if (themeCache == null || themeCache.isEmpty() || Math.abs(System.currentTimeMillis() - lastLoadTime) > 24 * 60 * 60 * 1000) {
            parseThemeList(getString(context, "theme_list", ""), context);
            lastLoadTime = System.currentTimeMillis();
        }
        Collection<List<ThemeItem>> allThemes = ThemeFileHelper.themeCache.values();
        // Linear scan over all categories. A theme listed in several categories returns whichever
        // copy the iteration reaches first, and an unknown id returns null.
        for (List<ThemeItem> themeItems : allThemes) {
            for (ThemeItem item : themeItems) {
                if (item.themeId.equals(themeId)) {
                    return item;
                }
            }
        }
        return null;
    }

    public static File getThemeVideo(ThemeItem item, Context context) {
        String videoFolder = getVideoRoot(context);
        // The video file is named after the theme id; whether it exists is not checked.
        String videoPath = videoFolder + File.separator + item.themeId;
        return new File(videoPath);
    }

    public static String getVideoRoot(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator + "video_root";
    }

    public static void setString(String field, String value, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("rpreferences", Context.MODE_PRIVATE);
        // commit writes synchronously and returns only after the value is stored.
        preferences.edit().putString(field, value).commit();
    }

    /**
     * 把分类id->List<ThemeItem>加到Map中
     *
     * @param category
     * @param themes
     * @throws JSONException
     */
    private static void parseCategoryThemes(String category, JSONArray themes) throws JSONException {
        List<ThemeItem> list = new ArrayList<>();
        int count = themes.length();
        for (int i = 0; i < count; i++) {
            JSONObject theme = themes.getJSONObject(i);
            // themeId, remoteResAddress and snapShotRemoteAddress are required. If one is missing,
            // the throw means this category's list is never stored, and parseThemeList stops.
            String themeId = theme.getString("themeId");
            String remoteResAddress;
            String snapShotRemoteAddress;
            int subtype;
            boolean portrait;
            ThemeItem item;
            item = new ThemeItem(themeId);
            item.category = category;
            // subtype and portrait are optional and stay 0 and false when absent.
            if (theme.has("subtype")) {
                subtype = theme.getInt("subtype");
                item.subtype = subtype;
            }
            if (theme.has("portrait")) {
                portrait = theme.getBoolean("portrait");
                item.portrait = portrait;
            }
            remoteResAddress = theme.getString("remoteResAddress");
            // Relative addresses get the "media_address" server setting as a prefix, with
            // ApiConfig.defaultMediaAddress passed as its fallback; "/img/a.jpg" becomes that base
            // followed by "/img/a.jpg". The "http" check also matches https addresses.
            String home = RemoteConfig.getServerConfig("media_address", ApiConfig.defaultMediaAddress);
            if (!remoteResAddress.startsWith("http")) {
                remoteResAddress = home + remoteResAddress;
            }
            item.remoteResAddress = remoteResAddress;
            snapShotRemoteAddress = theme.getString("snapShotRemoteAddress");
            if (!snapShotRemoteAddress.startsWith("http")) {
                snapShotRemoteAddress = home + snapShotRemoteAddress;
            }
            item.snapShotRemoteAddress = snapShotRemoteAddress;
            list.add(item);
        }
        // Replaces the category's existing list, so entries parsed earlier are not kept.
        ThemeFileHelper.themeCache.put(category, list);
    }
}
