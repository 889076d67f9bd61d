/*
 * Test harness shared by the Robolectric tests. It runs the station's servers as a separate Java
 * process on the local HTTPS and FTP ports, feeds ShadowMediaPlayer a length for every source the
 * app plays, and builds the app the way the platform would. launch wires the activity to one
 * MediaPlayerService controller through bindService, then delivers the service start the activity
 * asked for. Static state (the server process, service and media) lasts for the whole JVM, so the
 * tests share it.
 */
package com.welrelin.boxfm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.net.Socket;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the stand-in servers, then plays the host's part that Android plays for the app: it creates the manifest's content providers, and
 * MediaPlayerService for the activity's bindService and startForegroundService, and launches the
 * manifest's launcher activity.
 */
public final class Host {

    /**
     * Replaced by each launch; tests reach the running service through it.
     */
    public static ServiceController<MediaPlayerService> service;

    /**
     * Null when no server process runs; guarded by the class lock that both synchronized methods
     * take.
     */
    private static Process servers;

    /** Media the host's player knows, by data source, beside the served archive's files. */
    public static final Map<String, ShadowMediaPlayer.MediaInfo> media = new HashMap<>();

    /**
     * The host's player plays what it knows: a file of the served archive (any source with
     * "archives/" in it) for the length that the file states, and whatever media holds.
     */
    private static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
        try {
            // DataSource keeps the source string in a private field, which is read here by
            // reflection.
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            String path = (String) field.get(source);
            int archive = path.indexOf("archives/");
            if (archive < 0) {
                return media.get(path);
            }
            // The 9 characters of "archives/" are skipped and the rest is URL-decoded, so
            // .../archives/Audio/News%20Hour.mp3 becomes stubs/archive/Audio/News Hour.mp3.
            File file = new File("stubs/archive", URLDecoder.decode(path.substring(archive + 9), "UTF-8"));
            Matcher length = Pattern.compile("(\\d+) ms").matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            // The first "<digits> ms" in the file's text is its length: a file containing 1500 ms
            // gives MediaInfo(1500, 200), with 200 ms to prepare. A file without such text, an
            // unreadable file or a failed reflection gives null.
            return length.find() ? new ShadowMediaPlayer.MediaInfo(Integer.parseInt(length.group(1)), 200) : null;
        } catch (IOException | ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * Starts the stand-in servers (stubs/server) as their own process, once for this JVM, and
     * stops them when it exits.
     */
    public static synchronized void startServers() throws Exception {
        if (servers != null) {
            return;
        }
        // Uses the same java binary and classpath as the tests, so stubs.StationServer is found
        // among the tests' own classes.
        servers = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "stubs.StationServer", "stubs", "target/stand-in").inheritIO().start();
        // One hook per started process destroys that process when the JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(servers::destroy));
        // Tries up to 300 times, 100 ms apart (about 30 s), until both port 443 and port 21 accept
        // a connection. If the process has already exited, this fails at once with its exit code.
        for (int tries = 0; tries < 300; tries++) {
            try (Socket https = new Socket("127.0.0.1", 443); Socket ftp = new Socket("127.0.0.1", 21)) {
                return;
            } catch (IOException notYet) {
                if (!servers.isAlive()) {
                    throw new IllegalStateException("the stand-in servers stopped: " + servers.exitValue());
                }
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("the stand-in servers did not start");
    }

    /** Stops the stand-in servers; the next startServers or launch starts them anew. */
    public static synchronized void stopServers() throws InterruptedException {
        if (servers != null) {
            servers.destroy();
            // Waiting for the exit frees the ports, so a later start cannot mistake the old
            // process for the new one.
            servers.waitFor();
            servers = null;
        }
    }

    public static ActivityController<MainActivity> launch() throws Exception {
        // Defaults to a stream 3 h long (3 × 60 × 60 × 1000 = 10,800,000 ms) that takes 500 ms to
        // prepare.
        return launch(new ShadowMediaPlayer.MediaInfo(3 * 60 * 60 * 1000, 500));
    }

    /** Launches the app with the live stream playing as stream says. */
    public static ActivityController<MainActivity> launch(ShadowMediaPlayer.MediaInfo stream) throws Exception {
        startServers();
        // Set before the activity exists, so every player the app creates gets its lengths from
        // mediaInfo.
        ShadowMediaPlayer.setMediaInfoProvider(Host::mediaInfo);
        Application app = RuntimeEnvironment.getApplication();
        // At process start Android creates the manifest's content providers (Firebase's start-up).
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.setupContentProvider(
                    Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        // Created here rather than by the app. The binder registered for the service's component
        // is what the activity's bindService receives.
        service = Robolectric.buildService(MediaPlayerService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MediaPlayerService.class), service.get().onBind(null));
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, launcher).setup();
        // Robolectric does not carry out a service start that the activity requested during setup,
        // so it is delivered here by hand.
        Intent started = shadowOf(app).getNextStartedService();
        if (started != null) {
            // The live stream is the host's: its player is told that the stream plays.
            media.put(started.getStringExtra("media"), stream);
            // Flags 0 and startId 1; onStartCommand then reads the media extra and starts
            // preparing the stream.
            service.withIntent(started).startCommand(0, 1);
        }
        return controller;
    }

    /** Lets the app's threads and main looper run until done holds, for 30 s at most. */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 100 ms so background threads, such as AsyncTasks and the server
        // process, can make progress. It then runs 100 ms of main-looper time so their
        // onPostExecute calls and posted events are delivered. 300 rounds limit the wait to about
        // 30 s, and the condition is read once more at the end.
        for (int tries = 0; tries < 300 && !done.getAsBoolean(); tries++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return done.getAsBoolean();
    }
}
