/*
 * Static helpers shared by the weather screens: they format timestamp strings as dates and times,
 * convert and round temperatures and distances, turn compass names into degrees, and read Android
 * state such as network, screen metrics, manifest permissions and locale language. Most methods
 * stand alone, but getTodayStartMillis builds on formatDateFromMillis and the temperature
 * conversions share roundToInt. WeatherCacheReader uses getTodayStartMillis as its cutoff for
 * pruning cached rows. Timestamp inputs arrive as decimal strings, some in seconds and some in
 * milliseconds, and are parsed with new Long, so a non-numeric string throws
 * NumberFormatException.
 */
package com.calsalin.weather.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.calsalin.weather.R;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import weather.remote.WeatherCache;

public class CommonUtils {

    private static final String logTag = CommonUtils.class.getSimpleName();

    /**
     * 支持的语种列表，如果不在列表里，就使用英文
     */
    private static final String[] supportedLanguages = new String[]{"en", "cs", "de", "es", "fr", "hi", "id", "it", "ja", "ko", "ms", "nl", "pl", "pt", "ro", "ru", "th", "tr", "uk", "vi", "in"};

    /**
     * 时数据描述。
     * */
    public static String formatDateTimeFromSeconds(String time_) {
        // The input is seconds, so it is scaled by 1000 because Date takes milliseconds; "3600"
        // becomes 3600000 ms. The output uses the default locale and time zone and carries no
        // year.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
        long time = new Long(time_);
        Date d = new Date(time * 1000);
        return sdf.format(d);
    }

    /**
     * 日期数据描述
     * */
    public static String formatDateFromSeconds(String time_) {
        // Same seconds-to-milliseconds scaling as formatDateTimeFromSeconds, but only month and
        // day are kept.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        long time = new Long(time_);
        Date d = new Date(time * 1000);
        return sdf.format(d);
    }

    /**
     *日时数据描述
     *
     */
    public static String formatTimeFromMillis(String time_) {
        // Unlike the two methods above, the input is already in milliseconds, so it is not scaled.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        long time = new Long(time_);
        Date d = new Date(time);
        return sdf.format(d);
    }

    /**
     *日期数据描述。
     * */
    public static String formatDateFromMillis(String time_) {
        // The input is milliseconds and is not scaled. getTodayStartMillis splits this
        // slash-separated yyyy/MM/dd layout back into year, month and day, so changing the pattern
        // breaks that method.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        long time = new Long(time_);
        Date d = new Date(time);
        return sdf.format(d);
    }

    /**
     * Rounds half up through roundToInt: 20 degrees gives 68.0 and so 68, and 21.5 gives 70.7 and
     * so 71.
     */
    public static int celsiusToFahrenheit(double degree) {
        return roundToInt((degree * 1.8) + 32);
    }

    /**
     * Inverse of celsiusToFahrenheit with the same rounding: 100 gives 37.78 and so 38.
     */
    public static int fahrenheitToCelsius(double degree) {
        return roundToInt((degree - 32) / 1.8);
    }

    /**
     * 在查询字符串中增加渠道号。
     * */
    public static void openUrl(Context context, String url) {
        // The partner parameter is joined with "&", so the url is expected to carry a query string
        // already.
        url = url + "&partner=examplepartner";
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri u = Uri.parse(url);
        intent.setData(u);
        context.startActivity(intent);
    }

    /**
     * Rounds to the nearest integer, with ties going away from zero, so 2.5 gives 3 and -2.5 gives
     * -3.
     */
    public static int roundToInt(double x) {
        // new BigDecimal(double) keeps the exact binary value of x, so a double stored just below
        // a .5 boundary rounds down.
        BigDecimal bigDecimalX = new BigDecimal(x);
        bigDecimalX = bigDecimalX.setScale(0, BigDecimal.ROUND_HALF_UP);
        // The scale-0 value goes back to an int through its string form and a double. Results
        // outside the int range saturate at Integer.MAX_VALUE or MIN_VALUE under Java's
        // double-to-int narrowing.
        return Double.valueOf(bigDecimalX.toString()).intValue();
    }

    public static Bitmap getIconBitmap(Context context, int imageIndex) {
        // Delegates icon loading to the WeatherCache instance for this context.
        return WeatherCache.getInstance(context).loadWeatherIcon(imageIndex);
    }

