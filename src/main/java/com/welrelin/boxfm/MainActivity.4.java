package com.welrelin.boxfm;

import static android.Manifest.permission.READ_MEDIA_AUDIO;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Static and assigned on each open of the feedback screen, so it refers to the bar from the
     * most recent inflate.
     */
    public static BottomNavigationView bottomNavigationView;
    public static Context jAppContext;
    /**
     * Static, so the last inflated feedback view is shared across instances of this activity.
     */
    private static View feedbackvmView = null;
    private static TextView textView;

    String StreamURL;
    String id;

    // Feedback screen uses
    MediaPlayer mediaPlayer;
    private final Handler myHandler;
    private double startTime;
    private double finalTime;
    private SeekBar mSeekBar;
    MediaRecorder mediaRecorder;
    Random random;
    String AudioSavePathInDevice;
    boolean bbuttonplay, bbuttonStart, bbuttonsend;
    private final Runnable UpdateSongTime;

    TextView tv1, tv2, tv3;
    public static boolean bPlayBtn = true;

    boolean isplayingsong;

    /**
     * Builds a new recorder for AAC audio in an MPEG-4 file at 44100 Hz and 128000 bit/s.
     * MediaRecorder needs the source set before the output format, and the encoder after it, or it
     * throws IllegalStateException. AudioSavePathInDevice must be set before this runs.
     */
    public void MediaRecorderReady() {
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setAudioSamplingRate(44100);
        mediaRecorder.setAudioEncodingBitRate(128000);

        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(AudioSavePathInDevice);
    }

    private void OpenFeedBackvmForm() {
// Sets up the feedback recording screen
        jAppContext = this;

        LayoutInflater myInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent and replaces the whole content view, so every open
        // binds all of the buttons and listeners again.
        feedbackvmView = myInflater.inflate(R.layout.activity_feedbackvm, null);
        setContentView(feedbackvmView);
//         Reference to UI components
        ImageButton button = findViewById(R.id.button);
        mSeekBar = findViewById(R.id.seekBar1);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.hide();
        textView = findViewById(R.id.textView);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        ImageButton button3 = findViewById(R.id.button3);
        ImageButton button5 = findViewById(R.id.button5);
        Chronometer chronometer = findViewById(R.id.chronometer);
        ImageButton buttonhome = findViewById(R.id.buttonhome);
// Set button states
        button3.setEnabled(false);
        button5.setEnabled(false);
        random = new Random();
        SeekUpdation();
        textView.setText("");

        // Navigate back to radio screen
        buttonhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetContentViewRadio();
            }

        });

