package com.welrelin.boxfm;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import pl.droidsonroids.gif.GifImageView;
import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Service;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;
import androidx.core.view.GravityCompat;
import static android.Manifest.permission.READ_MEDIA_AUDIO;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import android.annotation.SuppressLint;
import android.content.ContextWrapper;
import android.os.Environment;
import android.os.SystemClock;
import android.widget.Chronometer;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import android.os.AsyncTask;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.ViewGroup;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.ApplicationInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.install.model.InstallStatus;
import org.greenrobot.eventbus.EventBus;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import androidx.annotation.Nullable;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.GoogleAuthProvider;
import java.util.Timer;
import java.util.TimerTask;
import org.greenrobot.eventbus.Subscribe;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import androidx.cardview.widget.CardView;
import java.text.DateFormat;
import java.text.ParseException;
import android.view.KeyEvent;
import android.view.ViewParent;

public class  MainActivity extends AppCompatActivity implements   NavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = "PushNotification";

    /**
     * Static and assigned on each open of the feedback screen, so it refers to the bar from the
     * most recent inflate.
     */
    public static BottomNavigationView bottomNavigationView;

    public static ImageButton subscribeImage;
    public static Button subscribe;

    /**
     * Broadcast action string. Any receiver for this action must filter on exactly the same value.
     */
    public static final String Broadcast_PLAY_NEW_AUDIO = "com.welrelin.boxfm.PlayNewAudio";

    ImageButton callus;
    LottieAnimationView animationView;
    Animation animation1;

    ImageButton jShare;
    /**
     * Set to this activity before inflating feedback or podcast screens; the podcast grid builds
     * its dialog and inflater from it.
     */
    public static Context jAppContext;

    public static String PACKAGE_NAME;

    //for podcast folder
    static ArrayList listItemsnewForFolder = new ArrayList<>();

    //android  permission request
    public static final int RequestPermissionCode = 1;
    public static final int RequestPermissionCode33 = 33;

    ImageButton jplaypauseBtn;
    /**
     * Starts true. The first PLAY click in a video table sets it false, so playAudio runs only on
     * that first click while the flag stays false.
     *
     * Static, so the value is shared by every instance of this activity and survives recreation
     * while the process lives.
     */
    public static boolean bPlayBtn=true;

    /**
     * These statics let other screens reach the current views and context after the layout is
     * swapped.
     */
    public static  View mainView;
    private static final View aboutusView = null;
    public static View ChatmainView = null;

    private static  View contactView;
    public static View SchedulemainView = null;
    /**
     * Static reference to the grid screen, so back from a podcast screen can restore it with
     * setContentView.
     *
     * Holds the inflated audio category grid. It is assigned in DisplayAudPodCategoryTableData,
     * and the empty-folder alert in DisplayVidPodTable restores it as the content view.
     */
    private static View gridViewmain = null;
    //right  bottom podcast tab views
    private static View podcasttableView = null;
    private static View podcastView = null;
    /**
     * Static views outlive any one activity instance and are shared by every MainActivity.
     */
    public static View videoPodcastView = null;
    private static View podcastbothView = null;
    private static View feedbackbothView = null;
    private static View feedbackView = null;
    /**
     * Static, so the last inflated feedback view is shared across instances of this activity.
     */
    private static View feedbackvmView = null;
    public static View audpodView = null;

    public static LinearLayout videofileslayout;
    public static LinearLayout videoviewlayout;
    //for mp4 and mov files
    static ArrayList listItemsVideonew = new ArrayList<>();
    //for mp3 files
    /**
     * Static, so the file names survive across activity instances; entries are read only through
     * toString().
     */
    static ArrayList listItemsnew = new ArrayList<>();






    private MediaController fullmediaC;
    WebView webMedia1;
    WebView webMedia2;
    boolean serviceBound = false; // Helps keep track if we are bound to the Media Player Service
    private static TextView textView;


    private ActionBarDrawerToggle mActionBarDrawerToggle;
    private DrawerLayout mDrwaerLayout;


    private SeekBar mSeekBar;

    private GridView gridView;
    private GridviewAdapter gridviewAdapter;

    BottomNavigationView bottom_podcast_nav;
    VideoView myVideoView;
    Random random;
    Runnable runnable;
    String subscribers;


    TextView state;
    public String metadata = "",prevmetadata = "";
    public int datacounter = 0;

    public List<String> storedData = new ArrayList<String>();

    public static VideoView videoView;

    ////////////////Declaring variables to hold fetched Default data////////////////////////////////////////////////////////
    String Defaultimage,Defaultpname,Defaultpdetail,Defaultid,Defaultrjname;

    /**
     * These lists are static, so they outlive the activity instance and are shared across
     * recreations. The fetch threads append to them.
     */
    ////////////////Array List for fetched Schedule Default////////////////////////////////////////////////////////
    public static ArrayList<ArrayList<String>> ScheduleDefaultArray = new ArrayList<>();


    /**
     * Static, so it is shared by every instance of this activity. Each row has the day name at 0,
     * the programme id at 1 and the subscriber list at 8.
     */
    ////////////////Array List for fetched Schedule////////////////////////////////////////////////////////
    public static ArrayList<ArrayList<String>> ScheduleWholeArray = new ArrayList<>();


    public static ArrayList<String> SocialMediaArray = new ArrayList<>();



    String StreamURL = "https://stream.example/live.m3u8";





    /**
     * Static HTML for a WebView. white-space:nowrap keeps the marquee text on one line while it
     * scrolls left at scrollamount 5.
     */
    String news1 = "<html><head><meta http-equiv='Content-Type' content='text/html' charset='UTF-8' /><style> body {white-space: nowrap;}</style></head><body><FONT color='F59D0E' FACE='Times New Roman' size = '3.5'><marquee behavior='scroll' direction='left' scrollamount=5><center>Now Playing Box FM</center></marquee></FONT></body></html>";
    String news2 = "<html><head><meta http-equiv='Content-Type' content='text/html' charset='UTF-8' /><style> body {white-space: nowrap;}</style></head><body><FONT color='F59D0E' FACE='Times New Roman' size = '3.5'><marquee behavior='scroll' direction='left' scrollamount=5><center>Box FM After Hour Showcase</center></marquee></FONT></body></html>";



    boolean bAudioPodcast = false;
    LinearLayout schedule_ll;
    TextView title_name;
    ////////////////Declaring variables for fetching indivisual data so
    //// that we don't need to write it again and again////////////////////////////////////////////////////////
    String day, end_datetime, id, image, end_time, pdetail, pname, rjname, start_datetime, start_time;
    ImageButton showbtn, hidebtn, btSignIn, btlogout;
    public ImageButton recentpodbtn;
    ImageView gmail_profile;
    String[] gmail_name;
    String clickeditem = null;
    String clickeditemaudpod;

    /**
     * Folder segment of the podcast URL; its whitespace is replaced with %20 in place before each
     * play.
     */
    String clickeditemfinalpublic;
    String clickeditemvidpod;

    ProgressDialog progress;

    //aud pod

    boolean bPodSeekRunnable = false;
    /**
     * A Handler built with no Looper binds to the thread that constructs the activity, which is
     * the main thread, so its runnables may touch views.
     */
    final Handler podseekhandler = new Handler();
    Runnable podseekrunnable;

    boolean bPodSeekRunnablenew = false;

    /**
     * Handlers are created on the thread that builds the activity, the main thread, so posted
     * runnables can touch views.
     */
    final Handler podseekhandlernew = new Handler();
    Runnable podseekrunnablenew;

    public TableLayout vidpodtableLayout;

    public TableLayout recentaudpodtablelayout;

    public TableRow recentaudpodtablerow;

    /**
     * Starts at -1, below any valid row index.
     */
    public int CurrentPlayingRow = -1;

    boolean audiopodcastcheck = false, videopodcastcheck = false;

    /**
     * iProgessCount runs from 0 to 10 while the play position stays still, and holds 11 while the
     * loading dialog is showing. iPrevProgessValue is the position in ms at the previous tick.
     * Both are shared by every update runnable below.
     */
    int iProgessCount = 0, iPrevProgessValue = 0;

    private final Handler myHandler = new Handler();

    private MediaController mediac;

    private double finalTime = 0.0;
    private double startTime = 0.0;

    MediaRecorder mediaRecorder;

    // Feedback screen uses
    MediaPlayer mediaPlayer;

    boolean bbuttonplay = false,bbuttonStart = false,bbuttonsend = false;

    String AudioSavePathInDevice = null;

    boolean isplayingsong = true;
    public AudioManager audioManager;
    int volume_level;

    // Binding this Client to the AudioPlayer Service

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds because MediaPlayerService returns its LocalBinder from a service in
            // this same process.
            MediaPlayerService.LocalBinder binder = (MediaPlayerService.LocalBinder) service;
            player = binder.getService();
            // serviceBound is true only from this point until onServiceDisconnected runs.
            serviceBound = true;


        }




        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android calls this when the service's process dies, not on a normal unbind. player
            // keeps its last reference.
            serviceBound = false;

        }


    };



    private MediaPlayerService player;

    // The screen's repeating timers, each started by its timer method and cancelled in onDestroy.
    Timer baseBackgroundTimer, scheduleTimer, likeDataTimer, scheduleImageTimer;

    ArrayList<String> Imagesurl = new ArrayList();

    // for podcast section

    String AudioPodFolder_image_name,AudioPodFolder_root_folder,
            AudioPodFolder_song_id,AudioPodFolder_like,AudioPodFolder_rating;
    String AudioPod_parent_directory,AudioPod_folder_name,AudioPod_image;
    String VideoPod_parent_directory,VideoPod_folder_name,VideoPod_image;

    /**
     * Each row is [parent_directory, folder_name, image]. This is not the order in which the keys
     * are read, so index-based readers depend on this layout.
     */
    ArrayList<ArrayList<String>> PodDetailsArray = new ArrayList<>();

    /**
     * Each inner list holds [path, file name, image name, rating, likes] at indexes 0 to 4; the
     * path's second "/" segment is the folder name.
     */
    ArrayList<ArrayList<String>> PodFolderDetailsArray = new ArrayList<>();


    /**
      * Each tab row is [root_folder, song_id, image_name, rating, likes]. The Recent, Trending and
      * TopRated lists all share this layout.
      */
    ArrayList<ArrayList<String>> AudPodDataRecentDetailsArray = new ArrayList<>();
    ArrayList<ArrayList<String>> AudPodDataTrendingDetailsArray = new ArrayList<>();
    /* Populate Data for TopRated Tab Listview */
    ArrayList<ArrayList<String>> AudPodDataTopRatedDetailsArray = new ArrayList<>();

    //Schedule ALL
    ////////////////Declaring day Buttons////////////////////////////////////////////////////////
    Button btnMon,btnTue,btnWed,btnThu,btnFri,btnSat,btnSun;

    public static ImageView scheduleImageView;

    /**
     * Per-row flags where 1 marks the row that shows the stop icon; filling with 0 clears every
     * row back to the play icon.
     *
     * Pre-filled with 1000 zeros so set() works at any index 0..999 without an earlier add().
     * Index 1000 or more throws IndexOutOfBoundsException.
     */
    ArrayList<Integer> FolderArray = new ArrayList<Integer>(Collections.nCopies(1000, 0));
    ArrayList<Integer> TrendingArray = new ArrayList<Integer>(Collections.nCopies(1000, 0));
    //lists to maintain repective events
    ArrayList<Integer> RecentArray = new ArrayList<Integer>(Collections.nCopies(1000, 0));
    ArrayList<Integer> TopRatedArray = new ArrayList<Integer>(Collections.nCopies(1000, 0));

    /**
     * Same 1000-slot layout as the arrays above, holding like counts by the same index.
     */
    ArrayList<Integer> FolderLikeArray = new ArrayList<Integer>(Collections.nCopies(1000, 0));
    ArrayList<Integer> TrendingLikeArray = new ArrayList<Integer>(Collections.nCopies(1000, 0));
    ArrayList<Integer> RecentLikeArray = new ArrayList<Integer>(Collections.nCopies(1000, 0));
    ArrayList<Integer> TopRatedLikeArray = new ArrayList<Integer>(Collections.nCopies(1000, 0));

    String CurrentFolder = "";
    public static int scheduleLoaded; // scheduleLoaded == 1: show the currently scheduled program


    Integer NoofLikes = 0;

    boolean bGifChange = false;

    Integer previouslikecount = 0;

    private final View ScheduleView = null;

    /**
     * Index 0 is Sunday through 6 for Saturday. Each slot holds a day of the month, from 1 to 31.
     *
     * Seven slots, one per weekday.
     */
    int WeekDateArray[] = new int[7];


    ////////////////Array List for Week's Schedule////////////////////////////////////////////////////////
    /**
     * Per-day schedule rows. A row matches a programme when field 6 is "0" and field 7 is its id,
     * and field 8 holds the subscriber list.
     */
    ArrayList<ArrayList<String>> MonArray = new ArrayList<ArrayList<String>>();
    ArrayList<ArrayList<String>> TueArray = new ArrayList<ArrayList<String>>();
    ArrayList<ArrayList<String>> WedArray = new ArrayList<ArrayList<String>>();
    ArrayList<ArrayList<String>> ThuArray = new ArrayList<ArrayList<String>>();
    ArrayList<ArrayList<String>> FriArray = new ArrayList<ArrayList<String>>();
    ArrayList<ArrayList<String>> SatArray = new ArrayList<ArrayList<String>>();
    ArrayList<ArrayList<String>> SunArray = new ArrayList<ArrayList<String>>();
    ArrayList<ArrayList<String>> CurrDayArray = new ArrayList<ArrayList<String>>();



    Boolean ImageGot = false;

    ArrayList<ArrayList<String>> CurrDayProgramNameArray = new ArrayList<ArrayList<String>>();
    Boolean ProgramNameGot = false;

    static boolean bstate,bstatenew;

    MediaPlayer mjMedialPlayerInstace;

    ImageView imgAnimation1,imgAnimation2;

    GifImageView gifImageView;
    GifImageView playpauseBtngifanimation;
    GifImageView gifLikeImageView;
    GifImageView gifLikeImageViewChatTab = null;
    GifImageView gifLikeImageViewScheduleTab = null;
    GifImageView gifLikeImageViewGridView = null;
    GifImageView gifLikeImageViewPodcastFile = null;

    private final Handler handlerAnimation = new Handler();
    private boolean statusAnimation = false ;

    // Pulse animation: both rings grow and fade out, then reset; repeats every 1.5 s
    private final Runnable runnableAnimation = new Runnable() {
        @Override
        public void run() {
            // The outer ring grows to 2x and fades over 1000 ms. The end action snaps it back to
            // full size and opacity for the next cycle.
            imgAnimation1.animate().scaleX(2.0f).scaleY(2.0f).alpha(0.0f).setDuration(1000)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            imgAnimation1.setScaleX(1.0f);
                            imgAnimation1.setScaleY(1.0f);
                            imgAnimation1.setAlpha(1.0f);
                        }
                    });
            // The inner ring finishes sooner, at 700 ms, so the two rings pulse out of step.
            imgAnimation2.animate().scaleX(2.0f).scaleY(2.0f).alpha(0.0f).setDuration(700)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            imgAnimation2.setScaleX(1.0f);
                            imgAnimation2.setScaleY(1.0f);
                            imgAnimation2.setAlpha(1.0f);
                        }
                    });
            // Re-posting itself keeps the loop running until the runnable is removed from
            // handlerAnimation. At 1500 ms, both 1000 ms and 700 ms animations have ended before
            // the next cycle starts.
            handlerAnimation.postDelayed(this, 1500);
        }
    };

    /**
     * The catch logs any exception from SeekUpdation so a failed seek update does not crash the
     * posting thread.
     */
    private final Runnable UpdateSongTime = new Runnable() {
        @Override
        public void run() {
            try {
                SeekUpdation();
            } catch (Exception e) {
                Log.d("Runnable ", "error in Runnable =" + e);
            }
        }
    };



    TextView tv1, tv2, tv3;

    FirebaseAuth firebaseAuth;
    FirebaseUser firebaseUser;

    ArrayList<ArrayList<String>> VideoPodCatDetailsArray = new ArrayList<>();

    ArrayList<ArrayList<String>> VidPodDataRecentDetailsArray = new ArrayList<>();


    WebView  chatWebview;

    private static final String ChatTAG = "ChatRoomActivity";



    private static final String CHANNEL_ID = "Box FM";

    private ActivityResultLauncher<IntentSenderRequest> activityResultLauncher;

    private AppUpdateManager appUpdateManager;
    //google authentication
    GoogleSignInClient googleSignInClient;
    String cam_path;
    ValueCallback<Uri[]> fileChooserCallback;
    /**
     * Registered in a field initializer so it exists before the activity reaches STARTED, which
     * registerForActivityResult requires. The callback answers the pending WebView file-chooser
     * request held in fileChooserCallback.
     */
    ActivityResultLauncher<Intent> myARL = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {

                @Override
                public void onActivityResult(ActivityResult result) {
                    Uri data[] = null;
                    String s = null;
                    String data_String = null;
                    ClipData resultsClip = null;

                    // A cancelled pick still has to answer the chooser with null. Otherwise the
                    // WebView keeps waiting and will not open another chooser.
                    if (result.getResultCode() == RESULT_CANCELED) {
                        fileChooserCallback.onReceiveValue(null);
                        return;
                    }
                    if (result.getResultCode() == RESULT_OK) {
                        // No pending chooser request, so there is nothing to deliver the result
                        // to.
                        if (fileChooserCallback == null) {
                            return;
                        } else try {
                            // A null result Intent throws here. The catch leaves the clip null and
                            // data_String unassigned, so the camera path below is used if one was
                            // set.
                            resultsClip = result.getData().getClipData();
                            data_String = result.getData().getDataString();

                        } catch (Exception e) {
                            resultsClip = null;
                        }
                        // No clip and no data URI but a camera path is set: the result is taken to
                        // be the photo written to cam_path.
                        if (resultsClip == null && data_String == null && cam_path != null) {

                            data = new Uri[]{Uri.parse(cam_path)};
                        } else  {
                            // Multiple selection arrives as ClipData, one Uri per item, in the
                            // order the picker returned them.
                            if (resultsClip != null) {
                                Log.d(ChatTAG, "clipData: " + resultsClip);
                                data = new Uri[resultsClip.getItemCount()];
                                for (int i = 0; i < resultsClip.getItemCount(); i++) {
                                    data[i] = resultsClip.getItemAt(i).getUri();
                                }

                            } else if (data_String != null) {
                                // A single pick arrives as the result's data URI.
                                data = new Uri[]{Uri.parse(data_String)};
                            } else {
                                // Neither a clip nor a data URI: reads the "data" Bitmap extra and
                                // compresses it as JPEG at quality 100 into a byte buffer. The
                                // MediaStore entry is then created from cam_path, and s holds the
                                // returned URI string.
                                try {
                                    Bitmap photo = (Bitmap) result.getData().getExtras().get("data");
                                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                    photo.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                    s = MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), cam_path, null, null);
                                    data = new Uri[]{Uri.parse(s)};
                                } catch (Exception e) {
                                    // No photo to hand back: data stays null, as for a cancel.
                                }
                            }

                        }


                    }
                    // Reached for OK and for any result code other than CANCELED. For those other
                    // codes, data is still null, so the chooser receives null.
                    fileChooserCallback.onReceiveValue(data);
                    // Cleared after delivery so the next result cannot answer an already completed
                    // request a second time.
                    fileChooserCallback = null;
                    return;
                }

            });
    //////////////////////////////////////////////////// Animation = Rotate ////////////////////////////////////////////////////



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
        animationView = findViewById(R.id.lottieAnimationView);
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
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // PACKAGE_NAME is set at the start of onCreate, before any click can happen.
                String string = "https://play.google.com/store/apps/details?id="+ MainActivity.PACKAGE_NAME;
                intent.putExtra(Intent.EXTRA_SUBJECT, string);
                intent.putExtra(Intent.EXTRA_TEXT, string);
                startActivity(Intent.createChooser(intent, "Share using"));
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

        if (scheduleLoaded == 1) {    // scheduleLoaded == 1 (Show Currently Scheduled Program)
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

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item)
    {
        int id = item.getItemId();
        // Close the drawer first so it is not left open over whichever screen or app the item
        // opens next.
        mDrwaerLayout.closeDrawer(GravityCompat.START);
        if (id == R.id.subscribe)
        {
            SubscribeActivity();
            return true;
        }
        else if (id == R.id.chatRoom)
        {
            ChatRoomActivity();
            return true;
        }
        else if (id == R.id.schedule)
        {
            ProgramGuideActivity();
            return true;
        }
        else if (id == R.id.contact)
        {
            OpenContactUsInfo();
            ActionBar actionbar = getSupportActionBar();
            actionbar.setDisplayShowTitleEnabled(true);
            actionbar.hide();
            return true;

        }
        else if (id == R.id.call)
        {
            String contact;
            // The fallback values are used only while the list is empty. Once it is filled, it
            // must hold at least seven entries (0 Facebook, 1 Instagram, 2 Twitter, 3 YouTube, 5
            // WhatsApp, 6 phone), or get() throws IndexOutOfBoundsException.
            if(SocialMediaArray.size() != 0)
            {
                contact = SocialMediaArray.get(6);
            }
            else
            {
                contact = "+915550100100";
            }
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel: " + contact));
            startActivity(intent);
            return true;

        }
        else if (id == R.id.audio_feedback)
        {
            jAppContext = MainActivity.this;
            LayoutInflater layoutInflater
                    = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
            feedbackbothView = layoutInflater.inflate(R.layout.activity_feedbackbothlayout, null);
            // setContentView replaces the whole tree, so every findViewById after this searches
            // only the feedback layout; it must run before OpenFeedBackbothForm and the bottom bar
            // lookup.
            setContentView(feedbackbothView);
            OpenFeedBackbothForm();

            // Each inflated layout has its own bottom bar instance, so the listener must be
            // attached again after every layout swap.
            bottomNavigationView = findViewById(R.id.bottom_navigation);

            bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener()
            {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item)
                {
                    switch (item.getItemId())
                    {
                        case R.id.chatRoom:
                            ChatRoomActivity();
                            return true;

                        case R.id.schedule:
                            ProgramGuideActivity();
                            return true;

                        case R.id.radio:
                            SetContentViewRadio();
                            return true;
                    }
                    return false;
                }
            });

            ActionBar actionbar = getSupportActionBar();
            actionbar.hide();
            return true;

        }
        else if (id == R.id.podcast)
        {
            jAppContext = MainActivity.this;
            LayoutInflater layoutInflater
                    = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
            podcastbothView = layoutInflater.inflate(R.layout.activity_podcastbothlayout, null);
            setContentView(podcastbothView);
            OpenPodcastbothForm();

            bottomNavigationView = findViewById(R.id.bottom_navigation);

            bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener()
            {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item)
                {
                    switch (item.getItemId())
                    {
                        case R.id.chatRoom:
                            ChatRoomActivity();
                            return true;

                        case R.id.schedule:
                            ProgramGuideActivity();
                            return true;

                        case R.id.radio:
                            SetContentViewRadio();
                            return true;
                    }
                    return false;
                }
            });

            ActionBar actionbar = getSupportActionBar();
            actionbar.hide();
            return true;

        }
        else if(id == R.id.fb)
        {
            String fbUrl;
            if(SocialMediaArray.size() != 0)
            {
                fbUrl = SocialMediaArray.get(0);
            }
            else
            {
                fbUrl = "https://www.facebook.com/profile.php?id=100000000000000";
            }
            Intent facebookIntent = newFacebookIntent(getApplicationContext().getPackageManager(), fbUrl);
            startActivity(facebookIntent);
        }
        else if(id == R.id.insta)
        {
            String instagramurl;
            if(SocialMediaArray.size() != 0)
            {
                instagramurl = SocialMediaArray.get(1);
            }
            else
            {
                instagramurl = "https://www.instagram.com/example_radio/";
            }
            Intent instagramIntent = newInstagramProfileIntent(getApplicationContext().getPackageManager(), instagramurl);
            startActivity(instagramIntent);
        }
        else if(id == R.id.twitter)
        {
            String tweeturl;
            if(SocialMediaArray.size() != 0)
            {
                tweeturl = SocialMediaArray.get(2);
            }
            else
            {
                tweeturl = "https://twitter.com/example_radio";
            }
            Intent intent1 = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(tweeturl));
            startActivity(intent1);
        }
        else if(id == R.id.whatsapp)
        {
            String phoneNum;
            if(SocialMediaArray.size() !=0)
            {
                phoneNum = SocialMediaArray.get(5);
            }
            else
            {
                phoneNum = "5550100100";
            }
            // startActivity throws if no app can open the link; that failure is caught and shown
            // as a toast instead of crashing.
            try
            {
                Uri uri = Uri.parse("https://wa.me/+91" + phoneNum);
                Intent watsapp = new Intent(Intent.ACTION_VIEW, uri);
                jAppContext.startActivity(watsapp);

            }
            catch (Exception e)
            {

                Toast.makeText(MainActivity.this, "WhatsApp app is not installed in your phone", Toast.LENGTH_SHORT).show();

                e.printStackTrace();
            }
        }
        else if(id == R.id.youtube)
        {
            String youtubeurl;
            if(SocialMediaArray.size() != 0)
            {
                youtubeurl = SocialMediaArray.get(3);
            }
            else
            {
                youtubeurl = "https://www.youtube.com/@example_radio";
            }
            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            intent1.setData(Uri.parse(youtubeurl));
            startActivity(intent1);
        }
        // Every drawer item, including unmatched ids, is reported as handled.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.mainaudpod, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        // The drawer toggle gets first claim so the hamburger icon opens the drawer rather than
        // reaching the menu checks below.
        if(mActionBarDrawerToggle.onOptionsItemSelected(item))
            return true;
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.audpod_action_settings){

            // This does not return: after the dialog, an empty grid still replaces the screen
            // behind it.
            if(PodDetailsArray.size()==0)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(jAppContext);
                builder.setTitle("Information");
                builder.setMessage("No files are in Category");
                builder.setIcon(R.drawable.defaultimage1);
                builder.setNeutralButton(android.R.string.ok,
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();
            }

            // All three arrays share one index, so grid position i maps to folder_name[i] in the
            // click handler.
            String [] folder_name = new String[PodDetailsArray.size()];
            String [] mp3 = new String[PodDetailsArray.size()];
            String [] image = new String[PodDetailsArray.size()];
            for (int i=0;i<PodDetailsArray.size();i++)
            {
                // Each inner list must hold at least three entries: index 1 is the folder name,
                // index 2 the file name.
                folder_name[i] = PodDetailsArray.get(i).get(1);
                mp3[i] = PodDetailsArray.get(i).get(2);
                image[i] = "https://s3.amazonaws.com/example-bucket/Podcast/ExamplePodcast/archives/Audio/"+folder_name[i]+"/"+mp3[i];
                image[i] = image[i].replaceAll(" ","%20");

            }

            LayoutInflater layoutInflater
                    = (LayoutInflater)jAppContext
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            gridViewmain = layoutInflater.inflate(R.layout.gridviewmainaudio, null);
            setContentView(gridViewmain);
            // The heart state is read from the radio layout held in mainView, which is no longer
            // on screen after the swap above, and is copied onto the grid layout's own heart view.
            gifLikeImageView = mainView.findViewById(R.id.likeheartanimation);
            if(gifLikeImageView.getVisibility()!=View.GONE)
            {
                // Together with the outer check, this lets only VISIBLE through; INVISIBLE leaves
                // the grid heart unchanged.
                if(gifLikeImageView.getVisibility()==View.VISIBLE)
                {
                    gifLikeImageViewGridView = gridViewmain.findViewById(R.id.likeheartanimationGridViewLayout);
                    gifLikeImageViewGridView.setVisibility(View.VISIBLE);
                    gifLikeImageViewGridView.setImageResource(R.drawable.heartlike);
                }
            }

            ImageButton imageButton = findViewById(R.id.radio_icon);
            imageButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Stop only while playing, then release and clear the field, so later code
                    // sees null and does not reuse a released player.
                    if (mjMedialPlayerInstace != null)
                    {
                        // Stop Media Player Instance
                        if(mjMedialPlayerInstace.isPlaying())
                        {
                            mjMedialPlayerInstace.stop();
                        }
                        // Release the Instance
                        mjMedialPlayerInstace.release();
                        mjMedialPlayerInstace = null;
                    }

                    // fill keeps each list's size and zeroes its entries, so index positions stay
                    // valid while the fetch threads below reload the tabs.
                    Collections.fill(TrendingArray,0);
                    Collections.fill(RecentArray,0);
                    Collections.fill(TopRatedArray,0);
                    Collections.fill(FolderArray,0);

                    SetContentViewRadio();

                    new FetchAudioPodcastCategoryData().start();
                    new FetchAudioPodcastTrendingTabData().start();
                    new FetchAudioPodcastRecentTabData().start();
                    new FetchAudioPodcastTopRatedTabData().start();
                }
            });

            gridView = gridViewmain.findViewById(R.id.gridView);
            gridviewAdapter = new GridviewAdapter(this, image, folder_name);
            gridView.setAdapter(gridviewAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    // position comes from the adapter built from folder_name, so it is always a
                    // valid index into that array.
                    clickeditemaudpod = folder_name[position];
                    DisplayAudPodTable(clickeditemaudpod);
                }
            });

            bottom_podcast_nav = findViewById(R.id.bottom_podcast);
            // The selection is set before the listener is attached, so it only marks the Category
            // tab and does not trigger DisplayAudPodCategoryTableData.
            bottom_podcast_nav.setSelectedItemId(R.id.category);

            bottom_podcast_nav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener()
            {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item)
                {
                    switch (item.getItemId())
                    {
                        case R.id.category:
                            DisplayAudPodCategoryTableData();
                            return true;

                        case R.id.recent:
                            DisplayAudPodRecentTableData();
                            return true;

                        case R.id.top_rated:
                            DisplayAudPodTopRatedTableData();
                            return true;

                        case R.id.trending:
                            DisplayAudPodTrendingTableData();
                            return true;
                    }
                    return false;
                }
            });

            ActionBar actionbar = getSupportActionBar();
            actionbar.hide();
            return true;
        }

        else if(id == android.R.id.home)
        {
            // Home closes this activity rather than returning to the radio layout.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * Wires the buttons of the combined feedback layout. It must run after that layout is set,
     * since the lookups search the current content view and would return null otherwise.
     */
    private void OpenFeedBackbothForm()
    {
        ImageButton voice = findViewById(R.id.vf);
        ImageButton voicem_feedback = findViewById(R.id.vofee);

        ImageButton buttonhome3 = findViewById(R.id.buttonhome3);

        voice.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                OpenFeedBackForm();
            }
        });

        voicem_feedback.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                OpenFeedBackvmForm();
            }
        });

        buttonhome3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                SetContentViewRadio();
            }
        });
    }

    /**
     * Replaces the screen with the written feedback form and binds its send, home and bottom bar
     * actions.
     */
    private void OpenFeedBackForm()
    {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowTitleEnabled(true);
        actionbar.hide();

        jAppContext = MainActivity.this;
        LayoutInflater layoutInflater
                = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        feedbackView = layoutInflater.inflate(R.layout.activity_feedbacklayout, null);
        setContentView(feedbackView);

        TextView textView=findViewById(R.id.contactDetail);
        textView.setMovementMethod(new ScrollingMovementMethod());
        // This replaces the scrolling method set just above. LinkMovementMethod extends
        // ScrollingMovementMethod, so the text still scrolls and its links also become clickable.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        Button buttonSend = findViewById(R.id.buttonSend);
        EditText editTextMessage = findViewById(R.id.editTextMessage);

        ImageButton buttonhome3 = findViewById(R.id.buttonhome3);

        buttonhome3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                SetContentViewRadio();
            }
        });

        buttonSend.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String body = editTextMessage.getText().toString();
                Intent intent = new Intent (Intent.ACTION_VIEW);

                // The typed text is encoded into the body field, so the mail app receives subject,
                // body and recipient through the mailto fields whatever the text holds.
                intent.setData(Uri.parse("mailto:?subject=FeedBack From Example Radio&body="+Uri.encode(body)+"&to=feedback@mail.example"));
                startActivity (intent);

                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{ "" });
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                intent.putExtra(Intent.EXTRA_TEXT, body);
                intent.setType("message/rfc822");
            }
        });

        // The feedback form is a new layout, so its bottom bar needs its own listener, as in the
        // combined feedback and podcast screens.
        bottomNavigationView = findViewById(R.id.bottom_navigation);

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener()
        {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item)
            {
                switch (item.getItemId())
                {
                    case R.id.chatRoom:
                        ChatRoomActivity();
                        return true;

                    case R.id.schedule:
                        ProgramGuideActivity();
                        return true;

                    case R.id.radio:
                        SetContentViewRadio();
                        return true;
                }
                return false;
            }
        });
    }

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
                        // The screen shows recording only once the recorder has started; if it
                        // cannot start, the button stays on record and nothing else changes.
                        try {
                            mediaRecorder.prepare();
                            mediaRecorder.start();
                            button.setImageResource(R.drawable.st);
                            chronometer.start();
                            bbuttonStart = true;
                            textView.setText("");
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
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
                    // is what FtpTask receives and what preview and a new upload then use.
                    if (audio1.renameTo(audio2)) {
                        AudioSavePathInDevice = audio2.getPath();
                    }
                    new FtpTask().execute(AudioSavePathInDevice);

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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Request codes 33 and 1 select the matching branch in onRequestPermissionsResult.
            // Results come back in array order: index 0 is storage or media, index 1 is
            // microphone.
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{READ_MEDIA_AUDIO, RECORD_AUDIO}, RequestPermissionCode33);
        } else {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{WRITE_EXTERNAL_STORAGE, RECORD_AUDIO}, RequestPermissionCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both permissions must be granted for the granted message.
        if (requestCode == RequestPermissionCode33 && grantResults.length > 0) {
            boolean acceptingPerm = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean recordingPerm = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (acceptingPerm && recordingPerm) {
                Toast.makeText(MainActivity.this, "Permission Granted", Toast.LENGTH_LONG).show();

            } else {
                Toast.makeText(MainActivity.this, "Permission Denied", Toast.LENGTH_LONG).show();
            }
        }
        if (requestCode == RequestPermissionCode && grantResults.length > 0) {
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

    public void LoadScheduleData() {
        FetchScheduleData sf = new FetchScheduleData();
        sf.execute();
    }
    class FetchScheduleData extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


        }


        @Override
        protected Void doInBackground(Void... params) {
            BufferedReader bufferedReader = null;
            try {
                // The list is static and shared, so it is emptied and scheduleLoaded is dropped to 0
                // before the request. Readers then see scheduleLoaded 0 until a fresh parse
                // completes.
                ScheduleWholeArray.clear();
                scheduleLoaded = 0;

                URL url = new URL("https://api.radio-portal.example/returntoapptest.php?circaid=BoxFM");

                HttpURLConnection con = (HttpURLConnection) url.openConnection();

                StringBuilder sb = new StringBuilder();

                InputStream is = con.getInputStream();
                bufferedReader= new BufferedReader(new InputStreamReader(is));
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    sb.append(line);
                }
                String data = sb.toString();

                if(!data.isEmpty()) {
                    //Open a new JSON Object
                    JSONObject jsonObject = new JSONObject(data);
                    // Open JSON Array which contains JSON Objects.
                    JSONArray jsonArray = jsonObject.getJSONArray("Contacts");

                    //Read each schedule entry and add it to ScheduleWholeArray
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonobject = jsonArray.getJSONObject(i);
                        // getString throws JSONException when a key is missing, which ends the
                        // whole loop, not just this entry.
                        day=jsonobject.getString("days");

                        jsonobject = jsonArray.getJSONObject(i);
                        id = jsonobject.getString("id");

                        jsonobject=jsonArray.getJSONObject(i);
                        pname = jsonobject.getString("pname");

                        jsonobject=jsonArray.getJSONObject(i);
                        rjname=jsonobject.getString("rjname");

                        jsonobject=jsonArray.getJSONObject(i);
                        pdetail=jsonobject.getString("pdetails");

                        jsonobject=jsonArray.getJSONObject(i);
                        start_datetime=jsonobject.getString("start_datetime");

                        jsonobject=jsonArray.getJSONObject(i);
                        end_datetime=jsonobject.getString("end_datetime");

                        jsonobject=jsonArray.getJSONObject(i);
                        image=jsonobject.getString("image");

                        jsonobject=jsonArray.getJSONObject(i);
                        subscribers=jsonobject.getString("subscribers");

                        // Every row holds nine strings in this fixed order: day, id, pname,
                        // rjname, pdetails, start_datetime, end_datetime, image, subscribers.
                        // Readers index rows by that position, so the order must not change.
                        ScheduleWholeArray.add( new ArrayList(Arrays.asList(day, id, pname,rjname, pdetail, start_datetime, end_datetime, image,subscribers)));
                    }
                }
                //Flag that the schedule data has been loaded
                scheduleLoaded = 1;
                // This runs on the background thread, and only after a successful load.
                FetchScheduleImagetimer();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public void FetchGetLikeData()
    {
        GetLikeData glkData= new GetLikeData();
        glkData.execute();
    }
    class GetLikeData extends AsyncTask<Void, Void, Integer> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(Void... params) {

            {
                BufferedReader bufferedReader = null;

                try {
                    URL url = new URL("https://api.radio-portal.example/cgetlikeapp.php?circaid=BoxFM");

                    HttpURLConnection con = (HttpURLConnection) url.openConnection();

                    StringBuilder sb = new StringBuilder();

                    InputStream is = con.getInputStream();

                    bufferedReader = new BufferedReader(new InputStreamReader(is));

                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        sb.append(line);
                    }
                    String data = sb.toString();
                    if (!data.isEmpty()) {
                        //Open a new JSON Object
                        JSONObject jsonObject = new JSONObject(data);

                        // Open JSON Array which contains JSON Objects.
                        JSONArray jsonArray = jsonObject.getJSONArray("Data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObjectData = jsonArray.getJSONObject(i);
                            String strjsonObjectData = jsonObjectData.getString("like_count");
                            // Each pass overwrites NoofLikes, so the last element of "Data"
                            // decides the count. With an empty array, an empty body or a caught
                            // exception, the value from the previous poll is returned again.
                            NoofLikes = Integer.parseInt(strjsonObjectData);
                        }
                    }


                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return NoofLikes;
        }
        @Override
        protected void onPostExecute(Integer currentlikecount)
        {
            super.onPostExecute(currentlikecount);

            // mainView is used without a null check, so it must be set before the first poll
            // completes. The other screens are checked because they exist only once their layouts
            // have been inflated.
            gifLikeImageView = mainView.findViewById(R.id.likeheartanimation);

            if(ChatmainView!=null) {
                gifLikeImageViewChatTab = ChatmainView.findViewById(R.id.likeheartanimationChatTab);
            }

            if(SchedulemainView!=null){
                gifLikeImageViewScheduleTab=SchedulemainView.findViewById(R.id.likeheartanimationScheduleTab);
            }
            if(gridViewmain!=null){
                gifLikeImageViewGridView = gridViewmain.findViewById(R.id.likeheartanimationGridViewLayout);
            }
            if(audpodView!=null){
                gifLikeImageViewPodcastFile =audpodView.findViewById(R.id.likeheartanimationPodcastFileLayout);
            }

            // Show the heart animation when the like count has grown since the last check
            if(previouslikecount!=0 && currentlikecount > previouslikecount) {

                gifLikeImageView.setVisibility(View.VISIBLE);

                if(gifLikeImageViewChatTab!=null) {
                    gifLikeImageViewChatTab.setVisibility(View.VISIBLE);
                }

                if(gifLikeImageViewScheduleTab!=null) {
                    gifLikeImageViewScheduleTab.setVisibility(View.VISIBLE);
                }

                if(gifLikeImageViewGridView!=null) {
                    gifLikeImageViewGridView.setVisibility(View.VISIBLE);
                }

                if(gifLikeImageViewPodcastFile!=null){
                    gifLikeImageViewPodcastFile.setVisibility(View.VISIBLE);
                }


                gifLikeImageView.setImageResource(R.drawable.heartlike);

                if(gifLikeImageViewChatTab!=null){
                    gifLikeImageViewChatTab.setImageResource(R.drawable.heartlike);
                }
                if(gifLikeImageViewScheduleTab!=null){
                    gifLikeImageViewScheduleTab.setImageResource(R.drawable.heartlike);
                }
                if(gifLikeImageViewGridView!=null){
                    gifLikeImageViewGridView.setImageResource(R.drawable.heartlike);
                }
                if(gifLikeImageViewPodcastFile!=null){
                    gifLikeImageViewPodcastFile.setImageResource(R.drawable.heartlike);
                }


                bGifChange=true;
            }
            else
            {
                // bGifChange makes the hide run once after each show, instead of resetting
                // visibility on every poll.
                if(bGifChange){
                    gifLikeImageView.setVisibility(View.INVISIBLE);

                    if(gifLikeImageViewChatTab!=null){
                        gifLikeImageViewChatTab.setVisibility(View.INVISIBLE);
                    }
                    if(gifLikeImageViewScheduleTab!=null){
                        gifLikeImageViewScheduleTab.setVisibility(View.INVISIBLE);
                    }
                    if(gifLikeImageViewGridView!=null){
                        gifLikeImageViewGridView.setVisibility(View.INVISIBLE);
                    }
                    if(gifLikeImageViewPodcastFile!=null){
                        gifLikeImageViewPodcastFile.setVisibility(View.INVISIBLE);
                    }

                    bGifChange=false;
                }
            }

            // The baseline is updated on every poll, so each rise triggers the heart just once.
            previouslikecount =currentlikecount;
        }
    }

    private void OpenPodcastbothForm() {
        ImageButton AudioPodcast = findViewById(R.id.jAudioPodcast);
        ImageButton VideoPodcast = findViewById(R.id.jVideoPodcast);
        //Audio podcast View Starts
        AudioPodcast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog does not stop this handler. With zero files the grid below is still
                // inflated, just with no items.
                if (PodDetailsArray.size()==0)
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.jAppContext );
                    builder.setTitle("Information");
                    builder.setMessage("No files are in Category");
                    builder.setIcon(R.drawable.defaultimage1);
                    builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.cancel();
                        }});
                    AlertDialog alert11 = builder.create();
                    alert11.show();
                }
                String folder_name[] = new String[PodDetailsArray.size()];
                String filename[] =new String[PodDetailsArray.size()];
                String image[] = new String[PodDetailsArray.size()];

                for(int i=0;i<PodDetailsArray.size();i++)
                {
                    // Column 1 of each row is the folder and column 2 is the file name.
                    folder_name[i]= PodDetailsArray.get(i).get(1);
                    filename[i] =  PodDetailsArray.get(i).get(2);
                    image[i] = "https://s3.amazonaws.com/podcast-media-portal/Podcast/BoxFMPodcast/archives/Audio/"+ folder_name[i]+"/"+filename[i];
                    // Spaces are escaped so the URL is valid. For example, folder "Morning Show"
                    // becomes "Morning%20Show". Other characters are left as they are.
                    image[i] = image[i].replaceAll(" ", "%20");
                }
                LayoutInflater inflater = (LayoutInflater) jAppContext.getSystemService(jAppContext.LAYOUT_INFLATER_SERVICE);
                // gridViewmain is static so GetLikeData can find this screen's heart view. Each
                // click inflates a new view and replaces the previous one.
                gridViewmain = inflater.inflate(R.layout.gridviewmainaudio, null);
                setContentView(gridViewmain);


                bottom_podcast_nav = findViewById(R.id.bottom_podcast);
                // The item is selected before the listener is attached, so this does not trigger
                // DisplayAudPodCategoryTableData.
                bottom_podcast_nav.setSelectedItemId(R.id.category);
                bottom_podcast_nav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {

                        switch (item.getItemId()){

                            case R.id.category:
                                DisplayAudPodCategoryTableData();
                                return true;
                            case R.id.recent:
                                DisplayAudPodRecentTableData();
                                return true;
                            case R.id.top_rated:
                                DisplayAudPodTopRatedTableData();
                                return true;
                            case R.id.trending:
                                DisplayAudPodTrendingTableData();
                                return true;
                        }
                        return false;
                    }
                });


                gifLikeImageView = MainActivity.mainView.findViewById(R.id.likeheartanimation);
                // A freshly inflated layout starts with its own heart state. A heart already
                // showing on the main view is copied here so it stays visible across the screen
                // change.
                if (gifLikeImageView.getVisibility() != View.GONE) {
                    if (gifLikeImageView.getVisibility() == View.VISIBLE) {
                        gifLikeImageViewGridView = gridViewmain.findViewById(R.id.likeheartanimationGridViewLayout);
                        gifLikeImageViewGridView.setVisibility(View.VISIBLE);
                        gifLikeImageViewGridView.setImageResource(R.drawable.heartlike);
                    }
                }
                ImageButton radio = findViewById( R.id.radio_icon);
                radio.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        // The player is stopped and released before leaving, and the field is set
                        // to null so later code can tell no player exists.
                        if (mjMedialPlayerInstace != null) {
                            if (mjMedialPlayerInstace.isPlaying()) {
                                mjMedialPlayerInstace.stop();
                            }
                            mjMedialPlayerInstace.release();
                            mjMedialPlayerInstace = null;
                        }
                        // The lists keep their size but all entries become 0. The four fetch
                        // threads started below then refill them.
                        Collections.fill(TrendingArray, 0);
                        Collections.fill(RecentArray, 0);
                        Collections.fill(TopRatedArray, 0);
                        Collections.fill(FolderArray, 0);
                        SetContentViewRadio();

                        FetchAudioPodcastCategoryData fapcData = new FetchAudioPodcastCategoryData();
                        fapcData.start();
                        FetchAudioPodcastTrendingTabData fapttData = new FetchAudioPodcastTrendingTabData();
                        fapttData.start();
                        FetchAudioPodcastRecentTabData faprtData = new FetchAudioPodcastRecentTabData();
                        faprtData.start();
                        FetchAudioPodcastTopRatedTabData faptrData = new FetchAudioPodcastTopRatedTabData();
                        faptrData.start();
                    }
                });
                gridView = gridViewmain.findViewById(R.id.gridView);
                gridviewAdapter = new GridviewAdapter(MainActivity.this, image, folder_name);
                gridView.setAdapter(gridviewAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                        // folder_name is the array built in this click, so position matches the
                        // adapter that was created from it.
                        clickeditemaudpod = folder_name[position];
                        DisplayAudPodTable(clickeditemaudpod);
                    }
                });
            }
        });
        //Audio podcast ends
        //Video podcast starts
        VideoPodcast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // As with audio, the grid is still built when the list is empty. Pressing OK then
                // restores the action bar and switches back to mainView, replacing the empty grid.
                if (VideoPodCatDetailsArray.size()==0)
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.jAppContext );
                    builder.setTitle("Information");
                    builder.setMessage("No folders are in podcast");
                    builder.setIcon(R.drawable.defaultimage1);
                    builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.cancel();
                            ActionBar bar = getSupportActionBar();
                            bar.setDisplayShowTitleEnabled(true);
                            bar.show();
                            setContentView(mainView);
                        }});
                    AlertDialog alert11 = builder.create();
                    alert11.show();
                }
                String folder_name[] = new String[VideoPodCatDetailsArray.size()];
                String filename[] =new String[VideoPodCatDetailsArray.size()];
                String image[] = new String[VideoPodCatDetailsArray.size()];

                for(int i=0;i<VideoPodCatDetailsArray.size();i++)
                {
                    folder_name[i]= VideoPodCatDetailsArray.get(i).get(1);
                    filename[i] =  VideoPodCatDetailsArray.get(i).get(2);
                    image[i] = "https://s3.amazonaws.com/podcast-media-portal/Podcast/BoxFMPodcast/archives/Video/"+folder_name[i]+"/"+filename[i];
                    image[i] = image[i].replaceAll(" ", "%20");
                }
                LayoutInflater inflater = (LayoutInflater) jAppContext.getSystemService(jAppContext.LAYOUT_INFLATER_SERVICE);
                // This layout gets no bottom navigation, radio button or heart sync, unlike the
                // audio grid.
                gridViewmain = inflater.inflate(R.layout.gridviewmain, null);
                setContentView(gridViewmain);

                gridView = gridViewmain.findViewById(R.id.gridView);
                gridviewAdapter = new GridviewAdapter(MainActivity.this, image, folder_name);
                gridView.setAdapter(gridviewAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                        // The chosen folder name is kept in clickeditemvidpod before its table is
                        // shown.
                        clickeditemvidpod = folder_name[position];
                        DisplayVidPodTable(clickeditemvidpod);
                    }
                });
            }
        });
        //Video podcast ends
        //Home Button Listener
        ImageButton home = findViewById(R.id.buttonhome3);
        home.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                SetContentViewRadio();
            }
        });
    }

    /**
     * Builds a table with one row per entry whose first field has nameofvidpodfolder as its second
     * '/' segment. For example, "Video/news/x" matches "news". Each first field must contain at
     * least one '/', or split(...)[1] throws.
     */
    public void DisplayVidPodTable(final String nameofvidpodfolder) {
        boolean datafound = false;
        int tableprint = 0;
        for (int i = 0; i < VidPodDataRecentDetailsArray.size(); i++) {
            //gets a particular category items from all the requested details
            if (VidPodDataRecentDetailsArray.get(i).get(0).split("/")[1].equals(nameofvidpodfolder)) {
                datafound = true;
                // Inflates and shows the table layout only on the first match. Later matches add
                // rows to the same vidpodtableLayout. If nothing matches, the current view stays
                // and the alert below is shown.
                if (tableprint == 0) {
                    videopodcastcheck = true;
                    LayoutInflater inflater = (LayoutInflater) jAppContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    videoPodcastView = inflater.inflate(R.layout.activity_videopodtable, null);
                    setContentView(videoPodcastView);
                    vidpodtableLayout = findViewById(R.id.videopodtablelayout);
                }
                final ProgressDialog mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialog.setTitle("Please wait");
                mProgressDialog.setMessage("Loading.......");
                mProgressDialog.dismiss();

                final TableRow tr = new TableRow(this);
                tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                tr.setPadding(0, 1, 0, 0);
                tr.setOrientation(LinearLayout.HORIZONTAL);
                tr.setBackgroundResource(R.drawable.row1);
                tr.setWeightSum(3.0f);

                TextView titlepod = new TextView(this);
                titlepod.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 2.0f));
                // Takes the text before ".mp4" as the title, so "intro.mp4" becomes "intro".
                final String songName = VidPodDataRecentDetailsArray.get(i).get(1).split(".mp4")[0]; //here getting title name of each row
                final String getrecentsong = VidPodDataRecentDetailsArray.get(i).get(1); //here getting file name of each row
                // The row id is the index into the whole array, not the row's position in the
                // table. The click handler compares it with that same full-array index.
                tr.setId(i);
                tr.setTag(songName);
                titlepod.setText(songName);
                titlepod.setTextSize(13);
                titlepod.setTextColor(Color.parseColor("#FFFFFF"));
                titlepod.setPadding(15, 0, 0, 1);
                tr.addView(titlepod);

                // The shade alternates on the full-array index, so two neighbouring rows can share
                // a shade when non-matching entries lie between them.
                if (i % 2 == 0) {
                    tr.setBackgroundResource(R.drawable.row3);
                } else {
                    tr.setBackgroundResource(R.drawable.row1);
                }

                Button playbutton = new Button(this);
                playbutton.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                playbutton.setBackgroundResource(R.drawable.buttonim2);
                playbutton.setText("PLAY");
                playbutton.setTextSize(10);
                playbutton.setTextColor(Color.parseColor("#FFFFFF"));
                tr.addView(playbutton);
                vidpodtableLayout.addView(tr);

                playbutton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (bPlayBtn) {
                            bPlayBtn = false;
                            playAudio(StreamURL);
                        }
                        // Reads the clicked button's label before the loop below. That label
                        // decides whether this click starts or stops playback.
                        TableRow tablefileselectrow = (TableRow) v.getParent();
                        int row = tablefileselectrow.getId();
                        String songName = tablefileselectrow.getTag().toString();
                        Button playbuttoniteration = (Button) v;
                        String buttonTextcurrent = playbuttoniteration.getText().toString();
                        TableLayout vidpodTableLayout = findViewById(R.id.videopodtablelayout);
                        videoView = findViewById(R.id.videoView);
                        videoviewlayout = findViewById(R.id.videoviewlayout);
                        videofileslayout = findViewById(R.id.videofileslayout);

                        // Counts only matching entries, so it follows the table's child order
                        // while i walks the whole array.
                        int iterator = 0;
                        for (int i = 0; i < VidPodDataRecentDetailsArray.size(); i++) {
                            //gets a particular category items from all the requested details
                            if (VidPodDataRecentDetailsArray.get(i).get(0).split("/")[1].equals(nameofvidpodfolder)) {
                                TableRow tableRowAudioFileSelect = (TableRow) vidpodTableLayout.getChildAt(iterator);
                                playbuttoniteration = (Button) tableRowAudioFileSelect.getChildAt(1);
                                // Only the clicked row toggles. Every other row is reset to PLAY,
                                // so at most one row shows STOP.
                                if (i == row) {
                                    if (buttonTextcurrent.equals("PLAY")) {
                                        playbuttoniteration.setText("STOP");
                                        final ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);
                                        progressDialog.setTitle("Connecting server");
                                        progressDialog.setMessage("Please Wait... ");
                                        // The dialog cannot be dismissed by the user. It stays
                                        // until onPrepared or onError fires.
                                        progressDialog.setCancelable(false);
                                        progressDialog.show();
                                        // The listener is registered before setVideoURI, so it is
                                        // in place when preparation completes.
                                        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                                            // Called when the video is prepared; hides the connecting dialog
                                            @Override
                                            public void onPrepared(MediaPlayer mediaplayer) {
                                                progressDialog.dismiss();
                                            }
                                        });
                                        // A video that fails to prepare ends the wait as well.
                                        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                            @Override
                                            public boolean onError(MediaPlayer mediaplayer, int what, int extra) {
                                                progressDialog.dismiss();
                                                return false;
                                            }
                                        });
                                        // The folder and file names are joined into the path as
                                        // they are.
                                        Uri video = Uri.parse("https://podcasts.example/archives/Video/" + nameofvidpodfolder + "/" + getrecentsong);

                                        videoView.setVideoURI(video);

                                        // Set media controller
                                        videoView.setMediaController(mediac);
                                        mediac.setAnchorView(videoView);

                                        videoView.requestFocus();
                                        videoView.start();
                                    } else {
                                        playbuttoniteration.setText("PLAY");
                                        videoView.stopPlayback();
                                    }
                                } else {
                                    playbuttoniteration.setText("PLAY");
                                }
                                iterator++;
                            }
                        }
                    }
                });
                tableprint++;
            }
        }

        // No entry matched the folder. OK hides the action bar and returns to the stored category
        // grid.
        if (!datafound) {
            AlertDialog.Builder alert = new AlertDialog.Builder(jAppContext);
            alert.setTitle("Information");
            alert.setMessage("No files are in podcast");
            alert.setIcon(R.drawable.defaultimage1);
            alert.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                    ActionBar actb = getSupportActionBar();
                    actb.setDisplayShowTitleEnabled(true);
                    actb.hide();
                    setContentView(gridViewmain);
                }
            });
            AlertDialog Alert = alert.create();
            Alert.show();
        }

    }

    /**
     * Shows the audio category grid. Each entry supplies the folder name at index 1 and the file
     * title at index 2.
     */
    public void DisplayAudPodCategoryTableData() {
        // Execution continues after the alert, so an empty list still produces an empty grid.
        if (PodDetailsArray.size() == 0) {
            AlertDialog.Builder alert = new AlertDialog.Builder(jAppContext);
            alert.setTitle("Information");
            alert.setMessage("No files are in Category");
            alert.setIcon(R.drawable.defaultimage1);
            alert.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog Alert = alert.create();
            Alert.show();
        }

        final String folder_name[] = new String[PodDetailsArray.size()];
        String title[] = new String[PodDetailsArray.size()];
        final String url[] = new String[PodDetailsArray.size()];
        for (int j = 0; j < PodDetailsArray.size(); j++) {
            folder_name[j] = PodDetailsArray.get(j).get(1);
            title[j] = PodDetailsArray.get(j).get(2);
            url[j] = "https://podcasts.example/archives/Audio/" + folder_name[j] + "/" + title[j];
            // Spaces are encoded for the URL, so "My Show" becomes "My%20Show".
            url[j] = url[j].replaceAll(" ", "%20");
        }

        // Stores the inflated grid in the static field so other screens can return to it with
        // setContentView.
        setContentView(gridViewmain = ((LayoutInflater) jAppContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.gridviewmainaudio, null));
        // set the navigation bar
        bottom_podcast_nav = findViewById(R.id.bottom_podcast);
        // Selected before the listener is attached, so this does not trigger a reload.
        bottom_podcast_nav.setSelectedItemId(R.id.category);
        bottom_podcast_nav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.trending:
                        DisplayAudPodTrendingTableData();
                        return true;

                    case R.id.recent:
                        DisplayAudPodRecentTableData();
                        return true;
                    case R.id.top_rated:
                        DisplayAudPodTopRatedTableData();
                        return true;
                    // The category tab is already showing, so reselecting it only consumes the
                    // event.
                    case R.id.category: {
                        return true;
                    }
                }
                return false;

            }

        });

        gifLikeImageView = mainView.findViewById(R.id.likeheartanimation);
        // Copies the heart animation state from mainView. It is shown on the grid only when the
        // original is VISIBLE, not when it is INVISIBLE.
        if (gifLikeImageView.getVisibility() != View.GONE) {
            if (gifLikeImageView.getVisibility() == View.VISIBLE) {
                gifLikeImageViewGridView = gridViewmain.findViewById(R.id.likeheartanimationGridViewLayout);
                gifLikeImageViewGridView.setVisibility(View.VISIBLE);
                gifLikeImageViewGridView.setImageResource(R.drawable.heartlike);
            }
        }

        ImageButton radioicon = findViewById(R.id.radio_icon);
        radioicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops and releases the audio player before leaving this screen. The field is set
                // to null so later checks treat it as absent.
                if (mjMedialPlayerInstace != null) {
                    if (mjMedialPlayerInstace.isPlaying()) {
                        mjMedialPlayerInstace.stop();
                    }
                    mjMedialPlayerInstace.release();
                    mjMedialPlayerInstace = null;
                }
                // Resets the counters to 0 but keeps the list sizes, before the radio view is
                // shown and the four fetch threads refill the data.
                Collections.fill(TrendingArray, 0);
                Collections.fill(RecentArray, 0);
                Collections.fill(TopRatedArray, 0);
                Collections.fill(FolderArray, 0);
                SetContentViewRadio();
                new FetchAudioPodcastCategoryData().start();
                new FetchAudioPodcastTrendingTabData().start();
                new FetchAudioPodcastRecentTabData().start();
                new FetchAudioPodcastTopRatedTabData().start();
            }
        });

        //gridview start
        gridviewAdapter = new GridviewAdapter(this, url, folder_name);
        gridView = gridViewmain.findViewById(R.id.gridView);

        gridView.setAdapter(gridviewAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes folder_name, which is the same array passed to the adapter, so
                // the order matches the grid cells.
                clickeditemaudpod = folder_name[position];
                DisplayAudPodTable(clickeditemaudpod);

            }
        });
        //Gridview end

        //initialising progressbar value setup
        SeekBar jReportFileProgressBar = findViewById(R.id.audpodReportProgress);

        // The completion listener is attached only if a player already exists when the grid is
        // built. A player created later gets no listener from here.
        if (mjMedialPlayerInstace != null) {
            mjMedialPlayerInstace.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mLocalMP) {

                    if (mjMedialPlayerInstace != null) {
                        if (mjMedialPlayerInstace.isPlaying()) {
                            mjMedialPlayerInstace.stop();
                        }
                        // The player is released when playback completes, and the progress and
                        // time labels go back to zero.
                        mjMedialPlayerInstace.release();
                        mjMedialPlayerInstace = null;
                        //setting up details for Start and End time
                        TextView jlReportFileStartTime = findViewById(R.id.audstartTime);
                        TextView jlReportFileEndTime = findViewById(R.id.audendTime);
                        jReportFileProgressBar.setProgress(0);    //setting the progress bar with 0
                        jlReportFileStartTime.setText("00:00");     //setting the start time with 00:00
                        jlReportFileEndTime.setText("00:00");      //setting the end time with 00:00
                    }
                }
            });
        }

        //starting of audio seek bar
        jReportFileProgressBar.setOnSeekBarChangeListener(new
                                                                  SeekBar.OnSeekBarChangeListener() {
                                                                      @Override
                                                                      public void
                                                                      onProgressChanged
                                                                              (SeekBar
                                                                                       seekBar,
                                                                               int progress, boolean fromUser) {
                                                                          if (mjMedialPlayerInstace != null) {
                                                                              // Only drags by the user seek, so setProgress calls
                                                                              // made by code do not move playback. Progress is in
                                                                              // seconds and seekTo takes milliseconds, so 75
                                                                              // becomes 75000.
                                                                              if (fromUser) {
                                                                                  mjMedialPlayerInstace.seekTo(progress * 1000);
                                                                              }

                                                                          }

                                                                      }

                                                                      @Override
                                                                      public void
                                                                      onStartTrackingTouch
                                                                              (SeekBar
                                                                                       seekBar) {

                                                                      }

                                                                      @Override
                                                                      public void
                                                                      onStopTrackingTouch
                                                                              (SeekBar
                                                                                       seekBar) {
                                                                      }
                                                                  });
    }

    /**
     * Builds one table row per entry whose folder matches Folder. j walks all entries while i
     * counts only matches, so FolderArray and PodFolderDetailsArray are indexed by a row's
     * position in this folder, not by its position in AudPodDataTrendingDetailsArray.
     */
    public void DisplayAudPodTable(String Folder)
    {
        // Cleared first so that entry i here lines up with table row i built below.
        PodFolderDetailsArray.clear();

        String AudPodRecent;

        int AudPodSize=AudPodDataTrendingDetailsArray.size();

        String PodFolderName, AudPodName,AudPodImageName,AudPodRating,AudPodLikes;
        boolean datafound=false;
        int i=0;
        for(int j=0;j<AudPodSize;j++)
        {
            String res=AudPodDataTrendingDetailsArray.get(j).get(0);

            // Every path needs at least one "/" or this index throws; e.g. "a/Talks/x" gives
            // "Talks".
            PodFolderName = res.split("/")[1];

            if(PodFolderName.equals(Folder)) {

                // The first entry of the folder switches to the podcast file screen
                if (i==0) {
                    // The layout must be set before the findViewById calls below, because they
                    // search the newly set content view. With no matching entry the layout is
                    // never swapped.
                    LayoutInflater inflater = (LayoutInflater) jAppContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    audpodView = inflater.inflate(R.layout.activity_recent_audfile, null);
                    setContentView(audpodView);

                    // The like animation state is read from the main screen's view and copied onto
                    // the podcast file screen.
                    gifLikeImageView = mainView.findViewById(R.id.likeheartanimation);

                    if (gifLikeImageView.getVisibility() != View.GONE) {
                        if (gifLikeImageView.getVisibility() == View.VISIBLE) {
                            gifLikeImageViewPodcastFile = audpodView.findViewById(R.id.likeheartanimationPodcastFileLayout);
                            gifLikeImageViewPodcastFile.setVisibility(View.VISIBLE);
                            gifLikeImageViewPodcastFile.setImageResource(R.drawable.heartlike);
                        }
                    }

                    ImageButton radio_icon=findViewById(R.id.radio_icon);
                    radio_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The player is released before the flags are reset, so no row can
                            // keep a stop icon for audio that is still playing.
                            if(mjMedialPlayerInstace!=null) {

                                if (mjMedialPlayerInstace.isPlaying()) {
                                    mjMedialPlayerInstace.stop();
                                }

                                mjMedialPlayerInstace.release();
                                mjMedialPlayerInstace = null;

                            }

                            Collections.fill(TrendingArray, 0);
                            Collections.fill(RecentArray, 0);
                            Collections.fill(TopRatedArray, 0);
                            Collections.fill(FolderArray, 0);

                            SetContentViewRadio();

                            // Each tab's data is fetched again on its own thread after returning
                            // to the radio screen.
                            new FetchAudioPodcastCategoryData().start();
                            new FetchAudioPodcastTrendingTabData().start();
                            new FetchAudioPodcastRecentTabData().start();
                            new FetchAudioPodcastTopRatedTabData().start();

                        }
                    });


                    bottom_podcast_nav=audpodView.findViewById(R.id.bottom_podcast);
                    // This selection runs before this call attaches its listener further down, so
                    // it does not trigger DisplayAudPodCategoryTableData.
                    bottom_podcast_nav.setSelectedItemId(R.id.category);



                    recentaudpodtablelayout=findViewById(R.id.jrecentaudpodtablelayout);
                }
                datafound=true;
                recentaudpodtablerow=new TableRow(this);
                // Row weight sum 3.0 is split 1.5 for the image and 1.5 for the name.
                TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 400,3.0f);
                recentaudpodtablerow.setLayoutParams(params);
                recentaudpodtablerow.setPadding(0,50,0,50);
                recentaudpodtablerow.setBackgroundResource(R.drawable.recent_row_border);
                recentaudpodtablerow.setOrientation(TableRow.HORIZONTAL);
                recentaudpodtablerow.setWeightSum(3.0f);

                AudPodImageName=AudPodDataTrendingDetailsArray.get(j).get(2);
                // An empty image name falls back to youtube.png in the same folder. Only spaces
                // are encoded; e.g. "a/b c" with "x y.png" ends in "a/b%20c/x%20y.png".
                AudPodRecent="https://podcasts.example/archives/"+res+"/";

                if(AudPodImageName.isEmpty())
                {
                    AudPodRecent+="youtube.png";
                }
                else
                {
                    AudPodRecent+=AudPodImageName;
                }

                AudPodRecent=AudPodRecent.replaceAll(" ","%20");

                ImageView recent_audpod_image=new ImageView(this);

                TableRow.LayoutParams params1 = new TableRow.LayoutParams(0, 400,1.5f);
                params1.setMargins(25,0,0,0);
                params1.gravity = Gravity.CENTER;
                recent_audpod_image.setLayoutParams(params1);
                Glide.with(getApplicationContext())
                        .load(AudPodRecent).placeholder(R.drawable.defaultimage1).into(recent_audpod_image);
                recent_audpod_image.setBackgroundColor(Color.parseColor("#00000000"));

                recentaudpodtablerow.addView(recent_audpod_image);

                AudPodName=AudPodDataTrendingDetailsArray.get(j).get(1);

                // The display title is the text before the first match of the regex ".mp3"; e.g.
                // "Ep 1.mp3" shows "Ep 1".
                String AudPodName1=AudPodName.split(".mp3")[0];
                String podcastfile=AudPodName;

                TextView recent_audpodname = new TextView(this);

                TableRow.LayoutParams params2 = new TableRow.LayoutParams(0, 400,1.5f);
                params2.gravity = Gravity.CENTER;
                recent_audpodname.setLayoutParams(params2);
                recent_audpodname.setPadding(10,0,5,0);


                recent_audpodname.setGravity(Gravity.CENTER);
                recent_audpodname.setText(AudPodName1);
                recent_audpodname.setTextSize(16F);
                recent_audpodname.setTextColor(Color.parseColor("#FFFFFF"));

                if(recent_audpodname.getParent()!=null)
                    ((ViewGroup)recent_audpodname.getParent()).removeView(recent_audpodname);

                recentaudpodtablerow.addView(recent_audpodname);

                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setPadding(5,0,5,0);
                linearLayout.setGravity(Gravity.CENTER);
                linearLayout.setWeightSum(0.9f);

                LinearLayout linearLayout1 = new LinearLayout(this);
                linearLayout1.setOrientation(LinearLayout.VERTICAL);
                linearLayout1.setPadding(10,0,10,0);
                linearLayout1.setGravity(Gravity.CENTER_VERTICAL);
                linearLayout1.setWeightSum(0.9f);

                AudPodRating=AudPodDataTrendingDetailsArray.get(j).get(3);
                MaterialRatingBar rating_bar=new MaterialRatingBar(this);
                // A height of 0 lets the 0.3 weight set the height inside the vertical parent.
                TableRow.LayoutParams params3 = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, 0,0.3f);
                params3.gravity = Gravity.CENTER;
                rating_bar.setLayoutParams(params3);

                rating_bar.setProgressBackgroundTintList(ColorStateList.valueOf(Color.RED));
                rating_bar.setProgressTintList(ColorStateList.valueOf(Color.RED));
                rating_bar.setSecondaryProgressTintList(ColorStateList.valueOf(Color.RED));
                rating_bar.setBackgroundColor(Color.parseColor("#00000000"));
                rating_bar.setDrawingCacheBackgroundColor(Color.parseColor("#FF0000"));
                rating_bar.setNumStars(5);
                // The rating must be a numeric string such as "3.5", otherwise parseFloat throws.
                float flrating=Float.parseFloat(AudPodRating);
                rating_bar.setRating(flrating);

                linearLayout1.addView(rating_bar);

                LinearLayout linearLayout2 = new LinearLayout(this);
                linearLayout2.setOrientation(LinearLayout.VERTICAL);
                linearLayout2.setPadding(10,0,10,0);
                linearLayout2.setGravity(Gravity.CENTER);
                linearLayout2.setWeightSum(0.3f);

                LinearLayout linearLayout3 = new LinearLayout(this);
                linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout3.setPadding(0,0,0,0);
                linearLayout3.setGravity(Gravity.CENTER);
                linearLayout3.setWeightSum(1.0f);

                ImageButton play=new ImageButton(this);
                // Inside linearLayout3 the play, like and count weights 0.3 + 0.3 + 0.4 fill its
                // weight sum of 1.0.
                TableRow.LayoutParams params4 = new TableRow.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,0.3f);
                params4.gravity = Gravity.CENTER;
                play.setLayoutParams(params4);

                // CurrentFolder is read only when the flag is 1. The stop icon shows only for the
                // flagged row of the folder that is currently playing.
                if(FolderArray.get(i).equals(1) && CurrentFolder.equals(Folder))
                {
                    play.setImageResource(R.drawable.pod_stop);
                }else{
                    play.setImageResource(R.drawable.pod_play);
                }

                play.setBackgroundColor(Color.parseColor("#00000000"));

                linearLayout3.addView(play);

                ImageButton like=new ImageButton(this);
                TableRow.LayoutParams params5 = new TableRow.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,0.3f);
                params5.gravity = Gravity.CENTER;
                like.setLayoutParams(params5);
                like.setImageResource(R.drawable.like_border);
                like.setBackgroundColor(Color.parseColor("#00000000"));

                linearLayout3.addView(like);

                AudPodLikes=AudPodDataTrendingDetailsArray.get(j).get(4);

                TextView tvlike = new TextView(this);

                TableRow.LayoutParams params6 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,0.4f);
                params6.gravity=Gravity.CENTER;
                tvlike.setLayoutParams(params6);
                tvlike.setGravity(Gravity.CENTER);

                // A count of "0" is hidden but still takes up its space, so the like button stays
                // where it is.
                if(AudPodLikes.equals("0"))
                {
                    tvlike.setText(AudPodLikes);
                    tvlike.setVisibility(View.INVISIBLE);
                }
                else {
                    tvlike.setText(AudPodLikes);
                    tvlike.setVisibility(View.VISIBLE);
                }

                tvlike.setTextSize(16F);
                tvlike.setTextColor(Color.parseColor("#FFFFFF"));

                if(tvlike.getParent()!=null)
                    ((ViewGroup)tvlike.getParent()).removeView(tvlike);

                linearLayout3.addView(tvlike);

                linearLayout2.addView(linearLayout3);

                linearLayout1.addView(linearLayout2);

                ImageButton share=new ImageButton(this);
                TableRow.LayoutParams params7 = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        0,0.3f);
                params7.gravity = Gravity.CENTER;
                share.setLayoutParams(params7);
                share.setImageResource(R.drawable.ic_share);
                share.setBackgroundColor(Color.parseColor("#00000000"));

                linearLayout1.addView(share);

                linearLayout.addView(linearLayout1);

                recentaudpodtablerow.addView(linearLayout);
                if(recentaudpodtablerow.getParent()!=null)
                    ((ViewGroup)recentaudpodtablerow.getParent()).removeView(recentaudpodtablerow);

                recentaudpodtablelayout.addView(recentaudpodtablerow);
                // Stores the raw image name, which may be empty, not the youtube.png fallback used
                // for display.
                PodFolderDetailsArray.add(new ArrayList<String>(Arrays.asList(res,podcastfile,AudPodImageName,AudPodRating,AudPodLikes)));

                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        // Uses this row's own path and file, so every share button sends its own
                        // episode; e.g. "a/b" and "ep 1.mp3" give ".../archives/a/b/ep%201.mp3".
                        String getPodcastURL="https://podcasts.example/archives/"+res+"/"+podcastfile;
                        getPodcastURL=getPodcastURL.replaceAll(" ","%20");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT,getPodcastURL);
                        sendIntent.putExtra(Intent.EXTRA_TEXT,getPodcastURL);
                        startActivity(Intent.createChooser(sendIntent, "Share using"));
                    }
                });

                i++;
            }

        }

        // A new listener is attached on every call and replaces the one set before.
        bottom_podcast_nav=findViewById(R.id.bottom_podcast);

        bottom_podcast_nav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener(){

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                switch (item.getItemId()){

                    case R.id.category:

                        DisplayAudPodCategoryTableData();
                        return true;

                    case R.id.trending:

                        DisplayAudPodTrendingTableData();
                        return true;

                    case R.id.recent:

                        DisplayAudPodRecentTableData();
                        return true;

                    case R.id.top_rated:

                        DisplayAudPodTopRatedTableData();
                        return true;
                }

                return  false;
            }
        });

        // Shown when no entry matched; the previous screen stays in place.
        if(!datafound)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(jAppContext);

            builder.setTitle("Information");
            builder.setMessage("No files are in podcast");

            builder.setIcon(R.drawable.defaultimage1);
            builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
        }

        SeekBar jReportFileProgressBar = findViewById(R.id.audpodReportProgress);

        // Only a player that exists at this point gets the completion handler. It releases the
        // player and resets the seek bar and both time labels.
        if ((mjMedialPlayerInstace != null)) {
            mjMedialPlayerInstace.setOnCompletionListener(
                    new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            if (mjMedialPlayerInstace != null) {
                                if (mjMedialPlayerInstace.isPlaying()) {
                                    mjMedialPlayerInstace.stop();
                                }

                                mjMedialPlayerInstace.release();
                                mjMedialPlayerInstace = null;
                                TextView startAudTime = findViewById(R.id.audstartTime);
                                TextView endAudTime = findViewById(R.id.audendTime);

                                jReportFileProgressBar.setProgress(0);
                                startAudTime.setText("00:00");
                                endAudTime.setText("00:00");
                            }
                        }
                    });
        }

        jReportFileProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mjMedialPlayerInstace != null&&fromUser) {
                    // Seek bar progress is in seconds and seekTo takes milliseconds; e.g. 90
                    // becomes 90000. Progress set by code is ignored so that it does not seek
                    // again.
                    mjMedialPlayerInstace.seekTo(progress*1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Runs only after every row is built and PodFolderDetailsArray is complete.
        PlayPausePodSong(PodFolderDetailsArray,3);
        LikePodSong(PodFolderDetailsArray,3);
        RatePodSong(PodFolderDetailsArray,3);

    }

    public void DisplayAudPodTrendingTableData(){
        // An empty list shows this dialog but does not end the method, so the screen is still
        // built below with no rows.
        if(AudPodDataTrendingDetailsArray.size() == 0){
            AlertDialog.Builder builder = new AlertDialog.Builder(jAppContext);
            builder.setTitle("Information");
            builder.setMessage("No files are in Trending");
            builder.setIcon(R.drawable.defaultimage1);
            builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }

        /** inflates the podcast file layout */
        LayoutInflater inflater = (LayoutInflater)
                jAppContext.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        audpodView = inflater.inflate(R.layout.activity_recent_audfile, null);
        // This replaces the whole content view, so every findViewById below resolves inside
        // audpodView.
        setContentView(audpodView);

        /** setting up menu bottom navigation in code */
        bottom_podcast_nav = audpodView.findViewById(R.id.bottom_podcast);
        /** setting up trending as default value */
        bottom_podcast_nav.setSelectedItemId(R.id.trending);
        /** perform any activity based on actions **/
        bottom_podcast_nav.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        Boolean selectedType = true;
                        switch (item.getItemId()) {
                            case R.id.recent:DisplayAudPodRecentTableData();break;
                            // Trending is the screen already shown, so picking it again does
                            // nothing but still counts as handled.
                            case R.id.trending:break;
                            case R.id.top_rated:DisplayAudPodTopRatedTableData();break;
                            case R.id.category:DisplayAudPodCategoryTableData();break;
                            default:selectedType = false;
                        }
                        return selectedType;
                    }
                }
        );

        /** traverse searched like from main view to this view */
        gifLikeImageView = mainView.findViewById(R.id.likeheartanimation);
        // Only a fully VISIBLE heart carries over; an INVISIBLE one is treated like GONE. mainView
        // must already be set.
        if(gifLikeImageView.getVisibility() != View.GONE){
            if(gifLikeImageView.getVisibility() == View.VISIBLE){
                gifLikeImageViewPodcastFile = audpodView.findViewById(R.id.likeheartanimationPodcastFileLayout);
                gifLikeImageViewPodcastFile.setVisibility(View.VISIBLE);
                gifLikeImageViewPodcastFile.setImageResource(R.drawable.heartlike);
            }
        }

        /** setting code for radio button to navigate back to first activity */
        ImageButton radiobutton = findViewById(R.id.radio_icon);
        radiobutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stop only while playing, then release and null the field so later null checks
                // treat the player as gone.
                if(mjMedialPlayerInstace != null){
                    if(mjMedialPlayerInstace.isPlaying()){
                        mjMedialPlayerInstace.stop();
                    }
                    mjMedialPlayerInstace.release();
                    mjMedialPlayerInstace = null;
                }
                // Clearing the play flags makes every row show the play icon when rebuilt; the
                // like flags are left as they are.
                Collections.fill(TrendingArray, 0);
                Collections.fill(RecentArray, 0);
                Collections.fill(TopRatedArray, 0);
                Collections.fill(FolderArray, 0);
                // The radio view is set before the four fetch threads start.
                SetContentViewRadio();
                new FetchAudioPodcastCategoryData().start();
                new FetchAudioPodcastTrendingTabData().start();
                new FetchAudioPodcastRecentTabData().start();
                new FetchAudioPodcastTopRatedTabData().start();
            }
        });

        // Find the TableLayout defined in the inflated layout
        recentaudpodtablelayout = findViewById(R.id.jrecentaudpodtablelayout);

        // Each index also reads TrendingArray and
        // TrendingLikeArray, so both must be at least as long as the details list. Each entry
        // holds: 0 folder, 1 file name, 2 image name, 3 rating, 4 like count.
        for(int i = 0; i < AudPodDataTrendingDetailsArray.size(); i++) {

            recentaudpodtablerow = new TableRow(MainActivity.this);
            // Rows are 400 px tall with a weight sum of 3; image and title each get 1.5 at width
            // 0, so the two share the row width equally.
            recentaudpodtablerow.setLayoutParams(new TableRow.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    400,
                    3
            ));

            recentaudpodtablerow.setPadding(0,50,0,50);
            recentaudpodtablerow.setBackgroundResource(R.drawable.recent_row_border);
            recentaudpodtablerow.setOrientation(LinearLayout.HORIZONTAL);
            recentaudpodtablerow.setWeightSum(3);
            String getrecentpodrootfolder = AudPodDataTrendingDetailsArray.get(i).get(0);
            String getrecentimage = AudPodDataTrendingDetailsArray.get(i).get(2);

            String eximageurl;
            // With no image name, youtube.png in the same folder is loaded instead.
            if(getrecentimage.isEmpty())
                eximageurl = "https://s3.amazonaws.com/atcwebportal/Podcast/BoxFMPodcast/archives/"+ getrecentpodrootfolder + "/" + "youtube.png";
            else
                eximageurl = "https://s3.amazonaws.com/atcwebportal/Podcast/BoxFMPodcast/archives/"+ getrecentpodrootfolder + "/" + getrecentimage;

            // Only spaces are escaped; any other character goes into the URL unchanged.
            eximageurl =  eximageurl.replaceAll(" ","%20");
            ImageView recentaudepisodeimageView = new ImageView(MainActivity.this);
            TableRow.LayoutParams imageparams  = new TableRow.LayoutParams(
                    0,
                    400,
                    1.5F
            );

            imageparams.setMargins(25,0,0,0);
            imageparams.gravity = Gravity.CENTER;
            recentaudepisodeimageView.setLayoutParams(imageparams);
            // The placeholder shows until the image loads, and stays if the load fails.
            Glide.with(getApplicationContext()).load(eximageurl)
                    .placeholder(R.drawable.defaultimage1).into(recentaudepisodeimageView);
            recentaudepisodeimageView.setBackgroundColor(Color.parseColor("#00000000"));
            recentaudpodtablerow.addView(recentaudepisodeimageView);

            /**************** TRENDING TAB PODCAST TEXTVIEW TEXT VIEW *************/
            String getrecentsongtoshow = AudPodDataTrendingDetailsArray.get(i).get(1);
            // split takes a regex, so the "." matches any character; only the text before the
            // first match is shown, e.g. "Episode 1.mp3" becomes "Episode 1".
            String[] getrecentsongtoshowarray = getrecentsongtoshow.split(".mp3");
            // The full file name, extension included, is kept for the share link; only the label
            // drops it.
            final String getrecentsong = AudPodDataTrendingDetailsArray.get(i).get(1);
            getrecentsongtoshow = getrecentsongtoshowarray[0];
            TextView recentsongtextview = new TextView(MainActivity.this);

            // Defines the layout parameters of
            // the TextView
            TableRow.LayoutParams recenttextparams = new TableRow.LayoutParams(
                    0,
                    400,
                    1.5F
            );

            recenttextparams.gravity = Gravity.CENTER;
            recentsongtextview.setLayoutParams(recenttextparams);
            recentsongtextview.setPadding(10,0,5,0);
            recentsongtextview.setGravity(Gravity.CENTER);
            recentsongtextview.setText(getrecentsongtoshow);
            recentsongtextview.setTextSize(16F);
            recentsongtextview.setTextColor(Color.parseColor("#FFFFFF"));
            if(recentsongtextview.getParent()!= null)
                ((ViewGroup)recentsongtextview.getParent()).removeView(recentsongtextview);

            recentaudpodtablerow.addView(recentsongtextview);

            /**************** TRENDING TAB PODCAST RATING & IMAGE *************/
            LinearLayout ratingfielddata = new LinearLayout(MainActivity.this);
            ratingfielddata.setOrientation(LinearLayout.HORIZONTAL);
            ratingfielddata.setPadding(5,0,5,0);
            ratingfielddata.setGravity(Gravity.CENTER);
            ratingfielddata.setWeightSum(0.9F);

                LinearLayout ratingfielddatatmp = new LinearLayout(MainActivity.this);
                ratingfielddatatmp.setOrientation(LinearLayout.VERTICAL);
                ratingfielddatatmp.setPadding(10,0,10,0);
                ratingfielddatatmp.setGravity(Gravity.CENTER_VERTICAL);
                ratingfielddatatmp.setWeightSum(0.9F);
                String getratingdata = AudPodDataTrendingDetailsArray.get(i).get(3);

                // The rating text must parse as a float; empty or non-numeric text throws
                // NumberFormatException and stops the build.
                Float ratignf = Float.parseFloat(getratingdata);

                MaterialRatingBar rateaheartimage = new MaterialRatingBar(MainActivity.this);
                TableRow.LayoutParams ratingheartimageparams  = new TableRow.LayoutParams(
                        TableRow.LayoutParams.WRAP_CONTENT,
                        0,
                        0.3F
                );
                ratingheartimageparams.gravity = Gravity.CENTER;
                rateaheartimage.setLayoutParams(ratingheartimageparams);
                rateaheartimage.setProgressBackgroundTintList(ColorStateList.valueOf(Color.RED));
                rateaheartimage.setProgressTintList(ColorStateList.valueOf(Color.RED));
                rateaheartimage.setSecondaryProgressTintList(ColorStateList.valueOf(Color.RED));
                rateaheartimage.setBackgroundColor(Color.parseColor("#00000000"));
                rateaheartimage.setDrawingCacheBackgroundColor(Color.RED);
                // Five stars with half steps; the star count is set before the rating.
                rateaheartimage.setNumStars(5);
                rateaheartimage.setRating(ratignf);
                rateaheartimage.setStepSize(0.5F);
                ratingfielddatatmp.addView(rateaheartimage);

                LinearLayout datafieldratingfielddatalike = new LinearLayout(MainActivity.this);
                datafieldratingfielddatalike.setOrientation(LinearLayout.VERTICAL);
                datafieldratingfielddatalike.setPadding(10,0,10,0);
                datafieldratingfielddatalike.setGravity(Gravity.CENTER);
                datafieldratingfielddatalike.setWeightSum(0.3F);
                    LinearLayout datafieldratingfielddatalikeimage = new LinearLayout(MainActivity.this);
                    datafieldratingfielddatalikeimage.setOrientation(LinearLayout.HORIZONTAL);
                    datafieldratingfielddatalikeimage.setPadding(0,0,0,0);
                    datafieldratingfielddatalikeimage.setGravity(Gravity.CENTER);
                    datafieldratingfielddatalikeimage.setWeightSum(1.0F);
                        /** play / stop button reflecting the playing state of this file */
                        ImageButton playpauseimageview = new ImageButton(MainActivity.this);
                        TableRow.LayoutParams playpauseimageparams  = new TableRow.LayoutParams(
                                0,
                                TableRow.LayoutParams.WRAP_CONTENT,
                                0.3F
                        );
                        playpauseimageparams.gravity = Gravity.CENTER;
                        playpauseimageview.setLayoutParams(playpauseimageparams);
                        // A flag of 1 marks the file as playing and shows the stop icon; any other
                        // value shows play.
                        if(TrendingArray.get(i).equals(1))
                            playpauseimageview.setImageResource(R.drawable.pod_stop);
                        else
                            playpauseimageview.setImageResource(R.drawable.pod_play);

                        playpauseimageview.setBackgroundColor(Color.parseColor("#00000000"));
                        datafieldratingfielddatalikeimage.addView(playpauseimageview);

                        ImageButton likeheartimageview = new ImageButton(MainActivity.this);
                        TableRow.LayoutParams likeheartimageparams  = new TableRow.LayoutParams(
                                0,
                                TableRow.LayoutParams.WRAP_CONTENT,
                                0.3F
                        );
                        likeheartimageparams.gravity = Gravity.CENTER;
                        likeheartimageview.setLayoutParams(likeheartimageparams);
                        // A flag of 1 marks the file as liked and shows the filled heart.
                        if(TrendingLikeArray.get(i).equals(1))
                            likeheartimageview.setImageResource(R.drawable.like_30);
                        else
                            likeheartimageview.setImageResource(R.drawable.like_border);

                        likeheartimageview.setBackgroundColor(Color.parseColor("#00000000"));
                        datafieldratingfielddatalikeimage.addView(likeheartimageview);


                        /** like count, hidden when zero */
                        final String getlikedata = AudPodDataTrendingDetailsArray.get(i).get(4);
                        TextView likeheartimagecountview = new TextView(MainActivity.this);
                        TableRow.LayoutParams likeheartimagecountviewparams  = new TableRow.LayoutParams(
                                0,
                                TableRow.LayoutParams.WRAP_CONTENT,
                                0.4F
                        );
                        likeheartimagecountviewparams.gravity = Gravity.CENTER;
                        likeheartimagecountview.setLayoutParams(likeheartimagecountviewparams);
                        likeheartimagecountview.setGravity(Gravity.CENTER);

                        // Only the exact text "0" hides the count. INVISIBLE keeps its space, so
                        // the icons do not shift between rows.
                        if(getlikedata.equals("0")){
                            likeheartimagecountview.setText(getlikedata);
                            likeheartimagecountview.setVisibility(View.INVISIBLE);
                        }else{
                            likeheartimagecountview.setText(getlikedata);
                            likeheartimagecountview.setVisibility(View.VISIBLE);
                        }
                        likeheartimagecountview.setTextSize(16F);
                        likeheartimagecountview.setTextColor(Color.parseColor("#FFFFFF"));
                        if(likeheartimagecountview.getParent()!= null)
                            ((ViewGroup)likeheartimagecountview.getParent()).removeView(likeheartimagecountview);

                        datafieldratingfielddatalikeimage.addView(likeheartimagecountview);

                    datafieldratingfielddatalike.addView(datafieldratingfielddatalikeimage);
                ratingfielddatatmp.addView(datafieldratingfielddatalike);
                    ImageButton likeheartsharemageview = new ImageButton(MainActivity.this);
                    TableRow.LayoutParams likeheartsharemageparams  = new TableRow.LayoutParams(
                            TableRow.LayoutParams.WRAP_CONTENT,
                            0,
                            0.3F
                    );
                    likeheartsharemageparams.gravity = Gravity.CENTER;
                    likeheartsharemageview.setLayoutParams(likeheartsharemageparams);
                    likeheartsharemageview.setImageResource(R.drawable.ic_share);
                    likeheartsharemageview.setBackgroundColor(Color.parseColor("#00000000"));
                    ratingfielddatatmp.addView(likeheartsharemageview);

            ratingfielddata.addView(ratingfielddatatmp);
            recentaudpodtablerow.addView(ratingfielddata);

            if(recentaudpodtablerow.getParent()!= null)
                ((ViewGroup)recentaudpodtablerow.getParent()).removeView(recentaudpodtablerow);

            // Add the TableRow to the TableLayout
            recentaudpodtablelayout.addView(recentaudpodtablerow);
            // The listener holds this row's folder and full file name, so each share button links
            // to its own file.
            likeheartsharemageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String podcastLink = "https://s3.amazonaws.com/atcwebportal/Podcast/BoxFMPodcast/archives/" + getrecentpodrootfolder + "/" + getrecentsong;
                    // Subject and body carry the same link, with spaces escaped as in the image
                    // URL.
                    String body = podcastLink.replaceAll(" ","%20");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT,body);
                    shareIntent.putExtra(Intent.EXTRA_TEXT,body);
                    startActivity(Intent.createChooser(shareIntent, "Share using"));
                }
            });
        }

        // Progress is counted in seconds and seekTo takes milliseconds, e.g. progress 90 seeks to
        // 90000 ms.
        final SeekBar jReportFileProgressBar = findViewById(R.id.audpodReportProgress);

        //performing seekbar on finishing time
        if(mjMedialPlayerInstace != null){
            mjMedialPlayerInstace.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // The player is released and nulled so the seek and radio handlers see no
                    // player; the bar and both time labels then go back to zero.
                    if(mjMedialPlayerInstace != null){
                        if(mjMedialPlayerInstace.isPlaying()){
                            mjMedialPlayerInstace.stop();
                        }
                        mjMedialPlayerInstace.release();
                        mjMedialPlayerInstace = null;

                        final TextView getstarttime = findViewById(R.id.audstartTime);
                        final TextView getendtime = findViewById(R.id.audendTime);
                        jReportFileProgressBar.setProgress(0);

                        /** resets the displayed times when completed playing */
                        getstarttime.setText("00:00");
                        getendtime.setText("00:00");
                    }
                }
            });
        }

        /** on seekbar changed event, if file is in playing condition then it changes audio position */
        jReportFileProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek, so setProgress calls made in code never move
                // playback.
                if(mjMedialPlayerInstace != null && fromUser)
                    mjMedialPlayerInstace.seekTo(progress* 1000);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        /** on player view event */
        PlayPausePodSong(AudPodDataTrendingDetailsArray, 0);
        LikePodSong(AudPodDataTrendingDetailsArray, 0);
        RatePodSong(AudPodDataTrendingDetailsArray, 0);
    }

    /**
     * Shows the Recent tab. It replaces the content view, rebuilds one table row per recent file,
     * and rewires the radio button, the bottom tabs and the seek bar for the new layout.
     */
    public void DisplayAudPodRecentTableData(){

        // When the list is empty this shows a dialog but does not return; the screen is still
        // built below, and the loop adds no rows.
        if (AudPodDataRecentDetailsArray.size()==0){
            AlertDialog.Builder jAlertDialog = new AlertDialog.Builder(jAppContext);
            jAlertDialog.setTitle("Information");
            jAlertDialog.setMessage("No files are in Recent");
            jAlertDialog.setIcon(R.drawable.defaultimage1);
            jAlertDialog.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = jAlertDialog.create();
            alert.show();
        }
        LayoutInflater inflater = (LayoutInflater) jAppContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The inflated layout replaces the activity's content, so every findViewById below
        // searches this layout, not mainView.
        audpodView = inflater.inflate(R.layout.activity_recent_audfile, null);
        setContentView(audpodView);

        //Setting of Bottom Navigation of Tabs
        bottom_podcast_nav = audpodView.findViewById(R.id.bottom_podcast);
        // The selection is set before the listener is attached, so this programmatic change does
        // not trigger a tab callback.
        bottom_podcast_nav.setSelectedItemId(R.id.recent);
        bottom_podcast_nav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                switch (menuItem.getItemId()){
                    case R.id.trending:{
                        DisplayAudPodTrendingTableData();
                        return true;
                    }
                    case R.id.recent:{
                        return true;
                    }
                    case R.id.top_rated:{
                        DisplayAudPodTopRatedTableData();
                        return true;
                    }
                    case R.id.category:{
                        DisplayAudPodCategoryTableData();
                        return true;
                    }
                }
                return false;
            }
        });
        //Setting of Bottom Navigation of Tabs Ends

        gifLikeImageView = mainView.findViewById(R.id.likeheartanimation);
        if (gifLikeImageView.getVisibility() != View.GONE) {
            if (gifLikeImageView.getVisibility() == View.VISIBLE) {
                gifLikeImageViewPodcastFile = audpodView.findViewById(R.id.likeheartanimationPodcastFileLayout);
                gifLikeImageViewPodcastFile.setVisibility(View.VISIBLE);
                gifLikeImageViewPodcastFile.setImageResource(R.drawable.heartlike);
            }
        }

        // This button comes from the layout just set. It stops any podcast and switches to the
        // radio screen.
        final ImageButton radio_button = findViewById(R.id.radio_icon);
        radio_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player is stopped only while playing, then released and set to null. The
                // null is what the other handlers check to know that nothing is loaded.
                if (MainActivity.this.mjMedialPlayerInstace != null) {
                    if (mjMedialPlayerInstace.isPlaying()) {
                        mjMedialPlayerInstace.stop();
                    }
                    mjMedialPlayerInstace.release();
                    mjMedialPlayerInstace = null;
                }
                // The play flags are cleared before switching to the radio screen, so no podcast
                // row shows a stop icon afterwards. RecentLikeArray is not cleared, so likes
                // survive the switch.
                Collections.fill(TrendingArray, 0);
                Collections.fill(RecentArray, 0);
                Collections.fill(TopRatedArray, 0);
                Collections.fill(FolderArray, 0);
                SetContentViewRadio();
                // Each tab's data is fetched again on its own thread.
                new FetchAudioPodcastCategoryData().start();
                new FetchAudioPodcastTrendingTabData().start();
                new FetchAudioPodcastRecentTabData().start();
                new FetchAudioPodcastTopRatedTabData().start();
            }
        });

        recentaudpodtablelayout = findViewById(R.id.jrecentaudpodtablelayout);
        for (int i=0;i<AudPodDataRecentDetailsArray.size();i++) {
            recentaudpodtablerow = new TableRow(this);
            // The row is 400 pixels high with a weight sum of 3. The image and the title take 1.5
            // each.
            TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 400, 3);
            recentaudpodtablerow.setLayoutParams(params);
            recentaudpodtablerow.setPadding(0, 50, 0, 50);
            recentaudpodtablerow.setBackgroundResource(R.drawable.recent_row_border);
            recentaudpodtablerow.setOrientation(LinearLayout.HORIZONTAL);
            recentaudpodtablerow.setWeightSum(3);

            // Each inner list is read by position: 0 is the folder, 1 the file name, 2 the image
            // name, 3 the rating and 4 the like count. Every entry must hold at least five items.
            String rootFolderName = AudPodDataRecentDetailsArray.get(i).get(0);
            String imageFileName = AudPodDataRecentDetailsArray.get(i).get(2);
            String BoxFMPodcast_baseurl = "https://media.example/podcast/archives/";
            String imageurl = "";
            // An empty image name falls back to youtube.png in the same folder. Only spaces are
            // escaped, e.g. "Silent Hour" becomes "Silent%20Hour"; other characters go into the
            // URL unchanged.
            if (imageFileName.isEmpty()){
                imageurl = (BoxFMPodcast_baseurl + rootFolderName + "/" + "youtube.png").replaceAll(" ", "%20");
            }
            else {
                imageurl = (BoxFMPodcast_baseurl + rootFolderName + "/" + imageFileName).replaceAll(" ", "%20");
            }
            ImageView bsilenthourimage = new ImageView(MainActivity.this);
            TableRow.LayoutParams imageLayout = new TableRow.LayoutParams(0,400,1.5f);
            imageLayout.setMargins(25,0,0,0);
            imageLayout.gravity = Gravity.CENTER;
            bsilenthourimage.setLayoutParams(imageLayout);
            Glide.with(getApplicationContext()).load(imageurl)
                    .placeholder(R.drawable.defaultimage1).into(bsilenthourimage);
            bsilenthourimage.setBackgroundColor(Color.parseColor("#00000000"));
            recentaudpodtablerow.addView(bsilenthourimage);

            String audpodfiletitle = AudPodDataRecentDetailsArray.get(i).get(1);
            // split takes a regular expression, so the dot matches any character. Only the part
            // before the first match is shown, e.g. "Ep 1.mp3" gives "Ep 1".
            String[] RemoveMp3 = audpodfiletitle.split(".mp3");
            String AudFileTitle = RemoveMp3[0];
            // Unlike AudFileTitle, this keeps the ".mp3" ending because the share link below must
            // name the actual file.
            String audpodcastfiletitle = AudPodDataRecentDetailsArray.get(i).get(1);
            TextView jAudPodFileNameTextView = new TextView(this);
            TableRow.LayoutParams jAudPodFileNameTextViewParams = new TableRow.LayoutParams(0, 400, 1.5f);
            jAudPodFileNameTextViewParams.gravity = Gravity.CENTER;
            jAudPodFileNameTextView.setLayoutParams(jAudPodFileNameTextViewParams);
            jAudPodFileNameTextView.setPadding(10, 0, 5, 0);
            jAudPodFileNameTextView.setGravity(Gravity.CENTER);
            jAudPodFileNameTextView.setText(AudFileTitle);
            jAudPodFileNameTextView.setTextSize(16);
            jAudPodFileNameTextView.setTextColor(Color.parseColor("#FFFFFF"));
            if (jAudPodFileNameTextView.getParent() != null) {
                ((ViewGroup) jAudPodFileNameTextView.getParent()).removeView(jAudPodFileNameTextView);
            }
            recentaudpodtablerow.addView(jAudPodFileNameTextView);

            LinearLayout jUppertableLayout = new LinearLayout(this);
            jUppertableLayout.setOrientation(LinearLayout.HORIZONTAL);
            jUppertableLayout.setPadding(5, 0, 5, 0);
            jUppertableLayout.setGravity(Gravity.CENTER);
            jUppertableLayout.setWeightSum(0.9f);

            LinearLayout jMiddletableLayout = new LinearLayout(this);
            jMiddletableLayout.setOrientation(LinearLayout.VERTICAL);
            jMiddletableLayout.setPadding(10, 0, 10, 0);
            jMiddletableLayout.setGravity(Gravity.CENTER_VERTICAL);
            jMiddletableLayout.setWeightSum(0.9f);

            String audpodcastfilerating = AudPodDataRecentDetailsArray.get(i).get(3);
            MaterialRatingBar jRatingBar = new MaterialRatingBar(this);
            TableRow.LayoutParams jRatingBarParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, 0, 0.3f);
            jRatingBarParams.gravity = Gravity.CENTER;
            jRatingBar.setLayoutParams(jRatingBarParams);
            jRatingBar.setProgressBackgroundTintList(ColorStateList.valueOf(Color.RED));
            jRatingBar.setProgressTintList(ColorStateList.valueOf(Color.RED));
            jRatingBar.setSecondaryProgressTintList(ColorStateList.valueOf(Color.RED));
            jRatingBar.setBackgroundColor(Color.parseColor("#00000000"));
            jRatingBar.setDrawingCacheBackgroundColor(Color.parseColor("#FF0000"));
            jRatingBar.setNumStars(5);
            // parseFloat throws if the rating text is not a number, which stops building the whole
            // table. The value is drawn on five stars.
            jRatingBar.setRating(Float.parseFloat(audpodcastfilerating));
            jMiddletableLayout.addView(jRatingBar);

            LinearLayout jMiddleLowertableLayout = new LinearLayout(this);
            jMiddleLowertableLayout.setOrientation(LinearLayout.VERTICAL);
            jMiddleLowertableLayout.setPadding(10, 0, 10, 0);
            jMiddleLowertableLayout.setGravity(Gravity.CENTER);
            jMiddleLowertableLayout.setWeightSum(0.3f);

            LinearLayout jMiddleLastTableLayout = new LinearLayout(this);
            jMiddleLastTableLayout.setOrientation(LinearLayout.HORIZONTAL);
            jMiddleLastTableLayout.setPadding(0, 0, 0, 0);
            jMiddleLastTableLayout.setGravity(Gravity.CENTER);
            jMiddleLastTableLayout.setWeightSum(1f);

            ImageButton jAudPodcastPlayPauseButton = new ImageButton(this);
            TableRow.LayoutParams jAudPodcastPlayPauseButtonParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.3f);
            jAudPodcastPlayPauseButtonParams.gravity = Gravity.CENTER;
            jAudPodcastPlayPauseButton.setLayoutParams(jAudPodcastPlayPauseButtonParams);
            // RecentArray runs parallel to the rows by index and must be at least as long. A value
            // of 1 marks the row as playing, which shows the stop icon.
            if (RecentArray.get(i).equals(1)) {
                jAudPodcastPlayPauseButton.setImageResource(R.drawable.pod_stop);
            } else {
                jAudPodcastPlayPauseButton.setImageResource(R.drawable.pod_play);
            }
            jAudPodcastPlayPauseButton.setBackgroundColor(Color.parseColor("#00000000"));
            jMiddleLastTableLayout.addView(jAudPodcastPlayPauseButton);

            ImageButton jAudPodcastLikeButton = new ImageButton(this);
            TableRow.LayoutParams jAudPodcastLikeButtonParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.3f);
            jAudPodcastLikeButtonParams.gravity = Gravity.CENTER;
            jAudPodcastLikeButton.setLayoutParams(jAudPodcastLikeButtonParams);
            // RecentLikeArray is indexed the same way. A value of 1 shows the filled like icon.
            if (RecentLikeArray.get(i).equals(1)){
                jAudPodcastLikeButton.setImageResource(R.drawable.like_30);
            }
            else {
                jAudPodcastLikeButton.setImageResource(R.drawable.like_border);
            }
            jAudPodcastLikeButton.setBackgroundColor(Color.parseColor("#00000000"));
            jMiddleLastTableLayout.addView(jAudPodcastLikeButton);

            String audpodcastfilelikenumber = AudPodDataRecentDetailsArray.get(i).get(4);
            TextView jAudPodFileLikeCountTextView = new TextView(this);
            // The play button, like button and count use weights 0.3, 0.3 and 0.4, which sum to
            // the 1f weight sum of jMiddleLastTableLayout.
            TableRow.LayoutParams jAudPodFileLikeCountTextViewParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.4f);
            jAudPodFileLikeCountTextViewParams.gravity = Gravity.CENTER;
            jAudPodFileLikeCountTextView.setLayoutParams(jAudPodFileLikeCountTextViewParams);
            jAudPodFileLikeCountTextView.setGravity(Gravity.CENTER);
            // A count of "0" is made INVISIBLE rather than GONE, so the view keeps its 0.4 weight
            // and the play and like buttons stay where they are in every row.
            if (audpodcastfilelikenumber.equals("0")){
                jAudPodFileLikeCountTextView.setText(audpodcastfilelikenumber);
                jAudPodFileLikeCountTextView.setVisibility(TextView.INVISIBLE);
            }
            else {
                jAudPodFileLikeCountTextView.setText(audpodcastfilelikenumber);
                jAudPodFileLikeCountTextView.setVisibility(TextView.VISIBLE);
            }
            jAudPodFileLikeCountTextView.setTextSize(16);
            jAudPodFileLikeCountTextView.setTextColor(Color.parseColor("#FFFFFF"));
            if (jAudPodFileLikeCountTextView.getParent() != null) {
                ((ViewGroup) jAudPodFileLikeCountTextView.getParent()).removeView(jAudPodFileLikeCountTextView);
            }
            jMiddleLastTableLayout.addView(jAudPodFileLikeCountTextView);

            jMiddleLowertableLayout.addView(jMiddleLastTableLayout);
            jMiddletableLayout.addView(jMiddleLowertableLayout);

            ImageButton jAudPodcastShareButton = new ImageButton(this);
            TableRow.LayoutParams jAudPodcastShareButtonParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, 0, 0.3f);
            jAudPodcastShareButtonParams.gravity = Gravity.CENTER;
            jAudPodcastShareButton.setLayoutParams(jAudPodcastShareButtonParams);
            jAudPodcastShareButton.setImageResource(R.drawable.ic_share);
            jAudPodcastShareButton.setBackgroundColor(Color.parseColor("#00000000"));
            jMiddletableLayout.addView(jAudPodcastShareButton);

            jUppertableLayout.addView(jMiddletableLayout);

            recentaudpodtablerow.addView(jUppertableLayout);
            if (recentaudpodtablerow.getParent() != null) {
                ((ViewGroup) recentaudpodtablerow.getParent()).removeView(recentaudpodtablerow);
            }
            recentaudpodtablelayout.addView(recentaudpodtablerow);

            jAudPodcastShareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    String AudPodcastURL = ("https://media.example/podcast/archives/" + rootFolderName + "/" + audpodcastfiletitle).replaceAll(" ", "%20");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, AudPodcastURL);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, AudPodcastURL);
                    startActivity(Intent.createChooser(sendIntent, "Share using"));
                }
            });
        }

        final SeekBar jReportFileProgressBar = findViewById(R.id.audpodReportProgress);
        // The completion listener is attached only if a player already exists when this screen is
        // built. A player created later does not get it here.
        if (this.mjMedialPlayerInstace != null) {
            mjMedialPlayerInstace.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                              @Override
                                                              public void onCompletion(MediaPlayer mp) {
                                                                  // On completion the player is released and set to
                                                                  // null, and the progress bar and both time labels
                                                                  // are reset to the start.
                                                                  if(MainActivity.this.mjMedialPlayerInstace != null) {
                                                                      if (mjMedialPlayerInstace.isPlaying()) {
                                                                          mjMedialPlayerInstace.stop();
                                                                      }
                                                                      mjMedialPlayerInstace.release();
                                                                      mjMedialPlayerInstace = null;
                                                                      // These labels are looked up when playback ends, so
                                                                      // they come from whatever layout is showing at that
                                                                      // moment.
                                                                      final TextView jAudStartTime_TextView = findViewById(R.id.audstartTime);
                                                                      final TextView jAudEndTime_TextView = findViewById(R.id.audendTime);
                                                                      jReportFileProgressBar.setProgress(0);
                                                                      jAudStartTime_TextView.setText("00:00");
                                                                      jAudEndTime_TextView.setText("00:00");
                                                                  }
                                                              }
                                                          });
                                                      }
                                                      jReportFileProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                          @Override
                                                          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                                              // The fromUser check lets only a drag by the user
                                                              // seek the player, not setProgress calls from code.
                                                              // Progress is in seconds and seekTo takes
                                                              // milliseconds, so progress 90 seeks to 90000, which
                                                              // is 1:30.
                                                              if ((MainActivity.this.mjMedialPlayerInstace != null) && fromUser) {
                                                                  mjMedialPlayerInstace.seekTo(progress * 1000);
                                                              }
                                                          }

                                                          @Override
                                                          public void onStartTrackingTouch(SeekBar seekBar) {
                                                          }

                                                          @Override
                                                          public void onStopTrackingTouch(SeekBar seekBar) {
                                                          }
                                                      });
                                                      PlayPausePodSong(AudPodDataRecentDetailsArray, 1);
                                                      LikePodSong(AudPodDataRecentDetailsArray, 1);
                                                      RatePodSong(AudPodDataRecentDetailsArray, 1);
                                              }

