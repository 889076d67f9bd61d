/*
 * Wraps the activity_profile layout, whose DrawerLayout root carries two TextViews, a
 * BottomNavigationView, an ImageView, an ImageButton and a NavigationView. inflate builds the
 * tree, and bind resolves these children in declaration order, returning a holder only when all
 * six ids are present. The drawer field is the root itself, obtained by cast rather than lookup,
 * so drawer and getRoot() refer to the same object.
 */
package com.welrelin.boxfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrelin.boxfm.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView ReceiveNotificationText;

  @NonNull
  public final TextView SignInText;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final ImageView gmailProfileImage;

  @NonNull
  public final ImageButton googleSignOut;

  @NonNull
  public final NavigationView navView;

  /**
   * The constructor is private and only stores references; its null guarantees come from the
   * checks in bind.
   */
  private ActivityProfileBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView ReceiveNotificationText, @NonNull TextView SignInText,
      @NonNull BottomNavigationView bottomNavigation, @NonNull DrawerLayout drawer,
      @NonNull ImageView gmailProfileImage, @NonNull ImageButton googleSignOut,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.ReceiveNotificationText = ReceiveNotificationText;
    this.SignInText = SignInText;
    this.bottomNavigation = bottomNavigation;
    this.drawer = drawer;
    this.gmailProfileImage = gmailProfileImage;
    this.googleSignOut = googleSignOut;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for attaching getRoot(), for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the DrawerLayout root, not parent. parent only
    // shapes the LayoutParams.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // This branch needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id ends the block.
    int id;
    missingId: {
      // ReceiveNotificationText is checked first, so if it and nav_view are both absent, the
      // message names ReceiveNotificationText.
      id = R.id.ReceiveNotificationText;
      TextView ReceiveNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (ReceiveNotificationText == null) {
        break missingId;
      }

      id = R.id.SignInText;
      TextView SignInText = ViewBindings.findChildViewById(rootView, id);
      if (SignInText == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // findChildViewById never returns the root, so the root is cast instead. The cast throws
      // ClassCastException if the root is not a DrawerLayout, and it runs only after the first
      // three lookups succeed.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.gmail_profile_image;
      ImageView gmailProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (gmailProfileImage == null) {
        break missingId;
      }

      id = R.id.google_signOut;
      ImageButton googleSignOut = ViewBindings.findChildViewById(rootView, id);
      if (googleSignOut == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // The root reaches the constructor twice, as rootView and as drawer.
      return new ActivityProfileBinding((DrawerLayout) rootView, ReceiveNotificationText,
          SignInText, bottomNavigation, drawer, gmailProfileImage, googleSignOut, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The same NullPointerException type is used for every missing child, so callers can tell the
    // cases apart only by the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
