package brivanor.system.wallpaper.commercial;

/**
 * A full-screen ad that is loaded first and shown when ready.
 */
public interface AbstractAd {
    boolean isReady();

    void loadAd();

    void showAd();

    void showAd(AdInteractionListener listener);
}