    public static int getScreenHeight(Context context){
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, float dps){
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5 and becomes 28.
        int pixels = (int) (dps * scale + 0.5f);
        return pixels;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        float density = dm.density;
        int densityDpi = dm.densityDpi;
        // Only widthPixels from the resource display metrics decides the result; the other values
        // read above do not affect it.
        return w_screen;


    }

    public static int addRandomOffset(int newTimeMillis){
        try{
            double random = Math.random();
            // Math.random is in [0,1), so random/2*600 lies in [0,300) and the cast truncates it,
            // adding 0 to 299; a random value of 0.5 adds 150.
            int randomOffset = (int)(random/2*600);
            newTimeMillis += randomOffset;
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return newTimeMillis;
    }

    public static boolean isNetworkConnected( Context context ) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService( Context.CONNECTIVITY_SERVICE );
        if( null == connectivityManager )
            return false;
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A connecting network counts as connected, so true can come before the network is usable.
        // A missing service or no active network gives false.
        if( networkInfo == null || !networkInfo.isConnectedOrConnecting() )
            return false;

        return true;
    }

    /**
     * Maps the default locale's language to a language code. Any "zh" variant becomes "zh-tw", a
     * language listed in supportedLanguages is returned as is, and any other language keeps the
     * "en-us" default.
     */
    public static String getLanguageCode(){
        String needLanguage = "en-us";
        try{
            String language = Locale.getDefault().getLanguage();//acquire current language
            if(!TextUtils.isEmpty(language)){
                if(language.equals("zh")){
                    // 中文统一使用 zh-tw
                    return "zh-tw";
                }
                // 检查是否为支持的语种
                List<String> supportedLanguageList = Arrays.asList(supportedLanguages);
                if(supportedLanguageList != null && supportedLanguageList.size()>0){
                    if(!supportedLanguageList.contains(language)){
                        Logger.logDebug(logTag,"\u8bed\u8a00\u4e0d\u5305\u542b:"+language+",\u4f7f\u7528\u82f1\u6587");
                    }else{
                        Logger.logDebug(logTag,"\u8bed\u8a00\u5305\u542b:"+language);
                        needLanguage = language;
                    }
                }else{
                    needLanguage = language;
                }
            }else{
                // An empty language from the locale is returned as that empty value, not the
                // English default.
                needLanguage = language;
            }
        }catch(Exception ex){
            // Any exception leaves the "en-us" default in place.
            ex.printStackTrace();
        }
        Logger.logDebug(logTag,"needLanguage:"+needLanguage);
        return needLanguage;
    }

