/*
 * Empty class with no state or behaviour; an instance carries meaning only through its type.
 */
package brivanor.system.telephone.flashlight;

public class EmptyMarker {
}
