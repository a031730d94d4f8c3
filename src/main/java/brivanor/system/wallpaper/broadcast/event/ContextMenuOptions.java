package brivanor.system.wallpaper.broadcast.event;

/**
 * Posted when the system dialogs close for the home key (contextMenu) or the recent-apps key
 * (recentApps).
 */
public class ContextMenuOptions {
    public boolean recentApps;
    public boolean contextMenu;
}
