/*
 * Mutable holder for one string, set at construction and open to change afterwards.
 */
package brivanor.system.telephone.flashlight;

public class TextValue {
    public String value;

    public TextValue(String value) {
        this.value = value;
    }
}
