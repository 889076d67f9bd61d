/*
 * Owns at most one MediaPlayer at a time: initMediaPlayer creates it and releases the old one
 * before any replacement. The service stays in the foreground for as long as it runs. Control
 * arrives two ways: onStartCommand sets the stream URL and builds a fresh player, and the
 * registered receiver toggles that player. The player's callbacks then report back. The prepared
 * flag is the state these paths share; it is true only between onPrepared and the next error,
 * completion or release.
 */
package com.welrelin.boxfm;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

/**
 * Plays the live stream in the foreground. MainActivity starts it with the stream URL in the
 * "media" extra and binds to it; each Broadcast_PLAY_NEW_AUDIO then pauses a playing stream or
 * resumes a paused one. Every change of state is posted on EventBus as one of the
 * PlaybackStatus_* strings that MainActivity.onEvent reads.
 */
public class MediaPlayerService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener {

    private static final int NOTIFICATION_ID = 101;

    private final IBinder iBinder = new LocalBinder();
    private MediaPlayer mediaPlayer;
    /**
     * Kept from the last start command that carried one, so the receiver can build a new player
     * for the same stream after an error or a completion.
     */
    private String mediaFile;
    private boolean prepared;

    public class LocalBinder extends Binder {
        public MediaPlayerService getService() {
            return MediaPlayerService.this;
        }
    }

    /**
     * Handles three cases. Playing pauses; prepared but paused resumes without preparing again;
     * anything else builds a new player. "Anything else" covers still preparing, after an error
     * and after completion. So a broadcast that arrives while prepareAsync is pending discards
     * that preparation and starts over.
     */
    private final BroadcastReceiver playNewAudio = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                post("PlaybackStatus_PAUSED");
            } else if (prepared) {
                mediaPlayer.start();
                post("PlaybackStatus_PLAYING");
            } else {
                initMediaPlayer();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // On Android 13 and later the receiver is registered as not exported, so only broadcasts
        // from inside the app reach it.
        IntentFilter filter = new IntentFilter(MainActivity.Broadcast_PLAY_NEW_AUDIO);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(playNewAudio, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(playNewAudio, filter);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return iBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // startForeground runs on every start command, before the player is touched, because a
        // service started with startForegroundService must call it promptly. From Android 10 the
        // media-playback type is declared along with it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            startForeground(NOTIFICATION_ID, buildNotification());
        }
        // A start without the extra, or with a null intent, only refreshes the notification and
        // leaves the current player as it is.
        if (intent != null && intent.getStringExtra("media") != null) {
            mediaFile = intent.getStringExtra("media");
            initMediaPlayer();
        }
        // The system does not recreate the service after its process is killed.
        return START_NOT_STICKY;
    }

    private Notification buildNotification() {
        // Tapping the notification opens MainActivity. The immutable flag is required for pending
        // intents from Android 12.
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, "Box FM")
                .setSmallIcon(R.drawable.logo_day)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("Live radio")
                .setContentIntent(open)
                .setOngoing(true)
                .build();
    }

    private void initMediaPlayer() {
        // Releasing first keeps a single player and clears prepared before the new player starts
        // preparing.
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        try {
            mediaPlayer.setDataSource(mediaFile);
            // prepareAsync returns at once and onPrepared or onError follows later, so LOADING is
            // posted as soon as the request is made.
            mediaPlayer.prepareAsync();
            post("PlaybackStatus_LOADING");
        } catch (IOException | IllegalArgumentException e) {
            // A bad source leaves the new player unprepared, so the next broadcast tries to build
            // it again.
            Log.d("MediaPlayerService", "cannot open " + mediaFile + ": " + e);
            post("PlaybackStatus_ERROR");
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        mp.start();
        post("PlaybackStatus_PLAYING");
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Clearing prepared makes the next broadcast build a new player instead of calling start
        // on one in the error state.
        prepared = false;
        // A stream that cannot be reached is a lost connection; anything else is a player error.
        post(extra == MediaPlayer.MEDIA_ERROR_IO || extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT
                ? "PlaybackStatus_IDLE" : "PlaybackStatus_ERROR");
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion and post STOPPED as well.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Buffering during playback is shown with the same strings as the first preparation:
        // LOADING, then PLAYING again.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            post("PlaybackStatus_LOADING");
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            post("PlaybackStatus_PLAYING");
        }
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Clearing prepared here makes the next toggle build a new player rather than restart a
        // finished one.
        prepared = false;
        post("PlaybackStatus_STOPPED");
    }

    private void post(String status) {
        EventBus.getDefault().post(status);
    }

    /**
     * With no player it only clears prepared.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        // Pairs with the registration in onCreate, which every instance goes through.
        // stopForeground(true) also removes the notification.
        unregisterReceiver(playNewAudio);
        stopForeground(true);
        super.onDestroy();
    }
}