// Start/Stop recording
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bbuttonStart tells whether a recording is running, so one button both starts and
                // stops it.
                if (bbuttonStart == false) {
                    if (checkPermission()) {
                        ContextWrapper contextWrapper = new ContextWrapper(getApplicationContext());
                        File musicDirectory = contextWrapper.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                        File audioFile = new File(musicDirectory, "BoxFMListenerFeedback.m4a");

                        // This path must be assigned before MediaRecorderReady, which reads it as
                        // the output file.
                        AudioSavePathInDevice = audioFile.getPath();
                        MediaRecorderReady();
                        // The stream is started only when bPlayBtn is set. The static flag is then
                        // cleared so a later recording leaves playback alone, and isplayingsong
                        // records which case applied.
                        if (bPlayBtn){
                            isplayingsong = true;
                            playAudio(StreamURL);
                            bPlayBtn = false;
                        }else {
                            isplayingsong =false;
                        }
                        try {
                            button.setImageResource(R.drawable.st);
                            chronometer.start();
                            bbuttonStart = true;
                            mediaRecorder.prepare();
                            mediaRecorder.start();
                            textView.setText("");
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Resetting the base makes the display, and so the three-minute check,
                        // count from this recording rather than from an earlier one.
                        chronometer.setBase(SystemClock.elapsedRealtime());
                        bbuttonStart = true;
                        button5.setImageResource(R.drawable.up1);
                        bbuttonsend = false;
                        Toast.makeText(MainActivity.this, "Recording....", Toast.LENGTH_LONG).show();
                        textView.setText("");
                    } else {
                        requestPermission();
                        textView.setText("");

                    }
                    textView.setText("");
                } else {
                    button.setImageResource(R.drawable.re);
                    bbuttonStart = false;
                    chronometer.stop();
                    mediaRecorder.stop();
                    // A stopped MediaRecorder cannot be started again, so a fresh one is built for
                    // the same file and the next record press can prepare and start it.
                    MediaRecorderReady();
                    bbuttonStart = false;

                    button3.setEnabled(true);

                    button.setEnabled(true);
                    button5.setEnabled(true);
                    bbuttonStart = false;
                    button5.setImageResource(R.drawable.up1);
                    bbuttonsend = false;
                    Toast.makeText(MainActivity.this, "Recording Completed", Toast.LENGTH_LONG).show();
                    textView.setText("");
                }
            }

        });

        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer c) {
                String time = chronometer.getText().toString();
                // The chronometer shows "MM:SS" below one hour, so this match fires once the
                // elapsed time reaches three minutes and ends the recording as the stop press
                // would.
                if (time.equals("03:00")) {
//                       Stop recording automatically at three minutes
                    chronometer.stop();
                    mediaRecorder.stop();
                    // A fresh recorder is needed here for the same reason as after a manual stop.
                    MediaRecorderReady();
                    bbuttonStart = false;
                    button3.setEnabled(true);
                    button.setEnabled(true);
                    button5.setEnabled(true);
                    bbuttonStart = false;
                    Toast.makeText(MainActivity.this, "Recording Completed", Toast.LENGTH_LONG).show();
                    button.setImageResource(R.drawable.re);
                    button3.setEnabled(true);
                    button.setEnabled(true);
                    button5.setEnabled(true);
                    button5.setImageResource(R.drawable.up1);
                    bbuttonsend = false;
                    Toast.makeText(MainActivity.this, "Recording Completed", Toast.LENGTH_LONG).show();
                    textView.setText("");
                }


            }
        });
//        Play Recorded Audio
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
// Toggle audio playback
                if (bbuttonplay == false) {
                    button3.setImageResource(R.drawable.st2);
                    SeekUpdation();
                    bbuttonplay = true;
                    mediaPlayer = new MediaPlayer();
                    try {
                        mediaPlayer.setDataSource(AudioSavePathInDevice);
                        mediaPlayer.prepare();
                        // The maximum is the duration in milliseconds, so seek bar progress and
                        // seekTo positions use the same unit.
                        mSeekBar.setMax(mediaPlayer.getDuration());
                        mSeekBar.setProgress(mediaPlayer.getCurrentPosition());

                    } catch (IOException e) {
                        e.printStackTrace();
                        button3.setImageResource(R.drawable.pl);
                    }
                    //Set max progress of seekbar & progress
                    mSeekBar.setMax(mediaPlayer.getDuration());
                    mSeekBar.setProgress(mediaPlayer.getCurrentPosition());
                    button.setEnabled(true);

                    mediaPlayer.start();
                    finalTime = mediaPlayer.getDuration();
                    startTime = mediaPlayer.getCurrentPosition();

                    mSeekBar.setMax((int) finalTime);
                    mSeekBar.setProgress((int) startTime);
                    // UpdateSongTime first runs 100 ms after playback starts.
                    myHandler.postDelayed(UpdateSongTime, 100);

                    button5.setImageResource(R.drawable.up1);
                    bbuttonsend = false;
                    Toast.makeText(MainActivity.this, "Recording Preview", Toast.LENGTH_LONG).show();
                    textView.setText("");
// Stop audio playback
                } else {
                    button3.setImageResource(R.drawable.pl);
                    bbuttonplay = false;
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                        mSeekBar.setProgress(0);
                        // A new player is prepared on the same file so the duration is still known
                        // for the seek bar and time labels after the previous one was released.
                        mediaPlayer = new MediaPlayer();
                        try {
                            mediaPlayer.setDataSource(AudioSavePathInDevice);
                            mediaPlayer.prepare();
                            mSeekBar.setMax(mediaPlayer.getDuration());
                            mSeekBar.setProgress(mediaPlayer.getCurrentPosition());


                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        //Set max progress of seekbar & progress
                        mSeekBar.setMax(mediaPlayer.getDuration());
                        mSeekBar.setProgress(mediaPlayer.getCurrentPosition());
                        button.setEnabled(true);

                        mediaPlayer.stop();
                        finalTime = mediaPlayer.getDuration();
                        startTime = mediaPlayer.getCurrentPosition();

                        mSeekBar.setMax((int) finalTime);
                        mSeekBar.setProgress((int) startTime);
                        myHandler.postDelayed(UpdateSongTime, 100);
                        startTime = mediaPlayer.getCurrentPosition();
                        // Whole minutes, then the seconds left over. For example, 125000 ms gives
                        // 2 minutes and 125 - 120 = 5 seconds, shown as "02 : 05 ".
                        tv1.setText(String.format("%02d : %02d ",
                                TimeUnit.MILLISECONDS.toMinutes((long) startTime),
                                TimeUnit.MILLISECONDS.toSeconds((long) startTime) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.
                                                toMinutes((long) startTime))));

                        mSeekBar.setProgress((int) startTime);
                        tv2.setText(String.format("%02d : %02d ",
                                TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
                                TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.
                                                toMinutes((long) finalTime))));
                        tv3.setText(String.format("/",
                                TimeUnit.MILLISECONDS.toMinutes((long) startTime),
                                TimeUnit.MILLISECONDS.toSeconds((long) startTime) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.
                                                toMinutes((long) startTime))));
                    }

                    button5.setImageResource(R.drawable.up1);
                    bbuttonsend = false;
                    Toast.makeText(MainActivity.this, "Recording Preview stop", Toast.LENGTH_LONG).show();

                    textView.setText("");

                }
            }

        });
