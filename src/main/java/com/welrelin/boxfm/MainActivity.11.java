package com.welrelin.boxfm;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.navigation.NavigationView;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public static boolean bPlayBtn = true;
    String id;
    MediaPlayer mjMedialPlayerInstace;
    public TableLayout recentaudpodtablelayout;
    Runnable runnable;
    String StreamURL;
    int iProgessCount;
    int iPrevProgessValue;
    private final Handler myHandler;
    ArrayList<ArrayList<String>> PodFolderDetailsArray;
    ArrayList<ArrayList<String>> AudPodDataRecentDetailsArray;
    ArrayList<ArrayList<String>> AudPodDataTrendingDetailsArray;
    ArrayList<ArrayList<String>> AudPodDataTopRatedDetailsArray;
    public int CurrentPlayingRow;
    ArrayList<Integer> FolderArray;
    ArrayList<Integer> TrendingArray;
    ArrayList<Integer> RecentArray;
    ArrayList<Integer> TopRatedArray;
    String CurrentFolder;

//<========================////////////////Audio Task/////////////////=====================>//

        public void PlayPausePodSong(final ArrayList<ArrayList<String>> AudPodDetailsArray, final int whichpodarray) {
        // Row i of recentaudpodtablelayout is bound to entry i of AudPodDetailsArray, so the table
        // must have at least as many rows as the array has entries.
        for (int itemIndex = 0, AudItemlength = 0; AudItemlength < AudPodDetailsArray.size(); itemIndex++,AudItemlength++) {
        final String getpodrootfolder = AudPodDetailsArray.get(AudItemlength).get(0);
// Takes the second "/"-separated segment of the root folder path, e.g. "a/b/c" gives "b". A path
// with no "/" throws here.
final String getpodfolder = getpodrootfolder.split("/")[1];
final String getsong = AudPodDetailsArray.get(AudItemlength).get(1);
final TableRow rowAudio = (TableRow)this.recentaudpodtablelayout.getChildAt(itemIndex);
// Walks the fixed child path 2 → 0 → 1 → 0 → 0 inside the row. Any change to the row layout breaks
// these casts.
final ImageButton imagebtn = (ImageButton) ((LinearLayout)((LinearLayout)((LinearLayout)((LinearLayout)rowAudio.getChildAt(2)).getChildAt(0)).getChildAt(1)).getChildAt(0)).getChildAt(0);
final int rowIndex = this.recentaudpodtablelayout.indexOfChild(rowAudio);
        final ProgressDialog jProgressDialog = new ProgressDialog(MainActivity.this);
        jProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        jProgressDialog.setTitle("Please wait");
        jProgressDialog.setMessage("Loading.......");

        final SeekBar jReportFileProgressBar = (SeekBar) findViewById(R.id.audpodReportProgress);

        imagebtn.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        // Handle play btn
        if (bPlayBtn) {
        // bPlayBtn is static, so playAudio(StreamURL) runs only on the first tap across all rows
        // and instances. Later taps skip it.
        bPlayBtn = false;
        playAudio(StreamURL);
        }

        iProgessCount=0;
        iPrevProgessValue=0;

        // There are three cases: tapping the row that is current stops it, -1 means nothing is
        // current so this row starts, and any other value stops that row first and then starts
        // this one.
        if (CurrentPlayingRow==rowIndex) {
        CurrentPlayingRow=-1;
        imagebtn.setImageResource(R.drawable.pod_play);
        if (mjMedialPlayerInstace != null) {
        if (mjMedialPlayerInstace.isPlaying()) {
        mjMedialPlayerInstace.stop();
            // The per-list playing flags are cleared only if the player was actually playing. The
            // player is released either way.
            Collections.fill(TrendingArray, 0);
            Collections.fill(RecentArray, 0);
            Collections.fill(TopRatedArray, 0);
            Collections.fill(FolderArray, 0);
        }
        mjMedialPlayerInstace.release();
        mjMedialPlayerInstace = null;
        jReportFileProgressBar.setProgress(0);
        TextView txtStartTime = (TextView) findViewById(R.id.audstartTime);
        TextView txtEndTime = (TextView) findViewById(R.id.audendTime);
        txtStartTime.setText("00:00");
        txtEndTime.setText("00:00");
        }
        } else if (CurrentPlayingRow==-1) {
        // Button is in play mode, change as stop button:
        imagebtn.setImageResource(R.drawable.pod_stop);
        jProgressDialog.show();
        // prepare() blocks on the network, so loading and starting run on a separate thread.
        runnable = new Runnable() {
@Override
public void run() {
        // Run time consuming task
        String url = "https://s3.amazonaws.com/atcwebportal/Podcast/BoxFMPodcast/archives/" + getpodrootfolder + "/" + getsong;
        mjMedialPlayerInstace = new MediaPlayer();
        mjMedialPlayerInstace.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
@Override
public void onPrepared(MediaPlayer mp) {
        Intent intent = new Intent();
        intent.setAction("seekComplete");
        }
        });
        try {
        // Set the data source to the remote URL
        mjMedialPlayerInstace.setDataSource(url);
        // Prepare and start the media player
        mjMedialPlayerInstace.prepare();
        mjMedialPlayerInstace.start();
        // The seek bar max is in whole seconds, e.g. a duration of 185000 ms gives 185.
        jReportFileProgressBar.setMax(mjMedialPlayerInstace.getDuration() / 1000);
        jProgressDialog.dismiss();
        // whichpodarray selects the flag list: 0 trending, 1 recent, 2 top rated, 3 folder.
        // rowIndex must be a valid index in that list. Only the folder case also records the
        // folder name.
        if (whichpodarray==0) {
        TrendingArray.set(rowIndex, 1);
        }if (whichpodarray==1) {
        RecentArray.set(rowIndex, 1);
        }if (whichpodarray==2) {
        TopRatedArray.set(rowIndex, 1);
        }if (whichpodarray==3) {
        FolderArray.set(rowIndex, 1);
        CurrentFolder=getpodfolder;
        }
        } catch (IOException e) {
        e.printStackTrace();
        }
        // Starts the 100 ms refresh loop. It keeps reposting itself only while the player exists
        // and is playing.
        myHandler.postDelayed(UpdatePodSongTime, 100);
        }
        };
        new Thread(runnable).start();
        // This is set right away, before the worker thread finishes loading, so a tap during
        // loading already treats this row as current.
        CurrentPlayingRow=rowIndex;
        } else {
        // Another stream was previously playing
        TableRow previousStreamRow = null;
        // The stored row may no longer exist if the table changed, so it is bounds-checked before
        // use.
        if (CurrentPlayingRow >= 0 && CurrentPlayingRow < recentaudpodtablelayout.getChildCount()) {
        previousStreamRow = (TableRow) recentaudpodtablelayout.getChildAt(CurrentPlayingRow);
        }
        if (previousStreamRow != null) {
        ImageButton previousImageButton = (ImageButton) ((LinearLayout)((LinearLayout)((LinearLayout)((LinearLayout)previousStreamRow.getChildAt(2)).getChildAt(0)).getChildAt(1)).getChildAt(0)).getChildAt(0);
        int previousRowIndex = recentaudpodtablelayout.indexOfChild(previousStreamRow);
        previousImageButton.setImageResource(R.drawable.pod_play);
        // Stop the currently playing stream
        if (mjMedialPlayerInstace != null) {
        if (mjMedialPlayerInstace.isPlaying()) {
        mjMedialPlayerInstace.stop();
            Collections.fill(TrendingArray, 0);
            Collections.fill(RecentArray, 0);
            Collections.fill(TopRatedArray, 0);
            Collections.fill(FolderArray, 0);
        }
        mjMedialPlayerInstace.release();
        mjMedialPlayerInstace = null;
        jReportFileProgressBar.setProgress(0);
        TextView txtStartTime = (TextView) findViewById(R.id.audstartTime);
        TextView txtEndTime = (TextView) findViewById(R.id.audendTime);
        txtStartTime.setText("00:00");
        txtEndTime.setText("00:00");
        }
        } else {
        // Handle the case where the previous stream is null
        Log.w("PlayPausePodSong", "Previous stream's TableRow is null.");
        if (mjMedialPlayerInstace != null) {
        if (mjMedialPlayerInstace.isPlaying()) {
        mjMedialPlayerInstace.stop();
            Collections.fill(TrendingArray, 0);
            Collections.fill(RecentArray, 0);
            Collections.fill(TopRatedArray, 0);
            Collections.fill(FolderArray, 0);
        }
        mjMedialPlayerInstace.release();
        mjMedialPlayerInstace = null;
        jReportFileProgressBar.setProgress(0);
        TextView txtStartTime = (TextView) findViewById(R.id.audstartTime);
        TextView txtEndTime = (TextView) findViewById(R.id.audendTime);
        txtStartTime.setText("00:00");
        txtEndTime.setText("00:00");
        }
        }
        // Set the current stream's button to stop
        imagebtn.setImageResource(R.drawable.pod_stop);
        jProgressDialog.show();
        runnable = new Runnable() {
@Override
public void run() {
        // Run time consuming task
        String url = "https://s3.amazonaws.com/atcwebportal/Podcast/BoxFMPodcast/archives/" + getpodrootfolder + "/" + getsong;
        mjMedialPlayerInstace = new MediaPlayer();
        mjMedialPlayerInstace.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
@Override
public void onPrepared(MediaPlayer mp) {
        Intent intent = new Intent();
        intent.setAction("seekComplete");
        }
        });
        try {
        // Set the data source to the remote URL
        mjMedialPlayerInstace.setDataSource(url);
        // Prepare and start the media player
        mjMedialPlayerInstace.prepare();
        mjMedialPlayerInstace.start();
        jReportFileProgressBar.setMax(mjMedialPlayerInstace.getDuration() / 1000);
        jProgressDialog.dismiss();
        if (whichpodarray==0) {
        TrendingArray.set(rowIndex, 1);
        }if (whichpodarray==1) {
        RecentArray.set(rowIndex, 1);
        }if (whichpodarray==2) {
        TopRatedArray.set(rowIndex, 1);
        }if (whichpodarray==3) {
        FolderArray.set(rowIndex, 1);
        CurrentFolder=getpodfolder;
        }
        } catch (IOException e) {
        e.printStackTrace();
        }
        myHandler.postDelayed(UpdatePodSongTime, 100);
        }
        };
        new Thread(runnable).start();
        CurrentPlayingRow=rowIndex;
        }

        }