/**
 * Rebuilds the whole screen as the Top Rated tab: one table row per entry in
 * AudPodDataTopRatedDetailsArray, plus bottom navigation, radio switch and seek bar listeners.
 * Each entry is read by index: 0 root folder, 1 audio file name, 2 image name, 3 rating, 4 rating
 * count.
 */
public void DisplayAudPodTopRatedTableData() {

            // An empty list only shows this dialog; the method does not return, so an empty table
            // is still built behind it.
            if(AudPodDataTopRatedDetailsArray.size() == 0){
               AlertDialog.Builder builder = new AlertDialog.Builder(jAppContext);
               builder.setTitle("Information");
               builder.setMessage("No files are in Top Rated");
               builder.setIcon(R.drawable.defaultimage1);
               builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int id) {
                     dialog.cancel();
                  }
               });
               AlertDialog dialog = builder.create();
               dialog.show();

            }
            final LayoutInflater inflater = (LayoutInflater) jAppContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // setContentView must run before the findViewById calls below (radio icon, table, seek
            // bar), because those ids are looked up in this newly inflated layout.
            audpodView = inflater.inflate(R.layout.activity_recent_audfile, null);
            MainActivity.this.setContentView(audpodView);


            bottom_podcast_nav =  audpodView.findViewById(R.id.bottom_podcast);
            // Selected before the listener is attached, so marking Top Rated here does not fire a
            // callback and rebuild the screen again.
            bottom_podcast_nav.setSelectedItemId(R.id.top_rated);

            bottom_podcast_nav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {

                        // Other tabs rebuild the screen; reselecting Top Rated returns true
                        // without rebuilding, and unknown items return false so the selection is
                        // rejected.
                        switch (item.getItemId()){
                            case R.id.category:{

                                    DisplayAudPodCategoryTableData();
                                    break;
                            }
                            case R.id.trending:{

                                    DisplayAudPodTrendingTableData();
                                    break;
                            }
                            case R.id.recent:{

                                    DisplayAudPodRecentTableData();
                                    break;
                            }
                            case R.id.top_rated:{
                                    break;
                            }
                            default:{
                                return false;
                            }
                        }
                        return true;
                    }
            });

            // Carries the heart animation over from mainView: the podcast layout's copy is shown
            // only when the main one is VISIBLE, not INVISIBLE.
            gifLikeImageView = mainView.findViewById(R.id.likeheartanimation);

            if (gifLikeImageView.getVisibility() != View.GONE) {

                if (gifLikeImageView.getVisibility() == View.VISIBLE) {
                    gifLikeImageViewPodcastFile = audpodView.findViewById(R.id.likeheartanimationPodcastFileLayout);
                    gifLikeImageViewPodcastFile.setVisibility(View.VISIBLE);
                    gifLikeImageViewPodcastFile.setImageResource(R.drawable.heartlike);
                }
            }


            ImageButton audpodRadioIcon = findViewById(R.id.radio_icon);
            audpodRadioIcon.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  // The player is released and nulled before leaving, so the null checks in the
                  // completion and seek listeners skip it afterwards.
                  if (mjMedialPlayerInstace != null) {

                     if (mjMedialPlayerInstace.isPlaying()) {
                        mjMedialPlayerInstace.stop();
                     }
                     mjMedialPlayerInstace.release();
                     mjMedialPlayerInstace = null;
                  }

                  /* If User Selects Radio Icon Set Toggle Array Values */
                  Collections.fill(TrendingArray, 0);
                  Collections.fill(RecentArray, 0);
                  Collections.fill(TopRatedArray, 0);
                  Collections.fill(FolderArray, 0);


                  // The radio view is set before the four fetch threads start.
                  SetContentViewRadio();
                  FetchAudioPodcastCategoryData AudPodCategory = new FetchAudioPodcastCategoryData();
                  AudPodCategory.start();

                  FetchAudioPodcastTrendingTabData AudpodTrendingData = new FetchAudioPodcastTrendingTabData();
                  AudpodTrendingData.start();

                  FetchAudioPodcastRecentTabData AudPodRecentData = new FetchAudioPodcastRecentTabData();
                  AudPodRecentData.start();

                  FetchAudioPodcastTopRatedTabData AudPodTopRatedData = new FetchAudioPodcastTopRatedTabData();
                  AudPodTopRatedData.start();

               }
            });


           recentaudpodtablelayout = findViewById(R.id.jrecentaudpodtablelayout);

           // TopRatedArray and TopRatedLikeArray are read with the same index i, so both must be
           // at least as long as the data list.
           for (int i = 0; i < AudPodDataTopRatedDetailsArray.size(); i++) {

              recentaudpodtablerow = new TableRow(this);
              recentaudpodtablerow.setLayoutParams(new TableRow.LayoutParams(
                      TableRow.LayoutParams.MATCH_PARENT,
                      400, 3));
              recentaudpodtablerow.setPadding(0, 50, 0, 50);
              recentaudpodtablerow.setBackgroundResource(R.drawable.recent_row_border);
              recentaudpodtablerow.setOrientation(TableRow.HORIZONTAL);
              recentaudpodtablerow.setWeightSum(3f);

              String getrecentpodrootfolder = AudPodDataTopRatedDetailsArray.get(i).get(0);
              String getrecentpodimage = AudPodDataTopRatedDetailsArray.get(i).get(2);

              // An empty image name falls back to youtube.png in the same folder. For folder "My
              // Show" and image "" this gives .../My Show/youtube.png, which becomes
              // .../My%20Show/youtube.png below.
              String getpodimageURL = getrecentpodimage.isEmpty() ?
                      "https://media.example/podcast/archives/" +
                              getrecentpodrootfolder + "/youtube.png" :
                      "https://media.example/podcast/archives/" +
                              getrecentpodrootfolder + "/" + getrecentpodimage;

              // replaceAll only encodes spaces; other characters in the folder or file name are
              // left as they are.
              getpodimageURL = getpodimageURL.replaceAll(" ", "%20");

              ImageView imageView = new ImageView(this);

              TableRow.LayoutParams params = new TableRow.LayoutParams(
                      0,
                      400, 1.5f);
              params.setMargins(25, 0, 0, 0);
              params.gravity = Gravity.CENTER;

              imageView.setLayoutParams(params);

              Glide.with(getApplicationContext()).load(getpodimageURL).placeholder(R.drawable.defaultimage1).into(imageView);
              // "#00000000" is fully transparent, so the row's border background shows behind the
              // image.
              imageView.setBackgroundColor(Color.parseColor("#00000000"));
              recentaudpodtablerow.addView(imageView);

              // split takes a regular expression and the text before the first match is kept, so
              // "talk.mp3" is shown as "talk"; a name with no match is shown whole.
              String getrecentpodfolder = AudPodDataTopRatedDetailsArray.get(i).get(1).split(".mp3")[0];
              String getrecentsong = AudPodDataTopRatedDetailsArray.get(i).get(1);


              TextView textView = new TextView(this);
              TableRow.LayoutParams textViewParams = new TableRow.LayoutParams(
                      0,
                      400, 1.5f);
              textViewParams.gravity = Gravity.CENTER;

              textView.setLayoutParams(textViewParams);
              textView.setPadding(10, 0, 5, 0);
              textView.setGravity(Gravity.CENTER);
              textView.setText(getrecentpodfolder);
              textView.setTextSize(16);
              textView.setTextColor(Color.parseColor("#FFFFFF"));

              if (textView.getParent() != null) {
                 ((ViewGroup) textView.getParent()).removeView(textView);
              }

              recentaudpodtablerow.addView(textView);

              LinearLayout linear = new LinearLayout(this);
              linear.setOrientation(LinearLayout.HORIZONTAL);
              linear.setPadding(5, 0, 5, 0);
              linear.setGravity(Gravity.CENTER);
              linear.setWeightSum(0.9f);

              LinearLayout linearRateView = new LinearLayout(this);
              linearRateView.setOrientation(LinearLayout.VERTICAL);
              linearRateView.setPadding(10, 0, 10, 0);
              linearRateView.setGravity(Gravity.CENTER_VERTICAL);
              linearRateView.setWeightSum(0.9f);


              String getrecentpodrating = AudPodDataTopRatedDetailsArray.get(i).get(3);

              MaterialRatingBar materialRatingBar = new MaterialRatingBar(this);

              TableRow.LayoutParams ratingParams = new TableRow.LayoutParams(
                      TableRow.LayoutParams.WRAP_CONTENT,
                      0, 0.3f);
              ratingParams.gravity = Gravity.CENTER;
              materialRatingBar.setLayoutParams(ratingParams);

              materialRatingBar.setProgressBackgroundTintList(ColorStateList.valueOf(Color.RED));
              materialRatingBar.setProgressTintList(ColorStateList.valueOf(Color.RED));
              materialRatingBar.setSecondaryProgressTintList(ColorStateList.valueOf(Color.RED));
              materialRatingBar.setBackgroundColor(Color.parseColor("#00000000"));
              materialRatingBar.setDrawingCacheBackgroundColor(Color.parseColor("#FF0000"));
              materialRatingBar.setNumStars(5);
              // The rating string must parse as a float, or parseFloat throws
              // NumberFormatException and the table is left unfinished.
              materialRatingBar.setRating(Float.parseFloat(getrecentpodrating));
              linearRateView.addView(materialRatingBar);

              LinearLayout linear1 = new LinearLayout(this);
              linear1.setOrientation(LinearLayout.VERTICAL);
              linear1.setPadding(10, 0, 10, 0);
              linear1.setGravity(Gravity.CENTER);
              linear1.setWeightSum(0.3f);

              LinearLayout linearPlayLike = new LinearLayout(this);
              linearPlayLike.setOrientation(LinearLayout.HORIZONTAL);
              linearPlayLike.setPadding(0, 0, 0, 0);
              linearPlayLike.setGravity(Gravity.CENTER);
              linearPlayLike.setWeightSum(1f);

              ImageButton btnRecentPodPlay = new ImageButton(this);

              TableRow.LayoutParams recentpod_playParams = new TableRow.LayoutParams(
                      0,
                      TableRow.LayoutParams.WRAP_CONTENT, 0.3f);
              recentpod_playParams.gravity = Gravity.CENTER;
              btnRecentPodPlay.setLayoutParams(recentpod_playParams);

              // A value of 1 marks the row as currently playing, so the button offers stop instead
              // of play.
              if (TopRatedArray.get(i).equals(1))
                 btnRecentPodPlay.setImageResource(R.drawable.pod_stop);
              else
                 btnRecentPodPlay.setImageResource(R.drawable.pod_play);

              btnRecentPodPlay.setBackgroundColor(Color.parseColor("#00000000"));

              linearPlayLike.addView(btnRecentPodPlay);

              ImageButton btnRecentPodLike = new ImageButton(this);

              TableRow.LayoutParams recentpod_likeParams = new TableRow.LayoutParams(
                      0,
                      TableRow.LayoutParams.WRAP_CONTENT, 0.3f);
              recentpod_likeParams.gravity = Gravity.CENTER;
              btnRecentPodLike.setLayoutParams(recentpod_likeParams);

              // A value of 1 marks the row as liked.
              if (TopRatedLikeArray.get(i).equals(1))
                 btnRecentPodLike.setImageResource(R.drawable.like_30);
              else
                 btnRecentPodLike.setImageResource(R.drawable.like_border);

              btnRecentPodLike.setBackgroundColor(Color.parseColor("#00000000"));

              linearPlayLike.addView(btnRecentPodLike);

              String getrecentpodratingCount = AudPodDataTopRatedDetailsArray.get(i).get(4);

              TextView textName = new TextView(this);
              TableRow.LayoutParams recentpod_countParams = new TableRow.LayoutParams(
                      0,
                      TableRow.LayoutParams.WRAP_CONTENT, 0.4f);
              recentpod_countParams.gravity = Gravity.CENTER;
              textName.setLayoutParams(recentpod_countParams);


              textName.setGravity(Gravity.CENTER);
              // A count of "0" is hidden with INVISIBLE rather than GONE, so it still takes its
              // space and the buttons stay aligned with other rows.
              if (getrecentpodratingCount.equals("0")) {
                 textName.setText(getrecentpodratingCount);
                 textName.setVisibility(View.INVISIBLE);
              } else {
                 textName.setText(getrecentpodratingCount);
                 textName.setVisibility(View.VISIBLE);
              }
              textName.setTextSize(16);
              textName.setTextColor(Color.parseColor("#FFFFFF"));

              if (textName.getParent() != null) {
                 ((ViewGroup) textName.getParent()).removeView(textName);
              }
              linearPlayLike.addView(textName);
              linear1.addView(linearPlayLike);
              linearRateView.addView(linear1);

              ImageButton btnRecentPodShare = new ImageButton(this);

              TableRow.LayoutParams recentpod_shareParams = new TableRow.LayoutParams(
                      TableRow.LayoutParams.WRAP_CONTENT,
                      0, 0.3f);
              recentpod_shareParams.gravity = Gravity.CENTER;
              btnRecentPodShare.setLayoutParams(recentpod_shareParams);

              btnRecentPodShare.setImageResource(R.drawable.ic_share);
              btnRecentPodShare.setBackgroundColor(Color.parseColor("#00000000"));

              linearRateView.addView(btnRecentPodShare);
              linear.addView(linearRateView);

              recentaudpodtablerow.addView(linear);

              if (recentaudpodtablerow.getParent() != null) {
                 ((ViewGroup) recentaudpodtablerow.getParent()).removeView(recentaudpodtablerow);
              }

              recentaudpodtablelayout.addView(recentaudpodtablerow);

              // Each click uses the folder and file name captured for its own row, so the shared
              // link points at that row's audio file, not its image.
              btnRecentPodShare.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");

                    String getPodcastURL =
                            "https://media.example/podcast/archives/" +
                                    getrecentpodrootfolder + "/" + getrecentsong;

                    getPodcastURL = getPodcastURL.replaceAll(" ", "%20");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getPodcastURL);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT,getPodcastURL);
                    startActivity(Intent.createChooser(sharingIntent, "Share using"));
                 }
              });

           }

           SeekBar jReportFileProgressBarAudPod = findViewById(R.id.audpodReportProgress);


           // The completion listener is attached only if a player already exists when the tab is
           // built. On completion the player is released and the seek bar and both times reset to
           // zero.
           if(mjMedialPlayerInstace != null) {
              mjMedialPlayerInstace.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                 @Override
                 public void onCompletion(MediaPlayer mp) {

                    if (mjMedialPlayerInstace != null) {

                       if (mjMedialPlayerInstace.isPlaying()) {
                          mjMedialPlayerInstace.stop();

                       }
                       mjMedialPlayerInstace.release();
                       mjMedialPlayerInstace = null;

                       TextView txtStartTimeAudPod = findViewById(R.id.audstartTime);
                       TextView txtEndTimeAudPod = findViewById(R.id.audendTime);

                       jReportFileProgressBarAudPod.setProgress(0);
                       txtStartTimeAudPod.setText("00:00");
                       txtEndTimeAudPod.setText("00:00");
                    }
                 }
              });
           }

           jReportFileProgressBarAudPod.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
              public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {


                 // The fromUser check keeps changes made by code through setProgress from seeking.
                 // Progress is in seconds and seekTo takes milliseconds, so progress 90 seeks to
                 // 90000 ms.
                 if (mjMedialPlayerInstace != null && fromUser) {
                    mjMedialPlayerInstace.seekTo(progress * 1000);
                 }
              }

              public void onStartTrackingTouch(SeekBar seekBar) {
              }

              public void onStopTrackingTouch(SeekBar seekBar) {
              }
           });

           // These run only after every row has been added to the table.
           PlayPausePodSong(AudPodDataTopRatedDetailsArray,2);
           LikePodSong(AudPodDataTopRatedDetailsArray,2);
           RatePodSong(AudPodDataTopRatedDetailsArray,2);
    }

