/*
 * Gives typed access to the activity_podcast layout, whose root RelativeLayout is the only view
 * bound. The inflate methods inflate the layout and pass it to bind, which does no id lookups at
 * all.
 */
package com.welrelin.boxfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrelin.boxfm.R;

public final class ActivityPodcastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as the root: bind casts rootView instead of finding a child, so Podcastlayout
   * and getRoot() never differ.
   */
  @NonNull
  public final RelativeLayout Podcastlayout;

  private ActivityPodcastBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout Podcastlayout) {
    this.rootView = rootView;
    this.Podcastlayout = Podcastlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams and the returned view is the
    // layout's root, not parent.
    View root = inflater.inflate(R.layout.activity_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodcastBinding bind(@NonNull View rootView) {
    // With no children to look up, the failures here are a null root or a ClassCastException when
    // the root is not a RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout Podcastlayout = (RelativeLayout) rootView;

    return new ActivityPodcastBinding((RelativeLayout) rootView, Podcastlayout);
  }
}