//Upload button
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bbuttonsend makes the button alternate. The first press renames and uploads, and
                // the next press only resets the flag. Recording and preview also clear the flag,
                // so the next press uploads again.
                if (bbuttonsend == false) {
                    button5.setImageResource(R.drawable.up1);
                    bbuttonsend = true;
                    ContextWrapper cwFA = new ContextWrapper(getApplicationContext());
                    File file2 = cwFA.getExternalFilesDir(Environment.DIRECTORY_MUSIC);

                    File audio1 = new File(AudioSavePathInDevice);
                    // The pattern has no separator, so names look like dd-MM-yyyyHH-mm-ss followed
                    // by the fixed file name. This gives each upload a distinct name down to the
                    // second.
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy" + "HH-mm-ss");
                    String dae = date.format(new Date());
                    String fname = dae + "BoxFMListenerFeedback.m4a";
                    File audio2 = new File(file2, fname);
                    // The fixed recording name is moved to the timestamped name, and that new path
                    // is what FtpTask receives.
                    audio1.renameTo(audio2);
                    new FtpTask().execute(String.valueOf(audio2));

                    button.setEnabled(true);
                    button3.setEnabled(true);

                    Toast.makeText(MainActivity.this, "Uploading...", Toast.LENGTH_LONG).show();
                } else {
                    button5.setImageResource(R.drawable.up1);
                    bbuttonsend = false;
                    textView.setText("");

                }
            }
        });

