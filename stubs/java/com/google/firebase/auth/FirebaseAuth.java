/*
 * Stand-in for Firebase Authentication, which no registry serves: a plain sign-in with only the
 * members the app calls. Nobody is signed in at first; signInWithCredential signs in the user that
 * the credential's Google ID token names (its email and picture claims) and fails on a token it
 * cannot read; signOut clears the user.
 */
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            String[] parts = credential.idToken.split("\\.");
            JSONObject claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE)));
            String picture = claims.optString("picture", null);
            currentUser = new FirebaseUser(claims.getString("email"), picture == null ? null : Uri.parse(picture));
            return Tasks.forResult(new AuthResult() { });
        } catch (JSONException | RuntimeException e) {
            return Tasks.forException(new IllegalArgumentException("The ID token cannot be read", e));
        }
    }

    public void signOut() {
        currentUser = null;
    }
}
