package com.welrelin.boxfm;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;
import java.util.Collections;

import pl.droidsonroids.gif.GifImageView;

/**
 * Main screen that swaps whole layouts with setContentView instead of starting new activities, and
 * routes drawer items to screens, dial, social links and feedback.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
{
    private DrawerLayout mDrwaerLayout;
    private ActionBarDrawerToggle mActionBarDrawerToggle;
    /**
     * Set to this activity before inflating feedback or podcast screens; the podcast grid builds
     * its dialog and inflater from it.
     */
    public static Context jAppContext;
    public static View mainView;
    private static View podcastbothView;
    private GridView gridView;
    private GridviewAdapter gridviewAdapter;
    public static BottomNavigationView bottomNavigationView;
    public static Button subscribe;
    private static View gridViewmain = null;
    private static View feedbackbothView = null;
    private static View feedbackView = null;
    BottomNavigationView bottom_podcast_nav;
    static int i;
    String clickeditemaudpod;
    String id;
    GifImageView gifLikeImageView;
    GifImageView gifLikeImageViewGridView;
    MediaPlayer mjMedialPlayerInstace;
    ArrayList<ArrayList<String>> PodDetailsArray;
    ArrayList<Integer> FolderArray;
    ArrayList<Integer> TrendingArray;
    ArrayList<Integer> RecentArray;
    ArrayList<Integer> TopRatedArray;
    public static ArrayList<String> SocialMediaArray = new ArrayList<>();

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

                // The typed text is placed in the URI unencoded, so the mail app receives subject,
                // body and recipient through the mailto fields.
                intent.setData(Uri.parse("mailto:?subject=FeedBack From Example Radio&body="+body+"&to=feedback@mail.example"));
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
}