//    Seekbar changed
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(seekBar.getProgress());
                    mediaPlayer.start();
                }
            }

            // Pausing during the drag keeps the audio still while the thumb moves.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

            }

        });


       bottomNavigationView = findViewById(R.id.bottom_navigation);
        // Returning true marks the item as selected in the bar. False leaves the selection
        // unchanged for unknown items.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int itemID = item.getItemId();
                if(itemID == R.id.chatRoom){
                    ChatRoomActivity();
                    return  true;

                } else if (itemID == R.id.radio) {

                    SetContentViewRadio();
                    return true;
                } else if (itemID == R.id.schedule) {
                    ProgramGuideActivity();
                    return true;

                }else {
                    return false;
                }
            }
        });

    }

    public boolean checkPermission() {
        boolean granted;
        // From API 33, READ_MEDIA_AUDIO is checked in place of WRITE_EXTERNAL_STORAGE. Both
        // branches also need RECORD_AUDIO.
        if (Build.VERSION.SDK_INT >= 33) {
            int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_AUDIO);
            int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);

            granted = result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
        } else {
            int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
            granted = result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
        }
        return granted;
    }

    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            // Request codes 33 and 1 select the matching branch in onRequestPermissionsResult.
            // Results come back in array order: index 0 is storage or media, index 1 is
            // microphone.
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{READ_MEDIA_AUDIO, RECORD_AUDIO}, 33);
        } else {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{WRITE_EXTERNAL_STORAGE, RECORD_AUDIO}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both permissions must be granted for the granted message.
        if (requestCode == 33 && grantResults.length > 0) {
            boolean acceptingPerm = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean recordingPerm = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (acceptingPerm && recordingPerm) {
                Toast.makeText(MainActivity.this, "Permission Granted", Toast.LENGTH_LONG).show();

            } else {
                Toast.makeText(MainActivity.this, "Permission Denied", Toast.LENGTH_LONG).show();
            }
        }
        if (requestCode == 1 && grantResults.length > 0) {
            boolean acceptingPerm = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean recordingPerm = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (acceptingPerm && recordingPerm) {
                Toast.makeText(MainActivity.this, "Permission Granted", Toast.LENGTH_LONG).show();

            } else {
                Toast.makeText(MainActivity.this, "Permission Denied", Toast.LENGTH_LONG).show();
            }
        }
        // Code 22 is handled as a single notification permission, read from index 0 only.
        if(requestCode == 22 && grantResults.length > 0){
            boolean isGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if(isGranted){
                Toast.makeText(MainActivity.this, "Notification Permission Granted", Toast.LENGTH_LONG).show();
            } else{
                Toast.makeText(MainActivity.this, "Notification Permission Denied", Toast.LENGTH_LONG).show();
            }
        }
    }

    //    Update Seekbar & Audio Preview
    private void SeekUpdation() {
        // Does nothing while no player exists, as on the first open of the screen.
        if (mediaPlayer != null) {
            mediaPlayer.getCurrentPosition();
            mediaPlayer.getDuration();
            mSeekBar.setProgress(mediaPlayer.getCurrentPosition());

            myHandler.postDelayed(UpdateSongTime, 1000);
            startTime = mediaPlayer.getCurrentPosition();
            tv1.setText(String.format("%02d : %02d ",
                    TimeUnit.MILLISECONDS.toMinutes((long) startTime),
                    TimeUnit.MILLISECONDS.toSeconds((long) startTime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.
                                    toMinutes((long) startTime))));

            mSeekBar.setProgress((int) startTime);
            tv2.setText(String.format("%02d : %02d ",
                    TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
                    TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.
                                    toMinutes((long) finalTime))));
            tv3.setText(String.format("/",
                    TimeUnit.MILLISECONDS.toMinutes((long) startTime),
                    TimeUnit.MILLISECONDS.toSeconds((long) startTime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.
                                    toMinutes((long) startTime))));
            // Playback is treated as finished when the position equals the duration. The player is
            // then released and set to null, so the seek bar handlers skip it.
            if (startTime == finalTime) {
                ImageButton button3 = findViewById(R.id.button3);
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                tv1.setText("00:00");
                tv1.setText("00:00");
                tv3.setText("/");
                mSeekBar.setProgress(0);
                button3.setImageResource(R.drawable.pl);

            }

        }
    }

    /**
     * Static so it can be called without the activity instance. It writes to the static textView,
     * which is only set in OpenFeedBackvmForm. Values other than 1 and 2 leave the text as it is.
     */
    public static void completeUpload(int i){
        // i = 1 then upload complete
        // i = 2 then upload failed
        switch (i){
            case 1:
                textView.setText("Thank you for your feedback!");
                break;
            case 2:
                textView.setText("Please Check Your Connection!");
                break;
        }
    }

}
