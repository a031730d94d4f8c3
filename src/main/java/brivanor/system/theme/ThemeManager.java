/*
 * Keeps the in-memory catalogue of wallpaper themes and moves each theme from catalogue entry to
 * file on disk to applied wallpaper. A static initializer fills two category maps from bundled raw
 * resources, and later JSON from the server or from PrefsStore is parsed into the same maps,
 * cached, and announced with a ThemeListLoadedEvent on EventBus. Download state is kept on disk: a
 * ".lock" file under the theme's storage root marks a remote theme as downloaded, and the sync*
 * methods write streamed content into per-kind folders under the app's files directory. Preview
 * and apply helpers then choose an activity or live wallpaper service from the theme's subtype and
 * from remote config.
 */
package brivanor.system.theme;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import app.config.server.ApiConfig;
import brivanor.system.download.DownloadTracker;
import brivanor.system.theme.dao.ThemeDatabase;
import brivanor.system.wallpaper.ApplicationLike;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.debug.DebugConfig;
import brivanor.system.wallpaper.helper.Base64Utils;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.helper.FileUtils;
import brivanor.system.wallpaper.helper.ResourceUtil;
import brivanor.system.wallpaper.helper.SystemUtil;
import brivanor.system.wallpaper.thread.TaskExecutor;
import de.greenrobot.event.EventBus;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class ThemeManager {
    /**
     * Non-topic categories keyed by their server name, each mapped to its full item list;
     * addThemes replaces a category's list as a whole.
     */
    private static ConcurrentHashMap<String, List<ThemeItem>> themeCategories = new ConcurrentHashMap<>();
    /**
     * Topic categories, whose keys always carry the "topic_" prefix (see isTopicCategory); filled
     * from the bundled topics resource and from any "topic_" keys in server JSON.
     */
    private static ConcurrentHashMap<String, List<ThemeItem>> topicCategories = new ConcurrentHashMap<>();
    /**
     * Wall-clock millis of the last parseThemeJson call; it stays 0 until the first parse, so the
     * first loadThemeObjectList with a network connection always requests a fresh list.
     */
    private static long lastUpdateTime;
    private static List<ThemeItem> pendingThemes = new ArrayList<>();
    /**
     * While true, loadThemeObjectList returns at once; requestThemeList sets it, and checkVersion
     * clears it on the cached path and on failure.
     */
    static boolean loadingThemes;


    /**
     * Category key for the bundled list read from R.raw.raltara; addThemes puts two built-in video
     * items ahead of that list.
     */
    private static final String RALTARA = "raltara";
    /**
     * Category keys as they appear in server JSON; setTopicBackground maps each to a cover
     * drawable, so a key must match the server's spelling exactly.
     */
    private static final String THEME_CATEGORY_AIRPLANE = "airplane";
    private static final String THEME_CATEGORY_ANIMAL = "animal";
    private static final String THEME_CATEGORY_CAR = "car";
    private static final String THEME_CATEGORY_MOTO = "moto";
    private static final String THEME_CATEGORY_MILITARY = "militory";
    private static final String THEME_CATEGORY_DARKNESS = "dark";
    private static final String THEME_CATEGORY_BLACKGIRL = "blackgirl";
    private static final String THEME_CATEGORY_SPORT = "sport";
    private static final String THEME_CATEGORY_CARTTON = "cartton";
    private static final String THEME_CATEGORY_GIRL = "girl";
    private static final String THEME_CATEGORY_MOVIE = "movie";
    private static final String THEME_CATEGORY_GAME = "game";
    private static final String THEME_CATEGORY_PATTERN = "pattern";
    private static final String THEME_CATEGORY_CITY = "city";
    private static final String THEME_CATEGORY_FOOD = "food";
    private static final String THEME_CATEGORY_BLACK = "black";
    private static final String THEME_CATEGORY_COLORFUL = "colorful";
    private static final String THEME_CATEGORY_FLOWER = "flower";
    private static final String THEME_CATEGORY_LANDSCAPE = "landscape";
    private static final String THEME_CATEGORY_SPACE = "space";
    private static final String THEME_CATEGORY_FANTASY = "fantasy";
    private static final String THEME_CATEGORY_ART = "art";
    private static final String THEME_CATEGORY_HUMOR = "humor";
    /**
     * "video" and "3d" are the two keys that isTopicCategory rejects outright and that addThemes
     * never marks as topics when rawFileSize is present.
     */
    private static final String THEME_CATEGORY_VIDS = "video";
    private static final String THEME_CATEGORY_3D = "3d";



    static {
        // The bundled topics resource is Base64 text wrapping a JSON object whose keys are bare
        // category names and whose values are arrays of theme objects. A parse or read failure
        // only prints a trace, so the class still loads with whatever categories were added before
        // the error. getTopicFromRaw needs ApplicationLike.getInstance() to be set when this class
        // first loads.
        try {

            JSONObject jsObj = new JSONObject(new String(Base64Utils.decode(getTopicFromRaw(R.raw.topics))));
            Iterator<String> iterator = jsObj.keys();

            while (iterator.hasNext()) {
                String key = iterator.next();
                // Prefixing with "topic_" makes isTopicCategory true for the key, so these lists
                // go into topicCategories and get CDN-prefixed addresses.
                addThemes(getTopicCategory(key), jsObj.getJSONArray(key));
            }

        } catch (JSONException err) {
            err.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Runs in its own try block so a bad topics resource still leaves this bundled category
        // loaded; this resource wraps its array under "data".
        try {
            addThemes(RALTARA, new JSONObject(new String(Base64Utils.decode(getTopicFromRaw(R.raw.raltara)))).getJSONArray("data"));
        } catch (JSONException err) {
            err.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks on a network call inside checkVersion, so it must run off the main thread.
     */
    static void refreshThemes() {
        checkVersion();
    }


    /**
     * The flag is set before the task is handed to TaskExecutor, so a concurrent
     * loadThemeObjectList sees it and does not queue a second request.
     */
    private static void requestThemeList() {
        loadingThemes = true;
        TaskExecutor.run(new ThemeCleanupTask());
    }


    /**
     * With no cached JSON this falls back to a network refresh, so callers cannot assume the maps
     * are filled when it returns.
     */
    private static void loadCachedThemes() {
        String themeJson = PrefsStore.getString("theme_list", "");
        if (TextUtils.isEmpty(themeJson)) {
            requestThemeList();
        } else {
            parseThemeJson(themeJson);
        }
    }

    /**
     * Fetches the text at configUrl + ".version" and compares it with "current_version" in
     * PrefsStore. On a match with a non-empty cache, it parses the cached list and returns without
     * touching the network again. Otherwise it stores the new version and falls through to
     * requestConfig for the full list.
     */
    private static void checkVersion() {
        try {
            String v = PrefsStore.getString("current_version", "");
            // OkHttp's execute() is synchronous, so this line holds the calling thread until the
            // version text arrives or the call fails.
            String version = new OkHttpClient().newCall(new Request.Builder().url(ApiConfig.configUrl + ".version").build()).execute().body().string();
            if (DebugConfig.debug) {
                Log.d("WALLPAPER", "version:" + version);
            }
            String themeJson = PrefsStore.getString("theme_list", "");
            // An empty cache forces a full download even when versions match, since there would be
            // nothing local to parse.
            if (v.equals(version) && !TextUtils.isEmpty(themeJson)) {
                loadingThemes = false;
                if (DebugConfig.debug) {
                    Log.d("WALLPAPER", "load local config...");
                }
                loadCachedThemes();
                EventBus.getDefault().post(new ThemeListLoadedEvent());
                return;
            }

            // The version is saved before the full config has been fetched.
            PrefsStore.setString("current_version", version);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure here, such as no network or an empty body, still reaches requestConfig
            // below with the flag cleared.
            loadingThemes = false;
        }

        requestConfig(ApiConfig.configUrl);
    }


    /**
     * Sends an asynchronous GET with 30-second connect and read timeouts. The reply is handled by
     * ThemeConfigCallback on OkHttp's thread, so nothing is loaded when this method returns.
     */
    private static void requestConfig(String configUrl) {
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();

        okBuilder.connectTimeout(30, TimeUnit.SECONDS);

        okBuilder.readTimeout(30, TimeUnit.SECONDS);

        OkHttpClient okHttpClient = okBuilder.build();
        Request.Builder builder = new Request.Builder();
        builder.url(configUrl);
        builder.get();
        Request request = builder.build();
        okHttpClient.newCall(request).enqueue(new ThemeConfigCallback());

    }


    /**
     * Synchronized so two callers cannot both pass the checks and start parallel requests. Each
     * path ends in a ThemeListLoadedEvent: at once when the maps are filled, or after a cache
     * parse or network request completes.
     */
    public static synchronized void loadThemeObjectList() {

        if (loadingThemes) return;

        // AlarmManager.INTERVAL_HOUR is 3,600,000 ms, so the list is refetched once more than
        // 7,200,000 ms (two hours) have passed. Math.abs also triggers a refetch when the clock
        // has moved backwards by that much.
        if ((Math.abs(System.currentTimeMillis() - lastUpdateTime) > AlarmManager.INTERVAL_HOUR * 2L) && SystemUtil.isNetworkConnected(ApplicationLike.getInstance())) {
            requestThemeList();
        } else {
            // Offline or within the two-hour window: reuse the maps if they are filled, otherwise
            // load from the PrefsStore cache.
            if (themeCategories.isEmpty()) {
                loadCachedThemes();
            } else {
                EventBus.getDefault().post(new ThemeListLoadedEvent());
            }
        }
    }

    /**
     * Only builds the path under video_root named by themeId; the file is not checked for
     * existence.
     */
    public static File getThemeVideo(ThemeItem themeItem, Context context) {
        File toDir = new File(getVideoRoot(context) + File.separator + themeItem.themeId);
        return toDir;
    }

    public static File getThemeHDImage(ThemeItem themeItem, Context context) {
        File toDir = new File(getHdImageRoot(context) + File.separator + themeItem.themeId);
        return toDir;
    }

    /**
     * Creates the empty marker that isThemeLocked looks for; creation failures are only printed,
     * and an existing marker is left as is.
     */
    public static void lockThemeDownload(Context context, ThemeItem themeObject) {
        File file = new File(getFileLockPath(context, themeObject));

        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Bundled items (isRemote false) count as downloaded. A remote item counts only once its lock
     * file exists.
     */
    public static boolean isThemeDownload(ThemeItem object, Context context) {
        if (!object.isRemote) {
            return true;
        }

        if (isThemeLocked(context, object)) {
            return true;
        }
        return false;
    }

    public static boolean isThemeDownloading(ThemeItem themeObject) {
        // A bundled theme has no address and is never downloading.
        return themeObject.remoteResAddress != null && DownloadTracker.isThemeDownloading(themeObject.remoteResAddress);
    }

    public static int getDownloadPercent(ThemeItem object) {
        return DownloadTracker.getDownloadPercent(object.remoteResAddress);
    }

    /**
     * Returns the shared list stored in the map rather than a copy, and a new empty list for
     * unknown categories.
     */
    public static List<ThemeItem> getThemeCategory(String category) {
        try {
            if (themeCategories.containsKey(category)) {
                return themeCategories.get(category);
            } else {
                return new ArrayList<>();
            }
        } catch (Exception err) {
            // On an exception with empty maps, it re-parses the PrefsStore cache once and retries
            // the lookup.
            if (themeCategories.isEmpty()) {
                String themeJson = PrefsStore.getString("theme_list", "");
                if (!TextUtils.isEmpty(themeJson)) {
                    parseThemeJson(themeJson);
                    if (themeCategories.containsKey(category)) {
                        return themeCategories.get(category);
                    }
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * Fills the maps from the cache first if needed, then scans themeCategories and then
     * topicCategories, returning the first item whose themeId equals id.
     */
    public static ThemeItem getThemeObject(String id) {
        if (themeCategories.isEmpty()) {
            loadCachedThemes();
        }
        Iterator<List<ThemeItem>> iterator = themeCategories.values().iterator();
        while (iterator.hasNext()) {

            List<ThemeItem> themeObjectList = iterator.next();
            for (ThemeItem object : themeObjectList) {
                if (object.themeId.equals(id)) {
                    return object;
                }
            }
        }

        iterator = topicCategories.values().iterator();
        while (iterator.hasNext()) {

            List<ThemeItem> themeObjectList = iterator.next();
            for (ThemeItem object : themeObjectList) {
                if (object.themeId.equals(id)) {
                    return object;
                }
            }
        }

        // Offline with no catalogue, a downloaded theme is still known from its stored row.
        return ThemeDatabase.getThemeDao().load(id);
    }

    /**
     * Package-level entry into parseThemeJson, so the JSON is also cached, forwarded to the bridge
     * service, and announced.
     */
    static void applyThemeJson(String json) {
        parseThemeJson(json);
    }

    /**
     * Expects an object keyed by category name, each value holding a "data" array of themes. On a
     * JSONException, categories parsed before the error stay in the maps.
     */
    private static void parseThemeJson(String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsObj = new JSONObject(json);
                Iterator<String> iterator = jsObj.keys();

                while (iterator.hasNext()) {
                    String key = iterator.next();
                    JSONObject categoryObj = jsObj.getJSONObject(key);
                    // Each category replaces its previous list. Categories missing from the new
                    // JSON keep their old entries.
                    addThemes(key, categoryObj.getJSONArray("data"));
                }
            }
        } catch (JSONException err) {
            // invalid JSON is still cached and reported below
        } finally {
            // Runs even for invalid JSON, so lastUpdateTime resets the two-hour window and the raw
            // text is still cached and sent on.
            lastUpdateTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(json)) {
                PrefsStore.setString("theme_list", json);
                // Sends the same JSON to ThemeBridgeService under the "theme_list" key through a
                // bound connection.
                trySetRemoteValue(ApplicationLike.getInstance(), "theme_list", json);
            }
            // Posted for empty input too, so listeners waiting on a load are always released.
            EventBus.getDefault().post(new ThemeListLoadedEvent());
        }
    }

    /**
     * Only themeCategories are scanned, so topic items are never returned; the result is a new
     * list that callers may change.
     */
    public static List<ThemeItem> getImageList() {
        List<ThemeItem> result = new ArrayList<>();

        if (themeCategories.isEmpty()) {
            return result;
        }
        Iterator<List<ThemeItem>> iterator = themeCategories.values().iterator();
        while (iterator.hasNext()) {
            List<ThemeItem> list = iterator.next();

            for (ThemeItem item : list) {
                if (item.isImage()) {
                    result.add(item);
                }
            }
        }

        return result;
    }

    public static boolean isThemeLocked(Context context, ThemeItem item) {
        File file = new File(getFileLockPath(context, item));
        return file.exists();
    }

    /**
     * The lock sits in the folder for the item's kind: video_root for video, gdx_zip_tmp for GDX,
     * and hd_images_root otherwise. For example, an image theme "abc" gives
     * <filesDir>/hd_images_root/abc.lock.
     */
    public static String getFileLockPath(Context context, ThemeItem object) {
        String theme_root;

        if (object.isVideo()) {
            theme_root = context.getFilesDir().getAbsolutePath() + File.separator + "video_root";
        } else if (object.isGDX()) {
            theme_root = context.getFilesDir().getAbsolutePath() + File.separator + "gdx_zip_tmp";
        } else {
            theme_root = context.getFilesDir().getAbsolutePath() + File.separator + "hd_images_root";
        }

        return theme_root + File.separator + object.themeId + ".lock";
    }

    /**
     * Builds a fresh list for one category and stores it in topicCategories or themeCategories by
     * isTopicCategory. A missing themeId, remoteResAddress or snapShotRemoteAddress throws
     * JSONException, and the category is then left unchanged.
     */
    private static void addThemes(String category, JSONArray themeArray) throws JSONException {
        ThemeItem object;
        String remoteResAddress;
        String snapShotRemoteAddress;
        String themeId;
        List<ThemeItem> themeList = new ArrayList<>();

        // The two built-in items have no remote address and no category, and they play raw
        // resources as subtype 2.
        if (RALTARA.equals(category)) {
            object = new ThemeItem();
            object.isRemote = false;
            object.snapshotResId = R.drawable.ic_rec_male;
            object.localResId = R.raw.rec_male;
            object.subtype = 2;
            object.themeId = "rec_male";
            themeList.add(object);


            object = new ThemeItem();
            object.isRemote = false;
            object.snapshotResId = R.drawable.ic_rec_girl;
            object.localResId = R.raw.rec_girl;
            object.subtype = 2;
            object.themeId = "ic_rec_girl";
            themeList.add(object);
        }

        // subtype and portrait keep the ThemeItem defaults when absent.
        for (int i = 0, size = themeArray.length(); i < size; i++) {
            JSONObject themeObj = themeArray.getJSONObject(i);
            themeId = themeObj.getString("themeId");
            boolean hasSubtype = themeObj.has("subtype");
            object = new ThemeItem(themeId);

            object.category = category;

            if (hasSubtype) {
                object.subtype = themeObj.getInt("subtype");
            }
            if (themeObj.has("portrait")) {
                object.portrait = themeObj.getBoolean("portrait");
            }
            // A rawFileSize marks the item as a topic unless the category is "3d" or "video".
            if (themeObj.has("rawFileSize")) {
                object.rawFileSize = themeObj.getInt("rawFileSize");

                if (!THEME_CATEGORY_3D.equals(category) && !THEME_CATEGORY_VIDS.equals(category)) {
                    object.isTopic = true;
                }
            }
            remoteResAddress = themeObj.getString("remoteResAddress");
            String mediaAddress = RemoteConfig.getServerConfig("media_address", ApiConfig.defaultMediaAddress);
            // Topic addresses always get the fixed CDN prefix. Others get the media_address server
            // config (default ApiConfig.defaultMediaAddress) only when relative, so "a/b.mp4" with
            // media address M becomes M + "a/b.mp4", while "http…" is kept unchanged.
            if (isTopicCategory(category)) {
                object.remoteResAddress = "https://cdn.wallpapers.example/" + remoteResAddress;
            } else if (!remoteResAddress.startsWith("http")) {
                object.remoteResAddress = mediaAddress + remoteResAddress;
            } else {
                object.remoteResAddress = remoteResAddress;
            }

            // Unlike the resource address, the snapshot is checked for "http" after the topic
            // prefix is applied, so only non-topic relative snapshots get the media address.
            snapShotRemoteAddress = themeObj.getString("snapShotRemoteAddress");
            if (isTopicCategory(category)) {
                object.snapShotRemoteAddress = "https://cdn.wallpapers.example/" + snapShotRemoteAddress;
            } else {
                object.snapShotRemoteAddress = snapShotRemoteAddress;
            }
            if (!object.snapShotRemoteAddress.startsWith("http")) {
                object.snapShotRemoteAddress = mediaAddress + object.snapShotRemoteAddress;
            }
            themeList.add(object);
        }

        if (isTopicCategory(category)) {
            topicCategories.put(category, themeList);
        } else {
            themeCategories.put(category, themeList);
        }
    }

    /**
     * "video" and "3d" are rejected first; any other key counts as a topic only if it starts with
     * "topic_". A null category throws NullPointerException at startsWith.
     */
    public static boolean isTopicCategory(String category) {
        if (!THEME_CATEGORY_VIDS.equals(category)
                && !THEME_CATEGORY_3D.equals(category)) {
            return category.startsWith("topic_");
        }
        return false;
    }

    public static String getTopicCategory(String category) {
        return "topic_" + category;
    }

    /**
     * Accepts both "car" and "topic_car"; the bare form is prefixed first. Any exception, such as
     * a null category, yields an empty list.
     */
    public static List<ThemeItem> getTopicList(String category) {
        try {

            if (!ThemeManager.isTopicCategory(category)) {
                category = getTopicCategory(category);
            }

            if (topicCategories.containsKey(category)) {
                return topicCategories.get(category);
            } else {
                return new ArrayList<>();
            }

        } catch (Exception err) {
        }
        return new ArrayList<>();
    }

    /**
     * Topics win over plain categories. For "car", the size of "topic_car" is returned when
     * present, then the size of "car", and 0 when neither exists.
     */
    public static int getTopicCount(String category) {
        int count = 0;
        List<ThemeItem> topic = topicCategories.get(getTopicCategory(category));
        if (topic != null) {
            return topic.size();
        }
        topic = themeCategories.get(category);
        if (topic != null) {
            return topic.size();
        }
        return count;
    }

    /**
     * Joins lines with no separator, which suits the line-wrapped Base64 resources read in the
     * static block but drops line breaks from any other text.
     */
    public static String getTopicFromRaw(int raw) throws IOException {
        InputStream is = ApplicationLike.getInstance().getResources().openRawResource(raw);
        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader br = new BufferedReader(isr);
        String s = "";
        String line = null;
        while ((line = br.readLine()) != null) {
            s += line;
        }
        return s;
    }

    /**
     * Decodes in RGB_565, two bytes per pixel, which halves memory against ARGB_8888 for these
     * cover images.
     */
    public static void setTopicBackground(ImageView imageView, String category) {
        Resources res = ApplicationLike.getInstance().getResources();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.RGB_565;

        switch (category) {
            case THEME_CATEGORY_VIDS:
                imageView.setImageBitmap(BitmapFactory.decodeResource(res, R.drawable.c_live, opts));
                break;
            case THEME_CATEGORY_FANTASY:
                imageView.setImageBitmap(BitmapFactory.decodeResource(res, R.drawable.c_fantasy, opts));
                break;
            case THEME_CATEGORY_CARTTON:
                imageView.setImageBitmap(BitmapFactory.decodeResource(res, R.drawable.c_anime, opts));
                break;
            case THEME_CATEGORY_3D:
                imageView.setImageBitmap(BitmapFactory.decodeResource(res, R.drawable.c_3d, opts));
                break;
            case THEME_CATEGORY_DARKNESS:
                imageView.setImageBitmap(BitmapFactory.decodeResource(res, R.drawable.c_dark, opts));
                break;
            case THEME_CATEGORY_BLACK:
                imageView.setImageBitmap(BitmapFactory.decodeResource(res, R.drawable.c_monochrome, opts));
                break;
            case THEME_CATEGORY_FLOWER:
                imageView.setImageBitmap(BitmapFactory.decodeResource(res, R.drawable.c_flowers, opts));
                break;
            case THEME_CATEGORY_ANIMAL:
                imageView.setImageBitmap(BitmapFactory.decodeResource(res, R.drawable.c_animals, opts));
                break;
            case THEME_CATEGORY_SPACE:
                imageView.setImageBitmap(BitmapFactory.decodeResource(res, R.drawable.c_space, opts));
                break;
            case THEME_CATEGORY_LANDSCAPE:
                imageView.setImageBitmap(BitmapFactory.decodeResource(res, R.drawable.c_nature, opts));
                break;
            case THEME_CATEGORY_BLACKGIRL:
                imageView.setImageBitmap(BitmapFactory.decodeResource(res, R.drawable.c_rating_brunette, opts));
                break;
            case THEME_CATEGORY_CITY:
                imageView.setImageBitmap(BitmapFactory.decodeResource(res, R.drawable.c_city, opts));
                break;
            case THEME_CATEGORY_COLORFUL:
                imageView.setImageBitmap(BitmapFactory.decodeResource(res, R.drawable.c_colorful, opts));
                break;
            case THEME_CATEGORY_PATTERN:
                imageView.setImageBitmap(BitmapFactory.decodeResource(res, R.drawable.c_pattern, opts));
                break;
            case THEME_CATEGORY_AIRPLANE:
                imageView.setImageBitmap(BitmapFactory.decodeResource(res, R.drawable.c_aircraft, opts));
                break;
            case THEME_CATEGORY_GIRL:
                imageView.setImageBitmap(BitmapFactory.decodeResource(res, R.drawable.c_girl, opts));
                break;
            case THEME_CATEGORY_ART:
                imageView.setImageBitmap(BitmapFactory.decodeResource(res, R.drawable.c_artwork, opts));
                break;
            case THEME_CATEGORY_CAR:
                imageView.setImageBitmap(BitmapFactory.decodeResource(res, R.drawable.c_car, opts));
                break;
            case THEME_CATEGORY_MILITARY:
                imageView.setImageBitmap(BitmapFactory.decodeResource(res, R.drawable.c_military, opts));
                break;
            case THEME_CATEGORY_FOOD:
                imageView.setImageBitmap(BitmapFactory.decodeResource(res, R.drawable.c_food, opts));
                break;
            case THEME_CATEGORY_GAME:
                imageView.setImageBitmap(BitmapFactory.decodeResource(res, R.drawable.c_games, opts));
                break;
            case THEME_CATEGORY_HUMOR:
                imageView.setImageBitmap(BitmapFactory.decodeResource(res, R.drawable.c_macro, opts));
                break;
            case THEME_CATEGORY_MOTO:
                imageView.setImageBitmap(BitmapFactory.decodeResource(res, R.drawable.c_motorcycle, opts));
                break;
            case THEME_CATEGORY_SPORT:
                imageView.setImageBitmap(BitmapFactory.decodeResource(res, R.drawable.c_sports, opts));
                break;
            case THEME_CATEGORY_MOVIE:
                imageView.setImageBitmap(BitmapFactory.decodeResource(res, R.drawable.c_movies, opts));
                break;
            // Unknown or "topic_"-prefixed names leave the ImageView showing whatever it had
            // before.
            default:
                break;
        }
    }

    /**
     * Returns null when the snapshot has not been saved under snapshot_images_root yet.
     */
    public static synchronized File getSnapshotImage(String name, Context context) {
        String themeRoot = context.getFilesDir().getAbsolutePath() + File.separator + "snapshot_images_root";
        File imageFile = new File(themeRoot + File.separator + name);
        if (imageFile.exists()) {
            return imageFile;
        }
        return null;
    }

    public static String getVideoRoot(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator + "video_root";
    }

    private static String getHdImageRoot(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator + "hd_images_root";
    }


    /**
     * Binds with BIND_AUTO_CREATE, which creates ThemeBridgeService if needed.
     * RemoteSettingConnection receives the key and value once the connection is made.
     */
    public static void trySetRemoteValue(Context context, String key, String value) {

        Intent service = new Intent(context, ThemeBridgeService.class);
        context.bindService(service, new RemoteSettingConnection(key, value, context), Context.BIND_AUTO_CREATE);
    }

    /**
     * Starting the service before binding keeps it alive after the connection is released.
     */
    public static void trySetRemoteValue(Context context, ThemeItem themeObject) {
        Intent service = new Intent(context, ThemeBridgeService.class);
        context.startService(service);
        context.bindService(service, new ThemeServiceConnection(themeObject, context), Context.BIND_AUTO_CREATE);
    }

    /**
     * Unpacks a downloaded archive into theme3d_root/<themeName>. Only top-level entries are
     * written, and exceptions from the zip or file calls propagate to the caller.
     */
    public static void saveTheme3D(String themeName, File egzFile, Context context) throws IOException {
        ZipFile zip = new ZipFile(egzFile);
        Enumeration<? extends ZipEntry> entries = zip.entries();
        ZipEntry entry;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        String dirName;
        String name;
        boolean hasBack = false;
        while (entries.hasMoreElements()) {
            entry = entries.nextElement();

            name = entry.getName();
            // Any entry name containing "back" counts, and this decides whether the renaming step
            // below runs.
            if (name.contains("back")) {
                hasBack = true;
            }
            dirName = getTheme3DRoot(context) + "/" + themeName;
            if (entry.isDirectory()) {
                File file = new File(dirName);
                if (!file.exists()) {
                    file.mkdirs();
                }
            } else {

                if (!new File(dirName).exists()) {
                    new File(dirName).mkdirs();
                }

                File file = new File(dirName + name);

                // Entries inside subfolders are skipped, so nested archive content is never
                // written.
                if (name.contains("/")) {
                    continue;
                }

                if (file.exists()) {
                    file.delete();
                }

                file.getParentFile().mkdirs();

                file.createNewFile();

                // A top-level entry "01.png" for theme T is written to
                // <filesDir>/theme3d_root/T/01.png, overwriting any earlier file there.
                bos = new BufferedOutputStream(new FileOutputStream(dirName + "/" + name));

                bis = new BufferedInputStream(zip.getInputStream(entry));

                byte[] buf = new byte[1024];

                for (int length = bis.read(buf); length != -1; length = bis.read(buf)) {
                    bos.write(buf, 0, length);
                }

                bos.close();
            }
        }

        // The archive is closed only after every entry has been read; the renames below work
        // purely on the extracted files.
        zip.close();

        // archives without a "back" entry use numbered images; map them to the expected names
        if (!hasBack) {
            String destDir = getTheme3DRoot(context) + File.separator + themeName + File.separator;
            renameImageVariant(destDir, "1", "back.jpg");
            renameImageVariant(destDir, "2", "01.png");
            renameImageVariant(destDir, "3", "02.png");

            new File(destDir + "1.jpg").renameTo(new File(destDir + "back.jpg"));

            new File(destDir + "2.png").renameTo(new File(destDir + "01.png"));

            new File(destDir + "3.png").renameTo(new File(destDir + "02.png"));
        }
    }

    public static String getTheme3DRoot(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator + "theme3d_root";
    }

    /**
     * Writes a downloaded HD image to hd_images_root/<name>, handing the progress counter to
     * FileUtils.copy.
     */
    public static void syncSaveHDImages(InputStream in, String name, Context context, AtomicInteger progress) {
        File destFile;
        String theme_root = context.getFilesDir().getAbsolutePath() + File.separator + "hd_images_root";
        destFile = new File(theme_root + File.separator + name);
        FileUtils.safeCreateNewFile(destFile);
        FileUtils.copy(in, destFile, progress);
    }

    /**
     * The archive is only staged in gdx_zip_tmp. It is extracted to theme3d_root under the same
     * name, and an extraction IOException is only printed.
     */
    public static void syncSaveGDX(InputStream in, String name, Context context, AtomicInteger progress) {
        File destFile;
        String theme_root = context.getFilesDir().getAbsolutePath() + File.separator + "gdx_zip_tmp";
        destFile = new File(theme_root + File.separator + name);
        FileUtils.safeCreateNewFile(destFile);

        FileUtils.copy(in, destFile, progress);
        try {
            saveTheme3D(name, destFile, context);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (destFile.exists()) {
                destFile.delete();
            }
        }
    }

    /**
     * Same as syncSaveHDImages but targets video_root, which getThemeVideo reads back.
     */
    public static void syncCacheVideos(InputStream in, String name, Context context, AtomicInteger progress) {
        File destFile;
        String theme_root = context.getFilesDir().getAbsolutePath() + File.separator + "video_root";
        destFile = new File(theme_root + File.separator + name);
        FileUtils.safeCreateNewFile(destFile);
        FileUtils.copy(in, destFile, progress);
    }

    /**
     * Picks which screen opens for a theme and passes it the themeId as "theme_id".
     */
    public static void tryShowPreview(Activity activity, ThemeItem themeObject) {
        Intent intent;

        // "shw_dprevs_rt" defaults to 100 in debug builds and 0 otherwise, and debug always passes
        // 100 to isRandomHit whatever the server sends.
        int checkRet = RemoteConfig.getServerConfig("shw_dprevs_rt", DebugConfig.debug ? 100 : 0);
        if (DeviceUtil.isRandomHit(DebugConfig.debug ? 100 : checkRet)) {
            intent = new Intent(activity, WallpaperDownloadPreviewActivity.class);
        } else {
            // With "skp_prev_sts" on (the default), subtype 3 opens the GDX preview and anything
            // else the wallpaper preview. With it off, the choice is between the portrait and list
            // screens by the portrait flag.
            if (RemoteConfig.getServerConfig("skp_prev_sts", true)) {

                if (themeObject.subtype != 3) {
                    intent = new Intent(activity, WallpaperPreviewActivity.class);
                } else {
                    intent = new Intent(activity, GDXPreviewActivity.class);
                }
            } else if (themeObject.portrait) {
                intent = new Intent(activity, PortraitThemeActivity.class);
            } else {
                intent = new Intent(activity, ThemeListActivity.class);
            }
        }

        intent.putExtra("theme_id", themeObject.themeId);
        activity.startActivity(intent);
    }

    /**
     * Returns the live wallpaper service class name offered to the system chooser. It returns null
     * for subtype 1, which sets a still image directly, and for any subtype other than 1 to 3.
     */
    public static String setSystemWallpaper(Context context, ThemeItem object) {
        String serviceName = null;

        Intent chooseWallpaper;

        switch (object.subtype) {
            // The HD image is set on a background task, so the result screen and the stored
            // "real_theme_id" come before the wallpaper has actually changed.
            case 1:
                setSystemWallpaper(context, getThemeHDImage(object, context).getAbsolutePath());
                showSetResult(context, object.themeId);
                PrefsStore.setString("real_theme_id", object.themeId);
                break;
            case 2:
                chooseWallpaper = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                ComponentName cmpName;
                serviceName = VideoWallpaperService.class.getName();
                // When the primary video service is reported as existing, the second service
                // component is offered instead, and its name is the one returned.
                boolean isExsit = DeviceUtil.isServiceExisted(VideoWallpaperService.class.getName());
                if (!isExsit) {
                    cmpName = new ComponentName(context, VideoWallpaperService.class);
                    chooseWallpaper.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, cmpName);
                } else {
                    serviceName = VideoWallpaperService2.class.getName();
                    cmpName = new ComponentName(context, VideoWallpaperService2.class);
                    chooseWallpaper.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, cmpName);
                }

                // Only an Activity can receive the chooser's result through requestCodeFirst.
                // Other contexts need FLAG_ACTIVITY_NEW_TASK to start an activity at all.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    activity.startActivityForResult(chooseWallpaper, ThemeConstants.requestCodeFirst);

                } else {
                    chooseWallpaper.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(chooseWallpaper);
                }
                break;
            // Same choice as case 2 with the GDX services, with the result reported under
            // requestCodeSecond.
            case 3:
                serviceName = GDXWallpaperService.class.getName();
                chooseWallpaper = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                isExsit = DeviceUtil.isServiceExisted(GDXWallpaperService.class.getName());
                if (!isExsit) {
                    cmpName = new ComponentName(context, GDXWallpaperService.class);
                    chooseWallpaper.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, cmpName);
                } else {
                    serviceName = GDXWallpaperService2.class.getName();
                    cmpName = new ComponentName(context, GDXWallpaperService2.class);
                    chooseWallpaper.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, cmpName);
                }
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    activity.startActivityForResult(chooseWallpaper, ThemeConstants.requestCodeSecond);

                } else {
                    chooseWallpaper.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(chooseWallpaper);
                }

                break;
        }
        return serviceName;
    }

    /**
     * Hands the decode and set to WallpaperSetter on TaskExecutor and returns at once.
     */
    public static void setSystemWallpaper(final Context context, final String path) {
        TaskExecutor.run(new WallpaperSetter(context, path));
    }

    /**
     * Two exit paths. With the PrefsStore receiver flag set, it shows a toast and
     * ResultNavigationActivity and returns without posting WallpaperSetEvent. Otherwise it opens
     * the class DeviceUtil resolves and posts the event.
     */
    public static void showSetResult(Context context, String themeId) {
        if (PrefsStore.isFacebookReceiver()) {
            // Auto-change applies from a background thread, where a Toast cannot be made.
            TaskExecutor.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ApplicationLike.getInstance(), ResourceUtil.getString(R.string.set_wallpaper_ok), Toast.LENGTH_SHORT).show();
                }
            });

            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context such as a
            // service.
            Intent intent = new Intent(context, ResultNavigationActivity.class);
            intent.putExtra("RESULT_PARAM", 101);
            intent.putExtra("theme_id", themeId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }

        // Both paths pass RESULT_PARAM 101; only the first also passes the theme id.
        Class<?> clazz = DeviceUtil.getActivityClazz("RST");
        Intent intent = new Intent(context, clazz);
        intent.putExtra("RESULT_PARAM", 101);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        // Only this path posts WallpaperSetEvent.
        EventBus.getDefault().post(new WallpaperSetEvent());
    }

    /**
     * Prefers the .jpg variant and uses .png only when no .jpg exists. With baseName "2" and
     * target "01.png", 2.jpg is renamed to 01.png if present, otherwise 2.png is.
     */
    private static void renameImageVariant(String destDir, String baseName, String targetName) {
        File file = new File(destDir + baseName + ".jpg");
        if (file.exists()) {
            file.renameTo(new File(destDir + targetName));
            return;
        }
        file = new File(destDir + baseName + ".png");
        if (file.exists()) {
            file.renameTo(new File(destDir + targetName));
        }
    }

    /**
     * Decodes an image file with a whole-number subsample chosen against the default display size.
     * It returns null when BitmapFactory cannot decode the file.
     */
    public static Bitmap adjustImage(String imagePath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // This first pass only reads the image's dimensions into opts, so no pixel memory is
        // allocated.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        WindowManager wm = (WindowManager) ApplicationLike.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int deviceWidth = display.getWidth();
        int deviceHeight = display.getHeight();
        opts.inSampleSize = 1;
        // Landscape images are compared by width and others by height. A 4000×3000 image on a
        // 1080-wide display gives 4000 / 1080 = 3, while 1080×2400 against height 2340 gives 1.
        if (width > height) {
            if (width > deviceWidth) {
                opts.inSampleSize = width / deviceWidth;
            }
        } else if (height > deviceHeight) {
            opts.inSampleSize = height / deviceHeight;
        }

        // It has to be reset, or the second decode would also return only bounds and no bitmap.
        opts.inJustDecodeBounds = false;

        Bitmap imageBitmap = BitmapFactory.decodeFile(imagePath, opts);

        return imageBitmap;
    }
}
