package brivanor.system.wallpaper.commercial;

public class AdProxyFactory {
    private static final AbstractAd nativeChaPin = new NoFillAdProxy();

    /**
     * The native ad shown as an interstitial ("chaping").
     */
    public static AbstractAd getNativeChaPinProxy() {
        return nativeChaPin;
    }
}
