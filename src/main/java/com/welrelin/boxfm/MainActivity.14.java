package com.welrelin.boxfm;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class MainActivity  extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

    private ServiceConnection serviceConnection;
    private MediaPlayerService player;
    boolean serviceBound;

    /**
     * Handlers are created on the thread that builds the activity, the main thread, so posted
     * runnables can touch views.
     */
    final Handler podseekhandlernew = new Handler();
    /**
     * Static views outlive any one activity instance and are shared by every MainActivity.
     */
    public static View videoPodcastView = null;
    private AppUpdateManager appUpdateManager;
    public static View mainView;
    private static View contactView;
    MediaPlayer mjMedialPlayerInstace;
    private MediaController mediac;
    private double startTime = 0;
    private double finalTime = 0;
    private final Handler myHandler = new Handler();;

    private DrawerLayout mDrwaerLayout;
    private ActionBarDrawerToggle mActionBarDrawerToggle;
    public static Context jAppContext;

    static int i= 0;
    public static VideoView videoView= null;

    ImageButton callus,jShare;
    Animation animation1;


    public static BottomNavigationView bottomNavigationView;
    FirebaseAuth firebaseAuth ;
    FirebaseUser firebaseUser;
    public static LinearLayout videoviewlayout= null;
    public static LinearLayout videofileslayout =null;
    static ArrayList listItemsVideonew = new ArrayList();
    private static  View gridViewmain=null;
    Runnable podseekrunnablenew;
    Runnable runnable;
    boolean bPodSeekRunnablenew;
    boolean audiopodcastcheck;
    int iPrevProgessValue,iProgessCount;
    String clickeditemfinalpublic;


    /**
     * Spins an image about its centre: one full turn every 12 seconds at constant speed, repeating
     * until cleared.
     */
    public static class ImageRotateAnimation {
        private static final int DURATION = 12000;

        public static void startRotateAnimation(Context context, ImageView imageView) {
            Animation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setDuration(DURATION);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            imageView.startAnimation(rotateAnimation);
        }

        public static void stopRotateAnimation(ImageView imageView) {
            imageView.clearAnimation();
        }
    }



    String id;
    LottieAnimationView animationView;
    public static ImageButton subscribeImage;


    public static ImageView scheduleImageView;

    public void setVideoPodcastTable(){

        // With no files, the user sees a notice, and OK returns to the grid view with the action
        // bar hidden.
        if(listItemsVideonew.size() == 0){
            AlertDialog.Builder builder = new AlertDialog.Builder(jAppContext);
            builder.setTitle("Information");
            builder.setMessage("No files are in podcast");
            builder.setIcon(R.drawable.defaultimage1);
            builder.setNeutralButton(android.R.string.ok,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.cancel();
                            final ActionBar actionBar = getSupportActionBar();
                            actionBar.setDisplayShowTitleEnabled(true);
                            actionBar.hide();
                            setContentView(gridViewmain);
                        }
                    });

            AlertDialog dialog = builder.create();
            dialog.show();
            // Both branches stop the podcast seek updates and set bPodSeekRunnablenew.
            podseekhandlernew.removeCallbacks(podseekrunnablenew);
            bPodSeekRunnablenew = true;

        } else{
            audiopodcastcheck = true;
            LayoutInflater inflater = (LayoutInflater) jAppContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            videoPodcastView = inflater.inflate(R.layout.activity_videopodtable, null);
            setContentView(videoPodcastView);

            // Created hidden. It is shown only by the stall check in UpdatePodSongTime.
            final ProgressDialog jProgressDialog = new ProgressDialog(this);
            jProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            jProgressDialog.setTitle("Please wait");
            jProgressDialog.setMessage("Loading.......");
            jProgressDialog.dismiss();

            TableLayout tableLayout = (TableLayout) findViewById(R.id.videopodtablelayout);

            for(int i=0; i< listItemsVideonew.size();i++) {
                TableRow tableRow = new TableRow(this);
                TableRow.LayoutParams params = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 3f);
                tableRow.setLayoutParams(params);
                tableRow.setPadding(0, 1, 0, 0);
                tableRow.setOrientation(LinearLayout.HORIZONTAL);
                tableRow.setBackgroundResource(R.drawable.row1);
                tableRow.setWeightSum(3f);


                TextView text = new TextView(this);
                TableRow.LayoutParams textparam = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2f);
                text.setLayoutParams(textparam);
                String tableItem = listItemsVideonew.get(i).toString();
                // The row id is the list index, and onClick reads it back to find which row was
                // pressed. The tag keeps the full file name for building the URL.
                tableRow.setId(i);
                tableRow.setTag(tableItem);

                String newalert = "";
                // A name ending in 'x' loses only that last character. Any other name loses four
                // characters, so "talk.mp4" becomes "talk". A name shorter than four characters
                // that does not end in 'x' throws StringIndexOutOfBoundsException.
                if(tableItem != null && tableItem.length() > 0 && tableItem.charAt(tableItem.length() - 1)=='x') {
                    newalert = tableItem.substring(0, tableItem.length() - 1);
                } else{
                    newalert = tableItem.substring(0,tableItem.length()-4);
                }

                text.setText(newalert);
                text.setTextSize(13);
                text.setTextColor(Color.parseColor("#000000"));
                text.setPadding(15, 0, 0, 1);

                tableRow.addView(text);
                // Alternates backgrounds: even rows use row3 and odd rows use row1, replacing the
                // one set above.
                if((i % 2) == 0) {
                    tableRow.setBackgroundResource(R.drawable.row3);
                } else {
                    tableRow.setBackgroundResource(R.drawable.row1);
                }

                final Button buttontext = new Button(this);
                TableRow.LayoutParams textparam1 = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                buttontext.setLayoutParams(textparam1);
                buttontext.setBackgroundResource(R.drawable.buttonim2);
                buttontext.setText("PLAY");
                buttontext.setTextSize(10);
                buttontext.setTextColor(Color.parseColor("#000000"));

                tableRow.addView(buttontext);
                tableLayout.addView(tableRow);

                buttontext.setOnClickListener(new View.OnClickListener() {
                    // Updates seek bar and time labels; shows the loading dialog while playback stalls
                    final Runnable UpdatePodSongTime = new Runnable() {
                        @Override
                        public void run() {
                            if (mjMedialPlayerInstace != null && mjMedialPlayerInstace.isPlaying()) {
                                int currentPos = mjMedialPlayerInstace.getCurrentPosition();
                                if (iPrevProgessValue != currentPos) {
                                    // 11 means the dialog is showing, so it is dismissed only when
                                    // it was actually shown.
                                    if (iProgessCount == 11) {
                                        jProgressDialog.dismiss();
                                    }
                                    iProgessCount = 0;
                                } else if (iProgessCount == 10) {
                                    jProgressDialog.show();
                                    iProgessCount = 11;
                                } else if (iProgessCount != 11) {
                                    iProgessCount = iProgessCount + 1;
                                }
                                iPrevProgessValue = currentPos;
                                int duration = mjMedialPlayerInstace.getDuration();

                                SeekBar seekBar = (SeekBar) findViewById(R.id.podReportProgress);
                                // The seek bar works in whole seconds. For example, 83,500 ms
                                // gives progress 83.
                                seekBar.setProgress(currentPos / 1000);

                                TextView startTimeText = (TextView) findViewById(R.id.startTime);
                                long current = currentPos;
                                // Shows hours only when the position is at least one hour. For
                                // example, 3,725,000 ms gives 1 h, 62 − 60 = 2 min and 3725 − 3720
                                // = 5 s, shown as "01 : 02 : 05 ". 125,000 ms shows as "02 : 05 ".
                                if (TimeUnit.MILLISECONDS.toHours(current) > 0) {
                                    startTimeText.setText(String.format("%02d : %02d : %02d ",
                                            TimeUnit.MILLISECONDS.toHours(current),
                                            TimeUnit.MILLISECONDS.toMinutes(current) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(current)),
                                            TimeUnit.MILLISECONDS.toSeconds(current) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(current))));
                                } else {
                                    startTimeText.setText(String.format("%02d : %02d ",
                                            TimeUnit.MILLISECONDS.toMinutes(current),
                                            TimeUnit.MILLISECONDS.toSeconds(current) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(current))));
                                }

                                TextView endTimeText = (TextView) findViewById(R.id.endTime);
                                long total = duration;
                                if (TimeUnit.MILLISECONDS.toHours(total) > 0) {
                                    endTimeText.setText(String.format("%02d : %02d : %02d ",
                                            TimeUnit.MILLISECONDS.toHours(total),
                                            TimeUnit.MILLISECONDS.toMinutes(total) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(total)),
                                            TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(total))));
                                } else {
                                    endTimeText.setText(String.format("%02d : %02d ",
                                            TimeUnit.MILLISECONDS.toMinutes(total),
                                            TimeUnit.MILLISECONDS.toSeconds(total) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(total))));
                                }
                                myHandler.postDelayed(this, 100);
                            }
                        }
                    };

                    @Override
                    public void onClick(View v) {
                        final TableRow childView = (TableRow) v.getParent();

                        int rownum = childView.getId();
                        String filename = childView.getTag().toString();

                        int tablechildrow = 1;
                        final Button sbsb = (Button)v;
                        String buttiontext = sbsb.getText().toString();

                        TableLayout tableLayout = (TableLayout) findViewById(R.id.videopodtablelayout);
                        videoView = (VideoView) findViewById(R.id.videoView);
                        videoviewlayout = (LinearLayout) findViewById(R.id.videoviewlayout);
                        videofileslayout = (LinearLayout) findViewById(R.id.videofileslayout);

                        // Assumes table child k is the row for list item k, with the text at child
                        // 0 and the button at child 1. Every other row is reset to PLAY, so at
                        // most one row shows STOP.
                        for (int k = 0; k < listItemsVideonew.size(); k++) {
                            TableRow tryrow = (TableRow) tableLayout.getChildAt(k);
                            Button triButton = (Button) tryrow.getChildAt(tablechildrow);

                            if (k != rownum) {
                                triButton.setText("PLAY");
                            } else {
                                // The button label is the play state. PLAY starts this file and
                                // anything else stops it.
                                if (buttiontext.equals("PLAY")) {
                                    triButton.setText("STOP");
                                    String newalert = "";

                                    if(filename != null && filename.length() > 0 && filename.charAt(filename.length() - 1)=='x') {
                                        newalert = filename.substring(0, filename.length() - 1);
                                    } else{
                                        newalert = filename.substring(0,filename.length()-4);
                                    }


                                    // Not cancelable, so the user waits until onPrepared dismisses
                                    // it.
                                    final ProgressDialog bar = new ProgressDialog(MainActivity.this);
                                    bar.setTitle("Connecting server");
                                    bar.setMessage("Please Wait... ");
                                    bar.setCancelable(false);
                                    bar.show();


                                    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            bar.dismiss();
                                        }
                                    });

                                    // Spaces become %20 before the URL is built.
                                    // clickeditemfinalpublic must be non-null here, or replaceAll
                                    // throws NullPointerException.
                                    filename =filename.replaceAll("\\s", "%20");
                                    clickeditemfinalpublic = clickeditemfinalpublic.replaceAll("\\s", "%20");

                                    String encodeurlear = clickeditemfinalpublic;
                                    Uri uri = Uri.parse("https://media.example/podcast/archives/Video/" + clickeditemfinalpublic + "/" + filename);
                                    videoView.setVideoURI(uri);
                                    videoView.setMediaController(mediac);
                                    mediac.setAnchorView(videoView);
                                    videoView.requestFocus();
                                    videoView.start();

                                    runnable = new Runnable() {
                                        @Override
                                        public void run() {

                                        }
                                    };

                                    // Starts a thread whose runnable body is empty.
                                    Thread mythread = new Thread(runnable);
                                    mythread.start();

                                } else{
                                    triButton.setText("PLAY");
                                    videoView.stopPlayback();
                                }
                            }
                        }
                    }
                });
            }
            podseekhandlernew.removeCallbacks(podseekrunnablenew);
            bPodSeekRunnablenew = true;
        }

    }

    public static Intent newFacebookIntent(PackageManager pm, String url) {
        Uri uri = Uri.parse(url);
        try {
            ApplicationInfo applicationInfo =  pm.getApplicationInfo("com.facebook.katana", 0);
            if (applicationInfo.enabled) {
                uri = Uri.parse("fb://facewebmodal/f?href=" + url);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * When the Instagram app is installed, the last path segment is taken as the user name and the
     * intent is pinned to that app. Otherwise the original URL is opened by any handler.
     */
    public static Intent newInstagramProfileIntent(PackageManager pm, String url) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            if (pm.getPackageInfo("com.instagram.android", 0) != null) {
                // Drops a trailing slash so that "…/name/" yields "name" and not an empty user
                // name.
                if (url.endsWith("/")) {
                    url = url.substring(0, url.length() - 1);
                }
                final String username = url.substring(url.lastIndexOf("/") + 1);
                intent.setData(Uri.parse("http://instagram.com/_u/" + username));
                intent.setPackage("com.instagram.android");
                return intent;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        intent.setData(Uri.parse(url));
        return intent;
    }


    public void Changestate(){
        bottomNavigationView.setSelectedItemId(R.id.radio);

    }

    /**
     * setContentView replaces the whole view tree, so the drawer, toggle and navigation views must
     * be looked up and wired again each time the radio view is shown.
     */
    public void SetContentViewRadio(){
        setContentView(mainView);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.show();
        mDrwaerLayout = (DrawerLayout) findViewById(R.id.drawer);
        mActionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrwaerLayout, R.string.open, R.string.close);

        mDrwaerLayout.addDrawerListener(mActionBarDrawerToggle);
        // Brings the toggle icon in line with the drawer's current open or closed state.
        mActionBarDrawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Set the itemIconTintList to null
        navigationView.setItemIconTintList(null);

        // Marks radio as the selected bottom tab whenever this view is restored.
        BottomNavigationView bottomNavigation = (BottomNavigationView)findViewById(R.id.bottom_navigation);
        bottomNavigation.setSelectedItemId(R.id.radio);

        ImageRotateAnimation.startRotateAnimation(MainActivity.this,scheduleImageView);

        animationView.startAnimation(animation1);
        callus.startAnimation(animation1);
        jShare.startAnimation(animation1);

    }


    /**
     * Also sets jAppContext to this activity, which later dialogs and inflaters use.
     */
    private void OpenContactUsInfo() {
        jAppContext = this;
        LayoutInflater inflater = (LayoutInflater) jAppContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contactView = inflater.inflate(R.layout.activity_contactus, null);
        setContentView(contactView);

        TextView linkTextViewContact = (TextView)findViewById(R.id.contactDetail);
        linkTextViewContact.setMovementMethod(new ScrollingMovementMethod());
        // This call replaces the ScrollingMovementMethod set just above, so only
        // LinkMovementMethod applies, which makes links clickable.
        linkTextViewContact.setMovementMethod(LinkMovementMethod.getInstance());

        ImageButton buttonback = (ImageButton)findViewById(R.id.buttonhome1);
        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                SetContentViewRadio();



            }
        });

        BottomNavigationView bottomNavigationView = (BottomNavigationView)findViewById(R.id.bottom_navigation);

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                boolean check = false;

                int ids = item.getItemId();

                if(ids == R.id.schedule){
                    ProgramGuideActivity();
                    check = true;
                } else if(ids == R.id.radio){
                    SetContentViewRadio();
                    check = true;

                } else if(ids == R.id.chatRoom){
                    ChatRoomActivity();
                    check = true;

                }

                // Returns true only for the three handled tabs, so other items are not shown as
                // selected.
                return check;
            }
        });


    }



    /**
     * Subscribes this install to the topic and fetches the messaging token. The token is only
     * logged as received, never its value.
     */
    private void getToken() {

        FirebaseMessaging.getInstance().subscribeToTopic("topicName").addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
            }
        });

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {

                if(!task.isSuccessful()){
                    Log.d("PushNotification", "onComplete: Failed to get the Token");
                    return;
                }
                Log.d("PushNotification", "onComplete: token received");
            }
        });

    }

    /**
     * Notification channels exist only from API 26, so older devices skip this. Low importance
     * posts without sound. Creating a channel whose id already exists does not change its
     * importance.
     */
    private void createNotificationChannel() {
        // Check if the device is >= Android O
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Make and register notification channel
            CharSequence name = "FirebaseNotificationChannel";
            String description = "Receive Firebase Notification";

            // set importance level
            int importance = NotificationManager.IMPORTANCE_LOW;

            // Assign to notification channel
            NotificationChannel channel = new NotificationChannel("Box FM", name, importance);

            // Set the description
            channel.setDescription(description);

            // Register the channel
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }



    /**
     * First use starts MediaPlayerService in the foreground with the media extra and binds to it.
     * Once bound, it sends a broadcast limited to this package through setPackage.
     */
    private void playAudio(String media) {
        //Check is service is active

        if (!serviceBound) {
            Intent playerIntent = new Intent(this, MediaPlayerService.class);
            playerIntent.putExtra("media", media);
            ContextCompat.startForegroundService(this, playerIntent);
            bindService(playerIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            //Service is active
            //Send media with BroadcastReceiver
            Intent broadcastIntent = new Intent("com.welrelin.boxfm.PlayNewAudio");
            broadcastIntent.setPackage(getApplicationContext().getPackageName());
            getApplicationContext().sendBroadcast(broadcastIntent);
        }
    }

    /**
     * Saves whether the service is bound, so that a recreated activity keeps sending broadcasts
     * and does not start and bind again.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putBoolean("ServiceState", serviceBound);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The key must match the one written in onSaveInstanceState.
        serviceBound = savedInstanceState.getBoolean("ServiceState");
    }

    @Override
    public void onStart() {
        // EventBus throws if this activity is already registered or has no subscriber methods, so
        // the error is only printed.
        try {
            EventBus.getDefault().register(MainActivity.this);
        } catch (Exception Ex){
            Ex.printStackTrace();
        }
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks the app update state.
        // If the update is downloaded but not installed,
        // completes the update.

        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo result) {

                if(result.installStatus() == InstallStatus.DOWNLOADED){
                    appUpdateManager.completeUpdate();
                }
            }
        });

        ImageRotateAnimation.startRotateAnimation(MainActivity.this,scheduleImageView);

        // profile image setter
        firebaseAuth  = FirebaseAuth.getInstance();
        firebaseUser = firebaseAuth.getCurrentUser();

        // Shows the signed-in user's photo, or the placeholder when nobody is signed in.
        if (firebaseUser != null)
            Glide.with(this)
                    .load(firebaseUser.getPhotoUrl())
                    .into(subscribeImage);
        else{
            subscribeImage.setImageResource(R.drawable.dummy_profile_image2);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {

        // stop() is called only while playing, then the player is released and cleared so it is
        // not reused.
        if (mjMedialPlayerInstace != null) {
            if (mjMedialPlayerInstace.isPlaying())
                mjMedialPlayerInstace.stop();
            mjMedialPlayerInstace.release();
            mjMedialPlayerInstace = null;
        }

        // videoView is static, so it is cleared to avoid keeping this destroyed activity's view
        // alive.
        if(videoView != null) {
            videoView.stopPlayback();
            videoView.suspend();
            videoView  = null;
        }

        super.onDestroy();
        unbindService(serviceConnection);
        player.stopSelf();
        EventBus.getDefault().unregister(MainActivity.this);
        ImageRotateAnimation.stopRotateAnimation(scheduleImageView);
    }

}
