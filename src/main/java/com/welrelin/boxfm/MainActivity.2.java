package com.welrelin.boxfm;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public static View mainView;
    public static Context jAppContext;

    public static ImageView scheduleImageView;
    ImageView imgAnimation1,imgAnimation2;
    Animation animation1;
    ImageButton jplaypauseBtn, callus, jShare;
    FirebaseAuth firebaseAuth;
    FirebaseUser firebaseUser;

    private DrawerLayout mDrwaerLayout;
    private ActionBarDrawerToggle mActionBarDrawerToggle;
    private AppUpdateManager appUpdateManager;
    private ActivityResultLauncher<IntentSenderRequest> activityResultLauncher;

    String StreamURL;

    WebView webMedia2;
    private MediaController mediac;
    public AudioManager audioManager;
    int volume_level;

    public static String PACKAGE_NAME;
    public static ArrayList<ArrayList<String>> ScheduleDefaultArray = new ArrayList<>();
    public static ArrayList<ArrayList<String>> ScheduleWholeArray = new ArrayList<>();
    ArrayList<ArrayList<String>> CurrDayArray;
    public static ArrayList<String> SocialMediaArray = new ArrayList<>();
    String Defaultpname;
    String Defaultimage;
    String day;
    String pname;
    String start_datetime;
    String end_datetime;
    String image;
    String start_time, end_time;
    static int i;
    Boolean ImageGot;

    public static BottomNavigationView bottomNavigationView;
    public static boolean bPlayBtn = true;
    public static int roko; // roko == 1: show the currently scheduled program

    TextView state, title_name;
    LottieAnimationView animationView;
    public static ImageButton subscribeImage;
    String[] gmail_name;

    String id;

    private final Handler handlerAnimation;

    private final Runnable runnableAnimation;


    //////////////////////////////////////////////////// Animation = Rotate ////////////////////////////////////////////////////
    public static class ImageRotateAnimation {

        /**
         * Milliseconds per full 360° turn.
         */
        private static final int DURATION = 12000;

        public static void startRotateAnimation(Context context, ImageView imageView) {
            // The pivot is at 0.5 of the view's own width and height, so the image turns about its
            // centre, one full turn per DURATION.
            Animation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setInterpolator(new LinearInterpolator()); // Use a linear interpolator for smooth rotation
            rotateAnimation.setDuration(DURATION);
            // Keeps spinning until stopRotateAnimation clears it.
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            imageView.startAnimation(rotateAnimation);
        }

        public static void stopRotateAnimation(ImageView imageView) {
            imageView.clearAnimation();
        }
    }


    //////////////////////////////////////////////////// ONCREATE ////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle bundle) {
        // Runs before super.onCreate and before any view exists.
        requestNotificationPermission();
        super.onCreate(bundle);
        PACKAGE_NAME = getApplicationContext().getPackageName();

        mediac = new MediaController(this);
        jAppContext = this;
        LayoutInflater mainFormInflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        mainView = mainFormInflater.inflate(R.layout.activity_main, null);
        setContentView(mainView);

        // Check the current time to determine if it's day or night
        boolean isDay = isDayTime();

        // Set the appropriate background image and logo image using ImageView
        ImageView baseImage = findViewById(R.id.jbaseImage);
        ImageView logoImg = findViewById(R.id.logo_iv);

        // Set the appropriate background image and logo image
        if (isDay) {
            // It's daytime, set the day-specific background and logo images
            baseImage.setImageResource(R.drawable.day_base);
            logoImg.setImageResource(R.drawable.logo_day);
        } else {
            // It's nighttime, set the night-specific background and logo images
            baseImage.setImageResource(R.drawable.night_base);
            logoImg.setImageResource(R.drawable.logo_night);
        }

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.show();

        FetchSocialMediaData doFetchSocialMediaData = new MainActivity.FetchSocialMediaData();
        doFetchSocialMediaData.start();

        FetchScheduleDefaultData doFetchScheduleDefaultData = new MainActivity.FetchScheduleDefaultData();
        doFetchScheduleDefaultData.start();

        FetchAudioPodcastCategoryData doFetchAudioPodcastCategoryData = new MainActivity.FetchAudioPodcastCategoryData();
        doFetchAudioPodcastCategoryData.start();

        FetchAudioPodcastTrendingTabData doFetchAudioPodcastTrendingTabData = new MainActivity.FetchAudioPodcastTrendingTabData();
        doFetchAudioPodcastTrendingTabData.start();

        FetchAudioPodcastRecentTabData doFetchAudioPodcastRecentTabData = new MainActivity.FetchAudioPodcastRecentTabData();
        doFetchAudioPodcastRecentTabData.start();

        FetchAudioPodcastTopRatedTabData doFetchAudioPodcastTopRatedTabData = new MainActivity.FetchAudioPodcastTopRatedTabData();
        doFetchAudioPodcastTopRatedTabData.start();

        FetchVideoPodcastCategoryData doFetchVideoPodcastCategoryData = new MainActivity.FetchVideoPodcastCategoryData();
        doFetchVideoPodcastCategoryData.start();

        FetchVideoPodcastRecentTabData doFetchVideoPodcastRecentTabData = new MainActivity.FetchVideoPodcastRecentTabData();
        doFetchVideoPodcastRecentTabData.start();


        // Initialize app update manager
        appUpdateManager = AppUpdateManagerFactory.create(MainActivity.this);

        // Register activity for result
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    Log.i("MainActivity", "Update flow completed! Result code: " + result.getResultCode());
                } else {
                    Log.i("MainActivity", "Update flow failed! Result code: " + result.getResultCode());
                }
            }
        });

        // Check for app update
        checkForAppUpdate();

        //// LOAD ScheduleData ////
        LoadScheduleData();

        ////// Navigation Drawer //////
        mDrwaerLayout = findViewById(R.id.drawer);
        mActionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrwaerLayout, R.string.open, R.string.close);
        mDrwaerLayout.addDrawerListener(mActionBarDrawerToggle);
        // Called after the listener is attached so the toggle icon matches the drawer's current
        // open or closed state.
        mActionBarDrawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);   // Show the drawer toggle in the action bar

        // Navigation View //
        NavigationView Ndrawer = findViewById(R.id.nav_view);
        Ndrawer.setNavigationItemSelectedListener(this);
        Ndrawer.setItemIconTintList(null);  // To use Real Icon color

        // Blink Animation
        animationView = (LottieAnimationView) findViewById(R.id.lottieAnimationView);
        animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        animationView.startAnimation(animation1);

        ///////////////// Love Animation /////////////////
        animationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The like request is sent only when selecting, never when deselecting. Each tap
                // builds a new request queue, and the response is ignored.
                if (animationView.isSelected()) {
                    animationView.setSelected(false);
                } else {
                    animationView.setSelected(true);
                    animationView.playAnimation();
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://likes.example/cupdatelikeapp.php?circaid=BoxFM", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }) {
                    };
                    RequestQueue requestQueue = Volley.newRequestQueue(MainActivity.this);
                    requestQueue.add(stringRequest);
                }
            }
        });

        ////// BlinK Call ImageButton //////
        callus = findViewById(R.id.jcallus);
        callus.startAnimation(animation1);

        ///////////////// Call Animation Click ////////////////////
        callus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String contactno="+915550100000";
                // A non-empty SocialMediaArray must hold at least 7 entries, because index 6 is
                // read as the phone number. While the list is empty, the built-in number is
                // dialled.
                if (MainActivity.SocialMediaArray.size()!=0){
                    contactno = SocialMediaArray.get(6);
                }

                Intent i = new Intent(Intent.ACTION_DIAL);
                i.setData(Uri.parse("tel: " + contactno));
                startActivity(i);
            }
        });

        ////// BlinK share ImageButton //////
        jShare = findViewById(R.id.jShare);
        jShare.startAnimation(animation1);

        //////// Start Share Click Image ////////
        jShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // PACKAGE_NAME is set at the start of onCreate, before any click can happen.
                String string = "https://play.google.com/store/apps/details?id="+ MainActivity.PACKAGE_NAME;
                intent.putExtra("android.intent.extra.SUBJECT", string);
                intent.putExtra("android.intent.extra.TEXT", string);
                startActivity(Intent.createChooser((Intent) intent, (CharSequence) "Share using"));
            }
        });

        ////// Schedule Rotate Image //////
        scheduleImageView = findViewById(R.id.jscheduleImage);
        ImageRotateAnimation.startRotateAnimation(this, scheduleImageView);

        ////// Subscribe Image //////
        subscribeImage = findViewById(R.id.jsubscribeImage);
        firebaseAuth = FirebaseAuth.getInstance();
        firebaseUser = firebaseAuth.getCurrentUser();
        if (firebaseUser != null) {
            Glide.with(this).load(firebaseUser.getPhotoUrl()).into(subscribeImage);
            // The part of the email before '@' becomes the messaging topic name.
            gmail_name = firebaseUser.getEmail().split("@");
            FirebaseMessaging.getInstance().subscribeToTopic(gmail_name[0]).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override

                public void onComplete(@NonNull Task<Void> task) {

                }
            });

        } else {
            subscribeImage.setImageResource(R.drawable.dummy_profile_image2);
        }
        // Open Subscribe Activity
        subscribeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubscribeActivity();
            }
        });


        ////// webMedia2 //////
        title_name = findViewById(R.id.title_name);
        title_name.setVisibility(View.INVISIBLE);
        webMedia2 = findViewById(R.id.webMedia2);
        webMedia2.setBackgroundColor(Color.TRANSPARENT);
        state = findViewById(R.id.jsloading);
        jplaypauseBtn = findViewById(R.id.jplaypauseBtn);
        imgAnimation1 = findViewById(R.id.imgAnimation1);
        imgAnimation2 = findViewById(R.id.imgAnimation2);


        ///////////////  Play Or Pause ////////////////
        jplaypauseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before playAudio so that it sees the new state. The initial
                // call at the end of onCreate runs with the default of true.
                if (!bPlayBtn) {
                    bPlayBtn = true;
                    playAudio(StreamURL);
                } else {
                    bPlayBtn = false;
                    playAudio(StreamURL);
                }
            }
        });

        playAudio(StreamURL);
        createNotificationChannel();

        ////////////////  Audio Manager ////////////////
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        volume_level = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);


        ////// BottomNavigationMenu //////
        bottomNavigationView = findViewById(R.id.bottom_navigation);
        // Set before the listener is attached, so this initial selection doesn't trigger any
        // navigation.
        bottomNavigationView.setSelectedItemId(R.id.radio);

        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.chatRoom) {
                ChatRoomActivity();
                return true;
            } else if (itemId == R.id.radio) {
                // This screen is the radio tab, so there is nowhere to navigate.
                return true;
            } else if (itemId == R.id.schedule) {
                ProgramGuideActivity();
                return true;
            }
            return false;
        });

        FetchLikeDatatimer();

        FetchScheduletimer();

        // Change Default Background Image
        FetchBaseBackgroundtimer();
    }

    //////////////////////////////////// Request Notification Permission /////////////////////////////
    public void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                // 22 is the request code handed back with the permission result.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 22);
            }
            // On API 33+ this blocks the calling thread for 2 s on every call, even when the
            // permission is already granted. Because it is called from onCreate, the screen
            // appears that much later.
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the device's own clock, not the UTC+5:30 shift used by LoadScheduleImage. Day is the
     * window [04:00, 18:00): 17:59 is 1079 minutes, which counts as day, and 18:00 is 1080
     * minutes, which counts as night.
     */
    public static boolean isDayTime() {
        // Get the current time from the device
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);

        // Convert the current time to minutes from midnight
        int currentTimeInMinutes = currentHour * 60 + currentMinute;

        // Define the start and end times of the daytime (4am and 6pm) in minutes in 24-hour format
        int startTimeInMinutes = 4 * 60; // 4am
        int endTimeInMinutes = 18 * 60;  // 6pm (18:00)

        // Check if the current time falls within the range of daytime
        return currentTimeInMinutes >= startTimeInMinutes && currentTimeInMinutes < endTimeInMinutes;
    }


    ////////////////////////////////////// checkForAppUpdate //////////////////////////////////////
    private void checkForAppUpdate() {
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // Request the update.
                startAppUpdate(appUpdateInfo);
            }
        });
    }


    //////////////////////////////////////// startAppUpdate /////////////////////////////////////////
    private void startAppUpdate(AppUpdateInfo appUpdateInfo) {
        appUpdateManager.startUpdateFlowForResult(
                // Pass the info that is returned by 'getAppUpdateInfo()'.
                appUpdateInfo, activityResultLauncher,
                AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build());
    }


    ////////////////////////////////////// LoadScheduleImage //////////////////////////////////////
    public void LoadScheduleImage() {

        if (roko == 1) {    // roko == 1 (Show Currently Scheduled Program)
            // Rebuilt on each call so slots from an earlier day or fetch don't remain.
            CurrDayArray.clear();

            Calendar calendar = Calendar.getInstance(); // current date
            TimeZone tz = calendar.getTimeZone();
            // Shifts the calendar to a fixed UTC+5:30 clock no matter the device zone: take off
            // the local offset to reach UTC, then add 330 minutes. For a device at UTC+1 showing
            // 10:00, this gives 09:00 UTC and then 14:30. The day name and curr_time below both
            // read this shifted clock.
            calendar.add(Calendar.MILLISECOND, -tz.getOffset(calendar.getTimeInMillis()));
            calendar.add(Calendar.MINUTE, 330);   // Adding 5Hrs 30 mins for IST Day shift

            Date date = calendar.getTime();
            // "EE" with Locale.ENGLISH gives short names such as "Mon". Column 0 of each
            // ScheduleWholeArray row must match that text exactly, since the comparison is a
            // case-sensitive equals.
            SimpleDateFormat df = new SimpleDateFormat("EE", Locale.ENGLISH);
            String day = df.format(date.getTime());

            SimpleDateFormat Ndf = new SimpleDateFormat("dd", Locale.ENGLISH);
            String Ndate = Ndf.format(date.getTime());

            // The defaults come from the first row (name in column 1, image in column 4). While
            // ScheduleDefaultArray is empty, values from an earlier call, or null, are kept.
            if (ScheduleDefaultArray.size() != 0) {
                Defaultpname = ScheduleDefaultArray.get(0).get(1);
                Defaultimage = ScheduleDefaultArray.get(0).get(4);
            }

            // Reset on every pass so the fallback runs whenever no slot covers the current minute.
            ImageGot = false;
            for (int i = 0; i < ScheduleWholeArray.size(); i++) {

                this.day = ScheduleWholeArray.get(i).get(0);
                pname = ScheduleWholeArray.get(i).get(2);
                start_datetime = ScheduleWholeArray.get(i).get(5);
                end_datetime = ScheduleWholeArray.get(i).get(6);
                image = ScheduleWholeArray.get(i).get(7);

                // Each row needs at least 8 columns. Columns 5 and 6 must look like "<date>
                // HH:MM:SS", with a space before the time and colons inside it, so "… 14:30:00"
                // becomes "14:30". Anything else throws an ArrayIndexOutOfBoundsException here.
                String start_datern[] = start_datetime.split(" ");
                String start_str[] = start_datern[1].split(":");
                start_time = start_str[0] + ":" + start_str[1];

                String end_datern[] = end_datetime.split(" ");
                String end_str[] = end_datern[1].split(":");
                end_time = end_str[0] + ":" + end_str[1];

                if (this.day.equals(day)) {
                    CurrDayArray.add(new ArrayList<String>(Arrays.asList(image, start_time, end_time, pname)));
                }
            }

            for (int i = 0; i < CurrDayArray.size(); i++) {
                String s_Arr[] = CurrDayArray.get(i).get(1).split(":");
                // Minutes since midnight, e.g. "14:30" gives 14 * 60 + 30 = 870. Hours must be
                // 0..23 for this to line up with curr_time.
                int schedule_s = Integer.parseInt(s_Arr[0]) * 60 + Integer.parseInt(s_Arr[1]);
                String e_Arr[] = CurrDayArray.get(i).get(2).split(":");
                int schedule_e = Integer.parseInt(e_Arr[0]) * 60 + Integer.parseInt(e_Arr[1]);
                // Read from the shifted calendar; the value is the same on every iteration.
                int curr_time = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);

                // Both ends are inclusive, so at a minute where one slot ends and the next begins,
                // both match. The break below then keeps whichever comes first in CurrDayArray.
                if (schedule_s <= curr_time && curr_time <= schedule_e) {
                    // Copied into locals so the Runnable can capture them.
                    String schedule_image = CurrDayArray.get(i).get(0);
                    String schedule_pname = CurrDayArray.get(i).get(3);

                    // View updates go through runOnUiThread so this method can be called from any
                    // thread. On the UI thread the Runnable runs at once.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // Only when both the image and the name are empty does the built-in
                            // drawable and default name get used. If just one is empty, the else
                            // branch still loads schedule_image, and Glide falls back to the
                            // placeholder.
                            if (schedule_image.isEmpty() && schedule_pname.isEmpty()) {
                                scheduleImageView.setImageResource(R.drawable.defaultimage1);

                                int fromColor = getResources().getColor(R.color.orange);
                                int toColor = getResources().getColor(R.color.boxcolor);

                                // Goes orange to boxcolor and back to orange over 5 s, repeating
                                // forever. ArgbEvaluator blends each colour channel; without it
                                // the animator would step through the raw int values and flash
                                // unrelated colours.
                                ValueAnimator colorAnimation = ObjectAnimator.ofInt(title_name, "textColor", fromColor, toColor, fromColor);
                                colorAnimation.setDuration(5000); // Animation duration in milliseconds
                                colorAnimation.setEvaluator(new ArgbEvaluator());
                                colorAnimation.setRepeatCount(ValueAnimator.INFINITE);
                                colorAnimation.start();

                                title_name.setText(Defaultpname);

                            } else {
                                Glide.with(getApplicationContext()).load(schedule_image).placeholder(R.drawable.defaultimage1).into(scheduleImageView);

                                int fromColor = getResources().getColor(R.color.orange);
                                int toColor = getResources().getColor(R.color.boxcolor);

                                ValueAnimator colorAnimation = ObjectAnimator.ofInt(title_name, "textColor", fromColor, toColor, fromColor);
                                colorAnimation.setDuration(5000); // Animation duration in milliseconds
                                colorAnimation.setEvaluator(new ArgbEvaluator());
                                colorAnimation.setRepeatCount(ValueAnimator.INFINITE);
                                colorAnimation.start();


                                String newPname;

                                // Check if the length of pname is greater than 27
                                if (schedule_pname.length() > 27) {
                                    // Replace the remaining characters with "..."
                                    int endIndex = Math.min(schedule_pname.length(), 27);
                                    newPname = schedule_pname.substring(0, endIndex) + "...";
                                } else {
                                    // Use the original pname
                                    newPname = schedule_pname;
                                }
                                title_name.setText(newPname);
                            }
                        }
                    });

                    // Marks a hit so the fallback below is skipped. Only the first matching slot
                    // is shown.
                    ImageGot = true;
                    break;
                }
            }


            // No slot matched the current time, so the default program image and name are shown.
            if (ImageGot == false) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        Glide.with(getApplicationContext()).load(Defaultimage).placeholder(R.drawable.defaultimage1).into(scheduleImageView);

                        int fromColor = getResources().getColor(R.color.orange);
                        int toColor = getResources().getColor(R.color.boxcolor);

                        ValueAnimator colorAnimation = ObjectAnimator.ofInt(title_name, "textColor", fromColor, toColor, fromColor);
                        colorAnimation.setDuration(5000); // Animation duration in milliseconds
                        colorAnimation.setEvaluator(new ArgbEvaluator());
                        colorAnimation.setRepeatCount(ValueAnimator.INFINITE);
                        colorAnimation.start();

                        title_name.setText(Defaultpname);
                    }
                });
            }
        }
    }


    private void startPulse() {
        handlerAnimation.post(runnableAnimation);
    }
    private void stopPulse() {
        // Cancels only posts of this runnable that are still pending. A run already in progress is
        // not interrupted.
        handlerAnimation.removeCallbacks(runnableAnimation);
    }

}
