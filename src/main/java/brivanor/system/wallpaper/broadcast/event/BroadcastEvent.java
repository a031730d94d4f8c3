package brivanor.system.wallpaper.broadcast.event;

/**
 * Base of the screen broadcast events; a subscriber to it receives each of them.
 */
public class BroadcastEvent {
}
