/* Stand-in for Firebase Authentication's signed-in user (see FirebaseAuth). */
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {

    private final String email;
    private final Uri photoUrl;

    FirebaseUser(String email, Uri photoUrl) {
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
