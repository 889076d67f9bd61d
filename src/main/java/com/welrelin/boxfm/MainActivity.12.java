package com.welrelin.boxfm;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Listing results and the "ready" flags are static so the static completeUpload can fill them and
 * the per-second pollers on this activity can read them.
 */
public class MainActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener {

    public static Context jAppContext;
    public static boolean bPlayBtn = true;

    private static View podcastView;

    public TableLayout recentaudpodtablelayout;

    static String valueTest;
    static boolean bstatenew;
    String clickeditem;
    boolean bAudioPodcast, audiopodcastcheck;
    String StreamURL;

    private static View gridViewmain = null;
    final Handler podseekhandler;
    final Handler podseekhandlernew;
    Runnable podseekrunnable, podseekrunnablenew;
    static boolean bstate;
    boolean bPodSeekRunnable, bPodSeekRunnablenew;

    static ArrayList listItemsnewForFolder = new ArrayList(); //for podcast folder
    static ArrayList listItemsnew = new ArrayList(); //for mp3 files
    static ArrayList listItemsVideonew = new ArrayList(); //for mp4 and mov files
    static int i;

    ArrayList<ArrayList<String>> PodFolderDetailsArray;
    String clickeditemfinalpublic;
    ArrayList<ArrayList<String>> AudPodDataRecentDetailsArray,AudPodDataTrendingDetailsArray,
                                 AudPodDataTopRatedDetailsArray;
    ArrayList<Integer> TrendingLikeArray,TopRatedLikeArray,RecentLikeArray;
    private GridView gridView;
    private GridviewAdapter gridviewAdapter;

    String id;
    int iProgessCount, iPrevProgessValue;

    /**
     * Wires the like button of each table row. index names the list that fills the table: 0
     * trending, 1 recent, 2 top rated, 3 folder. Row i is paired with entry iaudpod, so the table
     * needs at least as many rows as the list has entries.
     */
    public void LikePodSong(final ArrayList<ArrayList<String>> PodDataDetailsArray, final int index) {
        int i = 0;
        for (int iaudpod = 0; iaudpod < PodDataDetailsArray.size(); iaudpod++) {

            final String getpodrootfolder = PodDataDetailsArray.get(iaudpod).get(0);
            final String getsong = PodDataDetailsArray.get(iaudpod).get(1);

            // The like button and its count are reached by fixed child positions: row child 2,
            // then 0, 1, 0, with the button at 1 and the count at 2. Changing the row layout
            // breaks this path.
            final TableRow audpodseekTblLayTabRow = (TableRow) recentaudpodtablelayout.getChildAt(i);
            final LinearLayout audpodseekLayout = (LinearLayout) audpodseekTblLayTabRow.getChildAt(2);
            final LinearLayout audpodseekLinLayout = (LinearLayout) audpodseekLayout.getChildAt(0);
            final LinearLayout audpodseekLinLayout1 = (LinearLayout) audpodseekLinLayout.getChildAt(1);
            final LinearLayout audpodseekLinLayout2 = (LinearLayout) audpodseekLinLayout1.getChildAt(0);
            final ImageButton likebtn = (ImageButton) audpodseekLinLayout2.getChildAt(1);
            final TextView liketv = (TextView) audpodseekLinLayout2.getChildAt(2);
            // Always equal to i here, because the row was fetched with getChildAt(i).
            final int index1 = recentaudpodtablelayout.indexOfChild(audpodseekTblLayTabRow);
            final int finalIaudpod = iaudpod;
            likebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    likebtn.setImageResource(R.drawable.like_30);

                    // Send the like to the server using Volley
                    String url = "https://podcast.example/cpodupdate_song_data.php?circaid=BoxFM&&songdir=" + getpodrootfolder + "/" + getsong + "&&likes=" + "1" + "&&ratings=0";

                    StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {

                                }
                            }
                    ) {

                    };
                    RequestQueue requestQueue = Volley.newRequestQueue(MainActivity.this);
                    requestQueue.add(postRequest);


