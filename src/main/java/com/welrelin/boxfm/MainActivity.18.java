package com.welrelin.boxfm;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Activity that builds the programme schedule as a column of cards and lets the signed-in user
 * subscribe to or unsubscribe from each programme.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    FirebaseAuth firebaseAuth;
    FirebaseUser firebaseUser;

    LinearLayout schedule_ll;
    /**
     * Per-day schedule rows. A row matches a programme when field 6 is "0" and field 7 is its id,
     * and field 8 holds the subscriber list.
     */
    ArrayList<ArrayList<String>> MonArray;
    ArrayList<ArrayList<String>> TueArray;
    ArrayList<ArrayList<String>> WedArray;
    ArrayList<ArrayList<String>> ThuArray;
    ArrayList<ArrayList<String>> FriArray;
    ArrayList<ArrayList<String>> SatArray;
    ArrayList<ArrayList<String>> SunArray;

    /**
     * Static, so it is shared by every instance of this activity. Each row has the day name at 0,
     * the programme id at 1 and the subscriber list at 8.
     */
    public static ArrayList<ArrayList<String>> ScheduleWholeArray = new ArrayList<ArrayList<String>>();
    /**
     * Builds one programme card and appends it to schedule_ll on the UI thread. imgUrl,
     * subscribers and day must be non-null. StartTime and EndTime must be "HH:mm", because the
     * split and parseInt below throw on any other form.
     */
    public void CreateCardView(String imgUrl, String TopText, String MidText, String BottomText, String StartTime, String EndTime, String programid, String subscribers, String day) {
        final CardView cardView = new CardView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 500);
        layoutParams.gravity = Gravity.CENTER;
        cardView.setLayoutParams(layoutParams);
        cardView.setRadius(40);
        cardView.setPadding(25, 25, 25, 25);
        cardView.setCardBackgroundColor(Color.parseColor("#0077FF"));
        cardView.setCardElevation(15);
        // This cast holds because LinearLayout.LayoutParams extends MarginLayoutParams. The
        // margins go into the same params object the card already holds.
        ViewGroup.MarginLayoutParams cardViewMarginParams = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
        cardViewMarginParams.setMargins(20, 30, 20, 30);
        cardView.requestLayout();

        LinearLayout linearLayout = new LinearLayout(this);
        // The children's weights add up to the weight sum of 3: image 1, text column 1.3, button
        // 0.7.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 500, (float) 3.0);
        linearLayout.setLayoutParams(linearLayoutParams);
        // Setting gravity after setLayoutParams still takes effect, because the view keeps this
        // same params object.
        linearLayoutParams.gravity = Gravity.CENTER;
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setWeightSum(3);

        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams imageViewLayoutparams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, (float) 1);
        imageView.setLayoutParams(imageViewLayoutparams);
        imageViewLayoutparams.gravity = Gravity.CENTER;

        // An empty URL shows the default image directly. Otherwise Glide shows it as a placeholder
        // until the remote image loads.
        if (imgUrl.isEmpty()) {
            imageView.setImageResource(R.drawable.defaultimage1);
            linearLayout.addView(imageView);
        } else {
            Glide.with(getApplicationContext()).load(imgUrl).placeholder(R.drawable.defaultimage1).into(imageView);
            linearLayout.addView(imageView);
        }

        LinearLayout my_dl = new LinearLayout(this);
        LinearLayout.LayoutParams dlParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, (float) 1.3);
        my_dl.setLayoutParams(dlParams);
        dlParams.gravity = Gravity.CENTER;
        my_dl.setOrientation(LinearLayout.VERTICAL);
        my_dl.setGravity(Gravity.CENTER);
        linearLayout.addView(my_dl);

        // The time becomes minutes since midnight, e.g. "07:30" gives 7 * 60 + 30 = 450.
        String[] part1 = StartTime.split(":");
        String hr = part1[0];
        int ihr = Integer.parseInt(hr);
        ihr = ihr * 60;
        String min = part1[1];
        int imin = Integer.parseInt(min);
        int istartTimeInMinutes = ihr + imin;

        String[] part2 = EndTime.split(":");
        String hr2 = part2[0];
        int ihr2 = Integer.parseInt(hr2);
        ihr2 = ihr2 * 60;
        String min2 = part2[1];
        int imin2 = Integer.parseInt(min2);
        // The on-air test further down is inclusive at both ends. A programme that runs past
        // midnight, e.g. 23:00 to 01:00 (1380 to 60), never counts as on air.
        int iendTimeInMinutes = ihr2 + imin2;

        // Current time converted to UTC+5:30
        final Calendar cal = Calendar.getInstance();
        // Taking off the device's own offset, DST included, gives UTC. Adding 330 minutes then
        // gives UTC+5:30. Example: 10:00 on a UTC+1 device is 09:00 UTC, shown as 14:30.
        int offset = cal.getTimeZone().getOffset(cal.getTimeInMillis());
        cal.add(Calendar.MILLISECOND, -offset);
        cal.add(Calendar.MINUTE, 330);
        String currTime1 = "" + cal.get(Calendar.HOUR_OF_DAY);
        int icurrhr = Integer.parseInt(currTime1);
        icurrhr = icurrhr * 60;
        String currTime2 = "" + cal.get(Calendar.MINUTE);
        int icurrmin = Integer.parseInt(currTime2);
        int icurrTimeInMinutes = icurrhr + icurrmin;


        // Turns the 24-hour times into 12-hour text, e.g. "13:05" becomes "1:05 PM".
        DateFormat df = new SimpleDateFormat("HH:mm");
        Date date1 = null;
        try {
            date1 = df.parse(StartTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date date2 = null;
        try {
            date2 = df.parse(EndTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DateFormat formatter = new SimpleDateFormat("h:mm a");

        String StartTime_12_format = formatter.format(date1);
        String EndTime_12_format = formatter.format(date2);

        String RealTime = StartTime_12_format + " - " + EndTime_12_format;

        TextView textView = new TextView(this);
        LinearLayout.LayoutParams txTViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(txTViewLayoutParams);
        textView.setText(RealTime);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(10, 10, 10, 10);
        textView.setGravity(Gravity.CENTER);

        TextView textView2 = new TextView(this);
        textView2.setLayoutParams(txTViewLayoutParams);
        textView2.setText(TopText);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView2.setTextColor(Color.WHITE);
        textView2.setPadding(10, 10, 10, 10);
        textView2.setGravity(Gravity.CENTER);

        TextView textView3 = new TextView(this);
        textView3.setLayoutParams(txTViewLayoutParams);
        textView3.setText(MidText);
        textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView3.setTextColor(Color.WHITE);
        textView3.setPadding(10, 10, 10, 10);
        textView3.setGravity(Gravity.CENTER);

        TextView textView4 = new TextView(this);
        textView4.setLayoutParams(txTViewLayoutParams);
        textView4.setText(BottomText);
        textView4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView4.setTextColor(Color.WHITE);
        textView4.setPadding(10, 10, 10, 10);
        textView4.setGravity(Gravity.CENTER);

        my_dl.addView(textView);
        my_dl.addView(textView2);
        my_dl.addView(textView3);
        my_dl.addView(textView4);

        CardView cardView2 = new CardView(this);
        // The 0.7 share of the row holds the red subscribe button.
        LinearLayout.LayoutParams cardView2Params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, (float) 0.7);
        cardView2.setLayoutParams(cardView2Params);
        cardView2Params.gravity = Gravity.CENTER;
        cardView2.setRadius(30);
        cardView2.setPadding(0, 0, 0, 0);
        cardView2.setCardBackgroundColor(Color.parseColor("#BD0000"));
        cardView2.setCardElevation(50);

        final Button subscribeBtn = new Button(this);

        firebaseAuth = FirebaseAuth.getInstance();
        firebaseUser = firebaseAuth.getCurrentUser();
        // With no signed-in user the label is always "Subscribe". A tap on it then goes to
        // SubscribeActivity().
        if (firebaseUser != null) {
            // The subscriber list is read as comma-terminated entries. That is the same "email,"
            // form the click handler writes into field 8.
            if (subscribers.contains(firebaseUser.getEmail() + ",")) {
                subscribeBtn.setText("Unsubscribe");
            } else {
                subscribeBtn.setText("Subscribe");
            }
        } else {
            subscribeBtn.setText("Subscribe");
        }
        subscribeBtn.setTextSize(12);
        subscribeBtn.setTextColor(Color.parseColor("#FFFFFF"));
        subscribeBtn.setBackgroundColor(Color.parseColor("#00000000"));
        subscribeBtn.setGravity(Gravity.CENTER);

        cardView2.addView(subscribeBtn);
        linearLayout.addView(cardView2);
        cardView.addView(linearLayout);
        // Adding views has to happen on the UI thread. The on-air check inside reads the minute
        // values worked out above.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A view can have only one parent. It is detached first so that addView does not
                // throw if the card is already attached.
                if (cardView.getParent() != null) {
                    ((ViewGroup) cardView.getParent()).removeView(cardView);
                }
                schedule_ll.addView(cardView);
                // Scroll to the program that is currently on air
                if (istartTimeInMinutes <= icurrTimeInMinutes && icurrTimeInMinutes <= iendTimeInMinutes) {
                    schedule_ll.requestChildFocus(cardView, cardView);
                }
            }
        });
        subscribeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button label is the only subscription state the handler keeps. It is flipped
                // at the end of each branch.
                if (subscribeBtn.getText() == "Subscribe") {
                    // This reads the activity field at the time of the click. The field is set
                    // again each time a card is built.
                    if (firebaseUser != null) {
                        String uid = firebaseUser.getEmail();
                        // The email is encoded because it goes into a query parameter, e.g. "@"
                        // becomes "%40".
                        String url = "https://api.radio-schedule.example/update_subs.php?circaid=BoxFM&pid=" + programid + "&subsid=" + Uri.encode(uid);
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        }) {
                        };
                        // The request is fire-and-forget, since both listeners are empty. A new
                        // request queue is made on every tap, and the local state below changes
                        // whatever the server replies.
                        Volley.newRequestQueue(MainActivity.this).add(stringRequest);
                        // Only "Mon" to "Sun" update local rows. Any other day value only sends
                        // the request and flips the label.
                        if (day.equals("Mon")) {
                            for (int i = 0; i < MonArray.size(); i++) {
                                // The loop stops at the first row with field 6 "0" and a matching
                                // id in field 7. Rows where field 6 is anything else are skipped.
                                if (MonArray.get(i).get(6).equals("0")) {
                                    if (MonArray.get(i).get(7).equals(programid)) {
                                        // Field 8 is replaced with just this user's entry, in the
                                        // comma-terminated form the label check looks for. The
                                        // shared list below gets the same value.
                                        MonArray.get(i).set(8, uid + ",");
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < ScheduleWholeArray.size(); i++) {
                                // Inside the loop this local day is the row's field 0, not the
                                // method's day parameter it shadows.
                                String day = ScheduleWholeArray.get(i).get(0);
                                String id = ScheduleWholeArray.get(i).get(1);
                                if (day.equals("Mon") && id.equals(programid)) {
                                    ScheduleWholeArray.get(i).set(8, uid + ",");
                                    break;
                                }
                            }
                        } else if (day.equals("Tue")) {
                            for (int i = 0; i < TueArray.size(); i++) {
                                if (TueArray.get(i).get(6).equals("0")) {
                                    if (TueArray.get(i).get(7).equals(programid)) {
                                        TueArray.get(i).set(8, uid + ",");
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < ScheduleWholeArray.size(); i++) {
                                String day = ScheduleWholeArray.get(i).get(0);
                                String id = ScheduleWholeArray.get(i).get(1);
                                if (day.equals("Tue") && id.equals(programid)) {
                                    ScheduleWholeArray.get(i).set(8, uid + ",");
                                    break;
                                }
                            }
                        } else if (day.equals("Wed")) {
                            for (int i = 0; i < WedArray.size(); i++) {
                                if (WedArray.get(i).get(6).equals("0")) {
                                    if (WedArray.get(i).get(7).equals(programid)) {
                                        WedArray.get(i).set(8, uid + ",");
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < ScheduleWholeArray.size(); i++) {
                                String day = ScheduleWholeArray.get(i).get(0);
                                String id = ScheduleWholeArray.get(i).get(1);
                                if (day.equals("Wed") && id.equals(programid)) {
                                    ScheduleWholeArray.get(i).set(8, uid + ",");
                                    break;
                                }
                            }
                        } else if (day.equals("Thu")) {
                            for (int i = 0; i < ThuArray.size(); i++) {
                                if (ThuArray.get(i).get(6).equals("0")) {
                                    if (ThuArray.get(i).get(7).equals(programid)) {
                                        ThuArray.get(i).set(8, uid + ",");
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < ScheduleWholeArray.size(); i++) {
                                String day = ScheduleWholeArray.get(i).get(0);
                                String id = ScheduleWholeArray.get(i).get(1);
                                if (day.equals("Thu") && id.equals(programid)) {
                                    ScheduleWholeArray.get(i).set(8, uid + ",");
                                    break;
                                }
                            }
                        } else if (day.equals("Fri")) {
                            for (int i = 0; i < FriArray.size(); i++) {
                                if (FriArray.get(i).get(6).equals("0")) {
                                    if (FriArray.get(i).get(7).equals(programid)) {
                                        FriArray.get(i).set(8, uid + ",");
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < ScheduleWholeArray.size(); i++) {
                                String day = ScheduleWholeArray.get(i).get(0);
                                String id = ScheduleWholeArray.get(i).get(1);
                                if (day.equals("Fri") && id.equals(programid)) {
                                    ScheduleWholeArray.get(i).set(8, uid + ",");
                                    break;
                                }
                            }
                        } else if (day.equals("Sat")) {
                            for (int i = 0; i < SatArray.size(); i++) {
                                if (SatArray.get(i).get(6).equals("0")) {
                                    if (SatArray.get(i).get(7).equals(programid)) {
                                        SatArray.get(i).set(8, uid + ",");
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < ScheduleWholeArray.size(); i++) {
                                String day = ScheduleWholeArray.get(i).get(0);
                                String id = ScheduleWholeArray.get(i).get(1);
                                if (day.equals("Sat") && id.equals(programid)) {
                                    ScheduleWholeArray.get(i).set(8, uid + ",");
                                    break;
                                }
                            }
                        } else if (day.equals("Sun")) {
                            for (int i = 0; i < SunArray.size(); i++) {
                                if (SunArray.get(i).get(6).equals("0")) {
                                    if (SunArray.get(i).get(7).equals(programid)) {
                                        SunArray.get(i).set(8, uid + ",");
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < ScheduleWholeArray.size(); i++) {
                                String day = ScheduleWholeArray.get(i).get(0);
                                String id = ScheduleWholeArray.get(i).get(1);
                                if (day.equals("Sun") && id.equals(programid)) {
                                    ScheduleWholeArray.get(i).set(8, uid + ",");
                                    break;
                                }
                            }
                        }
                        // The label flips right away, without waiting for the request to finish.
                        subscribeBtn.setText("Unsubscribe");
                    } else if (firebaseUser == null) {
                        // With no signed-in user nothing is sent and no row changes.
                        SubscribeActivity();
                    }
                } else if (subscribeBtn.getText() == "Unsubscribe") {
                    // An "Unsubscribe" tap with no signed-in user does nothing.
                    if (firebaseUser != null) {
                        String uid = firebaseUser.getEmail();
                        // The query is built the same way as the subscribe request, with programme
                        // id and encoded email, but sent to a different script.
                        String url = "https://api.radio-schedule.example/unubscribe.php?circaid=BoxFM&pid=" + programid + "&subsid=" + Uri.encode(uid);
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        }) {
                        };
                        Volley.newRequestQueue(MainActivity.this).add(stringRequest);
                        // The same row lookup as in the subscribe branch, by day and then by
                        // programme id.
                        if (day.equals("Mon")) {
                            for (int i = 0; i < MonArray.size(); i++) {
                                if (MonArray.get(i).get(6).equals("0")) {
                                    if (MonArray.get(i).get(7).equals(programid)) {
                                        // An empty field 8 no longer contains "email,", so a card
                                        // rebuilt from this row shows "Subscribe".
                                        MonArray.get(i).set(8, "");
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < ScheduleWholeArray.size(); i++) {
                                String day = ScheduleWholeArray.get(i).get(0);
                                String id = ScheduleWholeArray.get(i).get(1);
                                if (day.equals("Mon") && id.equals(programid)) {
                                    ScheduleWholeArray.get(i).set(8, "");
                                    break;
                                }
                            }
                        } else if (day.equals("Tue")) {
                            for (int i = 0; i < TueArray.size(); i++) {
                                if (TueArray.get(i).get(6).equals("0")) {
                                    if (TueArray.get(i).get(7).equals(programid)) {
                                        TueArray.get(i).set(8, "");
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < ScheduleWholeArray.size(); i++) {
                                String day = ScheduleWholeArray.get(i).get(0);
                                String id = ScheduleWholeArray.get(i).get(1);
                                if (day.equals("Tue") && id.equals(programid)) {
                                    ScheduleWholeArray.get(i).set(8, "");
                                    break;
                                }
                            }
                        } else if (day.equals("Wed")) {
                            for (int i = 0; i < WedArray.size(); i++) {
                                if (WedArray.get(i).get(6).equals("0")) {
                                    if (WedArray.get(i).get(7).equals(programid)) {
                                        WedArray.get(i).set(8, "");
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < ScheduleWholeArray.size(); i++) {
                                String day = ScheduleWholeArray.get(i).get(0);
                                String id = ScheduleWholeArray.get(i).get(1);
                                if (day.equals("Wed") && id.equals(programid)) {
                                    ScheduleWholeArray.get(i).set(8, "");
                                    break;
                                }
                            }
                        } else if (day.equals("Thu")) {
                            for (int i = 0; i < ThuArray.size(); i++) {
                                if (ThuArray.get(i).get(6).equals("0")) {
                                    if (ThuArray.get(i).get(7).equals(programid)) {
                                        ThuArray.get(i).set(8, "");
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < ScheduleWholeArray.size(); i++) {
                                String day = ScheduleWholeArray.get(i).get(0);
                                String id = ScheduleWholeArray.get(i).get(1);
                                if (day.equals("Thu") && id.equals(programid)) {
                                    ScheduleWholeArray.get(i).set(8, "");
                                    break;
                                }
                            }
                        } else if (day.equals("Fri")) {
                            for (int i = 0; i < FriArray.size(); i++) {
                                if (FriArray.get(i).get(6).equals("0")) {
                                    if (FriArray.get(i).get(7).equals(programid)) {
                                        FriArray.get(i).set(8, "");
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < ScheduleWholeArray.size(); i++) {
                                String day = ScheduleWholeArray.get(i).get(0);
                                String id = ScheduleWholeArray.get(i).get(1);
                                if (day.equals("Fri") && id.equals(programid)) {
                                    ScheduleWholeArray.get(i).set(8, "");
                                    break;
                                }
                            }
                        } else if (day.equals("Sat")) {
                            for (int i = 0; i < SatArray.size(); i++) {
                                if (SatArray.get(i).get(6).equals("0")) {
                                    if (SatArray.get(i).get(7).equals(programid)) {
                                        SatArray.get(i).set(8, "");
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < ScheduleWholeArray.size(); i++) {
                                String day = ScheduleWholeArray.get(i).get(0);
                                String id = ScheduleWholeArray.get(i).get(1);
                                if (day.equals("Sat") && id.equals(programid)) {
                                    ScheduleWholeArray.get(i).set(8, "");
                                    break;
                                }
                            }
                        } else if (day.equals("Sun")) {
                            for (int i = 0; i < SunArray.size(); i++) {
                                if (SunArray.get(i).get(6).equals("0")) {
                                    if (SunArray.get(i).get(7).equals(programid)) {
                                        SunArray.get(i).set(8, "");
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < ScheduleWholeArray.size(); i++) {
                                String day = ScheduleWholeArray.get(i).get(0);
                                String id = ScheduleWholeArray.get(i).get(1);
                                if (day.equals("Sun") && id.equals(programid)) {
                                    ScheduleWholeArray.get(i).set(8, "");
                                    break;
                                }
                            }
                        }
                        // Setting the label back to "Subscribe" sends the next tap to the
                        // subscribe branch.
                        subscribeBtn.setText("Subscribe");
                    }
                }
            }
        });
    }
}
