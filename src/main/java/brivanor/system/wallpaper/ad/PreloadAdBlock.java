/*
 * Runs the ad request flow with no views; impressions are ignored, so loaded ads are never shown
 * from here.
 */
package brivanor.system.wallpaper.ad;

public class PreloadAdBlock extends AdBlock{

    public PreloadAdBlock(AdRequestConfig config) {
        preload = true;
        setZAdRequestConfig(config);
    }
}
