package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the stored records write them ("yyyy-MM-dd"), the week of the year that the records'
 * week field holds, and the locale the band is told.
 */
public class CalendarUtils {

    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getToday() {
        return formatDate(new Date());
    }

    /** The date of year, month (1 to 12) and day. */
    public static Date getDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTime();
    }

    /**
     * The week of the year of a "yyyy-MM-dd" date, weeks running Sunday to Saturday as
     * DateUtils.getWeekStart counts them; -1 when the text is no date.
     */
    public static int getWeekOfYear(String date) {
        Date parsed = app.location.DateUtils.parseDate(date);
        if (parsed == null) {
            return -1;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setMinimalDaysInFirstWeek(1);
        calendar.setTime(parsed);
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }
}
