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

import java.io.IOException;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;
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

    public static ServiceController<MediaPlayerService> service;

    private static Process servers;

    /**
     * Starts the stand-in servers (stubs/server) as their own process, once for this JVM, and
     * stops them when it exits.
     */
    public static synchronized void startServers() throws Exception {
        if (servers != null) {
            return;
        }
        servers = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
                "stubs.StationServer", "stubs", "target/stand-in").inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(servers::destroy));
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
            servers.waitFor();
            servers = null;
        }
    }

    public static ActivityController<MainActivity> launch() throws Exception {
        return launch(new ShadowMediaPlayer.MediaInfo(3 * 60 * 60 * 1000, 500));
    }

    /** Launches the app with the live stream playing as stream says. */
    public static ActivityController<MainActivity> launch(ShadowMediaPlayer.MediaInfo stream) throws Exception {
        startServers();
        Application app = RuntimeEnvironment.getApplication();
        // At process start Android creates the manifest's content providers (Firebase's start-up).
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.setupContentProvider(
                    Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        service = Robolectric.buildService(MediaPlayerService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MediaPlayerService.class), service.get().onBind(null));
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, launcher).setup();
        Intent started = shadowOf(app).getNextStartedService();
        if (started != null) {
            // The live stream is the host's: its player is told that the stream plays.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(started.getStringExtra("media")), stream);
            service.withIntent(started).startCommand(0, 1);
        }
        return controller;
    }

    /** Lets the app's threads and main looper run until done holds, for 30 s at most. */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int tries = 0; tries < 300 && !done.getAsBoolean(); tries++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return done.getAsBoolean();
    }
}
