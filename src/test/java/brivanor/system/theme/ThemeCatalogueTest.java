package brivanor.system.theme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import brivanor.system.theme.dao.ThemeDatabase;
import brivanor.system.wallpaper.ApplicationLike;
import brivanor.system.wallpaper.broadcast.event.ScreenOnEvent;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.data.PrefsStore;
import de.greenrobot.event.EventBus;
import localserver.StaticFileServer;

@RunWith(RobolectricTestRunner.class)
public class ThemeCatalogueTest {
    private static final String CATALOGUE = "{"
            + "\"nature\":{\"data\":[{\"themeId\":\"n1\",\"subtype\":1,\"remoteResAddress\":\"img/n1.jpg\",\"snapShotRemoteAddress\":\"snap/n1.jpg\"},"
            + "{\"themeId\":\"n2\",\"subtype\":1,\"portrait\":true,\"remoteResAddress\":\"http://127.0.0.1:18321/media/img/n2.jpg\",\"snapShotRemoteAddress\":\"snap/n2.jpg\"},"
            + "{\"themeId\":\"n3\",\"subtype\":1,\"remoteResAddress\":\"img/n3.jpg\",\"snapShotRemoteAddress\":\"snap/n3.jpg\"}]},"
            + "\"video\":{\"data\":[{\"themeId\":\"v1\",\"subtype\":2,\"rawFileSize\":10,\"remoteResAddress\":\"vid/v1.mp4\",\"snapShotRemoteAddress\":\"snap/v1.jpg\"}]},"
            + "\"topic_car\":{\"data\":[{\"themeId\":\"c1\",\"subtype\":1,\"rawFileSize\":20,\"remoteResAddress\":\"car/c1.jpg\",\"snapShotRemoteAddress\":\"car/s1.jpg\"}]}}";
    private static final byte[] IMAGE = "n1-image-bytes".getBytes(StandardCharsets.UTF_8);
    private static StaticFileServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File root = Files.createTempDirectory("theme-server").toFile();
        write(new File(root, "themes/config.json"), CATALOGUE.getBytes(StandardCharsets.UTF_8));
        write(new File(root, "themes/config.json.version"), "7".getBytes(StandardCharsets.UTF_8));
        for (String image : new String[]{"img/n1.jpg", "img/n2.jpg", "img/n3.jpg", "car/c1.jpg"}) {
            write(new File(root, "media/" + image), IMAGE);
        }
        server = StaticFileServer.start(root, 18321);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void write(File file, byte[] data) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    public static class LoadedWaiter {
        final CountDownLatch latch = new CountDownLatch(1);

        public void onEventAsync(ThemeListLoadedEvent event) {
            latch.countDown();
        }
    }

    private static void loadCatalogue() throws Exception {
        ThemeTestData.forgetCatalogue();
        ThemeTestData.bindBridgeService(RuntimeEnvironment.getApplication());
        LoadedWaiter waiter = new LoadedWaiter();
        EventBus.getDefault().register(waiter);
        try {
            ThemeManager.loadThemeObjectList();
            assertTrue("catalogue loaded", waiter.latch.await(20, TimeUnit.SECONDS));
        } finally {
            EventBus.getDefault().unregister(waiter);
        }
    }

