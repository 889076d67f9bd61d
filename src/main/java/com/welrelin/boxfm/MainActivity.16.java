package com.welrelin.boxfm;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * These statics let other screens reach the current views and context after the layout is
     * swapped.
     */
    public static View mainView = null;
    public static View SchedulemainView = null;
    public static Context jAppContext;

    private DrawerLayout mDrwaerLayout;
    private ActionBarDrawerToggle mActionBarDrawerToggle;
    ProgressDialog progress;

    public static int roko = 0;
    static int i = 0;

    //Schedule ALL
    Button btnMon, btnWed, btnFri, btnSat, btnSun, btnTue, btnThu;
    /**
     * Index 0 is Sunday through 6 for Saturday. Each slot holds a day of the month, from 1 to 31.
     */
    int[] WeekDateArray = new int[7];
    LinearLayout schedule_ll;

    ArrayList<ArrayList<String>> MonArray = new ArrayList<>();
    ArrayList<ArrayList<String>> TueArray = new ArrayList<>();
    ArrayList<ArrayList<String>> WedArray = new ArrayList<>();
    ArrayList<ArrayList<String>> ThuArray = new ArrayList<>();
    ArrayList<ArrayList<String>> FriArray = new ArrayList<>();
    ArrayList<ArrayList<String>> SatArray = new ArrayList<>();
    ArrayList<ArrayList<String>> SunArray = new ArrayList<>();

    String id = "";
    GifImageView gifLikeImageView;
    GifImageView gifLikeImageViewScheduleTab;


    /**
     * This replaces the whole content view with the schedule layout. It rebuilds the drawer,
     * bottom bar, dates and click handlers on every call.
     */
    public void ProgramGuideActivity() {
        jAppContext = MainActivity.this;
        LayoutInflater li = (LayoutInflater) jAppContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        SchedulemainView = li.inflate(R.layout.activity_program_guide, null);
        setContentView(SchedulemainView);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.show();
        mDrwaerLayout = (DrawerLayout) findViewById(R.id.drawer);
        // syncState after the listener is attached makes the toggle icon match the drawer's
        // current open or closed state.
        mActionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrwaerLayout, R.string.open, R.string.close);
        mDrwaerLayout.addDrawerListener(mActionBarDrawerToggle);
        mActionBarDrawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list shows the drawer icons in their own colors instead of a shared tint.
        navigationView.setItemIconTintList(null);


        BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        // The item is selected before the listener is attached, so this initial selection does not
        // fire the handler.
        bottomNavigationView.setSelectedItemId(R.id.schedule);
        bottomNavigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.radio:
                                SetContentViewRadio();
                                return true;
                            case R.id.schedule:
                                // Schedule is the screen already showing, so it is accepted
                                // without rebuilding anything.
                                return true;
                            case R.id.chatRoom:
                                ChatRoomActivity();
                                return true;

                        }
                        // Returning false for any other item leaves it unselected.
                        return false;
                    }
                });

        //Schedule ALL

        btnMon = (Button) findViewById(R.id.mon);
        btnTue = (Button) findViewById(R.id.tue);
        btnWed = (Button) findViewById(R.id.wed);
        btnThu = (Button) findViewById(R.id.thu);
        btnFri = (Button) findViewById(R.id.fri);
        btnSat = (Button) findViewById(R.id.sat);
        btnSun = (Button) findViewById(R.id.sun);

        Calendar calendar = Calendar.getInstance();

        // This shifts the clock to UTC+5:30 whatever the device zone is. First the device zone's
        // offset at this instant is removed, then 330 minutes are added. Example: 23:00 in a UTC+1
        // zone becomes 22:00 UTC, then 03:30 the next day. So "dd" and DAY_OF_WEEK below both read
        // as the next day.
        calendar.add(Calendar.MILLISECOND, -calendar.getTimeZone().getOffset(calendar.getTimeInMillis()));
        calendar.add(Calendar.MINUTE, 330);

        Date date = calendar.getTime();


        String DATE_FORMAT_DAY = "dd";
        // An English locale keeps the digits ASCII, so Integer.parseInt can read them. A leading
        // zero such as "07" parses to 7.
        SimpleDateFormat simpleDateFormatToday = new SimpleDateFormat(DATE_FORMAT_DAY, Locale.ENGLISH);
        String dayName = simpleDateFormatToday.format(date.getTime());

        SimpleDateFormat simpleDateFormatDay = new SimpleDateFormat("EE", Locale.ENGLISH);
        String todayName = simpleDateFormatDay.format(date.getTime());

        //current day index 0-sunday,1-monday..
        int curDayIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        WeekDateArray[curDayIndex] = Integer.parseInt(dayName);
        //For forward dates

        int NumOfDaysForward = 7 - (curDayIndex + 1);
        int NumOfDaysBackward = 7 - (NumOfDaysForward + 1);

        int q = 0, w = 0;
        while (NumOfDaysForward > 0) {
            q++;
            calendar.add(Calendar.DATE, 1);  // number of days to add
            Date forwardDate = calendar.getTime();
            String s = simpleDateFormatToday.format(forwardDate.getTime());
            // Slots curDayIndex+1 up to 6 get the following dates. The highest index reached is 6,
            // so the array never overflows.
            WeekDateArray[curDayIndex + (q)] = Integer.parseInt(s);
            NumOfDaysForward--;
        }
        //For days before the current one in the week, filled with the following dates
        while (NumOfDaysBackward > w) {
            w++;
            calendar.add(Calendar.DATE, 1);  // number of days to add
            Date forwardDate = calendar.getTime();
            String s = simpleDateFormatToday.format(forwardDate.getTime());
            WeekDateArray[w - 1] = Integer.parseInt(s);
        }


        //Setting text for Buttons
        Button btnSetTextMon = (Button) findViewById(R.id.mon_date);
        // Button slots follow the Sunday = 0 layout, so Monday reads index 1 and Sunday reads
        // index 0.
        btnSetTextMon.setText(Integer.toString(WeekDateArray[1]));

        Button btnSetTextTue = (Button) findViewById(R.id.tue_date);
        btnSetTextTue.setText(Integer.toString(WeekDateArray[2]));

        Button btnSetTextWed = (Button) findViewById(R.id.wed_date);
        btnSetTextWed.setText(Integer.toString(WeekDateArray[3]));

        Button btnSetTextThu = (Button) findViewById(R.id.thu_date);
        btnSetTextThu.setText(Integer.toString(WeekDateArray[4]));

        Button btnSetTextFri = (Button) findViewById(R.id.fri_date);
        btnSetTextFri.setText(Integer.toString(WeekDateArray[5]));

        Button btnSetTextSat = (Button) findViewById(R.id.sat_date);
        btnSetTextSat.setText(Integer.toString(WeekDateArray[6]));

        Button btnSetTextSun = (Button) findViewById(R.id.sun_date);
        btnSetTextSun.setText(Integer.toString(WeekDateArray[0]));

        schedule_ll = (LinearLayout) findViewById(R.id.id_schedule);
        // The list and the day arrays are emptied so a repeated call does not show or keep rows
        // from an earlier load.
        schedule_ll.removeAllViews();

        MonArray.clear();
        TueArray.clear();
        WedArray.clear();
        ThuArray.clear();
        FriArray.clear();
        SatArray.clear();
        SunArray.clear();

        //click listener for all buttons
        initializeControls();

        // A new dialog is created on every call, but it is only shown while roko is 0.
        progress = new ProgressDialog(this);
        if (roko == 0) {
            progress.setTitle("Loading");
            progress.setCancelable(false);
            progress.show();
        }

        Thread t = new Thread(new Runnable() {
            public void run() {
                try {

                    // This blocks the worker until other code sets roko to a nonzero value,
                    // checking once per second. If roko is already nonzero, the dialog is never
                    // shown and the schedule loads at once.
                    while (roko == 0) {
                        Thread.sleep(1000);
                    }

                    progress.dismiss();
                    MainActivity.this.ShowScheduleData();

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        t.start();

        //code for heart animation
        gifLikeImageView = (GifImageView) MainActivity.mainView.findViewById(R.id.likeheartanimation);
        if (gifLikeImageView.getVisibility() != View.GONE) {
            if (gifLikeImageView.getVisibility() == View.VISIBLE) {
                gifLikeImageViewScheduleTab = (GifImageView) SchedulemainView.findViewById(R.id.likeheartanimationScheduleTab);
                gifLikeImageViewScheduleTab.setVisibility(View.VISIBLE);

                gifLikeImageViewScheduleTab.setImageResource(R.drawable.heartlike);

            }
        }

    }

    /**
     * Every day button follows the same pattern. It highlights itself, clears the other six and
     * redraws that day's rows into schedule_ll.
     */
    private void initializeControls() {

        btnMon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setBtnBackGround(Color.RED, 40, 5, Color.WHITE, btnMon);
                btnTue.setBackgroundColor(Color.TRANSPARENT);
                btnWed.setBackgroundColor(Color.TRANSPARENT);
                btnThu.setBackgroundColor(Color.TRANSPARENT);
                btnFri.setBackgroundColor(Color.TRANSPARENT);
                btnSat.setBackgroundColor(Color.TRANSPARENT);
                btnSun.setBackgroundColor(Color.TRANSPARENT);

                // Old cards are removed first so switching days does not append to the previous
                // day's list.
                schedule_ll.removeAllViews();

                // Each row is a list of strings with a flag at index 6. "1" builds a default card
                // from fields 0-5. "0" builds a full card from fields 0-5 plus 7-9, so those rows
                // need at least 10 entries. Any other flag value adds no card.
                for (int i = 0; i < MonArray.size(); i++) {
                    if (MonArray.get(i).get(6).equals("1")) {
                        CreateDefaultCardView(MonArray.get(i).get(0), MonArray.get(i).get(1), MonArray.get(i).get(2), MonArray.get(i).get(3), MonArray.get(i).get(4), MonArray.get(i).get(5));
                    } else if (MonArray.get(i).get(6).equals("0")) {
                        CreateCardView(MonArray.get(i).get(0), MonArray.get(i).get(1), MonArray.get(i).get(2), MonArray.get(i).get(3), MonArray.get(i).get(4), MonArray.get(i).get(5), MonArray.get(i).get(7), MonArray.get(i).get(8), MonArray.get(i).get(9));
                    }

                }


            }
        });

        btnTue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setBtnBackGround(Color.RED, 40, 5, Color.WHITE, btnTue);
                btnMon.setBackgroundColor(Color.TRANSPARENT);
                btnWed.setBackgroundColor(Color.TRANSPARENT);
                btnThu.setBackgroundColor(Color.TRANSPARENT);
                btnFri.setBackgroundColor(Color.TRANSPARENT);
                btnSat.setBackgroundColor(Color.TRANSPARENT);
                btnSun.setBackgroundColor(Color.TRANSPARENT);


                schedule_ll.removeAllViews();
                for (int i = 0; i < TueArray.size(); i++) {
                    if (TueArray.get(i).get(6).equals("1")) {
                        CreateDefaultCardView(TueArray.get(i).get(0), TueArray.get(i).get(1), TueArray.get(i).get(2), TueArray.get(i).get(3), TueArray.get(i).get(4), TueArray.get(i).get(5));
                    } else if (TueArray.get(i).get(6).equals("0")) {
                        CreateCardView(TueArray.get(i).get(0), TueArray.get(i).get(1), TueArray.get(i).get(2), TueArray.get(i).get(3), TueArray.get(i).get(4), TueArray.get(i).get(5), TueArray.get(i).get(7), TueArray.get(i).get(8), TueArray.get(i).get(9));

                    }

                }

            }
        });

        btnWed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setBtnBackGround(Color.RED, 40, 5, Color.WHITE, btnWed);
                btnMon.setBackgroundColor(Color.TRANSPARENT);
                btnTue.setBackgroundColor(Color.TRANSPARENT);
                btnThu.setBackgroundColor(Color.TRANSPARENT);
                btnFri.setBackgroundColor(Color.TRANSPARENT);
                btnSat.setBackgroundColor(Color.TRANSPARENT);
                btnSun.setBackgroundColor(Color.TRANSPARENT);


                schedule_ll.removeAllViews();
                for (int i = 0; i < WedArray.size(); i++) {
                    if (WedArray.get(i).get(6).equals("1")) {
                        CreateDefaultCardView(WedArray.get(i).get(0), WedArray.get(i).get(1), WedArray.get(i).get(2), WedArray.get(i).get(3), WedArray.get(i).get(4), WedArray.get(i).get(5));
                    } else if (WedArray.get(i).get(6).equals("0")) {
                        CreateCardView(WedArray.get(i).get(0), WedArray.get(i).get(1), WedArray.get(i).get(2), WedArray.get(i).get(3), WedArray.get(i).get(4), WedArray.get(i).get(5), WedArray.get(i).get(7), WedArray.get(i).get(8), WedArray.get(i).get(9));

                    }
                }
            }
        });

        btnThu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setBtnBackGround(Color.RED, 40, 5, Color.WHITE, btnThu);
                btnMon.setBackgroundColor(Color.TRANSPARENT);
                btnTue.setBackgroundColor(Color.TRANSPARENT);
                btnWed.setBackgroundColor(Color.TRANSPARENT);
                btnFri.setBackgroundColor(Color.TRANSPARENT);
                btnSat.setBackgroundColor(Color.TRANSPARENT);
                btnSun.setBackgroundColor(Color.TRANSPARENT);

                schedule_ll.removeAllViews();
                for (int i = 0; i < ThuArray.size(); i++) {
                    if (ThuArray.get(i).get(6).equals("1")) {
                        CreateDefaultCardView(ThuArray.get(i).get(0), ThuArray.get(i).get(1), ThuArray.get(i).get(2), ThuArray.get(i).get(3), ThuArray.get(i).get(4), ThuArray.get(i).get(5));
                    } else if (ThuArray.get(i).get(6).equals("0")) {
                        CreateCardView(ThuArray.get(i).get(0), ThuArray.get(i).get(1), ThuArray.get(i).get(2), ThuArray.get(i).get(3), ThuArray.get(i).get(4), ThuArray.get(i).get(5), ThuArray.get(i).get(7), ThuArray.get(i).get(8), ThuArray.get(i).get(9));

                    }
                }
            }
        });

        btnFri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setBtnBackGround(Color.RED, 40, 5, Color.WHITE, btnFri);
                btnMon.setBackgroundColor(Color.TRANSPARENT);
                btnTue.setBackgroundColor(Color.TRANSPARENT);
                btnWed.setBackgroundColor(Color.TRANSPARENT);
                btnThu.setBackgroundColor(Color.TRANSPARENT);
                btnSat.setBackgroundColor(Color.TRANSPARENT);
                btnSun.setBackgroundColor(Color.TRANSPARENT);

                schedule_ll.removeAllViews();
                for (int i = 0; i < FriArray.size(); i++) {
                    if (FriArray.get(i).get(6).equals("1")) {
                        CreateDefaultCardView(FriArray.get(i).get(0), FriArray.get(i).get(1), FriArray.get(i).get(2), FriArray.get(i).get(3), FriArray.get(i).get(4), FriArray.get(i).get(5));
                    } else if (FriArray.get(i).get(6).equals("0")) {
                        CreateCardView(FriArray.get(i).get(0), FriArray.get(i).get(1), FriArray.get(i).get(2), FriArray.get(i).get(3), FriArray.get(i).get(4), FriArray.get(i).get(5), FriArray.get(i).get(7), FriArray.get(i).get(8), FriArray.get(i).get(9));

                    }
                }
            }
        });

        btnSat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setBtnBackGround(Color.RED, 40, 5, Color.WHITE, btnSat);
                btnMon.setBackgroundColor(Color.TRANSPARENT);
                btnTue.setBackgroundColor(Color.TRANSPARENT);
                btnWed.setBackgroundColor(Color.TRANSPARENT);
                btnThu.setBackgroundColor(Color.TRANSPARENT);
                btnFri.setBackgroundColor(Color.TRANSPARENT);
                btnSun.setBackgroundColor(Color.TRANSPARENT);

                schedule_ll.removeAllViews();
                for (int i = 0; i < SatArray.size(); i++) {
                    if (SatArray.get(i).get(6).equals("1")) {
                        CreateDefaultCardView(SatArray.get(i).get(0), SatArray.get(i).get(1), SatArray.get(i).get(2), SatArray.get(i).get(3), SatArray.get(i).get(4), SatArray.get(i).get(5));
                    } else if (SatArray.get(i).get(6).equals("0")) {
                        CreateCardView(SatArray.get(i).get(0), SatArray.get(i).get(1), SatArray.get(i).get(2), SatArray.get(i).get(3), SatArray.get(i).get(4), SatArray.get(i).get(5), SatArray.get(i).get(7), SatArray.get(i).get(8), SatArray.get(i).get(9));

                    }
                }
            }
        });

        btnSun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setBtnBackGround(Color.RED, 40, 5, Color.WHITE, btnSun);
                btnMon.setBackgroundColor(Color.TRANSPARENT);
                btnTue.setBackgroundColor(Color.TRANSPARENT);
                btnWed.setBackgroundColor(Color.TRANSPARENT);
                btnThu.setBackgroundColor(Color.TRANSPARENT);
                btnFri.setBackgroundColor(Color.TRANSPARENT);
                btnSat.setBackgroundColor(Color.TRANSPARENT);

                schedule_ll.removeAllViews();
                for (int i = 0; i < SunArray.size(); i++) {
                    if (SunArray.get(i).get(6).equals("1")) {
                        CreateDefaultCardView(SunArray.get(i).get(0), SunArray.get(i).get(1), SunArray.get(i).get(2), SunArray.get(i).get(3), SunArray.get(i).get(4), SunArray.get(i).get(5));
                    } else if (SunArray.get(i).get(6).equals("0")) {
                        CreateCardView(SunArray.get(i).get(0), SunArray.get(i).get(1), SunArray.get(i).get(2), SunArray.get(i).get(3), SunArray.get(i).get(4), SunArray.get(i).get(5), SunArray.get(i).get(7), SunArray.get(i).get(8), SunArray.get(i).get(9));

                    }
                }
            }
        });

    }


}
