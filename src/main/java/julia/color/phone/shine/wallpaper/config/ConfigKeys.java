/*
 * Preference key strings held as mutable static fields; RateUsClickListener writes under thirdKey.
 */
package julia.color.phone.shine.wallpaper.config;

public class ConfigKeys {


    public static String firstKey = "wecacw3y";
    public static String uriKey = "URI";


    public static String thirdKey = "fwer18963";
    public static String fourthKey = "411sfc";

}
