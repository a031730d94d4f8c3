package brivanor.system.theme;

/**
 * Posted when the automatic wallpaper change is switched on.
 */
public class AutoChangeEnabledEvent {
}
