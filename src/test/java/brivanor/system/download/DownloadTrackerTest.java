package brivanor.system.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DownloadTrackerTest {

    @Test
    public void progressIsTrackedUntilTheDownloadCompletes() {
        DownloadTracker.update("theme-a", 2048, 512);
        assertTrue(DownloadTracker.isThemeDownloading("theme-a"));
        assertEquals(25, DownloadTracker.getDownloadPercent("theme-a"));

        DownloadTracker.update("theme-a", 2048, 2048);
        DownloadTracker.complete("theme-a");
        assertFalse(DownloadTracker.isThemeDownloading("theme-a"));
        assertEquals(100, DownloadTracker.getDownloadPercent("theme-a"));
    }

    @Test
    public void unknownThemesAreNotDownloading() {
        DownloadTracker.complete("theme-unknown");
        assertFalse(DownloadTracker.isThemeDownloading("theme-unknown"));
        assertEquals(0, DownloadTracker.getDownloadPercent("theme-unknown"));
    }
}
