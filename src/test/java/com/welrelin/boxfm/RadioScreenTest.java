package com.welrelin.boxfm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.widget.ImageButton;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RadioScreenTest {

    @Test
    public void launchShowsTheRadioScreen() throws Exception {
        MainActivity activity = Host.launch().get();

        assertEquals("Box FM", activity.getSupportActionBar().getTitle().toString());
        assertNotNull(activity.findViewById(R.id.jplaypauseBtn));
        BottomNavigationView bottom = activity.findViewById(R.id.bottom_navigation);
        assertEquals(R.id.radio, bottom.getSelectedItemId());
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        for (int id : new int[]{R.id.subscribe, R.id.chatRoom, R.id.schedule, R.id.contact, R.id.call,
                R.id.audio_feedback, R.id.podcast, R.id.fb, R.id.insta, R.id.twitter, R.id.whatsapp, R.id.youtube}) {
            assertNotNull(drawer.findItem(id));
        }
    }
}
