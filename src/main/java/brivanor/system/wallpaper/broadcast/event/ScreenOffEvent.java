package brivanor.system.wallpaper.broadcast.event;

public class ScreenOffEvent extends BroadcastEvent {
}