                    // The count label must hold a plain integer or this throws. The count is
                    // raised locally whatever the server replies, since both Volley listeners are
                    // empty.
                    int x = Integer.parseInt(liketv.getText().toString());
                    x = x + 1;
                    liketv.setText(String.valueOf(x));
                    // Becomes visible when the count reaches 1.
                    if (x == 1) {
                        liketv.setVisibility(View.VISIBLE);
                    }
                    // The other lists are searched with indexOf, which compares entries by
                    // content. The shown list's own entry is updated last so it still equals its
                    // copies while they are looked up. Position 4 holds the like count. Each
                    // lookup needs the entry to be present in that list.
                    if (index == 0) {
                        int y = AudPodDataRecentDetailsArray.indexOf(AudPodDataTrendingDetailsArray.get(finalIaudpod));
                        AudPodDataRecentDetailsArray.get(y).set(4, String.valueOf(x));

                        int z = AudPodDataTopRatedDetailsArray.indexOf(AudPodDataTrendingDetailsArray.get(finalIaudpod));
                        AudPodDataTopRatedDetailsArray.get(z).set(4, String.valueOf(x));

                        AudPodDataTrendingDetailsArray.get(finalIaudpod).set(4, String.valueOf(x));

                        // Marks this row as liked in the per-row flag list for the shown view.
                        TrendingLikeArray.set(index1, 1);
                    }
                    if (index == 1) {
                        int y = AudPodDataTrendingDetailsArray.indexOf(AudPodDataRecentDetailsArray.get(finalIaudpod));
                        AudPodDataTrendingDetailsArray.get(y).set(4, String.valueOf(x));

                        int z = AudPodDataTopRatedDetailsArray.indexOf(AudPodDataRecentDetailsArray.get(finalIaudpod));
                        AudPodDataTopRatedDetailsArray.get(z).set(4, String.valueOf(x));

                        AudPodDataRecentDetailsArray.get(finalIaudpod).set(4, String.valueOf(x));

                        RecentLikeArray.set(index1, 1);

                    }
                    if (index == 2) {
                        int y = AudPodDataRecentDetailsArray.indexOf(AudPodDataTopRatedDetailsArray.get(finalIaudpod));
                        AudPodDataRecentDetailsArray.get(y).set(4, String.valueOf(x));

                        int z = AudPodDataTrendingDetailsArray.indexOf(AudPodDataTopRatedDetailsArray.get(finalIaudpod));
                        AudPodDataTrendingDetailsArray.get(z).set(4, String.valueOf(x));

                        AudPodDataTopRatedDetailsArray.get(finalIaudpod).set(4, String.valueOf(x));
                        TopRatedLikeArray.set(index1, 1);
                    }
                    // The folder view updates all three lists but keeps no per-row like flag.
                    if (index == 3) {
                        int y = AudPodDataTrendingDetailsArray.indexOf(PodFolderDetailsArray.get(finalIaudpod));
                        AudPodDataTrendingDetailsArray.get(y).set(4, String.valueOf(x));

                        int z = AudPodDataRecentDetailsArray.indexOf(PodFolderDetailsArray.get(finalIaudpod));
                        AudPodDataRecentDetailsArray.get(z).set(4, String.valueOf(x));

                       int w = AudPodDataTopRatedDetailsArray.indexOf(PodFolderDetailsArray.get(finalIaudpod));
                        AudPodDataTopRatedDetailsArray.get(w).set(4, String.valueOf(x));

                        PodFolderDetailsArray.get(finalIaudpod).set(4, String.valueOf(x));
                    }
                }
            });
            i++;
        }
    }

    public void getPodcastTable() {

        // bPlayBtn is static, so playback starts only while it is still true; every later call
        // skips it.
        if (bPlayBtn == true) {
            bPlayBtn = false;
            playAudio(StreamURL);
        }
        podcastView = ((LayoutInflater) jAppContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.activity_podcast, null);
        setContentView(podcastView);
        bstate = false;
        // Cleared so the poller below keeps running until the listing has been shown.
        bPodSeekRunnable = false;
        if (bAudioPodcast) {
            clickeditem = "Audio";
            new Ftp().execute(clickeditem);
        } else {
            clickeditem = "Video";
            new Ftp().execute(clickeditem);
        }
        // While the flag is false, this keeps re-running SetPodcastTable and rescheduling itself
        // about every second, waiting for completeUpload to set bstate.
        podseekrunnable = new Runnable() {

            @Override
            public void run() {
                if (bPodSeekRunnable == false) {
                    MainActivity.this.SetPodcastTable();
                    podseekhandler.postDelayed(podseekrunnable, 1000);
                }
            }

        };

        SetPodcastTable();
    }

    /**
     * Lists one category folder. The path is the media type plus the folder, e.g. "Audio" and
     * "News" give "Audio/News".
     */
    public void getPodcastTablenew(String CategoryRoot) {
        podcastView = ((LayoutInflater) jAppContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.activity_podcast, null);
        setContentView(podcastView);
        // Cleared so this poller waits for the new listing, not the previous one.
        bstatenew = false;
        bPodSeekRunnablenew = false;
        if (bAudioPodcast) {
            clickeditem = "Audio";
            new Ftp().execute(clickeditem + '/' + CategoryRoot);
        } else {
            clickeditem = "Video";
            new Ftp().execute(clickeditem + '/' + CategoryRoot);
        }
        podseekrunnablenew = new Runnable() {

            @Override
            public void run() {
                if (bPodSeekRunnablenew == false) {
                    MainActivity.this.SetPodcastTablenew();
                    podseekhandlernew.postDelayed(podseekrunnablenew, 1000);
                }
            }

        };
        SetPodcastTablenew();

    }


    public void SetPodcastTable() {
        if (bPodSeekRunnable == false) {
            setValueTest();
            podseekhandler.postDelayed(podseekrunnable, 1000);
        }
    }

    public void SetPodcastTablenew() {
        if (bPodSeekRunnablenew == false) {
            setValueTestnew();
            podseekhandlernew.postDelayed(podseekrunnablenew, 1000);
        }
    }

    /**
     * Sorts the listed names into videos, mp3 files and everything else, which counts as a folder.
     * Elements must be non-null Strings. Only the mp3 list is returned.
     */
    public static List<String> completeUpload(ArrayList uploads) {
        listItemsnew.clear();
        listItemsVideonew.clear();
        listItemsnewForFolder.clear();
        // Sort the listed names into videos, mp3 files and folders
        for (i = 0; i < uploads.size(); i++) {
            valueTest = (String) uploads.get(i);
            // The video test runs first, so a name containing both ".mov" and ".mp3" is filed as a
            // video. Matching is by substring, not by extension.
            if (valueTest.contains(".mp4") || valueTest.contains(".mov")) {
                listItemsVideonew.add(valueTest);
            } else {
                if (valueTest.contains(".mp3")) {
                    listItemsnew.add(valueTest);
                } else {
                    listItemsnewForFolder.add(valueTest);
                }
            }

        }

        // Both flags are set so whichever poller is waiting, the main one or the category one,
        // proceeds.
        bstate = true;
        bstatenew = true;
        return listItemsnew;
    }

    public void setValueTest() {
        if (bstate == true) {

            // With no folders, shows a notice and stops polling. OK returns to the radio view.
            if (listItemsnewForFolder.size() == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.jAppContext);
                builder.setTitle("Information");
                builder.setMessage("No files are in podcast");
                builder.setIcon(R.drawable.defaultimage1);
                builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        MainActivity.this.SetContentViewRadio();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
                podseekhandler.removeCallbacks(podseekrunnable);
                bPodSeekRunnable = true;
            } else {
                int count;
                audiopodcastcheck = false;
                iProgessCount = 0;
                iPrevProgessValue = 0;
                ProgressDialog pb = new ProgressDialog(MainActivity.this);
                pb.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                pb.setTitle("Please wait");
                pb.setMessage("Loading.......");
                pb.dismiss();

                String addrUrl;
                String clickeditemfinal;
                String actualfilename;
                int i;

                ArrayList Url = new ArrayList();
                ArrayList podname = new ArrayList();
                for (count = 0; count < listItemsnewForFolder.size(); count++) {
                    actualfilename = listItemsnewForFolder.get(count).toString();
                    clickeditemfinal = clickeditem;
                    podname.add(actualfilename);
                    // For example, type "Audio" and folder "Talk" give
                    // .../archives/Audio/Talk/youtube.png.
                    addrUrl = "https://assets.example/Podcast/BoxFMPodcast/archives/" + clickeditemfinal + '/' + actualfilename + "/youtube.png";
                    Url.add(addrUrl);
                }

                String[] Url1 = new String[Url.size()];
                final String[] podname1 = new String[podname.size()];

                //Reverse the array-Url and podname
                Collections.reverse(Url);
                Collections.reverse(podname);

                for (i = 0; i < Url.size(); i++) {
                    Url1[i] = (String) Url.get(i);
                    podname1[i] = (String) podname.get(i);
                }


                gridViewmain = ((LayoutInflater) jAppContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                        inflate(R.layout.gridviewmain, null);

                setContentView(gridViewmain);
                gridView = (GridView) findViewById(R.id.gridView);

                gridviewAdapter = new GridviewAdapter(this, Url1, podname1);
                gridView.setAdapter(gridviewAdapter);

                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position indexes podname1, which lines up with the Url1 array given to
                        // the adapter.
                        clickeditemfinalpublic = podname1[position];
                        MainActivity.this.getPodcastTablenew(clickeditemfinalpublic);
                    }
                });


                // The grid is built once; stopping here keeps the next tick from inflating it
                // again.
                podseekhandler.removeCallbacks(podseekrunnable);
                bPodSeekRunnable = true;


            }
        }
    }
}
