/*
 * Empty public class with no fields or methods, so it carries no state or behavior.
 */
package brivanor.system.theme;

public class BlankMarker {
}
