/*
 * Public class with no members at all; it holds no data and does nothing when created.
 */
package brivanor.system.theme;

public class EmptyMarker {
}
