/*
 * Robolectric tests of the feedback page. They cover the written message sent as a mailto intent,
 * and the voice path: permission request, recording with the radio paused, preview playback and
 * FTP upload. Recordings are files the test writes at the path the app chose, and media lengths
 * come from Host.media. The FTP server is the process that Host runs, so the upload can be checked
 * on disk and then made to fail by stopping that process. Time is advanced with the main looper's
 * idleFor rather than waited out.
 */
package com.welrelin.boxfm;

import static com.welrelin.boxfm.RadioJobsTest.shownIcon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest {

    /**
     * Shared by the tests here: launches the app and opens the feedback page from the drawer.
     */
    static MainActivity openFeedback() throws Exception {
        MainActivity activity = Host.launch().get();
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        activity.onNavigationItemSelected(drawer.findItem(R.id.audio_feedback));
        return activity;
    }

    @Test
    public void theWrittenMessageGoesOutByMail() throws Exception {
        MainActivity activity = openFeedback();
        activity.findViewById(R.id.vf).performClick();
        ((EditText) activity.findViewById(R.id.editTextMessage)).setText("Great show & more? #1");
        // The intent is read as it is sent: the app changes it afterwards.
        Intent[] sent = new Intent[1];
        InstrumentationRegistry.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                sent[0] = new Intent(intent);
                return null;
            }
        });
        activity.findViewById(R.id.buttonSend).performClick();
        assertEquals(Intent.ACTION_VIEW, sent[0].getAction());
        assertEquals("mailto", sent[0].getData().getScheme());
        // A mailto Uri is opaque, so its query cannot be read with getQueryParameter. Rebuilding
        // it as a hierarchical Uri from the still-encoded part lets each field decode on its own.
        // The body with &, ? and # checks that these characters survive the encoding.
        Uri fields = Uri.parse("mailto://app/" + sent[0].getData().getEncodedSchemeSpecificPart());
        assertEquals("FeedBack From Example Radio", fields.getQueryParameter("subject"));
        assertEquals("Great show & more? #1", fields.getQueryParameter("body"));
        assertEquals("feedback@mail.example", fields.getQueryParameter("to"));
    }

    /** Opens voice feedback with the microphone and storage granted, the radio playing. */
    static MainActivity openVoiceFeedback() throws Exception {
        MainActivity activity = openFeedback();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO);
        // Voice feedback is opened only once bPlayBtn is true, so each test starts with the radio
        // in that state.
        assertTrue(Host.await(() -> MainActivity.bPlayBtn));
        activity.findViewById(R.id.vofee).performClick();
        return activity;
    }

    /** Records a message: what the microphone leaves is the host's, written here as a real recorder would. */
    static File record(MainActivity activity) throws Exception {
        // The first click starts recording and sets AudioSavePathInDevice, and the second click
        // stops it. The file is written in between, while the recorder would be running.
        activity.findViewById(R.id.button).performClick();
        File recording = new File(activity.AudioSavePathInDevice);
        Files.write(recording.toPath(), "voice message".getBytes(StandardCharsets.UTF_8));
        activity.findViewById(R.id.button).performClick();
        return recording;
    }

    @Test
    public void recordingAsksForPermissionsFirstThenRecordsPausingTheRadioAndStopsByItselfAtThreeMinutes() throws Exception {
        MainActivity activity = openFeedback();
        assertTrue(Host.await(() -> MainActivity.bPlayBtn));
        activity.findViewById(R.id.vofee).performClick();
        activity.findViewById(R.id.button).performClick();
        // Without the permissions, the first click asks for them with request code 33 instead of
        // recording.
        assertEquals(33, shadowOf(activity).getLastRequestedPermission().requestCode);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // A single denial among the answers is enough for the Permission Denied toast.
        activity.onRequestPermissionsResult(33, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        shadowOf(activity.getApplication()).grantPermissions(asked);
        activity.onRequestPermissionsResult(33, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());

        // The radio's status text is on the main view; starting a recording is expected to set it
        // to Paused....
        TextView radio = MainActivity.mainView.findViewById(R.id.jsloading);
        activity.findViewById(R.id.button).performClick();
        assertEquals("Recording....", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.st, shownIcon(activity.findViewById(R.id.button)));
        assertTrue(Host.await(() -> radio.getText().toString().equals("Paused...")));

        // Three minutes of looper time brings the chronometer to 03:00, the length at which the
        // tick below makes the recording stop by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        // Robolectric never shows the window, so its chronometer does not tick by itself: the
        // shown time is refreshed and the second's tick given as the screen would.
        Chronometer chronometer = activity.findViewById(R.id.chronometer);
        chronometer.setBase(chronometer.getBase());
        assertEquals("03:00", chronometer.getText().toString());
        chronometer.getOnChronometerTickListener().onChronometerTick(chronometer);
        assertEquals("Recording Completed", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.re, shownIcon(activity.findViewById(R.id.button)));
        assertTrue(activity.findViewById(R.id.button5).isEnabled());
    }

    @Test
    public void thePreviewPlaysTheRecordingWithItsTimesAndStopsAtItsEnd() throws Exception {
        MainActivity activity = openVoiceFeedback();
        File recording = record(activity);
        // Registered once recording has fixed the path: 5000 ms long and ready with no preparation
        // delay.
        Host.media.put(recording.getPath(), new ShadowMediaPlayer.MediaInfo(5000, 0));

        activity.findViewById(R.id.button3).performClick();
        assertEquals(R.drawable.st2, shownIcon(activity.findViewById(R.id.button3)));
        // After 2.1 s the elapsed label shows whole seconds: 2100 ms gives 00 : 02, and the 5000
        // ms total gives 00 : 05. The seek bar's maximum is the length in ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("00 : 05 ", ((TextView) activity.findViewById(R.id.tv2)).getText().toString());
        assertEquals("00 : 02 ", ((TextView) activity.findViewById(R.id.tv1)).getText().toString());
        assertEquals(5000, ((SeekBar) activity.findViewById(R.id.seekBar1)).getMax());

        // Four more seconds, 6.1 s in all, runs past the 5 s end. Completion releases the player,
        // resets the elapsed label to 00:00 (in its other format) and restores the play icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(activity.mediaPlayer);
        assertEquals("00:00", ((TextView) activity.findViewById(R.id.tv1)).getText().toString());
        assertEquals(R.drawable.pl, shownIcon(activity.findViewById(R.id.button3)));
    }

    @Test
    public void theUploadReachesTheFtpServerUnderATimestampedNameOrSaysToCheckTheConnection() throws Exception {
        MainActivity activity = openVoiceFeedback();
        File recording = record(activity);
        TextView status = activity.findViewById(R.id.textView);
        activity.findViewById(R.id.button5).performClick();
        assertEquals("Uploading...", ShadowToast.getTextOfLatestToast());
        // Waited for because the upload runs as a background task and reports back through
        // completeUpload.
        assertTrue(Host.await(() -> status.getText().toString().equals("Thank you for your feedback!")));
        // The original path no longer exists, and a local file with the uploaded name sits in the
        // same folder.
        assertFalse(recording.exists());
        // The name is a timestamp, dd-dd-dddd directly followed by dd-dd-dd, then
        // BoxFMListenerFeedback.m4a. It must exist both on the server and beside the recording.
        File[] uploaded = new File("target/stand-in/archive/Feedback").listFiles(
                (dir, name) -> name.matches("\\d{2}-\\d{2}-\\d{4}\\d{2}-\\d{2}-\\d{2}BoxFMListenerFeedback\\.m4a")
                        && new File(recording.getParentFile(), name).exists());
        assertEquals(1, uploaded.length);
        assertEquals("voice message", new String(Files.readAllBytes(uploaded[0].toPath()), StandardCharsets.UTF_8));
        // The preview then plays the uploaded recording under its new name.
        File kept = new File(recording.getParentFile(), uploaded[0].getName());
        Host.media.put(kept.getPath(), new ShadowMediaPlayer.MediaInfo(5000, 0));
        activity.findViewById(R.id.button3).performClick();
        // The preview's player reads the file under its uploaded name, not the old recording path.
        assertEquals(DataSource.toDataSource(kept.getPath()), shadowOf(activity.mediaPlayer).getDataSource());
        // A second click stops the preview before the next recording.
        activity.findViewById(R.id.button3).performClick();

        // With the server process stopped the connection fails and the connection message must
        // appear. The finally block starts the servers again for later tests.
        Host.stopServers();
        try {
            record(activity);
            activity.findViewById(R.id.button5).performClick();
            assertTrue(Host.await(() -> status.getText().toString().equals("Please Check Your Connection!")));
        } finally {
            Host.startServers();
        }
        MainActivity.completeUpload(3);
        assertEquals("other results leave the text", "Please Check Your Connection!", status.getText().toString());
    }
}
