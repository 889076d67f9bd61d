package com.welrelin.boxfm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * The host's part that Android plays for the app: it creates the manifest's content providers, and
 * MediaPlayerService for the activity's bindService and startForegroundService, and launches the
 * manifest's launcher activity.
 */
public final class Host {

    public static ServiceController<MediaPlayerService> service;

    public static ActivityController<MainActivity> launch() throws Exception {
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
            service.withIntent(started).startCommand(0, 1);
        }
        return controller;
    }
}
