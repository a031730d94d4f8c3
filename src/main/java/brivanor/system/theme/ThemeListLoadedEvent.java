package brivanor.system.theme;

/**
 * Posted when ThemeManager has (re)loaded the theme catalogue.
 */
public class ThemeListLoadedEvent extends EmptyMarker {
}
