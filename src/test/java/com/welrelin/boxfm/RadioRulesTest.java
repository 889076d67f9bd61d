/*
 * Robolectric tests of MainActivity's rules, most of them static: the day window of isDayTime, how
 * LoadScheduleImage chooses and shortens the now-on-air title, when GetLikeData's result shows or
 * hides the heart, and how the social intents choose an installed app or the plain link. dayAt
 * moves the default time zone so the device clock reads a chosen time, and restores it afterwards.
 */
package com.welrelin.boxfm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class RadioRulesTest {

    /** Whether it is day when the device's clock shows hour:minute (and 30 s). */
    private static boolean dayAt(int hour, int minute) {
        TimeZone before = TimeZone.getDefault();
        long now = System.currentTimeMillis();
        // Milliseconds since midnight for the target time plus 30 s. For example, 4:00 gives (240
        // * 60 + 30) * 1000 = 14,430,000.
        long wanted = ((hour * 60L + minute) * 60 + 30) * 1000;
        try {
            // The offset makes local time-of-day equal the target, taking now modulo one day as
            // the current UTC time of day. It can be negative and stays within one day, so it fits
            // in an int. The 30 s margin keeps the minute despite the time between reading the
            // clock and the check.
            TimeZone.setDefault(new SimpleTimeZone((int) (wanted - now % 86400000L), "test"));
            return MainActivity.isDayTime();
        } finally {
            // The default zone is restored even on failure, so later tests see the real zone.
            TimeZone.setDefault(before);
        }
    }

    @Test
    public void dayRunsFromFourInTheMorningUntilSixInTheEvening() {
        // Day starts at 4:00 inclusive and ends before 18:00.
        assertFalse(dayAt(3, 59));
        assertTrue(dayAt(4, 0));
        assertTrue(dayAt(17, 59));
        assertFalse(dayAt(18, 0));
    }

    /**
     * Builds a nine-field schedule row: day name, "9", programme name, host, details, start and
     * end in the start's zone, then two blanks.
     */
    private static ArrayList<String> row(String day, String name, Calendar start, Calendar end) {
        SimpleDateFormat at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        at.setTimeZone(start.getTimeZone());
        return new ArrayList<>(Arrays.asList(day, "9", name, "RJ", "details", at.format(start.getTime()),
                at.format(end.getTime()), "", ""));
    }

    @Test
    public void nowOnAirIsTheProgrammeOfThisIndiaMinuteOrElseTheDefault() throws Exception {
        // Emptied first, so the wait below is for this screen's fetch of the default programme.
        MainActivity.ScheduleDefaultArray.clear();
        MainActivity activity = Host.launch().get();
        // The default programme must be fetched and scheduleLoaded set before the list is changed
        // by hand.
        assertTrue(Host.await(() -> MainActivity.scheduleLoaded == 1 && !MainActivity.ScheduleDefaultArray.isEmpty()));
        TextView title = activity.findViewById(R.id.title_name);
        Calendar india = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"));
        SimpleDateFormat dayName = new SimpleDateFormat("EE", Locale.ENGLISH);
        dayName.setTimeZone(india.getTimeZone());
        String today = dayName.format(india.getTime());
        // From half an hour before to half an hour after now, within today.
        Calendar before = (Calendar) india.clone();
        before.add(Calendar.MINUTE, -30);
        if (before.get(Calendar.DAY_OF_MONTH) != india.get(Calendar.DAY_OF_MONTH)) {
            before = (Calendar) india.clone();
            before.set(Calendar.HOUR_OF_DAY, 0);
            before.set(Calendar.MINUTE, 0);
        }
        Calendar after = (Calendar) india.clone();
        after.add(Calendar.MINUTE, 30);
        if (after.get(Calendar.DAY_OF_MONTH) != india.get(Calendar.DAY_OF_MONTH)) {
            after = (Calendar) india.clone();
            after.set(Calendar.HOUR_OF_DAY, 23);
            after.set(Calendar.MINUTE, 59);
        }
        Calendar yesterday = (Calendar) india.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // The default programme sits at index 0, and its name is field 1.
        MainActivity.ScheduleDefaultArray.add(0, new ArrayList<>(Arrays.asList("BoxFM", "Default Show", "DJ", "d", "")));

        MainActivity.ScheduleWholeArray.clear();
        MainActivity.ScheduleWholeArray.add(row(today, "A Programme With A Name Longer Than Allowed", before, after));
        activity.LoadScheduleImage();
        // A name longer than 30 characters is cut to its first 27 with "..." added.
        assertEquals("A Programme With A Name Lon...", title.getText().toString());

        MainActivity.ScheduleWholeArray.clear();
        // With the right times but yesterday's day name, no row matches and the default name
        // shows.
        MainActivity.ScheduleWholeArray.add(row(dayName.format(yesterday.getTime()), "Yesterday", before, after));
        activity.LoadScheduleImage();
        assertEquals("Default Show", title.getText().toString());
    }

    @Test
    public void theHeartShowsWhenTheLikeCountRisesAndHidesOnceAtTheNextPoll() throws Exception {
        MainActivity activity = Host.launch().get();
        View heart = activity.findViewById(R.id.likeheartanimation);
        Host.await(() -> activity.previouslikecount != 0);
        // previouslikecount is reset after the first poll. The rise from 0 to 5 does not show the
        // heart.
        activity.previouslikecount = 0;
        activity.new GetLikeData().onPostExecute(5);
        assertEquals(View.INVISIBLE, heart.getVisibility());
        activity.new GetLikeData().onPostExecute(6);
        // A rise from 5 to 6 shows the heart. The same count at the next poll hides it.
        assertEquals(View.VISIBLE, heart.getVisibility());
        activity.new GetLikeData().onPostExecute(6);
        assertEquals(View.INVISIBLE, heart.getVisibility());
        heart.setVisibility(View.VISIBLE);
        activity.new GetLikeData().onPostExecute(6);
        // With the count unchanged, a heart made visible by hand stays visible. The hiding happens
        // only at the poll right after a rise.
        assertEquals("hidden once only", View.VISIBLE, heart.getVisibility());
    }

    @Test
    public void socialIntentsOpenTheInstalledAppOrElseTheLink() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String fb = "https://www.facebook.com/boxfm";
        String insta = "https://www.instagram.com/boxfm.standin/";
        // With neither app installed, each intent keeps the given link and has no package.
        assertEquals(fb, MainActivity.newFacebookIntent(pm, fb).getDataString());
        assertEquals(insta, MainActivity.newInstagramProfileIntent(pm, insta).getDataString());
        assertNull(MainActivity.newInstagramProfileIntent(pm, insta).getPackage());

        // Installs enabled package entries for the two social apps through the package manager's
        // shadow.
        for (String app : new String[]{"com.facebook.katana", "com.instagram.android"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = app;
            info.applicationInfo.enabled = true;
            shadowOf(pm).installPackage(info);
        }
        // Once the apps are installed, the first link is wrapped in its app's own scheme. The
        // profile link is turned into the app's profile form and aimed at its package.
        assertEquals("fb://facewebmodal/f?href=" + fb, MainActivity.newFacebookIntent(pm, fb).getDataString());
        assertEquals("http://instagram.com/_u/boxfm.standin", MainActivity.newInstagramProfileIntent(pm, insta).getDataString());
        assertEquals("com.instagram.android", MainActivity.newInstagramProfileIntent(pm, insta).getPackage());
    }
}