    @Test
    public void catalogueFromTheServerFillsCategoriesAndTopics() throws Exception {
        loadCatalogue();

        List<ThemeItem> nature = ThemeManager.getThemeCategory("nature");
        assertEquals(3, nature.size());
        ThemeItem n1 = ThemeManager.getThemeObject("n1");
        assertEquals("http://127.0.0.1:18321/media/img/n1.jpg", n1.remoteResAddress);
        assertEquals("http://127.0.0.1:18321/media/snap/n1.jpg", n1.snapShotRemoteAddress);
        assertTrue(ThemeManager.getThemeObject("n2").portrait);
        assertEquals("http://127.0.0.1:18321/media/img/n2.jpg", ThemeManager.getThemeObject("n2").remoteResAddress);

        ThemeItem video = ThemeManager.getThemeObject("v1");
        assertTrue(video.isVideo());
        assertFalse("3d and video themes are never topics", video.isTopic);

        List<ThemeItem> cars = ThemeManager.getTopicList("car");
        assertEquals(1, cars.size());
        assertTrue(cars.get(0).isTopic);
        assertTrue(ThemeManager.getThemeCategory("topic_car").isEmpty());

        // A later refresh parses the same catalogue again and keeps each theme once.
        ThemeManager.refreshThemes();
        assertEquals(3, ThemeManager.getThemeCategory("nature").size());
        assertEquals(1, ThemeManager.getTopicList("car").size());

        // The preview reads the file's size from the server's Content-Length.
        WallpaperPreviewActivity preview = Robolectric.buildActivity(WallpaperPreviewActivity.class,
                new Intent(ApplicationLike.getInstance(), WallpaperPreviewActivity.class).putExtra("theme_id", "n1")).setup().get();
        for (long end = System.currentTimeMillis() + 10000; !preview.sizeText.getText().toString().endsWith("M") && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Size: 0M", preview.sizeText.getText().toString());
    }

    @Test
    public void downloadStoresTheFileItsLockMarkerAndALocalCopy() throws Exception {
        loadCatalogue();
        Context context = ApplicationLike.getInstance();
        ThemeItem n1 = ThemeManager.getThemeObject("n1");
        assertFalse(ThemeManager.isThemeDownload(n1, context));

        new ThemeDownloader(context).execute(1, n1.remoteResAddress, n1.themeId);

        File image = ThemeManager.getThemeHDImage(n1, context);
        assertEquals(new File(context.getFilesDir(), "hd_images_root/n1"), image);
        assertArrayEquals(IMAGE, Files.readAllBytes(image.toPath()));
        assertTrue(new File(ThemeManager.getFileLockPath(context, n1)).exists());
        assertTrue(ThemeManager.isThemeDownload(n1, context));

        // The theme is also kept in the local database, which the downloaded-themes screen lists.
        DownloadedThemeActivity downloaded = Robolectric.buildActivity(DownloadedThemeActivity.class).setup().get();
        long deadline = System.currentTimeMillis() + 10000;
        while (downloaded.themeAdapter.themes.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, downloaded.themeAdapter.themes.size());
        assertEquals("n1", downloaded.themeAdapter.themes.get(0).themeId);
    }

    @Test
    public void theDownloadedListShowsTenThemesAroundItsFooterRow() throws Exception {
        for (int i = 0; i < 10; i++) {
            storedImage("m" + i);
        }
        DownloadedThemeActivity downloaded = Robolectric.buildActivity(DownloadedThemeActivity.class).setup().get();
        for (long end = System.currentTimeMillis() + 10000; downloaded.themeAdapter.themes.size() < 10 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(10, shownThemes(downloaded));
    }

    @Test
    public void aTopicOfFiveThemesShowsThemAllAroundItsAdRow() throws Exception {
        ThemeTestData.bindBridgeService(RuntimeEnvironment.getApplication());
        StringBuilder videos = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            videos.append(i == 0 ? "" : ",").append("{\"themeId\":\"t").append(i).append("\",\"subtype\":2,\"remoteResAddress\":\"vid/t")
                    .append(i).append(".mp4\",\"snapShotRemoteAddress\":\"snap/t").append(i).append(".jpg\"}");
        }
        ThemeTestData.load("{\"video\":{\"data\":[" + videos + "]}}");
        TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class,
                new Intent(ApplicationLike.getInstance(), TopicDetailActivity.class).putExtra("topic", "video")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, shownThemes(topic));
    }

