package brivanor.system.wallpaper.commercial;

/**
 * Stand-in for the interstitial ad networks, which cannot be reached here: no ad is ever loaded,
 * so it is never ready and callers take their no-ad paths.
 */
class NoFillAdProxy implements AbstractAd {

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void loadAd() {
    }

    @Override
    public void showAd() {
        showAd(null);
    }

    @Override
    public void showAd(AdInteractionListener listener) {
    }
}
