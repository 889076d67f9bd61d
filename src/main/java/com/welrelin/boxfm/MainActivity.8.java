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
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;
import java.util.Collections;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    public static Context jAppContext;
    public TableRow recentaudpodtablerow;
    public TableLayout recentaudpodtablelayout;
    public static View audpodView = null;
    public static View mainView;

    String id;

    static int i;

    //lists to maintain repective events
    ArrayList<Integer> RecentArray;
    ArrayList<Integer> TrendingArray;
    ArrayList<Integer> TopRatedArray;
    ArrayList<Integer> FolderArray;
    ArrayList<Integer> TrendingLikeArray;
    GifImageView gifLikeImageView;
    GifImageView gifLikeImageViewPodcastFile;

    MediaPlayer mjMedialPlayerInstace;

    BottomNavigationView bottom_podcast_nav;

    ArrayList<ArrayList<String>> AudPodDataTrendingDetailsArray;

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
        bottom_podcast_nav = (BottomNavigationView) audpodView.findViewById(R.id.bottom_podcast);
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
        gifLikeImageView = (GifImageView) mainView.findViewById(R.id.likeheartanimation);
        // Only a fully VISIBLE heart carries over; an INVISIBLE one is treated like GONE. mainView
        // must already be set.
        if(gifLikeImageView.getVisibility() != View.GONE){
            if(gifLikeImageView.getVisibility() == View.VISIBLE){
                gifLikeImageViewPodcastFile = (GifImageView) audpodView.findViewById(R.id.likeheartanimationPodcastFileLayout);
                gifLikeImageViewPodcastFile.setVisibility(View.VISIBLE);
                gifLikeImageViewPodcastFile.setImageResource(R.drawable.heartlike);
            }
        }

        /** setting code for radio button to navigate back to first activity */
        ImageButton radiobutton = (ImageButton) findViewById(R.id.radio_icon);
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
        TableLayout tableLayout = (TableLayout) findViewById(R.id.jrecentaudpodtablelayout);
        recentaudpodtablelayout = tableLayout;

        // The local i hides the static field i. Each index also reads TrendingArray and
        // TrendingLikeArray, so both must be at least as long as the details list. Each entry
        // holds: 0 folder, 1 file name, 2 image name, 3 rating, 4 like count.
        for(int i = 0; i < AudPodDataTrendingDetailsArray.size(); i++) {

            TableRow recenttableRow = new TableRow(MainActivity.this);
            recentaudpodtablerow = recenttableRow;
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
            recentsongtextview.setTextSize((float) 16);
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
                        likeheartimagecountview.setTextSize((float) 16);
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
                    String wallpaperlink = "https://s3.amazonaws.com/atcwebportal/Podcast/BoxFMPodcast/archives/" + getrecentpodrootfolder + "/" + getrecentsong;
                    // Subject and body carry the same link, with spaces escaped as in the image
                    // URL.
                    String body = wallpaperlink.replaceAll(" ","%20");
                    String sub = wallpaperlink.replaceAll(" ","%20");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT,sub);
                    shareIntent.putExtra(Intent.EXTRA_TEXT,body);
                    startActivity(Intent.createChooser(shareIntent, "Share using"));
                }
            });
        }

        // Progress is counted in seconds and seekTo takes milliseconds, e.g. progress 90 seeks to
        // 90000 ms.
        final SeekBar jReportFileProgressBar = (SeekBar) findViewById(R.id.audpodReportProgress);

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

                        final TextView getstarttime = (TextView) findViewById(R.id.audstartTime);
                        final TextView getendtime = (TextView) findViewById(R.id.audendTime);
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


}
