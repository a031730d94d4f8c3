/*
 * Mutable wrapper around one public String, so code can hand over a string slot that the receiver
 * fills or replaces.
 */
package brivanor.system.theme;

public class StringHolder {
    public String value;
}
