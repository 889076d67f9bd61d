package com.welrelin.boxfm;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;
import java.util.Collections;

import pl.droidsonroids.gif.GifImageView;

/**
 * Activity that swaps whole layouts with setContentView instead of using separate screens. Views
 * and the grid layout are kept in static fields so later handlers can reach them after the content
 * view changes.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    public static VideoView videoView;
    public static View mainView = null;
    public static Context jAppContext;
    public static LinearLayout videofileslayout, videoviewlayout;
    public static View videoPodcastView = null;
    /**
     * Starts true. The first PLAY click in a video table sets it false, so playAudio runs only on
     * that first click while the flag stays false.
     */
    public static boolean bPlayBtn = true;
    /**
     * Holds the inflated audio category grid. It is assigned in DisplayAudPodCategoryTableData,
     * and the empty-folder alert in DisplayVidPodTable restores it as the content view.
     */
    private static View gridViewmain = null;
    MediaPlayer mjMedialPlayerInstace;
    static int i;
    String id;
    ArrayList<ArrayList<String>> PodDetailsArray;
    ArrayList<Integer> TrendingArray;
    public TableLayout vidpodtableLayout;
    BottomNavigationView bottom_podcast_nav;
    String StreamURL;
    private GridviewAdapter gridviewAdapter;
    GifImageView gifLikeImageView, gifLikeImageViewGridView;
    String clickeditemaudpod;
    boolean videopodcastcheck = false;
    private GridView gridView;
    ArrayList<Integer> FolderArray;
    ArrayList<Integer> RecentArray;
    ArrayList<Integer> TopRatedArray;
    ArrayList<ArrayList<String>> VidPodDataRecentDetailsArray;
    private MediaController mediac;

    /**
     * Builds a table with one row per entry whose first field has nameofvidpodfolder as its second
     * '/' segment. For example, "Video/news/x" matches "news". Each first field must contain at
     * least one '/', or split(...)[1] throws.
     */
    public void DisplayVidPodTable(final String nameofvidpodfolder) {
        boolean akthadad = false;
        int tableprint = 0;
        for (int i = 0; i < VidPodDataRecentDetailsArray.size(); i++) {
            //gets a particular category items from all the requested details
            if (VidPodDataRecentDetailsArray.get(i).get(0).split("/")[1].equals(nameofvidpodfolder)) {
                akthadad = true;
                // Inflates and shows the table layout only on the first match. Later matches add
                // rows to the same vidpodtableLayout. If nothing matches, the current view stays
                // and the alert below is shown.
                if (tableprint == 0) {
                    videopodcastcheck = true;
                    LayoutInflater inflater = (LayoutInflater) jAppContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    videoPodcastView = inflater.inflate(R.layout.activity_videopodtable, null);
                    setContentView(videoPodcastView);
                    vidpodtableLayout = (TableLayout) findViewById(R.id.videopodtablelayout);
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
                        TableLayout vidpodTableLayout = (TableLayout) findViewById(R.id.videopodtablelayout);
                        videoView = (VideoView) findViewById(R.id.videoView);
                        videoviewlayout = (LinearLayout) findViewById(R.id.videoviewlayout);
                        videofileslayout = (LinearLayout) findViewById(R.id.videofileslayout);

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
                                        // until onPrepared fires.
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
        if (!akthadad) {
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
        BottomNavigationView nav_view2 = findViewById(R.id.bottom_podcast);
        bottom_podcast_nav = nav_view2;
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

        ImageButton radioicon = (ImageButton) findViewById(R.id.radio_icon);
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
        gridView = (GridView) gridViewmain.findViewById(R.id.gridView);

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
        SeekBar jReportFileProgressBar = (SeekBar) findViewById(R.id.audpodReportProgress);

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
                        TextView jlReportFileStartTime = (TextView) findViewById(R.id.audstartTime);
                        TextView jlReportFileEndTime = (TextView) findViewById(R.id.audendTime);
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

}
