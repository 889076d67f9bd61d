package com.welrelin.boxfm;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * These lists are static, so they outlive the activity instance and are shared across
     * recreations. The fetch threads append to them.
     */
    static public ArrayList<ArrayList<String>> ScheduleDefaultArray = new ArrayList<ArrayList<String>>();
    static public ArrayList<String> SocialMediaArray = new ArrayList<String>();
    ArrayList<Integer> TrendingArray;
    ArrayList<Integer> RecentArray;
    ArrayList<Integer> TopRatedArray;
    ArrayList<Integer> FolderArray;
    ArrayList<ArrayList<String>> VidPodDataRecentDetailsArray;
    ArrayList<ArrayList<String>> VideoPodCatDetailsArray ;

    boolean videopodcastcheck = false;
    boolean audiopodcastcheck=false;

    String Defaultid, Defaultpname,Defaultrjname,Defaultpdetail,Defaultimage;
    String VideoPod_folder_name, VideoPod_parent_directory,VideoPod_image;
    String id;

    /**
     * Static reference to the grid screen, so back from a podcast screen can restore it with
     * setContentView.
     */
    private static View gridViewmain = null;

    static int i = 0;
    MediaPlayer mediaPlayer;
    LinearLayout schedule_ll;
    MediaPlayer mjMedialPlayerInstace;
    public static VideoView videoView;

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


        String startstTime = sttime;
        String[] sttimest = startstTime.split(":");


        // Times must be "H:mm" or "HH:mm" with numeric parts. Text without a colon throws
        // ArrayIndexOutOfBoundsException and non-digits throw NumberFormatException, and neither
        // is caught here. Example: "18:30" gives 18 * 60 + 30 = 1110.
        int proghours = Integer.parseInt(sttimest[0]); // Programme start hours
        proghours = proghours * 60;
        proghours += Integer.parseInt(sttimest[1]);
        int progstmin = proghours; // Start time in total minutes

        String endstTime = endtime;
        String[] endsttimest = endstTime.split(":");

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
     * Appends rows [circa_id, pname, rjname, pdetails, image] to the static ScheduleDefaultArray
     * without clearing it, so running it twice duplicates every row. The Default* fields hold the
     * last row afterwards.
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
