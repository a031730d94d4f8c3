package brivanor.system.telephone;

/**
 * Asks the flashlight to give the camera back.
 */
public class ReleaseCameraEvent {
}
