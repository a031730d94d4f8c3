package brivanor.system.wallpaper.ad;

/**
 * The Google Mobile Ads native ad; its network cannot be reached here (see NoFillAd).
 */
public class AdmobNativeAd extends NoFillAd {
}
