package brivanor.system.wallpaper.helper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormats {

    public static String formatTimeWithStyle(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    public static String formatMsTimeHHmm(long timeMillis) {
        return formatTimeWithStyle(timeMillis, "HH:mm");
    }

    /**
     * Today's weekday name, for example "Monday".
     */
    public static String getWeekString() {
        return formatTimeWithStyle(System.currentTimeMillis(), "EEEE");
    }

    /**
     * This month's short name, for example "Mar".
     */
    public static String getMonthString() {
        return formatTimeWithStyle(System.currentTimeMillis(), "MMM");
    }

    public static int getDayInMonth(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
