package com.welrelin.boxfm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Scanner;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ScheduleJobsTest {

    static final String[] DAYS = {"sun", "mon", "tue", "wed", "thu", "fri", "sat"};

    /** Opens the programme guide from the bottom bar once the station's data is in. */
    static MainActivity openGuide() throws Exception {
        MainActivity activity = Host.launch().get();
        assertTrue(Host.await(() -> MainActivity.scheduleLoaded == 1 && MainActivity.ScheduleWholeArray.size() == 21
                && !MainActivity.ScheduleDefaultArray.isEmpty()));
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.schedule);
        LinearLayout cards = activity.findViewById(R.id.id_schedule);
        assertTrue(Host.await(() -> cards.getChildCount() == 7));
        return activity;
    }

    /** The texts of a card: its time, then programme, presenter and details. */
    static List<String> texts(View card) {
        List<String> texts = new ArrayList<>();
        if (card instanceof TextView) {
            texts.add(((TextView) card).getText().toString());
        } else if (card instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) card).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) card).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void theGuideShowsTheWeekDatesAndTodaysCardsWithFillersAndFocusesTheOneOnAir() throws Exception {
        MainActivity activity = openGuide();
        Calendar india = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"));
        Calendar day = (Calendar) india.clone();
        for (int i = 0; i < 7; i++) {
            int id = activity.getResources().getIdentifier(DAYS[day.get(Calendar.DAY_OF_WEEK) - 1] + "_date", "id", activity.getPackageName());
            assertEquals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), ((Button) activity.findViewById(id)).getText().toString());
            day.add(Calendar.DATE, 1);
        }

        LinearLayout cards = activity.findViewById(R.id.id_schedule);
        String[][] expected = {
                {"12:00 AM - 6:00 AM", "Box FM Non-Stop"}, {"6:00 AM - 9:00 AM", "Morning Drive"},
                {"9:00 AM - 12:00 PM", "Box FM Non-Stop"}, {"12:00 PM - 2:00 PM", "Lunch Box"},
                {"2:00 PM - 6:00 PM", "Box FM Non-Stop"}, {"6:00 PM - 9:00 PM", "Evening Showcase of Independent Music"},
                {"9:00 PM - 11:59 PM", "Box FM Non-Stop"}};
        int[] ends = {360, 540, 720, 840, 1080, 1260, 1439};
        int minute = india.get(Calendar.HOUR_OF_DAY) * 60 + india.get(Calendar.MINUTE);
        int onAir = -1;
        for (int i = 0; i < 7; i++) {
            assertEquals(Arrays.asList(expected[i]), texts(cards.getChildAt(i)).subList(0, 2));
            if (onAir < 0 && minute <= ends[i]) {
                onAir = i;
            }
        }
        // Where one card ends as the next begins, both are on air and the later one keeps focus.
        if (onAir < 6 && minute == ends[onAir]) {
            onAir++;
        }
        assertSame(cards.getChildAt(onAir), cards.getFocusedChild());

        activity.findViewById(R.id.sun).performClick();
        assertEquals(7, cards.getChildCount());
        assertTrue(Host.await(() -> texts(cards.getChildAt(1)).get(1).equals("Morning Drive")));
    }

    /** The subscribers that the server now holds for a programme. */
    static String servedSubscribers(String id) {
        try (InputStream in = new URL("https://api.radio-portal.example/returntoapptest.php?circaid=BoxFM").openStream()) {
            JSONArray programmes = new JSONObject(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next())
                    .getJSONArray("Contacts");
            for (int i = 0; i < programmes.length(); i++) {
                if (programmes.getJSONObject(i).getString("id").equals(id)) {
                    return programmes.getJSONObject(i).getString("subscribers");
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no programme " + id);
    }

    /** The subscribe button of the card at index on the day shown, after that day's button is tapped. */
    static Button subscribeButton(MainActivity activity, String day, int index) {
        activity.findViewById(activity.getResources().getIdentifier(day, "id", activity.getPackageName())).performClick();
        ViewGroup card = (ViewGroup) ((LinearLayout) activity.findViewById(R.id.id_schedule)).getChildAt(index);
        ViewGroup row = (ViewGroup) card.getChildAt(0);
        return (Button) ((ViewGroup) row.getChildAt(2)).getChildAt(0);
    }

    @Test
    public void signedInSubscribeAndUnsubscribeReachTheServerAndTheRowAndSignedOutOpensSignIn() throws Exception {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(AccountJobsTest.idToken("fan@example.com"), null));
        MainActivity activity = openGuide();
        // Monday's Lunch Box (id 2) is the fourth card.
        Button subscribe = subscribeButton(activity, "mon", 3);
        assertEquals("Subscribe", subscribe.getText().toString());
        subscribe.performClick();
        assertEquals("Unsubscribe", subscribe.getText().toString());
        assertEquals("fan@example.com,", activity.MonArray.get(3).get(8));
        assertEquals("fan@example.com,", MainActivity.ScheduleWholeArray.get(1).get(8));
        assertEquals("", activity.MonArray.get(1).get(8));
        assertTrue(Host.await(() -> servedSubscribers("2").contains("fan@example.com,")));
        assertEquals("Unsubscribe", subscribeButton(activity, "mon", 3).getText().toString());

        subscribeButton(activity, "mon", 3).performClick();
        assertEquals("", activity.MonArray.get(3).get(8));
        assertEquals("", MainActivity.ScheduleWholeArray.get(1).get(8));
        assertTrue(Host.await(() -> !servedSubscribers("2").contains("fan@example.com,")));

        FirebaseAuth.getInstance().signOut();
        subscribeButton(activity, "mon", 3).performClick();
        assertNotNull(activity.findViewById(R.id.google_signIn));
    }

    static ArrayList<String> programme(String day, String id, String start, String end) {
        return new ArrayList<>(Arrays.asList(day, id, "Show " + id, "RJ", "details",
                "2026-01-05 " + start + ":00", "2026-01-05 " + end + ":00", "", ""));
    }

    @Test
    public void defaultFillersFillEachGapOfADayAndAllOfADayWithoutProgrammes() throws Exception {
        MainActivity activity = openGuide();
        MainActivity.ScheduleWholeArray.clear();
        MainActivity.ScheduleWholeArray.add(programme("Mon", "7", "02:00", "03:00"));
        MainActivity.ScheduleWholeArray.add(programme("Mon", "8", "03:00", "05:00"));
        for (ArrayList<ArrayList<String>> day : Arrays.asList(activity.MonArray, activity.TueArray, activity.WedArray,
                activity.ThuArray, activity.FriArray, activity.SatArray, activity.SunArray)) {
            day.clear();
        }
        activity.ShowScheduleData();

        List<String> monday = new ArrayList<>();
        for (ArrayList<String> row : activity.MonArray) {
            monday.add(row.get(1) + " " + row.get(4) + "-" + row.get(5) + " " + row.get(6));
        }
        assertEquals(Arrays.asList("Box FM Non-Stop 00:00-02:00 1", "Show 7 02:00-03:00 0",
                "Show 8 03:00-05:00 0", "Box FM Non-Stop 05:00-23:59 1"), monday);
        assertEquals(1, activity.TueArray.size());
        assertEquals(Arrays.asList("00:00", "23:59", "1"), activity.TueArray.get(0).subList(4, 7));

        activity.CheckForDefaultSchedule("Wed", "10:00", "09:00");
        assertEquals(1, activity.WedArray.size());

        // Before the default programme has arrived, or when its fetch failed, the fillers are blank.
        MainActivity.ScheduleDefaultArray.clear();
        activity.MonArray.clear();
        activity.ShowScheduleData();
        assertEquals(Arrays.asList("", "", "", "", "00:00", "02:00", "1"), activity.MonArray.get(0));
        activity.findViewById(R.id.mon).performClick();
        LinearLayout cards = activity.findViewById(R.id.id_schedule);
        assertEquals(Arrays.asList("12:00 AM - 2:00 AM", ""), texts(cards.getChildAt(0)).subList(0, 2));
    }
}
