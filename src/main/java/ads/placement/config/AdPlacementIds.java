package ads.placement.config;

public class AdPlacementIds {
    public static String FACEBOOK_PLACEMENT_ID = "YOUR_FACEBOOK_PLACEMENT_ID";
}
