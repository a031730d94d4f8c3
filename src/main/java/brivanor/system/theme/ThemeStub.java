/*
 * An empty public class with no fields or methods.
 */
package brivanor.system.theme;

public class ThemeStub {
}
