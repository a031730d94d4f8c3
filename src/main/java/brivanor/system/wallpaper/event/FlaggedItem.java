package brivanor.system.wallpaper.event;

/**
 * Toolbar notification event: flagged closes the notification service, otherwise it is shown again.
 */
public class FlaggedItem {
    public boolean flagged;
}
