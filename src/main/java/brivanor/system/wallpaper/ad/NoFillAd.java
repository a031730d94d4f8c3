package brivanor.system.wallpaper.ad;

/**
 * Stand-in for a native ad network that cannot be reached here: every load fails, so the AdBlock
 * moves on to its next request.
 */
abstract class NoFillAd extends BaseAd {

    @Override
    public boolean cacheLoad() {
        return directLoad();
    }

    @Override
    public boolean directLoad() {
        superOnAdLoadFailed();
        return false;
    }

    @Override
    public void dismiss() {
    }

    @Override
    public void doImpression() {
    }
}
