package com.welrelin.boxfm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.messaging.FirebaseMessaging;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import org.greenrobot.eventbus.Subscribe;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private DrawerLayout mDrwaerLayout;
    private ActionBarDrawerToggle mActionBarDrawerToggle;
    GoogleSignInClient googleSignInClient;
    FirebaseAuth firebaseAuth;
    FirebaseUser firebaseUser;
    TextView state;
    String[] gmail_name;
    GifImageView gifLikeImageView, gifLikeImageViewChatTab;
    ImageButton btSignIn, btlogout, jplaypauseBtn;
    ImageView gmail_profile;
    public static View mainView, ChatmainView = null;
    @SuppressLint("StaticFieldLeak")
    public static Context jAppContext;
    public static ImageButton subscribeImage;
    TextView title_name;
    WebView webMedia2,chatWebview;
    String news2,news1;
    String cam_path;
    String id;
    ValueCallback<Uri[]> f_string;
    ActivityResultLauncher<Intent> myARL;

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

    public static boolean bPlayBtn = true;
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
        Timer timer = new Timer();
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
        Timer timer = new Timer();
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
        Timer timer = new Timer();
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
        Timer timer = new Timer();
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

                f_string = filePathCallback;
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //check if there is a camera application in our device to handle it
                if (takePictureIntent.resolveActivity(getApplicationContext().getPackageManager()) != null) {

                    File photofile = null;//File where photo should be go
                    try {
                        //create a file to store the image
                        photofile = create_image();
                        takePictureIntent.putExtra("PhotoPath", cam_path);
                    } catch (IOException ex) {
                        Log.e("ChatRoomActivity", "Image file creation failed", ex);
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
                Intent[] InetentArray;

                if (takePictureIntent != null) {

                    InetentArray = new Intent[]{takePictureIntent};
                } else {
                    InetentArray = new Intent[0];
                }
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, InetentArray);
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
}
