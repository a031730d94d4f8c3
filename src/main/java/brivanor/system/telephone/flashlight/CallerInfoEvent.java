/*
 * Immutable event that carries one string value, set when it is constructed.
 */
package brivanor.system.telephone.flashlight;

public class CallerInfoEvent {
    public final String value;

    public CallerInfoEvent(String value) {
        this.value = value;
    }
}
