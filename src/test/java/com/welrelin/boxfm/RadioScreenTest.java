package com.welrelin.boxfm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class RadioScreenTest {

    @Test
    public void launchShowsTheRadioScreen() throws Exception {
        MainActivity activity = Host.launch().get();

        assertEquals("Box FM", activity.getSupportActionBar().getTitle().toString());
        assertNotNull(activity.findViewById(R.id.jplaypauseBtn));
        BottomNavigationView bottom = activity.findViewById(R.id.bottom_navigation);
        assertEquals(R.id.radio, bottom.getSelectedItemId());
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        for (int id : new int[]{R.id.subscribe, R.id.chatRoom, R.id.schedule, R.id.contact, R.id.call,
                R.id.audio_feedback, R.id.podcast, R.id.fb, R.id.insta, R.id.twitter, R.id.whatsapp, R.id.youtube}) {
            assertNotNull(drawer.findItem(id));
        }
    }

    @Test
    public void launchFetchesTheStationData() throws Exception {
        // The list is the app's, kept from an earlier screen: the new screen's fetch replaces it.
        MainActivity.ScheduleDefaultArray.add(new ArrayList<>(Arrays.asList("BoxFM", "Earlier Show", "", "", "")));
        MainActivity activity = Host.launch().get();

        assertTrue(Host.await(() -> MainActivity.SocialMediaArray.size() >= 7 && MainActivity.ScheduleDefaultArray.size() == 1
                && MainActivity.scheduleLoaded == 1 && activity.PodDetailsArray.size() == 3 && activity.AudPodDataTrendingDetailsArray.size() == 4
                && activity.AudPodDataRecentDetailsArray.size() == 4 && activity.AudPodDataTopRatedDetailsArray.size() == 4
                && activity.VideoPodCatDetailsArray.size() == 2 && activity.VidPodDataRecentDetailsArray.size() == 2));
        assertEquals("+915550123456", MainActivity.SocialMediaArray.get(6));
        assertEquals("https://www.facebook.com/boxfm.standin", MainActivity.SocialMediaArray.get(0));
        assertEquals("Box FM Non-Stop", MainActivity.ScheduleDefaultArray.get(0).get(1));
        assertEquals(21, MainActivity.ScheduleWholeArray.size());
        assertEquals(Arrays.asList("Mon", "1", "Morning Drive"), MainActivity.ScheduleWholeArray.get(0).subList(0, 3));
        assertEquals("MorningTalks", activity.PodDetailsArray.get(0).get(1));
        // Trending is by listeners, top rated by rating, recent by date.
        assertEquals("TalkTwo.mp3", activity.AudPodDataTrendingDetailsArray.get(0).get(1));
        assertEquals("StoryOne.mp3", activity.AudPodDataTopRatedDetailsArray.get(0).get(1));
        assertEquals("StoryTwo.mp3", activity.AudPodDataRecentDetailsArray.get(0).get(1));
        assertEquals("StudioSessions", activity.VideoPodCatDetailsArray.get(0).get(1));
        assertEquals("SessionTwo.mp4", activity.VidPodDataRecentDetailsArray.get(0).get(1));
    }

    @Test
    public void closingTheAppStopsItsTimers() throws Exception {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        Supplier<List<Thread>> timers = () -> Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().startsWith("Timer-") && !before.contains(thread)).collect(Collectors.toList());
        ActivityController<MainActivity> app = Host.launch();
        assertTrue(Host.await(() -> timers.get().size() == 4));
        List<Thread> started = timers.get();
        app.pause().stop().destroy();
        assertTrue(Host.await(() -> started.stream().noneMatch(Thread::isAlive)));
    }
}