// Refreshes the seek bar and time labels while playing; shows the wait dialog when playback stalls
final Runnable UpdatePodSongTime = new Runnable() {
public void run() {

        if (mjMedialPlayerInstace!=null) {
        if (mjMedialPlayerInstace.isPlaying()) {

        int iStartTime = mjMedialPlayerInstace.getCurrentPosition();

        if (iPrevProgessValue != iStartTime) {
        // Stall detection runs on 100 ms ticks. Ten ticks with an unchanged position (about one
        // second) show the dialog and pin the count at 11. The next change in position dismisses
        // the dialog and resets the count to 0.
        if (iProgessCount == 11) {
        jProgressDialog.dismiss();
        }
        iProgessCount = 0;
        } else if (iProgessCount == 10) {
        jProgressDialog.show();
        iProgessCount = 11;
        } else if (iProgessCount != 11) {
        iProgessCount++;
        }

        // Stored so the next tick can tell whether playback moved.
        iPrevProgessValue = iStartTime;

        int iEndTime = mjMedialPlayerInstace.getDuration();

        SeekBar jReportFileProgressBar = (SeekBar) findViewById(R.id.audpodReportProgress);
        jReportFileProgressBar.setProgress(0);
        jReportFileProgressBar.setMax(mjMedialPlayerInstace.getDuration() / 1000);
        jReportFileProgressBar.setProgress(iStartTime / 1000);

        TextView txtStartTime = (TextView) findViewById(R.id.audstartTime);
        // An hours field is shown only when there is at least one hour. For example, 3725000 ms
        // gives "01 : 02 : 05 ", and 125000 ms gives "02 : 05 ".
        if (TimeUnit.MILLISECONDS.toHours(iStartTime) > 0) {
        txtStartTime.setText(String.format("%02d : %02d : %02d ",
        TimeUnit.MILLISECONDS.toHours(iStartTime),
        TimeUnit.MILLISECONDS.toMinutes(iStartTime) -
        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(iStartTime)),
        TimeUnit.MILLISECONDS.toSeconds(iStartTime) -
        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(iStartTime))));
        } else {
        txtStartTime.setText(String.format("%02d : %02d ",
        TimeUnit.MILLISECONDS.toMinutes(iStartTime),
        TimeUnit.MILLISECONDS.toSeconds(iStartTime) -
        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(iStartTime))));
        }

        TextView txtEndTime = (TextView) findViewById(R.id.audendTime);
        if (TimeUnit.MILLISECONDS.toHours(iEndTime) > 0) {
        txtEndTime.setText(String.format("%02d : %02d : %02d ",
        TimeUnit.MILLISECONDS.toHours(iEndTime),
        TimeUnit.MILLISECONDS.toMinutes(iEndTime) -
        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(iEndTime)),
        TimeUnit.MILLISECONDS.toSeconds(iEndTime) -
        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(iEndTime))));
        } else {
        txtEndTime.setText(String.format("%02d : %02d ",
        TimeUnit.MILLISECONDS.toMinutes(iEndTime),
        TimeUnit.MILLISECONDS.toSeconds(iEndTime) -
        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(iEndTime))));
        }
        // Not reposted once the player is null or not playing, which ends the loop.
        myHandler.postDelayed(this, 100);

        }
        }
        }
        };
        });
        }
        }


