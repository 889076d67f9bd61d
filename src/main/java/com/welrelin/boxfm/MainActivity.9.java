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

/**
 * Main activity of the app. It builds the podcast tab screens in code and owns the single shared
 * MediaPlayer.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public static Context jAppContext;
    public static View mainView, audpodView=null;
    BottomNavigationView bottom_podcast_nav;
    GifImageView gifLikeImageView;
    GifImageView gifLikeImageViewPodcastFile;
    public TableLayout recentaudpodtablelayout;
    public TableRow recentaudpodtablerow;
    ArrayList<Integer> FolderArray, TrendingArray, RecentArray, TopRatedArray, RecentLikeArray;
    ArrayList<ArrayList<String>> AudPodDataRecentDetailsArray;
    String id;
    static int i;
    MediaPlayer mjMedialPlayerInstace;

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

        gifLikeImageView = (GifImageView) mainView.findViewById(R.id.likeheartanimation);
        if (gifLikeImageView.getVisibility() != View.GONE) {
            if (gifLikeImageView.getVisibility() == View.VISIBLE) {
                gifLikeImageViewPodcastFile = (GifImageView) audpodView.findViewById(R.id.likeheartanimationPodcastFileLayout);
                gifLikeImageViewPodcastFile.setVisibility(View.VISIBLE);
                gifLikeImageViewPodcastFile.setImageResource(R.drawable.heartlike);
            }
        }

        // This button comes from the layout just set. It stops any podcast and switches to the
        // radio screen.
        final ImageButton radio_button = (ImageButton) findViewById(R.id.radio_icon);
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

        recentaudpodtablelayout = (TableLayout) findViewById(R.id.jrecentaudpodtablelayout);
        // This loop variable hides the static field i inside the loop.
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
                    String baseurlmidplayerlauncher = "https://media.example/podcast/archives/";
                    String AudPodcastURLMidPlayerLoopLauncher = (baseurlmidplayerlauncher + rootFolderName + "/" + audpodcastfiletitle).replaceAll(" ", "%20");
                    String strsub = AudPodcastURLMidPlayerLoopLauncher;
                    String strING = AudPodcastURLMidPlayerLoopLauncher;
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, strsub);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, strING);
                    startActivity(Intent.createChooser(sendIntent, "Share using"));
                }
            });
        }

        final SeekBar jReportFileProgressBar = (SeekBar) findViewById(R.id.audpodReportProgress);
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
                                                                      final TextView jAudStartTime_TextView = (TextView) findViewById(R.id.audstartTime);
                                                                      final TextView jAudEndTime_TextView = (TextView) findViewById(R.id.audendTime);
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
}
