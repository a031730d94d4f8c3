package brivanor.system.wallpaper.ad;

/**
 * The InMobi native ad; its network cannot be reached here (see NoFillAd).
 */
public class InmobiAd extends NoFillAd {
}
