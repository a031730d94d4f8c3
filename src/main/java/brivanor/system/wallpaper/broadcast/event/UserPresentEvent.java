package brivanor.system.wallpaper.broadcast.event;

public class UserPresentEvent extends BroadcastEvent {
}