    /** Lays the screen out tall enough for every row and counts the cells that show a theme. */
    private static int shownThemes(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 20000);
        RecyclerView list = screen.findViewById(R.id.recycleView);
        int shown = 0;
        for (int row = 0; row < list.getChildCount(); row++) {
            for (int cell : new int[]{R.id.item_1, R.id.item_2}) {
                View item = list.getChildAt(row).findViewById(cell);
                shown += item != null && item.getVisibility() == View.VISIBLE && item.findViewById(R.id.theme_snapshot) != null ? 1 : 0;
            }
        }
        return shown;
    }

    @Test
    public void aCategoryPageShowsEveryThemeInRowsAsWideAsTheList() throws Exception {
        loadCatalogue();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WallpaperCategoryFragment page = new WallpaperCategoryFragment();
        page.bind(host);
        page.setCategory("nature");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = host.findViewById(R.id.recycleView);
        long deadline = System.currentTimeMillis() + 10000;
        while (list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("three themes fill two rows", 2, list.getAdapter().getItemCount());

        View decor = host.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 1600);
        assertEquals(2, list.getChildCount());
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
        assertTrue(list.getChildAt(0).findViewById(R.id.item_1).getWidth() > list.getWidth() / 3);
        assertEquals("the half row's empty cell", View.INVISIBLE, list.getChildAt(1).findViewById(R.id.item_2).getVisibility());
    }

    @Test
    public void thePortraitPageListsTheCategoryOnceWhenTheCatalogueLoadsAgain() throws Exception {
        loadCatalogue();
        PrefsStore.setString(RemoteConfig.CACHE_KEY, "{\"skp_prev_sts\":false}");
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        ThemeManager.tryShowPreview(main, ThemeManager.getThemeObject("n2"));
        ActivityController<PortraitThemeActivity> page = Robolectric.buildActivity(PortraitThemeActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        PortraitThemeActivity screen = page.get();
        EventBus.getDefault().post(new ThemeListLoadedEvent());
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, ((GridView) screen.findViewById(R.id.gridview)).getAdapter().getCount());
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        page.pause().stop().destroy();
    }

    @Test
    public void theThemePagerKeepsOnePagePerThemeWhenTheCatalogueLoadsAgain() throws Exception {
        loadCatalogue();
        ThemeListActivity screen = Robolectric.buildActivity(ThemeListActivity.class,
                new Intent(ApplicationLike.getInstance(), ThemeListActivity.class).putExtra("theme_id", "n1")).setup().get();
        EventBus.getDefault().post(new ThemeListLoadedEvent());
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ViewPager pager = screen.findViewById(R.id.theme_viewpager);
        assertEquals("n3 and the opened n1; the portrait n2 is left out", 2, pager.getAdapter().getCount());
        ThemeListActivity single = Robolectric.buildActivity(ThemeListActivity.class,
                new Intent(ApplicationLike.getInstance(), ThemeListActivity.class).putExtra("theme_id", "v1")).setup().get();
        ViewPager singlePager = single.findViewById(R.id.theme_viewpager);
        for (long end = System.currentTimeMillis() + 5000; singlePager.getAdapter() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("the only video theme has one page", 1, singlePager.getAdapter().getCount());
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }

    /** What a download leaves behind: the image, its lock marker and the stored row. */
    private static ThemeItem storedImage(String id) throws Exception {
        ThemeTestData.forgetCatalogue();
        Context context = ApplicationLike.getInstance();
        ThemeTestData.bindBridgeService(RuntimeEnvironment.getApplication());
        ThemeItem stored = new ThemeItem(id, "nature", 1, true, 0, "http://127.0.0.1:18321/media/snap/" + id + ".jpg", 0,
                "http://127.0.0.1:18321/media/img/" + id + ".jpg", false, 0, false);
        write(ThemeManager.getThemeHDImage(stored, context), IMAGE);
        ThemeManager.lockThemeDownload(context, stored);
        ThemeDatabase.localizeThemeObject(stored);
        return stored;
    }

    @Test
    public void autoChangeAppliesAStoredImageOnAScreenEventAndRecordsIt() throws Exception {
        storedImage("d2");
        PrefsStore.setBoolean("ac_wpe_ebl", true);
        AutoChangeController.getController().tryUpdateRegisterEventListener();
        try {
            EventBus.getDefault().post(new ScreenOnEvent());
            long deadline = System.currentTimeMillis() + 10000;
            while (PrefsStore.getLong("lst_tm_acw", 0) == 0 && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            assertEquals("d2", PrefsStore.getString("real_theme_id", ""));
            assertTrue(PrefsStore.getLong("lst_tm_acw", 0) > 0);
        } finally {
            PrefsStore.setBoolean("ac_wpe_ebl", false);
            AutoChangeController.getController().tryUpdateRegisterEventListener();
        }
    }

    @Test
    public void onlineAutoChangeDownloadsAnImageOnAScreenEventAndAppliesIt() throws Exception {
        loadCatalogue();
        PrefsStore.setBoolean("at_rd_cwi", true);
        PrefsStore.setBoolean("ac_wpe_ebl", true);
        AutoChangeController.getController().tryUpdateRegisterEventListener();
        try {
            EventBus.getDefault().post(new ScreenOnEvent());
            long deadline = System.currentTimeMillis() + 10000;
            while (PrefsStore.getString("real_theme_id", "").isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            ThemeItem applied = ThemeManager.getThemeObject(PrefsStore.getString("real_theme_id", ""));
            assertTrue("a wallpaper was set", applied != null);
            assertArrayEquals(IMAGE, Files.readAllBytes(ThemeManager.getThemeHDImage(applied, ApplicationLike.getInstance()).toPath()));
        } finally {
            PrefsStore.setBoolean("ac_wpe_ebl", false);
            AutoChangeController.getController().tryUpdateRegisterEventListener();
        }
    }

    @Test
    public void aDownloadedThemeOpensFromItsStoredRowAndAnUnknownOneCloses() throws Exception {
        Context context = ApplicationLike.getInstance();
        storedImage("d1");

        Intent open = new Intent(context, WallpaperPreviewActivity.class).putExtra("theme_id", "d1");
        ActivityController<WallpaperPreviewActivity> shown = Robolectric.buildActivity(WallpaperPreviewActivity.class, open).setup();
        assertFalse(shown.get().isFinishing());
        open.putExtra("theme_id", "nowhere");
        assertTrue(Robolectric.buildActivity(WallpaperPreviewActivity.class, open).create().get().isFinishing());
        assertTrue("a new intent for an unknown theme closes it too", shown.newIntent(open).get().isFinishing());
    }

    private static File zip(String... names) throws Exception {
        File file = File.createTempFile("theme", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return file;
    }

    @Test
    public void gdxArchivesAreUnpackedFlatAndNumberedLayersRenamed() throws Exception {
        Context context = ApplicationLike.getInstance();
        ThemeManager.saveTheme3D("g1", zip("1.jpg", "2.png", "3.png", "sub/4.png"), context);
        File dir = new File(ThemeManager.getTheme3DRoot(context), "g1");
        assertEquals(Arrays.asList("01.png", "02.png", "back.jpg"), sorted(dir.list()));
        assertEquals("1.jpg", new String(Files.readAllBytes(new File(dir, "back.jpg").toPath()), StandardCharsets.UTF_8));

        ThemeManager.saveTheme3D("g2", zip("back.jpg", "01.png"), context);
        assertEquals(Arrays.asList("01.png", "back.jpg"), sorted(new File(ThemeManager.getTheme3DRoot(context), "g2").list()));
    }

    private static List<String> sorted(String[] names) {
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    @Test
    public void spriteConfigsAreReadFromJsonAndSurviveSerialization() throws Exception {
        List<SpriteConfig> sprites = ThemeFileHelper.getFromRemote("[{\"scale\":1.5,\"rotate\":90,\"srcPath\":\"/s/back.jpg\","
                + "\"srcWidth\":100,\"srcHeight\":200,\"srcX\":1,\"srcY\":2,\"positionX\":10,\"positionY\":20},{\"scale\":1}]");
        assertEquals("an incomplete entry ends the list", 1, sprites.size());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new WallpaperConfig(sprites));
        }
        WallpaperConfig read = (WallpaperConfig) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        SpriteConfig sprite = read.items.get(0);
        assertEquals("/s/back.jpg", sprite.srcPath);
        assertEquals(1.5, sprite.scale, 0);
        assertEquals(90f, sprite.rotate, 0);
        assertEquals(Arrays.asList(1, 2, 100, 200, 10, 20),
                Arrays.asList(sprite.srcX, sprite.srcY, sprite.srcWidth, sprite.srcHeight, sprite.positionX, sprite.positionY));
    }
}