//<========================////////////////Audio Task/////////////////=====================>//

        public void PlayPausePodSong(final ArrayList<ArrayList<String>> AudPodDetailsArray, final int whichpodarray) {
        // Row i of recentaudpodtablelayout is bound to entry i of AudPodDetailsArray, so the table
        // must have at least as many rows as the array has entries.
        for (int itemIndex = 0, AudItemlength = 0; AudItemlength < AudPodDetailsArray.size(); itemIndex++,AudItemlength++) {
        final String getpodrootfolder = AudPodDetailsArray.get(AudItemlength).get(0);
// Takes the second "/"-separated segment of the root folder path, e.g. "a/b/c" gives "b". A path
// with no "/" throws here.
final String getpodfolder = getpodrootfolder.split("/")[1];
final String getsong = AudPodDetailsArray.get(AudItemlength).get(1);
final TableRow rowAudio = (TableRow)this.recentaudpodtablelayout.getChildAt(itemIndex);
// Walks the fixed child path 2 → 0 → 1 → 0 → 0 inside the row. Any change to the row layout breaks
// these casts.
final ImageButton imagebtn = (ImageButton) ((LinearLayout)((LinearLayout)((LinearLayout)((LinearLayout)rowAudio.getChildAt(2)).getChildAt(0)).getChildAt(1)).getChildAt(0)).getChildAt(0);
final int rowIndex = this.recentaudpodtablelayout.indexOfChild(rowAudio);
        final ProgressDialog jProgressDialog = new ProgressDialog(MainActivity.this);
        jProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        jProgressDialog.setTitle("Please wait");
        jProgressDialog.setMessage("Loading.......");

        final SeekBar jReportFileProgressBar = findViewById(R.id.audpodReportProgress);

        imagebtn.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        // Handle play btn
        if (bPlayBtn) {
        // bPlayBtn is static, so playAudio(StreamURL) runs only on the first tap across all rows
        // and instances. Later taps skip it.
        bPlayBtn = false;
        playAudio(StreamURL);
        }

        iProgessCount=0;
        iPrevProgessValue=0;

        // There are three cases: tapping the row that is current stops it, -1 means nothing is
        // current so this row starts, and any other value stops that row first and then starts
        // this one.
        if (CurrentPlayingRow==rowIndex) {
        CurrentPlayingRow=-1;
        imagebtn.setImageResource(R.drawable.pod_play);
        if (mjMedialPlayerInstace != null) {
        if (mjMedialPlayerInstace.isPlaying()) {
        mjMedialPlayerInstace.stop();
            // The per-list playing flags are cleared only if the player was actually playing. The
            // player is released either way.
            Collections.fill(TrendingArray, 0);
            Collections.fill(RecentArray, 0);
            Collections.fill(TopRatedArray, 0);
            Collections.fill(FolderArray, 0);
        }
        mjMedialPlayerInstace.release();
        mjMedialPlayerInstace = null;
        jReportFileProgressBar.setProgress(0);
        TextView txtStartTime = findViewById(R.id.audstartTime);
        TextView txtEndTime = findViewById(R.id.audendTime);
        txtStartTime.setText("00:00");
        txtEndTime.setText("00:00");
        }
        } else if (CurrentPlayingRow==-1) {
        // Button is in play mode, change as stop button:
        imagebtn.setImageResource(R.drawable.pod_stop);
        // Not cancelable while the stream loads, so no tap reaches a row before the worker below
        // has its player or has given up.
        jProgressDialog.setCancelable(false);
        jProgressDialog.show();
        // prepare() blocks on the network, so loading and starting run on a separate thread.
        runnable = new Runnable() {
@Override
public void run() {
        // Run time consuming task
        String url = "https://s3.amazonaws.com/atcwebportal/Podcast/BoxFMPodcast/archives/" + getpodrootfolder + "/" + getsong;
        mjMedialPlayerInstace = new MediaPlayer();
        mjMedialPlayerInstace.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
@Override
public void onPrepared(MediaPlayer mp) {
        Intent intent = new Intent();
        intent.setAction("seekComplete");
        }
        });
        try {
        // Set the data source to the remote URL
        mjMedialPlayerInstace.setDataSource(url);
        // Prepare and start the media player
        mjMedialPlayerInstace.prepare();
        mjMedialPlayerInstace.start();
        // The seek bar max is in whole seconds, e.g. a duration of 185000 ms gives 185.
        jReportFileProgressBar.setMax(mjMedialPlayerInstace.getDuration() / 1000);
        jProgressDialog.dismiss();
        // whichpodarray selects the flag list: 0 trending, 1 recent, 2 top rated, 3 folder.
        // rowIndex must be a valid index in that list. Only the folder case also records the
        // folder name.
        if (whichpodarray==0) {
        TrendingArray.set(rowIndex, 1);
        }if (whichpodarray==1) {
        RecentArray.set(rowIndex, 1);
        }if (whichpodarray==2) {
        TopRatedArray.set(rowIndex, 1);
        }if (whichpodarray==3) {
        FolderArray.set(rowIndex, 1);
        CurrentFolder=getpodfolder;
        }
        } catch (IOException e) {
        e.printStackTrace();
        PodSongFailed(jProgressDialog, imagebtn);
        }
        jProgressDialog.setCancelable(true);
        // Starts the 100 ms refresh loop. It keeps reposting itself only while the player exists
        // and is playing.
        myHandler.postDelayed(UpdatePodSongTime, 100);
        }
        };
        new Thread(runnable).start();
        // This is set right away, before the worker thread finishes loading; the loading dialog
        // keeps taps off the rows until then.
        CurrentPlayingRow=rowIndex;
        } else {
        // Another stream was previously playing
        TableRow previousStreamRow = null;
        // The stored row may no longer exist if the table changed, so it is bounds-checked before
        // use.
        if (CurrentPlayingRow >= 0 && CurrentPlayingRow < recentaudpodtablelayout.getChildCount()) {
        previousStreamRow = (TableRow) recentaudpodtablelayout.getChildAt(CurrentPlayingRow);
        }
        if (previousStreamRow != null) {
        ImageButton previousImageButton = (ImageButton) ((LinearLayout)((LinearLayout)((LinearLayout)((LinearLayout)previousStreamRow.getChildAt(2)).getChildAt(0)).getChildAt(1)).getChildAt(0)).getChildAt(0);
        int previousRowIndex = recentaudpodtablelayout.indexOfChild(previousStreamRow);
        previousImageButton.setImageResource(R.drawable.pod_play);
        // Stop the currently playing stream
        if (mjMedialPlayerInstace != null) {
        if (mjMedialPlayerInstace.isPlaying()) {
        mjMedialPlayerInstace.stop();
            Collections.fill(TrendingArray, 0);
            Collections.fill(RecentArray, 0);
            Collections.fill(TopRatedArray, 0);
            Collections.fill(FolderArray, 0);
        }
        mjMedialPlayerInstace.release();
        mjMedialPlayerInstace = null;
        jReportFileProgressBar.setProgress(0);
        TextView txtStartTime = findViewById(R.id.audstartTime);
        TextView txtEndTime = findViewById(R.id.audendTime);
        txtStartTime.setText("00:00");
        txtEndTime.setText("00:00");
        }
        } else {
        // Handle the case where the previous stream is null
        Log.w("PlayPausePodSong", "Previous stream's TableRow is null.");
        if (mjMedialPlayerInstace != null) {
        if (mjMedialPlayerInstace.isPlaying()) {
        mjMedialPlayerInstace.stop();
            Collections.fill(TrendingArray, 0);
            Collections.fill(RecentArray, 0);
            Collections.fill(TopRatedArray, 0);
            Collections.fill(FolderArray, 0);
        }
        mjMedialPlayerInstace.release();
        mjMedialPlayerInstace = null;
        jReportFileProgressBar.setProgress(0);
        TextView txtStartTime = findViewById(R.id.audstartTime);
        TextView txtEndTime = findViewById(R.id.audendTime);
        txtStartTime.setText("00:00");
        txtEndTime.setText("00:00");
        }
        }
        // Set the current stream's button to stop
        imagebtn.setImageResource(R.drawable.pod_stop);
        jProgressDialog.setCancelable(false);
        jProgressDialog.show();
        runnable = new Runnable() {
@Override
public void run() {
        // Run time consuming task
        String url = "https://s3.amazonaws.com/atcwebportal/Podcast/BoxFMPodcast/archives/" + getpodrootfolder + "/" + getsong;
        mjMedialPlayerInstace = new MediaPlayer();
        mjMedialPlayerInstace.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
@Override
public void onPrepared(MediaPlayer mp) {
        Intent intent = new Intent();
        intent.setAction("seekComplete");
        }
        });
        try {
        // Set the data source to the remote URL
        mjMedialPlayerInstace.setDataSource(url);
        // Prepare and start the media player
        mjMedialPlayerInstace.prepare();
        mjMedialPlayerInstace.start();
        jReportFileProgressBar.setMax(mjMedialPlayerInstace.getDuration() / 1000);
        jProgressDialog.dismiss();
        if (whichpodarray==0) {
        TrendingArray.set(rowIndex, 1);
        }if (whichpodarray==1) {
        RecentArray.set(rowIndex, 1);
        }if (whichpodarray==2) {
        TopRatedArray.set(rowIndex, 1);
        }if (whichpodarray==3) {
        FolderArray.set(rowIndex, 1);
        CurrentFolder=getpodfolder;
        }
        } catch (IOException e) {
        e.printStackTrace();
        PodSongFailed(jProgressDialog, imagebtn);
        }
        jProgressDialog.setCancelable(true);
        myHandler.postDelayed(UpdatePodSongTime, 100);
        }
        };
        new Thread(runnable).start();
        CurrentPlayingRow=rowIndex;
        }

        }

    /** A stream that did not load: the wait ends and the row goes back to PLAY with no player. */
    private void PodSongFailed(ProgressDialog jProgressDialog, final ImageButton imagebtn) {
        jProgressDialog.dismiss();
        mjMedialPlayerInstace.release();
        mjMedialPlayerInstace = null;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imagebtn.setImageResource(R.drawable.pod_play);
                CurrentPlayingRow = -1;
            }
        });
    }