    /**
     * 前一天零点的时间(毫秒数)，解析失败时返回0
     * */
    public static long getTodayStartMillis() {
        //判断当前时间属于哪一天
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Formats the current time as yyyy/MM/dd in the default time zone, then splits it so the
        // day can be decremented on its own.
        String date_time = formatDateFromMillis(currentTime);
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        String[] dt = date_time.split("/", 3);
        String year = dt[0];
        String month = dt[1];
        int day = Integer.parseInt(dt[2]);
        // On the first of a month this gives day 0. SimpleDateFormat is lenient by default, so
        // parsing day 0 rolls back to the last day of the previous month, and into the previous
        // year when needed.
        day -= 1;
        // In this pattern hh is the 12-hour field and ss is seconds, so " 00:00" sets both to zero
        // with AM as the default. The parse therefore lands on midnight of the decremented day.
        DateFormat sdf = new SimpleDateFormat("yyyy/MM/dd hh:ss");
        try {
            Date d = sdf.parse(year + "/" + month + "/" + day + " 00:00");
            return d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when parsing fails. WeatherCacheReader checks for a positive value before
        // pruning, so 0 turns pruning off.
        return 0;
    }

    /**
     * 判断是否声明了精确定位权限
     * */
    public  static boolean hasFineLocationPermission(Context context)
    { return hasPermission(context,"android.permission.ACCESS_FINE_LOCATION"); }

    /**
     * Same manifest check as hasFineLocationPermission, for writing external storage.
     */
    public  static boolean hasStoragePermission(Context context)
    { return hasPermission(context,"android.permission.WRITE_EXTERNAL_STORAGE"); }

    /**
     * 判断是否声明了该项权限
     * */
    public  static boolean hasPermission(Context ctx,String permissionName)
    {
        PackageManager pm =  ctx.getPackageManager();
        try {
            // requestedPermissions lists what the manifest declares, not what has been granted, so
            // true does not mean the user allowed it at run time.
            String[] arrPermission = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            if(arrPermission !=null)
            {
                for (String str : arrPermission) {
                    // The match is exact and case-sensitive against the full permission name.
                    if( str.equals(permissionName))
                        return true;
                }
            }
        }
        catch(Exception e) {
            // A lookup failure, such as the package name not being found, is printed and treated
            // as not declared.
            e.printStackTrace();
        }

        return false;
    }

    public static int kmToMiles(int kilometres) {
        // Truncates toward zero rather than rounding: 10 km is 6.21 miles and gives 6.
        return (int)(kilometres/1.609344);
    }

    public static int inchesToMillimeters(double inches) {
        // Also truncates: 1.5 inches is 38.1 mm and gives 38.
        return (int)(inches*25.4);
    }
    /**
     * Maps the 16 compass-point names to degrees clockwise from north. The three-letter points use
     * multiples of 30 (NNE 30, ENE 60, ESE 120, SSE 150 and so on), not 22.5-degree steps.
     * Matching is exact and case-sensitive, and the literal sits on the left so null input does
     * not throw.
     */
    public static int windDirectionToDegrees(String direction) {
        if ("E".equals(direction)) {
            return 90;
        }
        if ("ENE".equals(direction)) {
            return 60;
        }
        if ("ESE".equals(direction)) {
            return 120;
        }
        if ("N".equals(direction)) {
            return 0;
        }
        if ("NE".equals(direction)) {
            return 45;
        }
        if ("NNE".equals(direction)) {
            return 30;
        }
        if ("NNW".equals(direction)) {
            return 330;
        }
        if ("NW".equals(direction)) {
            return 315;
        }
        if ("S".equals(direction)) {
            return 180;
        }
        if ("SE".equals(direction)) {
            return 135;
        }
        if ("SSE".equals(direction)) {
            return 150;
        }
        if ("SSW".equals(direction)) {
            return 210;
        }
        if ("SW".equals(direction)) {
            return 225;
        }
        if ("W".equals(direction)) {
            return 270;
        }
        if ("WNW".equals(direction)) {
            return 300;
        }
        if ("WSW".equals(direction)) {
            return 240;
        }

        // Null, lowercase or unknown input falls through to 0, the same value as N.
        return 0;
    }

    /**
     * Input is seconds as a decimal string. The full date is compared with the current day, so
     * only a timestamp on the current calendar day maps to the "Today" string.
     */
    public static String getLocalizedDayName(Context context, String day_) {
        // The input is seconds and is scaled to milliseconds; a non-numeric string throws
        // NumberFormatException.
        long day = new Long(day_);
        Date today = new Date(day * 1000);
        Date currentDay = new Date(System.currentTimeMillis());

        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes daysList
        // from 0. The clamp below only guards against values under 1.
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek < 0) {
            dayOfWeek = 0;
        }
        // These short labels are internal keys matched by the switch below, not shown text, so a
        // label changed here must also change in its case.
        String[] daysList = new String[] {"Sun", "Mon", "Tue", "Web", "Thu", "Fri", "Sat"};
        String originalDayChanged = daysList[dayOfWeek];

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(currentDay);
        int dayOfWeek2 = cal2.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek2 < 0) {
            dayOfWeek2 = 0;
        }
        String currentDayChanged = daysList[dayOfWeek2];

        if ((originalDayChanged != null) && (currentDayChanged != null)) {
            // Equal weekday labels alone would also match a day exactly one week away, so year and
            // day-of-year are compared as well.
            if (originalDayChanged.equals(currentDayChanged)
                    && cal.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                    && cal.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)) {
                originalDayChanged = "Today";
            }

            String d = originalDayChanged;
            // Each key is replaced by its localized string resource, and "Today" maps to the
            // weather_notifaction_info resource.
            switch (d) {
                case "Sun":
                    d = context.getResources().getString(R.string.sunday);
                    break;
                case "Mon":
                    d = context.getResources().getString(R.string.monday);
                    break;
                case "Tue":
                    d = context.getResources().getString(R.string.tuesday);
                    break;
                case "Web":
                    d = context.getResources().getString(R.string.wednesday);
                    break;
                case "Thu":
                    d = context.getResources().getString(R.string.thursday);
                    break;
                case "Fri":
                    d = context.getResources().getString(R.string.friday);
                    break;
                case "Sat":
                    d = context.getResources().getString(R.string.saturday);
                    break;
                case "Today":
                    d = context.getResources().getString(R.string.weather_notifaction_info);
                    break;
                default:
                    d = "";
                    break;
            }

            return d;
        }
        return originalDayChanged;
    }
}
