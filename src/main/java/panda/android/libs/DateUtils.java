/*
 * Formats dates with a pattern, parses text back into dates, and turns elapsed time into a coarse
 * Chinese "ago" label. normalizeTime and formatMillis chain format into parseDate, so a timestamp
 * keeps only the fields its pattern shows.
 */
package panda.android.libs;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateUtils {

    private static SimpleDateFormat formatter = new SimpleDateFormat();

    public static String timeAgo(long previousTime) {
        long nowTime = System.currentTimeMillis();
        // The gap is in whole seconds. A future previousTime gives a negative gap, which falls
        // through to the just-now label.
        long timeGap = (nowTime - previousTime) / 1000l;
        System.out.println("timeGap: " + timeGap);
        String timeStr = "刚刚";
        // Every bound is strict, a month counts as 30 days and a year as 365, so a gap of exactly
        // 3600 s reaches the minutes branch and yields 60.
        if (timeGap > 365l * 24l * 3600l) {
            timeStr = timeGap / (365 * 24 * 3600) + "年前";
        } else if (timeGap > 30l * 24l * 3600l) {
            timeStr = timeGap / (30 * 24 * 3600) + "个月前";
        } else if (timeGap > 24l * 3600l) {
            timeStr = timeGap / (24 * 3600) + "天前";
        } else if (timeGap > 3600l) {
            timeStr = timeGap / 3600 + "小时前";
        } else if (timeGap > 60l) {
            timeStr = timeGap / 60 + "分钟前";
        } else {
            timeStr = "刚刚";
        }
        return timeStr;
    }

    public static String format(Date date, String format) {
        SimpleDateFormat dateformat = new SimpleDateFormat(format);
        return dateformat.format(date);
    }

    public static String formatMillis(long millis, String format) {
        return format(normalizeTime(millis, format), format);
    }

    public static Date parseDate(String source, String pattern) {
        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            date = format.parse(source);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Null when parsing fails, because the exception is only printed.
        return date;
    }

    public static Date normalizeTime(long millis, String format) {
        // Round-trips through the pattern, so with "yyyy-MM-dd" the time of day is dropped.
        return parseDate(format(new Date(millis), format), format);
    }
}
