/*
 * Date helpers that parse "yyyy-MM-dd" text, move it to a Sunday-based week start or end or to a
 * month's first day, and format it back in the same pattern. They also build next and previous day
 * strings from ints and expose small Calendar getters. Every Calendar comes from
 * Calendar.getInstance(), so results follow the default time zone and locale. The string methods
 * return an empty string when the text doesn't parse; parseDate returns null instead.
 */
package app.location;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressLint("SimpleDateFormat")
public class DateUtils {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /** File names of saved portraits. */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * Moves the instant back by the zone and daylight offsets in effect at that time, so printing
     * the result in the default zone shows the UTC clock reading of the input.
     */
    public static Date toUtc(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // E.g. at UTC+8 without daylight saving, 8 hours are subtracted.
        calendar.add(Calendar.MILLISECOND, -(calendar.get(Calendar.DST_OFFSET) + calendar.get(Calendar.ZONE_OFFSET)));
        return calendar.getTime();
    }

    /**
     * Returns the Sunday that starts the week containing dateText, or an empty string if it
     * doesn't parse.
     */
    public static String getWeekStart(String dateText) {
        String str = "";
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(dateText);
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            // Weeks start on Sunday. A Wednesday moves back 3 days, and a Sunday stays.
            instance.setFirstDayOfWeek(Calendar.SUNDAY);
            // Calendar.SUNDAY is 1, so the shift is 1 - DAY_OF_WEEK, between 0 and -6;
            // setFirstDayOfWeek doesn't change DAY_OF_WEEK values.
            instance.add(Calendar.DAY_OF_MONTH, instance.getFirstDayOfWeek() - instance.get(Calendar.DAY_OF_WEEK));
            return new SimpleDateFormat("yyyy-MM-dd").format(instance.getTime());
        } catch (ParseException e) {
            return str;
        }
    }

    /**
     * Returns the Saturday ending the week that contains dateText, or an empty string on a parse
     * failure.
     */
    public static String getWeekEnd(String dateText) {
        String str = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = simpleDateFormat.parse(dateText);
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            instance.setFirstDayOfWeek(Calendar.SUNDAY);
            instance.add(Calendar.DAY_OF_MONTH, instance.getFirstDayOfWeek() - instance.get(Calendar.DAY_OF_WEEK));
            // Sunday plus six days is Saturday; a Wednesday goes back 3 days, then forward 6,
            // ending 3 days after the input.
            instance.add(Calendar.DAY_OF_MONTH, 6);
            return simpleDateFormat.format(instance.getTime());
        } catch (ParseException e) {
            return str;
        }
    }

    public static int getYear(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        return instance.get(Calendar.YEAR);
    }

    public static int getMonth(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // Calendar.MONTH counts from 0, so January gives 1 and December gives 12.
        return instance.get(Calendar.MONTH) + 1;
    }

    public static int getDayOfMonth(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        return instance.get(Calendar.DAY_OF_MONTH);
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatTimestamp(long millis) {
        // SimpleDateFormat accepts a Number as epoch milliseconds and formats it in the default
        // zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(millis));
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDateTime(Date date) {
        // A null date gives null rather than an empty string.
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    public static String getMonthStart(String dateText) {
        String str = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = simpleDateFormat.parse(dateText);
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            // The year and month stay as parsed, so any day gives the first of its own month.
            instance.set(Calendar.DAY_OF_MONTH, 1);
            return simpleDateFormat.format(instance.getTime());
        } catch (ParseException e) {
            return str;
        }
    }

    /**
     * Month is 1-based and the result isn't zero-padded. Only the last day of a month rolls over:
     * month 2, day 28 in a non-leap year gives month 3, day 1, and month 12, day 31 gives year +
     * 1, month 1, day 1. Any other day, even one past the month's end, just gets 1 added.
     */
    public static String nextDate(int year, int month, int day) {
        if (day != daysInMonth(year, month)) {
            return year + "-" + month + "-" + (day + 1);
        } else if (month != 12) {
            return year + "-" + (month + 1) + "-1";
        } else {
            return (year + 1) + "-1-1";
        }
    }

    public static String previousDate(int year, int month, int day) {
        if (day != 1) {
            return year + "-" + month + "-" + (day - 1);
        } else if (month != 1) {
            // Day 1 of months 2 to 12 goes to the last day of the month before; month 3, day 1 in
            // a leap year gives month 2, day 29.
            return year + "-" + (month - 1) + "-" + daysInMonth(year, month - 1);
        } else {
            return (year - 1) + "-12-31";
        }
    }

    /**
     * Takes month as 1 to 12. The calendar keeps the current time of day, which doesn't affect the
     * result.
     */
    public static int daysInMonth(int year, int month) {
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.YEAR, year);
        instance.set(Calendar.MONTH, month - 1);
        // Setting day 1 before anything is computed keeps today's day of month, such as 31, from
        // pushing a shorter month into the next one.
        instance.set(Calendar.DAY_OF_MONTH, 1);
        // roll wraps within the month without changing it, so day 1 rolled back one lands on the
        // last day: 28 or 29 for month 2, 30 or 31 otherwise.
        instance.roll(Calendar.DAY_OF_MONTH, -1);
        return instance.get(Calendar.DAY_OF_MONTH);
    }

    // Returns the first day of the week before the week of the given date.
    public static String getPreviousWeekStart(String dateText) {
        String str = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = simpleDateFormat.parse(dateText);
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            instance.setFirstDayOfWeek(Calendar.SUNDAY);
            instance.add(Calendar.DAY_OF_MONTH, instance.getFirstDayOfWeek() - instance.get(Calendar.DAY_OF_WEEK));
            // Steps from this week's Sunday back one whole week.
            instance.add(Calendar.DAY_OF_MONTH, -7);
            return simpleDateFormat.format(instance.getTime());
        } catch (ParseException e) {
            return str;
        }
    }

    // Returns the first day of the week after the week of the given date.
    public static String getNextWeekStart(String dateText) {
        String str = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = simpleDateFormat.parse(dateText);
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            instance.setFirstDayOfWeek(Calendar.SUNDAY);
            instance.add(Calendar.DAY_OF_MONTH, instance.getFirstDayOfWeek() - instance.get(Calendar.DAY_OF_WEEK));
            instance.add(Calendar.DAY_OF_MONTH, 7);
            return simpleDateFormat.format(instance.getTime());
        } catch (ParseException e) {
            return str;
        }
    }

    public static String getPreviousMonthStart(String dateText) {
        String str = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = simpleDateFormat.parse(dateText);
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            // add clamps the day to the target month's length, so day 31 moved into a 30-day month
            // becomes 30 before day 1 is set, and the month never overshoots.
            instance.add(Calendar.MONTH, -1);
            instance.set(Calendar.DAY_OF_MONTH, 1);
            return simpleDateFormat.format(instance.getTime());
        } catch (ParseException e) {
            return str;
        }
    }

    public static String getNextMonthStart(String dateText) {
        String str = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = simpleDateFormat.parse(dateText);
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            instance.add(Calendar.MONTH, 1);
            instance.set(Calendar.DAY_OF_MONTH, 1);
            return simpleDateFormat.format(instance.getTime());
        } catch (ParseException e) {
            return str;
        }
    }

    /**
     * Parses with the shared DATE_FORMAT. Null, empty or unparseable text gives null; unparseable
     * text also prints the stack trace first.
     */
    public static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        if (text.length() == 0) {
            return null;
        }
        try {
            return DATE_FORMAT.parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static boolean isAfter(Date date, Date date2) {
        // Strictly after: equal instants give false, and a null date throws NullPointerException.
        return date.after(date2);
    }
}
