package brivanor.system.theme;

/**
 * Refreshes the theme catalogue from the server, off the main thread.
 */
class ThemeCleanupTask implements Runnable {

    @Override
    public void run() {
        ThemeManager.refreshThemes();
    }
}
