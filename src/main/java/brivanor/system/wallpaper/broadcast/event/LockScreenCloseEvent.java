package brivanor.system.wallpaper.broadcast.event;

public class LockScreenCloseEvent {
}
