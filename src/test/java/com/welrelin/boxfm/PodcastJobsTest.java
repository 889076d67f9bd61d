/*
 * Robolectric tests that drive MainActivity's podcast screen through its views: the audio and
 * video folder grids, the episode table of each bottom tab, playing and stopping episodes and
 * videos, like, rating and share, and the archive browser that getPodcastTable opens. Every screen
 * test starts from openPodcasts, which launches through Host, waits for the served podcast lists
 * and the playing radio, then picks Podcast from the drawer. The helpers gridNames, tapCell,
 * episode and episodeNames look their views up again on every call, so they always read the grid
 * or table that is on screen now. The expected names, counts and times all come from the data Host
 * serves.
 */
package com.welrelin.boxfm;

import static com.welrelin.boxfm.RadioJobsTest.shownIcon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

@RunWith(RobolectricTestRunner.class)
public class PodcastJobsTest {

    /** Launches the app and opens Podcast from the drawer once the podcast lists are in and the radio plays. */
    static MainActivity openPodcasts() throws Exception {
        // The activity comes from the controller that Host.launch returns, so every test gets a
        // freshly started screen.
        MainActivity activity = Host.launch().get();
        // The sizes are those of the served data: three audio folders, four episodes in each audio
        // tab, two video folders and two recent videos. bPlayBtn is static and is read here as the
        // sign that the radio has started playing. Opening the screen before all of these arrive
        // would show partial grids and tables.
        assertTrue(Host.await(() -> activity.PodDetailsArray.size() == 3 && activity.AudPodDataTrendingDetailsArray.size() == 4
                && activity.AudPodDataRecentDetailsArray.size() == 4 && activity.AudPodDataTopRatedDetailsArray.size() == 4
                && activity.VideoPodCatDetailsArray.size() == 2 && activity.VidPodDataRecentDetailsArray.size() == 2
                && MainActivity.bPlayBtn));
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // The drawer item is passed straight to the listener, so the test never needs to open the
        // drawer.
        activity.onNavigationItemSelected(drawer.findItem(R.id.podcast));
        return activity;
    }

