/*
 * Robolectric tests of the account pages: Google sign-in through Firebase and sign-out, the chat
 * page's file chooser, and the contact page's links and navigation. Each test starts the app
 * through Host.launch and drives views by id. Activities the app starts are answered with
 * receiveResult, so no other app runs. Work that finishes off the main thread is waited for with
 * Host.await before asserting.
 */
package com.welrelin.boxfm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.Base64;
import android.view.Menu;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    static final String EMAIL = "listener@example.com";

    /** A Google ID token naming the user by its email and picture claims. */
    static String idToken(String email) {
        // Built by concatenation, so the email must not contain quotes or backslashes. The token
        // has three dot-separated parts: a fixed header, the claims as unpadded URL-safe Base64,
        // and a fixed signature part.
        String claims = "{\"email\":\"" + email + "\",\"picture\":\"https://media.example/podcast/archives/Programmes/default.png\"}";
        return "eyJhbGciOiJub25lIn0." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ".signature";
    }

    /** What Google's sign-in screen hands back for an account with this ID token. */
    static Intent signInResult(String idToken) {
        // Long.MAX_VALUE / 1000 is the largest expiry that can still be multiplied by 1000 without
        // overflowing a long.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("1", idToken, EMAIL, "Listener", null, null, null,
                Long.MAX_VALUE / 1000, "1", Collections.<Scope>emptySet());
        // The result intent carries the account under this extra key.
        return new Intent().putExtra("googleSignInAccount", account);
    }

    @Test
    public void signInThroughGoogleOpensTheProfileAndSignOutReturnsToTheRadio() throws Exception {
        // Starts from no signed-in user, whatever ran before in the same process.
        FirebaseAuth.getInstance().signOut();
        MainActivity activity = Host.launch().get();
        activity.findViewById(R.id.jsubscribeImage).performClick();
        activity.findViewById(R.id.google_signIn).performClick();
        // Request code 101 and the SignInHubActivity component identify the Google sign-in request
        // among the activities started.
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, signIn.requestCode);
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
                signIn.intent.getComponent().getClassName());

        // With a token that cannot be read, the test expects a toast beginning with Authentication
        // Failed and no current user.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, signInResult("unreadable"));
        assertTrue(Host.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Authentication Failed :")));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        // The same request answered with a readable token signs in. The radio screen's play button
        // appearing shows that the app went back to it.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, signInResult(idToken(EMAIL)));
        assertTrue(Host.await(() -> activity.findViewById(R.id.jplaypauseBtn) != null));
        assertEquals(EMAIL, FirebaseAuth.getInstance().getCurrentUser().getEmail());

        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // With a user signed in, the drawer's subscribe item leads to the profile page, whose
        // sign-out button is then used.
        activity.onNavigationItemSelected(drawer.findItem(R.id.subscribe));
        assertNotNull(activity.findViewById(R.id.gmail_profile_image));
        activity.findViewById(R.id.google_signOut).performClick();
        assertTrue(Host.await(() -> activity.findViewById(R.id.jplaypauseBtn) != null));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("Logout successful", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theChatPageLoadsAndAPickedFileOrACancelIsHandedBack() throws Exception {
        MainActivity activity = Host.launch().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.chatRoom);
        WebView chat = activity.findViewById(R.id.chatWebview);
        assertEquals("https://www5.cbox.ws/box/?boxid=YOUR_BOX_ID&boxtag=YOUR_BOX_TAG", shadowOf(chat).getLastLoadedUrl());

        // The callback's answer is stored in an array because a lambda can only change the
        // contents of an effectively final variable.
        Uri[][] answer = new Uri[1][];
        ValueCallback<Uri[]> page = value -> answer[0] = value;
        // Called the way the page would call it, with no params; the app answers by starting a
        // chooser for a result.
        shadowOf(chat).getWebChromeClient().onShowFileChooser(chat, page, null);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
        // The picked file's Uri comes back as the single element of the answer.
        assertEquals(photo, answer[0][0]);

        shadowOf(chat).getWebChromeClient().onShowFileChooser(chat, page, null);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertNull(answer[0]);

        // A result with neither a file nor a camera photo answers null as well.
        answer[0] = new Uri[0];
        // Because answer was set non-null just above, the null assertion below proves that the
        // callback ran again.
        shadowOf(chat).getWebChromeClient().onShowFileChooser(chat, page, null);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent());
        assertNull(answer[0]);
    }

    @Test
    public void contactUsShowsClickableLinksAndItsHomeAndBottomBarWork() throws Exception {
        MainActivity activity = Host.launch().get();
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        activity.onNavigationItemSelected(drawer.findItem(R.id.contact));
        TextView details = activity.findViewById(R.id.contactDetail);
        URLSpan[] links = ((Spanned) details.getText()).getSpans(0, details.length(), URLSpan.class);
        // At least three URL spans means the details are rendered as clickable links, not plain
        // text.
        assertTrue(links.length >= 3);

        // Home returns to the radio screen. The contact page is then reopened to check that the
        // bottom bar also leaves it.
        activity.findViewById(R.id.buttonhome1).performClick();
        assertNotNull(activity.findViewById(R.id.jplaypauseBtn));
        activity.onNavigationItemSelected(drawer.findItem(R.id.contact));
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.schedule);
        assertNotNull(activity.findViewById(R.id.id_schedule));
    }
}
