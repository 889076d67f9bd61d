/*
 * Binds the activity_podcastbothlayout layout, a LinearLayout root holding a BottomNavigationView
 * and several ImageButtons, into typed final fields. The two inflate overloads end in bind. bind
 * checks each child id in a fixed order and either returns a complete holder or throws with the
 * name of the first absent id. feedbacklayout is not a child at all but the root itself, so it and
 * getRoot() are one object.
 */
package com.welrelin.boxfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrelin.boxfm.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityPodcastbothlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ImageButton buttonhome3;

  @NonNull
  public final LinearLayout feedbacklayout;

  @NonNull
  public final ImageButton jAudioPodcast;

  @NonNull
  public final ImageButton jVideoPodcast;

  @NonNull
  public final ImageButton jgooglePlusBtn;

  @NonNull
  public final ImageButton jtwitterBtn;

  /**
   * The constructor is private and does no checks; bind has already null-checked every argument
   * that reaches it.
   */
  private ActivityPodcastbothlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ImageButton buttonhome3,
      @NonNull LinearLayout feedbacklayout, @NonNull ImageButton jAudioPodcast,
      @NonNull ImageButton jVideoPodcast, @NonNull ImageButton jgooglePlusBtn,
      @NonNull ImageButton jtwitterBtn) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.buttonhome3 = buttonhome3;
    this.feedbacklayout = feedbacklayout;
    this.jAudioPodcast = jAudioPodcast;
    this.jVideoPodcast = jVideoPodcast;
    this.jgooglePlusBtn = jgooglePlusBtn;
    this.jtwitterBtn = jtwitterBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPodcastbothlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add getRoot() to a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodcastbothlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this call returns the inflated LinearLayout rather than parent.
    // Any attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_podcastbothlayout, parent, false);
    // When this is true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodcastbothlayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id ends the block.
    int id;
    missingId: {
      // Order matters for the error message. For example, with buttonhome3 and jtwitterBtn both
      // missing, the message names buttonhome3.
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.buttonhome3;
      ImageButton buttonhome3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonhome3 == null) {
        break missingId;
      }

      // No lookup happens here: findChildViewById looks only beneath the root, so the root's own
      // view is taken by cast. If the root is not a LinearLayout, this throws ClassCastException
      // after bottom_navigation and buttonhome3 were already found.
      LinearLayout feedbacklayout = (LinearLayout) rootView;

      id = R.id.jAudioPodcast;
      ImageButton jAudioPodcast = ViewBindings.findChildViewById(rootView, id);
      if (jAudioPodcast == null) {
        break missingId;
      }

      id = R.id.jVideoPodcast;
      ImageButton jVideoPodcast = ViewBindings.findChildViewById(rootView, id);
      if (jVideoPodcast == null) {
        break missingId;
      }

      id = R.id.jgooglePlusBtn;
      ImageButton jgooglePlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (jgooglePlusBtn == null) {
        break missingId;
      }

      id = R.id.jtwitterBtn;
      ImageButton jtwitterBtn = ViewBindings.findChildViewById(rootView, id);
      if (jtwitterBtn == null) {
        break missingId;
      }

      // rootView and feedbacklayout are the same reference here.
      return new ActivityPodcastbothlayoutBinding((LinearLayout) rootView, bottomNavigation,
          buttonhome3, feedbacklayout, jAudioPodcast, jVideoPodcast, jgooglePlusBtn, jtwitterBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
