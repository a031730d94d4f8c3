package brivanor.system.wallpaper.commercial;

public interface AdInteractionListener {
    void onAdShow();

    void onAdClicked();

    void onAdClosed();
}