// Refreshes the seek bar and time labels while playing; shows the wait dialog when playback stalls
final Runnable UpdatePodSongTime = new Runnable() {
public void run() {

        if (mjMedialPlayerInstace!=null) {
        if (mjMedialPlayerInstace.isPlaying()) {

        int iStartTime = mjMedialPlayerInstace.getCurrentPosition();

        if (iPrevProgessValue != iStartTime) {
        // Stall detection runs on 100 ms ticks. Ten ticks with an unchanged position (about one
        // second) show the dialog and pin the count at 11. The next change in position dismisses
        // the dialog and resets the count to 0.
        if (iProgessCount == 11) {
        jProgressDialog.dismiss();
        }
        iProgessCount = 0;
        } else if (iProgessCount == 10) {
        jProgressDialog.show();
        iProgessCount = 11;
        } else if (iProgessCount != 11) {
        iProgessCount++;
        }

        // Stored so the next tick can tell whether playback moved.
        iPrevProgessValue = iStartTime;

        int iEndTime = mjMedialPlayerInstace.getDuration();

        SeekBar jReportFileProgressBar = findViewById(R.id.audpodReportProgress);
        jReportFileProgressBar.setProgress(0);
        jReportFileProgressBar.setMax(mjMedialPlayerInstace.getDuration() / 1000);
        jReportFileProgressBar.setProgress(iStartTime / 1000);

        TextView txtStartTime = findViewById(R.id.audstartTime);
        // An hours field is shown only when there is at least one hour. For example, 3725000 ms
        // gives "01 : 02 : 05 ", and 125000 ms gives "02 : 05 ".
        if (TimeUnit.MILLISECONDS.toHours(iStartTime) > 0) {
        txtStartTime.setText(String.format("%02d : %02d : %02d ",
        TimeUnit.MILLISECONDS.toHours(iStartTime),
        TimeUnit.MILLISECONDS.toMinutes(iStartTime) -
        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(iStartTime)),
        TimeUnit.MILLISECONDS.toSeconds(iStartTime) -
        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(iStartTime))));
        } else {
        txtStartTime.setText(String.format("%02d : %02d ",
        TimeUnit.MILLISECONDS.toMinutes(iStartTime),
        TimeUnit.MILLISECONDS.toSeconds(iStartTime) -
        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(iStartTime))));
        }

        TextView txtEndTime = findViewById(R.id.audendTime);
        if (TimeUnit.MILLISECONDS.toHours(iEndTime) > 0) {
        txtEndTime.setText(String.format("%02d : %02d : %02d ",
        TimeUnit.MILLISECONDS.toHours(iEndTime),
        TimeUnit.MILLISECONDS.toMinutes(iEndTime) -
        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(iEndTime)),
        TimeUnit.MILLISECONDS.toSeconds(iEndTime) -
        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(iEndTime))));
        } else {
        txtEndTime.setText(String.format("%02d : %02d ",
        TimeUnit.MILLISECONDS.toMinutes(iEndTime),
        TimeUnit.MILLISECONDS.toSeconds(iEndTime) -
        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(iEndTime))));
        }
        // Not reposted once the player is null or not playing, which ends the loop.
        myHandler.postDelayed(this, 100);

        }
        }
        }
        };
        });
        }
        }


