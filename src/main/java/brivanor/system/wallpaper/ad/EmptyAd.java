package brivanor.system.wallpaper.ad;

/**
 * The DU (dap) native ad; its network cannot be reached here (see NoFillAd).
 */
public class EmptyAd extends NoFillAd {
}
