package brivanor.system.wallpaper.broadcast.event;

public class ScreenOnEvent extends BroadcastEvent {
}
