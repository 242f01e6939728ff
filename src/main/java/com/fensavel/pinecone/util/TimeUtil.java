/*
 * Static helpers that parse, reformat and compare wall-clock timestamps and compute future
 * instants as epoch milliseconds. Most inputs are expected as "yyyy-MM-dd HH:mm:ss" text, and
 * isStart and isOverdue also accept a form without seconds. No state is shared: each call builds
 * its own SimpleDateFormat and Calendar, so callers on different threads do not share a formatter.
 * When parsing fails, most methods print the stack trace and use the current time instead, while
 * the parseFor methods return the input unchanged. isLogUserInterval and getTomorrowTimeMillis
 * build their bounds from getTodayDateString and getTomorrowDateString, then parse those strings
 * again.
 */
package com.fensavel.pinecone.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil{


    /**
     * Integer division truncates toward zero, so 1999 ms gives 1 and -1500 ms gives -1.
     */
    public static long convertMiliSecToSec(long ms){
        return ms/1000;
    }

    /**
     * Returns the target instant minus now, in milliseconds; a timestamp one minute ahead gives
     * about 60000, and a past timestamp gives a negative value.
     */
    public static long calCountDownTime(String timeStamp){
        // No time zone is set on the formatter, so the text is read as wall-clock time in the JVM
        // default zone.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);
        Date d;
        TimeZone timeZone;
        Calendar cal ;
        try {
            d = sdf.parse(timeStamp);
        } catch (ParseException e) {
            // An unparseable timestamp falls back to the current instant, so the countdown comes
            // out as roughly zero rather than failing.
            d = new Date();
            e.printStackTrace();
        }
        timeZone = TimeZone.getTimeZone("Asia/Taipei");
        cal = Calendar.getInstance();
        cal.setTimeZone(timeZone);
        cal.setTimeInMillis(System.currentTimeMillis());

        // Both operands are epoch milliseconds, so the zone set on cal does not change the
        // difference.
        return d.getTime() - cal.getTimeInMillis();
    }

    public static String formatLongToDate(long time){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN);
        return sdf.format(time);
    }
    /**
     * Keeps only the date part of a full timestamp; if parsing fails, the result is today's date.
     */
    public static String formatOnlyDate(String time){
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);
        Date d;
        try {
            d = sdf.parse(time);
        } catch (ParseException e) {
            d = new Date();
            e.printStackTrace();
        }

        // The same formatter is reused for output, so applyPattern must come after parse or the
        // input would be read with the short pattern.
        sdf.applyPattern("yyyy-MM-dd");
        return sdf.format(d.getTime());
    }

    /**
     * Reformats a full timestamp to month/day plus hours and minutes, dropping the year and
     * seconds; a bad input yields the current time in that form.
     */
    public static String formatOnlyDateTime(String time){
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);
        Date d;
        try {
            d = sdf.parse(time);
        } catch (ParseException e) {
            d = new Date();
            e.printStackTrace();
        }

        sdf.applyPattern("MM/dd HH:mm");
        return sdf.format(d.getTime());
    }

    /**
     * Month and day only, without the year; Calendar.add rolls over month and year ends.
     */
    public static String getTomorrowDate(){
        SimpleDateFormat df = new SimpleDateFormat("MM/dd", Locale.TAIWAN);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1); // Adding 1 day
        return df.format(tomorrow.getTime());
    }

    /**
     * Unlike the sibling due-date methods below, this adds two days; in the default zone that is
     * usually 172,800,000 ms ahead, but a daylight-saving shift can change it.
     */
    public static long getSIDDueDate(){
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 2); // Adding 2 day
        return tomorrow.getTime().getTime();
    }


    /**
     * Each of the due-date methods from here to getCouponDueDate returns now plus one calendar day
     * in epoch milliseconds, computed the same way.
     */
    public static long getOIDDueDate(){
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1); // Adding 1 day
        return tomorrow.getTime().getTime();
    }

    public static long getHamiIdDueDate(){
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1); // Adding 1 day
        return tomorrow.getTime().getTime();
    }

    public static long getSoockerUtmCampaignDueDate(){
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1); // Adding 1 day
        return tomorrow.getTime().getTime();
    }

    public static long getAIDDueDate(){
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1); // Adding 1 day
        return tomorrow.getTime().getTime();
    }

    public static long getRIDDueDate(){
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1); // Adding 1 day
        return tomorrow.getTime().getTime();
    }

    public static long getSBIDDueDate(){
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1); // Adding 1 day
        return tomorrow.getTime().getTime();
    }

    public static long getGYMTrackIDDueDate(){
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1); // Adding 1 day
        return tomorrow.getTime().getTime();
    }

    public static long getECIDDueDate(){
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1); // Adding 1 day
        return tomorrow.getTime().getTime();
    }

    public static long getBiggoDueDate(){
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1); // Adding 1 day
        return tomorrow.getTime().getTime();
    }

    public static long getPromotionDueDate(){
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1); // Adding 1 day
        return tomorrow.getTime().getTime();
    }

    public static long getConfigDueDate(){
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1); // Adding 1 day
        return tomorrow.getTime().getTime();
    }

    public static long getEventDueDate(){
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1); // Adding 1 day
        return tomorrow.getTime().getTime();
    }

    public static long getCouponDueDate(){
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1); // Adding 1 day
        return tomorrow.getTime().getTime();
    }

    /**
     * HOUR_OF_DAY added to a Calendar moves the instant by whole hours, so this is normally
     * 14,400,000 ms after now.
     */
    public static long getUnreadMessageDueDate(){
        Calendar nowTime = Calendar.getInstance();
        nowTime.add(Calendar.HOUR_OF_DAY, 4); // Adding 4 hour
        return nowTime.getTime().getTime();
    }

    /**
     * Returns the English three-letter month abbreviation, such as "Jan", for the parsed
     * timestamp, or for the current month if parsing fails.
     */
    public static String getMonthString(String timeStamp){
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);
        Date d;
        try {
            d = sdf.parse(timeStamp);
        } catch (ParseException e) {
            d = new Date();
            e.printStackTrace();
        }

        TimeZone timeZone = TimeZone.getTimeZone("Asia/Taipei");
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(d.getTime());
        cal.setTimeZone(timeZone);

        // Locale.US fixes the month names to English whatever the timestamp's own locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM", Locale.US);
        return dateFormat.format(d.getTime());
    }

    /**
     * The formatter uses the JVM default zone, so the text reflects that zone's wall clock for the
     * current instant.
     */
    public static String getTodayDateTimeString(){
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Taipei");
        Calendar cal = Calendar.getInstance();
        Date d = cal.getTime();
        cal.setTimeInMillis(d.getTime());
        cal.setTimeZone(timeZone);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);
        return sdf.format(d.getTime());
    }
    /**
     * Ten digits: four for the year, then two each for month, day and hour on a 24-hour clock.
     */
    public static String getTodayDateHourString(){ //yyyyMMddHH
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Taipei");
        Calendar cal = Calendar.getInstance();
        Date d = cal.getTime();
        cal.setTimeInMillis(d.getTime());
        cal.setTimeZone(timeZone);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH", Locale.TAIWAN);
        return sdf.format(d.getTime());
    }
    /**
     * Calendar.add with -1 crosses month and year boundaries correctly.
     */
    public static String getYesterdayDateString(){
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1); // Subtracting 1 day
        return df.format(yesterday.getTime());
    }
    /**
     * This string is parsed again by isLogUserInterval and getTomorrowTimeMillis, so its
     * "yyyy-MM-dd" shape must match what those methods append to.
     */
    public static String getTodayDateString(){
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Taipei");
        Calendar cal = Calendar.getInstance();
        Date d = cal.getTime();
        cal.setTimeInMillis(d.getTime());
        cal.setTimeZone(timeZone);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN);
        return sdf.format(d.getTime());
    }

    /**
     * Also fed back into isLogUserInterval and getTomorrowTimeMillis, so the "yyyy-MM-dd" format
     * must be kept.
     */
    public static String getTomorrowDateString(){
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1); // Adding 1 day
        return df.format(tomorrow.getTime());
    }



    /**
     * Returns true when FormCheckUtil.checkEmptyNull returns true for the input, so an absent
     * start counts as already started; otherwise it returns true only when now is strictly after
     * the start.
     */
    public static boolean isStart(String start) {
        if(FormCheckUtil.checkEmptyNull(start)){
            return true;
        }

        boolean isStart  =false;
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);
        final SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.TAIWAN);
        Date startDate;
        try {
            // The full pattern is tried first; a value with only hours and minutes fails it and is
            // retried with sdf2.
            startDate = sdf.parse(start);
        } catch (ParseException e) {
            try {
                startDate = sdf2.parse(start);
            } catch (ParseException e2) {
                // If both patterns fail, the start becomes the current instant, and the strict
                // comparison below then depends on whether the clock has ticked since.
                startDate = new Date();
                e2.printStackTrace();
            }
        }

        TimeZone timeZone = TimeZone.getTimeZone("Asia/Taipei");

        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(startDate.getTime());
        startCal.setTimeZone(timeZone);


        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.setTimeZone(timeZone);

        long sTime = startCal.getTime().getTime();
        // Strictly greater: at the exact start millisecond the result is still false.
        if (cal.getTime().getTime() > sTime) {
            isStart = true;
        }
        return isStart;
    }

    /**
     * The mirror of isStart, but an input for which FormCheckUtil.checkEmptyNull returns true
     * counts as never overdue, so it returns false.
     */
    public static boolean isOverdue(String stuIdExpire) {
        if(FormCheckUtil.checkEmptyNull(stuIdExpire)){
            return false;
        }

        boolean isOverdue  =false;
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);
        final SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.TAIWAN);
        Date deadLine;
        try {
            // Accepts timestamps with or without seconds, in the same order as isStart.
            deadLine = sdf.parse(stuIdExpire);
        } catch (ParseException e) {
            try {
                deadLine = sdf2.parse(stuIdExpire);
            } catch (ParseException e2) {
                deadLine = new Date();
                e2.printStackTrace();
            }
        }

        TimeZone timeZone = TimeZone.getTimeZone("Asia/Taipei");

        Calendar expCal = Calendar.getInstance();
        expCal.setTimeInMillis(deadLine.getTime());
        expCal.setTimeZone(timeZone);


        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.setTimeZone(timeZone);

        long dTime = expCal.getTime().getTime();
        // Overdue only strictly after the deadline; at the deadline millisecond itself it returns
        // false.
        if (cal.getTime().getTime() > dTime) {
            isOverdue = true;
        }
        return isOverdue;
    }

    /**
     * Compares now against a fixed start instant held in the string literal below, read in the JVM
     * default zone; it is true once now is strictly past it.
     */
    public static boolean isNewDailySaleStart() {


            boolean isStart  =false;
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);
            Date startDate = null;
            try {
                startDate = sdf.parse("2019-04-01 00:00:00");
            } catch (ParseException e) {
                startDate = new Date();
            }

            TimeZone timeZone = TimeZone.getTimeZone("Asia/Taipei");

            Calendar startCal = Calendar.getInstance();
            startCal.setTimeInMillis(startDate.getTime());
            startCal.setTimeZone(timeZone);


            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            cal.setTimeZone(timeZone);

            long sTime = startCal.getTime().getTime();
            if (cal.getTime().getTime() > sTime) {
                isStart = true;
            }
            return isStart;
        }


    /**
     * Drops the seconds from a full timestamp; input that does not parse is returned unchanged
     * rather than replaced with the current time.
     */
    public static String parseForNoSec(String stamp) {
        String parsedTime;
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);
        Date startDate;
        try {
            startDate = sdf.parse(stamp);
            parsedTime  = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.TAIWAN).format(startDate);
        } catch (ParseException e) {
            startDate = new Date();
            parsedTime = stamp;
            e.printStackTrace();
        }
        return parsedTime;
    }

    /**
     * Returns only the date part of a full timestamp; unparseable input comes back as given.
     */
    public static String parseForNoTime(String stamp) {
        String parsedTime;
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);
        Date startDate;
        try {
            startDate = sdf.parse(stamp);
            parsedTime  = new SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN).format(startDate);
        } catch (ParseException e) {
            startDate = new Date();
            parsedTime = stamp;
            e.printStackTrace();
        }
        return parsedTime;
    }


    /**
     * True only for instants strictly between 22:00 today and 00:01 tomorrow in the default zone,
     * so 23:30 gives true while 22:00 and 00:01 exactly give false.
     */
    public static boolean isLogUserInterval() {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.TAIWAN);
        Date startDate;
        Date endDate;
        try {
            // Each bound is built by appending a clock time to a date string from this class, then
            // parsed with the minute-precision pattern.
            startDate = sdf.parse(TimeUtil.getTodayDateString() + " 22:00");
            endDate = sdf.parse(TimeUtil.getTomorrowDateString() + " 00:01");;
        } catch (ParseException e) {
            // If either bound fails to parse, both collapse to now, and the strict comparisons
            // make the result false.
            startDate = new Date();
            endDate = new Date();
            e.printStackTrace();
        }

        TimeZone timeZone = TimeZone.getTimeZone("Asia/Taipei");

        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(startDate.getTime());
        startCal.setTimeZone(timeZone);

        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(endDate.getTime());
        endCal.setTimeZone(timeZone);

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.setTimeZone(timeZone);

        // Both comparisons are strict, so the window excludes its end points.
        return cal.getTimeInMillis() < endCal.getTimeInMillis()  && startCal.getTimeInMillis() < cal.getTimeInMillis() ;
    }

    /**
     * Returns milliseconds until the next local midnight; at 23:00 this is 3,600,000.
     */
    public static long getTomorrowTimeMillis(){
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.TAIWAN);
        Date tomorrowDate;
        try {
            tomorrowDate = sdf.parse(TimeUtil.getTomorrowDateString() + " 00:00");
        } catch (ParseException e) {
            tomorrowDate = new Date();
            e.printStackTrace();
        }

        TimeZone timeZone = TimeZone.getTimeZone("Asia/Taipei");

        Calendar tomorrowCal = Calendar.getInstance();
        tomorrowCal.setTimeInMillis(tomorrowDate.getTime());
        tomorrowCal.setTimeZone(timeZone);

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.setTimeZone(timeZone);


        // The tomorrow instant is fixed before now is read, so the result shrinks slightly with
        // the time spent between the two reads.
        return tomorrowCal.getTime().getTime() - cal.getTime().getTime();
    }

    /**
     * Delegates with the current instant as the base.
     */
    public static long getXDaysLaterTime(int xday) {
        return getXDaysLaterTime(System.currentTimeMillis(),xday);
    }
    /**
     * isForceRelease only selects which of the two helpers is called; either way the base is the
     * current instant.
     */
    public static long getXDaysLaterTime(int xday, boolean isForceRelease) {
        if (isForceRelease) {
            return getXDaysLaterTimeForceRelease(System.currentTimeMillis(), xday);
        }
        return getXDaysLaterTime(System.currentTimeMillis(),xday);
    }

    public static long getXDaysLaterTimeForceRelease(long time, int xday) {
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Taipei");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.setTimeZone(timeZone);
        // Adding DAY_OF_YEAR rolls over year ends, and a negative xday moves backwards; the zone
        // is set before the add, so day boundaries follow that zone.
        c.add(Calendar.DAY_OF_YEAR, xday);
        return c.getTime().getTime();
    }
    public static long getXDaysLaterTime(long time, int xday) {
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Taipei");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.setTimeZone(timeZone);
        // Same arithmetic as getXDaysLaterTimeForceRelease; three days normally adds 259,200,000
        // ms.
        c.add(Calendar.DAY_OF_YEAR, xday);
        return c.getTime().getTime();
    }

    public static long getXHoursLaterTime (int xhour) {
        return getXHoursLaterTime(System.currentTimeMillis(), xhour);
    }

    public static long getXHoursLaterTime (long time, int xhour) {
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Taipei");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.setTimeZone(timeZone);
        // Calendar.HOUR moves by whole hours, so xhour = 3 normally adds 10,800,000 ms, and
        // negative values go back.
        c.add(Calendar.HOUR, xhour);
        return c.getTime().getTime();
    }

    /**
     * Returns the current epoch milliseconds; the zone setting does not change the instant.
     */
    public static long getCurrentTime(){
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Taipei");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        c.setTimeZone(timeZone);
        return c.getTime().getTime();
    }



    /**
     * Returns the event instant in epoch ms, or three minutes earlier when isEarlyReminder is
     * true; empty or unparseable input falls back to now.
     */
    public static long getReminderTime(String eventTime, boolean isEarlyReminder){
        if(FormCheckUtil.checkEmptyNull(eventTime)){
            return System.currentTimeMillis();
        }

        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);
        Date startDate;
        try {
            startDate = sdf.parse(eventTime);
        } catch (ParseException e) {
            startDate = new Date();
            // Setting the time explicitly makes the fallback the current instant, the same as the
            // empty-input branch.
            startDate.setTime(System.currentTimeMillis());
            e.printStackTrace();
        }

        TimeZone timeZone = TimeZone.getTimeZone("Asia/Taipei");
        Calendar c = Calendar.getInstance();
        // Subtracting 180000 ms moves the reminder three minutes ahead of the event, so an event
        // at 1,000,000,000 ms gives 999,820,000.
        c.setTimeInMillis(isEarlyReminder ? startDate.getTime() - 180000l : startDate.getTime()); //(60000 * 3)
        c.setTimeZone(timeZone);
        return c.getTimeInMillis();
    }
}
