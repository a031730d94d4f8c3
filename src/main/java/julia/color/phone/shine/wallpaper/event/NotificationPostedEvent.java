/*
 * Empty marker event posted on the EventBus each time NotifyCleanController records a
 * notification.
 */
package julia.color.phone.shine.wallpaper.event;

public class NotificationPostedEvent {
}