//<========================////////////////Audio Rating Task/////////////////=====================>//


        public void RatePodSong(final ArrayList<ArrayList<String>> AudPodDetailsArray, final int whichpodarray) {
        for (int itemIndex = 0, AudItemlength = 0; AudItemlength < AudPodDetailsArray.size(); itemIndex++,AudItemlength++) {
        final String getpodrootfolder = AudPodDetailsArray.get(AudItemlength).get(0);
final String getsong = AudPodDetailsArray.get(AudItemlength).get(1);
final String getrating = AudPodDetailsArray.get(AudItemlength).get(3);
final TableRow rowAudio = (TableRow)this.recentaudpodtablelayout.getChildAt(itemIndex);
// The rating bar sits at child path 2 → 0 → 0 in the row.
final MaterialRatingBar materialRatingBar = (MaterialRatingBar) (((LinearLayout) ((LinearLayout) rowAudio.getChildAt(2)).getChildAt(0)).getChildAt(0));
        final int rowIndex = this.recentaudpodtablelayout.indexOfChild(rowAudio);


        // Captures the loop index so the listener refers to this row's entry.
        final int finalItemIndex = AudItemlength;
        materialRatingBar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
@Override
public void onRatingChanged(MaterialRatingBar ratingBar, final float rating) {
        // The rating float goes straight into the query, e.g. 3.5 gives "ratings=3.5". Likes are
        // always sent as 0. The request is a POST with everything in the URL.
        final String PODCAST_URL = "https://circa.atc-labs.com/cpodupdate_song_data.php?circaid=BoxFM&&songdir="+ getpodrootfolder + "/" + getsong +"&&ratings=" + rating +"&&likes=0";


// The response and errors are ignored, so the local lists are updated whatever the server returns.
final StringRequest stringrequest = new StringRequest(Request.Method.POST, PODCAST_URL, new Response.Listener<String>() {
@Override
public void onResponse(String response) {
        }
        }, new Response.ErrorListener() {
@Override
public void onErrorResponse(VolleyError error) {
        }
        }) {
        };

// A new request queue is created for every rating change.
final RequestQueue queue = Volley.newRequestQueue(MainActivity.this);
        queue.add(stringrequest);

        // Keep the rating in sync across every list that holds this song
        if (whichpodarray==0) {
        // indexOf matches on list equality, so the other lists are searched before the source
        // entry's field 3 changes. Updating the source first would stop it matching any copy. The
        // song must exist in every searched list, or indexOf returns -1 and get throws.
        AudPodDataRecentDetailsArray.get(AudPodDataRecentDetailsArray.indexOf(AudPodDataTrendingDetailsArray.get(finalItemIndex))).set(3, String.valueOf(rating));
        AudPodDataTopRatedDetailsArray.get(AudPodDataTopRatedDetailsArray.indexOf(AudPodDataTrendingDetailsArray.get(finalItemIndex))).set(3, String.valueOf(rating));
        AudPodDataTrendingDetailsArray.get(finalItemIndex).set(3, String.valueOf(rating));
        }if (whichpodarray==1) {
        AudPodDataTrendingDetailsArray.get(AudPodDataTrendingDetailsArray.indexOf(AudPodDataRecentDetailsArray.get(finalItemIndex))).set(3, String.valueOf(rating));
        AudPodDataTopRatedDetailsArray.get(AudPodDataTopRatedDetailsArray.indexOf(AudPodDataRecentDetailsArray.get(finalItemIndex))).set(3, String.valueOf(rating));
        AudPodDataRecentDetailsArray.get(finalItemIndex).set(3, String.valueOf(rating));
        }if (whichpodarray==2) {
        AudPodDataRecentDetailsArray.get(AudPodDataRecentDetailsArray.indexOf(AudPodDataTopRatedDetailsArray.get(finalItemIndex))).set(3, String.valueOf(rating));
        AudPodDataTrendingDetailsArray.get(AudPodDataTrendingDetailsArray.indexOf(AudPodDataTopRatedDetailsArray.get(finalItemIndex))).set(3, String.valueOf(rating));
        AudPodDataTopRatedDetailsArray.get(finalItemIndex).set(3, String.valueOf(rating));
        }if (whichpodarray==3) {
        // A folder rating is copied into all three main lists before the folder entry itself is
        // changed.
        AudPodDataTrendingDetailsArray.get(AudPodDataTrendingDetailsArray.indexOf(PodFolderDetailsArray.get(finalItemIndex))).set(3, String.valueOf(rating));
        AudPodDataRecentDetailsArray.get(AudPodDataRecentDetailsArray.indexOf(PodFolderDetailsArray.get(finalItemIndex))).set(3, String.valueOf(rating));
        AudPodDataTopRatedDetailsArray.get(AudPodDataTopRatedDetailsArray.indexOf(PodFolderDetailsArray.get(finalItemIndex))).set(3, String.valueOf(rating));
        PodFolderDetailsArray.get(finalItemIndex).set(3, String.valueOf(rating));
        }

        }
        });

        }
        }

}
