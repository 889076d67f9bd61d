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

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

GifImageView gifLikeImageView,gifLikeImageViewPodcastFile;
static  int i;

MediaPlayer mjMedialPlayerInstace;
public static View mainView,audpodView=null;

String id;
BottomNavigationView bottom_podcast_nav;

public static Context jAppContext;

ArrayList<Integer> TrendingArray,RecentArray,TopRatedArray,TopRatedLikeArray;
ArrayList<Integer> FolderArray;



/* Populate Data for TopRated Tab Listview */

ArrayList<ArrayList<String>>  AudPodDataTopRatedDetailsArray;

public TableLayout recentaudpodtablelayout;
public  TableRow recentaudpodtablerow;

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


           recentaudpodtablelayout = (TableLayout) findViewById(R.id.jrecentaudpodtablelayout);

           // TopRatedArray and TopRatedLikeArray are read with the same index i, so both must be
           // at least as long as the data list. This loop's i hides the static field i.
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

                    String getpodimageURL =
                            "https://media.example/podcast/archives/" +
                                    getrecentpodrootfolder + "/" + getrecentsong;

                    getpodimageURL = getpodimageURL.replaceAll(" ", "%20");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getpodimageURL);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT,getpodimageURL);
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

}