//<========================////////////////Audio Rating Task/////////////////=====================>//


        public void RatePodSong(final ArrayList<ArrayList<String>> AudPodDetailsArray, final int whichpodarray) {
        for (int itemIndex = 0, AudItemlength = 0; AudItemlength < AudPodDetailsArray.size(); itemIndex++,AudItemlength++) {
        final String getpodrootfolder = AudPodDetailsArray.get(AudItemlength).get(0);
final String getsong = AudPodDetailsArray.get(AudItemlength).get(1);
final String getrating = AudPodDetailsArray.get(AudItemlength).get(3);
final TableRow rowAudio = (TableRow)this.recentaudpodtablelayout.getChildAt(itemIndex);
// The rating bar sits at child path 2 → 0 → 0 in the row.
final MaterialRatingBar materialRatingBar = (MaterialRatingBar) (((LinearLayout) ((LinearLayout) rowAudio.getChildAt(2)).getChildAt(0)).getChildAt(0));
        final int rowIndex = this.recentaudpodtablelayout.indexOfChild(rowAudio);


        // Captures the loop index so the listener refers to this row's entry.
        final int finalItemIndex = AudItemlength;
        materialRatingBar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
@Override
public void onRatingChanged(MaterialRatingBar ratingBar, final float rating) {
        // The rating float goes straight into the query, e.g. 3.5 gives "ratings=3.5". Likes are
        // always sent as 0. The request is a POST with everything in the URL.
        final String PODCAST_URL = "https://circa.atc-labs.com/cpodupdate_song_data.php?circaid=BoxFM&&songdir="+ getpodrootfolder + "/" + getsong +"&&ratings=" + rating +"&&likes=0";


// The response and errors are ignored, so the local lists are updated whatever the server returns.
final StringRequest stringrequest = new StringRequest(Request.Method.POST, PODCAST_URL, new Response.Listener<String>() {
@Override
public void onResponse(String response) {
        }
        }, new Response.ErrorListener() {
@Override
public void onErrorResponse(VolleyError error) {
        }
        }) {
        };

// A new request queue is created for every rating change.
final RequestQueue queue = Volley.newRequestQueue(MainActivity.this);
        queue.add(stringrequest);

        // Keep the rating in sync across every list that holds this song
        if (whichpodarray==0) {
        // indexOf matches on list equality, so the other lists are searched before the source
        // entry's field 3 changes. Updating the source first would stop it matching any copy. The
        // song must exist in every searched list, or indexOf returns -1 and get throws.
        AudPodDataRecentDetailsArray.get(AudPodDataRecentDetailsArray.indexOf(AudPodDataTrendingDetailsArray.get(finalItemIndex))).set(3, String.valueOf(rating));
        AudPodDataTopRatedDetailsArray.get(AudPodDataTopRatedDetailsArray.indexOf(AudPodDataTrendingDetailsArray.get(finalItemIndex))).set(3, String.valueOf(rating));
        AudPodDataTrendingDetailsArray.get(finalItemIndex).set(3, String.valueOf(rating));
        }if (whichpodarray==1) {
        AudPodDataTrendingDetailsArray.get(AudPodDataTrendingDetailsArray.indexOf(AudPodDataRecentDetailsArray.get(finalItemIndex))).set(3, String.valueOf(rating));
        AudPodDataTopRatedDetailsArray.get(AudPodDataTopRatedDetailsArray.indexOf(AudPodDataRecentDetailsArray.get(finalItemIndex))).set(3, String.valueOf(rating));
        AudPodDataRecentDetailsArray.get(finalItemIndex).set(3, String.valueOf(rating));
        }if (whichpodarray==2) {
        AudPodDataRecentDetailsArray.get(AudPodDataRecentDetailsArray.indexOf(AudPodDataTopRatedDetailsArray.get(finalItemIndex))).set(3, String.valueOf(rating));
        AudPodDataTrendingDetailsArray.get(AudPodDataTrendingDetailsArray.indexOf(AudPodDataTopRatedDetailsArray.get(finalItemIndex))).set(3, String.valueOf(rating));
        AudPodDataTopRatedDetailsArray.get(finalItemIndex).set(3, String.valueOf(rating));
        }if (whichpodarray==3) {
        // A folder rating is copied into all three main lists before the folder entry itself is
        // changed.
        AudPodDataTrendingDetailsArray.get(AudPodDataTrendingDetailsArray.indexOf(PodFolderDetailsArray.get(finalItemIndex))).set(3, String.valueOf(rating));
        AudPodDataRecentDetailsArray.get(AudPodDataRecentDetailsArray.indexOf(PodFolderDetailsArray.get(finalItemIndex))).set(3, String.valueOf(rating));
        AudPodDataTopRatedDetailsArray.get(AudPodDataTopRatedDetailsArray.indexOf(PodFolderDetailsArray.get(finalItemIndex))).set(3, String.valueOf(rating));
        PodFolderDetailsArray.get(finalItemIndex).set(3, String.valueOf(rating));
        }

        }
        });

        }
        }

    /**
     * Wires the like button of each table row. index names the list that fills the table: 0
     * trending, 1 recent, 2 top rated, 3 folder. Row i is paired with entry iaudpod, so the table
     * needs at least as many rows as the list has entries.
     */
    public void LikePodSong(final ArrayList<ArrayList<String>> PodDataDetailsArray, final int index) {
        int i = 0;
        for (int iaudpod = 0; iaudpod < PodDataDetailsArray.size(); iaudpod++) {

            final String getpodrootfolder = PodDataDetailsArray.get(iaudpod).get(0);
            final String getsong = PodDataDetailsArray.get(iaudpod).get(1);

            // The like button and its count are reached by fixed child positions: row child 2,
            // then 0, 1, 0, with the button at 1 and the count at 2. Changing the row layout
            // breaks this path.
            final TableRow audpodseekTblLayTabRow = (TableRow) recentaudpodtablelayout.getChildAt(i);
            final LinearLayout audpodseekLayout = (LinearLayout) audpodseekTblLayTabRow.getChildAt(2);
            final LinearLayout audpodseekLinLayout = (LinearLayout) audpodseekLayout.getChildAt(0);
            final LinearLayout audpodseekLinLayout1 = (LinearLayout) audpodseekLinLayout.getChildAt(1);
            final LinearLayout audpodseekLinLayout2 = (LinearLayout) audpodseekLinLayout1.getChildAt(0);
            final ImageButton likebtn = (ImageButton) audpodseekLinLayout2.getChildAt(1);
            final TextView liketv = (TextView) audpodseekLinLayout2.getChildAt(2);
            // Always equal to i here, because the row was fetched with getChildAt(i).
            final int index1 = recentaudpodtablelayout.indexOfChild(audpodseekTblLayTabRow);
            final int finalIaudpod = iaudpod;
            likebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    likebtn.setImageResource(R.drawable.like_30);

                    // Send the like to the server using Volley
                    String url = "https://podcast.example/cpodupdate_song_data.php?circaid=BoxFM&&songdir=" + getpodrootfolder + "/" + getsong + "&&likes=" + "1" + "&&ratings=0";

                    StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {

                                }
                            }
                    ) {

                    };
                    RequestQueue requestQueue = Volley.newRequestQueue(MainActivity.this);
                    requestQueue.add(postRequest);


                    // The count label must hold a plain integer or this throws. The count is
                    // raised locally whatever the server replies, since both Volley listeners are
                    // empty.
                    int x = Integer.parseInt(liketv.getText().toString());
                    x = x + 1;
                    liketv.setText(String.valueOf(x));
                    // Becomes visible when the count reaches 1.
                    if (x == 1) {
                        liketv.setVisibility(View.VISIBLE);
                    }
                    // The other lists are searched with indexOf, which compares entries by
                    // content. The shown list's own entry is updated last so it still equals its
                    // copies while they are looked up. Position 4 holds the like count. Each
                    // lookup needs the entry to be present in that list.
                    if (index == 0) {
                        int y = AudPodDataRecentDetailsArray.indexOf(AudPodDataTrendingDetailsArray.get(finalIaudpod));
                        AudPodDataRecentDetailsArray.get(y).set(4, String.valueOf(x));

                        int z = AudPodDataTopRatedDetailsArray.indexOf(AudPodDataTrendingDetailsArray.get(finalIaudpod));
                        AudPodDataTopRatedDetailsArray.get(z).set(4, String.valueOf(x));

                        AudPodDataTrendingDetailsArray.get(finalIaudpod).set(4, String.valueOf(x));

                        // Marks this row as liked in the per-row flag list for the shown view.
                        TrendingLikeArray.set(index1, 1);
                    }
                    if (index == 1) {
                        int y = AudPodDataTrendingDetailsArray.indexOf(AudPodDataRecentDetailsArray.get(finalIaudpod));
                        AudPodDataTrendingDetailsArray.get(y).set(4, String.valueOf(x));

                        int z = AudPodDataTopRatedDetailsArray.indexOf(AudPodDataRecentDetailsArray.get(finalIaudpod));
                        AudPodDataTopRatedDetailsArray.get(z).set(4, String.valueOf(x));

                        AudPodDataRecentDetailsArray.get(finalIaudpod).set(4, String.valueOf(x));

                        RecentLikeArray.set(index1, 1);

                    }
                    if (index == 2) {
                        int y = AudPodDataRecentDetailsArray.indexOf(AudPodDataTopRatedDetailsArray.get(finalIaudpod));
                        AudPodDataRecentDetailsArray.get(y).set(4, String.valueOf(x));

                        int z = AudPodDataTrendingDetailsArray.indexOf(AudPodDataTopRatedDetailsArray.get(finalIaudpod));
                        AudPodDataTrendingDetailsArray.get(z).set(4, String.valueOf(x));

                        AudPodDataTopRatedDetailsArray.get(finalIaudpod).set(4, String.valueOf(x));
                        TopRatedLikeArray.set(index1, 1);
                    }
                    // The folder view updates all three lists but keeps no per-row like flag.
                    if (index == 3) {
                        int y = AudPodDataTrendingDetailsArray.indexOf(PodFolderDetailsArray.get(finalIaudpod));
                        AudPodDataTrendingDetailsArray.get(y).set(4, String.valueOf(x));

                        int z = AudPodDataRecentDetailsArray.indexOf(PodFolderDetailsArray.get(finalIaudpod));
                        AudPodDataRecentDetailsArray.get(z).set(4, String.valueOf(x));

                       int w = AudPodDataTopRatedDetailsArray.indexOf(PodFolderDetailsArray.get(finalIaudpod));
                        AudPodDataTopRatedDetailsArray.get(w).set(4, String.valueOf(x));

                        PodFolderDetailsArray.get(finalIaudpod).set(4, String.valueOf(x));
                    }
                }
            });
            i++;
        }
    }

    public void getPodcastTable() {

        // bPlayBtn is static, so playback starts only while it is still true; every later call
        // skips it.
        if (bPlayBtn == true) {
            bPlayBtn = false;
            playAudio(StreamURL);
        }
        podcastView = ((LayoutInflater) jAppContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.activity_podcast, null);
        setContentView(podcastView);
        bstate = false;
        // Cleared so the poller below keeps running until the listing has been shown.
        bPodSeekRunnable = false;
        if (bAudioPodcast) {
            clickeditem = "Audio";
            new Ftp().execute(clickeditem);
        } else {
            clickeditem = "Video";
            new Ftp().execute(clickeditem);
        }
        // While the flag is false, this keeps re-running setPodcastFolderGrid and rescheduling
        // itself about every second, waiting for completeUpload to set bstate.
        podseekrunnable = new Runnable() {

            @Override
            public void run() {
                if (bPodSeekRunnable == false) {
                    MainActivity.this.setPodcastFolderGrid();
                    podseekhandler.postDelayed(podseekrunnable, 1000);
                }
            }

        };

        SetPodcastTable();
    }

    /**
     * Lists one category folder. The path is the media type plus the folder, e.g. "Audio" and
     * "News" give "Audio/News".
     */
    public void getPodcastTablenew(String CategoryRoot) {
        podcastView = ((LayoutInflater) jAppContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.activity_podcast, null);
        setContentView(podcastView);
        // Cleared so this poller waits for the new listing, not the previous one.
        bstatenew = false;
        bPodSeekRunnablenew = false;
        if (bAudioPodcast) {
            clickeditem = "Audio";
            new Ftp().execute(clickeditem + '/' + CategoryRoot);
        } else {
            clickeditem = "Video";
            new Ftp().execute(clickeditem + '/' + CategoryRoot);
        }
        podseekrunnablenew = new Runnable() {

            @Override
            public void run() {
                if (bPodSeekRunnablenew == false) {
                    MainActivity.this.setPodcastFileTable();
                    podseekhandlernew.postDelayed(podseekrunnablenew, 1000);
                }
            }

        };
        SetPodcastTablenew();

    }


    public void SetPodcastTable() {
        if (bPodSeekRunnable == false) {
            setPodcastFolderGrid();
            podseekhandler.postDelayed(podseekrunnable, 1000);
        }
    }

    public void SetPodcastTablenew() {
        if (bPodSeekRunnablenew == false) {
            setPodcastFileTable();
            podseekhandlernew.postDelayed(podseekrunnablenew, 1000);
        }
    }

    /**
     * Sorts the listed names into videos, mp3 files and everything else, which counts as a folder.
     * Elements must be non-null Strings. Only the mp3 list is returned.
     */
    public static List<String> completeUpload(ArrayList uploads) {
        listItemsnew.clear();
        listItemsVideonew.clear();
        listItemsnewForFolder.clear();
        // Sort the listed names into videos, mp3 files and folders
        for (int i = 0; i < uploads.size(); i++) {
            String name = (String) uploads.get(i);
            // The video test runs first, so a name containing both ".mov" and ".mp3" is filed as a
            // video. Matching is by substring, not by extension.
            if (name.contains(".mp4") || name.contains(".mov")) {
                listItemsVideonew.add(name);
            } else {
                if (name.contains(".mp3")) {
                    listItemsnew.add(name);
                } else {
                    listItemsnewForFolder.add(name);
                }
            }

        }

        // Both flags are set so whichever poller is waiting, the main one or the category one,
        // proceeds.
        bstate = true;
        bstatenew = true;
        return listItemsnew;
    }

    public void setPodcastFolderGrid() {
        if (bstate == true) {

            // With no folders, shows a notice and stops polling. OK returns to the radio view.
            if (listItemsnewForFolder.size() == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.jAppContext);
                builder.setTitle("Information");
                builder.setMessage("No files are in podcast");
                builder.setIcon(R.drawable.defaultimage1);
                builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        MainActivity.this.SetContentViewRadio();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
                podseekhandler.removeCallbacks(podseekrunnable);
                bPodSeekRunnable = true;
            } else {
                int count;
                audiopodcastcheck = false;
                iProgessCount = 0;
                iPrevProgessValue = 0;
                ProgressDialog pb = new ProgressDialog(MainActivity.this);
                pb.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                pb.setTitle("Please wait");
                pb.setMessage("Loading.......");
                pb.dismiss();

                String addrUrl;
                String clickeditemfinal;
                String actualfilename;
                int i;

                ArrayList Url = new ArrayList();
                ArrayList podname = new ArrayList();
                for (count = 0; count < listItemsnewForFolder.size(); count++) {
                    actualfilename = listItemsnewForFolder.get(count).toString();
                    clickeditemfinal = clickeditem;
                    podname.add(actualfilename);
                    // For example, type "Audio" and folder "Talk" give
                    // .../archives/Audio/Talk/youtube.png.
                    addrUrl = "https://assets.example/Podcast/BoxFMPodcast/archives/" + clickeditemfinal + '/' + actualfilename + "/youtube.png";
                    Url.add(addrUrl);
                }

                String[] Url1 = new String[Url.size()];
                final String[] podname1 = new String[podname.size()];

                //Reverse the array-Url and podname
                Collections.reverse(Url);
                Collections.reverse(podname);

                for (i = 0; i < Url.size(); i++) {
                    Url1[i] = (String) Url.get(i);
                    podname1[i] = (String) podname.get(i);
                }


                gridViewmain = ((LayoutInflater) jAppContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                        inflate(R.layout.gridviewmain, null);

                setContentView(gridViewmain);
                gridView = findViewById(R.id.gridView);

                gridviewAdapter = new GridviewAdapter(this, Url1, podname1);
                gridView.setAdapter(gridviewAdapter);

                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position indexes podname1, which lines up with the Url1 array given to
                        // the adapter.
                        clickeditemfinalpublic = podname1[position];
                        MainActivity.this.getPodcastTablenew(clickeditemfinalpublic);
                    }
                });


                // The grid is built once; stopping here keeps the next tick from inflating it
                // again.
                podseekhandler.removeCallbacks(podseekrunnable);
                bPodSeekRunnable = true;


            }
        }
    }
    public void setPodcastFileTable() {

        // Does nothing unless bstatenew is set; when it is, bAudioPodcast picks the audio table
        // here or the video table at the end.
        if(bstatenew == false)
        {
            return;
        }

        if(bAudioPodcast == true)
        {
            // An empty list shows an information dialog instead of the table.
            if(listItemsnew.size()!=0)
            {

                audiopodcastcheck=true;
                // Inflates a fresh table view on every call and keeps it in the static
                // podcasttableView.
                setContentView(podcasttableView = ( (LayoutInflater) jAppContext.getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE)).inflate
                        (R.layout.activity_podcasttable, null));
                LinearLayout songnametbl=findViewById(R.id.songnamelayout);


                // The song name bar stays hidden until a row starts playing.
                songnametbl.setVisibility(View.GONE);
                iProgessCount = 0;
                iPrevProgessValue=0;

                final ProgressDialog jProgressDialog = new ProgressDialog(this);
                jProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                jProgressDialog.setTitle("Please wait");
                jProgressDialog.setMessage("Loading.......");
                jProgressDialog.dismiss();

                final TableLayout layout1 = findViewById(R.id.podcasttablelayout);

                // Drives the seek bar and time labels for the pause/resume button. It reschedules
                // itself only while the player is playing, so pausing or releasing ends the loop
                // and resuming must post it again.
                final Runnable UpdatePodSongTimemain = new Runnable() {
                    public void run() {

                        if(mjMedialPlayerInstace != null && mjMedialPlayerInstace.isPlaying()==true)
                            {
                                int iCurrentPosition = mjMedialPlayerInstace.getCurrentPosition();

                                // a position that stops changing for ten ticks shows the loading dialog
                                if(iPrevProgessValue != iCurrentPosition)
                                {
                                    if(iProgessCount == 11)
                                    {
                                        jProgressDialog.dismiss();
                                    }
                                    iProgessCount = 0;
                                }else if(iProgessCount == 10){
                                    jProgressDialog.show();
                                    // 11 marks the dialog as shown, so it is not shown again and
                                    // the counter stops until the position moves.
                                    iProgessCount = 11;
                                }else if(iProgessCount != 11) {
                                    iProgessCount += 1;
                                }

                                iPrevProgessValue = iCurrentPosition;
                                int finalTime = mjMedialPlayerInstace.getDuration();

                                SeekBar podReportProgress=findViewById(R.id.podReportProgress);
                                // The seek bar works in whole seconds: 125400 ms becomes progress
                                // 125.
                                podReportProgress.setProgress(iCurrentPosition/1000);

                                TextView tx2 = findViewById(R.id.startTime);
                                // An hour or more shows "HH : MM : SS ", otherwise "MM : SS ". For
                                // 3725000 ms: 1 h, 62 - 60 = 2 min, 3725 - 3720 = 5 s, giving "01
                                // : 02 : 05 ".
                                if(TimeUnit.MILLISECONDS.toHours((long) iCurrentPosition) >0) {
                                    tx2.setText(String.format("%02d : %02d : %02d ",
                                            TimeUnit.MILLISECONDS.toHours((long) iCurrentPosition),
                                            TimeUnit.MILLISECONDS.toMinutes((long) iCurrentPosition) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours((long) iCurrentPosition)),
                                            TimeUnit.MILLISECONDS.toSeconds((long) iCurrentPosition) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) iCurrentPosition))));

                                }else{
                                    tx2.setText(String.format("%02d : %02d ",
                                            TimeUnit.MILLISECONDS.toMinutes((long) iCurrentPosition),
                                            TimeUnit.MILLISECONDS.toSeconds((long) iCurrentPosition) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) iCurrentPosition))));

                                }

                                TextView tx1 = findViewById(R.id.endTime);
                                if(TimeUnit.MILLISECONDS.toHours((long) finalTime) >0) {
                                    tx1.setText(String.format("%02d : %02d : %02d ",
                                            TimeUnit.MILLISECONDS.toHours((long) finalTime),
                                            TimeUnit.MILLISECONDS.toMinutes((long) finalTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours((long) finalTime)),
                                            TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime))));


                                }else {
                                    tx1.setText(String.format("%02d : %02d ",

                                            TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
                                            TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime))));

                                }

                                // Next tick in 100 ms, so a stall reaches the dialog after about
                                // 1.1 s without movement.
                                myHandler.postDelayed(this, 100);
                            }}
                };
                final ImageButton pauseBtnpod = findViewById(R.id.pauseBtnPodcast);

                pauseBtnpod.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        if (mjMedialPlayerInstace != null) {

                            if (mjMedialPlayerInstace.isPlaying() == true) {
                                mjMedialPlayerInstace.pause();
                                pauseBtnpod.setImageResource(R.drawable.play);
                            } else {
                                mjMedialPlayerInstace.start();

                                // Resuming restarts the update loop, which ended when playback
                                // paused.
                                myHandler.postDelayed(UpdatePodSongTimemain, 100);
                                pauseBtnpod.setImageResource(R.drawable.stop);

                            }
                        }

                    }
                });
                // Hidden until a row's PLAY is pressed.
                pauseBtnpod.setVisibility(View.GONE);

                for (int itr = 0; itr < listItemsnew.size(); itr++) {

                    // The row has a weight sum of 3: the name gets 2 and the button gets 1.
                    TableRow.LayoutParams lp = new TableRow.LayoutParams(
                            TableRow.LayoutParams.WRAP_CONTENT,
                            TableRow.LayoutParams.WRAP_CONTENT, 3.0f);

                    TableRow row = new TableRow(this);
                    row.setLayoutParams(lp);


                    row.setPadding(0, 1, 0, 0);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setBackgroundResource(R.drawable.row1);

                    row.setWeightSum(3.0f);
                    final TextView textview = new TextView(this);
                    lp = new TableRow.LayoutParams(
                            TableRow.LayoutParams.WRAP_CONTENT,
                            TableRow.LayoutParams.WRAP_CONTENT, 2.0f);
                    textview.setLayoutParams(lp);

                    final String jfilename = listItemsnew.get(itr).toString();

                    // The row id equals its list index. The click handler compares it with each
                    // child index of the table, so rows must be added in list order.
                    row.setId(itr);
                    row.setTag(jfilename);

                    // Display name: a trailing 'x' is dropped, otherwise the last four characters
                    // are dropped. "talk.mp3" becomes "talk" and "talkx" becomes "talk".
                    String displayName = (jfilename != null && jfilename.length() > 0 ? jfilename.charAt(jfilename.length() - 1) : '0') == 'x'
                            ? jfilename.substring(0, jfilename.length() - 1) : jfilename.substring(0, jfilename.length() - 4);

                    textview.setText(displayName);
                    textview.setTextSize(13);
                    textview.setTextColor(Color.parseColor("#000000"));
                    textview.setPadding(15, 0, 0, 1);

                    row.addView(textview);

                    // Alternating backgrounds: even rows use row3 and odd rows use row1, replacing
                    // the background set above.
                    if(itr%2==0)
                    {

                        row.setBackgroundResource(R.drawable.row3);

                    }else {
                        row.setBackgroundResource(R.drawable.row1);
                    }

                    ///////////Start to add View

                    Button btnView = new Button(this);
                    lp=new TableRow.LayoutParams(
                            TableRow.LayoutParams.WRAP_CONTENT,
                            TableRow.LayoutParams.WRAP_CONTENT, 1.0f);
                    btnView.setLayoutParams(lp);
                    btnView.setBackgroundResource(R.drawable.buttonim2);
                    btnView.setText("PLAY");
                    btnView.setTextSize(10);
                    btnView.setTextColor(Color.parseColor("#000000"));
                    // The name is child 0 and the button child 1; the click handler reads the
                    // button by index 1.
                    row.addView(btnView);
                    layout1.addView(row);



                    btnView.setOnClickListener(new View.OnClickListener() {
                        // Same update loop as UpdatePodSongTimemain, started after a row begins
                        // playing. Each row holds its own copy, but all copies share the progress
                        // counter fields.
                        final Runnable UpdatePodSongTime = new Runnable() {
                            public void run() {
                                if(mjMedialPlayerInstace != null && mjMedialPlayerInstace.isPlaying()==true)
                                {

                                    int iCurrentPosition = mjMedialPlayerInstace.getCurrentPosition();

                                    if(iPrevProgessValue != iCurrentPosition)
                                    {
                                        if(iProgessCount == 11)
                                        {
                                            jProgressDialog.dismiss();
                                        }
                                        iProgessCount = 0;
                                    }else if(iProgessCount == 10){
                                        jProgressDialog.show();
                                        iProgessCount = 11;
                                    }else if(iProgessCount != 11) {
                                        iProgessCount += 1;
                                    }

                                    iPrevProgessValue = iCurrentPosition;
                                    int finalTime = mjMedialPlayerInstace.getDuration();

                                    SeekBar podReportProgress=findViewById(R.id.podReportProgress);
                                    podReportProgress.setProgress(iCurrentPosition/1000);
                                    TextView tx2 = findViewById(R.id.startTime);
                                    if(TimeUnit.MILLISECONDS.toHours((long) iCurrentPosition) >0) {
                                        tx2.setText(String.format("%02d : %02d : %02d ",
                                                TimeUnit.MILLISECONDS.toHours((long) iCurrentPosition),
                                                TimeUnit.MILLISECONDS.toMinutes((long) iCurrentPosition) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours((long) iCurrentPosition)),
                                                TimeUnit.MILLISECONDS.toSeconds((long) iCurrentPosition) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) iCurrentPosition))));

                                    }else{
                                        tx2.setText(String.format("%02d : %02d ",
                                                TimeUnit.MILLISECONDS.toMinutes((long) iCurrentPosition),
                                                TimeUnit.MILLISECONDS.toSeconds((long) iCurrentPosition) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) iCurrentPosition))));

                                    }
                                    TextView tx1 = findViewById(R.id.endTime);
                                    if(TimeUnit.MILLISECONDS.toHours((long) finalTime) >0) {
                                        tx1.setText(String.format("%02d : %02d : %02d ",
                                                TimeUnit.MILLISECONDS.toHours((long) finalTime),
                                                TimeUnit.MILLISECONDS.toMinutes((long) finalTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours((long) finalTime)),
                                                TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime))));

                                    }else {
                                        tx1.setText(String.format("%02d : %02d ",

                                                TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
                                                TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime))));
                                    }

                                    myHandler.postDelayed(this, 100);
                                }
                            }
                        };



                        public void onClick(final View v) {

                            // Any current player is stopped if playing, released in every state
                            // and cleared before anything else. Only one player exists at a time,
                            // and pressing STOP needs no further teardown.
                            if (mjMedialPlayerInstace != null) {

                                if (mjMedialPlayerInstace.isPlaying()) {
                                    mjMedialPlayerInstace.stop();
                                }
                                mjMedialPlayerInstace.release();

                                mjMedialPlayerInstace = null;

                                SeekBar podReportProgress=findViewById(R.id.podReportProgress);
                                TextView tx2 = findViewById(R.id.startTime);
                                TextView tx1 = findViewById(R.id.endTime);
                                podReportProgress.setProgress(0);
                                tx2.setText("00:00");
                                tx1.setText("00:00");
                                TextView jmpodsong = findViewById(R.id.jpodsong);
                                jmpodsong.setText("");
                            }
                            TableRow tableRow = (TableRow) v.getParent();
                            final int clickedButton = tableRow.getId();
                            // The tag holds the full file name with its suffix; the row shows only
                            // the trimmed name.
                            final String jSelectedSong = tableRow.getTag().toString();
                           final Button jBtn = (Button) v;
                            // The label is read before the loop below rewrites it, so PLAY/STOP
                            // reflects the state before this click.
                            String getText = jBtn.getText().toString();



                            TableLayout mainlayout = findViewById(R.id.podcasttablelayout);
                            SeekBar jReportFileProgressBar = findViewById(R.id.podReportProgress);



                            // Assumes the table children match listItemsnew one for one. Every
                            // other row goes back to PLAY.
                            for (int ii = 0; ii < listItemsnew.size(); ii++) {
                                TableRow childRow = (TableRow) mainlayout
                                        .getChildAt(ii);
                                Button childButton = (Button) childRow
                                        .getChildAt(1);
                                if (ii != clickedButton) {

                                    childButton.setText("PLAY");


                                } else {
                                    if(getText.equals("PLAY"))
                                    {
                                        pauseBtnpod.setVisibility(View.VISIBLE);

                                        pauseBtnpod.setImageResource(R.drawable.stop);
                                        // Shown until playback starts or prepare fails; dismissed
                                        // inside the worker below. Not cancelable meanwhile, so no
                                        // STOP or other row is pressed while the worker loads.
                                        jProgressDialog.setCancelable(false);
                                        jProgressDialog.show();

                                        childButton.setText("STOP");
                                        TextView jpodsong = findViewById(R.id.jpodsong);
                                        String displayName = (jSelectedSong != null && jSelectedSong.length() > 0 ? jSelectedSong.charAt(jSelectedSong.length() - 1) : '0') == 'x'
                                                ? jSelectedSong.substring(0, jSelectedSong.length() - 1) : jSelectedSong.substring(0, jSelectedSong.length() - 4);
                                        jpodsong.setText(displayName);
                                        String jWeb = "<html><FONT color='Yellow' FACE='Arial' size = '2'>" + "<marquee behavior='scroll' direction='left' scrollamount=5> " + displayName + "</marquee>" + "</FONT>" + "</html>";
                                        WebView webView= findViewById(R.id.webMediapod);
                                        webView.setBackgroundColor(0);
                                        webView.loadData(jWeb, "text/html", "utf-8");
                                        webView.setBackgroundColor(0);
                                        webView.loadData(jWeb, "text/html", "utf-8");
                                        webView.setVisibility(View.VISIBLE);
                                        songnametbl.setVisibility(View.VISIBLE);
                                        // setDataSource and prepare block until the stream is
                                        // ready. Running them here keeps that wait off the thread
                                        // that runs onClick.
                                        runnable= new Runnable() {
                                            @Override

                                            public void run() {

                                                String audioUrl="";
                                                // Any whitespace becomes %20, so "my talk.mp3"
                                                // becomes "my%20talk.mp3". Running this again on
                                                // "%20" changes nothing because it holds no
                                                // whitespace.
                                                final String newjSelectedSong=jSelectedSong.replaceAll("\\s", "%20");
                                                clickeditemfinalpublic=clickeditemfinalpublic.replaceAll("\\s", "%20");
                                                audioUrl ="https://media.example/Podcast/archives/Audio/"+clickeditemfinalpublic+"/"+ newjSelectedSong;

                                                mjMedialPlayerInstace = new MediaPlayer();
                                                mjMedialPlayerInstace.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                                    @Override
                                                    public void onPrepared(MediaPlayer mp) {
                                                        Intent mediaSeekComplete = new Intent();
                                                        mediaSeekComplete.setAction("seekComplete");
                                                    }
                                                });

                                                // On completion the player is released and the
                                                // controls reset as for STOP, and this row's button
                                                // returns to PLAY.
                                                mjMedialPlayerInstace.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                    @Override
                                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                                        if (mjMedialPlayerInstace != null) {
                                                            if (mjMedialPlayerInstace.isPlaying() == true) {
                                                                mjMedialPlayerInstace.stop();
                                                            }
                                                            mjMedialPlayerInstace.release();

                                                            mjMedialPlayerInstace = null;

                                                            SeekBar podReportProgress=findViewById(R.id.podReportProgress);
                                                            TextView tx2 = findViewById(R.id.startTime);
                                                            TextView tx1 = findViewById(R.id.endTime);
                                                            podReportProgress.setProgress(0);
                                                            tx2.setText("00:00");
                                                            tx1.setText("00:00");
                                                            jBtn.setText("PLAY");
                                                            TextView jpodsong = findViewById(R.id.jpodsong);
                                                            jpodsong.setText("");

                                                            WebView webView= findViewById(R.id.webMediapod);
                                                            webView.setBackgroundColor(0);
                                                            webView.loadData("<html><FONT color='#ffffff' FACE='Arial' size = '2'>" + "<marquee behavior='scroll' direction='left' scrollamount=5> " + "</marquee>" + "</FONT>" + "</html>", "text/html", "utf-8");
                                                            webView.setBackgroundColor(0);
                                                            webView.loadData("<html><FONT color='#ffffff' FACE='Arial' size = '2'>" + "<marquee behavior='scroll' direction='left' scrollamount=5> " + "</marquee>" + "</FONT>" + "</html>", "text/html", "utf-8");
                                                            webView.setVisibility(View.GONE);
                                                            songnametbl.setVisibility(View.GONE);
                                                        }
                                                    }
                                                });
                                                // On IOException the player is created but never
                                                // started. The dialog is still dismissed, and the
                                                // update loop ends at its first tick because
                                                // isPlaying is false.
                                                try {
                                                    mjMedialPlayerInstace.setDataSource(audioUrl);
                                                    mjMedialPlayerInstace.prepare();

                                                    mjMedialPlayerInstace.start();
                                                    // Max is in seconds to match the progress scale; a
                                                    // 3725000 ms file gives 3725.
                                                    jReportFileProgressBar.setMax(mjMedialPlayerInstace.getDuration()/1000);

                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                                jProgressDialog.dismiss();
                                                jProgressDialog.setCancelable(true);


                                                jReportFileProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


                                                    @Override
                                                    public void onStartTrackingTouch(SeekBar seekBar) {
                                                    }

                                                    @Override
                                                    public void onStopTrackingTouch(SeekBar seekBar) {
                                                    }

                                                    @Override
                                                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                                        // Only user drags seek. setProgress calls from the
                                                        // update loop report fromUser as false, so they do
                                                        // not feed back into seekTo.
                                                        if (mjMedialPlayerInstace != null && fromUser) {
                                                            // Seconds back to ms: progress 125 seeks to 125000.
                                                            mjMedialPlayerInstace.seekTo(progress * 1000);
                                                        }

                                                    }
                                                });

                                                myHandler.postDelayed(UpdatePodSongTime, 100);

                                            }
                                        };

                                        // A new thread per PLAY press; the previous player was
                                        // already released at the top of onClick.
                                        new Thread(runnable).start();


                                    }
                                    else
                                    {
                                        // Playback was already stopped and released above; this
                                        // only restores the row and hides the controls.
                                        pauseBtnpod.setVisibility(View.GONE);
                                        childButton.setText("PLAY");
                                        LinearLayout songnametbl=findViewById(R.id.songnamelayout);
                                        WebView webView= findViewById(R.id.webMediapod);
                                        webView.setVisibility(View.GONE);
                                        songnametbl.setVisibility(View.GONE);
                                    }


                                }
                            }
                        }
                    });
                }
                // Both branches remove the pending seek callbacks and then set
                // bPodSeekRunnablenew.
                podseekhandlernew.removeCallbacks(podseekrunnablenew);
                bPodSeekRunnablenew=true;
            }else{
                AlertDialog.Builder builder = new AlertDialog.Builder(jAppContext);
                builder.setTitle("Information");
                builder.setMessage("No files are in podcast");
                builder.setIcon(R.drawable.defaultimage1);
                builder.setNeutralButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // Pressing OK re-enables the title, hides the action bar and
                                // returns to the stored grid view.
                                getSupportActionBar().setDisplayShowTitleEnabled(true);
                                getSupportActionBar().hide();
                                setContentView(gridViewmain);
                            }
                        });
                builder.create().show();podseekhandlernew.removeCallbacks(podseekrunnablenew);
                bPodSeekRunnablenew=true;
            }

        } else {
            // Any state other than audio goes to the video podcast table.
            setVideoPodcastTable();
        }
    }
    /**
     * Spins an image about its centre: one full turn every 12 seconds at constant speed, repeating
     * until cleared.
     */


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

            TableLayout tableLayout = findViewById(R.id.videopodtablelayout);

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

                String displayName = "";
                // A name ending in 'x' loses only that last character. Any other name loses four
                // characters, so "talk.mp4" becomes "talk". A name shorter than four characters
                // that does not end in 'x' throws StringIndexOutOfBoundsException.
                if(tableItem != null && tableItem.length() > 0 && tableItem.charAt(tableItem.length() - 1)=='x') {
                    displayName = tableItem.substring(0, tableItem.length() - 1);
                } else{
                    displayName = tableItem.substring(0,tableItem.length()-4);
                }

                text.setText(displayName);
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

                                SeekBar seekBar = findViewById(R.id.podReportProgress);
                                // The seek bar works in whole seconds. For example, 83,500 ms
                                // gives progress 83.
                                seekBar.setProgress(currentPos / 1000);

                                TextView startTimeText = findViewById(R.id.startTime);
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

                                TextView endTimeText = findViewById(R.id.endTime);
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
                        final Button playButton = (Button)v;
                        String buttiontext = playButton.getText().toString();

                        TableLayout tableLayout = findViewById(R.id.videopodtablelayout);
                        videoView = findViewById(R.id.videoView);
                        videoviewlayout = findViewById(R.id.videoviewlayout);
                        videofileslayout = findViewById(R.id.videofileslayout);

                        // Assumes table child k is the row for list item k, with the text at child
                        // 0 and the button at child 1. Every other row is reset to PLAY, so at
                        // most one row shows STOP.
                        for (int k = 0; k < listItemsVideonew.size(); k++) {
                            TableRow childRow = (TableRow) tableLayout.getChildAt(k);
                            Button childButton = (Button) childRow.getChildAt(tablechildrow);

                            if (k != rownum) {
                                childButton.setText("PLAY");
                            } else {
                                // The button label is the play state. PLAY starts this file and
                                // anything else stops it.
                                if (buttiontext.equals("PLAY")) {
                                    childButton.setText("STOP");
                                    String displayName = "";

                                    if(filename != null && filename.length() > 0 && filename.charAt(filename.length() - 1)=='x') {
                                        displayName = filename.substring(0, filename.length() - 1);
                                    } else{
                                        displayName = filename.substring(0,filename.length()-4);
                                    }


                                    // Not cancelable, so the user waits until onPrepared or onError
                                    // dismisses it.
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
                                    videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                        @Override
                                        public boolean onError(MediaPlayer mp, int what, int extra) {
                                            bar.dismiss();
                                            return false;
                                        }
                                    });

                                    // Spaces become %20 before the URL is built.
                                    // clickeditemfinalpublic must be non-null here, or replaceAll
                                    // throws NullPointerException.
                                    filename =filename.replaceAll("\\s", "%20");
                                    clickeditemfinalpublic = clickeditemfinalpublic.replaceAll("\\s", "%20");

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
                                    childButton.setText("PLAY");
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
        mDrwaerLayout = findViewById(R.id.drawer);
        mActionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrwaerLayout, R.string.open, R.string.close);

        mDrwaerLayout.addDrawerListener(mActionBarDrawerToggle);
        // Brings the toggle icon in line with the drawer's current open or closed state.
        mActionBarDrawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Set the itemIconTintList to null
        navigationView.setItemIconTintList(null);

        // Marks radio as the selected bottom tab whenever this view is restored.
        BottomNavigationView bottomNavigation = findViewById(R.id.bottom_navigation);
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

        TextView linkTextViewContact = findViewById(R.id.contactDetail);
        linkTextViewContact.setMovementMethod(new ScrollingMovementMethod());
        // This call replaces the ScrollingMovementMethod set just above, so only
        // LinkMovementMethod applies, which makes links clickable.
        linkTextViewContact.setMovementMethod(LinkMovementMethod.getInstance());

        ImageButton buttonback = findViewById(R.id.buttonhome1);
        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                SetContentViewRadio();



            }
        });

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_navigation);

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
                    Log.d(TAG, "onComplete: Failed to get the Token");
                    return;
                }
                Log.d(TAG, "onComplete: token received");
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
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);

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
            Intent broadcastIntent = new Intent(Broadcast_PLAY_NEW_AUDIO);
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

        baseBackgroundTimer.cancel();
        scheduleTimer.cancel();
        likeDataTimer.cancel();
        if (scheduleImageTimer != null) {
            scheduleImageTimer.cancel();
        }

        super.onDestroy();
        unbindService(serviceConnection);
        player.stopSelf();
        EventBus.getDefault().unregister(MainActivity.this);
        ImageRotateAnimation.stopRotateAnimation(scheduleImageView);
    }

    // Updates the player controls and texts for each playback status event
    @SuppressLint("SetTextI18n")
    @Subscribe
    public void onEvent(String eventType) {

        boolean isPlaying;
        switch (eventType) {
            case "PlaybackStatus_IDLE":
                Toast.makeText(this, "Check your internet connections", Toast.LENGTH_SHORT).show();
                state.setText("No Internet Connection");
                isPlaying = false;
                changePlayPauseMain(isPlaying);
                break;

            case "PlaybackStatus_PLAYING":
                state.setText("");
                isPlaying = true;
                changePlayPauseMain(isPlaying);
                webMedia2.loadData(news1, "text/html", "utf-8");
                webMedia2.setVisibility(View.VISIBLE);
                title_name.setVisibility(View.VISIBLE);
                break;

            case "PlaybackStatus_PAUSED":
                state.setText("Paused...");
                isPlaying = false;
                changePlayPauseMain(isPlaying);
                title_name.setVisibility(View.INVISIBLE);
                webMedia2.setVisibility(View.INVISIBLE);
                break;

            case "PlaybackStatus_STOPPED":
                state.setText("Stopped..");
                isPlaying = false;
                changePlayPauseMain(isPlaying);
                webMedia2.loadData(news1, "text/html", "utf-8");
                webMedia2.setVisibility(View.INVISIBLE);
                title_name.setVisibility(View.INVISIBLE);
                break;

            case "PlaybackStatus_ERROR":
                state.setText("Paused..");
                isPlaying = false;
                changePlayPauseMain(isPlaying);
                title_name.setVisibility(View.INVISIBLE);
                webMedia2.setVisibility(View.INVISIBLE);
                break;

            case "PlaybackStatus_LOADING":
                state.setText("Reconnecting..");
                isPlaying = false;
                changePlayPauseMain(isPlaying);
                title_name.setVisibility(View.INVISIBLE);
                webMedia2.setVisibility(View.INVISIBLE);
                break;

            default:
                state.setText("");
                isPlaying = true;
                changePlayPauseMain(isPlaying);
                webMedia2.loadData(news2, "text/html", "utf-8");
                webMedia2.setVisibility(View.VISIBLE);
                title_name.setVisibility(View.VISIBLE);
                break;
        }
    }
    public void changePlayPauseMain(Boolean value) {
        if (value) {
            startPulse();
            jplaypauseBtn.setImageResource(R.drawable.stop);
            bPlayBtn = true;
        }else {
            stopPulse();
            jplaypauseBtn.setImageResource(R.drawable.play);
            bPlayBtn = false;
        }
    }

    // Timer method for day/night base image and logo (10sec)
    public void FetchBaseBackgroundtimer() {
        Timer timer = baseBackgroundTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                ImageView baseImage = (mainView.findViewById(R.id.jbaseImage));
                ImageView logo_iv = (mainView.findViewById(R.id.logo_iv));
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isDayTime()) {
                            baseImage.setImageResource(R.drawable.day_base);
                            logo_iv.setImageResource(R.drawable.logo_day);
                        } else {
                            baseImage.setImageResource(R.drawable.night_base);
                            logo_iv.setImageResource(R.drawable.logo_night);
                        }
                    }
                });

            }

        };
        long delay = 0;
        timer.scheduleAtFixedRate(timerTask, delay, 10000);
    }

    // Timer method for schedule data
    public void FetchScheduletimer() {
        Timer timer = scheduleTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                LoadScheduleData();
            }
        };
        long delay = 4 * 60 * 60 * 1000; // 4 hours
        long period = 4 * 60 * 60 * 1000; // 4 hours
        timer.scheduleAtFixedRate(timerTask, delay, period);
    }

    // Timer method for like data(10sec)
    public void FetchLikeDatatimer() {
        Timer timer = likeDataTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                FetchGetLikeData();
            }
        };
        timer.scheduleAtFixedRate(timerTask, 0L, 10000);
    }

    // Timer method for schedule image
    public void FetchScheduleImagetimer() {
        // Each fresh schedule restarts this refresh, so the earlier schedule's timer is cancelled.
        if (scheduleImageTimer != null) {
            scheduleImageTimer.cancel();
        }
        Timer timer = scheduleImageTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                LoadScheduleImage();
            }
        };
        long period = 60000; // 1 minute
        timer.scheduleAtFixedRate(timerTask, 0L, period);
    }
    public void SubscribeActivity() {
        setContentView(R.layout.activity_subscribe);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.show();

        mDrwaerLayout = findViewById(R.id.drawer);
        mActionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrwaerLayout, R.string.open, R.string.close);
        mDrwaerLayout.addDrawerListener(mActionBarDrawerToggle);
        mActionBarDrawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null);

        BottomNavigationView bottomNav = findViewById(R.id.bottom_navigation);
        bottomNav.setSelectedItemId(R.id.radio);
        bottomNav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.radio:
                        SetContentViewRadio();
                        return true;
                    case R.id.schedule:
                        ProgramGuideActivity();
                        return true;
                    case R.id.chatRoom:
                        ChatRoomActivity();
                        return true;
                }
                return false;
            }
        });

        btSignIn = findViewById(R.id.google_signIn);
        //Initialize sign in client
        googleSignInClient = GoogleSignIn.getClient(MainActivity.this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getString(R.string.default_android_client_id)).requestEmail().build());
        btSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Initialize sign in intent
                Intent intent = googleSignInClient.getSignInIntent();
                //Start activity for result
                startActivityForResult(intent, 101);
            }
        });
        //Initialize firebase auth
        firebaseAuth = FirebaseAuth.getInstance();
        //Initialize firebase user
        firebaseUser = firebaseAuth.getCurrentUser();
        if (firebaseUser != null) {
            // When user already sign in redirect to profilePage
            Profile();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 101){
            //When request code is 101
            //Initialize task
            Task<GoogleSignInAccount> signInAccountTask = GoogleSignIn.getSignedInAccountFromIntent(data);
            //check condition
            if(signInAccountTask.isSuccessful()){
                displayToast("Google sign in successful");
                try {
                    //Initialize sign in account
                    GoogleSignInAccount googleSignInAccount = signInAccountTask.getResult(ApiException.class);
                    //Check condition
                    if(googleSignInAccount!= null){

                        //When sign in account is not equal to null
                        //Initialize auth credential
                        AuthCredential authCredential = GoogleAuthProvider.getCredential(googleSignInAccount.getIdToken(), null);
                        //Sign in to firebase with the credential
                        firebaseAuth.signInWithCredential(authCredential).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                            @Override
                            public void onComplete(@NonNull Task<AuthResult> task) {
                                //Check condition
                                if(task.isSuccessful()){
                                    firebaseAuth = FirebaseAuth.getInstance();
                                    firebaseUser = firebaseAuth.getCurrentUser();
                                    gmail_name = firebaseUser.getEmail().split("@");
                                    FirebaseMessaging.getInstance().subscribeToTopic(gmail_name [0]).addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                        }
                                    });
                                    SetContentViewRadio();
                                    Glide.with(MainActivity.this).load(firebaseUser.getPhotoUrl()).into(subscribeImage);
                                }
                                else{
                                    //When task is unsuccessful
                                    //display toast
                                    displayToast("Authentication Failed :" + task.getException().getMessage());
                                }
                            }
                        });
                    }
                } catch (ApiException e) {
                    e.printStackTrace();
                }
            }

        }
    }
    private void displayToast(String s) {
        Toast.makeText(getApplicationContext(),s, Toast.LENGTH_SHORT).show();
    }

    public void Profile() {

        setContentView(R.layout.activity_profile);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.show();
        mDrwaerLayout = findViewById(R.id.drawer);
        mActionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrwaerLayout, R.string.open, R.string.close);
        mDrwaerLayout.addDrawerListener(mActionBarDrawerToggle);
        mActionBarDrawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null);

        BottomNavigationView bottomNav = findViewById(R.id.bottom_navigation);
        bottomNav.setSelectedItemId(R.id.radio);
        bottomNav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.radio:
                        SetContentViewRadio();
                        return true;
                    case R.id.schedule:
                        ProgramGuideActivity();
                        return true;
                    case R.id.chatRoom:
                        ChatRoomActivity();
                        return true;
                }
                return false;
            }
        });
        gmail_profile = findViewById(R.id.gmail_profile_image);
        btlogout = findViewById(R.id.google_signOut);
        //Initialize firebase auth
        firebaseAuth = FirebaseAuth.getInstance();
        //Initialize firebase user
        firebaseUser = firebaseAuth.getCurrentUser();
        //Check condition
        if (firebaseUser != null) {
            //When firebase user is not equal to null
            //Set image on image view
            Glide.with(MainActivity.this).load(firebaseUser.getPhotoUrl()).into(gmail_profile);
        }
        googleSignInClient = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_SIGN_IN);
        btlogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                googleSignInClient.signOut().addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        //Check condition
                        if (task.isSuccessful()) {
                            gmail_name = firebaseUser.getEmail().split("@");
                            FirebaseMessaging.getInstance().unsubscribeFromTopic(gmail_name [0]).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                }
                            });
                            //Sign out from firebase
                            firebaseAuth.signOut();
                            firebaseUser = null;
                            Toast.makeText(getApplicationContext(), "Logout successful", Toast.LENGTH_SHORT).show();
                            SetContentViewRadio();
                            subscribeImage.setImageResource(R.drawable.dummy_profile_image2);
                        }
                    }
                });
            }
        });
    }

    public void ChatRoomActivity() {

        jAppContext = this;

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ChatmainView = inflater.inflate(R.layout.activity_chat_room, null);

        setContentView(ChatmainView);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.show();

        mDrwaerLayout = findViewById(R.id.drawer);
        mActionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrwaerLayout, R.string.open, R.string.close);
        mDrwaerLayout.addDrawerListener(mActionBarDrawerToggle);
        mActionBarDrawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null);
        BottomNavigationView bottomNav = findViewById(R.id.bottom_navigation);
        bottomNav.setSelectedItemId(R.id.chatRoom);
        bottomNav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.radio:
                        SetContentViewRadio();
                    case R.id.chatRoom:
                        return true;
                    case R.id.schedule:
                        ProgramGuideActivity();
                        return true;
                }
                return false;
            }
        });
        chatWebview = findViewById(R.id.chatWebview);
        chatWebview.setBackgroundColor(0);
        chatWebview.getSettings().setJavaScriptEnabled(true);
        chatWebview.getSettings().setAllowFileAccess(true);
        chatWebview.getSettings().setAllowContentAccess(true);
        chatWebview.getSettings().setAllowFileAccessFromFileURLs(false);
        chatWebview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        chatWebview.getSettings().setUseWideViewPort(true);
        chatWebview.getSettings().setDomStorageEnabled(true);

        chatWebview.setWebViewClient(new WebViewClient() {
            private WebView view;
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        chatWebview.loadUrl("https://www5.cbox.ws/box/?boxid=YOUR_BOX_ID&boxtag=YOUR_BOX_TAG");
        //set as web chrome
        chatWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView mWeb, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

                fileChooserCallback = filePathCallback;
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //check if there is a camera application in our device to handle it
                if (takePictureIntent.resolveActivity(getApplicationContext().getPackageManager()) != null) {

                    File photofile = null;//File where photo should be go
                    try {
                        //create a file to store the image
                        photofile = create_image();
                        takePictureIntent.putExtra("PhotoPath", cam_path);
                    } catch (IOException ex) {
                        Log.e(ChatTAG, "Image file creation failed", ex);
                    }
                    if (photofile != null) {
                        cam_path = "file:" + photofile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photofile));

                    } else {
                        //no file to pass to the camera, so drop the camera intent
                        takePictureIntent = null;
                    }
                }

                //we create a content selection intent
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("*/*");
                //we create intent chooser to show the options to user
                Intent[] intentArray;

                if (takePictureIntent != null) {

                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    intentArray = new Intent[0];
                }
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                myARL.launch(chooserIntent);
                return true;
            }
        });

        gifLikeImageView = mainView.findViewById(R.id.likeheartanimation);
        if (gifLikeImageView.getVisibility() != View.GONE && gifLikeImageView.getVisibility() == View.VISIBLE) {
            gifLikeImageViewChatTab  = ChatmainView.findViewById(R.id.likeheartanimationChatTab);
            gifLikeImageViewChatTab.setVisibility(View.VISIBLE);
            gifLikeImageViewChatTab.setImageResource(R.drawable.heartlike);
        }

    }

    private File create_image() throws IOException {
        String file_name = "file_" + new SimpleDateFormat("yyyy_mm_ss").format(new Date()) + "_";
        File storage_dir = getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(file_name, ".jpg", storage_dir);

    }


    /**
     * This replaces the whole content view with the schedule layout. It rebuilds the drawer,
     * bottom bar, dates and click handlers on every call.
     */
    public void ProgramGuideActivity() {
        jAppContext = MainActivity.this;
        LayoutInflater li = (LayoutInflater) jAppContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        SchedulemainView = li.inflate(R.layout.activity_program_guide, null);
        setContentView(SchedulemainView);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.show();
        mDrwaerLayout = findViewById(R.id.drawer);
        // syncState after the listener is attached makes the toggle icon match the drawer's
        // current open or closed state.
        mActionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrwaerLayout, R.string.open, R.string.close);
        mDrwaerLayout.addDrawerListener(mActionBarDrawerToggle);
        mActionBarDrawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list shows the drawer icons in their own colors instead of a shared tint.
        navigationView.setItemIconTintList(null);


        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_navigation);
        // The item is selected before the listener is attached, so this initial selection does not
        // fire the handler.
        bottomNavigationView.setSelectedItemId(R.id.schedule);
        bottomNavigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.radio:
                                SetContentViewRadio();
                                return true;
                            case R.id.schedule:
                                // Schedule is the screen already showing, so it is accepted
                                // without rebuilding anything.
                                return true;
                            case R.id.chatRoom:
                                ChatRoomActivity();
                                return true;

                        }
                        // Returning false for any other item leaves it unselected.
                        return false;
                    }
                });

        //Schedule ALL

        btnMon = findViewById(R.id.mon);
        btnTue = findViewById(R.id.tue);
        btnWed = findViewById(R.id.wed);
        btnThu = findViewById(R.id.thu);
        btnFri = findViewById(R.id.fri);
        btnSat = findViewById(R.id.sat);
        btnSun = findViewById(R.id.sun);

        Calendar calendar = Calendar.getInstance();

        // This shifts the clock to UTC+5:30 whatever the device zone is. First the device zone's
        // offset at this instant is removed, then 330 minutes are added. Example: 23:00 in a UTC+1
        // zone becomes 22:00 UTC, then 03:30 the next day. So "dd" and DAY_OF_WEEK below both read
        // as the next day.
        calendar.add(Calendar.MILLISECOND, -calendar.getTimeZone().getOffset(calendar.getTimeInMillis()));
        calendar.add(Calendar.MINUTE, 330);

        Date date = calendar.getTime();


        String DATE_FORMAT_DAY = "dd";
        // An English locale keeps the digits ASCII, so Integer.parseInt can read them. A leading
        // zero such as "07" parses to 7.
        SimpleDateFormat simpleDateFormatToday = new SimpleDateFormat(DATE_FORMAT_DAY, Locale.ENGLISH);
        String dayName = simpleDateFormatToday.format(date.getTime());

        SimpleDateFormat simpleDateFormatDay = new SimpleDateFormat("EE", Locale.ENGLISH);
        String todayName = simpleDateFormatDay.format(date.getTime());

        //current day index 0-sunday,1-monday..
        int curDayIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        WeekDateArray[curDayIndex] = Integer.parseInt(dayName);
        //For forward dates

        int NumOfDaysForward = 7 - (curDayIndex + 1);
        int NumOfDaysBackward = 7 - (NumOfDaysForward + 1);

        int q = 0, w = 0;
        while (NumOfDaysForward > 0) {
            q++;
            calendar.add(Calendar.DATE, 1);  // number of days to add
            Date forwardDate = calendar.getTime();
            String s = simpleDateFormatToday.format(forwardDate.getTime());
            // Slots curDayIndex+1 up to 6 get the following dates. The highest index reached is 6,
            // so the array never overflows.
            WeekDateArray[curDayIndex + (q)] = Integer.parseInt(s);
            NumOfDaysForward--;
        }
        //For days before the current one in the week, filled with the following dates
        while (NumOfDaysBackward > w) {
            w++;
            calendar.add(Calendar.DATE, 1);  // number of days to add
            Date forwardDate = calendar.getTime();
            String s = simpleDateFormatToday.format(forwardDate.getTime());
            WeekDateArray[w - 1] = Integer.parseInt(s);
        }


        //Setting text for Buttons
        Button btnSetTextMon = findViewById(R.id.mon_date);
        // Button slots follow the Sunday = 0 layout, so Monday reads index 1 and Sunday reads
        // index 0.
        btnSetTextMon.setText(Integer.toString(WeekDateArray[1]));

        Button btnSetTextTue = findViewById(R.id.tue_date);
        btnSetTextTue.setText(Integer.toString(WeekDateArray[2]));

        Button btnSetTextWed = findViewById(R.id.wed_date);
        btnSetTextWed.setText(Integer.toString(WeekDateArray[3]));

        Button btnSetTextThu = findViewById(R.id.thu_date);
        btnSetTextThu.setText(Integer.toString(WeekDateArray[4]));

        Button btnSetTextFri = findViewById(R.id.fri_date);
        btnSetTextFri.setText(Integer.toString(WeekDateArray[5]));

        Button btnSetTextSat = findViewById(R.id.sat_date);
        btnSetTextSat.setText(Integer.toString(WeekDateArray[6]));

        Button btnSetTextSun = findViewById(R.id.sun_date);
        btnSetTextSun.setText(Integer.toString(WeekDateArray[0]));

        schedule_ll = findViewById(R.id.id_schedule);
        // The list and the day arrays are emptied so a repeated call does not show or keep rows
        // from an earlier load.
        schedule_ll.removeAllViews();

        MonArray.clear();
        TueArray.clear();
        WedArray.clear();
        ThuArray.clear();
        FriArray.clear();
        SatArray.clear();
        SunArray.clear();

        //click listener for all buttons
        initializeControls();

        // A new dialog is created on every call, but it is only shown while scheduleLoaded is 0.
        progress = new ProgressDialog(this);
        if (scheduleLoaded == 0) {
            progress.setTitle("Loading");
            progress.setCancelable(false);
            progress.show();
        }

        Thread t = new Thread(new Runnable() {
            public void run() {
                try {

                    // This blocks the worker until other code sets scheduleLoaded to a nonzero
                    // value, checking once per second. If scheduleLoaded is already nonzero, the
                    // dialog is never shown and the schedule loads at once.
                    while (scheduleLoaded == 0) {
                        Thread.sleep(1000);
                    }

                    progress.dismiss();
                    MainActivity.this.ShowScheduleData();

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        t.start();

        //code for heart animation
        gifLikeImageView = MainActivity.mainView.findViewById(R.id.likeheartanimation);
        if (gifLikeImageView.getVisibility() != View.GONE) {
            if (gifLikeImageView.getVisibility() == View.VISIBLE) {
                gifLikeImageViewScheduleTab = SchedulemainView.findViewById(R.id.likeheartanimationScheduleTab);
                gifLikeImageViewScheduleTab.setVisibility(View.VISIBLE);

                gifLikeImageViewScheduleTab.setImageResource(R.drawable.heartlike);

            }
        }

    }

    /**
     * Every day button follows the same pattern. It highlights itself, clears the other six and
     * redraws that day's rows into schedule_ll.
     */
    private void initializeControls() {

        btnMon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setBtnBackGround(Color.RED, 40, 5, Color.WHITE, btnMon);
                btnTue.setBackgroundColor(Color.TRANSPARENT);
                btnWed.setBackgroundColor(Color.TRANSPARENT);
                btnThu.setBackgroundColor(Color.TRANSPARENT);
                btnFri.setBackgroundColor(Color.TRANSPARENT);
                btnSat.setBackgroundColor(Color.TRANSPARENT);
                btnSun.setBackgroundColor(Color.TRANSPARENT);

                // Old cards are removed first so switching days does not append to the previous
                // day's list.
                schedule_ll.removeAllViews();

                // Each row is a list of strings with a flag at index 6. "1" builds a default card
                // from fields 0-5. "0" builds a full card from fields 0-5 plus 7-9, so those rows
                // need at least 10 entries. Any other flag value adds no card.
                for (int i = 0; i < MonArray.size(); i++) {
                    if (MonArray.get(i).get(6).equals("1")) {
                        CreateDefaultCardView(MonArray.get(i).get(0), MonArray.get(i).get(1), MonArray.get(i).get(2), MonArray.get(i).get(3), MonArray.get(i).get(4), MonArray.get(i).get(5));
                    } else if (MonArray.get(i).get(6).equals("0")) {
                        CreateCardView(MonArray.get(i).get(0), MonArray.get(i).get(1), MonArray.get(i).get(2), MonArray.get(i).get(3), MonArray.get(i).get(4), MonArray.get(i).get(5), MonArray.get(i).get(7), MonArray.get(i).get(8), MonArray.get(i).get(9));
                    }

                }


            }
        });

        btnTue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setBtnBackGround(Color.RED, 40, 5, Color.WHITE, btnTue);
                btnMon.setBackgroundColor(Color.TRANSPARENT);
                btnWed.setBackgroundColor(Color.TRANSPARENT);
                btnThu.setBackgroundColor(Color.TRANSPARENT);
                btnFri.setBackgroundColor(Color.TRANSPARENT);
                btnSat.setBackgroundColor(Color.TRANSPARENT);
                btnSun.setBackgroundColor(Color.TRANSPARENT);


                schedule_ll.removeAllViews();
                for (int i = 0; i < TueArray.size(); i++) {
                    if (TueArray.get(i).get(6).equals("1")) {
                        CreateDefaultCardView(TueArray.get(i).get(0), TueArray.get(i).get(1), TueArray.get(i).get(2), TueArray.get(i).get(3), TueArray.get(i).get(4), TueArray.get(i).get(5));
                    } else if (TueArray.get(i).get(6).equals("0")) {
                        CreateCardView(TueArray.get(i).get(0), TueArray.get(i).get(1), TueArray.get(i).get(2), TueArray.get(i).get(3), TueArray.get(i).get(4), TueArray.get(i).get(5), TueArray.get(i).get(7), TueArray.get(i).get(8), TueArray.get(i).get(9));

                    }

                }

            }
        });

        btnWed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setBtnBackGround(Color.RED, 40, 5, Color.WHITE, btnWed);
                btnMon.setBackgroundColor(Color.TRANSPARENT);
                btnTue.setBackgroundColor(Color.TRANSPARENT);
                btnThu.setBackgroundColor(Color.TRANSPARENT);
                btnFri.setBackgroundColor(Color.TRANSPARENT);
                btnSat.setBackgroundColor(Color.TRANSPARENT);
                btnSun.setBackgroundColor(Color.TRANSPARENT);


                schedule_ll.removeAllViews();
                for (int i = 0; i < WedArray.size(); i++) {
                    if (WedArray.get(i).get(6).equals("1")) {
                        CreateDefaultCardView(WedArray.get(i).get(0), WedArray.get(i).get(1), WedArray.get(i).get(2), WedArray.get(i).get(3), WedArray.get(i).get(4), WedArray.get(i).get(5));
                    } else if (WedArray.get(i).get(6).equals("0")) {
                        CreateCardView(WedArray.get(i).get(0), WedArray.get(i).get(1), WedArray.get(i).get(2), WedArray.get(i).get(3), WedArray.get(i).get(4), WedArray.get(i).get(5), WedArray.get(i).get(7), WedArray.get(i).get(8), WedArray.get(i).get(9));

                    }
                }
            }
        });

        btnThu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setBtnBackGround(Color.RED, 40, 5, Color.WHITE, btnThu);
                btnMon.setBackgroundColor(Color.TRANSPARENT);
                btnTue.setBackgroundColor(Color.TRANSPARENT);
                btnWed.setBackgroundColor(Color.TRANSPARENT);
                btnFri.setBackgroundColor(Color.TRANSPARENT);
                btnSat.setBackgroundColor(Color.TRANSPARENT);
                btnSun.setBackgroundColor(Color.TRANSPARENT);

                schedule_ll.removeAllViews();
                for (int i = 0; i < ThuArray.size(); i++) {
                    if (ThuArray.get(i).get(6).equals("1")) {
                        CreateDefaultCardView(ThuArray.get(i).get(0), ThuArray.get(i).get(1), ThuArray.get(i).get(2), ThuArray.get(i).get(3), ThuArray.get(i).get(4), ThuArray.get(i).get(5));
                    } else if (ThuArray.get(i).get(6).equals("0")) {
                        CreateCardView(ThuArray.get(i).get(0), ThuArray.get(i).get(1), ThuArray.get(i).get(2), ThuArray.get(i).get(3), ThuArray.get(i).get(4), ThuArray.get(i).get(5), ThuArray.get(i).get(7), ThuArray.get(i).get(8), ThuArray.get(i).get(9));

                    }
                }
            }
        });

        btnFri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setBtnBackGround(Color.RED, 40, 5, Color.WHITE, btnFri);
                btnMon.setBackgroundColor(Color.TRANSPARENT);
                btnTue.setBackgroundColor(Color.TRANSPARENT);
                btnWed.setBackgroundColor(Color.TRANSPARENT);
                btnThu.setBackgroundColor(Color.TRANSPARENT);
                btnSat.setBackgroundColor(Color.TRANSPARENT);
                btnSun.setBackgroundColor(Color.TRANSPARENT);

                schedule_ll.removeAllViews();
                for (int i = 0; i < FriArray.size(); i++) {
                    if (FriArray.get(i).get(6).equals("1")) {
                        CreateDefaultCardView(FriArray.get(i).get(0), FriArray.get(i).get(1), FriArray.get(i).get(2), FriArray.get(i).get(3), FriArray.get(i).get(4), FriArray.get(i).get(5));
                    } else if (FriArray.get(i).get(6).equals("0")) {
                        CreateCardView(FriArray.get(i).get(0), FriArray.get(i).get(1), FriArray.get(i).get(2), FriArray.get(i).get(3), FriArray.get(i).get(4), FriArray.get(i).get(5), FriArray.get(i).get(7), FriArray.get(i).get(8), FriArray.get(i).get(9));

                    }
                }
            }
        });

        btnSat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setBtnBackGround(Color.RED, 40, 5, Color.WHITE, btnSat);
                btnMon.setBackgroundColor(Color.TRANSPARENT);
                btnTue.setBackgroundColor(Color.TRANSPARENT);
                btnWed.setBackgroundColor(Color.TRANSPARENT);
                btnThu.setBackgroundColor(Color.TRANSPARENT);
                btnFri.setBackgroundColor(Color.TRANSPARENT);
                btnSun.setBackgroundColor(Color.TRANSPARENT);

                schedule_ll.removeAllViews();
                for (int i = 0; i < SatArray.size(); i++) {
                    if (SatArray.get(i).get(6).equals("1")) {
                        CreateDefaultCardView(SatArray.get(i).get(0), SatArray.get(i).get(1), SatArray.get(i).get(2), SatArray.get(i).get(3), SatArray.get(i).get(4), SatArray.get(i).get(5));
                    } else if (SatArray.get(i).get(6).equals("0")) {
                        CreateCardView(SatArray.get(i).get(0), SatArray.get(i).get(1), SatArray.get(i).get(2), SatArray.get(i).get(3), SatArray.get(i).get(4), SatArray.get(i).get(5), SatArray.get(i).get(7), SatArray.get(i).get(8), SatArray.get(i).get(9));

                    }
                }
            }
        });

        btnSun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setBtnBackGround(Color.RED, 40, 5, Color.WHITE, btnSun);
                btnMon.setBackgroundColor(Color.TRANSPARENT);
                btnTue.setBackgroundColor(Color.TRANSPARENT);
                btnWed.setBackgroundColor(Color.TRANSPARENT);
                btnThu.setBackgroundColor(Color.TRANSPARENT);
                btnFri.setBackgroundColor(Color.TRANSPARENT);
                btnSat.setBackgroundColor(Color.TRANSPARENT);

                schedule_ll.removeAllViews();
                for (int i = 0; i < SunArray.size(); i++) {
                    if (SunArray.get(i).get(6).equals("1")) {
                        CreateDefaultCardView(SunArray.get(i).get(0), SunArray.get(i).get(1), SunArray.get(i).get(2), SunArray.get(i).get(3), SunArray.get(i).get(4), SunArray.get(i).get(5));
                    } else if (SunArray.get(i).get(6).equals("0")) {
                        CreateCardView(SunArray.get(i).get(0), SunArray.get(i).get(1), SunArray.get(i).get(2), SunArray.get(i).get(3), SunArray.get(i).get(4), SunArray.get(i).get(5), SunArray.get(i).get(7), SunArray.get(i).get(8), SunArray.get(i).get(9));

                    }
                }
            }
        });

    }


    ////////////// This method is used to add a corner radius , thickness,
    //thickness color, button color to the button.////////////////////////////////////////////////////////
    public void setBtnBackGround(int btnColor, int cornerRadius, int stroke, int strokeColor, Button btnChange) {
        // A new drawable per call keeps buttons from sharing one background's state. The radius
        // and stroke width are in pixels.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(btnColor);
        gd.setCornerRadius(cornerRadius);
        gd.setStroke(stroke, strokeColor);
        btnChange.setBackground(gd);
    }

    ////////////////This method is used to generate default schedule////////////////////////////////////////////////////////
    public void CheckForDefaultSchedule(String day, String start, String end) {
        String firstHr[] = start.split(":");
        // Minutes since midnight from "HH:mm", so "07:30" gives 450. A non-numeric part throws
        // NumberFormatException.
        int start_mins = Integer.parseInt(firstHr[0]) * 60 + Integer.parseInt(firstHr[1]);
        String secondHr[] = end.split(":");
        int end_mins = Integer.parseInt(secondHr[0]) * 60 + Integer.parseInt(secondHr[1]);
        // Only a strictly positive gap adds filler. Back-to-back or overlapping programs get
        // nothing.
        if (end_mins - start_mins > 0) {
            if (day == "Mon")
                MonArray.add(new ArrayList<String>(Arrays.asList(Defaultimage, Defaultpname, Defaultrjname, Defaultpdetail, start, end, "1")));
            if (day == "Tue")
                TueArray.add(new ArrayList<String>(Arrays.asList(Defaultimage, Defaultpname, Defaultrjname, Defaultpdetail, start, end, "1")));
            if (day == "Wed")
                WedArray.add(new ArrayList<String>(Arrays.asList(Defaultimage, Defaultpname, Defaultrjname, Defaultpdetail, start, end, "1")));
            if (day == "Thu")
                ThuArray.add(new ArrayList<String>(Arrays.asList(Defaultimage, Defaultpname, Defaultrjname, Defaultpdetail, start, end, "1")));
            if (day == "Fri")
                FriArray.add(new ArrayList<String>(Arrays.asList(Defaultimage, Defaultpname, Defaultrjname, Defaultpdetail, start, end, "1")));
            if (day == "Sat")
                SatArray.add(new ArrayList<String>(Arrays.asList(Defaultimage, Defaultpname, Defaultrjname, Defaultpdetail, start, end, "1")));
            if (day == "Sun")
                SunArray.add(new ArrayList<String>(Arrays.asList(Defaultimage, Defaultpname, Defaultrjname, Defaultpdetail, start, end, "1")));
        }
    }

    ////////////////This method is used to show the schedule on UI after it
    // is fetched and preprocessed i.e; Default data is added////////////////////////////////////////////////////////
    public void ShowScheduleData() {
        // Only the first default row is used. Its field order is id, pname, rjname, pdetail, image.
        // Until one has arrived, or when its fetch failed, the fillers get empty fields and show
        // the bundled image with no texts.
        List<String> defaultRow = ScheduleDefaultArray.isEmpty() ? Arrays.asList("", "", "", "", "") : ScheduleDefaultArray.get(0);
        Defaultid = defaultRow.get(0);
        Defaultpname = defaultRow.get(1);
        Defaultrjname = defaultRow.get(2);
        Defaultpdetail = defaultRow.get(3);
        Defaultimage = defaultRow.get(4);

        // Last end time seen for each weekday, indexed Mon=0 through Sun=6. Starting at "00:00"
        // means a gap before a day's first program also gets a default filler row.
        String previousEnd[] = {"00:00", "00:00", "00:00", "00:00", "00:00", "00:00", "00:00"};
        for (int i = 0; i < ScheduleWholeArray.size(); i++) {
            day = ScheduleWholeArray.get(i).get(0);
            id = ScheduleWholeArray.get(i).get(1);
            pname = ScheduleWholeArray.get(i).get(2);
            rjname = ScheduleWholeArray.get(i).get(3);
            pdetail = ScheduleWholeArray.get(i).get(4);
            start_datetime = ScheduleWholeArray.get(i).get(5);
            end_datetime = ScheduleWholeArray.get(i).get(6);
            image = ScheduleWholeArray.get(i).get(7);
            subscribers = ScheduleWholeArray.get(i).get(8);
            String startTime[] = start_datetime.split(" ");
            // Expects "date time" separated by a space, with the time as HH:mm:ss. Seconds are
            // dropped, so "07:30:00" becomes "07:30".
            String time[] = startTime[1].split(":");
            start_time = time[0] + ":" + time[1];
            String endTime[] = end_datetime.split(" ");
            String time2[] = endTime[1].split(":");
            end_time = time2[0] + ":" + time2[1];

            if (day.equals("Mon")) {
                // The filler goes in before the program so each day's list stays in time order.
                // This relies on ScheduleWholeArray being sorted by start time within each day.
                CheckForDefaultSchedule("Mon", previousEnd[0], start_time);
                // Fetched rows have 10 fields with flag "0" at index 6, while default rows have
                // only 7 fields with flag "1". Check the flag before reading index 7 or later.
                MonArray.add(new ArrayList<String>(Arrays.asList(image, pname, rjname, pdetail, start_time, end_time, "0", id, subscribers, day)));
                // The next gap for this day is measured from here. Rows whose day is not one of
                // the seven keys are dropped.
                previousEnd[0] = end_time;
            } else if (day.equals("Tue")) {
                CheckForDefaultSchedule("Tue", previousEnd[1], start_time);
                TueArray.add(new ArrayList<String>(Arrays.asList(image, pname, rjname, pdetail, start_time, end_time, "0", id, subscribers, day)));
                previousEnd[1] = end_time;
            } else if (day.equals("Wed")) {
                CheckForDefaultSchedule("Wed", previousEnd[2], start_time);
                WedArray.add(new ArrayList<String>(Arrays.asList(image, pname, rjname, pdetail, start_time, end_time, "0", id, subscribers, day)));
                previousEnd[2] = end_time;
            } else if (day.equals("Thu")) {
                CheckForDefaultSchedule("Thu", previousEnd[3], start_time);
                ThuArray.add(new ArrayList<String>(Arrays.asList(image, pname, rjname, pdetail, start_time, end_time, "0", id, subscribers, day)));
                previousEnd[3] = end_time;
            } else if (day.equals("Fri")) {
                CheckForDefaultSchedule("Fri", previousEnd[4], start_time);
                FriArray.add(new ArrayList<String>(Arrays.asList(image, pname, rjname, pdetail, start_time, end_time, "0", id, subscribers, day)));
                previousEnd[4] = end_time;
            } else if (day.equals("Sat")) {
                CheckForDefaultSchedule("Sat", previousEnd[5], start_time);
                SatArray.add(new ArrayList<String>(Arrays.asList(image, pname, rjname, pdetail, start_time, end_time, "0", id, subscribers, day)));
                previousEnd[5] = end_time;
            } else if (day.equals("Sun")) {
                CheckForDefaultSchedule("Sun", previousEnd[6], start_time);
                SunArray.add(new ArrayList<String>(Arrays.asList(image, pname, rjname, pdetail, start_time, end_time, "0", id, subscribers, day)));
                previousEnd[6] = end_time;
            }
        }
        // Closes every day up to 23:59. A day with no fetched programs ends up with one filler row
        // from 00:00 to 23:59.
        CheckForDefaultSchedule("Mon", previousEnd[0], "23:59");
        CheckForDefaultSchedule("Tue", previousEnd[1], "23:59");
        CheckForDefaultSchedule("Wed", previousEnd[2], "23:59");
        CheckForDefaultSchedule("Thu", previousEnd[3], "23:59");
        CheckForDefaultSchedule("Fri", previousEnd[4], "23:59");
        CheckForDefaultSchedule("Sat", previousEnd[5], "23:59");
        CheckForDefaultSchedule("Sun", previousEnd[6], "23:59");
        // performClick touches views, so it must run on the UI thread. Clicking today's button
        // shows today's schedule first.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shift the current time from the device time zone to UTC+5:30
                Calendar calendar = Calendar.getInstance();
                // Removing the device offset gives UTC, and 330 minutes is +5:30. A device at
                // UTC+1 showing 10:00 becomes 09:00, then 14:30.
                calendar.add(Calendar.MILLISECOND, -calendar.getTimeZone().getOffset(calendar.getTimeInMillis()));
                calendar.add(Calendar.MINUTE, 330);
                Date date = calendar.getTime();
                // "EE" with Locale.ENGLISH yields "Mon".."Sun", the same keys used for the day
                // lists, whatever the device language.
                String day = new SimpleDateFormat("EE", Locale.ENGLISH).format(date.getTime());
                String current_date = new SimpleDateFormat("dd", Locale.ENGLISH).format(date.getTime());
                if (day.equals("Mon")) {
                    btnMon.performClick();
                } else if (day.equals("Tue")) {
                    btnTue.performClick();
                } else if (day.equals("Wed")) {
                    btnWed.performClick();
                } else if (day.equals("Thu")) {
                    btnThu.performClick();
                } else if (day.equals("Fri")) {
                    btnFri.performClick();
                } else if (day.equals("Sat")) {
                    btnSat.performClick();
                } else if (day.equals("Sun")) {
                    btnSun.performClick();
                }


            }
        });
    }
    /**
     * Builds one programme card and appends it to schedule_ll on the UI thread. imgUrl,
     * subscribers and day must be non-null. StartTime and EndTime must be "HH:mm", because the
     * split and parseInt below throw on any other form.
     */
    public void CreateCardView(String imgUrl, String TopText, String MidText, String BottomText, String StartTime, String EndTime, String programid, String subscribers, String day) {
        final CardView cardView = new CardView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 500);
        layoutParams.gravity = Gravity.CENTER;
        cardView.setLayoutParams(layoutParams);
        cardView.setRadius(40);
        cardView.setPadding(25, 25, 25, 25);
        cardView.setCardBackgroundColor(Color.parseColor("#0077FF"));
        cardView.setCardElevation(15);
        // This cast holds because LinearLayout.LayoutParams extends MarginLayoutParams. The
        // margins go into the same params object the card already holds.
        ViewGroup.MarginLayoutParams cardViewMarginParams = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
        cardViewMarginParams.setMargins(20, 30, 20, 30);
        cardView.requestLayout();

        LinearLayout linearLayout = new LinearLayout(this);
        // The children's weights add up to the weight sum of 3: image 1, text column 1.3, button
        // 0.7.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 500, 3.0f);
        linearLayout.setLayoutParams(linearLayoutParams);
        // Setting gravity after setLayoutParams still takes effect, because the view keeps this
        // same params object.
        linearLayoutParams.gravity = Gravity.CENTER;
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setWeightSum(3);

        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams imageViewLayoutparams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        imageView.setLayoutParams(imageViewLayoutparams);
        imageViewLayoutparams.gravity = Gravity.CENTER;

        // An empty URL shows the default image directly. Otherwise Glide shows it as a placeholder
        // until the remote image loads.
        if (imgUrl.isEmpty()) {
            imageView.setImageResource(R.drawable.defaultimage1);
            linearLayout.addView(imageView);
        } else {
            Glide.with(getApplicationContext()).load(imgUrl).placeholder(R.drawable.defaultimage1).into(imageView);
            linearLayout.addView(imageView);
        }

        LinearLayout my_dl = new LinearLayout(this);
        LinearLayout.LayoutParams dlParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f);
        my_dl.setLayoutParams(dlParams);
        dlParams.gravity = Gravity.CENTER;
        my_dl.setOrientation(LinearLayout.VERTICAL);
        my_dl.setGravity(Gravity.CENTER);
        linearLayout.addView(my_dl);

        // The time becomes minutes since midnight, e.g. "07:30" gives 7 * 60 + 30 = 450.
        String[] part1 = StartTime.split(":");
        String hr = part1[0];
        int ihr = Integer.parseInt(hr);
        ihr = ihr * 60;
        String min = part1[1];
        int imin = Integer.parseInt(min);
        int istartTimeInMinutes = ihr + imin;

        String[] part2 = EndTime.split(":");
        String hr2 = part2[0];
        int ihr2 = Integer.parseInt(hr2);
        ihr2 = ihr2 * 60;
        String min2 = part2[1];
        int imin2 = Integer.parseInt(min2);
        // The on-air test further down is inclusive at both ends. A programme that runs past
        // midnight, e.g. 23:00 to 01:00 (1380 to 60), never counts as on air.
        int iendTimeInMinutes = ihr2 + imin2;

        // Current time converted to UTC+5:30
        final Calendar cal = Calendar.getInstance();
        // Taking off the device's own offset, DST included, gives UTC. Adding 330 minutes then
        // gives UTC+5:30. Example: 10:00 on a UTC+1 device is 09:00 UTC, shown as 14:30.
        int offset = cal.getTimeZone().getOffset(cal.getTimeInMillis());
        cal.add(Calendar.MILLISECOND, -offset);
        cal.add(Calendar.MINUTE, 330);
        String currTime1 = "" + cal.get(Calendar.HOUR_OF_DAY);
        int icurrhr = Integer.parseInt(currTime1);
        icurrhr = icurrhr * 60;
        String currTime2 = "" + cal.get(Calendar.MINUTE);
        int icurrmin = Integer.parseInt(currTime2);
        int icurrTimeInMinutes = icurrhr + icurrmin;


        // Turns the 24-hour times into 12-hour text, e.g. "13:05" becomes "1:05 PM".
        DateFormat df = new SimpleDateFormat("HH:mm");
        Date date1 = null;
        try {
            date1 = df.parse(StartTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date date2 = null;
        try {
            date2 = df.parse(EndTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DateFormat formatter = new SimpleDateFormat("h:mm a");

        String StartTime_12_format = formatter.format(date1);
        String EndTime_12_format = formatter.format(date2);

        String RealTime = StartTime_12_format + " - " + EndTime_12_format;

        TextView textView = new TextView(this);
        LinearLayout.LayoutParams txTViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(txTViewLayoutParams);
        textView.setText(RealTime);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(10, 10, 10, 10);
        textView.setGravity(Gravity.CENTER);

        TextView textView2 = new TextView(this);
        textView2.setLayoutParams(txTViewLayoutParams);
        textView2.setText(TopText);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView2.setTextColor(Color.WHITE);
        textView2.setPadding(10, 10, 10, 10);
        textView2.setGravity(Gravity.CENTER);

        TextView textView3 = new TextView(this);
        textView3.setLayoutParams(txTViewLayoutParams);
        textView3.setText(MidText);
        textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView3.setTextColor(Color.WHITE);
        textView3.setPadding(10, 10, 10, 10);
        textView3.setGravity(Gravity.CENTER);

        TextView textView4 = new TextView(this);
        textView4.setLayoutParams(txTViewLayoutParams);
        textView4.setText(BottomText);
        textView4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView4.setTextColor(Color.WHITE);
        textView4.setPadding(10, 10, 10, 10);
        textView4.setGravity(Gravity.CENTER);

        my_dl.addView(textView);
        my_dl.addView(textView2);
        my_dl.addView(textView3);
        my_dl.addView(textView4);

        CardView cardView2 = new CardView(this);
        // The 0.7 share of the row holds the red subscribe button.
        LinearLayout.LayoutParams cardView2Params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.7f);
        cardView2.setLayoutParams(cardView2Params);
        cardView2Params.gravity = Gravity.CENTER;
        cardView2.setRadius(30);
        cardView2.setPadding(0, 0, 0, 0);
        cardView2.setCardBackgroundColor(Color.parseColor("#BD0000"));
        cardView2.setCardElevation(50);

        final Button subscribeBtn = new Button(this);

        firebaseAuth = FirebaseAuth.getInstance();
        firebaseUser = firebaseAuth.getCurrentUser();
        // With no signed-in user the label is always "Subscribe". A tap on it then goes to
        // SubscribeActivity().
        if (firebaseUser != null) {
            // The subscriber list is read as comma-terminated entries. That is the same "email,"
            // form the click handler writes into field 8.
            if (subscribers.contains(firebaseUser.getEmail() + ",")) {
                subscribeBtn.setText("Unsubscribe");
            } else {
                subscribeBtn.setText("Subscribe");
            }
        } else {
            subscribeBtn.setText("Subscribe");
        }
        subscribeBtn.setTextSize(12);
        subscribeBtn.setTextColor(Color.parseColor("#FFFFFF"));
        subscribeBtn.setBackgroundColor(Color.parseColor("#00000000"));
        subscribeBtn.setGravity(Gravity.CENTER);

        cardView2.addView(subscribeBtn);
        linearLayout.addView(cardView2);
        cardView.addView(linearLayout);
        // Adding views has to happen on the UI thread. The on-air check inside reads the minute
        // values worked out above.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A view can have only one parent. It is detached first so that addView does not
                // throw if the card is already attached.
                if (cardView.getParent() != null) {
                    ((ViewGroup) cardView.getParent()).removeView(cardView);
                }
                schedule_ll.addView(cardView);
                // Scroll to the program that is currently on air
                if (istartTimeInMinutes <= icurrTimeInMinutes && icurrTimeInMinutes <= iendTimeInMinutes) {
                    schedule_ll.requestChildFocus(cardView, cardView);
                }
            }
        });
        subscribeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button label is the only subscription state the handler keeps. It is flipped
                // at the end of each branch.
                if (subscribeBtn.getText() == "Subscribe") {
                    // This reads the activity field at the time of the click. The field is set
                    // again each time a card is built.
                    if (firebaseUser != null) {
                        String uid = firebaseUser.getEmail();
                        // The email is encoded because it goes into a query parameter, e.g. "@"
                        // becomes "%40".
                        String url = "https://api.radio-schedule.example/update_subs.php?circaid=BoxFM&pid=" + programid + "&subsid=" + Uri.encode(uid);
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        }) {
                        };
                        // The request is fire-and-forget, since both listeners are empty. A new
                        // request queue is made on every tap, and the local state below changes
                        // whatever the server replies.
                        Volley.newRequestQueue(MainActivity.this).add(stringRequest);
                        // Only "Mon" to "Sun" update local rows. Any other day value only sends
                        // the request and flips the label.
                        if (day.equals("Mon")) {
                            for (int i = 0; i < MonArray.size(); i++) {
                                // The loop stops at the first row with field 6 "0" and a matching
                                // id in field 7. Rows where field 6 is anything else are skipped.
                                if (MonArray.get(i).get(6).equals("0")) {
                                    if (MonArray.get(i).get(7).equals(programid)) {
                                        // Field 8 is replaced with just this user's entry, in the
                                        // comma-terminated form the label check looks for. The
                                        // shared list below gets the same value.
                                        MonArray.get(i).set(8, uid + ",");
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < ScheduleWholeArray.size(); i++) {
                                // Inside the loop this local day is the row's field 0, not the
                                // method's day parameter it shadows.
                                String day = ScheduleWholeArray.get(i).get(0);
                                String id = ScheduleWholeArray.get(i).get(1);
                                if (day.equals("Mon") && id.equals(programid)) {
                                    ScheduleWholeArray.get(i).set(8, uid + ",");
                                    break;
                                }
                            }
                        } else if (day.equals("Tue")) {
                            for (int i = 0; i < TueArray.size(); i++) {
                                if (TueArray.get(i).get(6).equals("0")) {
                                    if (TueArray.get(i).get(7).equals(programid)) {
                                        TueArray.get(i).set(8, uid + ",");
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < ScheduleWholeArray.size(); i++) {
                                String day = ScheduleWholeArray.get(i).get(0);
                                String id = ScheduleWholeArray.get(i).get(1);
                                if (day.equals("Tue") && id.equals(programid)) {
                                    ScheduleWholeArray.get(i).set(8, uid + ",");
                                    break;
                                }
                            }
                        } else if (day.equals("Wed")) {
                            for (int i = 0; i < WedArray.size(); i++) {
                                if (WedArray.get(i).get(6).equals("0")) {
                                    if (WedArray.get(i).get(7).equals(programid)) {
                                        WedArray.get(i).set(8, uid + ",");
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < ScheduleWholeArray.size(); i++) {
                                String day = ScheduleWholeArray.get(i).get(0);
                                String id = ScheduleWholeArray.get(i).get(1);
                                if (day.equals("Wed") && id.equals(programid)) {
                                    ScheduleWholeArray.get(i).set(8, uid + ",");
                                    break;
                                }
                            }
                        } else if (day.equals("Thu")) {
                            for (int i = 0; i < ThuArray.size(); i++) {
                                if (ThuArray.get(i).get(6).equals("0")) {
                                    if (ThuArray.get(i).get(7).equals(programid)) {
                                        ThuArray.get(i).set(8, uid + ",");
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < ScheduleWholeArray.size(); i++) {
                                String day = ScheduleWholeArray.get(i).get(0);
                                String id = ScheduleWholeArray.get(i).get(1);
                                if (day.equals("Thu") && id.equals(programid)) {
                                    ScheduleWholeArray.get(i).set(8, uid + ",");
                                    break;
                                }
                            }
                        } else if (day.equals("Fri")) {
                            for (int i = 0; i < FriArray.size(); i++) {
                                if (FriArray.get(i).get(6).equals("0")) {
                                    if (FriArray.get(i).get(7).equals(programid)) {
                                        FriArray.get(i).set(8, uid + ",");
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < ScheduleWholeArray.size(); i++) {
                                String day = ScheduleWholeArray.get(i).get(0);
                                String id = ScheduleWholeArray.get(i).get(1);
                                if (day.equals("Fri") && id.equals(programid)) {
                                    ScheduleWholeArray.get(i).set(8, uid + ",");
                                    break;
                                }
                            }
                        } else if (day.equals("Sat")) {
                            for (int i = 0; i < SatArray.size(); i++) {
                                if (SatArray.get(i).get(6).equals("0")) {
                                    if (SatArray.get(i).get(7).equals(programid)) {
                                        SatArray.get(i).set(8, uid + ",");
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < ScheduleWholeArray.size(); i++) {
                                String day = ScheduleWholeArray.get(i).get(0);
                                String id = ScheduleWholeArray.get(i).get(1);
                                if (day.equals("Sat") && id.equals(programid)) {
                                    ScheduleWholeArray.get(i).set(8, uid + ",");
                                    break;
                                }
                            }
                        } else if (day.equals("Sun")) {
                            for (int i = 0; i < SunArray.size(); i++) {
                                if (SunArray.get(i).get(6).equals("0")) {
                                    if (SunArray.get(i).get(7).equals(programid)) {
                                        SunArray.get(i).set(8, uid + ",");
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < ScheduleWholeArray.size(); i++) {
                                String day = ScheduleWholeArray.get(i).get(0);
                                String id = ScheduleWholeArray.get(i).get(1);
                                if (day.equals("Sun") && id.equals(programid)) {
                                    ScheduleWholeArray.get(i).set(8, uid + ",");
                                    break;
                                }
                            }
                        }
                        // The label flips right away, without waiting for the request to finish.
                        subscribeBtn.setText("Unsubscribe");
                    } else if (firebaseUser == null) {
                        // With no signed-in user nothing is sent and no row changes.
                        SubscribeActivity();
                    }
                } else if (subscribeBtn.getText() == "Unsubscribe") {
                    // An "Unsubscribe" tap with no signed-in user does nothing.
                    if (firebaseUser != null) {
                        String uid = firebaseUser.getEmail();
                        // The query is built the same way as the subscribe request, with programme
                        // id and encoded email, but sent to a different script.
                        String url = "https://api.radio-schedule.example/unubscribe.php?circaid=BoxFM&pid=" + programid + "&subsid=" + Uri.encode(uid);
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        }) {
                        };
                        Volley.newRequestQueue(MainActivity.this).add(stringRequest);
                        // The same row lookup as in the subscribe branch, by day and then by
                        // programme id.
                        if (day.equals("Mon")) {
                            for (int i = 0; i < MonArray.size(); i++) {
                                if (MonArray.get(i).get(6).equals("0")) {
                                    if (MonArray.get(i).get(7).equals(programid)) {
                                        // An empty field 8 no longer contains "email,", so a card
                                        // rebuilt from this row shows "Subscribe".
                                        MonArray.get(i).set(8, "");
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < ScheduleWholeArray.size(); i++) {
                                String day = ScheduleWholeArray.get(i).get(0);
                                String id = ScheduleWholeArray.get(i).get(1);
                                if (day.equals("Mon") && id.equals(programid)) {
                                    ScheduleWholeArray.get(i).set(8, "");
                                    break;
                                }
                            }
                        } else if (day.equals("Tue")) {
                            for (int i = 0; i < TueArray.size(); i++) {
                                if (TueArray.get(i).get(6).equals("0")) {
                                    if (TueArray.get(i).get(7).equals(programid)) {
                                        TueArray.get(i).set(8, "");
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < ScheduleWholeArray.size(); i++) {
                                String day = ScheduleWholeArray.get(i).get(0);
                                String id = ScheduleWholeArray.get(i).get(1);
                                if (day.equals("Tue") && id.equals(programid)) {
                                    ScheduleWholeArray.get(i).set(8, "");
                                    break;
                                }
                            }
                        } else if (day.equals("Wed")) {
                            for (int i = 0; i < WedArray.size(); i++) {
                                if (WedArray.get(i).get(6).equals("0")) {
                                    if (WedArray.get(i).get(7).equals(programid)) {
                                        WedArray.get(i).set(8, "");
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < ScheduleWholeArray.size(); i++) {
                                String day = ScheduleWholeArray.get(i).get(0);
                                String id = ScheduleWholeArray.get(i).get(1);
                                if (day.equals("Wed") && id.equals(programid)) {
                                    ScheduleWholeArray.get(i).set(8, "");
                                    break;
                                }
                            }
                        } else if (day.equals("Thu")) {
                            for (int i = 0; i < ThuArray.size(); i++) {
                                if (ThuArray.get(i).get(6).equals("0")) {
                                    if (ThuArray.get(i).get(7).equals(programid)) {
                                        ThuArray.get(i).set(8, "");
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < ScheduleWholeArray.size(); i++) {
                                String day = ScheduleWholeArray.get(i).get(0);
                                String id = ScheduleWholeArray.get(i).get(1);
                                if (day.equals("Thu") && id.equals(programid)) {
                                    ScheduleWholeArray.get(i).set(8, "");
                                    break;
                                }
                            }
                        } else if (day.equals("Fri")) {
                            for (int i = 0; i < FriArray.size(); i++) {
                                if (FriArray.get(i).get(6).equals("0")) {
                                    if (FriArray.get(i).get(7).equals(programid)) {
                                        FriArray.get(i).set(8, "");
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < ScheduleWholeArray.size(); i++) {
                                String day = ScheduleWholeArray.get(i).get(0);
                                String id = ScheduleWholeArray.get(i).get(1);
                                if (day.equals("Fri") && id.equals(programid)) {
                                    ScheduleWholeArray.get(i).set(8, "");
                                    break;
                                }
                            }
                        } else if (day.equals("Sat")) {
                            for (int i = 0; i < SatArray.size(); i++) {
                                if (SatArray.get(i).get(6).equals("0")) {
                                    if (SatArray.get(i).get(7).equals(programid)) {
                                        SatArray.get(i).set(8, "");
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < ScheduleWholeArray.size(); i++) {
                                String day = ScheduleWholeArray.get(i).get(0);
                                String id = ScheduleWholeArray.get(i).get(1);
                                if (day.equals("Sat") && id.equals(programid)) {
                                    ScheduleWholeArray.get(i).set(8, "");
                                    break;
                                }
                            }
                        } else if (day.equals("Sun")) {
                            for (int i = 0; i < SunArray.size(); i++) {
                                if (SunArray.get(i).get(6).equals("0")) {
                                    if (SunArray.get(i).get(7).equals(programid)) {
                                        SunArray.get(i).set(8, "");
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < ScheduleWholeArray.size(); i++) {
                                String day = ScheduleWholeArray.get(i).get(0);
                                String id = ScheduleWholeArray.get(i).get(1);
                                if (day.equals("Sun") && id.equals(programid)) {
                                    ScheduleWholeArray.get(i).set(8, "");
                                    break;
                                }
                            }
                        }
                        // Setting the label back to "Subscribe" sends the next tap to the
                        // subscribe branch.
                        subscribeBtn.setText("Subscribe");
                    }
                }
            }
        });
    }

    /**
     * Builds one schedule card for a programme from sttime to endtime (24-hour "HH:mm"), appends
     * it to schedule_ll and focuses it when the current IST time falls in that range.
     */
    public void CreateDefaultCardView( String image,String pname,String rjname,String pdetails ,final String sttime , final String endtime) {

        final CardView cardView = new CardView(this);
        // Heights and margins here are raw pixels, not dp, so the card is 500 px tall at every
        // screen density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                500
        );
        // Apply layout gravity
        layoutParams.gravity  = Gravity.CENTER;


// Set the layout parameters
        cardView.setLayoutParams(layoutParams);

        // Set the properties of the CardView as per your requirements
        cardView.setRadius(40); // Set corner radius
        cardView.setPadding(25, 25, 25, 25); // Set padding
        cardView.setCardBackgroundColor(Color.parseColor("#0077FF")); // Set background color
        cardView.setCardElevation(15); // Set elevation

        // The cast holds because the params set above are LinearLayout.LayoutParams, a
        // MarginLayoutParams subclass. getLayoutParams returns that same object, so the margins
        // apply without another setLayoutParams. This must stay after setLayoutParams, since
        // before it the card has no params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
        params.setMargins(20, 30, 20, 30); // left,top,right,bottom
        cardView.requestLayout();


        // Create a new LinearLayout and add it as a child to the CardView
        final LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                500,
                3.0f // Weight for this layout
        );
        // Gravity assigned just below still takes effect at layout, because the view keeps a
        // reference to this same params object.
        linearLayout.setLayoutParams(linearLayoutParams);

        // Set layout gravity after setting layout params
        linearLayoutParams.gravity  = Gravity.CENTER;
        linearLayout.setOrientation(LinearLayout.HORIZONTAL); // Set orientation
        // Child weights 1.0 (image), 1.3 (text column) and 0.7 (red card) add up to this 3.0. On a
        // 900 px wide row that is roughly 300, 390 and 210 px.
        linearLayout.setWeightSum(3.0f); // Set weight sum

        // Create an ImageView and add it as a child to the LinearLayout
        final ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(
                0, // Set width to 0 for equal distribution of weight
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f // Weight for this child element
        );
        imageView.setLayoutParams(imageViewParams);

// Apply layout gravity after setting layout params
        imageViewParams.gravity = Gravity.CENTER;
        // image must not be null. An empty string shows the bundled drawable, and anything else is
        // loaded by Glide with that drawable shown until the load completes.
        if(image.isEmpty()){
            imageView.setImageResource(R.drawable.defaultimage1);// Set image source
            linearLayout.addView(imageView);
        }
        else {
            Glide.with(getApplicationContext()).load(image).placeholder(R.drawable.defaultimage1).into(imageView);
            linearLayout.addView(imageView);
        }

        // Create another LinearLayout and add it as a child to the previous LinearLayout
        LinearLayout smallerLinearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams smallerLinearLayoutParams = new LinearLayout.LayoutParams(
                0, // Set width to 0 for equal distribution of weight
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.3f // Weight for this child element
        );
        smallerLinearLayout.setLayoutParams(smallerLinearLayoutParams);
        smallerLinearLayoutParams.gravity = Gravity.CENTER;
        // Apply layout gravity after setting layout params
        smallerLinearLayout.setOrientation(LinearLayout.VERTICAL); // Set orientation
        smallerLinearLayout.setGravity(Gravity.CENTER);
        linearLayout.addView(smallerLinearLayout);

        // Convert the programme start and end times to minutes since midnight


        String[] sttimest = sttime.split(":");


        // Times must be "H:mm" or "HH:mm" with numeric parts. Text without a colon throws
        // ArrayIndexOutOfBoundsException and non-digits throw NumberFormatException, and neither
        // is caught here. Example: "18:30" gives 18 * 60 + 30 = 1110.
        int proghours = Integer.parseInt(sttimest[0]); // Programme start hours
        proghours = proghours * 60;
        proghours += Integer.parseInt(sttimest[1]);
        int progstmin = proghours; // Start time in total minutes

        String[] endsttimest = endtime.split(":");

        int prog_hours = Integer.parseInt(endsttimest[0]); // Programme end hours
        prog_hours = prog_hours * 60;
        prog_hours += Integer.parseInt(endsttimest[1]);
        int progendmin = prog_hours; // End time in total minutes


        // Create a Calendar instance and set it to the current time in IST
        Calendar calendar = Calendar.getInstance();

        // Subtracting the device zone's current offset turns the calendar's wall-clock fields into
        // UTC, and the next line then adds 330 minutes (5 h 30 min). Example: 10:00 on a device at
        // UTC+1 becomes 09:00 here and 14:30 after the next line, whatever zone the device uses.
        calendar.add(Calendar.MILLISECOND, -calendar.getTimeZone().getOffset(calendar.getTimeInMillis()));
        calendar.add(Calendar.MINUTE, 330); // Adjust to IST offset
        // Get the current hours and minutes
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);

        // Format hours and minutes as 2-digit numbers
        String pcurrhour = String.format("%02d", currentHour);
        String pcurrmin = String.format("%02d", currentMinute);
        // This equals currentHour * 60 + currentMinute, so 14:30 gives 870, on the same scale as
        // progstmin and progendmin.
        int curr_min = (Integer.parseInt(pcurrhour) * 60) + Integer.parseInt(pcurrmin);


        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date StDate = null, EndDate = null;
        try {
            StDate = sdf.parse(sttime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            EndDate = sdf.parse(endtime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Format Date object to 12-hour time format with AM/PM suffix
        sdf = new SimpleDateFormat("h:mm a");
        String formattedStDate = sdf.format(StDate);
        String formattedEndDate = sdf.format(EndDate);
        // Example: "18:30" and "19:00" give "6:30 PM - 7:00 PM". The AM/PM text follows the
        // device's default locale.
        String timeRange = formattedStDate + " - " + formattedEndDate;

        // Create text views and add them to the layout
        TextView textView1 = new TextView(this);
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        textView1.setLayoutParams(textViewParams);
        textView1.setText(timeRange);
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15); // Set text size
        textView1.setTextColor(Color.WHITE); // Set text color
        textView1.setPadding(10, 10, 10, 10); // Set padding
        textView1.setGravity(Gravity.CENTER);


        TextView textView2 = new TextView(this);
        textView2.setLayoutParams(textViewParams);
        textView2.setText(pname);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15); // Set text size
        textView2.setTextColor(Color.WHITE); // Set text color
        textView2.setPadding(10, 10, 10, 10); // Set padding
        textView2.setGravity(Gravity.CENTER);


        TextView textView3 = new TextView(this);
        textView3.setLayoutParams(textViewParams);
        textView3.setText(rjname);
        textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15); // Set text size
        textView3.setTextColor(Color.WHITE); // Set text color
        textView3.setPadding(10, 10, 10, 10); // Set padding
        textView3.setGravity(Gravity.CENTER);

        TextView textView4 = new TextView(this);
        textView4.setLayoutParams(textViewParams);
        textView4.setText(pdetails);
        textView4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15); // Set text size
        textView4.setTextColor(Color.WHITE); // Set text color
        textView4.setPadding(10, 10, 10, 10); // Set padding
        textView4.setGravity(Gravity.CENTER);

        smallerLinearLayout.addView(textView1);
        smallerLinearLayout.addView(textView2);
        smallerLinearLayout.addView(textView3);
        smallerLinearLayout.addView(textView4);

        //Added Cardview
        CardView cardview2 = new CardView(this);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                0.7f
        );
        // Apply layout gravity
        layoutParams2.gravity  = Gravity.CENTER;

        cardview2.setLayoutParams(layoutParams2);
        // Set the properties of the CardView as per your requirements
        cardview2.setRadius(30); // Set corner radius
        cardview2.setPadding(0, 0, 0, 0); // Set padding
        cardview2.setCardBackgroundColor(Color.parseColor("#BD0000")); // Set background color
        cardview2.setCardElevation(50); // Set elevation
        linearLayout.addView(cardview2);

        // Add the LinearLayout as a child to the CardView
        cardView.addView(linearLayout);
        // Views are built on the calling thread and only the attach is posted to the UI thread, so
        // this method may be called from a worker thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewParent parent = cardView.getParent();

                if (parent != null) {
                    ((ViewGroup) parent).removeView(cardView);
                }
                // Cards appear in the order this method is called, and schedule_ll must already be
                // set.
                schedule_ll.addView(cardView);

                // Bring the currently running programme into view
                if(progstmin<=curr_min && curr_min<=progendmin){
                    // Both ends of the range are inclusive, so at 19:00 a card ending at 19:00 and
                    // one starting at 19:00 both request focus, in the order they are attached.
                    // progstmin, progendmin and curr_min are captured by this Runnable, so they
                    // must not be reassigned after their declarations.
                    schedule_ll.requestChildFocus(cardView,cardView);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no R.id.webview in the current layout, back leaves a podcast screen for the radio
        // screen. Otherwise it steps back from webview2 or asks to exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WebView webView = findViewById(R.id.webview);
            if(webView == null){
                final ActionBar actionBar = getSupportActionBar();

                if (mjMedialPlayerInstace != null) {
                    if (mjMedialPlayerInstace.isPlaying()) {
                        // When music is playing, stop it
                        mjMedialPlayerInstace.stop();
                    }
                    // After stoping music, release it so that other application can use music player
                    mjMedialPlayerInstace.release();
                    mjMedialPlayerInstace = null;
                }
                // This zeroes every counter but keeps the list sizes. All four lists must be
                // initialised before back is pressed, or this throws NullPointerException.
                Collections.fill(TrendingArray, 0);
                Collections.fill(RecentArray, 0);
                Collections.fill(TopRatedArray, 0);
                Collections.fill(FolderArray, 0);


                SetContentViewRadio();
                // The four fetch threads run in parallel and are not joined, so their results
                // arrive in no fixed order after this method returns.
                final FetchAudioPodcastCategoryData object5 = new FetchAudioPodcastCategoryData();
                object5.start();

                final FetchAudioPodcastTrendingTabData object = new FetchAudioPodcastTrendingTabData();
                object.start();

                final FetchAudioPodcastRecentTabData object1 = new FetchAudioPodcastRecentTabData();
                object1.start();

                final FetchAudioPodcastTopRatedTabData object2 = new FetchAudioPodcastTopRatedTabData();
                object2.start();
                // A set flag means a podcast screen was opened from gridViewmain. That view
                // replaces the radio layout set above, because the later setContentView call wins.
                if(audiopodcastcheck==false){

                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                        }
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                }
                else {
                    if (mjMedialPlayerInstace != null) {
                        if (mjMedialPlayerInstace.isPlaying()) {
                            mjMedialPlayerInstace.stop();
                        }
                        mjMedialPlayerInstace.release();
                        mjMedialPlayerInstace = null;
                    }
                    setContentView(gridViewmain);
                    audiopodcastcheck =false;
                    actionBar.hide();
                }

                if(videopodcastcheck==false)
                {

                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                        }
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                }
                else
                {
                    if(videoView != null){
                        if (videoView.isPlaying()){
                            videoView.stopPlayback();
                        }
                        videoView.suspend();
                        // videoView is static, and clearing it keeps later checks from touching a
                        // suspended view.
                        videoView = null;
                    }
                   setContentView(gridViewmain);
                    videopodcastcheck=false;
                    actionBar.hide();
                }

                // Unlike the other branches, this path returns false, reporting the key as not
                // handled.
                return false;
            }else if(webView.getTag() == "0"){
                // Tag "0" means webview2 is in front. Blanking it stops its page before the main
                // webview shows again, and tag "1" makes the next back open the exit dialog.
                WebView webview2 = findViewById(R.id.webview2);
                webview2.setVisibility(View.GONE);
                webview2.loadUrl("about:blank");
                webView.setVisibility(View.VISIBLE);
                webView.setTag("1");
                SetContentViewRadio();
            }else{
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.app_name);
                builder.setIcon(R.drawable.defaultimage1);
                builder.setMessage("Do you want to exit?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {

                                // Sends the user home before finishing. System.exit(0) then ends
                                // the whole process, including any running fetch threads or
                                // players.
                                Intent a = new Intent(Intent.ACTION_MAIN);
                                a.addCategory(Intent.CATEGORY_HOME);
                                a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(a);
                                finish();
                                System.exit(0);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                            }
                        });
                builder.create().show();
            }
            // Consuming back here keeps the default handling from finishing the activity.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Makes one full clockwise turn every DURATION ms at constant speed and repeats until
     * stopRotateAnimation clears it. 12000 ms is 30 degrees per second.
     */
    public static class ImageRotateAnimation {

        // Duration of the rotation animation in milliseconds
        private static final int DURATION = 12000;

        // Start the rotation animation for the specified ImageView
        public static void startRotateAnimation(Context context, ImageView imageView) {
            // Create a RotateAnimation for clockwise rotation around the center
            RotateAnimation rotate = new RotateAnimation(
                    0,          // Start angle (0 degrees)
                    360,        // End angle (360 degrees)
                    Animation.RELATIVE_TO_SELF,  // PivotX is relative to the ImageView
                    0.5f,       // PivotX at the center horizontally
                    Animation.RELATIVE_TO_SELF,  // PivotY is relative to the ImageView
                    0.5f        // PivotY at the center vertically
            );

            // Set the duration of the rotation animation (in milliseconds)
            rotate.setInterpolator(new LinearInterpolator());
            rotate.setDuration(DURATION);

            // Set the repeat count to infinite
            rotate.setRepeatCount(RotateAnimation.INFINITE);

            // Start the rotation animation on the ImageView
            imageView.startAnimation(rotate);
        }

        // Stop the rotation animation on the specified ImageView
        public static void stopRotateAnimation(ImageView imageView) {
            // Clear the animation to stop it
            imageView.clearAnimation();
        }

    }
    /**
     * Worker thread that fills VidPodDataRecentDetailsArray from the URL below. Each row is
     * [root_folder, song_id, image_name].
     */
    class FetchVideoPodcastRecentTabData extends Thread {

        String VideoPodRecentdata ="";
        public void run() {
            final URL url;
            String audiopodlistURL = "https://api.radio-host.example/cpodcategory_data.php?circaid=BoxFM&&dir=Video&&data=3";
            try {
                // The list is cleared before the request, so a failed request leaves it empty
                // rather than stale.
                VidPodDataRecentDetailsArray.clear();
                url = new URL(audiopodlistURL);
                        /*to open the connections */
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                InputStream stream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine strips line breaks, so the JSON is parsed from the lines joined
                    // without them.
                    VideoPodRecentdata += line;
                }
                // An empty body skips parsing and leaves the list empty.
                if (!VideoPodRecentdata.isEmpty()) {
                    JSONObject jsonObj = new JSONObject(VideoPodRecentdata);
                    // Getting Data Array node
                    JSONArray VideoPodContacts = jsonObj.getJSONArray("Data");

                    for(int i = 0; i<VideoPodContacts.length(); i++)
                    {
                        String VideoPodRecentRootFolderName = VideoPodContacts.getJSONObject(i).getString("root_folder");
                        String VideoPodRecentId = VideoPodContacts.getJSONObject(i).getString("song_id");
                        String VideoPodRecentImageName = VideoPodContacts.getJSONObject(i).getString("image_name");

                        VidPodDataRecentDetailsArray.add(new ArrayList<>(Arrays.asList(
                                VideoPodRecentRootFolderName,
                                VideoPodRecentId,
                                VideoPodRecentImageName)));

                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                // Any failure only prints the stack trace. Rows added before a JSON error mid-loop
                // stay in the list.
                e.printStackTrace();
            }
            // Thread.run with no Runnable target does nothing, so this call has no effect.
            super.run();
        }

    }

    /**
     * Works like the recent-video fetch, but rows are ordered [parent_directory, folder_name,
     * image], not in JSON field order. The VideoPod_* fields keep the last row's values
     * afterwards.
     */
    class FetchVideoPodcastCategoryData extends Thread {

        String VideoPoddata ="";
        public void run() {
            final URL url;
            String audiopodlistURL = "https://api.radio-host.example/cpodget_folders.php?circaid=BoxFM&&dir=Video";
            try {
                VideoPodCatDetailsArray.clear();
                url = new URL(audiopodlistURL);
                        /*to open the connections */
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                InputStream stream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                String line;
                while ((line = reader.readLine()) != null) {
                    VideoPoddata += line;
                }
                if (!VideoPoddata.isEmpty()) {
                    JSONObject jsonObj = new JSONObject(VideoPoddata);
                    // Getting Folder-list Array node
                    JSONArray VideoPodContacts = jsonObj.getJSONArray("Folder-list");
                    for(int i = 0; i<VideoPodContacts.length(); i++)
                    {
                        VideoPod_folder_name = VideoPodContacts.getJSONObject(i).getString("folder_name");
                        VideoPod_parent_directory = VideoPodContacts.getJSONObject(i).getString("parent_directory");
                        VideoPod_image = VideoPodContacts.getJSONObject(i).getString("image");

                        VideoPodCatDetailsArray.add(new ArrayList<>(Arrays.asList(
                                VideoPod_parent_directory,
                                VideoPod_folder_name,
                                VideoPod_image)));

                    }
                }
            } catch (MalformedURLException e) {

                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.run();
        }

    }

    /**
     * Inserting at 0–6 puts each record's seven values at the front. With two records, the second
     * occupies 0–6 and the first moves to 7–13. The static list is never cleared here, so each run
     * adds seven more entries per record.
     */
    class FetchSocialMediaData extends Thread {
        String SocialMediadata ="";
        public void run() {
            final URL url;
            String audiopodlistURL = "https://api.radio-host.example/getradiodata.php?circaid=BoxFM";

            try {
                url = new URL(audiopodlistURL);
                        /*to open the connections */
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                InputStream stream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                String line;
                while ((line = reader.readLine()) != null) {
                    SocialMediadata += line;
                }
                if (!SocialMediadata.isEmpty()) {
                    JSONObject jsonObj = new JSONObject(SocialMediadata);
                    // Getting Contact Array node
                    JSONArray SocialMediaContacts = jsonObj.getJSONArray("Contacts");

                    for(int i = 0; i<SocialMediaContacts.length(); i++)
                    {
                        String facebook = SocialMediaContacts.getJSONObject(i).getString("facebook");
                        String instagram = SocialMediaContacts.getJSONObject(i).getString("instagram");
                        String twitter = SocialMediaContacts.getJSONObject(i).getString("twitter");
                        String youtube = SocialMediaContacts.getJSONObject(i).getString("youtube");
                        String telegram = SocialMediaContacts.getJSONObject(i).getString("telegram");
                        String whatsapp = SocialMediaContacts.getJSONObject(i).getString("whatsapp");
                        String othername = SocialMediaContacts.getJSONObject(i).getString("othername");

                        SocialMediaArray.add(0,facebook);
                        SocialMediaArray.add(1,instagram);
                        SocialMediaArray.add(2,twitter);
                        SocialMediaArray.add(3,youtube);
                        SocialMediaArray.add(4,telegram);
                        SocialMediaArray.add(5,whatsapp);
                        SocialMediaArray.add(6,othername);

                    }
                }
            } catch (MalformedURLException e) {

                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.run();
        }

    }

    /**
     * Replaces the rows of the static ScheduleDefaultArray, [circa_id, pname, rjname, pdetails,
     * image], once a response has arrived, so a new screen's fetch does not add to an earlier
     * one's. The Default* fields hold the last row afterwards.
     */
    class FetchScheduleDefaultData extends Thread {
        String Defaultdata ="";

        public void run() {
            final URL url;
            String audiopodlistURL = "https://api.radio-host.example/returndefaultdatatest.php?circaid=BoxFM";

            try {
                url = new URL(audiopodlistURL);
                        /*to open the connections */
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                InputStream stream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                String line;
                while ((line = reader.readLine()) != null) {
                    Defaultdata += line;
                }
                if (!Defaultdata.isEmpty()) {
                    JSONObject jsonObj = new JSONObject(Defaultdata);
                    // Getting Contact Array node
                    JSONArray DefaultContacts = jsonObj.getJSONArray("Contacts");
                    int earlierRows = ScheduleDefaultArray.size();
                    for(int i = 0; i<DefaultContacts.length(); i++)
                    {
                        Defaultid = DefaultContacts.getJSONObject(i).getString("circa_id");
                        Defaultpname = DefaultContacts.getJSONObject(i).getString("pname");
                        Defaultrjname = DefaultContacts.getJSONObject(i).getString("rjname");
                        Defaultpdetail = DefaultContacts.getJSONObject(i).getString("pdetails");
                        Defaultimage = DefaultContacts.getJSONObject(i).getString("image");

                        ScheduleDefaultArray.add(new ArrayList<>(Arrays.asList(
                                Defaultid,
                                Defaultpname,
                                Defaultrjname,
                                Defaultpdetail,
                                Defaultimage)));

                    }
                    // The earlier rows go only now, so readers never find the list empty.
                    ScheduleDefaultArray.subList(0, earlierRows).clear();
                }
            } catch (MalformedURLException e) {

                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.run();
        }

    }

    /**
     * Reads the folder list into PodDetailsArray. The lists are plain ArrayLists written from this
     * thread, so readers should wait until run() has returned.
     */
    class FetchAudioPodcastCategoryData extends Thread{

        String AudioPoddata = "";

        public void run(){
            try {
                // The list is cleared before the request. Any failure afterwards leaves it empty,
                // or holding only the rows parsed before the error.
                PodDetailsArray.clear();

                URL audioPodcastData = new URL("https://podcast-host.example/cpodget_folders.php?circaid=BoxFM&&dir=Audio");
                HttpURLConnection audiopoddata = (HttpURLConnection) audioPodcastData.openConnection();
                InputStream is = audiopoddata.getInputStream();
                BufferedReader bfr = new BufferedReader(new InputStreamReader(is));
                String line = "";
                // readLine drops line terminators and the lines are joined with no separator. This
                // still parses when the breaks fall between JSON tokens.
                while((line = bfr.readLine()) != null)
                {
                    AudioPoddata += line;
                }

                // An empty body skips parsing and leaves the list empty.
                if(!AudioPoddata.isEmpty()){
                    JSONObject AudPoddataObject = new JSONObject(AudioPoddata);
                    JSONArray jsonArray1 = AudPoddataObject.getJSONArray("Folder-list");
                    JSONObject AudPoddataJSONItem;
                    for(int i = 0; i < jsonArray1.length(); i++){
                        AudPoddataJSONItem = jsonArray1.getJSONObject(i);
                        AudioPod_folder_name = AudPoddataJSONItem.getString("folder_name");
                        AudPoddataJSONItem = jsonArray1.getJSONObject(i);
                        AudioPod_parent_directory = AudPoddataJSONItem.getString("parent_directory");
                        //image
                        AudPoddataJSONItem = jsonArray1.getJSONObject(i);
                        AudioPod_image = AudPoddataJSONItem.getString("image");
                        // The copy into a new ArrayList makes the row resizable and makes the cast
                        // below hold.
                        List dataList = new ArrayList<>(Arrays.asList(AudioPod_parent_directory, AudioPod_folder_name, AudioPod_image));
                        PodDetailsArray.add((ArrayList<String>) dataList);
                    }
                }
            }
            catch (MalformedURLException e) {
                // Failures are only printed. The caller gets no signal beyond an empty or partly
                // filled list.
                e.printStackTrace();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
            // No Runnable was given to this Thread, so Thread.run() does nothing here.
            super.run();
        }
    }

    /**
     * Fetches one tab's rows into AudPodDataRecentDetailsArray. The Trending and TopRated fetchers
     * match this one except for the data parameter and the target list.
     */
    class FetchAudioPodcastRecentTabData extends Thread{
        String AudioPodRecentdata = "";

        @Override
        public void run() {
            try {
                AudPodDataRecentDetailsArray.clear();

                // Trending uses data=0, TopRated data=1 and this tab data=3.
                URL audioPodcastData = new URL("https://podcast-host.example/cpodcategory_data.php?circaid=BoxFM&&dir=Audio&&data=3");
                HttpURLConnection audiopoddata = (HttpURLConnection) audioPodcastData.openConnection();
                InputStream inputStream = audiopoddata.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line = "";
                while((line = bufferedReader.readLine()) != null){
                    AudioPodRecentdata += line;
                }
                if(!AudioPodRecentdata.isEmpty()){
                    JSONObject recentdataObject = new JSONObject(AudioPodRecentdata);
                    JSONArray jsonArray = recentdataObject.getJSONArray("Data");
                    String root_folder;
                    String song_id;
                    String image_name;
                    String Rating;
                    String likes;
                    String listners;
                    // Every key read here must be present, including "listners". getString throws
                    // JSONException on a missing key, which ends the loop and keeps the rows
                    // already added.
                    for(int i=0; i<jsonArray.length(); i++){
                        root_folder = jsonArray.getJSONObject(i).getString("root_folder");
                        song_id = jsonArray.getJSONObject(i).getString("song_id");
                        image_name = jsonArray.getJSONObject(i).getString("image_name");
                        Rating = jsonArray.getJSONObject(i).getString("rating");
                        likes = jsonArray.getJSONObject(i).getString("likes");
                        listners = jsonArray.getJSONObject(i).getString("listners");

                        // Five fields are stored per row, and "listners" is not among them.
                        List dataList = new ArrayList<>(Arrays.asList(root_folder, song_id, image_name, Rating, likes));
                        AudPodDataRecentDetailsArray.add((ArrayList<String>) dataList);
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.run();
        }
    }

    class FetchAudioPodcastTrendingTabData extends Thread{
        String AudioPodRecentdata = "";

        @Override
        public void run() {
            try {
                // The list is cleared before the request, so a failed fetch leaves it empty or
                // partly filled.
                AudPodDataTrendingDetailsArray.clear();

                URL audioPodcastData = new URL("https://podcast-host.example/cpodcategory_data.php?circaid=BoxFM&&dir=Audio&&data=0");
                HttpURLConnection audiopoddata = (HttpURLConnection) audioPodcastData.openConnection();
                InputStream inputStream = audiopoddata.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line = "";
                while((line = bufferedReader.readLine()) != null){
                    AudioPodRecentdata += line;
                }
                if(!AudioPodRecentdata.isEmpty()){
                    JSONObject recentdataObject = new JSONObject(AudioPodRecentdata);
                    JSONArray jsonArray = recentdataObject.getJSONArray("Data");
                    String root_folder;
                    String song_id;
                    String image_name;
                    String Rating;
                    String likes;
                    String listners;
                    for(int i=0; i<jsonArray.length(); i++){
                        root_folder = jsonArray.getJSONObject(i).getString("root_folder");
                        song_id = jsonArray.getJSONObject(i).getString("song_id");
                        image_name = jsonArray.getJSONObject(i).getString("image_name");
                        Rating = jsonArray.getJSONObject(i).getString("rating");
                        likes = jsonArray.getJSONObject(i).getString("likes");
                        listners = jsonArray.getJSONObject(i).getString("listners");

                        List dataList = new ArrayList<>(Arrays.asList(root_folder, song_id, image_name, Rating, likes));
                        AudPodDataTrendingDetailsArray.add((ArrayList<String>) dataList);
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.run();
        }
    }

    class FetchAudioPodcastTopRatedTabData extends Thread{
        String AudioPodRecentdata = "";

        @Override
        public void run() {
            try {
                // The list is cleared before the request, so a failed fetch leaves it empty or
                // partly filled.
                AudPodDataTopRatedDetailsArray.clear();

                URL audioPodcastData = new URL("https://podcast-host.example/cpodcategory_data.php?circaid=BoxFM&&dir=Audio&&data=1");
                HttpURLConnection audiopoddata = (HttpURLConnection) audioPodcastData.openConnection();
                InputStream inputStream = audiopoddata.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line = "";
                while((line = bufferedReader.readLine()) != null){
                    AudioPodRecentdata += line;
                }
                if(!AudioPodRecentdata.isEmpty()){
                    JSONObject recentdataObject = new JSONObject(AudioPodRecentdata);
                    JSONArray jsonArray = recentdataObject.getJSONArray("Data");
                    String root_folder;
                    String song_id;
                    String image_name;
                    String Rating;
                    String likes;
                    String listners;
                    for(int i=0; i<jsonArray.length(); i++){
                        root_folder = jsonArray.getJSONObject(i).getString("root_folder");
                        song_id = jsonArray.getJSONObject(i).getString("song_id");
                        image_name = jsonArray.getJSONObject(i).getString("image_name");
                        Rating = jsonArray.getJSONObject(i).getString("rating");
                        likes = jsonArray.getJSONObject(i).getString("likes");
                        listners = jsonArray.getJSONObject(i).getString("listners");

                        List dataList = new ArrayList<>(Arrays.asList(root_folder, song_id, image_name, Rating, likes));
                        AudPodDataTopRatedDetailsArray.add((ArrayList<String>) dataList);
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.run();
        }
    }
}
