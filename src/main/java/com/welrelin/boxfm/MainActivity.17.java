package com.welrelin.boxfm;

import android.graphics.drawable.GradientDrawable;
import android.widget.Button;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    static int i;

    ////////////////Array List for fetched Schedule Default////////////////////////////////////////////////////////
    public static ArrayList<ArrayList<String>> ScheduleDefaultArray = new ArrayList<>();


    ////////////////Array List for fetched Schedule////////////////////////////////////////////////////////
    public static ArrayList<ArrayList<String>> ScheduleWholeArray = new ArrayList<>();
    ////////////////Array List for Week's Schedule////////////////////////////////////////////////////////
    ArrayList<ArrayList<String>> MonArray, TueArray, WedArray, ThuArray, FriArray, SatArray, SunArray;

    ////////////////Declaring day Buttons////////////////////////////////////////////////////////
    Button btnMon, btnTue, btnWed, btnThu, btnFri, btnSat, btnSun;


    ////////////////Declaring variables to hold fetched Default data////////////////////////////////////////////////////////
    String Defaultid, Defaultpname, Defaultpdetail, Defaultrjname, Defaultimage;

    ////////////////Declaring variables for fetching indivisual data so
    //// that we don't need to write it again and again////////////////////////////////////////////////////////
    String day, id, pname, pdetail, rjname, image, end_time, start_time, subscribers, start_datetime, end_datetime;


    ////////////// This method is used to add a corner radius , thickness,
    //thickness color, button color to the button.////////////////////////////////////////////////////////
    public void setBtnBackGround(int btnColor, int cornerRadius, int stroke, int strokeColor, Button btnChange) {
        // A new drawable per call keeps buttons from sharing one background's state. The radius
        // and stroke width are in pixels.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(btnColor);
        gd.setCornerRadius(cornerRadius);
        gd.setStroke(stroke, strokeColor);
        btnChange.setBackground(gd);
    }

    ////////////////This method is used to generate default schedule////////////////////////////////////////////////////////
    public void CheckForDefaultSchedule(String day, String start, String end) {
        String firstHr[] = start.split(":");
        // Minutes since midnight from "HH:mm", so "07:30" gives 450. A non-numeric part throws
        // NumberFormatException.
        int start_mins = Integer.parseInt(firstHr[0]) * 60 + Integer.parseInt(firstHr[1]);
        String secondHr[] = end.split(":");
        int end_mins = Integer.parseInt(secondHr[0]) * 60 + Integer.parseInt(secondHr[1]);
        // Only a strictly positive gap adds filler. Back-to-back or overlapping programs get
        // nothing.
        if (end_mins - start_mins > 0) {
            if (day == "Mon")
                MonArray.add(new ArrayList<String>(Arrays.asList(Defaultimage, Defaultpname, Defaultrjname, Defaultpdetail, start, end, "1")));
            if (day == "Tue")
                TueArray.add(new ArrayList<String>(Arrays.asList(Defaultimage, Defaultpname, Defaultrjname, Defaultpdetail, start, end, "1")));
            if (day == "Wed")
                WedArray.add(new ArrayList<String>(Arrays.asList(Defaultimage, Defaultpname, Defaultrjname, Defaultpdetail, start, end, "1")));
            if (day == "Thu")
                ThuArray.add(new ArrayList<String>(Arrays.asList(Defaultimage, Defaultpname, Defaultrjname, Defaultpdetail, start, end, "1")));
            if (day == "Fri")
                FriArray.add(new ArrayList<String>(Arrays.asList(Defaultimage, Defaultpname, Defaultrjname, Defaultpdetail, start, end, "1")));
            if (day == "Sat")
                SatArray.add(new ArrayList<String>(Arrays.asList(Defaultimage, Defaultpname, Defaultrjname, Defaultpdetail, start, end, "1")));
            if (day == "Sun")
                SunArray.add(new ArrayList<String>(Arrays.asList(Defaultimage, Defaultpname, Defaultrjname, Defaultpdetail, start, end, "1")));
        }
    }

    ////////////////This method is used to show the schedule on UI after it
    // is fetched and preprocessed i.e; Default data is added////////////////////////////////////////////////////////
    public void ShowScheduleData() {
        // Needs at least one default row, and only the first is used. Its field order is id,
        // pname, rjname, pdetail, image.
        Defaultid = ScheduleDefaultArray.get(0).get(0);
        Defaultpname = ScheduleDefaultArray.get(0).get(1);
        Defaultrjname = ScheduleDefaultArray.get(0).get(2);
        Defaultpdetail = ScheduleDefaultArray.get(0).get(3);
        Defaultimage = ScheduleDefaultArray.get(0).get(4);

        // Last end time seen for each weekday, indexed Mon=0 through Sun=6. Starting at "00:00"
        // means a gap before a day's first program also gets a default filler row.
        String previousEnd[] = {"00:00", "00:00", "00:00", "00:00", "00:00", "00:00", "00:00"};
        for (int i = 0; i < ScheduleWholeArray.size(); i++) {
            day = ScheduleWholeArray.get(i).get(0);
            id = ScheduleWholeArray.get(i).get(1);
            pname = ScheduleWholeArray.get(i).get(2);
            rjname = ScheduleWholeArray.get(i).get(3);
            pdetail = ScheduleWholeArray.get(i).get(4);
            start_datetime = ScheduleWholeArray.get(i).get(5);
            end_datetime = ScheduleWholeArray.get(i).get(6);
            image = ScheduleWholeArray.get(i).get(7);
            subscribers = ScheduleWholeArray.get(i).get(8);
            String startTime[] = start_datetime.split(" ");
            // Expects "date time" separated by a space, with the time as HH:mm:ss. Seconds are
            // dropped, so "07:30:00" becomes "07:30".
            String time[] = startTime[1].split(":");
            start_time = time[0] + ":" + time[1];
            String endTime[] = end_datetime.split(" ");
            String time2[] = endTime[1].split(":");
            end_time = time2[0] + ":" + time2[1];

            if (day.equals("Mon")) {
                // The filler goes in before the program so each day's list stays in time order.
                // This relies on ScheduleWholeArray being sorted by start time within each day.
                CheckForDefaultSchedule("Mon", previousEnd[0], start_time);
                // Fetched rows have 10 fields with flag "0" at index 6, while default rows have
                // only 7 fields with flag "1". Check the flag before reading index 7 or later.
                MonArray.add(new ArrayList<String>(Arrays.asList(image, pname, rjname, pdetail, start_time, end_time, "0", id, subscribers, day)));
                // The next gap for this day is measured from here. Rows whose day is not one of
                // the seven keys are dropped.
                previousEnd[0] = end_time;
            } else if (day.equals("Tue")) {
                CheckForDefaultSchedule("Tue", previousEnd[1], start_time);
                TueArray.add(new ArrayList<String>(Arrays.asList(image, pname, rjname, pdetail, start_time, end_time, "0", id, subscribers, day)));
                previousEnd[1] = end_time;
            } else if (day.equals("Wed")) {
                CheckForDefaultSchedule("Wed", previousEnd[2], start_time);
                WedArray.add(new ArrayList<String>(Arrays.asList(image, pname, rjname, pdetail, start_time, end_time, "0", id, subscribers, day)));
                previousEnd[2] = end_time;
            } else if (day.equals("Thu")) {
                CheckForDefaultSchedule("Thu", previousEnd[3], start_time);
                ThuArray.add(new ArrayList<String>(Arrays.asList(image, pname, rjname, pdetail, start_time, end_time, "0", id, subscribers, day)));
                previousEnd[3] = end_time;
            } else if (day.equals("Fri")) {
                CheckForDefaultSchedule("Fri", previousEnd[4], start_time);
                FriArray.add(new ArrayList<String>(Arrays.asList(image, pname, rjname, pdetail, start_time, end_time, "0", id, subscribers, day)));
                previousEnd[4] = end_time;
            } else if (day.equals("Sat")) {
                CheckForDefaultSchedule("Sat", previousEnd[5], start_time);
                SatArray.add(new ArrayList<String>(Arrays.asList(image, pname, rjname, pdetail, start_time, end_time, "0", id, subscribers, day)));
                previousEnd[5] = end_time;
            } else if (day.equals("Sun")) {
                CheckForDefaultSchedule("Sun", previousEnd[6], start_time);
                SunArray.add(new ArrayList<String>(Arrays.asList(image, pname, rjname, pdetail, start_time, end_time, "0", id, subscribers, day)));
                previousEnd[6] = end_time;
            }
        }
        // Closes every day up to 23:59. A day with no fetched programs ends up with one filler row
        // from 00:00 to 23:59.
        CheckForDefaultSchedule("Mon", previousEnd[0], "23:59");
        CheckForDefaultSchedule("Tue", previousEnd[1], "23:59");
        CheckForDefaultSchedule("Wed", previousEnd[2], "23:59");
        CheckForDefaultSchedule("Thu", previousEnd[3], "23:59");
        CheckForDefaultSchedule("Fri", previousEnd[4], "23:59");
        CheckForDefaultSchedule("Sat", previousEnd[5], "23:59");
        CheckForDefaultSchedule("Sun", previousEnd[6], "23:59");
        // performClick touches views, so it must run on the UI thread. Clicking today's button
        // shows today's schedule first.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shift the current time from the device time zone to UTC+5:30
                Calendar calendar = Calendar.getInstance();
                // Removing the device offset gives UTC, and 330 minutes is +5:30. A device at
                // UTC+1 showing 10:00 becomes 09:00, then 14:30.
                calendar.add(Calendar.MILLISECOND, -calendar.getTimeZone().getOffset(calendar.getTimeInMillis()));
                calendar.add(Calendar.MINUTE, 330);
                Date date = calendar.getTime();
                // "EE" with Locale.ENGLISH yields "Mon".."Sun", the same keys used for the day
                // lists, whatever the device language.
                String day = new SimpleDateFormat("EE", Locale.ENGLISH).format(date.getTime());
                String current_date = new SimpleDateFormat("dd", Locale.ENGLISH).format(date.getTime());
                if (day.equals("Mon")) {
                    btnMon.performClick();
                } else if (day.equals("Tue")) {
                    btnTue.performClick();
                } else if (day.equals("Wed")) {
                    btnWed.performClick();
                } else if (day.equals("Thu")) {
                    btnThu.performClick();
                } else if (day.equals("Fri")) {
                    btnFri.performClick();
                } else if (day.equals("Sat")) {
                    btnSat.performClick();
                } else if (day.equals("Sun")) {
                    btnSun.performClick();
                }


            }
        });
    }
}
