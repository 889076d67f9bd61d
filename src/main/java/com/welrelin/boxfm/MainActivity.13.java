package com.welrelin.boxfm;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private final Handler myHandler;
    static int i;
     String id;
    public static Context jAppContext;


    MediaPlayer mjMedialPlayerInstace;

    /**
     * Folder segment of the podcast URL; its whitespace is replaced with %20 in place before each
     * play.
     */
    String clickeditemfinalpublic;

    private double startTime;
    /**
     * iProgessCount runs from 0 to 10 while the play position stays still, and holds 11 while the
     * loading dialog is showing. iPrevProgessValue is the position in ms at the previous tick.
     * Both are shared by every update runnable below.
     */
    int  iProgessCount,iPrevProgessValue;

    final Handler podseekhandlernew;
    boolean bAudioPodcast;
    static boolean bstatenew;
    boolean audiopodcastcheck;
    Runnable podseekrunnablenew;
    /**
     * Static, so the file names survive across activity instances; entries are read only through
     * toString().
     */
    static ArrayList listItemsnew = new ArrayList();
    boolean bPodSeekRunnablenew;
    public void setValueTestnew() {

        // Does nothing unless bstatenew is set; when it is, bAudioPodcast picks the audio table
        // here or the video table at the end.
        if(bstatenew == false)
        {
            return;
        }

        if(bAudioPodcast == true)
        {
            // An empty list shows an information dialog instead of the table.
            if(listItemsnew.size()!=0)
            {

                audiopodcastcheck=true;
                // Inflates a fresh table view on every call and keeps it in the static
                // podcasttableView.
                setContentView(podcasttableView = ( (LayoutInflater) jAppContext.getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE)).inflate
                        (R.layout.activity_podcasttable, null));
                LinearLayout songnametbl=(LinearLayout)findViewById(R.id.songnamelayout);


                // The song name bar stays hidden until a row starts playing.
                songnametbl.setVisibility(View.GONE);
                iProgessCount = 0;
                iPrevProgessValue=0;

                final ProgressDialog jProgressDialog = new ProgressDialog(this);
                jProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                jProgressDialog.setTitle("Please wait");
                jProgressDialog.setMessage("Loading.......");
                jProgressDialog.dismiss();

                final TableLayout layout1 = (TableLayout) findViewById(R.id.podcasttablelayout);

                // Drives the seek bar and time labels for the pause/resume button. It reschedules
                // itself only while the player is playing, so pausing or releasing ends the loop
                // and resuming must post it again.
                final Runnable UpdatePodSongTimemain = new Runnable() {
                    public void run() {

                        if(mjMedialPlayerInstace != null && mjMedialPlayerInstace.isPlaying()==true)
                            {
                                int iCurrentPosition = mjMedialPlayerInstace.getCurrentPosition();

                                // a position that stops changing for ten ticks shows the loading dialog
                                if(iPrevProgessValue != iCurrentPosition)
                                {
                                    if(iProgessCount == 11)
                                    {
                                        jProgressDialog.dismiss();
                                    }
                                    iProgessCount = 0;
                                }else if(iProgessCount == 10){
                                    jProgressDialog.show();
                                    // 11 marks the dialog as shown, so it is not shown again and
                                    // the counter stops until the position moves.
                                    iProgessCount = 11;
                                }else if(iProgessCount != 11) {
                                    iProgessCount += 1;
                                }

                                iPrevProgessValue = iCurrentPosition;
                                int finalTime = mjMedialPlayerInstace.getDuration();

                                SeekBar podReportProgress=(SeekBar)findViewById(R.id.podReportProgress);
                                // The seek bar works in whole seconds: 125400 ms becomes progress
                                // 125.
                                podReportProgress.setProgress(iCurrentPosition/1000);

                                TextView tx2 = (TextView)findViewById(R.id.startTime);
                                // An hour or more shows "HH : MM : SS ", otherwise "MM : SS ". For
                                // 3725000 ms: 1 h, 62 - 60 = 2 min, 3725 - 3720 = 5 s, giving "01
                                // : 02 : 05 ".
                                if(TimeUnit.MILLISECONDS.toHours((long) iCurrentPosition) >0) {
                                    tx2.setText(String.format("%02d : %02d : %02d ",
                                            TimeUnit.MILLISECONDS.toHours((long) iCurrentPosition),
                                            TimeUnit.MILLISECONDS.toMinutes((long) iCurrentPosition) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours((long) iCurrentPosition)),
                                            TimeUnit.MILLISECONDS.toSeconds((long) iCurrentPosition) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) iCurrentPosition))));

                                }else{
                                    tx2.setText(String.format("%02d : %02d ",
                                            TimeUnit.MILLISECONDS.toMinutes((long) iCurrentPosition),
                                            TimeUnit.MILLISECONDS.toSeconds((long) iCurrentPosition) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) iCurrentPosition))));

                                }

                                TextView tx1 = (TextView)findViewById(R.id.endTime);
                                if(TimeUnit.MILLISECONDS.toHours((long) finalTime) >0) {
                                    tx1.setText(String.format("%02d : %02d : %02d ",
                                            TimeUnit.MILLISECONDS.toHours((long) finalTime),
                                            TimeUnit.MILLISECONDS.toMinutes((long) finalTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours((long) finalTime)),
                                            TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime))));


                                }else {
                                    tx1.setText(String.format("%02d : %02d ",

                                            TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
                                            TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime))));

                                }

                                // Next tick in 100 ms, so a stall reaches the dialog after about
                                // 1.1 s without movement.
                                myHandler.postDelayed(this, 100);
                            }}
                };
                final ImageButton pauseBtnpod = (ImageButton) findViewById(R.id.pauseBtnPodcast);

                pauseBtnpod.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        if (mjMedialPlayerInstace != null) {

                            if (mjMedialPlayerInstace.isPlaying() == true) {
                                mjMedialPlayerInstace.pause();
                                pauseBtnpod.setImageResource(R.drawable.play);
                            } else {
                                mjMedialPlayerInstace.start();

                                // Resuming restarts the update loop, which ended when playback
                                // paused.
                                myHandler.postDelayed(UpdatePodSongTimemain, 100);
                                pauseBtnpod.setImageResource(R.drawable.stop);

                            }
                        }

                    }
                });
                // Hidden until a row's PLAY is pressed.
                pauseBtnpod.setVisibility(View.GONE);

                for (int itr = 0; itr < listItemsnew.size(); itr++) {

                    // The row has a weight sum of 3: the name gets 2 and the button gets 1.
                    TableRow.LayoutParams lp = new TableRow.LayoutParams(
                            TableRow.LayoutParams.WRAP_CONTENT,
                            TableRow.LayoutParams.WRAP_CONTENT, 3.0f);

                    TableRow row = new TableRow(this);
                    row.setLayoutParams(lp);


                    row.setPadding(0, 1, 0, 0);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setBackgroundResource(R.drawable.row1);

                    row.setWeightSum(3.0f);
                    final TextView textview = new TextView(this);
                    lp = new TableRow.LayoutParams(
                            TableRow.LayoutParams.WRAP_CONTENT,
                            TableRow.LayoutParams.WRAP_CONTENT, 2.0f);
                    textview.setLayoutParams(lp);

                    final String jfilename = listItemsnew.get(itr).toString();

                    // The row id equals its list index. The click handler compares it with each
                    // child index of the table, so rows must be added in list order.
                    row.setId(itr);
                    row.setTag(jfilename);

                    // Display name: a trailing 'x' is dropped, otherwise the last four characters
                    // are dropped. "talk.mp3" becomes "talk" and "talkx" becomes "talk".
                    String downselected_fu = (jfilename != null && jfilename.length() > 0 ? jfilename.charAt(jfilename.length() - 1) : '0') == 'x'
                            ? jfilename.substring(0, jfilename.length() - 1) : jfilename.substring(0, jfilename.length() - 4);

                    textview.setText(downselected_fu);
                    textview.setTextSize(13);
                    textview.setTextColor(Color.parseColor("#000000"));
                    textview.setPadding(15, 0, 0, 1);

                    row.addView(textview);

                    // Alternating backgrounds: even rows use row3 and odd rows use row1, replacing
                    // the background set above.
                    if(itr%2==0)
                    {

                        row.setBackgroundResource(R.drawable.row3);

                    }else {
                        row.setBackgroundResource(R.drawable.row1);
                    }

                    ///////////Start to add View

                    Button btnView = new Button(this);
                    lp=new TableRow.LayoutParams(
                            TableRow.LayoutParams.WRAP_CONTENT,
                            TableRow.LayoutParams.WRAP_CONTENT, 1.0f);
                    btnView.setLayoutParams(lp);
                    btnView.setBackgroundResource(R.drawable.buttonim2);
                    btnView.setText("PLAY");
                    btnView.setTextSize(10);
                    btnView.setTextColor(Color.parseColor("#000000"));
                    // The name is child 0 and the button child 1; the click handler reads the
                    // button by index 1.
                    row.addView(btnView);
                    layout1.addView(row);



                    btnView.setOnClickListener(new View.OnClickListener() {
                        // Same update loop as UpdatePodSongTimemain, started after a row begins
                        // playing. Each row holds its own copy, but all copies share the progress
                        // counter fields.
                        final Runnable UpdatePodSongTime = new Runnable() {
                            public void run() {
                                if(mjMedialPlayerInstace != null && mjMedialPlayerInstace.isPlaying()==true)
                                {

                                    int iCurrentPosition = mjMedialPlayerInstace.getCurrentPosition();

                                    if(iPrevProgessValue != iCurrentPosition)
                                    {
                                        if(iProgessCount == 11)
                                        {
                                            jProgressDialog.dismiss();
                                        }
                                        iProgessCount = 0;
                                    }else if(iProgessCount == 10){
                                        jProgressDialog.show();
                                        iProgessCount = 11;
                                    }else if(iProgessCount != 11) {
                                        iProgessCount += 1;
                                    }

                                    iPrevProgessValue = iCurrentPosition;
                                    int finalTime = mjMedialPlayerInstace.getDuration();

                                    SeekBar podReportProgress=(SeekBar)findViewById(R.id.podReportProgress);
                                    podReportProgress.setProgress(iCurrentPosition/1000);
                                    TextView tx2 = (TextView)findViewById(R.id.startTime);
                                    if(TimeUnit.MILLISECONDS.toHours((long) iCurrentPosition) >0) {
                                        tx2.setText(String.format("%02d : %02d : %02d ",
                                                TimeUnit.MILLISECONDS.toHours((long) iCurrentPosition),
                                                TimeUnit.MILLISECONDS.toMinutes((long) iCurrentPosition) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours((long) iCurrentPosition)),
                                                TimeUnit.MILLISECONDS.toSeconds((long) iCurrentPosition) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) iCurrentPosition))));

                                    }else{
                                        tx2.setText(String.format("%02d : %02d ",
                                                TimeUnit.MILLISECONDS.toMinutes((long) iCurrentPosition),
                                                TimeUnit.MILLISECONDS.toSeconds((long) iCurrentPosition) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) iCurrentPosition))));

                                    }
                                    TextView tx1 = (TextView)findViewById(R.id.endTime);
                                    if(TimeUnit.MILLISECONDS.toHours((long) finalTime) >0) {
                                        tx1.setText(String.format("%02d : %02d : %02d ",
                                                TimeUnit.MILLISECONDS.toHours((long) finalTime),
                                                TimeUnit.MILLISECONDS.toMinutes((long) finalTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours((long) finalTime)),
                                                TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime))));

                                    }else {
                                        tx1.setText(String.format("%02d : %02d ",

                                                TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
                                                TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime))));
                                    }

                                    myHandler.postDelayed(this, 100);
                                }
                            }
                        };



                        public void onClick(final View v) {

                            // Any current player is stopped if playing, released in every state
                            // and cleared before anything else. Only one player exists at a time,
                            // and pressing STOP needs no further teardown.
                            if (mjMedialPlayerInstace != null) {

                                if (mjMedialPlayerInstace.isPlaying()) {
                                    mjMedialPlayerInstace.stop();
                                }
                                mjMedialPlayerInstace.release();

                                mjMedialPlayerInstace = null;

                                SeekBar podReportProgress=(SeekBar)findViewById(R.id.podReportProgress);
                                TextView tx2 = (TextView)findViewById(R.id.startTime);
                                TextView tx1 = (TextView)findViewById(R.id.endTime);
                                podReportProgress.setProgress(0);
                                tx2.setText("00:00");
                                tx1.setText("00:00");
                                TextView jmpodsong = (TextView) findViewById(R.id.jpodsong);
                                jmpodsong.setText("");
                            }
                            TableRow tableRow = (TableRow) v.getParent();
                            final int clickedButton = tableRow.getId();
                            // The tag holds the full file name with its suffix; the row shows only
                            // the trimmed name.
                            final String jSelectedSong = tableRow.getTag().toString();
                           final Button jBtn = (Button) v;
                            // The label is read before the loop below rewrites it, so PLAY/STOP
                            // reflects the state before this click.
                            String getText = jBtn.getText().toString();



                            TableLayout mainlayout = (TableLayout) findViewById(R.id.podcasttablelayout);
                            SeekBar jReportFileProgressBar = (SeekBar) findViewById(R.id.podReportProgress);



                            // Assumes the table children match listItemsnew one for one. Every
                            // other row goes back to PLAY.
                            for (int ii = 0; ii < listItemsnew.size(); ii++) {
                                TableRow taableRow = (TableRow) mainlayout
                                        .getChildAt(ii);
                                Button tempview = (Button) taableRow
                                        .getChildAt(1);
                                if (ii != clickedButton) {

                                    tempview.setText("PLAY");


                                } else {
                                    if(getText.equals("PLAY"))
                                    {
                                        pauseBtnpod.setVisibility(View.VISIBLE);

                                        pauseBtnpod.setImageResource(R.drawable.stop);
                                        // Shown until playback starts or prepare fails; dismissed
                                        // inside the worker below.
                                        jProgressDialog.show();

                                        tempview.setText("STOP");
                                        TextView jpodsong = (TextView) findViewById(R.id.jpodsong);
                                        String downselected_fu = (jSelectedSong != null && jSelectedSong.length() > 0 ? jSelectedSong.charAt(jSelectedSong.length() - 1) : '0') == 'x'
                                                ? jSelectedSong.substring(0, jSelectedSong.length() - 1) : jSelectedSong.substring(0, jSelectedSong.length() - 4);
                                        jpodsong.setText(downselected_fu);
                                        String jWeb = "<html><FONT color='Yellow' FACE='Arial' size = '2'>" + "<marquee behavior='scroll' direction='left' scrollamount=5> " + downselected_fu + "</marquee>" + "</FONT>" + "</html>";
                                        WebView webView= (WebView) findViewById(R.id.webMediapod);
                                        webView.setBackgroundColor(0);
                                        webView.loadData(jWeb, "text/html", "utf-8");
                                        webView.setBackgroundColor(0);
                                        webView.loadData(jWeb, "text/html", "utf-8");
                                        webView.setVisibility(View.VISIBLE);
                                        songnametbl.setVisibility(View.VISIBLE);
                                        // setDataSource and prepare block until the stream is
                                        // ready. Running them here keeps that wait off the thread
                                        // that runs onClick.
                                        runnable= new Runnable() {
                                            @Override

                                            public void run() {

                                                String audioUrl="";
                                                // Any whitespace becomes %20, so "my talk.mp3"
                                                // becomes "my%20talk.mp3". Running this again on
                                                // "%20" changes nothing because it holds no
                                                // whitespace.
                                                final String newjSelectedSong=jSelectedSong.replaceAll("\\s", "%20");
                                                clickeditemfinalpublic=clickeditemfinalpublic.replaceAll("\\s", "%20");
                                                audioUrl ="https://media.example/Podcast/archives/Audio/"+clickeditemfinalpublic+"/"+ newjSelectedSong;

                                                mjMedialPlayerInstace = new MediaPlayer();
                                                mjMedialPlayerInstace.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                                    @Override
                                                    public void onPrepared(MediaPlayer mp) {
                                                        Intent mediaSeekComplete = new Intent();
                                                        mediaSeekComplete.setAction("seekComplete");
                                                    }
                                                });

                                                // On completion the player is released and the
                                                // controls reset as for STOP, and this row's button
                                                // returns to PLAY.
                                                mjMedialPlayerInstace.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                    @Override
                                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                                        if (mjMedialPlayerInstace != null) {
                                                            if (mjMedialPlayerInstace.isPlaying() == true) {
                                                                mjMedialPlayerInstace.stop();
                                                            }
                                                            mjMedialPlayerInstace.release();

                                                            mjMedialPlayerInstace = null;

                                                            SeekBar podReportProgress=(SeekBar)findViewById(R.id.podReportProgress);
                                                            TextView tx2 = (TextView)findViewById(R.id.startTime);
                                                            TextView tx1 = (TextView)findViewById(R.id.endTime);
                                                            podReportProgress.setProgress(0);
                                                            tx2.setText("00:00");
                                                            tx1.setText("00:00");
                                                            jBtn.setText("PLAY");
                                                            TextView jpodsong = (TextView) findViewById(R.id.jpodsong);
                                                            jpodsong.setText("");

                                                            WebView webView= (WebView) findViewById(R.id.webMediapod);
                                                            webView.setBackgroundColor(0);
                                                            webView.loadData("<html><FONT color='#ffffff' FACE='Arial' size = '2'>" + "<marquee behavior='scroll' direction='left' scrollamount=5> " + "</marquee>" + "</FONT>" + "</html>", "text/html", "utf-8");
                                                            webView.setBackgroundColor(0);
                                                            webView.loadData("<html><FONT color='#ffffff' FACE='Arial' size = '2'>" + "<marquee behavior='scroll' direction='left' scrollamount=5> " + "</marquee>" + "</FONT>" + "</html>", "text/html", "utf-8");
                                                            webView.setVisibility(View.GONE);
                                                            songnametbl.setVisibility(View.GONE);
                                                        }
                                                    }
                                                });
                                                // On IOException the player is created but never
                                                // started. The dialog is still dismissed, and the
                                                // update loop ends at its first tick because
                                                // isPlaying is false.
                                                try {
                                                    mjMedialPlayerInstace.setDataSource(audioUrl);
                                                    mjMedialPlayerInstace.prepare();

                                                    mjMedialPlayerInstace.start();
                                                    // Max is in seconds to match the progress scale; a
                                                    // 3725000 ms file gives 3725.
                                                    jReportFileProgressBar.setMax(mjMedialPlayerInstace.getDuration()/1000);

                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                                jProgressDialog.dismiss();


                                                jReportFileProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


                                                    @Override
                                                    public void onStartTrackingTouch(SeekBar seekBar) {
                                                    }

                                                    @Override
                                                    public void onStopTrackingTouch(SeekBar seekBar) {
                                                    }

                                                    @Override
                                                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                                        // Only user drags seek. setProgress calls from the
                                                        // update loop report fromUser as false, so they do
                                                        // not feed back into seekTo.
                                                        if (mjMedialPlayerInstace != null && fromUser) {
                                                            // Seconds back to ms: progress 125 seeks to 125000.
                                                            mjMedialPlayerInstace.seekTo(progress * 1000);
                                                        }

                                                    }
                                                });

                                                myHandler.postDelayed(UpdatePodSongTime, 100);

                                            }
                                        };

                                        // A new thread per PLAY press; the previous player was
                                        // already released at the top of onClick.
                                        new Thread(runnable).start();


                                    }
                                    else
                                    {
                                        // Playback was already stopped and released above; this
                                        // only restores the row and hides the controls.
                                        pauseBtnpod.setVisibility(View.GONE);
                                        tempview.setText("PLAY");
                                        LinearLayout songnametbl=(LinearLayout)findViewById(R.id.songnamelayout);
                                        WebView webView= (WebView) findViewById(R.id.webMediapod);
                                        webView.setVisibility(View.GONE);
                                        songnametbl.setVisibility(View.GONE);
                                    }


                                }
                            }
                        }
                    });
                }
                // Both branches remove the pending seek callbacks and then set
                // bPodSeekRunnablenew.
                podseekhandlernew.removeCallbacks(podseekrunnablenew);
                bPodSeekRunnablenew=true;
            }else{
                AlertDialog.Builder builder = new AlertDialog.Builder(jAppContext);
                builder.setTitle("Information");
                builder.setMessage("No files are in podcast");
                builder.setIcon(R.drawable.defaultimage1);
                builder.setNeutralButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // Pressing OK re-enables the title, hides the action bar and
                                // returns to the stored grid view.
                                getSupportActionBar().setDisplayShowTitleEnabled(true);
                                getSupportActionBar().hide();
                                setContentView(gridViewmain);
                            }
                        });
                builder.create().show();podseekhandlernew.removeCallbacks(podseekrunnablenew);
                bPodSeekRunnablenew=true;
            }

        } else {
            // Any state other than audio goes to the video podcast table.
            setVideoPodcastTable();
        }
    }


Runnable runnable;


    private static View gridViewmain = null;
    private static View podcasttableView = null;

}
