/*
 * Robolectric tests of the rules behind the podcast screen: how completeUpload sorts listed names,
 * that tables drop a name's final ending, that a like or rating reaches the same episode in every
 * tab list, and which row keeps the stop icon as tabs and folders change. The last test checks
 * that pending listings do not let the seek pollers pile up. It reuses PodcastJobsTest's helpers,
 * so it depends on the same served data and row layout.
 */
package com.welrelin.boxfm;

import static com.welrelin.boxfm.PodcastJobsTest.episode;
import static com.welrelin.boxfm.PodcastJobsTest.episodeNames;
import static com.welrelin.boxfm.PodcastJobsTest.tapCell;
import static com.welrelin.boxfm.RadioJobsTest.shownIcon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

@RunWith(RobolectricTestRunner.class)
public class PodcastRulesTest {

    @Test
    public void listedNamesSortIntoVideosMp3sAndFoldersAndTablesShowThemWithoutTheirEnding() throws Exception {
        MainActivity activity = Host.launch().get();
        // Going by the assertions, a name containing .mp4 or .mov counts as a video even when it
        // ends in .mp3. Only a plain .mp3 is returned, and a name with no known ending is taken as
        // a folder. The videos and folders go into static lists, and both bstate flags are set.
        List<String> mp3s = MainActivity.completeUpload(new ArrayList<>(List.of("Intro.mp4", "Live.mov", "Talk.mp3", "Both.mov.mp3", "Folder")));
        assertEquals(List.of("Talk.mp3"), mp3s);
        assertEquals(List.of("Intro.mp4", "Live.mov", "Both.mov.mp3"), MainActivity.listItemsVideonew);
        assertEquals(List.of("Folder"), MainActivity.listItemsnewForFolder);
        assertTrue(MainActivity.bstate && MainActivity.bstatenew);

        // setVideoPodcastTable builds its rows from the static video list that completeUpload has
        // just filled, under the folder named here.
        activity.clickeditemfinalpublic = "StudioSessions";
        activity.setVideoPodcastTable();
        TableLayout table = activity.findViewById(R.id.videopodtablelayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            titles.add(((TextView) ((TableRow) table.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        // Only the last ending is cut, so "Both.mov.mp3" shows as "Both.mov".
        assertEquals(List.of("Intro", "Live", "Both.mov"), titles);
    }

    static void tab(MainActivity activity, int item) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_podcast)).setSelectedItemId(item);
    }

    static int likes(View[] row) {
        // Parses the like-count text. Text that is not a whole number throws
        // NumberFormatException.
        return Integer.parseInt(((TextView) row[3]).getText().toString());
    }

    @Test
    public void aLikeOrRatingInAnyTabReachesTheSameEpisodeInEveryTab() throws Exception {
        MainActivity activity = PodcastJobsTest.openPodcasts();
        activity.findViewById(R.id.jAudioPodcast).performClick();
        tapCell(activity, "MorningTalks");
        List<List<ArrayList<String>>> tabs = List.of(activity.AudPodDataTrendingDetailsArray,
                activity.AudPodDataRecentDetailsArray, activity.AudPodDataTopRatedDetailsArray);

        int[] tabItems = {R.id.trending, R.id.recent, R.id.top_rated};
        for (int t = 0; t < 3; t++) {
            tab(activity, tabItems[t]);
            // The first entry is copied before any change, so it keeps the old rating and the key
            // fields used to find the updated entry.
            List<String> episode = new ArrayList<>(tabs.get(t).get(0));
            int liked = likes(episode(activity, 0)) + 1;
            // The new rating cycles through 1 to 5 and always differs from the old one. For
            // example, "3" gives 3 % 5 + 1 = 4 and "5.0" gives 1.
            float rating = Float.parseFloat(episode.get(3)) % 5 + 1;
            episode(activity, 0)[2].performClick();
            ((MaterialRatingBar) episode(activity, 0)[4]).setRating(rating);
            // String.valueOf(float) gives "4.0", which matches how the app stores a rating.
            for (List<ArrayList<String>> other : tabs) {
                assertTrue(other.contains(List.of(episode.get(0), episode.get(1), episode.get(2),
                        String.valueOf(rating), String.valueOf(liked))));
            }
        }
    }

    @Test
    public void theStopIconStaysWithThePlayingRowOfItsTabOrFolder() throws Exception {
        MainActivity activity = PodcastJobsTest.openPodcasts();
        activity.findViewById(R.id.jAudioPodcast).performClick();
        tapCell(activity, "MorningTalks");
        episode(activity, 1)[1].performClick();
        // Playing row 1 of a folder sets FolderArray[1] to 1 and records the folder in
        // CurrentFolder.
        assertTrue(Host.await(() -> activity.FolderArray.get(1) == 1 && activity.CurrentFolder.equals("MorningTalks")));

        tab(activity, R.id.category);
        tapCell(activity, "MusicStories");
        // In another folder, the same row index keeps the play icon. The stop icon returns only in
        // the folder that is playing.
        assertEquals(R.drawable.pod_play, shownIcon(episode(activity, 1)[1]));
        tab(activity, R.id.category);
        tapCell(activity, "MorningTalks");
        assertEquals(R.drawable.pod_stop, shownIcon(episode(activity, 1)[1]));
        assertEquals(R.drawable.pod_play, shownIcon(episode(activity, 0)[1]));

        tab(activity, R.id.trending);
        assertEquals(R.drawable.pod_play, shownIcon(episode(activity, 2)[1]));
        episode(activity, 2)[1].performClick();
        // Playing a trending row marks TrendingArray[2] and clears the folder's mark, so only one
        // place holds the playing state.
        assertTrue(Host.await(() -> activity.TrendingArray.get(2) == 1 && activity.FolderArray.get(1) == 0));
        tab(activity, R.id.recent);
        tab(activity, R.id.trending);
        assertEquals(List.of("TalkTwo", "TalkOne", "StoryOne", "StoryTwo"), episodeNames(activity));
        // After leaving the trending tab and coming back, the order is unchanged and the stop icon
        // is still on row 2.
        assertEquals(R.drawable.pod_stop, shownIcon(episode(activity, 2)[1]));
    }

    @Test
    public void whileAListingIsSlowEachPollerKeepsOneTickPending() throws Exception {
        MainActivity activity = Host.launch().get();
        // The listings are held back: the app's background tasks wait here.
        List<Runnable> held = new ArrayList<>();
        // Every background task is caught in held and never run, so both listings stay pending.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        activity.getPodcastTable();
        activity.getPodcastTablenew("StudioSessions");
        // Eight seconds of main-looper time pass, so each poller has many chances to repost
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        int pending = 0;
        // Walks the main queue's private message list by its framework field names and counts
        // messages that carry either seek runnable. Exactly two, one per poller, means reposts
        // replace each other instead of stacking.
        for (Message message = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); message != null;
                message = ReflectionHelpers.getField(message, "next")) {
            if (message.getCallback() == activity.podseekrunnable || message.getCallback() == activity.podseekrunnablenew) {
                pending++;
            }
        }
        assertEquals(2, pending);
    }
}
