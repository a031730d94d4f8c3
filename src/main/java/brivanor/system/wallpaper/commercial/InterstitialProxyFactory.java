package brivanor.system.wallpaper.commercial;

public class InterstitialProxyFactory {
    private static final AbstractAd interstitialInApp = new NoFillAdProxy();

    public static AbstractAd getInterstitialInAppAdProxy() {
        return interstitialInApp;
    }
}
