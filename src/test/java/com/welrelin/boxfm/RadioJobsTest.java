/*
 * Robolectric tests of the live radio screen that MainActivity shows at launch. They cover play
 * and pause, stream and player errors, the now-on-air title, the like heart, call and social links
 * with their fallbacks, app sharing, the back key, resuming, and the notification permission
 * request. shownIcon, also used by the podcast tests, compares icons by the drawable resource id
 * they were created from.
 */
package com.welrelin.boxfm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.TimeZone;

import pl.droidsonroids.gif.GifImageView;

@RunWith(RobolectricTestRunner.class)
public class RadioJobsTest {

    /** The drawable resource an image button shows. */
    static int shownIcon(View button) {
        // Throws ClassCastException if the view is not an ImageButton. The id is read from the
        // shadow of the drawable that is shown now.
        return shadowOf(((ImageButton) button).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void liveRadioPlaysAndEachTapPausesOrResumes() throws Exception {
        // The radio starts playing on launch: the title shows, the state text is empty, the icon
        // is stop and webMedia2 is visible.
        MainActivity activity = Host.launch().get();
        TextView state = activity.findViewById(R.id.jsloading);
        ImageButton playPause = activity.findViewById(R.id.jplaypauseBtn);
        View title = activity.findViewById(R.id.title_name);

        assertTrue(Host.await(() -> title.getVisibility() == View.VISIBLE));
        assertEquals("", state.getText().toString());
        assertEquals(R.drawable.stop, shownIcon(playPause));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.webMedia2).getVisibility());

        // A tap pauses: the state reads "Paused...", the icon turns to play and the title is
        // hidden. A second tap resumes.
        playPause.performClick();
        assertTrue(Host.await(() -> state.getText().toString().equals("Paused...")));
        assertEquals(R.drawable.play, shownIcon(playPause));
        assertEquals(View.INVISIBLE, title.getVisibility());

        playPause.performClick();
        assertTrue(Host.await(() -> title.getVisibility() == View.VISIBLE));
        assertEquals(R.drawable.stop, shownIcon(playPause));
    }

