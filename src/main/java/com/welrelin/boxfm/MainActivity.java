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

public class  MainActivity extends AppCompatActivity implements   NavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = "PushNotification";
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

    public static Context jAppContext;

    public static String PACKAGE_NAME;

    static ArrayList listItemsnewForFolder = new ArrayList<>();

    //android  permission request
    public static final int RequestPermissionCode = 1;
    public static final int RequestPermissionCode33 = 33;

    ImageButton jplaypauseBtn;
    /**
     * Static, so the value is shared by every instance of this activity and survives recreation
     * while the process lives.
     */
    public static boolean bPlayBtn=true;

    public static  View mainView;
    private static final View aboutusView = null;
    public static View ChatmainView = null;

    private static  View contactView;
    public static View SchedulemainView = null;
    private static View gridViewmain = null;
    //right  bottom podcast tab views
    private static View podcasttableView = null;
    private static View podcastView = null;
    public static View videoPodcastView = null;
    private static View podcastbothView = null;
    private static View feedbackbothView = null;
    private static View feedbackView = null;
    private static View feedbackvmView = null;
    public static View audpodView = null;

    public static LinearLayout videofileslayout;
    public static LinearLayout videoviewlayout;
    static ArrayList listItemsVideonew = new ArrayList<>();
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

    String Defaultimage,Defaultpname,Defaultpdetail,Defaultid,Defaultrjname;

    public static ArrayList<ArrayList<String>> ScheduleDefaultArray = new ArrayList<>();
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
    String day, end_datetime, id, image, end_time, pdetail, pname, rjname, start_datetime, start_time;
    ImageButton showbtn, hidebtn, btSignIn, btlogout;
    public ImageButton recentpodbtn;
    ImageView gmail_profile;
    String[] gmail_name;
    String clickeditem = null;
    String clickeditemaudpod;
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

    int iProgessCount = 0, iPrevProgessValue = 0;

    private final Handler myHandler = new Handler();

    private MediaController mediac;

    private double finalTime = 0.0;
    private double startTime = 0.0;

    MediaRecorder mediaRecorder;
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

    ArrayList<String> Imagesurl = new ArrayList();

    // for podcast section

    String AudioPodFolder_image_name,AudioPodFolder_root_folder,
            AudioPodFolder_song_id,AudioPodFolder_like,AudioPodFolder_rating;
    String AudioPod_parent_directory,AudioPod_folder_name,AudioPod_image;
    String VideoPod_parent_directory,VideoPod_folder_name,VideoPod_image;

    ArrayList<ArrayList<String>> PodDetailsArray = new ArrayList<>();

    ArrayList<ArrayList<String>> PodFolderDetailsArray = new ArrayList<>();


    ArrayList<ArrayList<String>> AudPodDataRecentDetailsArray = new ArrayList<>();
    ArrayList<ArrayList<String>> AudPodDataTrendingDetailsArray = new ArrayList<>();
    ArrayList<ArrayList<String>> AudPodDataTopRatedDetailsArray = new ArrayList<>();

    Button btnMon,btnTue,btnWed,btnThu,btnFri,btnSat,btnSun;

    public static ImageView scheduleImageView;

    /**
     * Pre-filled with 1000 zeros so set() works at any index 0..999 without an earlier add().
     * Index 1000 or more throws IndexOutOfBoundsException.
     */
    ArrayList<Integer> FolderArray = new ArrayList<Integer>(Collections.nCopies(1000, 0));
    ArrayList<Integer> TrendingArray = new ArrayList<Integer>(Collections.nCopies(1000, 0));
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

    public static int roko;


    Integer NoofLikes = 0;

    boolean bGifChange = false;

    Integer previouslikecount = 0;

    private final View ScheduleView = null;

    /**
     * Seven slots, one per weekday.
     */
    int WeekDateArray[] = new int[7];

    static int i;
    static String valueTest;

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
    ValueCallback<Uri[]> f_string;
    /**
     * Registered in a field initializer so it exists before the activity reaches STARTED, which
     * registerForActivityResult requires. The callback answers the pending WebView file-chooser
     * request held in f_string.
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
                        f_string.onReceiveValue(null);
                        return;
                    }
                    if (result.getResultCode() == RESULT_OK) {
                        // No pending chooser request, so there is nothing to deliver the result
                        // to.
                        if (f_string == null) {
                            return;
                        } else try {
                            // A null result Intent throws here. The catch leaves the clip null and
                            // data_String unassigned, so the camera path below is used if one was
                            // set.
                            resultsClip = result.getData().getClipData();
                            data_String = (String) result.getData().getDataString();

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

                                } catch (Exception e) {
                                }
                                data = new Uri[]{Uri.parse(s)};
                            }

                        }


                    }
                    // Reached for OK and for any result code other than CANCELED. For those other
                    // codes, data is still null, so the chooser receives null.
                    f_string.onReceiveValue(data);
                    // Cleared after delivery so the next result cannot answer an already completed
                    // request a second time.
                    f_string = null;
                    return;
                }

            });



}
