/*
 * Request code values, kept as mutable public static int fields.
 */
package brivanor.system.theme;

public class ThemeConstants {
    public static int requestCodeFirst = 546;
    public static int requestCodeSecond = 547;
    public static int requestCodeThird = 556;
}