    /**
     * For each adapter position it builds a fresh cell with getView and a null convertView, then
     * reads its tvName text. The result follows adapter order, whatever part of the grid would be
     * scrolled into view.
     */
    static List<String> gridNames(MainActivity activity) {
        GridView grid = activity.findViewById(R.id.gridView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            names.add(((TextView) cell.findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    static void tapCell(MainActivity activity, String name) {
        GridView grid = activity.findViewById(R.id.gridView);
        // The name must be one the grid holds. The position is passed as both the position and the
        // id of the click.
        int position = gridNames(activity).indexOf(name);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    static String dialogMessage() {
        // Reads the most recently shown alert dialog, so it must be called right after the action
        // that shows the message.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The parts of an episode row: 0 name, 1 play, 2 like, 3 like count, 4 rating, 5 share. */
    static View[] episode(MainActivity activity, int row) {
        // The row's child 1 is the name. Child 2 wraps a "side" layout with the rating at index 0,
        // a nested button row at index 1 and share at index 2. The play, like and like-count views
        // come from that button row. These indexes must change whenever the app changes how it
        // builds a row.
        TableRow tableRow = (TableRow) ((TableLayout) activity.findViewById(R.id.jrecentaudpodtablelayout)).getChildAt(row);
        LinearLayout side = (LinearLayout) ((LinearLayout) tableRow.getChildAt(2)).getChildAt(0);
        LinearLayout buttons = (LinearLayout) ((LinearLayout) side.getChildAt(1)).getChildAt(0);
        return new View[]{tableRow.getChildAt(1), buttons.getChildAt(0), buttons.getChildAt(1), buttons.getChildAt(2),
                side.getChildAt(0), side.getChildAt(2)};
    }

    /**
     * Walks the recent-audio table in row order, which is also the order the active tab or folder
     * chose.
     */
    static List<String> episodeNames(MainActivity activity) {
        List<String> names = new ArrayList<>();
        TableLayout table = activity.findViewById(R.id.jrecentaudpodtablelayout);
        for (int i = 0; i < table.getChildCount(); i++) {
            names.add(((TextView) episode(activity, i)[0]).getText().toString());
        }
        return names;
    }

    @Test
    public void theAudioGridOpensAFolderAndEachTabAndTheRadioIconGoesBack() throws Exception {
        // The audio grid lists the folders in served order. An empty folder gives a dialog, and an
        // opened folder lists its episodes newest first.
        MainActivity activity = openPodcasts();
        activity.findViewById(R.id.jAudioPodcast).performClick();
        assertEquals(List.of("MorningTalks", "MusicStories", "QuietCorner"), gridNames(activity));

        tapCell(activity, "QuietCorner");
        // The QuietCorner folder has no files, so a message dialog opens instead of a table.
        assertEquals("No files are in podcast", dialogMessage());
        tapCell(activity, "MorningTalks");
        assertEquals(List.of("TalkTwo", "TalkOne"), episodeNames(activity));

        BottomNavigationView tabs = activity.findViewById(R.id.bottom_podcast);
        // Every tab refills the same jrecentaudpodtablelayout with the same four episodes, each in
        // its own order: recent, trending, then top rated.
        tabs.setSelectedItemId(R.id.recent);
        assertEquals(List.of("StoryTwo", "TalkTwo", "TalkOne", "StoryOne"), episodeNames(activity));
        ((BottomNavigationView) activity.findViewById(R.id.bottom_podcast)).setSelectedItemId(R.id.trending);
        assertEquals(List.of("TalkTwo", "TalkOne", "StoryOne", "StoryTwo"), episodeNames(activity));
        ((BottomNavigationView) activity.findViewById(R.id.bottom_podcast)).setSelectedItemId(R.id.top_rated);
        assertEquals(List.of("StoryOne", "TalkOne", "TalkTwo", "StoryTwo"), episodeNames(activity));
        ((BottomNavigationView) activity.findViewById(R.id.bottom_podcast)).setSelectedItemId(R.id.category);
        // The category tab goes back to the folder grid.
        assertEquals(List.of("MorningTalks", "MusicStories", "QuietCorner"), gridNames(activity));

        // The list is emptied before going back to the radio, so the wait below can only succeed
        // if the radio icon fetches the folder list again.
        activity.PodDetailsArray.clear();
        activity.findViewById(R.id.radio_icon).performClick();
        assertNotNull(activity.findViewById(R.id.jplaypauseBtn));
        assertTrue(Host.await(() -> activity.PodDetailsArray.size() == 3));

        // The settings menu item reopens the audio folder grid from the stored list.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.audpod_action_settings));
        assertEquals(List.of("MorningTalks", "MusicStories", "QuietCorner"), gridNames(activity));
    }

    @Test
    public void anEpisodePlaysWithItsTimesUntilStoppedOrAnotherIsPlayed() throws Exception {
        MainActivity activity = openPodcasts();
        activity.findViewById(R.id.jAudioPodcast).performClick();
        tapCell(activity, "MorningTalks");
        // mainView is static. jsloading on it shows the radio's state, and playing an episode
        // pauses the radio.
        TextView radio = MainActivity.mainView.findViewById(R.id.jsloading);
        TextView end = activity.findViewById(R.id.audendTime);

        episode(activity, 0)[1].performClick();
        assertEquals(R.drawable.pod_stop, shownIcon(episode(activity, 0)[1]));
        // The served TalkTwo file lasts 30 seconds. Running times show as "MM : SS " with spaces
        // and a trailing space.
        assertTrue(Host.await(() -> end.getText().toString().equals("00 : 30 ")));
        assertTrue(Host.await(() -> radio.getText().toString().equals("Paused...")));
        assertTrue(Host.await(() -> ((TextView) activity.findViewById(R.id.audstartTime)).getText().toString().equals("00 : 02 ")));

        // Starting a second row stops the first, so only one row shows the stop icon.
        episode(activity, 1)[1].performClick();
        assertEquals(R.drawable.pod_play, shownIcon(episode(activity, 0)[1]));
        assertEquals(R.drawable.pod_stop, shownIcon(episode(activity, 1)[1]));
        assertTrue(end.getText().toString(), Host.await(() -> end.getText().toString().equals("00 : 25 ")));

        // A tap on the playing row stops it, and the end time goes back to "00:00" in the compact
        // form, with no spaces.
        episode(activity, 1)[1].performClick();
        assertEquals(R.drawable.pod_play, shownIcon(episode(activity, 1)[1]));
        assertEquals("00:00", end.getText().toString());

        // A stream that does not load, chosen while another plays, ends the wait and leaves the
        // row on PLAY, with no player.
        ShadowMediaPlayer.addException(DataSource.toDataSource(
                "https://s3.amazonaws.com/atcwebportal/Podcast/BoxFMPodcast/archives/Audio/MorningTalks/TalkTwo.mp3"), new IOException("unreachable"));
        episode(activity, 1)[1].performClick();
        // The first row plays TalkTwo, which was made to fail above. The working second row,
        // TalkOne, must be playing before the failing row is tapped.
        assertTrue(Host.await(() -> activity.mjMedialPlayerInstace != null && activity.mjMedialPlayerInstace.isPlaying()));
        episode(activity, 0)[1].performClick();
        assertTrue(Host.await(() -> shownIcon(episode(activity, 0)[1]) == R.drawable.pod_play));
        // The loading dialog from the failed tap has been dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(activity.mjMedialPlayerInstace);
        episode(activity, 0)[1].performClick();
        // The stop icon shows at once on the tap and turns back to play once the load fails again.
        assertEquals("a new tap tries again", R.drawable.pod_stop, shownIcon(episode(activity, 0)[1]));
        assertTrue(Host.await(() -> shownIcon(episode(activity, 0)[1]) == R.drawable.pod_play));
    }

    @Test
    public void likeRateAndShareAnEpisode() throws Exception {
        MainActivity activity = openPodcasts();
        activity.findViewById(R.id.jAudioPodcast).performClick();
        tapCell(activity, "MorningTalks");
        View[] talkTwo = episode(activity, 0);

        // A like turns the icon to like_30 and raises the served count from 5 to 6.
        talkTwo[2].performClick();
        assertEquals(R.drawable.like_30, shownIcon(talkTwo[2]));
        assertEquals("6", ((TextView) talkTwo[3]).getText().toString());
        // Each tab list holds an episode as folder path, file name, an empty field, rating and
        // like count, all strings. The liked episode must be updated in all three lists.
        for (List<ArrayList<String>> tab : List.of(activity.AudPodDataTrendingDetailsArray,
                activity.AudPodDataRecentDetailsArray, activity.AudPodDataTopRatedDetailsArray)) {
            assertTrue(tab.contains(List.of("Audio/MorningTalks", "TalkTwo.mp3", "", "3", "6")));
        }

        ((MaterialRatingBar) talkTwo[4]).setRating(5f);
        for (List<ArrayList<String>> tab : List.of(activity.AudPodDataTrendingDetailsArray,
                activity.AudPodDataRecentDetailsArray, activity.AudPodDataTopRatedDetailsArray)) {
            assertTrue(tab.contains(List.of("Audio/MorningTalks", "TalkTwo.mp3", "", "5.0", "6")));
        }
        // The server keeps both: a new fetch of the tabs shows them.
        assertTrue(Host.await(() -> {
            activity.new FetchAudioPodcastTrendingTabData().run();
            return activity.AudPodDataTrendingDetailsArray.contains(List.of("Audio/MorningTalks", "TalkTwo.mp3", "", "5.0", "6"));
        }));

        talkTwo[5].performClick();
        // The started activity is a chooser, and the shared intent is its EXTRA_INTENT. Its text
        // joins the archive base, the folder path and the file name.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://podcasts.example/archives/Audio/MorningTalks/TalkTwo.mp3", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theVideoGridListsAFoldersVideosAndPlaysAndStopsOne() throws Exception {
        MainActivity activity = openPodcasts();
        activity.findViewById(R.id.jVideoPodcast).performClick();
        // The video grid lists two folders, and BehindTheScenes has no files.
        assertEquals(List.of("StudioSessions", "BehindTheScenes"), gridNames(activity));
        tapCell(activity, "BehindTheScenes");
        assertEquals("No files are in podcast", dialogMessage());

        tapCell(activity, "StudioSessions");
        TableLayout table = activity.findViewById(R.id.videopodtablelayout);
        // StudioSessions holds two videos, with SessionTwo in the first row.
        assertEquals(2, table.getChildCount());
        TableRow first = (TableRow) table.getChildAt(0);
        assertEquals("SessionTwo", ((TextView) first.getChildAt(0)).getText().toString());
        Button play = (Button) first.getChildAt(1);
        play.performClick();
        VideoView video = activity.findViewById(R.id.videoView);
        // The play button toggles its own text between PLAY and STOP. It points the VideoView at
        // the archive base plus the folder and the file.
        assertEquals("STOP", play.getText().toString());
        assertEquals("https://podcasts.example/archives/Video/StudioSessions/SessionTwo.mp4", shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
        play.performClick();
        assertEquals("PLAY", play.getText().toString());
        assertEquals(false, video.isPlaying());

        // A video that fails to prepare ends the wait too.
        play.performClick();
        // While the video prepares, a loading dialog shows.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The shadow's error listener is fired by hand with MEDIA_ERROR_UNKNOWN to act as a failed
        // prepare.
        shadowOf(video).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theFtpBrowserListsTheArchiveFoldersAndPlaysAFolderFile() throws Exception {
        // getPodcastTable is called without opening the podcast screen. With bAudioPodcast left
        // false, it lists the video archive.
        MainActivity activity = Host.launch().get();
        activity.getPodcastTable();
        assertTrue(Host.await(() -> activity.findViewById(R.id.gridView) != null));
        assertEquals(List.of("StudioSessions", "BehindTheScenes"), gridNames(activity));
        tapCell(activity, "StudioSessions");
        assertTrue(Host.await(() -> activity.findViewById(R.id.videopodtablelayout) != null));
        TableRow first = (TableRow) ((TableLayout) activity.findViewById(R.id.videopodtablelayout)).getChildAt(0);
        // This browser lists SessionOne first and plays from a different archive base than the
        // recent table above.
        assertEquals("SessionOne", ((TextView) first.getChildAt(0)).getText().toString());
        first.getChildAt(1).performClick();
        assertEquals("https://media.example/podcast/archives/Video/StudioSessions/SessionOne.mp4",
                shadowOf((VideoView) activity.findViewById(R.id.videoView)).getVideoURIString());

        // The same browser over the audio archive: an mp3 table whose rows play the file.
        activity.bAudioPodcast = true;
        // Once bAudioPodcast is set, the same call lists the audio archive, and a folder opens
        // podcasttablelayout in place of the video table.
        activity.getPodcastTable();
        assertTrue(Host.await(() -> activity.findViewById(R.id.gridView) != null));
        tapCell(activity, "MorningTalks");
        assertTrue(Host.await(() -> activity.findViewById(R.id.podcasttablelayout) != null));
        TableRow talk = (TableRow) ((TableLayout) activity.findViewById(R.id.podcasttablelayout)).getChildAt(0);
        assertEquals("TalkOne", ((TextView) talk.getChildAt(0)).getText().toString());
        talk.getChildAt(1).performClick();
        // A tap shows the file's name in jpodsong. The served TalkOne lasts 25 seconds.
        assertEquals("TalkOne", ((TextView) activity.findViewById(R.id.jpodsong)).getText().toString());
        assertTrue(Host.await(() -> ((TextView) activity.findViewById(R.id.endTime)).getText().toString().equals("00 : 25 ")));

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // With the servers stopped, the listing fails and the empty-folder message is shown.
        Host.stopServers();
        try {
            activity.getPodcastTable();
            assertTrue(Host.await(() -> ShadowDialog.getLatestDialog() != null && "No files are in podcast".equals(dialogMessage())));
        } finally {
            // The servers are restarted in finally, so a failed assertion does not leave them down
            // for later tests.
            Host.startServers();
        }
    }
}
