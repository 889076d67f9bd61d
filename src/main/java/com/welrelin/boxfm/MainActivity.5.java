package com.welrelin.boxfm;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    static int i;
    private GridView gridView;
    private GridviewAdapter gridviewAdapter;
    public static Context jAppContext;

    public static View mainView;
    public static View audpodView = null;
    public static View ChatmainView = null;
    public static View SchedulemainView=null;

    String day;
    String id;
    String pname;
    String rjname;
    String pdetail;
    String start_datetime;
    String end_datetime;
    String image;
    String subscribers;

    BottomNavigationView bottom_podcast_nav;

    public static int roko;
    public static ArrayList<ArrayList<String>> ScheduleWholeArray= new ArrayList<>();

    String clickeditemvidpod ;
    String clickeditemaudpod ;
    GifImageView gifLikeImageView;
    MediaPlayer mjMedialPlayerInstace;
    ArrayList<ArrayList<String>> PodDetailsArray ;
    ArrayList<Integer> FolderArray ;
    ArrayList<Integer> TrendingArray;
    ArrayList<Integer> RecentArray;
    ArrayList<Integer> TopRatedArray ;
    Integer NoofLikes;
    boolean bGifChange ;
    Integer previouslikecount;
    GifImageView gifLikeImageViewChatTab;
    GifImageView gifLikeImageViewScheduleTab;
    GifImageView gifLikeImageViewGridView;
    GifImageView gifLikeImageViewPodcastFile ;
    ArrayList<ArrayList<String>> VideoPodCatDetailsArray;
    private static View gridViewmain =null;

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
                // The list is static and shared, so it is emptied and roko is dropped to 0 before
                // the request. Readers then see roko 0 until a fresh parse completes.
                ScheduleWholeArray.clear();
                roko = 0;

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
                roko = 1;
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
            gifLikeImageView = (GifImageView)mainView.findViewById(R.id.likeheartanimation);

            if(ChatmainView!=null) {
                gifLikeImageViewChatTab = (GifImageView)ChatmainView.findViewById(R.id.likeheartanimationChatTab);
            }

            if(SchedulemainView!=null){
                gifLikeImageViewScheduleTab=(GifImageView)SchedulemainView.findViewById(R.id.likeheartanimationScheduleTab);
            }
            if(gridViewmain!=null){
                gifLikeImageViewGridView = (GifImageView)gridViewmain.findViewById(R.id.likeheartanimationGridViewLayout);
            }
            if(audpodView!=null){
                gifLikeImageViewPodcastFile =(GifImageView)audpodView.findViewById(R.id.likeheartanimationPodcastFileLayout);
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
        ImageButton AudioPodcast = (ImageButton)findViewById(R.id.jAudioPodcast);
        ImageButton VideoPodcast = (ImageButton)findViewById(R.id.jVideoPodcast);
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
                    String newstr = image[i].replaceAll(" ", "%20");
                    image[i] = newstr;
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


                gifLikeImageView = (GifImageView) MainActivity.mainView.findViewById(R.id.likeheartanimation);
                // A freshly inflated layout starts with its own heart state. A heart already
                // showing on the main view is copied here so it stays visible across the screen
                // change.
                if (gifLikeImageView.getVisibility() != View.GONE) {
                    if (gifLikeImageView.getVisibility() == View.VISIBLE) {
                        gifLikeImageViewGridView = (GifImageView) gridViewmain.findViewById(R.id.likeheartanimationGridViewLayout);
                        gifLikeImageViewGridView.setVisibility(View.VISIBLE);
                        gifLikeImageViewGridView.setImageResource(R.drawable.heartlike);
                    }
                }
                ImageButton radio = (ImageButton)findViewById( R.id.radio_icon);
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
                gridView = (GridView) gridViewmain.findViewById(R.id.gridView);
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
                    String newstr = image[i].replaceAll(" ", "%20");
                    image[i] = newstr;
                }
                LayoutInflater inflater = (LayoutInflater) jAppContext.getSystemService(jAppContext.LAYOUT_INFLATER_SERVICE);
                // This layout gets no bottom navigation, radio button or heart sync, unlike the
                // audio grid.
                gridViewmain = inflater.inflate(R.layout.gridviewmain, null);
                setContentView(gridViewmain);

                gridView = (GridView) gridViewmain.findViewById(R.id.gridView);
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
        ImageButton home = (ImageButton)findViewById(R.id.buttonhome3);
        home.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                SetContentViewRadio();
            }
        });
    }
}
