package brivanor.system.wallpaper.ad;

public class CachedAd {
    public String platform;
    public String generalId;
    public Object nativeAd;
    public Object extra;
}
