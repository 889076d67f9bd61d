package com.welrelin.boxfm;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import pl.droidsonroids.gif.GifImageView;

/**
 * Activity that swaps whole content views (the radio screen and the podcast file screen) instead
 * of using fragments, so lookups with findViewById only see whichever layout was set last.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    BottomNavigationView bottom_podcast_nav;
    public TableLayout recentaudpodtablelayout;
    String id;
    MediaPlayer mjMedialPlayerInstace;
    public TableRow recentaudpodtablerow;
    public static Context jAppContext;
    public static View mainView;
    public static View audpodView = null;
    GifImageView gifLikeImageView;
    GifImageView gifLikeImageViewPodcastFile;
    /**
     * Each inner list holds [path, file name, image name, rating, likes] at indexes 0 to 4; the
     * path's second "/" segment is the folder name.
     */
    ArrayList<ArrayList<String>> PodFolderDetailsArray,AudPodDataTrendingDetailsArray;
    /**
     * Per-row flags where 1 marks the row that shows the stop icon; filling with 0 clears every
     * row back to the play icon.
     */
    ArrayList<Integer> FolderArray,TrendingArray,RecentArray,TopRatedArray;

    String CurrentFolder;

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
                    gifLikeImageView = (GifImageView) mainView.findViewById(R.id.likeheartanimation);
                    int isGifVisible = gifLikeImageView.getVisibility();

                    if ((isGifVisible != View.GONE)) {
                        if (gifLikeImageView.getVisibility() == View.VISIBLE) {
                            gifLikeImageViewPodcastFile = audpodView.findViewById(R.id.likeheartanimationPodcastFileLayout);
                            gifLikeImageViewPodcastFile.setVisibility(View.VISIBLE);
                            gifLikeImageViewPodcastFile.setImageResource(R.drawable.heartlike);
                        }
                    }

                    ImageButton radio_icon=(ImageButton)findViewById(R.id.radio_icon);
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
                String res1=res;

                // Stores the raw image name, which may be empty, not the youtube.png fallback used
                // for display.
                PodFolderDetailsArray.add(new ArrayList<String>(Arrays.asList(res1,podcastfile,AudPodImageName,AudPodRating,AudPodLikes)));

                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        // Uses this row's own path and file, so every share button sends its own
                        // episode; e.g. "a/b" and "ep 1.mp3" give ".../archives/a/b/ep%201.mp3".
                        String getPodcastURL="https://podcasts.example/archives/"+res1+"/"+podcastfile;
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

        SeekBar jReportFileProgressBar = (SeekBar) findViewById(R.id.audpodReportProgress);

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
                                TextView startAudTime = (TextView) findViewById(R.id.audstartTime);
                                TextView endAudTime = (TextView) findViewById(R.id.audendTime);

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

}
