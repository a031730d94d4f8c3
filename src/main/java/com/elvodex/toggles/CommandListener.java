package com.elvodex.toggles;

/**
 * State changes of switches and features should be send back to the
 * UIs that trigger them.
 * This listener is implemented in those UI components to
 * be notified of state changes
 */
public interface CommandListener {
    
    /**
     * Notify a user interface component of the features new state
     * @param command The command that fired the change
     * @param state The new state, such as featureOff or featureOn
     * defined in {@link BaseCommand}
     * @param level A more fine grained indicator if the same device feature
     * can be on in several ways. For example audio ring or vibrate.
     */
    void onStateChanged(BaseCommand command, int state, int level);

}
