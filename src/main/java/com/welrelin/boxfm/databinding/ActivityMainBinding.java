/*
 * Wraps the views of the activity_main layout so callers reach each widget through a typed final
 * field instead of repeated findViewById calls. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or hand an already inflated tree to bind
 * directly. bind resolves every required child once, in a fixed order, and builds the holder. If
 * any child is absent it throws instead of returning a partial binding. The root is a
 * DrawerLayout, which is also exposed as the drawer field.
 */
package com.welrelin.boxfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welrelin.boxfm.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Holds the same object as drawer; it is kept private and returned through getRoot so the
   * ViewBinding interface sees the DrawerLayout type.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Looked up by the id bottom_navigation, which is the first lookup in bind, so a layout without
   * it fails before anything else is checked.
   */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Not looked up by id, because bind casts the root itself, so this field and getRoot() return
   * the same DrawerLayout instance.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final ImageView imgAnimation1;

  @NonNull
  public final ImageView imgAnimation2;

  @NonNull
  public final ImageButton jShare;

  @NonNull
  public final ImageView jbaseImage;

  @NonNull
  public final ImageButton jcallus;

  @NonNull
  public final ImageButton jplaypauseBtn;

  @NonNull
  public final ImageView jscheduleImage;

  @NonNull
  public final FrameLayout jscheduleImageparentView;

  @NonNull
  public final TextView jsloading;

  @NonNull
  public final ImageButton jsubscribeImage;

  @NonNull
  public final LinearLayout likeanimation;

  @NonNull
  public final GifImageView likeheartanimation;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final LinearLayout playpausebtnlayout;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final WebView webMedia2;

  @NonNull
  public final WebView webview;

  @NonNull
  public final WebView webview2;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument. The constructor only stores references and does no checks of its own.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull DrawerLayout drawer,
      @NonNull ImageView imgAnimation1, @NonNull ImageView imgAnimation2,
      @NonNull ImageButton jShare, @NonNull ImageView jbaseImage, @NonNull ImageButton jcallus,
      @NonNull ImageButton jplaypauseBtn, @NonNull ImageView jscheduleImage,
      @NonNull FrameLayout jscheduleImageparentView, @NonNull TextView jsloading,
      @NonNull ImageButton jsubscribeImage, @NonNull LinearLayout likeanimation,
      @NonNull GifImageView likeheartanimation, @NonNull ImageView logoIv,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull NavigationView navView,
      @NonNull LinearLayout playpausebtnlayout, @NonNull TextView titleName,
      @NonNull WebView webMedia2, @NonNull WebView webview, @NonNull WebView webview2) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.drawer = drawer;
    this.imgAnimation1 = imgAnimation1;
    this.imgAnimation2 = imgAnimation2;
    this.jShare = jShare;
    this.jbaseImage = jbaseImage;
    this.jcallus = jcallus;
    this.jplaypauseBtn = jplaypauseBtn;
    this.jscheduleImage = jscheduleImage;
    this.jscheduleImageparentView = jscheduleImageparentView;
    this.jsloading = jsloading;
    this.jsubscribeImage = jsubscribeImage;
    this.likeanimation = likeanimation;
    this.likeheartanimation = likeheartanimation;
    this.logoIv = logoIv;
    this.lottieAnimationView = lottieAnimationView;
    this.navView = navView;
    this.playpausebtnlayout = playpausebtnlayout;
    this.titleName = titleName;
    this.webMedia2 = webMedia2;
    this.webview = webview;
    this.webview2 = webview2;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no LayoutParams from a container
    // until the caller adds it, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested, so inflate
    // returns the layout's own root rather than parent. Passing parent still lets the inflater
    // build LayoutParams suited to it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws only after the view has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a DrawerLayout and returns a new holder on each call.
   * Nothing is cached between calls.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id ends the block.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are absent. For
      // example, with both jShare and webview missing, the message names jShare, since it is
      // checked first.
      id = R.id.bottom_navigation;
      // findChildViewById searches only beneath rootView and never matches rootView itself. That
      // is why the drawer below is taken by casting rather than by id.
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is anything other than a
      // DrawerLayout. It is reached only after bottom_navigation was found.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.imgAnimation1;
      ImageView imgAnimation1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAnimation1 == null) {
        break missingId;
      }

      id = R.id.imgAnimation2;
      ImageView imgAnimation2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAnimation2 == null) {
        break missingId;
      }

      id = R.id.jShare;
      ImageButton jShare = ViewBindings.findChildViewById(rootView, id);
      if (jShare == null) {
        break missingId;
      }

      id = R.id.jbaseImage;
      ImageView jbaseImage = ViewBindings.findChildViewById(rootView, id);
      if (jbaseImage == null) {
        break missingId;
      }

      id = R.id.jcallus;
      ImageButton jcallus = ViewBindings.findChildViewById(rootView, id);
      if (jcallus == null) {
        break missingId;
      }

      id = R.id.jplaypauseBtn;
      ImageButton jplaypauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (jplaypauseBtn == null) {
        break missingId;
      }

      id = R.id.jscheduleImage;
      ImageView jscheduleImage = ViewBindings.findChildViewById(rootView, id);
      if (jscheduleImage == null) {
        break missingId;
      }

      id = R.id.jscheduleImageparent_view;
      FrameLayout jscheduleImageparentView = ViewBindings.findChildViewById(rootView, id);
      if (jscheduleImageparentView == null) {
        break missingId;
      }

      id = R.id.jsloading;
      TextView jsloading = ViewBindings.findChildViewById(rootView, id);
      if (jsloading == null) {
        break missingId;
      }

      id = R.id.jsubscribeImage;
      ImageButton jsubscribeImage = ViewBindings.findChildViewById(rootView, id);
      if (jsubscribeImage == null) {
        break missingId;
      }

      id = R.id.likeanimation;
      LinearLayout likeanimation = ViewBindings.findChildViewById(rootView, id);
      if (likeanimation == null) {
        break missingId;
      }

      id = R.id.likeheartanimation;
      GifImageView likeheartanimation = ViewBindings.findChildViewById(rootView, id);
      if (likeheartanimation == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.playpausebtnlayout;
      LinearLayout playpausebtnlayout = ViewBindings.findChildViewById(rootView, id);
      if (playpausebtnlayout == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.webMedia2;
      WebView webMedia2 = ViewBindings.findChildViewById(rootView, id);
      if (webMedia2 == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview2;
      WebView webview2 = ViewBindings.findChildViewById(rootView, id);
      if (webview2 == null) {
        break missingId;
      }

      // The constructor receives the same reference twice, as rootView and as drawer, so getRoot
      // and the public drawer field always agree.
      return new ActivityMainBinding((DrawerLayout) rootView, bottomNavigation, drawer, imgAnimation1,
          imgAnimation2, jShare, jbaseImage, jcallus, jplaypauseBtn, jscheduleImage,
          jscheduleImageparentView, jsloading, jsubscribeImage, likeanimation, likeheartanimation,
          logoIv, lottieAnimationView, navView, playpausebtnlayout, titleName, webMedia2, webview,
          webview2);
    }
    // id still names the lookup that failed. getResourceName yields "package:type/entry", e.g.
    // "com.welrelin.boxfm:id/webview2" if only webview2 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing child surfaces as a NullPointerException, so callers that catch failures of
    // bind or inflate see that type and can tell the cases apart only by the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
