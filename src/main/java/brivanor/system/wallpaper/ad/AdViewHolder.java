package brivanor.system.wallpaper.ad;

/**
 * The Facebook Audience Network native ad; its network cannot be reached here (see NoFillAd).
 */
public class AdViewHolder extends NoFillAd {
}
