package brivanor.system.wallpaper.event;

/**
 * Bus event without data.
 */
public class FinishLockScreenEvent {
}