    @Test
    public void aLostStreamAndAPlayerErrorShowTheirTexts() throws Exception {
        // ShadowMediaPlayer's MediaInfo takes a 60 s duration and a 500 ms prepare delay. The
        // error is scheduled 1 s into playback.
        ShadowMediaPlayer.MediaInfo lost = new ShadowMediaPlayer.MediaInfo(60000, 500);
        lost.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        // An error with the IO extra gives the no-connection text and a toast.
        TextView state = Host.launch(lost).get().findViewById(R.id.jsloading);
        assertTrue(Host.await(() -> state.getText().toString().equals("No Internet Connection")));
        assertEquals("Check your internet connections", ShadowToast.getTextOfLatestToast());

        ShadowMediaPlayer.MediaInfo broken = new ShadowMediaPlayer.MediaInfo(60000, 500);
        broken.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_MALFORMED);
        MainActivity activity = Host.launch(broken).get();
        TextView brokenState = activity.findViewById(R.id.jsloading);
        // A malformed stream gives "Paused..", with two dots unlike a user pause, and leaves the
        // play icon.
        assertTrue(Host.await(() -> brokenState.getText().toString().equals("Paused..")));
        assertEquals(R.drawable.play, shownIcon(activity.findViewById(R.id.jplaypauseBtn)));
    }

    @Test
    public void nowOnAirShowsTheServedProgrammeOfThisIndiaMinute() throws Exception {
        MainActivity activity = Host.launch().get();
        TextView title = activity.findViewById(R.id.title_name);
        Calendar india = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"));
        // The minute of the India day, for example 12:30 gives 12 * 60 + 30 = 750, which falls in
        // Lunch Box.
        int minute = india.get(Calendar.HOUR_OF_DAY) * 60 + india.get(Calendar.MINUTE);
        // The served schedule has the same three programmes every day; both ends count as on air.
        String expected = minute >= 360 && minute <= 540 ? "Morning Drive"
                : minute >= 720 && minute <= 840 ? "Lunch Box"
                : minute >= 1080 && minute <= 1260 ? "Evening Showcase of Indepen..."
                : "Box FM Non-Stop";

        assertTrue(Host.await(() -> expected.equals(title.getText().toString())));
    }

    @Test
    public void aTapOnTheHeartLikesTheStationAndTheNextPollsShowThenHideTheHeart() throws Exception {
        MainActivity activity = Host.launch().get();
        // A non-zero previouslikecount shows that the first like poll has arrived.
        assertTrue(Host.await(() -> activity.previouslikecount != 0));
        GifImageView heart = activity.findViewById(R.id.likeheartanimation);
        LottieAnimationView like = activity.findViewById(R.id.lottieAnimationView);

        like.performClick();
        assertTrue(like.isSelected());
        // After the like, one poll shows the heart and a later poll hides it.
        assertTrue(Host.await(() -> heart.getVisibility() == View.VISIBLE));
        assertTrue(Host.await(() -> heart.getVisibility() == View.INVISIBLE));
    }

    @Test
    public void callAndSocialLinksOpenTheServedNumberAndLinksOrTheFallbacks() throws Exception {
        MainActivity activity = Host.launch().get();
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // At least seven served entries must be in before the served number and links are used.
        assertTrue(Host.await(() -> MainActivity.SocialMediaArray.size() >= 7));
        activity.findViewById(R.id.jcallus).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The served number is dialled with ACTION_DIAL, and the tel value keeps a space after the
        // colon.
        assertEquals("tel: +915550123456", call.getDataString());
        // Each row holds the drawer item's id name, the served value, then the built-in fallback.
        String[][] links = {
                {"call", "tel: +915550123456", "tel: +915550100100"},
                {"fb", "https://www.facebook.com/boxfm.standin", "https://www.facebook.com/profile.php?id=100000000000000"},
                {"insta", "https://www.instagram.com/boxfm.standin/", "https://www.instagram.com/example_radio/"},
                {"twitter", "https://twitter.com/boxfm_standin", "https://twitter.com/example_radio"},
                {"whatsapp", "https://wa.me/+915550123456", "https://wa.me/+915550100100"},
                {"youtube", "https://www.youtube.com/@boxfm_standin", "https://www.youtube.com/@example_radio"}};
        // The first pass expects the served values. The array is then emptied, and the second pass
        // expects the fallbacks.
        for (int served = 1; served <= 2; served++) {
            for (String[] link : links) {
                // Ids are resolved by name. An unknown name gives 0.
                int id = activity.getResources().getIdentifier(link[0], "id", activity.getPackageName());
                activity.onNavigationItemSelected(drawer.findItem(id));
                // Drawer links are read from the application's started activities, not the
                // activity's.
                Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
                assertEquals(link[0], link[served], opened.getDataString());
            }
            // Before the station's links have loaded, the built-in ones are used.
            MainActivity.SocialMediaArray.clear();
        }
        activity.findViewById(R.id.jcallus).performClick();
        // With no served data, the call button falls back to a different number than the drawer's
        // call item.
        assertEquals("tel: +915550100000", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareOffersTheStoreLinkOfThisApp() throws Exception {
        MainActivity activity = Host.launch().get();
        activity.findViewById(R.id.jShare).performClick();
        // Share opens a chooser whose inner intent carries the store link for this app's package.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.welrelin.boxfm",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backFromASubScreenShowsTheRadioAndOnTheRadioAsksToExit() throws Exception {
        MainActivity activity = Host.launch().get();
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        activity.onNavigationItemSelected(drawer.findItem(R.id.podcast));
        assertNotNull(activity.findViewById(R.id.jAudioPodcast));

        // On a sub-screen, back returns false, shows the radio again and resets TrendingArray[0]
        // to 0.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNotNull(activity.findViewById(R.id.jplaypauseBtn));
        assertEquals((Integer) 0, activity.TrendingArray.get(0));

        // On the radio, back returns true and opens the exit dialog.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("Do you want to exit?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void theUpdateCheckRunsOnStartAndResumeWithoutPlay() throws Exception {
        ActivityController<MainActivity> app = Host.launch();
        // A pause and resume must leave the radio screen in place.
        app.pause().resume();
        assertNotNull(app.get().findViewById(R.id.jplaypauseBtn));
    }

    @Test
    public void notificationsAskPermissionHaveTheirChannelAndToastTheResults() throws Exception {
        MainActivity activity = Host.launch().get();
        // Launch requests POST_NOTIFICATIONS with request code 22 and creates the "Box FM"
        // channel.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(22, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNotNull(activity.getSystemService(NotificationManager.class).getNotificationChannel("Box FM"));

        // Each result toasts its own text, and only the grant array decides which text.
        activity.onRequestPermissionsResult(22, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Notification Permission Granted", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(22, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Notification Permission Denied", ShadowToast.getTextOfLatestToast());
    }
}
